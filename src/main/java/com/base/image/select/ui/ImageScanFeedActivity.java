/*
 * Multi-choice scan screen for the feed. The confirm label shows the selection count, and
 * confirming posts the shared selection with fromTag, then closes.
 */
package com.base.image.select.ui;

import app.media.picker.MediaSelectManager;
import app.ui.TextViewUtils;

import androidx.annotation.NonNull;

import com.base.sys.utils.MDImageFilterEvent;
import com.base.sys.utils.ResourceUtils;
import com.galvavik.android.ResourceIds3;

import libx.android.media.album.MediaData;

public class ImageScanFeedActivity extends BaseImageScanActivity {

    @Override
    protected boolean isMultiSelect() {
        return true;
    }

    @Override
    protected void updateConfirmText() {
        // With 3 URIs selected the label reads the confirm text followed by " (3)". With none it
        // shows the plain confirm text.
        int selectSize = MediaSelectManager.INSTANCE.getSelectedUris().size();
        if (selectSize > 0) {
            TextViewUtils.setText(confirmButton,ResourceUtils.getString(ResourceIds3.confirmLabel) + " (" + selectSize + ")");
        } else {
            TextViewUtils.setText(confirmButton,ResourceUtils.getString(ResourceIds3.confirmLabel));
        }
    }

    @Override
    protected void onConfirm(@NonNull MediaData data) {
        // The data argument is ignored here: the posted list is the whole shared selection.
        MDImageFilterEvent.post(MediaSelectManager.INSTANCE.getSelectedUris(), fromTag);
        finish();
    }
}
