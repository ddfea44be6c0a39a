/*
 * Crops a picture for the feed. loadImage decodes the URI with a rotation from the int extra
 * "from" (default 0) and shows it in the CropView. onDone saves the cropped bitmap to the cache
 * and returns an MDImageFilterEvent, holding the source URI, the saved path and fromTag, as the
 * result.
 */
package com.base.image.select.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.base.sys.media.AlbumBitmapSaver;
import com.base.sys.media.MediaBitmapUtils;
import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.MDImageFilterEvent;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.databinding.MdActivityImageFilterCropBinding;
import com.base.image.widget.view.CropView;

public class ImageCropFeedActivity extends BaseImageFilterActivity<MdActivityImageFilterCropBinding> {

    CropView cropView;

    @Override
    protected void onDone(Uri uri,String fromTag) {
        Bitmap bitmap = cropView.getCroppedImage();

        String path = AlbumBitmapSaver.saveBitmapToCache(bitmap);
        // setResult is called only when the save returns a non-empty path. Otherwise this method
        // sets no result.
        if (!CheckUtils.isEmpty(path)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("pagetag", new MDImageFilterEvent(uri.toString(), path, fromTag));
            setResult(RESULT_OK, resultIntent);
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        cropView = (CropView) this.findViewById(ResourceIds.id_image_filter_cropimage);
    }

    @Override
    protected boolean loadImage(Uri uri) {
        int rotated = getIntent().getIntExtra("from", 0);
        Bitmap bm = MediaBitmapUtils.decodeUriBitmapRotated(uri, rotated);
        if (bm != null) {
            cropView.setImageBitmap(bm);
            return true;
        }
        // false when the URI cannot be decoded into a bitmap.
        return false;
    }
}
