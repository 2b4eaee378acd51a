/*
 * Gson-mapped timetable slot naming a day, its time range, the slot, faculty, subject, division
 * and class, plus a faculty photo value. All fields are public Strings with no methods, dayNo
 * included. A numeric day order therefore needs parsing before comparison, since as Strings "10"
 * sorts before "2".
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents a single timetable entry
public class TimetableSlot {
    @SerializedName(value = "day")
    public String day;

    @SerializedName(value = "timeFrom")
    public String timeFrom;

    @SerializedName(value = "timeTo")
    public String timeTo;

    @SerializedName(value = "slotName")
    public String slotName;

    @SerializedName(value = "facultyName")
    public String facultyName;

    @SerializedName(value = "subName")
    public String subName;

    @SerializedName(value = "divName")
    public String divName;

    @SerializedName(value = "className")
    public String className;

    @SerializedName(value = "dayNo")
    public String dayNo;

    @SerializedName(value = "fPhoto")
    public String facultyPhoto;
}
