/*
 * Holds one fragment together with its title as a pair; both stay null until their setters run,
 * and nothing here checks either value.
 */
package app.model;

import androidx.fragment.app.Fragment;

public class FragmentTab {
    private Fragment fragment;
    private String title;

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
