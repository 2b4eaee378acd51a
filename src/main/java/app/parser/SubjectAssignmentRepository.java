/*
 * Manages subject assignment rows (ClassInfo3) in the default Realm. replaceAssignments rebuilds
 * the table from a full list. deleteAssignments applies a list of changes: status 0 removes rows
 * by tcs id, and any other status adds a row and clears the secondary staff rows of its faculty.
 * The getters return detached copies filtered by school, and getSubjectAssignments also filters by
 * class, division and subject.
 */
package app.parser;

import entity.ClassInfo3;
import entity.SecondaryTeacherDetail;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.vo.SubjectAllotment;

public class SubjectAssignmentRepository {
    /**
     * Held for the object's lifetime; each write below runs in a single transaction on it.
     */
    private Realm realm;

    public SubjectAssignmentRepository() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * All four fields must match, so school 3, class 5, div 2, subject 9 returns only rows holding
     * exactly those values.
     */
    public List<ClassInfo3> getSubjectAssignments(int schoolId, int classId, int divId, int subId) {
        return realm.copyFromRealm(realm.where(ClassInfo3.class)
                .equalTo("schoolId", schoolId)
                .equalTo("classId", classId)
                .equalTo("divId", divId)
                .equalTo("subId", subId)
                .findAll());
    }

    public List<ClassInfo3> getAssignmentsBySchool(int schoolId) {
        return realm.copyFromRealm(realm.where(ClassInfo3.class)
                .equalTo("schoolId", schoolId)
                .findAll());
    }

    public List<ClassInfo3> getAssignmentsByClassSchool(int schoolId, int classId) {
        return realm.copyFromRealm(realm.where(ClassInfo3.class)
                .equalTo("schoolId", schoolId)
                .findAll());
    }

    /**
     * Deletes every row of every school, then writes the list under schoolId; the list must be
     * non-null, and each allotment's status is not read here.
     */
    public void replaceAssignments(List<SubjectAllotment> assignments, int schoolId) {
        realm.beginTransaction();
        realm.where(ClassInfo3.class).findAll().deleteAllFromRealm();
        for (SubjectAllotment subAssignment : assignments) {
            ClassInfo3 assignment = realm.createObject(ClassInfo3.class);
            assignment.setTcsId(subAssignment.getTcsId());
            assignment.setDivId(subAssignment.getDivId());
            assignment.setSubjectId(subAssignment.getSubjectId());
            assignment.setClassId(subAssignment.getClassId());
            assignment.setFacultyId(subAssignment.getFacultyId());
            assignment.setFacultyName(subAssignment.getFacultyName());
            assignment.setClassName(subAssignment.getClassName());
            assignment.setDivName(subAssignment.getDivName());
            assignment.setSubjectName(subAssignment.getSubjectName());
            assignment.setSchoolId(schoolId);
        }
        realm.commitTransaction();
    }

    public void deleteAssignments(int schoolId, List<SubjectAllotment> assignments) {
        // One transaction covers the whole list, so all the changes commit together at the end.
        realm.beginTransaction();
        for (SubjectAllotment subAssignment : assignments) {
            // Holds whichever result set the branch chose, so the single delete after the if
            // handles both cases.
            RealmResults<?> records;
            if (subAssignment.getStatus() == 0) {
                // status 0 marks a removed allotment, so its records are deleted
                records = realm.where(ClassInfo3.class).equalTo("tcsId", subAssignment.getTcsId()).findAll();
            } else {
                // The new row is created before the staff lookup, so it is kept even when the
                // continue below skips the delete.
                ClassInfo3 assignment = realm.createObject(ClassInfo3.class);
                assignment.setSchoolId(schoolId);
                assignment.setTcsId(subAssignment.getTcsId());
                assignment.setDivId(subAssignment.getDivId());
                assignment.setSubjectId(subAssignment.getSubjectId());
                assignment.setClassId(subAssignment.getClassId());
                assignment.setFacultyId(subAssignment.getFacultyId());
                assignment.setFacultyName(subAssignment.getFacultyName());
                assignment.setClassName(subAssignment.getClassName());
                assignment.setDivName(subAssignment.getDivName());
                assignment.setSubjectName(subAssignment.getSubjectName());

                // remove the secondary staff records of the allotted faculty
                records = realm.where(SecondaryTeacherDetail.class)
                        .equalTo("facultyId", subAssignment.getFacultyId())
                        .findAll();
                // With no staff rows for the faculty there is nothing to delete, so the loop moves
                // on to the next allotment.
                if (records.size() <= 0) {
                    continue;
                }
            }

            // For status 0 this removes the assignment rows that share the tcs id; otherwise it
            // removes the faculty's secondary staff rows.
            records.deleteAllFromRealm(); //delete records
        }
        realm.commitTransaction();
    }
}
