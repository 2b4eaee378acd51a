/*
 * Stand-in for Realm's RealmModel, which can't run here (Realm needs its native core): the marker
 * of every class the in-memory store (see Realm) keeps.
 */
package io.realm;

public interface RealmModel {
}
