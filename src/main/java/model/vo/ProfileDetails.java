/*
 * Plain holder for one profile entry, filled through setters; no field carries @SerializedName. It
 * keeps text fields such as title, label, name, code, description, mode and two links, along with
 * two lists and active and locked flags. Most fields start null and the booleans start false;
 * remarks alone starts as an empty string.
 */
package model.vo;

import java.util.List;

public class ProfileDetails {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLabel() {
        return label;
    }

    public String getReference() {
        return reference;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List getItems() {
        return items;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Starts as an empty string, so getRemarks returns "" until setRemarks is called, unless it is
     * then set to null.
     */
    private String remarks = "";

    public boolean isActive() {
        return active;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Both flags start false until setActive or setLocked runs.
     */
    private boolean active;
    private boolean locked;
    
    private String label;
    private String reference;
    private String name;
    private String code;
    /**
     * items and extras are raw Lists with no element type; getItems hands back the same list that
     * setItems stored.
     */
    private List items;
    /**
     * extras and note can be set, but this class has no getter for either.
     */
    private List extras;
    private String note;
    private String url;
    private String imageUrl;
    private String description;
    private String mode;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtras(List extras) {
        this.extras = extras;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
