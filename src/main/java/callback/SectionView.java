package callback;

/**
 * Screen of SectionPresenter: told when a section is stored, or why it was not.
 */
public interface SectionView {
    void onSectionSaved();
    void onSectionError(String error);
}
