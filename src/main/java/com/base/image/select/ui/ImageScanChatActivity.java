/*
 * Single-choice scan screen for chat. A confirmed video is posted as its MediaData. An image is
 * first saved to the album, and its path is posted only when it is non-empty.
 */
package com.base.image.select.ui;

import androidx.annotation.NonNull;

import com.base.sys.media.AlbumBitmapSaver;
import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.MDImageFilterEvent;

import libx.android.media.album.MediaData;
import libx.android.media.album.MediaType;

public class ImageScanChatActivity  extends BaseImageScanActivity{

    @Override
    protected boolean isMultiSelect() {
        return false;
    }

    @Override
    protected void onConfirm(@NonNull MediaData data) {
        if(data.getMediaType() == MediaType.VIDEO){
            MDImageFilterEvent.post(fromTag,data);
        }else {
            String path = AlbumBitmapSaver.saveUriToAlbum(data.getUri());
            if (!CheckUtils.isEmpty(path)) {
                MDImageFilterEvent.post(path,fromTag);
            }
        }
    }
}
