/*
 * Receives a subscription, values, an error and a completion signal from a publisher.
 */
package reactive;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T value);

    void onSubscribe(Subscription subscription);
}
