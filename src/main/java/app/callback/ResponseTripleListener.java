package app.callback;

/**
 * All three methods are required, including handling of the raw okhttp3.d0_2 response.
 */
public interface ResponseTripleListener {
    void onResponse(okhttp3.d0_2 response);
    void onTriple(String status, String message, String optional);
    void onMessage(String message);
}
