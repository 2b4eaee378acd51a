package model.vo;

/**
 * No setters; both private fields are only read here and start null.
 */
public class AnswerImageInfo {

    @q5.c_2(value = "AnswerImage")
    private String answerImage;
    @q5.c_2(value = "AnswerImageText")
    private String answerImageText;

    public String getAnswerImage() {
        return answerImage;
    }

    public String getAnswerImageText() {
        return answerImageText;
    }
}
