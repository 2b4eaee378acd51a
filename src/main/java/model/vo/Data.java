package model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One labelled entry of a student's information. Type is a code as text: 3 local address, 4
 * permanent address, 5 guardian details.
 */
public class Data implements Serializable {

    @SerializedName("Key")
    private String key;

    @SerializedName("Value")
    private String value;

    @SerializedName("Type")
    private String type;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
