/*
 * Stand-in for Realm's InternalFlowFactory, which can't run here (Realm needs its native core). It
 * only keeps whether flows should hand out frozen objects; the in-memory store has no flows.
 */
package io.realm.internal.coroutines;

public class InternalFlowFactory {

    private final Boolean returnFrozenObjects;

    public InternalFlowFactory(Boolean returnFrozenObjects) {
        this.returnFrozenObjects = returnFrozenObjects;
    }
}
