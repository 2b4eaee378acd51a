package model.vo;

public class HomeworkDay {

    @q5.c_2("Date")
    private String date;
    /**
     * Boxed Boolean: may be null, and unboxing null throws NullPointerException.
     */
    @q5.c_2("IsHomeworkAssigned")
    private Boolean homeworkAssigned;

    public String getDate() {
        return date;
    }

    public Boolean getHomeworkAssigned() {
        return homeworkAssigned;
    }
}
