/*
 * After editing, adds the edited URIs to the shared selection and posts the whole selection with
 * fromTag as an MDImageFilterEvent.
 */
package com.base.image.select.ui;

import app.media.picker.MediaSelectManager;

import android.net.Uri;

import com.base.sys.utils.MDImageFilterEvent;

import java.util.ArrayList;

public class ImageEditFeedCaptureActivity extends BaseImageEditFeedActivity {

    @Override
    protected void onImagesEdited(ArrayList<Uri> uriList) {
        MediaSelectManager.INSTANCE.addSelectedUris(uriList);
        MDImageFilterEvent.post(MediaSelectManager.INSTANCE.getSelectedUris(), fromTag);
    }
}
