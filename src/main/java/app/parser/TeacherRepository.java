/*
 * Keeps faculty-to-division allotments as ClassInfo rows in the default Realm. saveTeachers
 * replaces the whole table from a list. upsertTeachers applies a list of changes, where status 0
 * deletes the matching rows and any other status appends a new row. getTeachersByClass returns
 * detached copies for one class of a school.
 */
package app.parser;

import entity.ClassInfo;

import io.realm.Realm;

import java.util.List;

import model.vo.FacultyAllotment;

public class TeacherRepository {
    private Realm realm;

    public TeacherRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void saveTeachers(List<FacultyAllotment> allotments, int schoolId) {
        // There is no null check here, unlike in upsertTeachers; allotments must be non-null, and
        // every row of every school is removed before the list is written.
        realm.beginTransaction();
        realm.where(ClassInfo.class)
                .findAll()
                .deleteAllFromRealm();
        for (FacultyAllotment alloted : allotments) {
            ClassInfo teacher = realm.createObject(ClassInfo.class);
            teacher.setAllottedId(alloted.getAllottedId());
            teacher.setFacultyId(alloted.getFacultyId());
            teacher.setClassId(alloted.getClassId());
            teacher.setDivId(alloted.getDivId());
            teacher.setSchoolId(schoolId);
            teacher.setFacultyName(alloted.getFacultyName());
            teacher.setClassName(alloted.getClassName());
            teacher.setDivName(alloted.getDivName());
            teacher.setSecondaryFacultyId(alloted.getSecondaryFacultyId());
            teacher.setSecondaryFacultyName(alloted.getSecondaryFacultyName());
        }
        realm.commitTransaction();
    }

    public void upsertTeachers(int schoolId, List<FacultyAllotment> allotments) {
        // Null and empty lists skip the transaction and leave the table unchanged.
        if (allotments != null && allotments.size() > 0) {
            realm.beginTransaction();
            for (FacultyAllotment alloted : allotments) {
                // Deletion matches faculty, class, division and school together, so the faculty's
                // rows elsewhere stay; removing faculty 12 from class 5 division 3 leaves its
                // class 5 division 4 row.
                if (alloted.getStatus() == 0) {
                    realm.where(ClassInfo.class).equalTo("facultyId", alloted.getFacultyId())
                            .equalTo("classId", alloted.getClassId())
                            .equalTo("divId", alloted.getDivId())
                            .equalTo("schoolId", schoolId)
                            .findAll()
                            .deleteAllFromRealm();
                } else {
                    // A non-zero status always inserts without looking for an existing row with
                    // the same faculty, class and division, so repeating a change adds a second
                    // row.
                    ClassInfo teacher = realm.createObject(ClassInfo.class);
                    teacher.setAllottedId(alloted.getAllottedId());
                    teacher.setFacultyId(alloted.getFacultyId());
                    teacher.setClassId(alloted.getClassId());
                    teacher.setDivId(alloted.getDivId());
                    teacher.setSchoolId(schoolId);
                    teacher.setFacultyName(alloted.getFacultyName());
                    teacher.setClassName(alloted.getClassName());
                    teacher.setDivName(alloted.getDivName());
                    teacher.setSecondaryFacultyId(alloted.getSecondaryFacultyId());
                    teacher.setSecondaryFacultyName(alloted.getSecondaryFacultyName());
                }
            }
            // All changes commit together after the loop.
            realm.commitTransaction();
        }
    }

    public List<ClassInfo> getTeachersByClass(int schoolId, int classId) {
        return realm.copyFromRealm(realm.where(ClassInfo.class).equalTo("schoolId", schoolId).equalTo("classId", classId).findAll());
    }
}
