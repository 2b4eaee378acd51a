/*
 * Read-only faculty class entry with int class and division ids, a class name, a division name and
 * a SepClassName value. The same five keys also parse into FacultyAllotedClassList, which differs
 * by holding ClassId as a String and by offering setters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FacultyClass implements Serializable {

    @SerializedName("ClassId")
    private int classId;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("DivId")
    private int divId;
    @SerializedName("DivName")
    private String divName;
    @SerializedName("SepClassName")
    private String sepClassName;

    public FacultyClass() {
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public String getSepClassName() {
        return sepClassName;
    }
}
