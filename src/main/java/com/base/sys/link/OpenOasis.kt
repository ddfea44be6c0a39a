/*
 * Starts OasisActivity with the link's source, or 0 when it is absent; a non-numeric source
 * throws.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.main.me.oasis.ui.OasisActivity

/**
 * oasis (?source=0)
 */
fun Uri.openOasis(activity: FragmentActivity) {
    val source = getQueryParameter("source")?.toInt() ?: 0
    OasisActivity.start(activity, source)
}
