/*
 * Crops a chosen image for use as a live cover and reports the result. initViews finds the crop
 * view and the cover overlay and puts both in the live-cover mode. loadImage decodes the URI into
 * the crop view. onDone saves the cropped bitmap and posts the result event. loadImage and onDone
 * use the view fields, so they need initViews to have run first.
 */
package com.base.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.base.image.select.ui.BaseImageFilterActivity;
import com.base.image.select.utils.ImageFilterSourceType;
import com.base.image.widget.view.CropCoverView;
import com.base.image.widget.view.CropView;
import com.base.sys.media.AlbumBitmapSaver;
import com.base.sys.media.MediaBitmapUtils;
import com.base.sys.utils.MDLantaRenBackgroundFilterEvent;
import com.base.sys.utils.CheckUtil;
import com.galvavik.android.R;
import com.galvavik.android.databinding.MdActivityImageFilterCaptureCoverBinding;

/**
 * 直播封面裁剪界面，裁剪结果通过{@link MDLantaRenBackgroundFilterEvent}发出
 */
public class ImageFilterCoverActivity extends BaseImageFilterActivity<MdActivityImageFilterCaptureCoverBinding> {



    /**
     * Set only in initViews. loadImage writes the decoded bitmap into it, and onDone reads the
     * cropped image back from it.
     */
    CropView cropView;
    CropCoverView coverView;

    @Override
    protected void onDone(Uri sourceUri, String fromTag) {
        try {
            // The crop is saved first and the event carries the saved cover path and the caller's
            // tag. The screen only closes when a path came back, so an empty path or an exception
            // keeps the user on the crop screen.
            String coverPath = AlbumBitmapSaver.saveBitmapToCache(cropView.getCroppedImage());
            if (!CheckUtil.isEmpty(coverPath)) {
                MDLantaRenBackgroundFilterEvent.post(coverPath,fromTag);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        cropView = (CropView)findViewById(R.id.resUb);
        coverView = (CropCoverView)findViewById(R.id.resB5);

        coverView.setMode(ImageFilterSourceType.ALBUM_LIVE_COVER);
        cropView.setMode(ImageFilterSourceType.ALBUM_LIVE_COVER);

        // While a finger is down or moving, the overlay drops to 0.8 alpha. Any other action, such
        // as up or cancel, puts it back to 1.
        cropView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float alpha =1.f;
                switch (event.getAction() ){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        alpha = 0.8f;
                        break;
                    default:break;
                }

                coverView.setAlpha(alpha);

                // Returning false leaves the event unconsumed, so the crop view's own touch
                // handling still receives every gesture.
                return false;
            }
        });



    }

    @Override
    protected boolean loadImage(Uri uri) {
        Bitmap bitmap = MediaBitmapUtils.decodeUriBitmap(uri);
        // A null decode returns false and leaves the crop view as it was, which tells the caller
        // that no image was shown.
        if(CheckUtil.isNotNull(bitmap)){
            cropView.setImageBitmap(bitmap);
            return true;
        }
        return false;
    }


}
