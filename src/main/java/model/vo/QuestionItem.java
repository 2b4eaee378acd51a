/*
 * Represents one exam question as loaded from the server, together with the answer state that
 * callers set on it. Gson fills the question text, images, options and progress ids from JSON.
 * Setters then record the user's answer, chosen option, answer text or image, attached file and
 * mark-for-review flag. The save-next, skip and mark-review ids are plain ints that this class
 * stores and returns without giving them a meaning.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.List;

public class QuestionItem {

    /**
     * tempQno and questionNumber are read from two separate keys, TempQNO and QNO, and neither has
     * a setter.
     */
    @SerializedName("TempQNO")
    private int tempQno;
    @SerializedName("QNO")
    private int questionNumber;
    @SerializedName("QuestionText")
    private String questionText;
    @SerializedName("QuestionId")
    private int questionId;
    @SerializedName("QuestionImage")
    private String questionImage;
    @SerializedName("AnswerImage")
    private String answerImage;

    public File getAnswerFile() {
        return answerFile;
    }

    private File answerFile;

    @SerializedName("DescFileName")
    private String descFileName;

    public boolean isDescAnsUploadAllowed() {
        return descAnsUploadAllowed;
    }

    @SerializedName("IsDescAnsUploadAllowed")
    boolean descAnsUploadAllowed;

    private String userAnswer;

    /**
     * The "" default survives only when the key is missing. An explicit JSON null overwrites it,
     * and getAnswerText then returns null.
     */
    @SerializedName("AnswerText")
    private String answerText = "";

    @SerializedName("AnswerImageText")
    private String answerImageText = "";

    /**
     * selectedOption defaults to 0 when the key is absent, which looks the same as an explicit 0.
     */
    @SerializedName("SelectedOption")
    private int selectedOption;

    @SerializedName("SaveNextId")
    private int saveNextId;

    @SerializedName("SkipId")
    private int skipId;

    @SerializedName("MarkReviewId")
    private int markReviewId;

    @SerializedName("MarksForQuestion")
    private String marksForQuestion;

    @SerializedName("TestTopicWiseTempResultId")
    private int topicResultId;

    /**
     * getOptions returns this as a raw List, so callers cast elements to ExamOption; a missing key
     * leaves it null.
     */
    @SerializedName("OptionsList")
    private List<ExamOption> options;

    @SerializedName("IsAnsRandom")
    private boolean  answerRandom;

    public void setSaveNextId(int saveNextId) {
        this.saveNextId = saveNextId;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setSkipId(int skipId) {
        this.skipId = skipId;
    }

    private int answerIndex;
    boolean marked;

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public String getAnswerImageText() {
        // Turns a stored null back into "" and keeps it, so later reads skip the check; for
        // example, a JSON AnswerImageText of null comes back here as "".
        if (answerImageText == null) answerImageText = "";
        return answerImageText;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getDescFileName() {
        return descFileName;
    }

    public int getMarkReviewId() {
        return markReviewId;
    }

    public String getMarksForQuestion() {
        return marksForQuestion;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getQuestionText() {
        return questionText;
    }

    public List getOptions() {
        return options;
    }

    public int getSaveNextId() {
        return saveNextId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public int getSkipId() {
        return skipId;
    }

    public int getTempQno() {
        return tempQno;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public void setAnswerImageText(String answerImageText) {
        this.answerImageText = answerImageText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setDescFileName(String descFileName) {
        this.descFileName = descFileName;
    }

    public void setAnswerFile(File answerFile) {
        this.answerFile = answerFile;
    }

    public void setMarkReviewId(int markReviewId) {
        this.markReviewId = markReviewId;
    }

}
