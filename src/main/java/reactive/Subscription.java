package reactive;

/**
 * The link between one subscriber and its publisher: the subscriber asks for up to n more values,
 * or cancels to receive no more.
 */
public interface Subscription {
    void request(long n);

    void cancel();
}
