/*
 * Records one subject allotment: which faculty member teaches which subject to which class and
 * division, with a status code and a local extra value. Besides Gson mapping and setters, it
 * defines value equality over its ids and names, so it can be compared and kept in hash-based
 * collections.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SubjectAllotment {

  @SerializedName("TcsId")
  private int tcsId;
  @SerializedName("FacultyId")
  private int facultyId;
  @SerializedName("DivId")
  private int divId;
  @SerializedName("SubId")
  private int subjectId;
  @SerializedName("ClassId")
  private int classId;
  @SerializedName("FacultyName")
  private String facultyName;
  @SerializedName("ClassName")
  private String className;
  @SerializedName("DivName")
  private String divName;
  @SerializedName("SubName")
  private String subjectName;
  @SerializedName("Status")
  private int status;
  /**
   * extra has no server key and no getter; only setExtra writes it, and equality ignores it.
   */
  private int extra;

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

  public int getFacultyId() {
    return facultyId;
  }

  public String getFacultyName() {
    return facultyName;
  }

  public int getStatus() {
    return status;
  }

  public int getSubjectId() {
    return subjectId;
  }

  public String getSubjectName() {
    return subjectName;
  }

  public int getTcsId() {
    return tcsId;
  }

  @Override
  public boolean equals(Object o) {

    // Equal only to another SubjectAllotment whose five ids and four names all match. Status and
    // extra are ignored, so two allotments that differ only in status compare equal. Names are
    // compared with Objects.equals, so two nulls count as equal.
    if (o instanceof SubjectAllotment) {
      SubjectAllotment pp = (SubjectAllotment) o;
      return this.tcsId == pp.tcsId && this.facultyId==pp.facultyId && this.divId==pp.divId && this.subjectId==pp.subjectId && this.classId==pp.classId && Objects.equals(this.facultyName, pp.facultyName) && Objects.equals(this.className, pp.className) && Objects.equals(this.divName, pp.divName) && Objects.equals(this.subjectName, pp.subjectName);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Sums the four name hashes and ignores the ids. This still agrees with equals, because equal
    // objects share all four names. All four names must be non-null here, or the call throws
    // NullPointerException, and the sum may overflow and wrap.
    int hashno=facultyName.hashCode()+className.hashCode()+ divName.hashCode()+subjectName.hashCode();
    return hashno;
  }

  public void setClassId(int classId) {
    this.classId = classId;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public void setDivId(int divId) {
    this.divId = divId;
  }

  public void setDivName(String divName) {
    this.divName = divName;
  }

  public void setFacultyId(int facultyId) {
    this.facultyId = facultyId;
  }

  public void setFacultyName(String facultyName) {
    this.facultyName = facultyName;
  }

  public void setExtra(int extra) {
    this.extra = extra;
  }

  public void setSubjectId(int subjectId) {
    this.subjectId = subjectId;
  }

  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }

  public void setTcsId(int tcsId) {
    this.tcsId = tcsId;
  }

}
