package model.vo;

/**
 * A language offered for the app's text: its code (a locale code such as "en", or the number of
 * an AppLanguage as text), its display name and whether it is the one in use.
 */
public class LanguageItem {

    private final String code;
    private final String name;
    private boolean selected;

    public LanguageItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * The code under the name the language settings read it by.
     */
    public String getValue() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
