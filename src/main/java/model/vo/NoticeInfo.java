/*
 * Read-only notice entry parsed by Gson. It holds a title, message, image url, an attached file
 * name and path, the date, a user id, a transaction id and a transaction status.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class NoticeInfo {
    @SerializedName(value = "Title")
    private String title;
    @SerializedName(value = "Message")
    private String message;
    @SerializedName(value = "ImgUrl")
    private String imgUrl;
    /**
     * transactionStatus is a short, and a missing key leaves it 0.
     */
    @SerializedName(value = "TransactionStatus")
    private short transactionStatus;
    /**
     * noticeDate is kept as the raw string, so callers do any date handling.
     */
    @SerializedName(value = "NoticeDate")
    private String noticeDate;
    @SerializedName(value = "UserId")
    private String userId;
    @SerializedName(value = "NoticeTransactionId")
    private String noticeTransactionId;
    @SerializedName(value = "FileName")
    private String fileName;
    @SerializedName(value = "FilePath")
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getNoticeTransactionId() {
        return noticeTransactionId;
    }

    public String getTitle() {
        return title;
    }

    public short getTransactionStatus() {
        return transactionStatus;
    }

    public String getUserId() {
        return userId;
    }
}
