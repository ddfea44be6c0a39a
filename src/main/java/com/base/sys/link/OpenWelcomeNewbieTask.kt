/*
 * Shows the welcome newbie task dialog under its class-name tag, passing the link's source or 0
 * when it is absent.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.room.ui.task.ui.dialog.WelcomeNewbieTaskDialog

fun Uri.openWelcomeNewbieTask(activity: FragmentActivity) {
    val resource = getQueryParameter("source")?.toInt() ?: 0
    WelcomeNewbieTaskDialog.newInstance(resource).showDialog(activity, "WelcomeNewbieTaskDialog")
}
