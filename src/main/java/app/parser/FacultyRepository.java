/*
 * Keeps faculty rows in the default Realm. saveFaculties replaces the whole table from a list,
 * addFaculty appends one row, and the getters return detached copies filtered by school, id or
 * active flag. updateFacultyStatus sets one faculty's active flag and then applies the same change
 * to the matching staff row through a new StaffRepository.
 */
package app.parser;

import entity.FacultyDetail;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.vo.FacultyInfo;

public class FacultyRepository {
    public Realm realm;

    public FacultyRepository() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * A null list is ignored; otherwise every faculty row is deleted, whatever its school, before
     * the list is written under schoolId.
     */
    public void saveFaculties(List<FacultyInfo> facultyInfos, int schoolId) {
        if (facultyInfos != null) {
            realm.beginTransaction();
            realm.where(FacultyDetail.class)
                    .findAll()
                    .deleteAllFromRealm();
            for (FacultyInfo facultyInfo : facultyInfos) {
                FacultyDetail faculty = realm.createObject(FacultyDetail.class);
                faculty.setSchoolId(schoolId);
                faculty.setFacultyId(facultyInfo.getFacultyId());
                faculty.setFacultyName(facultyInfo.getFacultyName());
                faculty.setActive(facultyInfo.isActiveStatus());
            }
            realm.commitTransaction();
        }
    }

    public void updateFacultyStatus(int facultyId, boolean status) {
        // Commits any transaction already open on this instance so the begin below does not throw;
        // this also commits whatever the earlier caller had pending.
        if (realm.isInTransaction()) {
            realm.commitTransaction(); //transaction end
        }

        realm.beginTransaction(); //transaction start
        RealmResults<FacultyDetail> facultyDetail = realm.where(FacultyDetail.class)
                .equalTo("facultyId", facultyId)
                .findAll();
        // An unknown id changes nothing, and with duplicate ids only the first row is updated.
        if (facultyDetail.size() > 0) {
            facultyDetail.first().setActive(status);
        }
        // Committed before the staff update below, which runs on the StaffRepository's own Realm
        // instance in a separate transaction.
        realm.commitTransaction();

        //update status of staff too
        new StaffRepository().updateStaffStatus(facultyId, status);
    }

    public List<FacultyDetail> getActiveFaculties(int schoolId) {
        return realm.copyFromRealm(realm.where(FacultyDetail.class)
                .equalTo("schoolId", schoolId)
                .equalTo("isActive", true)
                .findAll());
    }

    public List<FacultyDetail> getFacultiesBySchool(int schoolId) {
        return realm.copyFromRealm(realm.where(FacultyDetail.class)
                .equalTo("schoolId", schoolId)
                .findAll());
    }

    public List<FacultyDetail> getFacultyById(int facultyId) {
        return realm.copyFromRealm(realm.where(FacultyDetail.class)
                .equalTo("facultyId", facultyId)
                .findAll());
    }

    /**
     * There is no duplicate check: calling this twice with the same facultyId stores two rows, and
     * getFacultyById then returns both.
     */
    public void addFaculty(int schoolId, int facultyId, String facultyName, boolean activityStatus) {
        realm.beginTransaction();

        FacultyDetail faculty = realm.createObject(FacultyDetail.class);
        faculty.setSchoolId(schoolId);
        faculty.setFacultyId(facultyId);
        faculty.setFacultyName(facultyName);
        faculty.setActive(activityStatus);

        realm.commitTransaction();
    }
}
