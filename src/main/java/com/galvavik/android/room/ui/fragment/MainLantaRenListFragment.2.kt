package com.galvavik.android.room.ui.fragment

import android.view.LayoutInflater
import app.lantaren.list.RoomListAdapter
import com.base.image.loader.ImageHelper
import com.base.sys.utils.DensityUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikFragmentMainLantaRenListBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildCharmViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildFamilyViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildLoveViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRichViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildRoomViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollChildSendGiftViewBinding
import com.galvavik.android.databinding.GalvavikRoomListTopScrollViewBinding
import com.galvavik.android.room.bean.TopRank
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import app.settings.AppCommonSp
import libx.android.common.CommonLog
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * Hosts the voice room list. Its list header is rebuilt from top-rank data each time bindTopRanks
 * runs.
 */
class MainLantaRenListFragment :
    BaseViewBindingFragment<GalvavikFragmentMainLantaRenListBinding>() {


    /**
     * Nullable because it only has a value once the fragment sets it.
     */
    private var adapter: RoomListAdapter? = null
    /**
     * Replaced with a newly inflated view on every bindTopRanks call. The old view is not reused.
     */
    private var topScrollBinding: GalvavikRoomListTopScrollViewBinding? = null

    /**
     * The six child panels below are re-inflated on every bindTopRanks call. They are added to the
     * header container in one fixed order.
     */
    private var sendGiftChildBinding: GalvavikRoomListTopScrollChildSendGiftViewBinding? = null
    private var charmBinding: GalvavikRoomListTopScrollChildCharmViewBinding? = null
    private var richBinding: GalvavikRoomListTopScrollChildRichViewBinding? = null
    private var roomChildBinding: GalvavikRoomListTopScrollChildRoomViewBinding? = null
    private var loveBinding: GalvavikRoomListTopScrollChildLoveViewBinding? = null
    private var familyBinding: GalvavikRoomListTopScrollChildFamilyViewBinding? = null



    /**
     * Does nothing for under-age users, or when the fragment has no context. In both cases the
     * header already in the list stays as it was.
     */
    private fun bindTopRanks(topRanks: List<TopRank>) {
        if (GalvavikBizMkv.getUserIsUnderAge()) return
        // Must come before inflation, because LayoutInflater.from needs a non-null context.
        if (context == null) return

        // Runs while the fields still point at the previous views, before the inflations below
        // overwrite them.
        releaseAnimators()

        // Each binding is inflated without a parent. It gets attached only through the addView
        // calls further down.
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

        // Only lists of 1 to 6 entries are dispatched. An empty list, or one with 7 or more
        // entries, binds no data, and the panels keep their freshly inflated defaults. Every size
        // branch applies the same rankType mapping to each index in list order.
        when (topRanks.size) {
            1 -> {
                // Rank types other than 1, 3, 4, 5, 7 and 9 fall through and are skipped. If two
                // entries share a type, the handler for the later index runs last.
                when (topRanks[0].rankType) {
                    1 -> updateTopRanks(topRanks[0])
                    7 -> updateTopRankHeads(topRanks[0])
                    9 -> bindFamilyTops(topRanks[0])
                    3 -> loadTopRoomCovers(topRanks[0])
                    4 -> bindCpTops(topRanks[0])
                    5 -> refreshTopRanks(topRanks[0])
                }
            }
            // For example, 2 entries with types 9 and 1 call bindFamilyTops and then
            // updateTopRanks.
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

        // Clears the container so it holds exactly the six panels added next, with send-gift at
        // index 0.
        topScrollBinding?.ViewFlipperContainer?.removeAllViews()

        // This add order fixes each panel's child index in the container, from send-gift first to
        // family last.
        topScrollBinding?.ViewFlipperContainer?.addView(sendGiftChildBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(charmBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(richBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(roomChildBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(loveBinding?.root)
        topScrollBinding?.ViewFlipperContainer?.addView(familyBinding?.root)

        // Only the send-gift panel starts at its laid-out position. The other five start 84 dp
        // above it. These offsets must be set before initFlipping runs.
        sendGiftChildBinding?.root?.translationY = 0f
        charmBinding?.root?.translationY = DensityUtils.dpToPx(-84f)
        richBinding?.root?.translationY = DensityUtils.dpToPx(-84f)
        roomChildBinding?.root?.translationY = DensityUtils.dpToPx(-84f)
        loveBinding?.root?.translationY = DensityUtils.dpToPx(-84f)
        familyBinding?.root?.translationY = DensityUtils.dpToPx(-84f)

        // Failures while updating the list header are logged and ignored
        try {
            // The cast sits inside the outer try. If refreshView is some other non-null type, the
            // ClassCastException is logged here and the whole header update is skipped.
            val recyclerView = binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?
            if (binding?.swipeRefreshLayout == null || recyclerView == null || recyclerView.headerCount != 0) {
                // Reached when the list already reports headers. It is also reached when the
                // layout or list is missing, and then the safe call does nothing.
                try {
                    (binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.j(0)
                } catch (e: Throwable) {
                    // Caught separately, so a failure in j(0) still lets f run with the new header
                    // root.
                    CommonLog.e("safeThrowable", e)
                }
            }
            // f gets the header root inflated in this call.
            topScrollBinding?.root?.let {
                (binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.f(it)
            }
        } catch (e: Throwable) {
            // Any failure while updating the list header is logged only. initFlipping and
            // bindClickListeners still run.
            CommonLog.e("safeThrowable", e)
        }

        // Called after the panels are in the container and offset. The listeners bound next attach
        // to the views inflated in this call, not the replaced ones.
        initFlipping()
        bindClickListeners()
    }



    private var currentPage2 = 1
}
