/*
 * Stores class divisions per school in the default Realm, with two write paths. saveDivisions
 * clears a school's rows and rebuilds them from a list, while upsertDivisions matches each
 * incoming division by class id and division name and either creates it or refreshes its id,
 * faculty and status. deleteDivisionsBySchool is the shared clearing step and treats school id 0
 * as every school. The getters return detached copies filtered by school, class and the status
 * flag.
 */
package app.parser;

import entity.Division;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import model.vo.ClassDivision2;

public class DivisionRepository {
    /**
     * Held for the object's lifetime; each write below opens and commits its own transaction on
     * it.
     */
    private Realm realm;

    public DivisionRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void saveDivisions(List<ClassDivision2> divisions, int schoolId) {
        // The delete commits its own transaction before the next one begins, so the clear and the
        // inserts are two separate commits.
        deleteDivisionsBySchool(schoolId);
        realm.beginTransaction();
        // The list must not be null, and an empty list leaves the school with no divisions.
        for (ClassDivision2 cd : divisions) {
            Division division = realm.createObject(Division.class);
            division.setDivId(cd.getDivId());
            division.setDivName(cd.getDivName());
            division.setClassName(cd.getClassName());
            division.setClassId(cd.getClassId());
            division.setSchoolId(schoolId);
            division.setStatus(cd.getStatus());
            division.setFacultyId(cd.getFacultyId());
            division.setFacultyName(cd.getFacultyName());
            division.setDivStrength(cd.getDivStrength());
        }
        realm.commitTransaction();
    }

    public void upsertDivisions(int schoolId, List<ClassDivision2> classDivisions) {
        for (ClassDivision2 cd : classDivisions) {
            // One transaction per item, so each item is committed before the next one is looked
            // up.
            realm.beginTransaction();
            // Rows are matched by class id and division name together; the school id plays no part
            // in the match.
            RealmResults<Division> division = realm.where(Division.class)
                    .equalTo("classId", cd.getClassId())
                    .equalTo("divName", cd.getDivName())
                    .findAll();

            if (division.size() == 0) {
                Division divisionData = realm.createObject(Division.class);
                divisionData.setDivId(cd.getDivId());
                divisionData.setDivName(cd.getDivName());
                divisionData.setClassId(cd.getClassId());
                divisionData.setClassName(cd.getClassName());
                // New rows are marked active no matter what the incoming status holds, and
                // divStrength is not set on this path.
                divisionData.setStatus(true);
                divisionData.setSchoolId(schoolId);
                divisionData.setFacultyName(cd.getFacultyName());
                divisionData.setFacultyId(cd.getFacultyId());
            } else {
                // When several rows share the class id and name, only the first is updated; its
                // name and class fields keep their values and the row is set active.
                division.first().setDivId(cd.getDivId());
                division.first().setFacultyName(cd.getFacultyName());
                division.first().setFacultyId(cd.getFacultyId());
                division.first().setStatus(true);
            }
            realm.commitTransaction();
        }
    }

    public void deleteDivisionsBySchool(int schoolId) {
        RealmResults<Division> divisions = realm.where(Division.class).findAll();
        // Zero means no school filter: deleteDivisionsBySchool(0) clears every division, while
        // deleteDivisionsBySchool(7) clears only school 7's rows.
        if (schoolId != 0) {
            divisions = divisions.where().equalTo("schoolId", schoolId)
                    .findAll();
        }
        realm.beginTransaction();
        divisions.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public boolean divisionExists(int schoolId, String divName) {
        long count = realm.where(Division.class)
                .equalTo("schoolId", schoolId)
                .equalTo("divName", divName)
                .count();
        return count > 0;
    }

    public List<Division> getActiveDivisionsBySchool(int schoolId) {
        RealmQuery<Division> divisions = realm.where(Division.class)
                .findAll().where()
                .equalTo("schoolId", schoolId)
                .equalTo("status", true);
        return realm.copyFromRealm(divisions.findAll());
    }

    public List<Division> getDivisionsBySchool(int schoolId) {
        RealmQuery<Division> divisions = realm.where(Division.class)
                .findAll().where()
                .equalTo("schoolId", schoolId);
        return realm.copyFromRealm(divisions.findAll());
    }

    public List<Division> getDivisionsList(int schoolId) {
        RealmQuery<Division> divisions = realm.where(Division.class).findAll().where().equalTo("schoolId", schoolId);
        return realm.copyFromRealm(divisions.findAll());
    }

    public List<Division> getActiveDivisionsList(int schoolId) {
        RealmQuery<Division> divisions = realm.where(Division.class)
                .findAll().where()
                .equalTo("schoolId", schoolId)
                .equalTo("status", true);
        return realm.copyFromRealm(divisions.findAll());
    }

    /**
     * Queries the table directly instead of refining a findAll result, which gives the same rows
     * as the other getters' chained form.
     */
    public List<Division> getActiveDivisionsByClass(int schoolId, int classId) {
        return realm.copyFromRealm(realm.where(Division.class).equalTo("schoolId", schoolId)
                .equalTo("classId", classId)
                .equalTo("status", true)
                .findAll());
    }

    public List<Division> getDivisionsByClass(int schoolId, int classId) {
        RealmQuery<Division> divisions = realm.where(Division.class)
                .findAll().where()
                .equalTo("schoolId", schoolId)
                .equalTo("classId", classId);
        return realm.copyFromRealm(divisions.findAll());
    }
}
