/*
 * Runs the crop step for a profile background. initViews puts the crop view and its cover overlay
 * into the capture background-edit mode. loadImage decodes the picked uri into the crop view, and
 * onDone saves the cropped bitmap to the cache. cropView is assigned only in initViews, so
 * initViews has to run before loadImage or onDone use it.
 */
package com.base.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.base.image.select.ui.BaseImageFilterActivity;
import com.base.image.select.utils.ImageFilterSourceType;
import com.base.image.widget.view.CropCoverView;
import com.base.image.widget.view.CropView;
import com.base.sys.media.AlbumBitmapSaver;
import com.base.sys.media.MediaBitmapUtils;
import com.base.sys.utils.CheckUtil;
import com.base.sys.utils.MDProfileBackgroundFilterEvent;
import com.galvavik.android.databinding.MdActivityImageFilterCaptureCoverBinding;

/**
 * Crops a profile background; the crop goes out as an {@link MDProfileBackgroundFilterEvent}.
 */
public class ImageFilterProfileBackgroundActivity extends BaseImageFilterActivity<MdActivityImageFilterCaptureCoverBinding> {

    private CropView cropView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        cropView = binding.idImageFilterCropview;
        CropCoverView coverView = binding.cropCoverView;
        // Both views take the same source type, so a change of mode has to be made on both.
        coverView.setMode(ImageFilterSourceType.CAPTURE_EDIT_BG_PROFILE);
        cropView.setMode(ImageFilterSourceType.CAPTURE_EDIT_BG_PROFILE);
    }

    @Override
    protected boolean loadImage(Uri uri) {
        // A uri that cannot be decoded gives false and leaves the crop view as it was.
        Bitmap bitmap = MediaBitmapUtils.decodeUriBitmap(uri);
        if (CheckUtil.isNotNull(bitmap)) {
            cropView.setImageBitmap(bitmap);
            return true;
        }
        return false;
    }

    @Override
    protected void onDone(Uri sourceUri, String fromTag) {
        // The screen closes only once the crop is saved; otherwise the user stays on it.
        String path = AlbumBitmapSaver.saveBitmapToCache(cropView.getCroppedImage());
        if (!CheckUtil.isEmpty(path)) {
            // The event carries the cache path, a file uri built from that same path, and the
            // caller's tag.
            MDProfileBackgroundFilterEvent.post(path, Uri.fromFile(new java.io.File(path)), fromTag);
            finish();
        }
    }
}
