/*
 * Reacts to the countdown values from the flow that VideoPlayFloatingView.toVideoing collects.
 * While the count stays above zero nothing happens. At zero or below, the call view is reset, a
 * tip is shown, the call is hung up, and the end screen opens for the peer of the view's context.
 */
package com.galvavik.android.main.social.widget

import android.text.Spannable
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.video.match.RallaLiaEndActivity
import kotlinx.coroutines.flow.FlowCollector

class CountdownCollector(
    private val view: VideoPlayFloatingView
) : FlowCollector<Pair<Int, Spannable?>> {
    override suspend fun emit(value: Pair<Int, Spannable?>) {
        if (value.first <= 0) {
            val rallaLiaContext = view.rallaLiaContext
            rallaLiaContext?.resetCallView()

            ToastUtil.showToast(
                ResourceUtils.getString(ResourceIds3.countdownEndTip))
            view.rallaLiaContext?.hangUp()
            view.rallaLiaContext?.let {
               val user = it.callState?.user
                // Missing peer fields fall back to uid 0L and an empty name and avatar, so the end
                // screen still starts when callState or its user is null.
                val baseUserInfo = BaseUserInfo(
                    user?.uid ?:0L,
                    user?.name ?:"",
                    avatar = user?.avatar ?:""
                )
                val activity = GalvavikApplication.getApplication()
                    .topActivity
                RallaLiaEndActivity.Launcher.start(
                    activity,
                    it.retryCount,
                    baseUserInfo
                )
                val activityCompat =
                    activity as? FragmentActivity
                // Only a FragmentActivity gets the enter transition; any other top activity, or
                // null, skips it.
                activityCompat?.overridePendingTransition(
                    AttrIds.matchEndEnter, 0
                )
            }
        }
    }
}
