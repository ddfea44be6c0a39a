/*
 * Lets the user frame a picture as a chat background. loadImage decodes the URI into ChatCropView.
 * onDone captures the framed area through ChatBGCoverView, saves it to the album on an IO thread
 * and posts the saved path with fromTag.
 */
package com.base.image.select.ui;

import dialog.LoadingDialog;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.base.image.select.utils.ChatBGCoverView;
import com.base.image.select.utils.ChatCropView;
import com.base.sys.media.AlbumBitmapSaver;
import com.base.sys.media.MediaBitmapUtils;
import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.MDImageFilterEvent;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.databinding.MdActivityImageFilterChatBgBinding;

import libx.android.media.bitmap.BitmapServiceKt;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ImageFilterBgFeedActivity extends BaseImageFilterActivity<MdActivityImageFilterChatBgBinding> {

    protected ChatCropView chatCropView;
    protected ChatBGCoverView chatBgCoverView;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onDone(Uri uri,String fromTag) {
        // Nothing happens until the crop view reports that its image is ready.
        if(chatCropView.isImageReady()) {
            // The dialog is shown before the bitmap check. This method never dismisses it, and
            // onDestroy does.
            LoadingDialog.show(loadingDialog);
            Bitmap bm = chatBgCoverView.captureCroppedBitmap(chatCropView);
            if (BitmapServiceKt.isValidBitmap(bm) && null != uri) {
                // Observable.just emits on the calling thread, so the first observeOn moves the
                // save onto the IO scheduler. The second returns to the main thread to post the
                // event.
                Observable.just(bm)
                        .observeOn(Schedulers.io())
                        .map(new Func1<Bitmap, String>() {
                            @Override
                            public String call(Bitmap bitmap) {
                                return AlbumBitmapSaver.saveBitmapToAlbum(bitmap, "");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                // No event is posted when the returned path is empty.
                                if (CheckUtils.isNotEmpty(s)) {
                                    MDImageFilterEvent.post(s, fromTag);
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        chatCropView = (ChatCropView) this.findViewById(ResourceIds.id_image_filter_cropview);
        chatBgCoverView = (ChatBGCoverView) this.findViewById(ResourceIds.id_image_filter_cover);

        // Created once per screen. Being non-cancelable, it ignores back presses and outside
        // touches while the save runs.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected boolean loadImage(Uri uri) {
        Bitmap bm = MediaBitmapUtils.decodeUriBitmap(uri);
        if (CheckUtils.isNotNull(bm)) {
            chatCropView.setImageBitmap(bm);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-open dialog from outliving the activity's window.
        LoadingDialog.dismiss(loadingDialog);
        super.onDestroy();
    }
}
