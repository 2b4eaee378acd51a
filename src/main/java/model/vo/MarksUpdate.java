package model.vo;

public class MarksUpdate {
    @q5.c_2(value = "MarksObtained")
    String marksObtained ;
    @q5.c_2(value = "ResultDetailId")
    String resultDetailId;

    /**
     * Marks stay text, so a non-numeric value passes through unchecked.
     */
    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setResultDetailId(String resultDetailId) {
        this.resultDetailId = resultDetailId;
    }
}
