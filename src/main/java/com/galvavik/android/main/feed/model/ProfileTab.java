package com.galvavik.android.main.feed.model;

/**
 * The tabs of a user's profile page, under the names that links and screens pass as "tab".
 */
public enum ProfileTab {
    Feed("feed"),
    Glory("glory"),
    /** No tab asked for: the page opens on its first tab. */
    UN_SUPPORT("");

    private final String tab;

    ProfileTab(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }
}
