/*
 * Callback-only contract: three report answers arrive as unparsed strings, and failures as a short
 * code with a message.
 */
package app.presenter;

/**
 * Report presenter: SchoolReportApi answers here.
 */
public interface StudentDataContract {
    void onStart();
    void onDateReportLoaded(String result);
    void onReportLoaded(String result);
    void onSessionLoaded(String result);
    void onError(short statusCode, String message);
}
