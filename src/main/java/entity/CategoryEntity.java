/*
 * Holds one category as a Realm-stored object: a text section id and name, written through the two
 * setters and read back through getId and getName.
 */
package entity;

import io.realm.RealmObject;

/**
 * A stored category (section) from the server's section list.
 */
public class CategoryEntity extends RealmObject {
    private String sectionId;
    private String sectionName;

    public String getId() {
        return sectionId;
    }

    public String getName() {
        return sectionName;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
