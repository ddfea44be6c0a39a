package com.galvavik.android.main.feed.model;

/**
 * The tabs of a user's profile page that callers can open it on.
 */
public enum ProfileTab {
    Feed("feed"),
    Glory("glory"),
    UN_SUPPORT("");

    private final String tab;

    ProfileTab(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }
}
