/*
 * Immutable value that pairs a drawer entry's display text with a drawable resource id, both fixed
 * at construction.
 */
package model;

/**
 * An entry of the navigation drawer: its title and icon.
 */
public final class NavItem {
    private final String title;
    private final int iconResId;

    public NavItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
