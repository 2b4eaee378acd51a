/*
 * One answer choice of an exam question as sent by the server, with a selected flag that callers
 * change through setSelected.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamOption {

    @SerializedName("Answer")
    String answer;

    @SerializedName("Image")
    String image;

    public String getAnswer() {
        return answer;
    }

    public String getImage() {
        return image;
    }

    public int getOption() {
        return option;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @SerializedName("Option")
    int option;

    @SerializedName("RandomAnswer")
    String randomAnswer;

    boolean selected;

}
