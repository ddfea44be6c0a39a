package com.galvavik.android.room.ui.fragment

import app.lantaren.list.RoomListAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildCharmViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildFamilyViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildLoveViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRichViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRoomViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildSendGiftViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollViewBinding
import kotlinx.coroutines.s0_2

class MainLantaRenListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {


    /**
     * All animators and animator sets start as null, and each stays null until one is assigned, so
     * code reading them must null-check first.
     */
    private var animatorA: ObjectAnimator? = null
    private var animatorB: ObjectAnimator? = null
    private var animatorC: ObjectAnimator? = null
    private var animatorD: ObjectAnimator? = null
    private var animatorE: ObjectAnimator? = null
    private var animatorF: ObjectAnimator? = null

    private var animatorG: ObjectAnimator? = null
    private var animatorH: ObjectAnimator? = null
    private var animatorI: ObjectAnimator? = null
    private var animatorJ: ObjectAnimator? = null
    private var animatorK: ObjectAnimator? = null
    private var animatorL: ObjectAnimator? = null
    private var animatorM: ObjectAnimator? = null
    private var animatorN: ObjectAnimator? = null
    private var animatorO: ObjectAnimator? = null
    private var animatorP: ObjectAnimator? = null
    private var animatorQ: ObjectAnimator? = null
    private var animatorR: ObjectAnimator? = null
    private var animatorS: ObjectAnimator? = null
    private var animatorT: ObjectAnimator? = null
    private var animatorU: ObjectAnimator? = null
    private var animatorV: ObjectAnimator? = null
    private var animatorW: ObjectAnimator? = null
    private var animatorX: ObjectAnimator? = null

    private var animatorSetY: AnimatorSet? = null
    private var animatorSetZ: AnimatorSet? = null
    private var animatorSetA0: AnimatorSet? = null
    private var animatorSetB0: AnimatorSet? = null
    private var animatorSetC0: AnimatorSet? = null
    private var animatorSetD0: AnimatorSet? = null

    private var roomListAdapter: RoomListAdapter? = null

    /**
     * Zero-based position, starting at the first entry.
     */
    private var scrollIndex = 0

    /**
     * Each stays null until a handle is stored in it.
     */
    private var scrollJob: s0_2? = null
    private var refreshJob: s0_2? = null

    /**
     * The top scroll view and its child bindings are nullable, so every use must allow for a view
     * that has not been bound.
     */
    private var topScrollBinding: GalvavikRoomListTopScrollViewBinding? = null
    private var sendGiftBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    private var charmBinding: GalvavikRoomListTopScrollChildCharmViewBinding? = null
    private var richBinding: GalvavikRoomListTopScrollChildRichViewBinding? = null
    private var roomBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var loveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    private var familyBinding: GalvavikRoomListTopScrollChildFamilyViewBinding? = null

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, where views
     * and view animators must be touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var scrollAnimatorO: ObjectAnimator? = null
    private var scrollAnimatorP: ObjectAnimator? = null
    private var scrollAnimatorQ: ObjectAnimator? = null
    private var scrollAnimatorR: ObjectAnimator? = null
    private var scrollAnimatorS: ObjectAnimator? = null
    private var scrollAnimatorT: ObjectAnimator? = null
    private var scrollAnimatorU: ObjectAnimator? = null
    private var scrollAnimatorV: ObjectAnimator? = null
    private var scrollAnimatorW: ObjectAnimator? = null
    private var scrollAnimatorX: ObjectAnimator? = null
    private var scrollAnimatorY: ObjectAnimator? = null
    private var scrollAnimatorZ: ObjectAnimator? = null

    /**
     * Pages are counted from 1, while scrollIndex counts from 0; keep the two bases apart when
     * converting between them.
     */
    private var currentPage = 1

}
