package com.galvavik.android.room.ui.fragment

import android.animation.ObjectAnimator
import com.base.image.loader.PictureLoader
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRoomViewBinding
import com.galvavik.android.room.bean.TopRank

class MainLantaRenListFragment
    : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {
    private var roomChildBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var secondAnimator: ObjectAnimator? = null
    private var firstAnimator: ObjectAnimator? = null
    private var scrollAnimator: ObjectAnimator? = null



    // Loads the preview images of the top one to three rooms into the cover views.
    private fun loadTopRoomCovers(topRank: TopRank) {
        // A null or empty list returns before any load, so every cover keeps whatever image it
        // already shows.
        if (topRank.tops == null || topRank.tops!!.isEmpty()) return
        // List order maps to cover order, with index 0 going to the first cover, 1 to the second
        // and 2 to the third. Covers beyond the list size are left untouched.
        when (topRank.tops!!.size) {
            1 -> PictureLoader.loadImage(topRank.tops!![0].party?.previewImg, roomChildBinding?.firstRoomCover )
            2 -> {
                PictureLoader.loadImage(topRank.tops!![0].party?.previewImg, roomChildBinding?.firstRoomCover)
                PictureLoader.loadImage(topRank.tops!![1].party?.previewImg, roomChildBinding?.secondRoomCover )
            }
            3 -> {
                PictureLoader.loadImage(topRank.tops!![0].party?.previewImg, roomChildBinding?.firstRoomCover)
                PictureLoader.loadImage(topRank.tops!![1].party?.previewImg, roomChildBinding?.secondRoomCover)
                PictureLoader.loadImage(topRank.tops!![2].party?.previewImg, roomChildBinding?.thirdRoomCover )
            }
        }
    }
}
