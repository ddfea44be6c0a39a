package com.galvavik.android.room.ui.fragment

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildCharmViewBinding

class MainLantaRenListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {
    /**
     * While this is null, every safe-call in updateTopRanks skips its view, so a rank update
     * arriving then is silently dropped.
     */
    private var charmBinding: GalvavikRoomListTopScrollChildCharmViewBinding? = null
    private var topScrollChildAnimator: ObjectAnimator? = null
    private var topScrollAnimator: ObjectAnimator? = null

    // Fills the top-three rank head icons and frames; the ring shows unless a visible rank has a dress-up frame.
    private fun updateTopRanks(topRank: TopRank) {
        // A null or empty list returns before any view is touched, so the slots keep whatever they
        // last showed.
        if (topRank.tops.isNullOrEmpty()) {
            return
        }
        // Only sizes 1, 2 and 3 are handled. Any other size, including more than three, updates
        // nothing because there is no else branch.
        when (topRank.tops.size) {
            3 -> {
                charmBinding?.firstHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[0].user?.avatar
                    )
                }

                // The frame is sized from the avatar icon before any frame image loads into it.
                charmBinding?.firstHeadFrame?.setupSizeWithAvatar(charmBinding?.firstHeadIcon)

                // The ring is the fallback: it shows when the rank is hidden or the first dress-up
                // entry has no fid or an empty one. A hidden rank skips the frame even when a fid
                // exists, and this branch does not clear a frame image loaded earlier.
                if (topRank.tops[0].rankInfo.isHidden() || topRank.tops[0].user?.avatarDressUp?.get(0)?.fid == null || TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
                    charmBinding?.firstHeadRing?.visibility = View.VISIBLE
                } else {
                    PictureLoader.loadImage(
                       topRank.tops[0].user?.avatarDressUp?.get(0)?.fid,
                        charmBinding?.firstHeadFrame
                    )
                    // INVISIBLE rather than GONE keeps the ring's layout space, so the row does
                    // not shift when a frame replaces it.
                    charmBinding?.firstHeadRing?.visibility = View.INVISIBLE
                }

                charmBinding?.secondHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[1].user?.avatar
                    )
                }
                charmBinding?.secondHeadFrame?.setupSizeWithAvatar(charmBinding?.secondHeadIcon)
                if (topRank.tops[1].rankInfo.isHidden() || topRank.tops[1].user?.avatarDressUp?.get(0)?.fid == null || TextUtils.isEmpty(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid)) {
                    charmBinding?.secondHeadRing?.visibility = View.VISIBLE
                } else {
                    PictureLoader.loadImage(
                        topRank.tops[1].user?.avatarDressUp?.get(0)?.fid,
                        charmBinding?.secondHeadFrame
                    )
                    charmBinding?.secondHeadRing?.visibility = View.INVISIBLE
                }

                charmBinding?.thirdHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[2].user?.avatar
                    )
                }
                charmBinding?.thirdHeadFrame?.setupSizeWithAvatar(charmBinding?.thirdHeadIcon)
                if (topRank.tops[2].rankInfo.isHidden() || topRank.tops[2].user?.avatarDressUp?.get(0)?.fid == null || TextUtils.isEmpty(topRank.tops[2].user?.avatarDressUp?.get(0)?.fid)) {
                    charmBinding?.thirdHeadRing?.visibility = View.VISIBLE
                } else {
                    PictureLoader.loadImage(
                        topRank.tops[2].user?.avatarDressUp?.get(0)?.fid,
                        charmBinding?.thirdHeadFrame
                    )
                    charmBinding?.thirdHeadRing?.visibility = View.INVISIBLE
                }
            }

            // The third slot is not touched here and keeps its previous avatar, frame and ring
            // state.
            2 -> {
                charmBinding?.firstHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[0].user?.avatar
                    )
                }

                charmBinding?.firstHeadFrame?.setupSizeWithAvatar(charmBinding?.firstHeadIcon)

                if (topRank.tops[0].rankInfo.isHidden() || topRank.tops[0].user?.avatarDressUp?.get(0)?.fid == null || TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
                    charmBinding?.firstHeadRing?.visibility = View.VISIBLE
                } else {
                    PictureLoader.loadImage(
                        topRank.tops[0].user?.avatarDressUp?.get(0)?.fid,
                        charmBinding?.firstHeadFrame
                    )
                    charmBinding?.firstHeadRing?.visibility = View.INVISIBLE
                }

                charmBinding?.secondHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[1].user?.avatar
                    )
                }
                charmBinding?.secondHeadFrame?.setupSizeWithAvatar(charmBinding?.secondHeadIcon)
                if (topRank.tops[1].rankInfo.isHidden() || topRank.tops[1].user?.avatarDressUp?.get(0)?.fid == null || TextUtils.isEmpty(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid)) {
                    charmBinding?.secondHeadRing?.visibility = View.VISIBLE
                } else {
                    PictureLoader.loadImage(
                        topRank.tops[1].user?.avatarDressUp?.get(0)?.fid,
                        charmBinding?.secondHeadFrame
                    )
                    charmBinding?.secondHeadRing?.visibility = View.INVISIBLE
                }
            }

            // The second and third slots keep their previous state.
            1 -> {
                charmBinding?.firstHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[0].user?.avatar
                    )
                }
                charmBinding?.firstHeadFrame?.setupSizeWithAvatar(charmBinding?.firstHeadIcon)
                if (topRank.tops[0].rankInfo.isHidden() || topRank.tops[0].user?.avatarDressUp?.get(0)?.fid == null || TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
                    charmBinding?.firstHeadRing?.visibility = View.VISIBLE
                } else {
                    PictureLoader.loadImage(
                        topRank.tops[0].user?.avatarDressUp?.get(0)?.fid,
                        charmBinding?.firstHeadFrame
                    )
                    charmBinding?.firstHeadRing?.visibility = View.INVISIBLE
                }
            }
        }
    }

}
