/*
 * Connects a SectionView to the local class and section stores. loadClasses returns classes keyed
 * by name for a picker, sectionExists lets the caller check for a duplicate, and addSection writes
 * the section and reports the result to the view.
 */
package presenter;

import java.util.LinkedHashMap;

import app.parser.ClassRepository;
import app.parser.SectionRepository;
import callback.SectionView;
import contract.ClassPresenter;
import entity.ClassEntity;

/**
 * Reads the school's classes and stores sections in the local database; the view is told when a
 * section is saved.
 */
public class SectionPresenter implements ClassPresenter {
    private final SectionView view;

    public SectionPresenter(SectionView view) {
        this.view = view;
    }

    @Override
    public LinkedHashMap loadClasses(int schoolId) {
        // Insertion order follows the store; when two classes share a name, only the later one is
        // kept.
        LinkedHashMap<String, ClassEntity> classMap = new LinkedHashMap<>();
        for (ClassEntity classEntity : new ClassRepository().getClassesBySchool(schoolId)) {
            classMap.put(classEntity.getClassName(), classEntity);
        }
        return classMap;
    }

    @Override
    public boolean sectionExists(int schoolId, int classId, String sectionName) {
        return new SectionRepository().sectionExists(schoolId, classId, sectionName);
    }

    @Override
    public void addSection(int schoolId, int classId, int divisionId, String sectionCode, String sectionName) {
        // sectionExists is not consulted here, so the caller must check for duplicates first; a
        // false result shows fixed error text.
        if (new SectionRepository().addSection(schoolId, classId, divisionId, sectionCode, sectionName)) {
            view.onSectionSaved();
        } else {
            view.onSectionError("Section not saved");
        }
    }
}
