package com.melmetra.bustracking.modules;

import io.realm.annotations.RealmModule;

/**
 * Realm module of the bus-tracking part. Its models (com.melmetra.bustracking.model) are Gson
 * classes, so the module names no Realm classes of its own.
 */
@RealmModule
public class TrackingRealmModule {
}
