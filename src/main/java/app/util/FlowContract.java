package app.util;

/**
 * Marks a provider of Realm flows (see FlowBridge).
 */
public interface FlowContract {
}
