/*
 * A source of T values that accepts subscribers for T or any supertype of T.
 */
package reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
