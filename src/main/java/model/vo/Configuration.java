package model.vo;

/**
 * Ids of the school configurations posted to config/configureV2. Subject configuration is
 * posted with id 3 (SubjectConfigPresenter).
 */
public enum Configuration {
    CLASS_DIVISION_CONFIG(1),
    ALLOTTED_CLASS_CONFIG(2),
    FACULTY_STATUS_CONFIG(4),
    ALLOTTED_SUBJECT_CONFIG(5);

    private final int value;

    Configuration(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
