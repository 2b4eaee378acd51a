/*
 * One weekday's weekly-off setup from JSON: its name and number, whether it is active, a lock
 * flag, the school id, a weekly-off code and four per-week flags.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class WeekDay {
    public boolean isActiveDay() {
        return activeDay;
    }

    public void setActiveDay(boolean activeDay) {
        this.activeDay = activeDay;
    }

    /**
     * Only activeDay and the four week flags have setters, so these are the values callers change;
     * the rest keep what the JSON supplied.
     */
    @SerializedName("ACTIVEDAYNO")
    boolean   activeDay;

    @SerializedName("DAYNAME")
    String  dayName;
    @SerializedName("DAYNO")
    int  dayNo;
    @SerializedName("FirstDayOfWeek")
    int  firstDayOfWeek;

    @SerializedName("LOCK")
    boolean  lock;
    @SerializedName("SCHOOLID")
    int  schoolId;
    @SerializedName("WEEKLYOFF")
    int  weeklyOff;
    /**
     * week1 to week4 each hold one flag per numbered week and are read and written independently.
     */
    @SerializedName("WEEK1")
    boolean  week1;
    @SerializedName("WEEK2")
    boolean week2;
    @SerializedName("WEEK3")
    boolean week3;
    @SerializedName("WEEK4")
    boolean week4;

    public String getDayName() {
        return dayName;
    }

    public boolean isWeek1() {
        return week1;
    }

    public boolean isWeek2() {
        return week2;
    }

    public boolean isWeek3() {
        return week3;
    }

    public boolean isWeek4() {
        return week4;
    }

    public void setWeek1(boolean week1) {
        this.week1 = week1;
    }

    public void setWeek2(boolean week2) {
        this.week2 = week2;
    }

    public void setWeek3(boolean week3) {
        this.week3 = week3;
    }

    public void setWeek4(boolean week4) {
        this.week4 = week4;
    }



}
