/*
 * Intent setter that passes every intent to LantaRenHostActivity.jumpToUserProfile with a null
 * first argument; the host given to the constructor is not kept.
 */
package com.galvavik.android.room.ui;

import android.content.Intent;

import lantaren.LantaRenHost;

import com.base.sys.utils.ActivityUtils;

public final class HostIntentListener implements ActivityUtils.IntentSetter {
    public HostIntentListener(LantaRenHost host) {

    }

    @Override
    public final void setIntent(Intent intent) {
        LantaRenHostActivity.jumpToUserProfile(null, intent);
    }
}
