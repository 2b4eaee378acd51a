package com.melmetra.des_atcovation;

/**
 * The admin dashboard's lists. The number travels as the MENU_ID extra; 0 (the extra's default)
 * is none of them.
 */
public enum AdminDashboardMenuType {
    ATTENDANCE_DETAILS(1),
    ATTENDANCE_NOT_TAKEN_DETAILS(2),
    HOMEWORK_DETAILS(3),
    EVENT_DETAILS(4);

    private final int menuType;

    AdminDashboardMenuType(int menuType) {
        this.menuType = menuType;
    }

    public int getMenuType() {
        return menuType;
    }
}
