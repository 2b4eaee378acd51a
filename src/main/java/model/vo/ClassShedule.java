/*
 * Groups timetable slots with the week-off day names. The keys here are lowercase, unlike most
 * other classes, and the fields are package-private rather than private.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ClassShedule implements Serializable {
    @SerializedName("schedules")
    List<TimetableSlot> schedules;
    @SerializedName("weekOffDay")
    List<String> weekOffDays;

    public ClassShedule() {
    }

    public List<TimetableSlot> getSchedules() {
        return schedules;
    }

    public List<String> getWeekOffDays() {
        return weekOffDays;
    }
}
