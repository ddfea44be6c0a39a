/*
 * On Android O and later, registers a silent, low-importance notification channel for a
 * NotifyChannelType and returns its id, which is the enum constant's name. Types already
 * registered are kept in a set and are not created again in this process. Below O it returns an
 * empty string.
 */
package com.galvavik.android.room.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.galvavik.android.GalvavikApplication

object NotifyChannelHelper {
    private val createdChannels = HashSet<NotifyChannelType>()

    fun ensureChannel(notifyChannelType: NotifyChannelType): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On a repeat request, return the id without calling NotificationManager again.
            if (notifyChannelType in createdChannels) {
                return notifyChannelType.toString()
            }

            val id = notifyChannelType.toString()
            val name = notifyChannelType.toString()

            // No sound and no vibration, but badges shown and full content visible on the lock
            // screen.
            val newChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW).apply {
                setSound(null, null)
                enableVibration(false)
                setShowBadge(true)
                val permed = NotificationCompat.VISIBILITY_PUBLIC
                lockscreenVisibility = permed
            }

            ((GalvavikApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                ?.createNotificationChannel(newChannel))

            // Recorded even when the NotificationManager lookup gave null, so that type is not
            // attempted again.
            createdChannels.add(notifyChannelType)
            return id
        }
        return ""
    }
}
