/*
 * Shows a paged room list with pull-to-refresh and load-more, and puts a rank header above it
 * whose six cards change places on a timer. onViewBindingCreated wires the adapter and a refresh
 * listener; the listener sets currentPage and calls loadRooms. Each API response goes to
 * onRoomListRequestResult inside a coroutine, and handleRoomListResponse applies a response to the
 * header, the adapter and the empty view. bindTopRanks rebuilds the header for every response: it
 * stops the previous loop, inflates fresh views, routes each TopRank to one card by rankType,
 * installs the header and calls initFlipping. The flip loop is a chain of coroutines that share
 * scrollIndex, where each step starts one AnimatorSet and schedules the next step three seconds
 * later, so releaseAnimators has to run before any rebuild and when the view is destroyed.
 */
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
import android.view.LayoutInflater
import com.base.image.loader.ImageHelper
import com.base.sys.utils.DensityUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.room.bean.TopRank
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import app.settings.AppCommonSp
import libx.android.common.CommonLog
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import android.view.View
import com.base.sys.utils.resourceString
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.rank.RankActivity
import kotlinx.coroutines.Job
import unnamed.Source.SourceFrom
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.text.TextUtils
import com.base.image.loader.PictureLoader
import android.widget.FrameLayout
import com.base.widget.toast.ToastUtil
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bean.RoomListItemResponse
import com.galvavik.android.room.bean.RoomListResponse
import com.galvavik.android.sys.net.ResponseDTO
import android.os.Bundle
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.galvavik.android.sys.AppEventReporter
import cylatia.LantaRenApi

/**
 * Hosts the voice room list. Its list header is rebuilt from top-rank data each time bindTopRanks
 * runs. Hosts a top strip of six cards (sendGift, charm, rich, room, love, family) that take turns in
 * pairs. The animator fields stay null until set and are reused on every step.
 */
class MainLantaRenListFragment : BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {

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
     * Zero-based position, starting at the first entry. It is the step index of the top cards: the
     * delayed step writes scrollIndex % 6 back into it, so it stays within 0..5 between steps.
     */
    private var scrollIndex = 0

    private var scrollJob: Job? = null
    /**
     * Holds the coroutine of the flip-loop step that is currently waiting. Each step replaces it
     * with the coroutine that schedules the following step, so cancelling this one job halts the
     * whole chain.
     */
    private var refreshJob: Job? = null
    /**
     * The top scroll view and its child bindings are nullable, so every use must allow for a view
     * that has not been bound. topScrollBinding is replaced with a newly inflated view on every
     * bindTopRanks call. The old view is not reused.
     */
    private var topScrollBinding: GalvavikRoomListTopScrollViewBinding? = null
    private var sendGiftBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    /**
     * Second card in the flip order and tab 1 of the rank screen. bindTopRanks inflates it anew on
     * every call, and updateTopRanks fills it from a TopRank whose rankType is 1.
     */
    private var charmBinding: GalvavikRoomListTopScrollChildCharmViewBinding? = null
    /**
     * Third card, rank tab 2. refreshTopRanks fills it from a rankType 5 entry and passes head
     * frames to PictureLoader.playPag.
     */
    private var richBinding: GalvavikRoomListTopScrollChildRichViewBinding? = null
    private var roomBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    /**
     * Fifth card, rank tab 4. bindCpTops fills it from the cpTops of a rankType 4 entry, with two
     * avatars and one ring image per pair.
     */
    private var loveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    /**
     * Sixth and last card, rank tab 5. bindFamilyTops loads family covers into it from a rankType
     * 9 entry, and after this card the loop wraps back to the first one.
     */
    private var familyBinding: GalvavikRoomListTopScrollChildFamilyViewBinding? = null

    /**
     * Bound to the main looper. Adapter data changes are posted through it, so they run after the
     * current main-thread message has finished, not inside it.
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
     * Page number that loadRooms requests. A refresh sets it to 1 and each load-more adds 1 before
     * the request. handleRoomListResponse treats any value up to 1 as the first page and replaces
     * the adapter data instead of appending to it.
     */
    private var currentPage = 1

    /**
     * Created in onViewBindingCreated, and only when the fragment has an activity. Every later use
     * goes through ?., so with a null adapter the list updates do nothing.
     */
    private var adapter: RoomListAdapter? = null
    /**
     * First card of the flip and rank tab 0. It is the only card left at translationY 0 when a
     * header is built. updateTopRankHeads fills it from a rankType 7 entry.
     */
    private var sendGiftChildBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    /**
     * Fourth card, rank tab 3. loadTopRoomCovers loads up to three room preview images into it
     * from a rankType 3 entry.
     */
    private var roomChildBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    /**
     * Rebuilds the rank header from one response: fresh views, data for each card, the header swap
     * in the list and a new flip loop. It accepts any TopRank list, and an entry takes effect only
     * through its rankType.
     */
    private fun bindTopRanks(topRanks: List<TopRank>) {
        // Under-age users get no header. The return comes before releaseAnimators, so a header and
        // loop built by an earlier call stay as they were.
        if (GalvavikBizMkv.getUserIsUnderAge()) return
        // Without a context nothing can be inflated. Returning here also leaves any earlier header
        // untouched.
        if (context == null) return

        // Cancels the pending first step and the running step chain of the previous header.
        // Without this, two chains would run at once. Each step advances scrollIndex, so the cards
        // would then move two places in every three-second period.
        releaseAnimators()

        // Every call inflates a new header and six new cards. The card fillers below therefore
        // always write into views that hold their layout defaults, never into views left over from
        // the previous response.
        topScrollBinding = GalvavikRoomListTopScrollViewBinding.inflate(LayoutInflater.from(context))
        sendGiftChildBinding = GalvavikRoomListTopScrollChildSendGiftViewBinding.inflate(LayoutInflater.from(context))
        charmBinding = GalvavikRoomListTopScrollChildCharmViewBinding.inflate(LayoutInflater.from(context))
        richBinding = GalvavikRoomListTopScrollChildRichViewBinding.inflate(LayoutInflater.from(context))
        roomChildBinding = GalvavikRoomListTopScrollChildRoomViewBinding.inflate(LayoutInflater.from(context))
        loveBinding = GalvavikRoomListTopScrollChildLoveViewBinding.inflate(LayoutInflater.from(context))
        familyBinding = GalvavikRoomListTopScrollChildFamilyViewBinding.inflate(LayoutInflater.from(context))

        // Title images follow the app language; TW, English and unknown languages use the default set
        when (AppCommonSp.getCurrentSupportLanguage()) {
            Language.TURKISH -> {
                ImageHelper.setResource(topScrollBinding?.roomTitleView,  AppResourceIds.roomTitleTurkish)
                ImageHelper.setResource(topScrollBinding?.richTitleView,  AppResourceIds.richTitleTurkish)
                ImageHelper.setResource(topScrollBinding?.charmTitleView, AppResourceIds.charmTitleTurkish)
                ImageHelper.setResource(topScrollBinding?.loveTitleView, AppResourceIds.loveTitleTurkish)
                ImageHelper.setResource(topScrollBinding?.sendGiftTitleView, AppResourceIds.sendGiftTitleTurkish)
                ImageHelper.setResource(topScrollBinding?.familyTitleView, AppResourceIds.familyTitleTurkish)}
            Language.ARABIC -> {
                ImageHelper.setResource(topScrollBinding?.roomTitleView,  AppResourceIds.roomTitleArabic)
                ImageHelper.setResource(topScrollBinding?.richTitleView,  AppResourceIds.richTitleArabic)
                ImageHelper.setResource(topScrollBinding?.charmTitleView,  AppResourceIds.charmTitleArabic)
                ImageHelper.setResource(topScrollBinding?.loveTitleView, AppResourceIds.loveTitleArabic)
                ImageHelper.setResource(topScrollBinding?.sendGiftTitleView, AppResourceIds.sendGiftTitleArabic)
                ImageHelper.setResource(topScrollBinding?.familyTitleView, AppResourceIds.familyTitleArabic)
            }
            else -> {
                ImageHelper.setResource(topScrollBinding?.roomTitleView,  AppResourceIds.roomTitleDefault)
                ImageHelper.setResource(topScrollBinding?.richTitleView,  AppResourceIds.richTitleDefault)
                ImageHelper.setResource(topScrollBinding?.charmTitleView,  AppResourceIds.charmTitleDefault)
                ImageHelper.setResource(topScrollBinding?.loveTitleView, AppResourceIds.loveTitleDefault)
                ImageHelper.setResource(topScrollBinding?.sendGiftTitleView, AppResourceIds.sendGiftTitleDefault)
                ImageHelper.setResource(topScrollBinding?.familyTitleView, AppResourceIds.familyTitleDefault)
            }
        }

        // Only the first six entries are read, and each is routed by rankType: 7 to the first
        // card, 1 to the second, 5 to the third, 3 to the fourth, 4 to the fifth and 9 to the
        // sixth. Unknown types are skipped. A list of zero or more than six entries binds no data,
        // but the header is still built. Example: [type 7, type 1] takes the size-2 branch and
        // calls updateTopRankHeads(topRanks[0]), then updateTopRanks(topRanks[1]). Two entries
        // with the same type both write the same card, and the later one wins.
        when (topRanks.size) {
            1 -> {
                when (topRanks[0].rankType) {
                    1 -> updateTopRanks(topRanks[0])
                    7 -> updateTopRankHeads(topRanks[0])
                    9 -> bindFamilyTops(topRanks[0])
                    3 -> loadTopRoomCovers(topRanks[0])
                    4 -> bindCpTops(topRanks[0])
                    5 -> refreshTopRanks(topRanks[0])
                }
            }
            2 -> {
                when (topRanks[0].rankType) {
                    1 -> updateTopRanks(topRanks[0])
                    7 -> updateTopRankHeads(topRanks[0])
                    9 -> bindFamilyTops(topRanks[0])
                    3 -> loadTopRoomCovers(topRanks[0])
                    4 -> bindCpTops(topRanks[0])
                    5 -> refreshTopRanks(topRanks[0])
                }
                when (topRanks[1].rankType) {
                    1 -> updateTopRanks(topRanks[1])
                    7 -> updateTopRankHeads(topRanks[1])
                    9 -> bindFamilyTops(topRanks[1])
                    3 -> loadTopRoomCovers(topRanks[1])
                    4 -> bindCpTops(topRanks[1])
                    5 -> refreshTopRanks(topRanks[1])
                }
            }
            3 -> {
                when (topRanks[0].rankType) {
                    1 -> updateTopRanks(topRanks[0])
                    7 -> updateTopRankHeads(topRanks[0])
                    9 -> bindFamilyTops(topRanks[0])
                    3 -> loadTopRoomCovers(topRanks[0])
                    4 -> bindCpTops(topRanks[0])
                    5 -> refreshTopRanks(topRanks[0])
                }
                when (topRanks[1].rankType) {
                    1 -> updateTopRanks(topRanks[1])
                    7 -> updateTopRankHeads(topRanks[1])
                    9 -> bindFamilyTops(topRanks[1])
                    3 -> loadTopRoomCovers(topRanks[1])
                    4 -> bindCpTops(topRanks[1])
                    5 -> refreshTopRanks(topRanks[1])
                }
                when (topRanks[2].rankType) {
                    1 -> updateTopRanks(topRanks[2])
                    7 -> updateTopRankHeads(topRanks[2])
                    9 -> bindFamilyTops(topRanks[2])
                    3 -> loadTopRoomCovers(topRanks[2])
                    4 -> bindCpTops(topRanks[2])
                    5 -> refreshTopRanks(topRanks[2])
                }
            }
            4 -> {
                when (topRanks[0].rankType) {
                    1 -> updateTopRanks(topRanks[0])
                    7 -> updateTopRankHeads(topRanks[0])
                    9 -> bindFamilyTops(topRanks[0])
                    3 -> loadTopRoomCovers(topRanks[0])
                    4 -> bindCpTops(topRanks[0])
                    5 -> refreshTopRanks(topRanks[0])
                }
                when (topRanks[1].rankType) {
                    1 -> updateTopRanks(topRanks[1])
                    7 -> updateTopRankHeads(topRanks[1])
                    9 -> bindFamilyTops(topRanks[1])
                    3 -> loadTopRoomCovers(topRanks[1])
                    4 -> bindCpTops(topRanks[1])
                    5 -> refreshTopRanks(topRanks[1])
                }
                when (topRanks[2].rankType) {
                    1 -> updateTopRanks(topRanks[2])
                    7 -> updateTopRankHeads(topRanks[2])
                    9 -> bindFamilyTops(topRanks[2])
                    3 -> loadTopRoomCovers(topRanks[2])
                    4 -> bindCpTops(topRanks[2])
                    5 -> refreshTopRanks(topRanks[2])
                }
                when (topRanks[3].rankType) {
                    1 -> updateTopRanks(topRanks[3])
                    7 -> updateTopRankHeads(topRanks[3])
                    9 -> bindFamilyTops(topRanks[3])
                    3 -> loadTopRoomCovers(topRanks[3])
                    4 -> bindCpTops(topRanks[3])
                    5 -> refreshTopRanks(topRanks[3])
                }
            }
            5 -> {
                when (topRanks[0].rankType) {
                    1 -> updateTopRanks(topRanks[0])
                    7 -> updateTopRankHeads(topRanks[0])
                    9 -> bindFamilyTops(topRanks[0])
                    3 -> loadTopRoomCovers(topRanks[0])
                    4 -> bindCpTops(topRanks[0])
                    5 -> refreshTopRanks(topRanks[0])
                }
                when (topRanks[1].rankType) {
                    1 -> updateTopRanks(topRanks[1])
                    7 -> updateTopRankHeads(topRanks[1])
                    9 -> bindFamilyTops(topRanks[1])
                    3 -> loadTopRoomCovers(topRanks[1])
                    4 -> bindCpTops(topRanks[1])
                    5 -> refreshTopRanks(topRanks[1])
                }
                when (topRanks[2].rankType) {
                    1 -> updateTopRanks(topRanks[2])
                    7 -> updateTopRankHeads(topRanks[2])
                    9 -> bindFamilyTops(topRanks[2])
                    3 -> loadTopRoomCovers(topRanks[2])
                    4 -> bindCpTops(topRanks[2])
                    5 -> refreshTopRanks(topRanks[2])
                }
                when (topRanks[3].rankType) {
                    1 -> updateTopRanks(topRanks[3])
                    7 -> updateTopRankHeads(topRanks[3])
                    9 -> bindFamilyTops(topRanks[3])
                    3 -> loadTopRoomCovers(topRanks[3])
                    4 -> bindCpTops(topRanks[3])
                    5 -> refreshTopRanks(topRanks[3])
                }
                when (topRanks[4].rankType) {
                    1 -> updateTopRanks(topRanks[4])
                    7 -> updateTopRankHeads(topRanks[4])
                    9 -> bindFamilyTops(topRanks[4])
                    3 -> loadTopRoomCovers(topRanks[4])
                    4 -> bindCpTops(topRanks[4])
                    5 -> refreshTopRanks(topRanks[4])
                }
            }

            6 -> {
                when (topRanks[0].rankType) {
                    1 -> updateTopRanks(topRanks[0])
                    7 -> updateTopRankHeads(topRanks[0])
                    9 -> bindFamilyTops(topRanks[0])
                    3 -> loadTopRoomCovers(topRanks[0])
                    4 -> bindCpTops(topRanks[0])
                    5 -> refreshTopRanks(topRanks[0])
                }
                when (topRanks[1].rankType) {
                    1 -> updateTopRanks(topRanks[1])
                    7 -> updateTopRankHeads(topRanks[1])
                    9 -> bindFamilyTops(topRanks[1])
                    3 -> loadTopRoomCovers(topRanks[1])
                    4 -> bindCpTops(topRanks[1])
                    5 -> refreshTopRanks(topRanks[1])
                }
                when (topRanks[2].rankType) {
                    1 -> updateTopRanks(topRanks[2])
                    7 -> updateTopRankHeads(topRanks[2])
                    9 -> bindFamilyTops(topRanks[2])
                    3 -> loadTopRoomCovers(topRanks[2])
                    4 -> bindCpTops(topRanks[2])
                    5 -> refreshTopRanks(topRanks[2])
                }
                when (topRanks[3].rankType) {
                    1 -> updateTopRanks(topRanks[3])
                    7 -> updateTopRankHeads(topRanks[3])
                    9 -> bindFamilyTops(topRanks[3])
                    3 -> loadTopRoomCovers(topRanks[3])
                    4 -> bindCpTops(topRanks[3])
                    5 -> refreshTopRanks(topRanks[3])
                }
                when (topRanks[4].rankType) {
                    1 -> updateTopRanks(topRanks[4])
                    7 -> updateTopRankHeads(topRanks[4])
                    9 -> bindFamilyTops(topRanks[4])
                    3 -> loadTopRoomCovers(topRanks[4])
                    4 -> bindCpTops(topRanks[4])
                    5 -> refreshTopRanks(topRanks[4])
                }
                when (topRanks[5].rankType) {
                    1 -> updateTopRanks(topRanks[5])
                    7 -> updateTopRankHeads(topRanks[5])
                    9 -> bindFamilyTops(topRanks[5])
                    3 -> loadTopRoomCovers(topRanks[5])
                    4 -> bindCpTops(topRanks[5])
                    5 -> refreshTopRanks(topRanks[5])
                }
            }
        }

        // Empties the container before the six card roots go in, which drops any children the
        // inflated layout already holds.
        topScrollBinding?.ViewFlipperContainer?.removeAllViews()

        // Added in flip order, which is also the tab order 0 to 5 that the click handlers pass to
        // the rank screen.
        topScrollBinding?.ViewFlipperContainer?.addView(sendGiftChildBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(charmBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(richBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(roomChildBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(loveBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(familyBinding?.root)

        // Only the first card starts at its resting position. The other five are moved to -84 dp
        // and stay there until their own slide-in animates them from +84 dp to 0.
        sendGiftChildBinding?.root?.translationY = 0f
        charmBinding?.root?.translationY = DensityUtils.dpToPx(-84f).toFloat()
        richBinding?.root?.translationY = DensityUtils.dpToPx(-84f).toFloat()
        roomChildBinding?.root?.translationY = DensityUtils.dpToPx(-84f).toFloat()
        loveBinding?.root?.translationY = DensityUtils.dpToPx(-84f).toFloat()
        familyBinding?.root?.translationY = DensityUtils.dpToPx(-84f).toFloat()

        // Failures while updating the list header are logged and ignored
        try {
            // When headerCount is above 0, the fixture at position 0 is removed before the new
            // root is added. If refreshView is not a LibxFixturesRecyclerView, the cast throws and
            // the outer catch logs it, so no header is added. initFlipping still runs, because it
            // comes after the try.
            val recyclerView = binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?
            if (binding?.swipeRefreshLayout == null || recyclerView == null || recyclerView.headerCount != 0) {
                try {
                    (binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.removeFixtureAt(0)
                } catch (e: Throwable) {
                    // Caught separately, so a failure in removeFixtureAt(0) still lets addHeaderView run with the new header
                    // root.
                    CommonLog.e("safeThrowable", e)
                }
            }
            // addHeaderView gets the header root inflated in this call.
            topScrollBinding?.root?.let {
                (binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.addHeaderView(it)
            }
        } catch (e: Throwable) {
            // Only logged. Whatever state the header is in, the method goes on to build the
            // animators and click listeners for the new cards.
            CommonLog.e("safeThrowable", e)
        }

        // Runs after the new views exist, because the animators are bound to the six new card
        // roots and to the six backgrounds of the new header.
        initFlipping()
        bindClickListeners()
    }

    private var currentPage2 = 1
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
    /**
     * Holds the delayed first step that initFlipping starts. releaseAnimators cancels and clears
     * it together with refreshJob.
     */
    private var loadJob: Job? = null
    private var topScrollAnimator9: ObjectAnimator? = null
    /**
     * Fade-in of the first card, with a 100 ms start delay. familyToSendGiftAnimatorSet plays it
     * when the loop wraps from the sixth card back to the first.
     */
    private var scrollAnimator: ObjectAnimator? = null
    private var topScrollAnimator10: ObjectAnimator? = null
    private var topScrollAnimator11: ObjectAnimator? = null
    private var topScrollAnimator12: ObjectAnimator? = null
    private var topScrollAnimator13: ObjectAnimator? = null
    private var topScrollAnimator14: ObjectAnimator? = null
    private var topScrollAnimator15: ObjectAnimator? = null

    private fun cancelAnimators() {
        topScrollAnimatorSet1?.cancel()
        topScrollAnimatorSet2?.cancel()
        topScrollAnimatorSet3?.cancel()
        topScrollAnimatorSet4?.cancel()
        topScrollAnimatorSet5?.cancel()
        topScrollAnimatorSet6?.cancel()
    }

    /**
     * Full teardown: unlike cancelAnimators it also drops the six sets and resets coroutine
     * state, so any later setup must build the sets again before starting them.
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
        // Stops the first flip if its 3000 ms delay has not yet ended.
        loadJob?.cancel()
        loadJob = null
        // Stops the step chain. Only the newest step coroutine is held here, and that is the one
        // that would start the next step, so cancelling it ends the loop.
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * Text for the empty view, set once from onViewBindingCreated.
     */
    private fun getResourceText(): String {
        return resourceString(ResourceIds3.resourceText)
    }

    /**
     * Always 1. handleRoomListResponse binds the rank header only when this is 1, so every
     * response rebuilds the header. The same value is passed to RoomListAdapter.
     */
    private fun getDefaultTabIndex(): Int {
        return 1
    }

    /**
     * The number of this value is passed to RoomManager.enterRoom when a room is opened from the
     * list.
     */
    private fun getSourceFrom(): SourceFrom {
        return SourceFrom.SourceFromPartyRecommendPage
    }

    // Each top scroll item opens the rank screen at its own tab.
    private fun bindClickListeners() {
        sendGiftChildBinding?.root?.setOnClickFunction { openSendGiftRank(it) }
        charmBinding?.root?.setOnClickFunction { openCharmRank(it) }
        richBinding?.root?.setOnClickFunction { openRichRank(it) }
        roomChildBinding?.root?.setOnClickFunction { openTalriLix(it) }
        loveBinding?.root?.setOnClickFunction { openLoveRank(it) }
        familyBinding?.root?.setOnClickFunction { openFamilyRank(it) }
    }

    /**
     * Each opener passes its card's tab index, 0 to 5 in flip order, with the same second argument
     * 1038. If the fragment has no activity, the click does nothing.
     */
    private fun openSendGiftRank(view: View) {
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
    /**
     * Per-card animators built by initFlipping: slide in and out on translationY, background fade
     * in and out, and card fade in and out. Each one is bound to a view of the header that was
     * current when it was built.
     */
    private var richSlideInAnimator: ObjectAnimator? = null
    private var richSlideOutAnimator: ObjectAnimator? = null
    private var richBgFadeInAnimator: ObjectAnimator? = null
    private var richBgFadeOutAnimator: ObjectAnimator? = null
    private var richFadeInAnimator: ObjectAnimator? = null
    private var richFadeOutAnimator: ObjectAnimator? = null
    private var roomSlideInAnimator: ObjectAnimator? = null
    private var roomSlideOutAnimator: ObjectAnimator? = null
    private var roomBgFadeInAnimator: ObjectAnimator? = null
    private var roomBgFadeOutAnimator: ObjectAnimator? = null
    private var roomFadeInAnimator: ObjectAnimator? = null
    private var roomFadeOutAnimator: ObjectAnimator? = null
    private var loveSlideInAnimator: ObjectAnimator? = null
    private var loveSlideOutAnimator: ObjectAnimator? = null
    private var loveBgFadeInAnimator: ObjectAnimator? = null
    private var loveBgFadeOutAnimator: ObjectAnimator? = null
    private var loveFadeInAnimator: ObjectAnimator? = null
    private var loveFadeOutAnimator: ObjectAnimator? = null
    private var familySlideInAnimator: ObjectAnimator? = null
    private var familySlideOutAnimator: ObjectAnimator? = null
    private var familyBgFadeInAnimator: ObjectAnimator? = null
    private var familyBgFadeOutAnimator: ObjectAnimator? = null
    private var familyFadeInAnimator: ObjectAnimator? = null
    private var familyFadeOutAnimator: ObjectAnimator? = null
    /**
     * One set for each change between neighbouring cards. startStepAnimatorSet starts them with
     * count 1 to 6 in this order, and initFlipping rebuilds all six on every header rebuild.
     */
    private var sendGiftToCharmAnimatorSet: AnimatorSet? = null
    private var charmToRichAnimatorSet: AnimatorSet? = null
    private var richToRoomAnimatorSet: AnimatorSet? = null
    private var roomToLoveAnimatorSet: AnimatorSet? = null
    private var loveToFamilyAnimatorSet: AnimatorSet? = null
    private var familyToSendGiftAnimatorSet: AnimatorSet? = null
    private var sendGiftSlideInAnimator: ObjectAnimator? = null
    private var sendGiftSlideOutAnimator: ObjectAnimator? = null
    private var sendGiftBgFadeInAnimator: ObjectAnimator? = null
    private var sendGiftBgFadeOutAnimator: ObjectAnimator? = null
    private var sendGiftFadeOutAnimator: ObjectAnimator? = null
    private var charmSlideInAnimator: ObjectAnimator? = null
    private var charmSlideOutAnimator: ObjectAnimator? = null
    private var charmBgFadeInAnimator: ObjectAnimator? = null
    private var charmBgFadeOutAnimator: ObjectAnimator? = null
    private var charmFadeInAnimator: ObjectAnimator? = null
    private var charmFadeOutAnimator: ObjectAnimator? = null
    private var page = 1

    // Builds the slide and fade animators of the top board's items, groups them per flip step
    // and starts flipping after a short delay.
    private fun initFlipping() {
        // Slide-in runs from 84 dp below the resting place up to 0, and slide-out runs from 0 to
        // 84 dp above it, so every card enters from below and leaves upward. Each animator targets
        // the card root inflated by the same bindTopRanks call.
        sendGiftSlideInAnimator = ObjectAnimator.ofFloat(sendGiftChildBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f).toFloat(), 0f))
        sendGiftSlideInAnimator?.setDuration(420)
        sendGiftSlideOutAnimator = ObjectAnimator.ofFloat(sendGiftChildBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f).toFloat()))
        sendGiftSlideOutAnimator?.setDuration(420)

        charmSlideInAnimator = ObjectAnimator.ofFloat(charmBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f).toFloat(), 0f))
        charmSlideInAnimator?.setDuration(420)
        charmSlideOutAnimator = ObjectAnimator.ofFloat(charmBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f).toFloat()))
        charmSlideOutAnimator?.setDuration(420)

        richSlideInAnimator = ObjectAnimator.ofFloat(richBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f).toFloat(), 0f))
        richSlideInAnimator?.setDuration(420)
        richSlideOutAnimator = ObjectAnimator.ofFloat(richBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f).toFloat()))
        richSlideOutAnimator?.setDuration(420)

        roomSlideInAnimator = ObjectAnimator.ofFloat(roomChildBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f).toFloat(), 0f))
        roomSlideInAnimator?.setDuration(420)
        roomSlideOutAnimator = ObjectAnimator.ofFloat(roomChildBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f).toFloat()))
        roomSlideOutAnimator?.setDuration(420)

        loveSlideInAnimator = ObjectAnimator.ofFloat(loveBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f).toFloat(), 0f))
        loveSlideInAnimator?.setDuration(420)
        loveSlideOutAnimator = ObjectAnimator.ofFloat(loveBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f).toFloat()))
        loveSlideOutAnimator?.setDuration(420)

        familySlideInAnimator = ObjectAnimator.ofFloat(familyBinding?.root, "translationY", *floatArrayOf(DensityUtils.dp2px(84f).toFloat(), 0f))
        familySlideInAnimator?.setDuration(420)
        familySlideOutAnimator = ObjectAnimator.ofFloat(familyBinding?.root, "translationY", *floatArrayOf(0f, DensityUtils.dp2px(-84f).toFloat()))
        familySlideOutAnimator?.setDuration(420)

        // The backgrounds cross-fade: the outgoing card's background fades from 1 to 0 while the
        // incoming card's background fades from 0 to 1.
        sendGiftBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.sendGiftBg, "alpha", *floatArrayOf(0f, 1f))
        sendGiftBgFadeInAnimator?.setDuration(170)
        sendGiftBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.sendGiftBg, "alpha", *floatArrayOf(1f, 0f))
        sendGiftBgFadeOutAnimator?.setDuration(170)

        charmBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.charmBg, "alpha", *floatArrayOf(0f, 1f))
        charmBgFadeInAnimator?.setDuration(170)
        charmBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.charmBg, "alpha", *floatArrayOf(1f, 0f))
        charmBgFadeOutAnimator?.setDuration(170)

        richBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.richBg, "alpha", *floatArrayOf(0f, 1f))
        richBgFadeInAnimator?.setDuration(170)
        richBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.richBg, "alpha", *floatArrayOf(1f, 0f))
        richBgFadeOutAnimator?.setDuration(170)

        roomBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.roomBg, "alpha", *floatArrayOf(0f, 1f))
        roomBgFadeInAnimator?.setDuration(170)
        roomBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.roomBg, "alpha", *floatArrayOf(1f, 0f))
        roomBgFadeOutAnimator?.setDuration(170)

        loveBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.loveBg, "alpha", *floatArrayOf(0f, 1f))
        loveBgFadeInAnimator?.setDuration(170)
        loveBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.loveBg, "alpha", *floatArrayOf(1f, 0f))
        loveBgFadeOutAnimator?.setDuration(170)

        familyBgFadeInAnimator = ObjectAnimator.ofFloat(topScrollBinding?.familyBg, "alpha", *floatArrayOf(0f, 1f))
        familyBgFadeInAnimator?.setDuration(170)
        familyBgFadeOutAnimator = ObjectAnimator.ofFloat(topScrollBinding?.familyBg, "alpha", *floatArrayOf(1f, 0f))
        familyBgFadeOutAnimator?.setDuration(170)

        // Fade-ins wait 100 ms, while fade-outs start at once. During a change, the outgoing card
        // is already dimming before the incoming card starts to show.
        scrollAnimator = ObjectAnimator.ofFloat(sendGiftChildBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        scrollAnimator?.setDuration(320)
        scrollAnimator?.setStartDelay(100)
        sendGiftFadeOutAnimator = ObjectAnimator.ofFloat(sendGiftChildBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        sendGiftFadeOutAnimator?.setDuration(420)
        charmFadeInAnimator = ObjectAnimator.ofFloat(charmBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        charmFadeInAnimator?.setDuration(320)
        charmFadeInAnimator?.setStartDelay(100)
        charmFadeOutAnimator = ObjectAnimator.ofFloat(charmBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        charmFadeOutAnimator?.setDuration(420)
        richFadeInAnimator = ObjectAnimator.ofFloat(richBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        richFadeInAnimator?.setDuration(320)
        richFadeInAnimator?.setStartDelay(100)
        richFadeOutAnimator = ObjectAnimator.ofFloat(richBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        richFadeOutAnimator?.setDuration(420)
        roomFadeInAnimator = ObjectAnimator.ofFloat(roomChildBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        roomFadeInAnimator?.setDuration(320)
        roomFadeInAnimator?.setStartDelay(100)
        roomFadeOutAnimator = ObjectAnimator.ofFloat(roomChildBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        roomFadeOutAnimator?.setDuration(420)
        loveFadeInAnimator = ObjectAnimator.ofFloat(loveBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        loveFadeInAnimator?.setDuration(320)
        loveFadeInAnimator?.setStartDelay(100)
        loveFadeOutAnimator = ObjectAnimator.ofFloat(loveBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        loveFadeOutAnimator?.setDuration(420)
        familyFadeInAnimator = ObjectAnimator.ofFloat(familyBinding?.root, "alpha", *floatArrayOf(0f, 1f))
        familyFadeInAnimator?.setDuration(320)
        familyFadeInAnimator?.setStartDelay(100)
        familyFadeOutAnimator = ObjectAnimator.ofFloat(familyBinding?.root, "alpha", *floatArrayOf(1f, 0f))
        familyFadeOutAnimator?.setDuration(420)

        // AnimatorSet.setDuration applies its 420 ms to every child, so inside a set the 170 ms
        // background fades and the 320 ms fade-ins also last 420 ms. Child start delays are kept.
        // Traced: slides and background fades run from 0 to 420 ms, and the incoming card's
        // fade-in runs from 100 to 520 ms.
        sendGiftToCharmAnimatorSet = AnimatorSet()
        sendGiftToCharmAnimatorSet?.setDuration(420)
        sendGiftToCharmAnimatorSet?.playTogether(sendGiftSlideOutAnimator, charmSlideInAnimator, sendGiftBgFadeOutAnimator, charmBgFadeInAnimator, sendGiftFadeOutAnimator, charmFadeInAnimator)

        charmToRichAnimatorSet = AnimatorSet()
        charmToRichAnimatorSet?.setDuration(420)
        charmToRichAnimatorSet?.playTogether(charmSlideOutAnimator, richSlideInAnimator, charmBgFadeOutAnimator, richBgFadeInAnimator, charmFadeOutAnimator, richFadeInAnimator)

        richToRoomAnimatorSet = AnimatorSet()
        richToRoomAnimatorSet?.setDuration(420)
        richToRoomAnimatorSet?.playTogether(richSlideOutAnimator, roomSlideInAnimator, richBgFadeOutAnimator, roomBgFadeInAnimator, richFadeOutAnimator, roomFadeInAnimator)

        roomToLoveAnimatorSet = AnimatorSet()
        roomToLoveAnimatorSet?.setDuration(420)
        roomToLoveAnimatorSet?.playTogether(roomSlideOutAnimator, loveSlideInAnimator, roomBgFadeOutAnimator, loveBgFadeInAnimator, roomFadeOutAnimator, loveFadeInAnimator)

        loveToFamilyAnimatorSet = AnimatorSet()
        loveToFamilyAnimatorSet?.setDuration(420)
        loveToFamilyAnimatorSet?.playTogether(loveSlideOutAnimator, familySlideInAnimator, loveBgFadeOutAnimator, familyBgFadeInAnimator, loveFadeOutAnimator, familyFadeInAnimator)

        familyToSendGiftAnimatorSet = AnimatorSet()
        familyToSendGiftAnimatorSet?.setDuration(420)
        // Closes the cycle from the sixth card back to the first, with scrollAnimator as the first
        // card's fade-in.
        familyToSendGiftAnimatorSet?.playTogether(familySlideOutAnimator, sendGiftSlideInAnimator, familyBgFadeOutAnimator, sendGiftBgFadeInAnimator, familyFadeOutAnimator, scrollAnimator)

        // The first change comes 3000 ms after setup. The coroutine runs in the fragment's
        // lifecycleScope, so it outlives a destroyed view unless releaseAnimators cancels it.
        loadJob = lifecycleScope.launch {
            delay(3000)
            // Sets up the backgrounds for the first pair, as the i == 0 branch of startFlipping
            // does: the first card's background sits below at elevation 1, the second above at 2,
            // and the other four are GONE.
            topScrollBinding?.sendGiftBg?.setElevation(1f)
            topScrollBinding?.charmBg?.setElevation(2f)
            topScrollBinding?.sendGiftBg?.setVisibility(View.VISIBLE)
            topScrollBinding?.charmBg?.setVisibility(View.VISIBLE)
            topScrollBinding?.richBg?.setVisibility(View.GONE)
            topScrollBinding?.roomBg?.setVisibility(View.GONE)
            topScrollBinding?.loveBg?.setVisibility(View.GONE)
            topScrollBinding?.familyBg?.setVisibility(View.GONE)
            // With scrollIndex at 0, as on a new fragment, startFlipping raises it to 1 and starts
            // sendGiftToCharmAnimatorSet.
            startFlipping(sendGiftTextAnimator, loveAnimator, roomTextAnimator,
                sendGiftAnimator, loveTextAnimator, richAnimator)
        }
    }
    private var topScrollChildAnimator: ObjectAnimator? = null
    private var topScrollAnimator: ObjectAnimator? = null

    // Fills the top-three rank head icons and frames; the ring shows unless a visible rank has a dress-up frame.
    private fun updateTopRanks(topRank: TopRank) {
        // Null or empty tops leave the second card with its layout defaults.
        if (topRank.tops.isNullOrEmpty()) {
            return
        }
        // One to three entries fill that many head slots, starting from the first. Any other count
        // matches no branch and fills nothing.
        when (topRank.tops.size) {
            3 -> {
                charmBinding?.firstHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[0].user?.avatar
                    )
                }

                // Sizes the frame view to match the avatar view before any frame image is loaded
                // into it.
                charmBinding?.firstHeadFrame?.setupSizeWithAvatar(charmBinding?.firstHeadIcon)

                // The ring shows when the rank is hidden or the first dress-up item has no fid;
                // otherwise the frame image takes its place. The || chain stops at the first true
                // test, so get(0) in the else branch runs only after getOrNull(0) has found an
                // item with a non-empty fid. Example: isHidden false with avatarDressUp empty
                // makes getOrNull(0) null, so the ring becomes visible and no frame is loaded.
                if (topRank.tops[0].rankInfo.isHidden || topRank.tops[0].user?.avatarDressUp?.getOrNull(0)?.fid == null || TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.getOrNull(0)?.fid)) {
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
                // The emptiness test here uses get(0). It is reached only after getOrNull(0)?.fid
                // has been found non-null, so the index is always in range.
                if (topRank.tops[1].rankInfo.isHidden || topRank.tops[1].user?.avatarDressUp?.getOrNull(0)?.fid == null || TextUtils.isEmpty(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid)) {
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
                if (topRank.tops[2].rankInfo.isHidden || topRank.tops[2].user?.avatarDressUp?.getOrNull(0)?.fid == null || TextUtils.isEmpty(topRank.tops[2].user?.avatarDressUp?.get(0)?.fid)) {
                    charmBinding?.thirdHeadRing?.visibility = View.VISIBLE
                } else {
                    PictureLoader.loadImage(
                        topRank.tops[2].user?.avatarDressUp?.get(0)?.fid,
                        charmBinding?.thirdHeadFrame
                    )
                    charmBinding?.thirdHeadRing?.visibility = View.INVISIBLE
                }
            }

            // With two entries the third slot is not touched and keeps its layout defaults. With
            // one entry the second and third slots keep them.
            2 -> {
                charmBinding?.firstHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[0].user?.avatar
                    )
                }

                charmBinding?.firstHeadFrame?.setupSizeWithAvatar(charmBinding?.firstHeadIcon)

                if (topRank.tops[0].rankInfo.isHidden || topRank.tops[0].user?.avatarDressUp?.getOrNull(0)?.fid == null || TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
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
                if (topRank.tops[1].rankInfo.isHidden || topRank.tops[1].user?.avatarDressUp?.getOrNull(0)?.fid == null || TextUtils.isEmpty(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid)) {
                    charmBinding?.secondHeadRing?.visibility = View.VISIBLE
                } else {
                    PictureLoader.loadImage(
                        topRank.tops[1].user?.avatarDressUp?.get(0)?.fid,
                        charmBinding?.secondHeadFrame
                    )
                    charmBinding?.secondHeadRing?.visibility = View.INVISIBLE
                }
            }

            1 -> {
                charmBinding?.firstHeadIcon?.let {
                    it.loadAvatar(
                        topRank.tops[0].user?.avatar
                    )
                }
                charmBinding?.firstHeadFrame?.setupSizeWithAvatar(charmBinding?.firstHeadIcon)
                if (topRank.tops[0].rankInfo.isHidden || topRank.tops[0].user?.avatarDressUp?.getOrNull(0)?.fid == null || TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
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

    private var topRankShowAnimator: ObjectAnimator? = null
    private var topRankHideAnimator: ObjectAnimator? = null
    private var topRankAlphaAnimator: ObjectAnimator? = null
    private var loveScrollAnimator: ObjectAnimator? = null
    private var familyScrollAnimator: ObjectAnimator? = null

    // Loads the covers of up to three top families; other counts are ignored.
    private fun bindFamilyTops(topRank: TopRank) {
        // Null or empty tops bind nothing. A list of more than three entries also binds nothing,
        // because it falls to the empty else branch.
        topRank.tops?.takeIf { it.isNotEmpty() }?.let { tops ->
            when (tops.size) {
                3 -> {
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
        // Reads cpTops, not tops. For each of up to three pairs it loads the left and right
        // avatars and the pair's ring image. A null or empty list, or more than three pairs, binds
        // nothing.
        topRank.cpTops?.takeIf { it.isNotEmpty() }?.let { tops ->
            when (tops.size) {
                3 -> {
                    loveBinding?.apply {
                        firstLeftHeadIcon?.also {
                            it.loadAvatar(tops[0].leftUser?.avatar)
                        }
                        firstRightHeadIcon?.also {
                            it.loadAvatar(tops[0].rightUser?.avatar)
                        }
                    }
                    // The ring source is cpRings?.img of the same pair, so a pair without cpRings
                    // passes null as the source for its ring view.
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

    private var ringAnimator: ObjectAnimator? = null
    private var secondAnimator: ObjectAnimator? = null

    companion object
    {
        // @JvmStatic makes this a static method for Java callers. Because the companion is inside
        // the class, it can read the private ringAnimator field of the fragment passed in.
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
        // Same slot logic as updateTopRanks, but with the test inverted. The frame path is taken
        // only when the rank is visible and the first dress-up fid is non-null and non-empty. The
        // fid then goes to PictureLoader.playPag instead of loadImage.
        val list = topRank.tops
        if (list.isNullOrEmpty()) return

        when (list.size)
        {
            3 ->
            {
                // 第一名（1）
                richBinding?.firstHeadIcon?.loadAvatar(list[0].user?.avatar)
                richBinding?.firstHeadFrame?.setupSizeWithAvatar(richBinding?.firstHeadIcon)
                // Each && stops at the first false test, so get(0) in the third test runs only
                // after getOrNull(0) has found an item. Example: isHidden true skips the remaining
                // tests and leaves the ring visible, with no frame played.
                if (!list[0].rankInfo.isHidden &&
                    list[0].user?.avatarDressUp?.getOrNull(0)?.fid != null &&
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
                    list[1].user?.avatarDressUp?.getOrNull(0)?.fid != null &&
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
                    list[2].user?.avatarDressUp?.getOrNull(0)?.fid != null &&
                    !TextUtils.isEmpty(list[2].user?.avatarDressUp?.get(0)?.fid)
                )
                {
                    PictureLoader.playPag(list[2].user?.avatarDressUp?.get(0)?.fid,
                        richBinding?.thirdHeadFrame)
                    richBinding?.thirdHeadRing?.visibility = View.INVISIBLE
                } else
                    richBinding?.thirdHeadRing?.visibility = View.VISIBLE
            }

            2 ->
            {
                // 第一名（1）
                richBinding?.firstHeadIcon?.loadAvatar(list[0].user?.avatar)
                richBinding?.firstHeadFrame?.setupSizeWithAvatar(richBinding?.firstHeadIcon)
                if (!list[0].rankInfo.isHidden &&
                    list[0].user?.avatarDressUp?.getOrNull(0)?.fid != null &&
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
                    list[1].user?.avatarDressUp?.getOrNull(0)?.fid != null &&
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
                    list[0].user?.avatarDressUp?.getOrNull(0)?.fid != null &&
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
    private var firstAnimator: ObjectAnimator? = null
    // Loads the preview images of the top one to three rooms into the cover views.
    private fun loadTopRoomCovers(topRank: TopRank) {
        // tops is checked for null once and then read again with !! each time below. A null or
        // empty list loads no covers.
        if (topRank.tops == null || topRank.tops!!.isEmpty()) return
        // Up to three covers, filled from the first slot on. Four or more entries match no branch
        // and load nothing.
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

    private var topRankAnimator : ObjectAnimator?=null
    private var topRankAltAnimator : ObjectAnimator?=null

    // Refreshes the head icons, head frames and rings of the top-ranked users according to how many there are.
    private fun updateTopRankHeads(topRank: TopRank) {
        // Null or empty tops leave the first card with its layout defaults.
        if (topRank.tops.isNullOrEmpty()) {
            return
        }
        // Slots are filled from the first: one entry fills slot one, two fill slots one and two,
        // and three fill all. Other counts fill none.
        when (topRank.tops.size) {
            1 -> {
                sendGiftChildBinding?.firstHeadIcon?.run {
                    loadAvatar(topRank.tops[0].user?.avatar)
                }
                sendGiftChildBinding?.firstHeadFrame?.setupSizeWithAvatar(sendGiftChildBinding?.firstHeadIcon)
                // The hidden test comes first and stands alone, so a hidden rank always shows the
                // ring, even when it has a dress-up frame. Only a visible rank with a non-empty
                // fid gets its frame through PictureLoader.loadFrame, with the ring made
                // invisible.
                if (topRank.tops[0].rankInfo.isHidden) {
                    sendGiftChildBinding?.firstHeadRing?.visibility = View.VISIBLE
                } else if (null != topRank.tops[0].user?.avatarDressUp?.getOrNull(0)?.fid && !TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.getOrNull(0)?.fid)) {
                    PictureLoader.loadFrame(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid, sendGiftChildBinding?.firstHeadFrame)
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
                } else if (null != topRank.tops[0].user?.avatarDressUp?.getOrNull(0)?.fid && !TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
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
                } else if (null != topRank.tops[1].user?.avatarDressUp?.getOrNull(0)?.fid && !TextUtils.isEmpty(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid)) {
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
                } else if (null != topRank.tops[0].user?.avatarDressUp?.getOrNull(0)?.fid && !TextUtils.isEmpty(topRank.tops[0].user?.avatarDressUp?.get(0)?.fid)) {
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
                } else if (null != topRank.tops[1].user?.avatarDressUp?.getOrNull(0)?.fid && !TextUtils.isEmpty(topRank.tops[1].user?.avatarDressUp?.get(0)?.fid)) {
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
                } else if (null != topRank.tops[2].user?.avatarDressUp?.getOrNull(0)?.fid && !TextUtils.isEmpty(topRank.tops[2].user?.avatarDressUp?.get(0)?.fid)) {
                    PictureLoader.loadFrame(topRank.tops[2].user?.avatarDressUp?.get(0)?.fid, sendGiftChildBinding?.thirdHeadFrame)
                    sendGiftChildBinding?.thirdHeadRing?.visibility = View.INVISIBLE
                } else {
                    sendGiftChildBinding?.thirdHeadRing?.visibility = View.VISIBLE
                }

            }
        }
    }

    private var topScrollRoomBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var topScrollLoveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    private var roomInAnimator: ObjectAnimator? = null
    private var roomOutAnimator: ObjectAnimator? = null
    private var loveInAnimator: ObjectAnimator? = null
    private var loveOutAnimator: ObjectAnimator? = null
    private var roomAlphaInAnimator: ObjectAnimator? = null
    private var roomAlphaOutAnimator: ObjectAnimator? = null
    private var loveAlphaInAnimator: ObjectAnimator? = null
    private var loveAlphaOutAnimator: ObjectAnimator? = null
    private var roomScaleAnimator: ObjectAnimator? = null
    private var loveScaleAnimator: ObjectAnimator? = null
    private var roomResetAnimator: ObjectAnimator? = null
    private var loveResetAnimator: ObjectAnimator? = null
    private var roomInSet: AnimatorSet? = null
    private var roomOutSet: AnimatorSet? = null
    private var loveInSet: AnimatorSet? = null
    private var loveOutSet: AnimatorSet? = null
    private var scrollSet: AnimatorSet? = null

    /**
     * 过滤重复项，返回不重复的新数据
     */
    private fun filterNewItems(newItems: ArrayList<RoomListItemResponse>?): ArrayList<RoomListItemResponse> {
        // 获取当前Adapter中的数据
        val currentItems = adapter?.getDataList()

        // 构建ID集合以提高查找效率
        val existingIds = HashMap<Long?, RoomListItemResponse>()
        // Keys are room?.sid, so every item without a room or a sid shares the key null. Once one
        // such item is in the adapter, every new item without a sid is dropped.
        currentItems?.forEach { item ->
            existingIds[item.room?.sid] = item
        }

        // 过滤新数据，只保留不存在的数据
        val filteredItems = ArrayList<RoomListItemResponse>()
        // New items are compared only with the current data, not with one another. Example:
        // current sids {10, 11} and new sids {11, 12, 12} give {12, 12}.
        newItems?.forEach { newItem ->
            if (!existingIds.containsKey(newItem.room?.sid)) {
                filteredItems.add(newItem)
            }
        }

        // Never null. A null newItems gives an empty list.
        return filteredItems
    }

    /**
     * 加入房间
     */
    private fun joinRoomItem(
        view: View,
        position: Int,
        item: RoomListItemResponse,
    ) {
        // An item without a room ends the call here.
        val roomResp = item.room ?: return

        // room_id is read from the room's identity. A missing id, or a fragment that has no
        // context, ends the call without trying to enter.
        val roomId = roomResp.identity?.room_id
        if (roomId == null || context == null) {
            return
        }

        val cover = roomResp.new_cover
        // The callback's label h lets return@h end the lambda on success, so only a failure shows
        // its message as a toast.
        RoomManager.enterRoom(
            roomId,
            activity,
            cover,
            getSourceFrom().number
        ) h@{ success, message ->
            if (success) {
                return@h
            }
            ToastUtil.showToast(message)
        }
    }
    /**
     * Applies one room-list response. It rebuilds the rank header, then replaces the list on the
     * first page or appends deduplicated items on later pages, and finally sets load-more and the
     * empty view's top margin. Banner entries are added into data.list itself, so the response
     * object is changed in place.
     */
    internal fun handleRoomListResponse(data: RoomListResponse?) {
        val defaultTabPosition = getDefaultTabIndex()
        // 处理房间列表数据
        val value = data
        
        // 默认标签为1时绑定顶部排行数据
        if (defaultTabPosition == 1) {
            // A missing topRanks still rebuilds the header, with titles but no rank data, because
            // bindTopRanks receives an empty list.
            if (value?.topRanks == null) {
                bindTopRanks(emptyList())
            } else {
                bindTopRanks(value.topRanks)
            }
        }
        
        // A currentPage of 1 or below replaces the list; higher pages append to it.
        if (currentPage <= 1) {
            // insertBannerItem edits value.list before the posted setDataList reads it, so the
            // banner is part of the list the adapter receives.
            if (value?.list?.isNotEmpty() == true) {
                binding()?.emptyView?.visibility = View.INVISIBLE
                // 插入banner到列表中（仅第一页）
                insertBannerItem(value)
                // Posted, so the adapter gets the list after this method returns, while the empty
                // view was hidden straight away.
                handler.post {
                    adapter?.setDataList(value.list)
                }
            } else {
                // clear runs at once. Any setDataList posted below arrives later and replaces it.
                adapter?.clear()
                binding()?.emptyView?.visibility = View.VISIBLE
                // 即使获取到的数据为空也展示banner（仅第一页）
                if (value?.list == null) {
                    // Only a null list takes this path. A non-null empty list goes to the else
                    // branch further down.
                    if (value?.banners?.isNotEmpty() == true) {
                        // 检查青少年模式
                        val isYouthMode = com.galvavik.android.sys.mkv.GalvavikBizMkv.getUserIsUnderAge()

                        // 青少年模式下不展示Banner，直接返回
                        if (isYouthMode) {
                            // This return leaves handleRoomListResponse itself, so for such a
                            // response the load-more flag and the empty view margin below are not
                            // updated.
                            return
                        }
                        // With no room list, the adapter gets a list whose only entry is this
                        // banner item, while the empty view stays visible.
                        val bannerItem = RoomListItemResponse(
                            isBanner = true,
                            banners = value.banners
                        )
                        val dataList = ArrayList<RoomListItemResponse>().apply {
                            add(bannerItem)
                        }
                        handler.post {
                            adapter?.setDataList(dataList)
                        }
                    }

                } else {
                    // 即使获取到的数据为空也展示banner
                    insertBannerItem(value)
                    // Reached with a non-null empty list. If there are banners and the user is not
                    // under age, insertBannerItem has appended the banner at index 0, so the
                    // adapter may receive a one-entry banner list while the empty view shows.
                    handler.post {
                        adapter?.setDataList(value.list)
                    }
                }
            }
        } else {
            // Later pages hide the empty view even when the page brought no new rooms.
            binding()?.emptyView?.visibility = View.INVISIBLE
            
            // 过滤重复项后再添加新数据
            val list = adapter?.getDataList()

            // Appends to the list that getDataList returns, after dropping rooms whose sid is
            // already present. With a null adapter nothing is added. The posted
            // notifyDataSetChanged redraws the whole list.
            list?.addAll(filterNewItems(value?.list))
            handler.post {
                adapter?.notifyDataSetChanged()
            }
        }

        // 根据是否有下一页设置加载更多
        binding()?.swipeRefreshLayout?.setLoadMoreActive(value?.hasNextPage == true)

        // The empty view sits below the header. Its top margin is 75 dp when the list has no
        // header, as for under-age users, and 203 dp when bindTopRanks added one. If the empty
        // view's params are not FrameLayout.LayoutParams, the safe cast yields null and the margin
        // assignments are skipped.
        val layoutParams = binding()?.emptyView?.layoutParams as? FrameLayout.LayoutParams
        val mSwipeRefreshLayout = binding()?.swipeRefreshLayout
        if ((mSwipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.headerCount == 0) {
            layoutParams?.topMargin = DensityUtils.dp2px(75f)  // 设置顶部边距为75dp
        } else {
            layoutParams?.topMargin = DensityUtils.dp2px(203f)  // 设置顶部边距为203dp
        }
        binding()?.emptyView?.layoutParams = layoutParams
    }

    /**
     * refresh carries the flag that was passed to loadRooms.
     */
    private fun onRoomsLoaded(refresh: Boolean, response: ResponseDTO<RoomListResponse>) {
        // lifecycleScope runs on the main dispatcher, so onRoomListRequestResult starts on the
        // main thread whatever thread the API callback used.
        lifecycleScope.launch {
            onRoomListRequestResult(response, refresh)
        }
    }

    /**
     * A null text is shown as an empty string.
     */
    private fun showEmptyContent(contentStr: String?) {
        binding()?.emptyView?.setEmptyContent(contentStr ?: "")
    }

    /**
     * 插入Banner到列表中
     */
    private fun insertBannerItem(data: RoomListResponse?) {
        // 检查青少年模式
        val isYouthMode = com.galvavik.android.sys.mkv.GalvavikBizMkv.getUserIsUnderAge()

        // 在非青少年模式下展示Banner
        if (!isYouthMode) {
            // No banner is added for under-age users, when banners is null or empty, or when the
            // response has no list.
            data?.let { responseData ->
                if (responseData.banners?.isNotEmpty() == true) {
                    val bannerItem = RoomListItemResponse(
                        isBanner = true,
                        banners = responseData.banners
                    )

                    // 房间数超过3个时插入到索引3的位置，否则插入到最后
                    responseData.list?.let { list ->
                        if (list.size > 3) {
                            // With more than three rooms, the banner becomes the fourth entry;
                            // otherwise it is appended. Example: 5 rooms put it at index 3 of 6
                            // entries, 3 rooms also put it at index 3, 2 rooms at index 2, and an
                            // empty list at index 0.
                            list.add(3, bannerItem)
                        } else {
                            list.add(bannerItem)
                        }
                    }
                }
            }
        }
    }

    private var sendGiftOutTranslationYAnimator: ObjectAnimator? = null
    private var sendGiftOutAlphaAnimator: ObjectAnimator? = null
    private var sendGiftOutHeadAlphaAnimator: ObjectAnimator? = null
    private var charmInTranslationYAnimator: ObjectAnimator? = null
    private var charmInAlphaAnimator: ObjectAnimator? = null
    private var charmInHeadAlphaAnimator: ObjectAnimator? = null
    private var charmOutTranslationYAnimator: ObjectAnimator? = null
    private var charmOutAlphaAnimator: ObjectAnimator? = null
    private var charmOutHeadAlphaAnimator: ObjectAnimator? = null
    private var richInTranslationYAnimator: ObjectAnimator? = null
    private var richInAlphaAnimator: ObjectAnimator? = null
    private var richInHeadAlphaAnimator: ObjectAnimator? = null
    private var richOutTranslationYAnimator: ObjectAnimator? = null
    private var richOutAlphaAnimator: ObjectAnimator? = null
    private var richOutHeadAlphaAnimator: ObjectAnimator? = null
    private var roomInTranslationYAnimator: ObjectAnimator? = null
    private var sendGiftTextAnimator: ObjectAnimator? = null
    private var loveAnimator: ObjectAnimator? = null
    private var roomTextAnimator: ObjectAnimator? = null
    private var sendGiftAnimator: ObjectAnimator? = null
    private var loveTextAnimator: ObjectAnimator? = null
    private var richAnimator: ObjectAnimator? = null
    private var roomInAlphaAnimator: ObjectAnimator? = null
    private var roomInHeadAlphaAnimator: ObjectAnimator? = null
    private var roomOutTranslationYAnimator: ObjectAnimator? = null
    private var loveInTranslationYAnimator: ObjectAnimator? = null
    private var roomOutAlphaAnimator: ObjectAnimator? = null
    private var loveInAlphaAnimator: ObjectAnimator? = null
    private var roomOutHeadAlphaAnimator: ObjectAnimator? = null
    private var loveInHeadAlphaAnimator: ObjectAnimator? = null
    private var loveOutTranslationYAnimator: ObjectAnimator? = null
    private var familyInTranslationYAnimator: ObjectAnimator? = null
    private var loveOutAlphaAnimator: ObjectAnimator? = null
    private var familyInAlphaAnimator: ObjectAnimator? = null
    private var loveOutHeadAlphaAnimator: ObjectAnimator? = null
    private var familyInHeadAlphaAnimator: ObjectAnimator? = null
    private var familyOutTranslationYAnimator: ObjectAnimator? = null
    private var sendGiftInTranslationYAnimator: ObjectAnimator? = null
    private var familyOutAlphaAnimator: ObjectAnimator? = null
    private var sendGiftInAlphaAnimator: ObjectAnimator? = null
    private var familyOutHeadAlphaAnimator: ObjectAnimator? = null
    private var sendGiftInHeadAlphaAnimator: ObjectAnimator? = null
    private var flipAnimatorSet: AnimatorSet? = null
    private var outAnimatorSet: AnimatorSet? = null
    private var inAnimatorSet: AnimatorSet? = null
    private var headAnimatorSet: AnimatorSet? = null
    private var loveChildBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    // Advances to the next step, then after three seconds brings the next pair of top cards
    // forward and animates the change between them.
    private fun startFlipping(
        outTranslationYAnimator: ObjectAnimator?, inTranslationYAnimator: ObjectAnimator?,
        outAlphaAnimator: ObjectAnimator?, inAlphaAnimator: ObjectAnimator?,
        outHeadAlphaAnimator: ObjectAnimator?, inHeadAlphaAnimator: ObjectAnimator?,
    ) {
        // The index is raised before use, so count is always one ahead of the value the delayed
        // step last wrote. Example: scrollIndex 0 gives count 1, which starts
        // sendGiftToCharmAnimatorSet.
        startStepAnimatorSet(
            ++scrollIndex, outTranslationYAnimator, inTranslationYAnimator, outAlphaAnimator,
            inAlphaAnimator, outHeadAlphaAnimator, inHeadAlphaAnimator
        )
        // Only the newest step is kept in refreshJob. The startFlipping call inside the coroutine
        // launches a new coroutine and returns, so the chain never nests deeper than one call.
        refreshJob = lifecycleScope.launch {
            delay(3000)
            // Traced: counts 1 to 5 leave scrollIndex at 1 to 5, and i equals it. After count 6
            // starts the sixth-to-first change, i = 6 % 6 = 0, scrollIndex goes back to 0, and the
            // next count is 1 again. One change therefore starts every three seconds, each lasts
            // up to 520 ms, and the six sets repeat in order.
            val i = scrollIndex % 6
            // If topScrollBinding is null, each ?. skips its view change, but startFlipping still
            // runs.
            if (i == 0) {
                scrollIndex = 0
                // For each change, only the two backgrounds of that pair are shown. The outgoing
                // background gets elevation 1 and the incoming one gets 2, so the incoming
                // background is drawn on top during the cross-fade. The other four are GONE.
                topScrollBinding?.sendGiftBg?.elevation = 1f
                topScrollBinding?.charmBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.VISIBLE
                topScrollBinding?.charmBg?.visibility = View.VISIBLE
                topScrollBinding?.richBg?.visibility = View.GONE
                topScrollBinding?.roomBg?.visibility = View.GONE
                topScrollBinding?.loveBg?.visibility = View.GONE
                topScrollBinding?.familyBg?.visibility = View.GONE
                startFlipping(
                    sendGiftOutTranslationYAnimator,
                    charmInTranslationYAnimator,
                    sendGiftOutAlphaAnimator,
                    charmInAlphaAnimator,
                    sendGiftOutHeadAlphaAnimator,
                    charmInHeadAlphaAnimator
                )
            } else if (i == 1) {
                // One card further on: the second card to the third, which matches count 2 and
                // charmToRichAnimatorSet.
                scrollIndex = 1
                topScrollBinding?.charmBg?.elevation = 1f
                topScrollBinding?.richBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.GONE
                topScrollBinding?.charmBg?.visibility = View.VISIBLE
                topScrollBinding?.richBg?.visibility = View.VISIBLE
                topScrollBinding?.roomBg?.visibility = View.GONE
                topScrollBinding?.loveBg?.visibility = View.GONE
                topScrollBinding?.familyBg?.visibility = View.GONE
                startFlipping(
                    charmOutTranslationYAnimator,
                    richInTranslationYAnimator,
                    charmOutAlphaAnimator,
                    richInAlphaAnimator,
                    charmOutHeadAlphaAnimator,
                    richInHeadAlphaAnimator
                )
            } else if (i == 2) {
                scrollIndex = 2
                topScrollBinding?.richBg?.elevation = 1f
                topScrollBinding?.roomBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.GONE
                topScrollBinding?.charmBg?.visibility = View.GONE
                topScrollBinding?.richBg?.visibility = View.VISIBLE
                topScrollBinding?.roomBg?.visibility = View.VISIBLE
                topScrollBinding?.loveBg?.visibility = View.GONE
                topScrollBinding?.familyBg?.visibility = View.GONE
                startFlipping(
                    richOutTranslationYAnimator,
                    roomInTranslationYAnimator,
                    richOutAlphaAnimator,
                    roomInAlphaAnimator,
                    richOutHeadAlphaAnimator,
                    roomInHeadAlphaAnimator
                )
            } else if (i == 3) {
                scrollIndex = 3
                topScrollBinding?.roomBg?.elevation = 1f
                topScrollBinding?.loveBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.GONE
                topScrollBinding?.charmBg?.visibility = View.GONE
                topScrollBinding?.richBg?.visibility = View.GONE
                topScrollBinding?.roomBg?.visibility = View.VISIBLE
                topScrollBinding?.loveBg?.visibility = View.VISIBLE
                topScrollBinding?.familyBg?.visibility = View.GONE
                startFlipping(
                    roomOutTranslationYAnimator,
                    loveInTranslationYAnimator,
                    roomOutAlphaAnimator,
                    loveInAlphaAnimator,
                    roomOutHeadAlphaAnimator,
                    loveInHeadAlphaAnimator
                )
            } else if (i == 4) {
                scrollIndex = 4
                topScrollBinding?.loveBg?.elevation = 1f
                topScrollBinding?.familyBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.GONE
                topScrollBinding?.charmBg?.visibility = View.GONE
                topScrollBinding?.richBg?.visibility = View.GONE
                topScrollBinding?.roomBg?.visibility = View.GONE
                topScrollBinding?.loveBg?.visibility = View.VISIBLE
                topScrollBinding?.familyBg?.visibility = View.VISIBLE
                startFlipping(
                    loveOutTranslationYAnimator,
                    familyInTranslationYAnimator,
                    loveOutAlphaAnimator,
                    familyInAlphaAnimator,
                    loveOutHeadAlphaAnimator,
                    familyInHeadAlphaAnimator
                )
            } else if (i == 5) {
                // Wrap-around pair: the sixth card's background goes under at elevation 1 and the
                // first card's goes over at 2, which matches count 6 and
                // familyToSendGiftAnimatorSet.
                scrollIndex = 5
                topScrollBinding?.familyBg?.elevation = 1f
                topScrollBinding?.sendGiftBg?.elevation = 2f
                topScrollBinding?.sendGiftBg?.visibility = View.VISIBLE
                topScrollBinding?.charmBg?.visibility = View.GONE
                topScrollBinding?.richBg?.visibility = View.GONE
                topScrollBinding?.roomBg?.visibility = View.GONE
                topScrollBinding?.loveBg?.visibility = View.GONE
                topScrollBinding?.familyBg?.visibility = View.VISIBLE
                startFlipping(
                    familyOutTranslationYAnimator,
                    sendGiftInTranslationYAnimator,
                    familyOutAlphaAnimator,
                    sendGiftInAlphaAnimator,
                    familyOutHeadAlphaAnimator,
                    sendGiftInHeadAlphaAnimator
                )
            }
        }
    }
    private var topScrollCount = 0

    private var animatorP2: ObjectAnimator? = null
    private var animatorQ2: ObjectAnimator? = null
    private var animatorR2: ObjectAnimator? = null
    private var animatorS2: ObjectAnimator? = null
    private var animatorT2: ObjectAnimator? = null

    /**
     * Maps a step count to the set that plays it: 1 is the first card to the second, 2 the second
     * to the third, and so on up to 6, the sixth card back to the first. A set that is still null,
     * as before initFlipping has run, starts nothing.
     */
    private fun startStepAnimatorSet(
        count: Int,
        outTranslationYAnimator: ObjectAnimator?,
        inTranslationYAnimator: ObjectAnimator?,
        outAlphaAnimator: ObjectAnimator?,
        inAlphaAnimator: ObjectAnimator?,
        outHeadAlphaAnimator: ObjectAnimator?,
        inHeadAlphaAnimator: ObjectAnimator?
    ) {
        cancelAnimators()
        // Counts outside 1 to 6 start no animation.
        when (count) {
            1 -> {
                sendGiftToCharmAnimatorSet?.start()
            }
            2 -> {
                charmToRichAnimatorSet?.start()
            }
            3 -> {
                richToRoomAnimatorSet?.start()
            }
            4 -> {
                roomToLoveAnimatorSet?.start()
            }
            5 -> {
                loveToFamilyAnimatorSet?.start()
            }
            // Count 6 is the wrap from the sixth card back to the first, reached once per cycle.
            6 -> {
                familyToSendGiftAnimatorSet?.start()
            }
            else -> {
            }
        }
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentMainLantaRenListBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // The adapter is built only when the fragment has an activity; otherwise setAdapter
        // receives null.
        adapter = activity?.let { RoomListAdapter(it, mutableListOf(), getDefaultTabIndex()) }
        viewBinding.swipeRefreshLayout.refreshView.setAdapter(adapter)
        // Tapping a room item tries to enter that room.
        adapter?.setItemClickListener { view: View, position: Int, itemResponse: RoomListItemResponse ->
            joinRoomItem(view, position, itemResponse)
        }

        // Both callbacks set currentPage before they call loadRooms, which reads it at request
        // time. A refresh asks for page 1, and a load-more asks for the page after the last one
        // requested.
        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                currentPage = 1
                loadRooms()
            }

            // currentPage goes up before the request, so page 1 followed by one load-more asks for
            // page 2.
            override fun onLoadMore() {
                currentPage += 1
                loadRooms()
            }

        })
        // Asks the layout for a refresh right after setup, with the listener above already in
        // place.
        viewBinding.swipeRefreshLayout.requestRefresh()

        // The empty view text is set once, before any response arrives.
        showEmptyContent(getResourceText())
    }

    /**
     * Requests the page held in currentPage. refreshButton defaults to false and is passed to
     * onRoomsLoaded as its refresh flag.
     */
    fun loadRooms(refreshButton: Boolean = false) {
        // The callback receives the whole ResponseDTO, and onRoomsLoaded does all handling of its
        // result.
        LantaRenApi.getRoomList2(currentPage) {
            onRoomsLoaded(refreshButton, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope belongs to the fragment, not to its view, so the flip coroutines would
        // outlive onDestroyView and keep touching the old header. releaseAnimators cancels them.
        releaseAnimators()
    }

    override fun onPause() {
        super.onPause()
        // Each cached parameter map is reported as a card-show event, and then the cache is
        // cleared so the same entries are not reported again on the next pause. Nothing is
        // reported when the cache is empty.
        if (!adapter?.getCachedParams().isNullOrEmpty()) {
            adapter?.getCachedParams()?.entries?.iterator()?.forEach {
                AppEventReporter.reportChatroomCardShow(it.value as HashMap<String, String>);
            }
            adapter?.clearCache();
        }
    }

}
