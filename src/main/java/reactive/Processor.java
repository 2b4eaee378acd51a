/*
 * Combines the subscriber and publisher contracts, consuming T values and publishing R values.
 */
package reactive;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {}
