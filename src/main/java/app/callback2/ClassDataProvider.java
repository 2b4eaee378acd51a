/*
 * Answers class queries for a school from local storage, building a new ClassRepository on each
 * call so no state is kept between calls.
 */
package app.callback2;

import java.util.List;

import contract.ClassDataSource;
import app.parser.ClassRepository;
import ui.ClassDivisionView;

public class ClassDataProvider implements ClassDataSource {

    private ClassDivisionView view;

    public ClassDataProvider(ClassDivisionView view) {
        this.view = view;
    }

    @Override
    public List getClasses(int schoolId) {
        return new ClassRepository().getClassesBySchool(schoolId);
    }

    @Override
    public boolean hasClass(int schoolId){
        return new ClassRepository().hasClass(schoolId);
    }
}
