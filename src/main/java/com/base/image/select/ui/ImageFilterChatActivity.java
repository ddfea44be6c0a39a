/*
 * Shows a picture in a zoomable PhotoDraweeView for chat. onDone saves the URI to the album and
 * posts the saved path with fromTag on the event bus. The back button closes the screen without
 * posting anything.
 */
package com.base.image.select.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.sys.media.AlbumBitmapSaver;
import com.base.sys.utils.MDImageFilterEvent;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.databinding.MdActivityImageFilterCaptureChatBinding;
import com.galvavik.android.sys.EventBusProxy;
import com.widget.photodraweeview.PhotoDraweeView;

import libx.android.image.fresco.listener.FrescoImageLoaderListener;

public class ImageFilterChatActivity extends BaseImageFilterActivity<MdActivityImageFilterCaptureChatBinding> {

    PhotoDraweeView photoView;
    @Override
    protected void onDone(Uri uri, String fromTag) {

        // The event is posted only when the save returns a non-empty path, as
        // on the other screens.
        String path = AlbumBitmapSaver.saveUriToAlbum(uri);
        if (!TextUtils.isEmpty(path)) {
            EventBusProxy.post(new MDImageFilterEvent(path, fromTag));
        }
    }

    @Override
    protected void initViews(Bundle bundle) {

        photoView = (PhotoDraweeView) this.findViewById(ResourceIds.Rf);
        // Back closes the screen without saving or posting anything.
        findViewById(ResourceIds.backButton)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    /**
     * Always returns true because Fresco loads the image asynchronously, so a load failure is not
     * reported through this return value.
     */
    @Override
    protected boolean loadImage(Uri uri) {
        photoView.setPhotoUri(uri, new FrescoImageLoaderListener());
        return true;
    }

}
