/*
 * Stores subjects per school in the default Realm. saveSubjectsWithUpdate merges a list into the
 * table, matching existing rows by name and code. replaceSubjects and clearSubjects wipe the
 * table, and the getters filter by school, class and medium. validateSubjectUnique checks a new
 * code and name against one class and returns either 1 or an Android string resource id for the
 * message to show.
 */
package app.parser;

import com.melmetra.des_atcovation.R;

import entity.SubjectEntity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.vo.SubjectDetail;

public class SubjectRepository {
    private Realm realm;
    public final int typeId = 1;

    public SubjectRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void saveSubjectsWithUpdate(int schoolId, List<SubjectDetail> subjects) {
        // Null and empty lists are both ignored, so no transaction is opened for them.
        if (subjects != null && subjects.size() > 0) {
            realm.beginTransaction();
            for (SubjectDetail model : subjects) {
                // Rows are matched on subject name and code together; school and class play no
                // part in the match.
                RealmResults<SubjectEntity> subjectEntity = realm.where(SubjectEntity.class)
                        .equalTo("subjectName", model.getSubName())
                        .equalTo("subjectCode", model.getSubCode()).findAll();

                if (subjectEntity.size() == 0) {
                    SubjectEntity subject = realm.createObject(SubjectEntity.class);
                    subject.setSchoolId(schoolId);
                    // New rows are stored as active, and the class name is not copied on this
                    // path, unlike in replaceSubjects.
                    subject.setStatus(true);
                    subject.setSubjectCode(model.getSubCode());
                    subject.setSubjectId(model.getSubId());
                    subject.setSubjectName(model.getSubName());
                    subject.setMediumId(model.getMediumId());
                    subject.setMediumName(model.getMediumName());
                    subject.setClassId(model.getClassId());
                } else {
                    // For an existing match only the first row gets the new id and is set active;
                    // its other fields keep their values.
                    subjectEntity.first().setSubjectId(model.getSubId());
                    subjectEntity.first().setStatus(true);
                }
            }
            realm.commitTransaction();
        }
    }

    public void replaceSubjects(List<SubjectDetail> subjects, int schoolId) {
        // Only null skips the work; an empty list clears every subject and adds none.
        if (subjects != null) {
            realm.beginTransaction(); //transaction start

            //delete all subjects
            realm.where(SubjectEntity.class).findAll().deleteAllFromRealm();

            for (SubjectDetail info : subjects) {
                SubjectEntity subject = realm.createObject(SubjectEntity.class);
                subject.setSchoolId(schoolId);
                subject.setSubjectId(info.getSubId());
                subject.setSubjectCode(info.getSubCode());
                subject.setSubjectName(info.getSubName());
                subject.setStatus(info.isStatus());
                subject.setClassId(info.getClassId());
                subject.setClassName(info.getClassName());
                subject.setMediumName(info.getMediumName());
                subject.setMediumId(info.getMediumId());
            }

            realm.commitTransaction();
        }
    }

    public void clearSubjects() {
        realm.beginTransaction(); //transaction start
        realm.where(SubjectEntity.class).findAll().deleteAllFromRealm();
        realm.commitTransaction(); //transaction end
    }

    /**
     * The classId field is matched as a string, which is why the int variant below converts with
     * String.valueOf; class 4 is matched as "4".
     */
    public List<SubjectEntity> getSubjectsByClass(int schoolId, String classId) {
        return realm.copyFromRealm(realm.where(SubjectEntity.class).equalTo("schoolId", schoolId)
                .equalTo("classId", classId).findAll());
    }

    public List<SubjectEntity> getSubjectsByClassMedium(int schoolId, int classId, int mediumId) {
        return realm.copyFromRealm(realm.where(SubjectEntity.class).equalTo("schoolId", schoolId)
                .equalTo("classId", String.valueOf(classId)).equalTo("mediumId", mediumId)
                .findAll());
    }

    /**
     * @return 1 if the subject code and name are unused in the class, else the string resource of the message
     */
    public int validateSubjectUnique(int schoolId, String subCode, String subName, String classCode) {
        // The code check runs first, so when both the code and the name are taken, the code
        // message is returned.
        long count = realm.where(SubjectEntity.class).equalTo("schoolId", schoolId)
                .equalTo("subjectCode", subCode)
                .equalTo("classId", classCode)
                .count();
        if (count > 0) {
            return R.string.msg_subject_code_already;
        }

        count = realm.where(SubjectEntity.class).equalTo("schoolId", schoolId)
                .equalTo("subjectName", subName)
                .equalTo("classId", classCode)
                .count();
        if (count > 0) {
            return R.string.msg_subject_name_already;
        }

        return 1;
    }
}
