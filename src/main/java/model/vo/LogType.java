package model.vo;

/**
 * Log levels that AppUtils.log maps to android.util.Log's verbose, info, debug, warn and error.
 */
public enum LogType {
    LOG_V,
    LOG_I,
    LOG_D,
    LOG_W,
    LOG_E
}
