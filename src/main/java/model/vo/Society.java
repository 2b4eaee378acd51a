package model.vo;

import java.io.Serializable;
import q5.c_2;

/**
 * Only societyId and societyName have setters. The address, short name and estYear cannot be
 * changed through this class.
 */
public class Society implements Serializable {
    @c_2("EstYear")
    private String estYear;

    @c_2("SocietyAddress")
    private String societyAddress;

    @c_2("SocietyId")
    private String societyId;

    @c_2("SocietyName")
    private String societyName;

    @c_2("SocietyShortName")
    private String societyShortName;

    public String getEstYear() {
        return estYear;
    }

    public String getSocietyAddress() {
        return societyAddress;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getSocietyShortName() {
        return societyShortName;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }
}
