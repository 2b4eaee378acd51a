package model.vo;

/**
 * Read-only notice record; all fields start null (transactionStatus 0), and noticeDate is a String
 * with no format enforced.
 */
public class NoticeInfo {
    @q5.c_2(value = "Title")
    private String title;
    @q5.c_2(value = "Message")
    private String message;
    @q5.c_2(value = "ImgUrl")
    private String imgUrl;
    /**
     * A short, range -32768 to 32767, unlike the String fields around it.
     */
    @q5.c_2(value = "TransactionStatus")
    private short transactionStatus;
    @q5.c_2(value = "NoticeDate")
    private String noticeDate;
    @q5.c_2(value = "UserId")
    private String userId;
    @q5.c_2(value = "NoticeTransactionId")
    private String noticeTransactionId;
    @q5.c_2(value = "FileName")
    private String fileName;
    @q5.c_2(value = "FilePath")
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
