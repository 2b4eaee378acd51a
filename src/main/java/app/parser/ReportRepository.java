/*
 * Caches subject types as ReportEntity rows in the default Realm. saveReports swaps the entire
 * table for the given list in one transaction, and getReportsBySchool returns detached copies for
 * one school.
 */
package app.parser;

import entity.ReportEntity;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import model.vo.SubjectType;

public class ReportRepository {
    public Realm realm;

    public ReportRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void saveReports(List<SubjectType> subjectTypes, int schoolId) {
        // A null list skips the transaction entirely; an empty one clears the table and adds
        // nothing.
        if (subjectTypes != null) {
            realm.beginTransaction();
            realm.where(ReportEntity.class)
                    .findAll()
                    .deleteAllFromRealm();
            for (SubjectType subjectType : subjectTypes) {
                ReportEntity reportEntity = realm.createObject(ReportEntity.class);
                reportEntity.setSchoolId(schoolId);
                reportEntity.setSubjectTypeId(subjectType.getSubjectTypeId());
                reportEntity.setSubjectTypeName(subjectType.getSubjectTypeName());
            }
            realm.commitTransaction();
        }
    }

    public List<ReportEntity> getReportsBySchool(int schoolId) {
        // The raw RealmQuery type makes findAll below give an untyped result, which copyFromRealm
        // turns into the returned list.
        RealmQuery reports = realm.where(ReportEntity.class)
                .findAll().where()
                .equalTo("schoolId", schoolId);
        return realm.copyFromRealm(reports.findAll());
    }
}
