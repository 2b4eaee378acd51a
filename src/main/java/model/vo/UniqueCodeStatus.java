package model.vo;

/**
 * Kind of unique-code request; getValue() is sent as the "type" field of registration/generateCode.
 */
public enum UniqueCodeStatus {
    STUDENT_NEW_UNIQUE_CODE(1),
    EDIT_STUDENT(2),
    DELETE_UNIQUE_CODE(3),
    SEND_UNIQUE_CODE(4);

    private final int value;

    UniqueCodeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
