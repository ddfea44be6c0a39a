package com.galvavik.android.room.ui.fragment

import android.animation.ObjectAnimator
import com.base.image.loader.PictureLoader
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildFamilyViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildLoveViewBinding
import com.galvavik.android.room.bean.TopRank

class MainLantaRenListFragment :
    BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {
    private var scrollAnimator: ObjectAnimator? = null
    private var topRankShowAnimator: ObjectAnimator? = null
    private var topRankHideAnimator: ObjectAnimator? = null
    private var topRankAlphaAnimator: ObjectAnimator? = null
    private var loveScrollAnimator: ObjectAnimator? = null
    private var familyScrollAnimator: ObjectAnimator? = null

    /**
     * Both bindings are nullable and every use below goes through ?., so binding before they are
     * set loads no avatars.
     */
    private var loveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    private var familyBinding: GalvavikRoomListTopScrollChildFamilyViewBinding? = null

    // Loads the covers of up to three top families; other counts are ignored.
    private fun bindFamilyTops(topRank: TopRank) {
        // A null or empty list skips all loading. A list of four or more matches no branch, so
        // even the first three covers stay unloaded.
        topRank.tops?.takeIf { it.isNotEmpty() }?.let { tops ->
            when (tops.size) {
                // Cover slot i always takes tops[i]. Slots past the list size are not touched, so
                // they keep whatever they showed before.
                3 -> {
                    // A family or image may be null; the null is passed to the loader unchanged.
                    PictureLoader.loadImage(
                        tops[0].family?.image,
                        familyBinding?.firstFamilyCover,
                    )
                    PictureLoader.loadImage(
                        tops[1].family?.image,
                        familyBinding?.secondFamilyCover,
                    )
                    PictureLoader.loadImage(
                        tops[2].family?.image,
                        familyBinding?.thirdFamilyCover,
                    )
                }

                2 -> {
                    PictureLoader.loadImage(
                        tops[0].family?.image,
                        familyBinding?.firstFamilyCover,
                    )
                    PictureLoader.loadImage(
                        tops[1].family?.image,
                        familyBinding?.secondFamilyCover,
                    )
                }


                1 -> {
                    PictureLoader.loadImage(
                        tops[0].family?.image,
                        familyBinding?.firstFamilyCover,
                    )
                }


                else -> {
                }
            }
        }
    }

    // Loads the avatars and ring images of up to three top couples; other counts are ignored.
    private fun bindCpTops(topRank: TopRank) {
        // A null or empty list skips all loading. A list of four or more couples matches no
        // branch, so no avatars or rings are set.
        topRank.cpTops?.takeIf { it.isNotEmpty() }?.let { tops ->
            when (tops.size) {
                3 -> {
                    // Each head icon is nullable inside the binding, so a missing icon skips only
                    // its own avatar and the others still load.
                    loveBinding?.apply {
                        // The left user always goes to the left icon and the right user to the
                        // right, keeping each pair's order.
                        firstLeftHeadIcon?.also {
                            it.loadAvatar(tops[0].leftUser?.avatar)
                        }
                        firstRightHeadIcon?.also {
                            it.loadAvatar(tops[0].rightUser?.avatar)
                        }
                    }
                    // The ring load sits outside the apply block, so it still runs when
                    // loveBinding is null, with a null target.
                    PictureLoader.loadImage(
                        tops[0].cpRings?.img,
                        loveBinding?.firstRing
                    )
                    loveBinding?.apply {
                        secondLeftHeadIcon?.also {
                            it.loadAvatar(tops[1].leftUser?.avatar)
                        }
                        secondRightHeadIcon?.also {
                            it.loadAvatar(tops[1].rightUser?.avatar)
                        }
                    }
                    PictureLoader.loadImage(
                        tops[1].cpRings?.img,
                        loveBinding?.secondRing,
                    )
                    loveBinding?.apply {
                        thirdLeftHeadIcon?.also {
                            it.loadAvatar(tops[2].leftUser?.avatar)
                        }
                        thirdRightHeadIcon?.also {
                            it.loadAvatar(tops[2].rightUser?.avatar)
                        }
                    }
                    PictureLoader.loadImage(
                        tops[2].cpRings?.img,
                        loveBinding?.thirdRing,
                    )
                }

                2 -> {
                    loveBinding?.apply {
                        firstLeftHeadIcon?.also {
                            it.loadAvatar(tops[0].leftUser?.avatar)
                        }

                        firstRightHeadIcon?.also {
                            it.loadAvatar(tops[0].rightUser?.avatar)
                        }

                    }
                    PictureLoader.loadImage(
                        tops[0].cpRings?.img,
                        loveBinding?.firstRing,
                    )
                    loveBinding?.apply {
                        secondLeftHeadIcon?.also {
                            it.loadAvatar(tops[1].leftUser?.avatar)
                        }
                        secondRightHeadIcon?.also {
                            it.loadAvatar(tops[1].rightUser?.avatar)
                        }
                    }
                    PictureLoader.loadImage(
                        tops[1].cpRings?.img,
                        loveBinding?.secondRing,
                    )
                }

                1 -> {
                    loveBinding?.apply {
                        firstLeftHeadIcon?.also {
                            it.loadAvatar(tops[0].leftUser?.avatar)
                        }

                        firstRightHeadIcon?.also {
                            it.loadAvatar(tops[0].rightUser?.avatar)
                        }
                    }
                    PictureLoader.loadImage(
                        tops[0].cpRings?.img,
                        loveBinding?.firstRing,
                    )
                }

                else -> {
                }
            }
        }
    }
}
