/*
 * Stand-in for Realm's @RealmModule, which can't run here (Realm needs its native core). It only
 * marks a module class; the in-memory store (see io.realm.Realm) keeps every model class.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
}
