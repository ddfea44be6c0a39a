/*
 * Chat background picker built on the default SelectOptions. Item taps and camera captures do
 * nothing, and the screen closes when a matching MDImageFilterEvent arrives.
 */
package com.base.image.select.ui;

import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;

import com.base.sys.utils.MDImageFilterEvent;
import com.base.widget.activity.BaseActivity;

import libx.android.media.album.MediaData;

import options.SelectOptions;

public class ImageSelectBgChatActivity extends BaseImageSelectActivity {

    private long userId;

    @Override
    protected SelectOptions createOptions() {
        return new SelectOptions.Builder()
                .withDefaults()
                .build();
    }

    @Override
    protected void onUriSelected(String uri) {

    }

    @Override
    protected void onItemClicked(BaseActivity activity, String t, MediaData mediaData, String folderId) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getLongExtra("uid", 0);
        // The "uid" extra defaults to 0, so a caller that omits it closes the screen at once.
        if (0 == userId) {
            finish();
        }
    }


    @Subscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        // Only events that isMatch accepts for this fromTag close the picker, so events from other
        // flows leave it open.
        if (MDImageFilterEvent.isMatch(event, fromTag)) {
            finish();
        }
    }
}
