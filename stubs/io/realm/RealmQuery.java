/*
 * Stand-in for Realm's RealmQuery, which can't run here (Realm needs its native core). It keeps
 * the conditions and applies them when run, matching each object's field of the given name (read
 * by reflection) against the value.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final List<E> table;
    private final List<E> source;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(List<E> table, List<E> source) {
        this.table = table;
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    /**
     * Matching runs once over the objects held now, so later writes never show in these results,
     * unlike Realm's live ones; a wrong field name throws only here, and only when that field is
     * read for some object.
     */
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : source) {
            if (matches(object)) {
                matches.add(object);
            }
        }
        return new RealmResults<>(table, matches);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(read(object, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + object.getClass().getSimpleName() + "'");
    }
}
