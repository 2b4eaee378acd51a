/*
 * Keeps secondary teacher rows in the default Realm, built from the same FacultyInfo list shape
 * that faculties use. saveStaff replaces the table, updateStaffStatus sets one faculty's active
 * flag, and the getters return detached copies of active rows by faculty or school.
 */
package app.parser;

import entity.SecondaryTeacherDetail;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.vo.FacultyInfo;

public class StaffRepository {
    public Realm realm;

    public StaffRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void saveStaff(List<FacultyInfo> facultyInfos, int schoolId) {
        // Null does nothing; otherwise all rows of every school are removed before the new ones
        // are created with schoolId.
        if (facultyInfos != null) {
            realm.beginTransaction();
            realm.where(SecondaryTeacherDetail.class)
                    .findAll()
                    .deleteAllFromRealm();
            for (FacultyInfo info : facultyInfos) {
                SecondaryTeacherDetail secondary = realm.createObject(SecondaryTeacherDetail.class);
                secondary.setSchoolId(schoolId);
                secondary.setFacultyId(info.getFacultyId());
                secondary.setFacultyName(info.getFacultyName());
                secondary.setActive(info.isActiveStatus());
            }
            realm.commitTransaction();
        }
    }

    public void updateStaffStatus(int facultyId, boolean status) {
        // Ends any open transaction on this instance, which also commits the caller's pending
        // writes, so the beginTransaction below cannot fail on an open transaction.
        if (realm.isInTransaction()) {
            realm.commitTransaction(); //transaction end
        }

        realm.beginTransaction(); //transaction start
        RealmResults<SecondaryTeacherDetail> staff = realm.where(SecondaryTeacherDetail.class)
                .equalTo("facultyId", facultyId)
                .findAll();
        // No match leaves the table unchanged, and only the first row for the faculty id is
        // updated.
        if (staff.size() > 0) {
            staff.first().setActive(status);
        }
        realm.commitTransaction();
    }

    /**
     * Active means isActive is true, the field that saveStaff and updateStaffStatus set.
     */
    public List<SecondaryTeacherDetail> getActiveStaffByFaculty(int facultyId) {
        return realm.copyFromRealm(realm.where(SecondaryTeacherDetail.class)
                .equalTo("facultyId", facultyId).equalTo("isActive", true)
                .findAll());
    }

    public List<SecondaryTeacherDetail> getActiveStaffBySchool(int schoolId) {
        return realm.copyFromRealm(realm.where(SecondaryTeacherDetail.class)
                .equalTo("schoolId", schoolId)
                .equalTo("isActive", true)
                .findAll());
    }
}
