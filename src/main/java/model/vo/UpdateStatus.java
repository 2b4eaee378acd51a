package model.vo;

/**
 * The choice made in the app-update dialog.
 */
public enum UpdateStatus {
    UPDATE,
    CANCEL,
    CLOSE
}
