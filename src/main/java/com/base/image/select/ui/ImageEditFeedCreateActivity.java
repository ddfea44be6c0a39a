/*
 * Edit screen variant that ignores edited images: onImagesEdited is empty.
 */
package com.base.image.select.ui;

import android.net.Uri;

import java.util.ArrayList;

public class ImageEditFeedCreateActivity extends BaseImageEditFeedActivity {

    @Override
    protected void onImagesEdited(ArrayList<Uri> uriList) {

    }
}
