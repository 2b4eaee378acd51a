package db;

/**
 * Told the class name picked in ClassGridFragment.
 */
public interface ClassSelectListener {
    void onClassSelected(String className);
}
