package model.vo;

/**
 * Features the school can switch on or off. Each carries the id under which the login reply's
 * feature list (Feature: Id, Visibility) reports it.
 */
public enum AppFeature {
    MARK_ATTENDANCE(1),
    HOMEWORK_CREATION(2),
    EVENT(3),
    ATTENDANCE_BY_SUBJECT(4),
    CLASS_SCHEDULE(5),
    ACTIVITY(6),
    LEAVE_APPLICATION(7),
    VIEW_ATTENDANCE(8),
    SEND_NOTIFICATION(9);

    private final int value;

    AppFeature(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
