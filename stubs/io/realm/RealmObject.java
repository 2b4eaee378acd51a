/*
 * Stand-in for Realm's RealmObject, which can't run here (Realm needs its native core): the base
 * class of the app's model classes kept by the in-memory store (see Realm).
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
