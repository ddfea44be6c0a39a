package com.galvavik.android.room.ui.fragment

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRichViewBinding
import com.galvavik.android.room.bean.TopRank

class MainLantaRenListFragment :
    BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>()
{

    /**
     * While this is null, every call in refreshTopRanks is a no-op through the safe calls.
     */
    private var richBinding: GalvavikRoomListTopScrollChildRichViewBinding? = null
    private var ringAnimator: ObjectAnimator? = null
    private var secondAnimator: ObjectAnimator? = null

    companion object
    {
        // Exposes the private ringAnimator to static callers. It returns null until the animator
        // has been assigned.
        @JvmStatic
        fun getRingAnimator(fragment: MainLantaRenListFragment): ObjectAnimator?
        {
            return fragment.ringAnimator
        }
    }

    // Refreshes the avatars, head frames and rings of the top-ranked users in the
    // rich header, depending on how many top ranks are present.
    private fun refreshTopRanks(topRank: TopRank)
    {
        val list = topRank.tops
        // A null or empty list returns early, so the header keeps its previous avatars rather than
        // being cleared.
        if (list.isNullOrEmpty()) return

        // Only lists of one to three entries are drawn. Four or more fall through to the empty
        // else branch, so nothing is refreshed. Slots beyond the list size are left untouched and
        // keep whatever they showed before.
        when (list.size)
        {
            3 ->
            {
                // 第一名（1）
                richBinding?.firstHeadIcon?.loadAvatar(list[0].user?.avatar)
                // The frame is sized to the avatar before any animation plays into it, so the
                // animation fills the avatar's bounds.
                richBinding?.firstHeadFrame?.setupSizeWithAvatar(richBinding?.firstHeadIcon)
                // A hidden rank never gets its dress-up frame, even when a frame id is present. In
                // that case the plain ring is shown instead.
                if (!list[0].rankInfo.isHidden &&
                    list[0].user?.avatarDressUp?.get(0)?.fid != null &&
                    !TextUtils.isEmpty(list[0].user?.avatarDressUp?.get(0)?.fid)
                )
                {
                    PictureLoader.playPag(list[0].user?.avatarDressUp?.get(0)?.fid,
                        richBinding?.firstHeadFrame)
                    // INVISIBLE rather than GONE keeps the ring's space in the layout, so the
                    // avatar does not shift when a frame replaces it.
                    richBinding?.firstHeadRing?.visibility = View.INVISIBLE
                } else
                    richBinding?.firstHeadRing?.visibility = View.VISIBLE


                // 第二名（2）
                richBinding?.secondHeadIcon?.loadAvatar(list[1].user?.avatar)
                richBinding?.secondHeadFrame?.setupSizeWithAvatar(richBinding?.secondHeadIcon)
                if (!list[1].rankInfo.isHidden &&
                    list[1].user?.avatarDressUp?.get(0)?.fid != null &&
                    !TextUtils.isEmpty(list[1].user?.avatarDressUp?.get(0)?.fid)
                )
                {
                    PictureLoader.playPag(list[1].user?.avatarDressUp?.get(0)?.fid,
                        richBinding?.secondHeadFrame)
                    richBinding?.secondHeadRing?.visibility = View.INVISIBLE
                } else
                    richBinding?.secondHeadRing?.visibility = View.VISIBLE


                // 第三名（3）
                richBinding?.thirdHeadIcon?.loadAvatar(list[2].user?.avatar)
                richBinding?.thirdHeadFrame?.setupSizeWithAvatar(richBinding?.thirdHeadIcon)
                if (!list[2].rankInfo.isHidden &&
                    list[2].user?.avatarDressUp?.get(0)?.fid != null &&
                    !TextUtils.isEmpty(list[2].user?.avatarDressUp?.get(0)?.fid)
                )
                {
                    PictureLoader.playPag(list[2].user?.avatarDressUp?.get(0)?.fid,
                        richBinding?.thirdHeadFrame)
                    richBinding?.thirdHeadRing?.visibility = View.INVISIBLE
                } else
                    richBinding?.thirdHeadRing?.visibility = View.VISIBLE
            }

            // With two entries, the third slot's avatar, frame and ring are not reset.
            2 ->
            {
                // 第一名（1）
                richBinding?.firstHeadIcon?.loadAvatar(list[0].user?.avatar)
                richBinding?.firstHeadFrame?.setupSizeWithAvatar(richBinding?.firstHeadIcon)
                if (!list[0].rankInfo.isHidden &&
                    list[0].user?.avatarDressUp?.get(0)?.fid != null &&
                    !TextUtils.isEmpty(list[0].user?.avatarDressUp?.get(0)?.fid)
                )
                {
                    PictureLoader.playPag(list[0].user?.avatarDressUp?.get(0)?.fid,
                        richBinding?.firstHeadFrame)
                    richBinding?.firstHeadRing?.visibility = View.INVISIBLE
                } else
                    richBinding?.firstHeadRing?.visibility = View.VISIBLE


                // 第二名（2）
                richBinding?.secondHeadIcon?.loadAvatar(list[1].user?.avatar)
                richBinding?.secondHeadFrame?.setupSizeWithAvatar(richBinding?.secondHeadIcon)
                if (!list[1].rankInfo.isHidden &&
                    list[1].user?.avatarDressUp?.get(0)?.fid != null &&
                    !TextUtils.isEmpty(list[1].user?.avatarDressUp?.get(0)?.fid)
                )
                {
                    PictureLoader.playPag(list[1].user?.avatarDressUp?.get(0)?.fid,
                        richBinding?.secondHeadFrame)
                    richBinding?.secondHeadRing?.visibility = View.INVISIBLE
                } else
                    richBinding?.secondHeadRing?.visibility = View.VISIBLE
            }

            1 ->
            {
                // 第一名（1）
                richBinding?.firstHeadIcon?.loadAvatar(list[0].user?.avatar)
                richBinding?.firstHeadFrame?.setupSizeWithAvatar(richBinding?.firstHeadIcon)
                if (!list[0].rankInfo.isHidden &&
                    list[0].user?.avatarDressUp?.get(0)?.fid != null &&
                    !TextUtils.isEmpty(list[0].user?.avatarDressUp?.get(0)?.fid)
                )
                {
                    PictureLoader.playPag(list[0].user?.avatarDressUp?.get(0)?.fid, richBinding?.firstHeadFrame)
                    richBinding?.firstHeadRing?.visibility = View.INVISIBLE
                } else
                    richBinding?.firstHeadRing?.visibility = View.VISIBLE
            }

            else ->
            {
            }
        }
    }
}
