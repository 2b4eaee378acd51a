package model.vo;

public class RemarkInfo {
    @q5.c_2(value = "Remark")
    String remark;
    /**
     * Key is spelled Discription; the field name does not change that spelling.
     */
    @q5.c_2(value = "Discription")
    String description;
    @q5.c_2(value = "UserName")
    String userName;

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }
}
