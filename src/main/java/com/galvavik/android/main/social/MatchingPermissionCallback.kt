/*
 * Handles the permission result before voice matching. On success it checks the cached voice-match
 * config for a ban reason, and otherwise opens MatchingActivity in voice mode. A denied permission
 * does nothing.
 */
package com.galvavik.android.main.social

import androidx.fragment.app.FragmentActivity

import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.PermissionUtil
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.sys.mkv.GalvavikBizMkv

internal class MatchingPermissionCallback(
    private val fragment: MainSocialListFragment,
) : PermissionUtil.Callback() {

    override fun onResult(activity: FragmentActivity, success: Boolean) {
        if (success) {
            // A missing config or banReason counts as 0, so only a nonzero reason shows the denial
            // toast and blocks matching.
            if ((GalvavikBizMkv.voiceMatchConfig()?.banReason ?: 0) != 0) {
                ToastUtil.showMessageRes(R.string.app_matching_denied)
                return
            }
            ActivityLauncher.startActivity(fragment.activity, MatchingActivity::class.java) {
                putExtra("type", "voice")
            }
        }
    }
}
