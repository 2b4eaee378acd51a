/*
 * Two exam kinds, each with a fixed integer code from getValue: objective 1, descriptive 2.
 */
package model;

/**
 * Exam types: Objective and Descriptive.
 */
public enum ExamType {
    OBJECTIVE_EXAM(1),
    DESCRIPTIVE_EXAM(2);

    private int value;

    ExamType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
