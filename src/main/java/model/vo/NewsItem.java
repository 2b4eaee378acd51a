/*
 * One news entry with an id, title, description, user name, file path and expiry date, read by
 * Gson. Like the News wrapper that lists it, it extends Status. The expiry date stays a raw
 * string, so comparing it with a date needs parsing first. Only getters exist, so it is read-only
 * once parsed.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class NewsItem extends Status {

    @SerializedName("ExpiryDate")
    private String expiryDate;

    @SerializedName("FilePath")
    private String filePath;

    @SerializedName("NewsDescription")
    private String newsDescription;

    @SerializedName("NewsId")
    private int newsId;

    @SerializedName("NewsTitle")
    private String newsTitle;

    @SerializedName("UserName")
    private String userName;

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getUserName() {
        return userName;
    }

}
