/*
 * Implements f_2 for the Me screen's binding and fragment; only the overrides j and i have bodies,
 * and the rest are empty. The body of j requests user info with an empty callback, resets the
 * fixed toolbar's background, and asks the fragment to refresh the profile and balance. The body
 * of i turns the header offset into a scale for the avatar background and a vertical shift of
 * swipeRefreshLayout. It writes scrollOffsetX on the fragment and reads the fragment's
 * scrollOffsetY.
 */
package com.galvavik.android.main.me

import android.annotation.SuppressLint
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.galvavik.android.databinding.GalvavikFragmentMainMeBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.me.model.UpdateProfileMEAvatarBackgroundEvent
import j7.c
import j7.d_2
import l7.f_2

internal class MainMeRefreshListener(
    private val binding: GalvavikFragmentMainMeBinding,
    private val fragment: MainMeFragment
) : f_2 {

    override fun b(refreshLayout: c, fraction: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun e(
        refreshLayout: j7.f_2,
        oldState: RefreshState,
        newState: RefreshState
    ) {

    }

    override fun g(refreshLayout: c, isDragging: Boolean) {

    }

    override fun h(header: d_2, isDragging: Boolean) {

    }

    override fun j(refreshLayout: j7.f_2) {
        // The empty lambda means the fetched info is not used here.
        UserApiService.fetchUserInfo { }
        binding.idFixedToolbar.setBackgroundResource(2131101211)
        fragment.callRefreshProfile()
        fragment.callRefreshBalance()
    }

    override fun m(
        header: c,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {

    }

    override fun i(
        header: d_2,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
        // Integer halving of the offset. For example, offset 400 gives scrollOffsetX 200; with
        // scrollOffsetY 0, diff is 200, scale is 1.25, and the layout moves down 200 px.
        fragment.scrollOffsetX = offset / 2
        val diff = fragment.scrollOffsetX - fragment.scrollOffsetY
        // Dividing the Int diff by 800f gives a fractional scale; a negative diff shrinks the view
        // below 1.
        val scale = 1f + diff / 800f
        fragment.fragmentWrapper?.avatarBackgroundView()?.apply {
            scaleX = scale
            scaleY = scale
        }
        // The same scale is also posted as an event, so views outside this binding can follow it.
        UpdateProfileMEAvatarBackgroundEvent(scale).post()
        binding.swipeRefreshLayout.translationY = diff.toFloat()
    }

    override fun n(
        footer: c,
        isDragging: Int,
        percent: Int
    ) {

    }

    override fun p(
        header: d_2,
        isDragging: Int,
        headerHeight: Int
    ) {

    }

    override fun q(
        header: d_2,
        isDragging: Int,
        headerHeight: Int
    ) {

    }

    override fun s(refreshLayout: j7.f_2) {

    }
}
