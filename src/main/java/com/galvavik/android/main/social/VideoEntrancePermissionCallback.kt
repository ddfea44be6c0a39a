package com.galvavik.android.main.social

import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.PermissionService
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.match.RallaLiaActivity

/**
 * The home page's video match entry for users who are not male: once audio, camera and phone
 * state are granted, video matching opens from the home entry (source 1028). Nothing happens on a
 * denial.
 */
internal class VideoEntrancePermissionCallback(
    private val fragment: MainHomeFragment,
) : PermissionService.PermissionCallback() {

    override fun onPermissionResult(
        weakActivity: FragmentActivity?,
        isGrantedSuccess: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        if (!isGrantedSuccess) return
        RallaLiaActivity.start(fragment.activity, MatchingStatus.PREPARE, source = 1028)
    }
}
