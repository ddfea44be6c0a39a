package com.base.sys.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.config.AppContext;

import com.galvavik.android.sys.AppLog;

public class ChannelUtils {

    private static String metaKey = "UMENG_CHANNEL";
    private static String channelName;

    /**
     * Read once from the manifest meta-data and cached; when the entry is missing, "Google Play"
     * is used and cached as well.
     */
    public static String getChannel() {
        if (CheckUtils.isEmpty(channelName)) {
            try {
                AppContext appContext = AppContext.instance;
                ApplicationInfo ai = appContext.getApplication().getPackageManager().getApplicationInfo(appContext.getApplicationId(), PackageManager.GET_META_DATA);
                channelName = ai.metaData.getString(metaKey);
            } catch (PackageManager.NameNotFoundException e) {
                AppLog.error(e);
            }
            if (CheckUtils.isEmpty(channelName)) {
                channelName = "Google Play";
            }
        }
        return channelName;
    }
}
