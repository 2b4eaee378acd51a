package model.vo;

import java.util.List;

public class HomeworkResponse {

    @q5.c_2("IsError")
    @q5.a_2
    private Boolean isError;
    @q5.c_2("Id")
    @q5.a_2
    private Integer id;
    @q5.c_2("Message")
    @q5.a_2
    private String message;
    @q5.c_2("Data")
    @q5.a_2
    private Object data;
    @q5.c_2("Homework")
    @q5.a_2
    private List<HomeworkDay> homework = null;

    /**
     * Returns a raw List; homework starts null, so callers must handle null.
     */
    public List getHomework() {
        return homework;
    }
}
