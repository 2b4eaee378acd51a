/*
 * Stand-in for Realm's RealmConfiguration, which can't run here (Realm needs its native core). A
 * configuration owns one in-memory store, a list of objects per model class, shared by every Realm
 * opened with it. Nothing is written to disk, so modules, schema version and migration settings
 * change nothing.
 */
package io.realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmConfiguration {

    final String name;
    final Map<Class<?>, List<RealmModel>> store = new HashMap<>();

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
