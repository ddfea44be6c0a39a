package com.galvavik.android.room.voice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.galvavik.android.R
import com.galvavik.android.room.utils.NotifyChannelHelper
import com.galvavik.android.room.utils.NotifyChannelType

/**
 * Keeps the voice room's ongoing notification while the user is in a room. The application
 * starts it with the extra "action": 4097 shows the notification in the foreground, 4098 removes
 * it and stops the service.
 */
class LantaRenService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getIntExtra("action", 0)) {
            ACTION_START -> {
                val channelId = NotifyChannelHelper.ensureChannel(NotifyChannelType.VOICE_ROOM)
                val notification = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.app_icon_round)
                    .setContentTitle(getString(R.string.app_name))
                    .setOngoing(true)
                    .build()
                startForeground(NOTIFY_ID, notification)
            }

            ACTION_STOP -> {
                stopForeground(true)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    companion object {
        private const val ACTION_START = 4097
        private const val ACTION_STOP = 4098
        private const val NOTIFY_ID = 4097
    }
}
