package com.galvavik.android.sys.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

/**
 * The app's notification channels: their ids, and the system screen for a channel's settings.
 */
object NotificationFactory {

    enum class NotifyChannelType(val id: String) {
        MSG("msg"),
        ONLINE("online"),
        OFFLINE("offline"),
    }

    /** The channel id of this app for a channel type id. */
    fun getNotifyChannelId(context: Context, id: String): String = "${context.packageName}.$id"

    /** Opens the system settings of the channel (API 26 and up). */
    @RequiresApi(Build.VERSION_CODES.O)
    fun openChannelSettings(activity: Activity, type: NotifyChannelType) {
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, getNotifyChannelId(activity, type.id))
        activity.startActivity(intent)
    }
}
