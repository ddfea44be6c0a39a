package com.base.image.select.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.widget.activity.BaseMixToolbarVBActivity;
import com.galvavik.android.ResourceIds;

import app.media.picker.MediaSelectManager;
import libx.android.media.album.MediaData;

/**
 * The last step for one picked or captured image (crop, filter or confirm). The intent carries
 * the image ("IMAGE_FILTER_URI", or for a picture tapped in the album its place in the album's
 * photo cache, "IMAGE_SCAN_SELECTED_POSITION") and the caller's tag ("FROM_TAG"), as ImageNavigator
 * puts them.
 * The screen sets up its views in {@link #initViews}, shows the image with {@link #loadImage}
 * (without an image, or when it does not load, the screen closes), and its confirm button, where
 * the layout has one, hands the image to {@link #onDone}.
 */
public abstract class BaseImageFilterActivity<VB extends ViewBinding> extends BaseMixToolbarVBActivity<VB> {

    @Nullable
    protected Uri sourceUri;

    @Nullable
    protected String fromTag;

    @Override
    protected void onViewBindingCreated(@NonNull VB viewBinding, @Nullable Bundle savedInstanceState) {
        sourceUri = getIntent().getParcelableExtra("IMAGE_FILTER_URI");
        // A picture tapped in the album comes as its place in the album's photo cache.
        if (sourceUri == null && getIntent().hasExtra("IMAGE_SCAN_SELECTED_POSITION")) {
            MediaData picked = MediaSelectManager.INSTANCE.getPhotoCacheData(getIntent().getIntExtra("IMAGE_SCAN_SELECTED_POSITION", 0));
            sourceUri = picked == null ? null : picked.getUri();
        }
        fromTag = getIntent().getStringExtra("FROM_TAG");
        initViews(savedInstanceState);
        View confirm = findViewById(ResourceIds.Qa);
        if (confirm != null) {
            confirm.setOnClickListener(v -> onDone(sourceUri, fromTag));
        }
        if (sourceUri == null || !loadImage(sourceUri)) {
            finish();
        }
    }

    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    /** Shows the image; false when it could not be read. */
    protected abstract boolean loadImage(@NonNull Uri uri);

    /** The user confirmed the image. */
    protected abstract void onDone(@Nullable Uri sourceUri, @Nullable String fromTag);
}
