package com.galvavik.android.main.social

import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.PermissionService

/**
 * The home page's voice match entry: once audio and phone state are granted, the voice matching
 * screen opens. Nothing happens on a denial.
 */
internal class VoiceEntrancePermissionCallback(
    private val fragment: MainHomeFragment,
) : PermissionService.PermissionCallback() {

    override fun onPermissionResult(
        weakActivity: FragmentActivity?,
        isGrantedSuccess: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        if (!isGrantedSuccess) return
        ActivityLauncher.startActivity(fragment.activity, MatchingActivity::class.java) {
            putExtra("type", "voice")
        }
    }
}
