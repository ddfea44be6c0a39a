/*
 * Configures the gallery for feed images with fixed bottom bar and page layouts and no bottom
 * click listener. The counter is read from the activity layout, and the activity registers itself
 * as the adapter's double-tap callback.
 */
package com.base.image.browser.ui;

import listener.DoubleTapCallback;

import android.content.Intent;
import android.view.View;

import com.base.image.browser.utils.MDImageBrowserInfo;
import com.galvavik.android.ResourceIds2;

public class ImageBrowserFeedActivity extends ImageBrowserBaseActivity implements DoubleTapCallback {

    private String circleId;
    private boolean feedInfoAllowNull;
    private long ownerId;

    @Override
    protected View.OnClickListener getBottomClickListener() {
        return null;
    }

    @Override
    protected int getBottomLayoutRes() {
        return ResourceIds2.x2_item_image_browser_bottom_other;
    }

    @Override
    protected int getPageLayoutRes() {
        return ResourceIds2.x2_item_image_browser_photo;
    }

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // The owner id is read only when null feed info is allowed; otherwise it stays 0.
        circleId = intent.getStringExtra("cid");
        feedInfoAllowNull = intent.getBooleanExtra("feedinfo_allow_null", false);
        if (feedInfoAllowNull) {
            ownerId = intent.getLongExtra("ownerId", 0);
        }
    }

    @Override
    protected void createAdapter() {
        super.createAdapter();
        // Must follow super.createAdapter, since adapter is only assigned there.
        adapter.setDoubleTapCallback(this);
    }

    @Override
    protected void runTransitionBitmap(MDImageBrowserInfo info) {
        super.runTransitionBitmap(info);
    }

    @Override
    protected boolean useInlinePlaceHolder() {
        return true;
    }
}
