package model.vo;

/**
 * Kind of unique-code request; getValue() is sent as the "type" field of registration/generateCode.
 */
public enum UniqueCodeStatus {
    STUDENT_NEW_UNIQUE_CODE(1);

    private final int value;

    UniqueCodeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
