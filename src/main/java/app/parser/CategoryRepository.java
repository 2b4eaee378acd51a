/*
 * Keeps the stored category rows in the default Realm. saveCategories swaps the whole table for a
 * fresh list inside one transaction, and getCategories returns detached copies of every row. The
 * Realm instance is opened in the constructor and held for the object's lifetime, so each call
 * must run on the thread that built the object.
 */
package app.parser;

import entity.CategoryEntity;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import model.vo.SectionInfo;

public class CategoryRepository {
    public Realm realm;

    public CategoryRepository() {
        realm = Realm.getDefaultInstance();
    }

    public void saveCategories(List<SectionInfo> sectionInfos, int schoolId) {
        // A null list leaves the stored rows untouched, while an empty list clears them all.
        if (sectionInfos != null) {
            realm.beginTransaction();
            realm.where(CategoryEntity.class)
                    .findAll()
                    .deleteAllFromRealm();

            for (SectionInfo info : sectionInfos) {
                // schoolId is not stored on the entity; only the section id and name are copied.
                CategoryEntity category = realm.createObject(CategoryEntity.class);
                category.setSectionId(info.getSectionId());
                category.setSectionName(info.getSectionName());
            }
            realm.commitTransaction();
        }
    }

    // deletes all categories and reports whether that succeeded
    public boolean hasCategories() {
        realm.beginTransaction();
        // deleteAllFromRealm returns false when the query matched nothing, so an empty table gives
        // false here.
        boolean hasRecords = realm.where(CategoryEntity.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        return hasRecords;
    }

    public List<CategoryEntity> getCategories() {
        RealmQuery query = realm.where(CategoryEntity.class);
        // copyFromRealm detaches the rows, so callers can keep them after the Realm changes, and
        // edits to them are not written back.
        return realm.copyFromRealm(query.findAll());
    }
}
