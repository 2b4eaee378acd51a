/*
 * Stand-in for Realm's RealmResults, which can't run here (Realm needs its native core): the
 * stored objects a query matched when it ran. Deleting them takes them out of the store.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> table;
    private final List<E> items;

    RealmResults(List<E> table, List<E> items) {
        this.table = table;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        return items.get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(table, items);
    }

    /** Returns false when there was nothing to delete. */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        Set<E> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        deleted.addAll(items);
        table.removeIf(deleted::contains);
        items.clear();
        return true;
    }
}
