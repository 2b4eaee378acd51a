package app.callback;

/**
 * All three methods are required, including handling of the raw okhttp3.ResponseBody response.
 */
public interface ResponseTripleListener {
    void onResponse(okhttp3.ResponseBody response);
    void onTriple(String status, String message, String optional);
    void onMessage(String message);
}
