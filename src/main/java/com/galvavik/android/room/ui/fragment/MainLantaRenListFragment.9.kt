package com.galvavik.android.room.ui.fragment

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildSendGiftViewBinding
import com.galvavik.android.room.bean.TopRank

class MainLantaRenListFragment() : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {

    /**
     * Every access goes through ?., so while this binding is null each update step is skipped
     * without error.
     */
    private var sendGiftChildBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    private var topRankAnimator : ObjectAnimator?=null
    private var topRankAltAnimator : ObjectAnimator?=null

    // Refreshes the head icons, head frames and rings of the top-ranked users according to how many there are.
    private fun updateTopRankHeads(topRank: TopRank) {
        // A null or empty list returns before any view is touched, so the heads from the previous
        // update stay on screen.
        if (topRank.tops.isNullOrEmpty()) {
            return
        }
        // Only sizes 1, 2 and 3 have a branch; a longer list matches none and no head is updated.
        // Slots past the list size keep whatever they showed before, so with one entry the second
        // and third heads are not cleared.
        when (topRank.tops.size) {
            1 -> {
                // Each slot repeats the same order: avatar, then frame size, then ring or frame.
                // Index 0 maps to the first views, 1 to the second, 2 to the third.
                sendGiftChildBinding?.firstHeadIcon?.run {
                    loadAvatar(topRank.tops[0].user?.avatar)
                }
                // The frame is sized from the avatar view before any frame image is loaded into
                // it.
                sendGiftChildBinding?.firstHeadFrame?.setupSizeWithAvatar(sendGiftChildBinding?.firstHeadIcon)
                // A hidden rank always shows the plain ring and never loads a frame, even when the
                // user has a dress-up.
                if (topRank.tops[0].rankInfo.isHidden) {
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.VISIBLE
                } else if (null != topRank.tops[0].user?.avatarDressUp?.get(0)?.fid && !TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
                    PictureLoader.loadFrame(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid, sendGiftChildBinding?.firstHeadFrame)
                    // INVISIBLE rather than GONE keeps the ring's space in the layout while the
                    // frame covers the avatar.
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.INVISIBLE
                } else {
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.VISIBLE
                }
            }
            2 -> {
                sendGiftChildBinding?.firstHeadIcon?.run {
                    loadAvatar(topRank.tops[0].user?.avatar)
                }
                sendGiftChildBinding?.firstHeadFrame?.setupSizeWithAvatar(sendGiftChildBinding?.firstHeadIcon)
                if (topRank.tops[0].rankInfo.isHidden) {
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.VISIBLE
                } else if (null != topRank.tops[0].user?.avatarDressUp?.get(0)?.fid && !TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
                    PictureLoader.loadFrame(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid, sendGiftChildBinding?.firstHeadFrame)
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.INVISIBLE
                } else {
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.VISIBLE
                }
                sendGiftChildBinding?.secondHeadIcon?.run {
                    loadAvatar(topRank.tops[1].user?.avatar)
                }
                sendGiftChildBinding?.secondHeadFrame?.setupSizeWithAvatar(sendGiftChildBinding?.secondHeadIcon)
                if (topRank.tops[1].rankInfo.isHidden) {
                    sendGiftChildBinding?.secondHeadRing?.visibility = View.VISIBLE
                } else if (null != topRank.tops[1].user?.avatarDressUp?.get(0)?.fid && !TextUtils.isEmpty(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid)) {
                    PictureLoader.loadFrame(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid, sendGiftChildBinding?.secondHeadFrame)
                    sendGiftChildBinding?.secondHeadRing?.visibility = View.INVISIBLE
                } else {
                    sendGiftChildBinding?.secondHeadRing?.visibility = View.VISIBLE
                }
            }
            3 -> {
                sendGiftChildBinding?.firstHeadIcon?.run {
                    loadAvatar(topRank.tops[0].user?.avatar)
                }
                sendGiftChildBinding?.firstHeadFrame?.setupSizeWithAvatar(sendGiftChildBinding?.firstHeadIcon)
                if (topRank.tops[0].rankInfo.isHidden) {
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.VISIBLE
                } else if (null != topRank.tops[0].user?.avatarDressUp?.get(0)?.fid && !TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
                    PictureLoader.loadFrame(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid, sendGiftChildBinding?.firstHeadFrame)
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.INVISIBLE
                } else {
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.VISIBLE
                }

                sendGiftChildBinding?.secondHeadIcon?.run {
                    loadAvatar(topRank.tops[1].user?.avatar)
                }
                sendGiftChildBinding?.secondHeadFrame?.setupSizeWithAvatar(sendGiftChildBinding?.secondHeadIcon)
                if (topRank.tops[1].rankInfo.isHidden) {
                    sendGiftChildBinding?.secondHeadRing?.visibility = View.VISIBLE
                } else if (null != topRank.tops[1].user?.avatarDressUp?.get(0)?.fid && !TextUtils.isEmpty(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid)) {
                    PictureLoader.loadFrame(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid, sendGiftChildBinding?.secondHeadFrame)
                    sendGiftChildBinding?.secondHeadRing?.visibility = View.INVISIBLE
                } else {
                    sendGiftChildBinding?.secondHeadRing?.visibility = View.VISIBLE
                }

                sendGiftChildBinding?.thirdHeadIcon?.run {
                    loadAvatar(topRank.tops[2].user?.avatar)
                }
                sendGiftChildBinding?.thirdHeadFrame?.setupSizeWithAvatar(sendGiftChildBinding?.thirdHeadIcon)
                if (topRank.tops[2].rankInfo.isHidden) {
                    sendGiftChildBinding?.thirdHeadRing?.visibility = View.VISIBLE
                } else if (null != topRank.tops[2].user?.avatarDressUp?.get(0)?.fid && !TextUtils.isEmpty(topRank.tops[2].user?.avatarDressUp?.get(0)?.fid)) {
                    PictureLoader.loadFrame(topRank.tops[2].user?.avatarDressUp?.get(0)?.fid, sendGiftChildBinding?.thirdHeadFrame)
                    sendGiftChildBinding?.thirdHeadRing?.visibility = View.INVISIBLE
                } else {
                    sendGiftChildBinding?.thirdHeadRing?.visibility = View.VISIBLE
                }

            }
        }
    }


}
