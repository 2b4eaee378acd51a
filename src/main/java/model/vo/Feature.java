/*
 * One feature toggle: Gson maps the Visibility key onto the status field, which is read through
 * isStatus, and an absent key leaves it false.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Feature implements Serializable {

    @SerializedName("Id")
    private int id;
    @SerializedName("Visibility")
    private boolean status;

    public Feature() {
    }

    public int getId() {
        return id;
    }

    public boolean isStatus() {
        return status;
    }
}
