package model.vo;

/**
 * One tile of the admin dashboard menu: the AdminDashboardMenuType number, its label and its icon
 * (a drawable resource id).
 */
public class DashboardMenuItem {
    private int menuId;
    private String menuName;
    private int menuIcon;

    public DashboardMenuItem(int menuId, String menuName, int menuIcon) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuIcon = menuIcon;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }
}
