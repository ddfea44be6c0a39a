/*
 * Reads the manifest meta-data bundle through the package manager; getAppId returns its GIM_APP_ID
 * string, or an empty string when the bundle or key is missing.
 */
package com.lanvalix.gim.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

object AppMetaData {
    fun getMetaData(context: Context): Bundle? {
        return context.applicationContext.packageManager
            .getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            ).metaData
    }

    fun getAppId(context: Context): String = getMetaData(context)?.getString("GIM_APP_ID") ?: ""
}
