/*
 * Routes a tap on a media tile to ImageSelectView.previewMedia, paging through that view's current
 * folder and passing a null preview tag as an empty string; all other click handling comes from
 * the picker base class.
 */
package com.base.image.select.ui

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.base.widget.activity.BaseActivity
import libx.android.media.album.MediaData
import app.media.picker.MediaClickHandler as PickerClickHandler

class MediaClickHandler(
    activity: BaseActivity,
    private val view: ImageSelectView,
    sourceTag: String?,
    captureLauncher: ActivityResultLauncher<Uri?>?,
    maxCount: Int
) : PickerClickHandler(activity, sourceTag, captureLauncher, maxCount) {
    override fun onImageClick(
        baseActivity: BaseActivity,
        mediaData: MediaData?,
        previewTag: String?
    ) {
        // A tile without media data has nothing to preview.
        mediaData ?: return
        this.view.previewMedia(baseActivity, previewTag.orEmpty(), mediaData, this.view.currentFolderId);
    }
}
