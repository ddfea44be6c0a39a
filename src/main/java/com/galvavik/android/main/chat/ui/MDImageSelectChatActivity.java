package com.galvavik.android.main.chat.ui;

import org.greenrobot.eventbus.Subscribe;

import com.base.image.select.ui.BaseImageSelectActivity;
import com.base.image.select.utils.ImageFilterSourceType;
import com.base.sys.utils.MDImageFilterEvent;
import com.base.widget.activity.BaseActivity;

import app.imagenav.ImageNavigator;
import app.media.picker.MediaSelectManager;
import libx.android.media.album.MediaData;
import options.SelectOptions;

/**
 * Picks a picture for a chat: the album grid with the camera tile. A tapped item opens the chat
 * preview at its place in its folder; a photo taken with the camera opens the chat image screen.
 * Either one sends through an {@link MDImageFilterEvent} with this picker's tag, which also closes
 * the picker.
 */
public class MDImageSelectChatActivity extends BaseImageSelectActivity {

    @Override
    protected SelectOptions createOptions() {
        return new SelectOptions.Builder()
                .withDefaults()
                .build();
    }

    @Override
    protected void onItemClicked(BaseActivity activity, String tag, MediaData mediaData, String folderId) {
        int position = MediaSelectManager.INSTANCE.preparePhotoCachePosition(mediaData, folderMap.get(folderId));
        ImageNavigator.openImageScan(activity, tag, position, ImageFilterSourceType.ALBUM_EDIT_CHAT);
    }

    @Override
    protected void onUriSelected(String uri) {
        ImageNavigator.openImageFilter(this, uri, fromTag, ImageFilterSourceType.CAPTURE_EDIT_CHAT, null);
    }

    @Subscribe
    public void onImageFilterEvent(MDImageFilterEvent event) {
        if (MDImageFilterEvent.isMatch(event, fromTag)) {
            finish();
        }
    }
}
