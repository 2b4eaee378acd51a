/*
 * Adds section rows to the default Realm and checks whether a section name is already taken within
 * a school's class.
 */
package app.parser;

import entity.SectionEntity;

import io.realm.Realm;

public class SectionRepository {
    public Realm realm;

    public SectionRepository() {
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Returns true whenever the commit completes, because a failing write throws instead of
     * returning false. There is no duplicate guard here; sectionExists is the separate check.
     */
    public boolean addSection(int schoolId, int classId, int divisionId, String sectionCode, String sectionName) {
        realm.beginTransaction();
        SectionEntity section = realm.createObject(SectionEntity.class);
        section.setSchoolId(schoolId);
        section.setClassId(classId);
        section.setDivisionId(divisionId);
        section.setSectionName(sectionName);
        section.setSectionCode(sectionCode);
        realm.commitTransaction();

        return true;
    }

    /**
     * Matches on school, class and exact section name; the division and section code play no part.
     */
    public boolean sectionExists(int schoolId, int classId, String sectionName) {
        long count = realm.where(SectionEntity.class)
                .equalTo("schoolId", schoolId)
                .equalTo("classId", classId)
                .equalTo("sectionName", sectionName)
                .count();
        return count > 0;
    }
}
