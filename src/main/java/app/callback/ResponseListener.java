package app.callback;

/**
 * Both methods are abstract, so an implementer must handle the raw okhttp3.ResponseBody response
 * as well as the plain-message path.
 */
public interface ResponseListener {
    /**
     * Implementations must accept exactly okhttp3.ResponseBody. A different response type will not
     * satisfy this signature.
     */
    void onResponse(okhttp3.ResponseBody response);
    void onMessage(String message);
}
