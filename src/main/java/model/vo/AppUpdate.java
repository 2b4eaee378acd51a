/*
 * Carries an update notice parsed by Gson: a force-update flag, a message, an int version code and
 * a list of what's-new lines. There are only getters, so values come solely from deserialization,
 * and a missing IsForceUpdate leaves the flag false.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AppUpdate implements Serializable {

    @SerializedName("IsForceUpdate")
    private boolean forceUpdate;
    @SerializedName("Message")
    private String message;
    @SerializedName("VersionCode")
    private int versionCode;
    @SerializedName("WhatsNew")
    private List<String> whatsNewList;

    public AppUpdate() {
    }

    public String getMessage() {
        return message;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public List<String> getWhatsNewList() {
        return whatsNewList;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
