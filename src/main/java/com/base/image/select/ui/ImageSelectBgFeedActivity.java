/*
 * Feed background picker with default options. A camera capture opens the image filter with
 * CAPTURE_EDIT_BG_FEED, a tapped item opens the background filter for its URI, and a matching
 * MDImageFilterEvent closes the picker.
 */
package com.base.image.select.ui;

import app.imagenav.ImageNavigator;

import org.greenrobot.eventbus.Subscribe;

import com.base.image.select.utils.ImageFilterSourceType;
import com.base.sys.media.MediaCaptureLauncher;
import com.base.sys.utils.MDImageFilterEvent;
import com.base.widget.activity.BaseActivity;

import libx.android.media.album.MediaData;

import options.SelectOptions;

public class ImageSelectBgFeedActivity extends BaseImageSelectActivity {

    @Override
    protected SelectOptions createOptions() {
        return new SelectOptions.Builder()
                .withDefaults()
                .build();
    }

    @Override
    protected void onUriSelected(String uri) {
        ImageNavigator.openImageFilter(this, uri, fromTag, ImageFilterSourceType.CAPTURE_EDIT_BG_FEED, null);
    }

    @Override
    protected void onItemClicked(BaseActivity activity, String t, MediaData mediaData, String folderId) {
        // Here t holds the click handler's folderId, which the base class passes in that position.
        ImageNavigator.openImageFilterBg(activity, null, t, mediaData.getUri());
    }

    @Subscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        // Only events that isMatch accepts for this fromTag close the picker.
        if (MDImageFilterEvent.isMatch(event, fromTag)) {
            finish();
        }
    }
}
