/*
 * Drives the profile page's pull-to-refresh effects through the refresh layout's listener, where
 * only q and l do any work and the other overrides are empty. q halves the header offset into
 * fragment.scrollY, posts a background scale event and shifts swipeRefreshLayout by the distance
 * past maxScrollY. l sends a request whose response is dropped, resets the toolbar background and
 * asks the fragment to reload the profile.
 */
package com.galvavik.android.main.me

import android.annotation.SuppressLint
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentProfileBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.me.model.UpdateProfileMEAvatarBackgroundEvent
import com.galvavik.android.sys.net.ResponseDTO
import l3.c_2
import l3.d
import o3.f_2

/**
 * 资料页下拉刷新监听:下拉时按偏移缩放头像背景并平移列表,刷新时重新拉取资料。
 */
internal class RefreshProgressListener(
    private val binding: GalvavikFragmentProfileBinding,
    private val fragment: ProfileFragment,
) : f_2 {

    @SuppressLint("RestrictedApi")
    override fun b(
        refreshLayout: l3.f_2,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun a(header: d, headerHeight: Int, maxDragHeight: Int) {

    }

    override fun j(header: d, success: Boolean) {

    }

    override fun s(header: d, headerHeight: Int, maxDragHeight: Int) {

    }

    override fun q(
        header: d,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
        // The offset is halved: a 200 px offset gives scrollY 100.
        fragment.scrollY = offset / 2
        //缩放背景
        val scaleRate: Float =
            (1 + (fragment.scrollY - fragment.maxScrollY) / 800.0F)
        // The scale grows by 1/800 per pixel of scrollY beyond maxScrollY. With maxScrollY 0 and
        // scrollY 100, the scale is 1.125; below maxScrollY it drops under 1.
        UpdateProfileMEAvatarBackgroundEvent(scaleRate.toFloat()).post()
        // The layout moves by the same scrollY minus maxScrollY (100 px in that example), so the
        // shift and the background scale stay in step.
        binding.swipeRefreshLayout.translationY =
            (fragment.scrollY - fragment.maxScrollY).toFloat()
    }

    override fun f(
        footer: c_2,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
    }

    override fun d(refreshLayout: l3.f_2) {
    }

    override fun l(refreshLayout: l3.f_2) {
        // The response goes to ignoreResult, which does nothing, so only sending the request
        // matters here.
        UserApiService.ignoreResult {
            ignoreResult(it)
        }
        binding.idFixedToolbar.setBackgroundResource(StringIds.toolbarBackground)
        // The profile reload is handed to the fragment after the toolbar background has been
        // reset.
        fragment.invokeRefreshProfile()
    }

    override fun g(footer: c_2, footerHeight: Int, maxDragHeight: Int) {

    }

    override fun h(
        footer: c_2,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
    }

    override fun i(footer: c_2, success: Boolean) {

    }

    private fun ignoreResult(it: ResponseDTO<*>) {}
}
