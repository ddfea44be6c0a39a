/*
 * After editing, hands the edited URIs to updateSelectedUris, not addSelectedUris, then posts the
 * whole selection with fromTag as an MDImageFilterEvent.
 */
package com.base.image.select.ui;

import app.media.picker.MediaSelectManager;

import android.net.Uri;

import com.base.sys.utils.MDImageFilterEvent;

import java.util.ArrayList;

public class ImageEditFeedPreviewActivity extends BaseImageEditFeedActivity {

    @Override
    protected void onImagesEdited(ArrayList<Uri> uriList) {
        MediaSelectManager.INSTANCE.updateSelectedUris(uriList);
        MDImageFilterEvent.post(MediaSelectManager.INSTANCE.getSelectedUris(), fromTag);
    }
}
