/*
 * Extends Status with the list of NewsItem entries read from the key NewsDataList.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class News extends Status {

    @SerializedName("NewsDataList")
    private List<NewsItem> news;

    public List<NewsItem> getNews() {
        return news;
    }

}
