/*
 * Reads and writes class rows in the default Realm, each row tying a class id and name to a school
 * id. Each write opens its own transaction, so no write may be called while this Realm already has
 * a transaction open.
 */
package app.parser;

import entity.ClassEntity;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class ClassRepository {
    public Realm realm;
    /**
     * Carries the delete result out of the anonymous transaction, because a local variable
     * assigned inside it would have to be final.
     */
    private boolean found;

    public ClassRepository() {
        realm = Realm.getDefaultInstance();
    }

    // deletes the classes with the given id and reports whether that succeeded
    public boolean hasClass(int classId) {
        final RealmResults<ClassEntity> classes = realm.where(ClassEntity.class)
                .findAll().where()
                .equalTo("classId", classId)
                .findAll();
        // executeTransaction runs the block synchronously and rolls back if it throws, so found is
        // set before the return below.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                found = classes.deleteAllFromRealm();
            }
        });

        return found;
    }

    public List<ClassEntity> getClassesBySchool(int schoolId) {
        RealmQuery query = realm.where(ClassEntity.class).findAll().where()
                .equalTo("schoolId", schoolId);
        return realm.copyFromRealm(query.findAll());
    }

    public void addClass(int schoolId, String className, int classId) {
        realm.beginTransaction(); //transaction start

        // Nothing here stops duplicates; classNameExists is the separate check for a name already
        // used in the school.
        ClassEntity fetchedClass = realm.createObject(ClassEntity.class);
        fetchedClass.setClassName(className);
        fetchedClass.setSchoolId(schoolId);
        fetchedClass.setClassId(classId);

        realm.commitTransaction();
    }

    public boolean classNameExists(String className, int schoolId) {
        long count = realm.where(ClassEntity.class)
                .equalTo("className", className)
                .equalTo("schoolId", schoolId)
                .count();
        return count > 0;
    }
}
