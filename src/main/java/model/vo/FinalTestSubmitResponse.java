/*
 * Extends Status with one flag, read from the key IsShowResultAfterTest, behind a read-only
 * getter.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class FinalTestSubmitResponse extends Status {

    @SerializedName("IsShowResultAfterTest")
    private boolean isShowResultAfterTest;

    public boolean isShowResultAfterTest() {
        return isShowResultAfterTest;
    }

}
