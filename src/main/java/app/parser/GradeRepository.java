/*
 * Stores a school's class list as ClassInfo2 rows in the default Realm, replacing the whole table
 * on each save and reading back detached copies by school id.
 */
package app.parser;

import entity.ClassInfo2;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import model.vo.ClassSummary;

public class GradeRepository {
    public Realm realm;

    public GradeRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void saveGrades(List<ClassSummary> response, int schoolId) {
        // Null leaves the stored rows alone; otherwise every row is deleted, whatever its school,
        // before the list is written under schoolId.
        if (response != null) {
            realm.beginTransaction(); //transaction start
            realm.where(ClassInfo2.class)
                    .findAll()
                    .deleteAllFromRealm();
            for (ClassSummary classSummary : response) {
                ClassInfo2 classInfo = realm.createObject(ClassInfo2.class);
                classInfo.setClassName(classSummary.getClassName());
                classInfo.setClassId(classSummary.getClassId());
                classInfo.setSchoolId(schoolId);
            }
            realm.commitTransaction();
        }
    }

    public List<ClassInfo2> getGradesBySchool(int schoolId) {
        // The findAll().where() step refines the full result set and yields the same rows as
        // filtering the table directly.
        RealmQuery query = realm.where(ClassInfo2.class).findAll().where()
                .equalTo("schoolId", schoolId);
        return realm.copyFromRealm(query.findAll());
    }
}
