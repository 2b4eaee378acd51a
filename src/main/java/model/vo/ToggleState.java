package model.vo;

/**
 * A name and an enabled flag set through setters, with no Gson annotations; enabled starts false.
 */
public class ToggleState {
    private String name;
    private boolean enabled;

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
