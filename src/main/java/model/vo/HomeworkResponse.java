/*
 * Response envelope with an error flag, id, message, untyped data and a per-day homework list;
 * only the list has a getter.
 */
package model.vo;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkResponse {

    @SerializedName("IsError")
    @Expose
    private Boolean isError;
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Object data;
    @SerializedName("Homework")
    @Expose
    private List<HomeworkDay> homework = null;

    public List getHomework() {
        return homework;
    }
}
