/*
 * Launches the matching flow from a deep link after three guards, checked in order. An existing
 * RallaLia context, an active LantaRen state or an ongoing call each shows a toast and returns.
 * Once past the guards, isMale picks between two screens, and both receive the source.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.payvideo.RallaLiaLoadingActivity
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.match.RallaLiaActivity

/**
# 视频匹配
 */
internal fun handleRallaLiaLink(uri: Uri, activity: FragmentActivity) {
    // This is parsed before the guards, so a non-numeric source throws to the caller even when a
    // guard would have stopped the flow.
    val source = uri.getQueryParameter("source")?.toInt() ?: 0
    if (GalvavikApplication.app.hasRallaLiaContext()) {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.videoMatchingTip))
        return
    }
    if (GalvavikApplication.app.isLantaRenActive()) {
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.lantaRenTip))
        return
    }
    if (GalvavikBizMkv.isCalling) {
        ToastUtil.showToastRes(ResourceIds3.callingTip)
        return
    }
    if (GalvavikConfigSp.isMale()) {
        ActivityUtils.startActivityWithIntent(activity, RallaLiaLoadingActivity::class.java) {
            it.putExtra("source", source)
        }
    } else {
        RallaLiaActivity.launcher.start(activity, MatchingStatus.PREPARE, source = source)
    }

}
