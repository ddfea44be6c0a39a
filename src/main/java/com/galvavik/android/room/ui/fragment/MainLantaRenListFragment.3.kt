package com.galvavik.android.room.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.base.sys.utils.resourceString
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildCharmViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildFamilyViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildLoveViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRichViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRoomViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildSendGiftViewBinding
import com.galvavik.android.rank.RankActivity
import kotlinx.coroutines.Job
import unnamed.Source.SourceFrom

class MainLantaRenListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {
    private var topScrollAnimator1: ObjectAnimator? = null
    private var topScrollAnimator2: ObjectAnimator? = null
    private var topScrollAnimator3: ObjectAnimator? = null
    private var topScrollAnimator4: ObjectAnimator? = null
    private var topScrollAnimator5: ObjectAnimator? = null
    private var topScrollAnimator6: ObjectAnimator? = null
    private var topScrollAnimator7: ObjectAnimator? = null
    private var topScrollAnimator8: ObjectAnimator? = null
    private var topScrollAnimatorSet1: AnimatorSet? = null
    private var topScrollAnimatorSet2: AnimatorSet? = null
    private var topScrollAnimatorSet3: AnimatorSet? = null
    private var topScrollAnimatorSet4: AnimatorSet? = null
    private var topScrollAnimatorSet5: AnimatorSet? = null
    private var topScrollAnimatorSet6: AnimatorSet? = null
    private var currentPage: Int = 0
    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    private var sendGiftChildBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    private var charmBinding: GalvavikRoomListTopScrollChildCharmViewBinding? = null
    private var richBinding: GalvavikRoomListTopScrollChildRichViewBinding? = null
    private var roomChildBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var loveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    private var familyBinding: GalvavikRoomListTopScrollChildFamilyViewBinding? = null
    private var topScrollAnimator9: ObjectAnimator? = null
    private var scrollAnimator: ObjectAnimator? = null
    private var topScrollAnimator10: ObjectAnimator? = null
    private var topScrollAnimator11: ObjectAnimator? = null
    private var topScrollAnimator12: ObjectAnimator? = null
    private var topScrollAnimator13: ObjectAnimator? = null
    private var topScrollAnimator14: ObjectAnimator? = null
    private var topScrollAnimator15: ObjectAnimator? = null

    /**
     * Stops the six sets but keeps the references, so they can be started again later. A set that
     * was never created is skipped by the safe call.
     */
    private fun cancelAnimators() {
        topScrollAnimatorSet1?.cancel()
        topScrollAnimatorSet2?.cancel()
        topScrollAnimatorSet3?.cancel()
        topScrollAnimatorSet4?.cancel()
        topScrollAnimatorSet5?.cancel()
        topScrollAnimatorSet6?.cancel()
    }

    /**
     * Full teardown: unlike cancelAnimators it also drops the six sets and resets paging and
     * coroutine state, so any later setup must build the sets again before starting them.
     */
    private fun releaseAnimators() {
        topScrollAnimatorSet1?.cancel()
        topScrollAnimatorSet2?.cancel()
        topScrollAnimatorSet3?.cancel()
        topScrollAnimatorSet4?.cancel()
        topScrollAnimatorSet5?.cancel()
        topScrollAnimatorSet6?.cancel()
        topScrollAnimatorSet1 = null
        topScrollAnimatorSet2 = null
        topScrollAnimatorSet3 = null
        topScrollAnimatorSet4 = null
        topScrollAnimatorSet5 = null
        topScrollAnimatorSet6 = null
        // Paging starts again from page 0 after a release.
        currentPage = 0
        // Each job is cancelled before its field is nulled, so a load or refresh still running
        // stops instead of finishing after release.
        loadJob?.cancel()
        loadJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    private fun getResourceText(): String {
        return resourceString(ResourceIds3.resourceText)
    }

    /**
     * Always 1, whatever the fragment state.
     */
    private fun getDefaultTabIndex(): Int {
        return 1
    }

    private fun getSourceFrom(): SourceFrom {
        return SourceFrom.SourceFromPartyRecommendPage
    }

    // Each top scroll item opens the rank screen at its own tab.
    private fun bindClickListeners() {
        // Any child binding still null at this point gets no listener, so this must run after
        // those child views are inflated.
        sendGiftChildBinding?.root?.setOnClickFunction { openSendGiftRank(it) }
        charmBinding?.root?.setOnClickFunction { openCharmRank(it) }
        richBinding?.root?.setOnClickFunction { openRichRank(it) }
        roomChildBinding?.root?.setOnClickFunction { openTalriLix(it) }
        loveBinding?.root?.setOnClickFunction { openLoveRank(it) }
        familyBinding?.root?.setOnClickFunction { openFamilyRank(it) }
    }

    /**
     * Tab indices run 0 to 5 in the same order the items are bound above. All six handlers pass
     * the same 1038 as the third argument.
     */
    private fun openSendGiftRank(view: View) {
        // Once the fragment is detached, activity is null and the click does nothing.
        activity?.let { fragmentActivity ->
            RankActivity.start(fragmentActivity, 0, 1038)
        }
    }

    private fun openCharmRank(view: View) {
        activity?.let { fragmentActivity ->
            RankActivity.start(fragmentActivity, 1, 1038)
        }
    }

    private fun openRichRank(view: View) {
        activity?.let { fragmentActivity ->
            RankActivity.start(fragmentActivity, 2, 1038)
        }
    }

    private fun openTalriLix(view: View) {
        activity?.let { fragmentActivity ->
            RankActivity.start(fragmentActivity, 3, 1038)
        }
    }

    private fun openLoveRank(view: View) {
        activity?.let { fragmentActivity ->
            RankActivity.start(fragmentActivity, 4, 1038)
        }
    }

    private fun openFamilyRank(view: View) {
        activity?.let { fragmentActivity ->
            RankActivity.start(fragmentActivity, 5, 1038)
        }
    }
}
