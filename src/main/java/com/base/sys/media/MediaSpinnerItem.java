package com.base.sys.media;

import android.net.Uri;

/**
 * One album folder in the picker's folder spinner: its id, name, how many media it holds and the
 * first one, shown as its cover.
 */
public class MediaSpinnerItem {

    private final String folderId;
    private final String name;
    private final int count;
    private final Uri coverUri;
    private final String coverUrl;

    public MediaSpinnerItem(String folderId, String name, int count, Uri coverUri, String coverUrl) {
        this.folderId = folderId;
        this.name = name;
        this.count = count;
        this.coverUri = coverUri;
        this.coverUrl = coverUrl;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
