/*
 * Shows a ranking of rooms: a header with the top three entries, a scrolling list for the rest,
 * and a bar for the viewer's own room. setupViews creates the adapter, inflates the header,
 * attaches it to the list and sizes its three columns. onBindingReady starts two collectors, and
 * loadData checks connectivity before asking the view model for rank list 3. The list collector
 * splits each result into topRanks and otherRanks, binds the header slots, feeds the adapter and
 * fills the personal bar; the empty collector clears both lists. headerViewBinding is lateinit, so
 * setupViews must run before any bind method or emission touches it.
 */
package com.galvavik.android.rank.fragment

import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageLoader
import rank.adapter.RankRoomAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import event.DayAndWeekEvent
import event.RankFragmentChangeEvent
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRankRoomHeaderViewBinding
import com.galvavik.android.rank.model.TalriLixModelBean
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.ui.CreateLantaRenActivity
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import level.RoomLevelIconHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.Source

/**
 * The source value is passed unchanged to the page-show report on every resume; it defaults to 0.
 */
class RankRoomMonthFragment(private var source: Int = 0) : BaseRanksFragment() {

    /**
     * Assigned in setupViews. Every bind method, the empty-view helpers and adjustRankWidths read
     * it, so touching it before setupViews throws UninitializedPropertyAccessException.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankRoomHeaderViewBinding

    /**
     * Created once and kept, so a later setupViews call reuses the same adapter instead of
     * building a new one.
     */
    private var adapter: RankRoomAdapter? = null
    /**
     * Holds at most three entries: the whole result when it has 1 to 3 entries, otherwise its
     * first three. Both lists are cleared at the start of every emission.
     */
    private val topRanks = arrayListOf<TalriLixModelBean>()
    private val otherRanks = mutableListOf<TalriLixModelBean>()

    override fun onResume() {
        super.onResume()

        // Reported on every resume, not only on first show, with fixed arguments plus the
        // constructor's source.
        AppEventReporter.reportRankPageShow(
            1,
            3,
            source,
        )
    }

    override fun loadData() {
        // When offline, no request is made, so neither flow emits; the failed status replaces the
        // list until loadData runs again.
        if (!isConnected()) {
            showLoading(false)
            showFailedStatus()
            return
        }
        showNormalStatus()
        // Nothing is returned here; the screen changes only when the collectors started in
        // subscribeData receive a result.
        viewModel().loadRankList(3)
    }

    override fun setupViews() {
        super.setupViews()

        // Guarding on null keeps the adapter and its data across calls.
        if (adapter == null) {
            adapter = RankRoomAdapter(context)
        }
        baseBinding()?.swipeRefreshLayout?.refreshView?.setAdapter(adapter)


        // Inflated without a parent; the next line attaches it as the list's header, so it scrolls
        // with the entries.
        headerViewBinding = GalvavikFragmentRankRoomHeaderViewBinding.inflate(LayoutInflater.from(context))
        baseBinding()?.swipeRefreshLayout?.refreshView?.addHeaderView(headerViewBinding.root)
        // A 24dp bottom padding with clipping turned off lets rows scroll through the padding area
        // instead of being cut off at its edge.
        baseBinding()?.swipeRefreshLayout?.refreshView?.setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
        baseBinding()?.swipeRefreshLayout?.refreshView?.setClipToPadding(false)
        // Must come after the header is inflated, because it rewrites the header's layout params.
        adjustRankWidths()
    }

    override fun onBindingReady(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        createViewInflater: LayoutInflater,
    ) {
        super.onBindingReady(viewBinding, savedInstanceState, createViewInflater)

        // Starts the collectors that do all later rendering.
        subscribeData()
    }
    /**
     * The room ID may be null when the slot holds an empty placeholder bean. No preview image is
     * passed, unlike the personal bar, and failures reach showRoomOpenError.
     */
    private fun joinRoom(data : TalriLixModelBean) {
        RoomManager.enterRoom(
            data.party?.roomID,
            context,
            null,
            Source.SourceFrom.SourceFromHotRank,
            null,
            false,
            false,
            null,
            null,
        ) { isSuccess: Boolean, errorMsg: String? ->
            showRoomOpenError(isSuccess, errorMsg)
        }
    }

    private fun bindFirstRank(data: TalriLixModelBean) {
        // This visibility check reads the party preview, which is also the image loaded.
        if (data.party?.previewImg.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            ImageLoader.loadImage(data.party?.previewImg, headerViewBinding.firstHeadIcon)
        }
        // The fallback string applies only when the title is null; an empty title is shown as it
        // is.
        headerViewBinding.firstRankTitle.text = data.party?.title ?: ResourceUtils.getString(com.galvavik.android.R.string.galvavik_unknown_room_title)
        if (data.party?.roomID.isNullOrEmpty()) {
            headerViewBinding.firstRankRoomId.text = " "
        } else {
            headerViewBinding.firstRankRoomId.text = "ID " + data.party?.roomID
        }
        // A missing level maps to -1 and hides the icon; level 0 still shows one.
        val roomLevel = data.party?.level ?: -1
        if (roomLevel > -1) {
            headerViewBinding.ivRoomLevel1.visibility = View.VISIBLE
            ImageHelper.setImageResource(
                headerViewBinding.ivRoomLevel1,
                RoomLevelIconHelper.getLevelIcon(roomLevel),
            )
        } else {
            headerViewBinding.ivRoomLevel1.visibility = View.GONE
        }

        if (data.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = data.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        // When the room is inactive only the badge is hidden; the animation view is not touched,
        // unlike the personal bar, which calls j().
        if (data.party?.isActive == true) {
            headerViewBinding.firstRankActive.visibility = View.VISIBLE
            headerViewBinding.firstRankLottieAnimationView.setAnimation("galvavik_anim_voice_room_living_black.json")
            headerViewBinding.firstRankLottieAnimationView.v()
        } else {
            headerViewBinding.firstRankActive.visibility = View.GONE
        }

        // The click action is replaced on every bind and captures this data, so it always enters
        // the room currently shown, or one with a null ID for a placeholder.
        headerViewBinding.firstRankParent.setClickAction {
            joinRoom(data)
        }
    }
    /**
     * Same rules as bindFirstRank, applied to the second slot's views and ivRoomLevel2.
     */
    private fun bindSecondRank(data: TalriLixModelBean) {
        if (data.party?.previewImg.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            ImageLoader.loadImage(data.party?.previewImg, headerViewBinding.secondHeadIcon)
        }

        headerViewBinding.secondRankTitle.text = data.party?.title ?: ResourceUtils.getString(com.galvavik.android.R.string.galvavik_unknown_room_title)
        if (data.party?.roomID.isNullOrEmpty()) {
            headerViewBinding.secondRankRoomId.text = " "
        } else {
            headerViewBinding.secondRankRoomId.text = "ID " + data.party?.roomID
        }
        val roomLevel = data.party?.level ?: -1
        if (roomLevel > -1) {
            headerViewBinding.ivRoomLevel2.visibility = View.VISIBLE
            ImageHelper.setImageResource(
                headerViewBinding.ivRoomLevel2,
                RoomLevelIconHelper.getLevelIcon(roomLevel),
            )
        } else {
            headerViewBinding.ivRoomLevel2.visibility = View.GONE
        }

        if (data.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = data.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        if (data.party?.isActive == true) {
            headerViewBinding.secondRankActive.visibility = View.VISIBLE
            headerViewBinding.secondRankLottieAnimationView.setAnimation("galvavik_anim_voice_room_living_black.json")
            headerViewBinding.secondRankLottieAnimationView.v()
        } else {
            headerViewBinding.secondRankActive.visibility = View.GONE
        }

        headerViewBinding.secondRankParent.setClickAction {
            joinRoom(data)
        }
    }

    /**
     * Same rules as bindFirstRank, applied to the third slot's views and ivRoomLevel3.
     */
    private fun bindThirdRank(data: TalriLixModelBean) {
        if (data.party?.previewImg.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            ImageLoader.loadImage(data.party?.previewImg, headerViewBinding.thirdHeadIcon)
        }

        headerViewBinding.thirdRankTitle.text = data.party?.title ?: ResourceUtils.getString(com.galvavik.android.R.string.galvavik_unknown_room_title)
        if (data.party?.roomID.isNullOrEmpty()) {
            headerViewBinding.thirdRankRoomId.text = " "
        } else {
            headerViewBinding.thirdRankRoomId.text = "ID " + data.party?.roomID
        }

        val roomLevel = data.party?.level ?: -1
        if (roomLevel > -1) {
            headerViewBinding.ivRoomLevel3.visibility = View.VISIBLE
            ImageHelper.setImageResource(
                headerViewBinding.ivRoomLevel3,
                RoomLevelIconHelper.getLevelIcon(roomLevel),
            )
        } else {
            headerViewBinding.ivRoomLevel3.visibility = View.GONE
        }

        if (data.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = data.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        if (data.party?.isActive == true) {
            headerViewBinding.thirdRankActive.visibility = View.VISIBLE
            headerViewBinding.thirdRankLottieAnimationView.setAnimation("galvavik_anim_voice_room_living_black.json")
            headerViewBinding.thirdRankLottieAnimationView.v()
        } else {
            headerViewBinding.thirdRankActive.visibility = View.GONE
        }

        headerViewBinding.thirdRankParent.setClickAction {
            joinRoom(data)
        }
    }

    /**
     * Example with a 1080px screen at density 3: 76dp is 228px, so each base width is (1080 - 228)
     * / 3 = 284 by integer division. The first column becomes 284 + 60 = 344. Titles get 284 - 24
     * = 260 in the first column and 284 - 84 = 200 in the others. Hot numbers get 284 - 78 = 206
     * and 284 - 138 = 146. The first slot's text limits come from the base width, not from the
     * widened 344.
     */
    private fun adjustRankWidths() {
        val totalAvailableWidth = ResourceUtils.getScreenWidth()

        val totalMargin = ResourceUtils.dpToPx(76f)
        val firstParentWidth = (totalAvailableWidth - totalMargin) / 3
        val secondParentWidth = (totalAvailableWidth - totalMargin) / 3
        val thirdParentWidth = (totalAvailableWidth - totalMargin) / 3

        // The cast throws ClassCastException unless each content parent sits directly in a
        // ConstraintLayout.
        val layoutParams1 = headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams1.width = firstParentWidth + ResourceUtils.dpToPx(20f)

        val layoutParams2 = headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams2.width = secondParentWidth

        val layoutParams3 = headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams3.width = thirdParentWidth

        headerViewBinding.firstRankTitle.maxWidth = firstParentWidth - ResourceUtils.dpToPx(8f)
        headerViewBinding.secondRankTitle.maxWidth = secondParentWidth - ResourceUtils.dpToPx(28f)
        headerViewBinding.thirdRankTitle.maxWidth = thirdParentWidth - ResourceUtils.dpToPx(28f)

        headerViewBinding.firstRankHotNumber.maxWidth = firstParentWidth - ResourceUtils.dpToPx(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = secondParentWidth - ResourceUtils.dpToPx(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = thirdParentWidth - ResourceUtils.dpToPx(46f)
    }
    private fun bindTopRanks() {
        // Any slot without data gets a fresh empty bean, so it shows placeholders instead of the
        // previous emission's room. The else branch cannot be reached, because topRanks never
        // holds more than three entries.
        when (topRanks.size) {
            0 -> {
                bindFirstRank(TalriLixModelBean())
                bindSecondRank(TalriLixModelBean())
                bindThirdRank(TalriLixModelBean())
            }

            1 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(TalriLixModelBean())
                bindThirdRank(TalriLixModelBean())
            }
            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(TalriLixModelBean())
            }
            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
            else -> {

            }
        }
    }

    /**
     * Success is silent. On failure the message is toasted as given, even when it is null.
     */
    private fun showRoomOpenError(isSuccess: Boolean, errorMsg: String?) {
        if (!isSuccess) {
            ToastUtil.showToast(errorMsg)
        }
    }

    private fun hideEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showNormalStatus() {
        // Sets the status of the wrapper around the list; the header's own empty view is toggled
        // separately.
        baseBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }
    private fun showEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun showFailedStatus() {
        baseBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Both collectors run inside the view lifecycle's lifecycleScope, which is tied to the
     * fragment's view. They are cancelled when that view is destroyed.
     */
    private fun subscribeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Each emission rebuilds everything: it clears both lists, re-splits the result,
                // binds the header, replaces the adapter's data and redraws the personal bar.
                viewModel().talriLixFlow().collect {
                    showLoading(false)
                    topRanks.clear()
                    otherRanks.clear()
                    val rankList = it.list
                    if (rankList.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        // With 1 to 3 entries, all go to the header and the empty view stays
                        // visible, because the list below is empty. With 5 entries, indices 0 to 2
                        // fill the header, indices 3 and 4 go to the list, and the empty view is
                        // hidden.
                        if (rankList.size < 4) {
                            showEmptyView()
                            topRanks.addAll(rankList)
                        } else {
                            hideEmptyView()
                            rankList.forEachIndexed { index, talriLixModelBean ->
                                if (index < 3) {
                                    topRanks.add(talriLixModelBean)
                                } else {
                                    otherRanks.add(talriLixModelBean)
                                }

                            }
                        }
                    }
                    showTopHeader()
                    bindTopRanks()
                    // toList hands the adapter a copy, so clearing otherRanks on the next emission
                    // does not change what the adapter holds.
                    adapter?.setDataList(otherRanks.toList())

                    // Of the personal bars, this page shows only the TalriLix one and hides the
                    // wealth, charm and love bars.
                    baseBinding()?.personalTalriLixView?.visibility = View.VISIBLE
                    baseBinding()?.personalWealthRankView?.visibility = View.GONE
                    baseBinding()?.personalCharmRankView?.visibility = View.GONE
                    baseBinding()?.personalLoveRankView?.visibility = View.GONE

                    // Without the viewer's own room, the detail parts are hidden and the create
                    // button is shown.
                    if (it.myRank?.party == null) {
                        baseBinding()?.talriLixNumberParent?.visibility = View.GONE
                        baseBinding()?.talriLixHeadParent?.visibility = View.GONE
                        baseBinding()?.talriLixCenterContentParent?.visibility = View.GONE
                        baseBinding()?.talriLixHotParent?.visibility = View.GONE
                        baseBinding()?.tvCreateLantaRen?.visibility = View.VISIBLE

                        baseBinding()?.tvCreateLantaRen?.setClickAction {
                            // The activity receives the "source" extra 1050 as a fixed value.
                            ActivityLauncher.startActivity(
                                activity,
                                CreateLantaRenActivity::class.java,
                            ) { intent ->
                                intent.putExtra(
                                    "source",
                                    1050,
                                )
                            }
                        }
                        // Without an own room the bar does nothing on click
                        baseBinding()?.personalTalriLixView?.setClickAction {

                        }
                    } else {
                        baseBinding()?.talriLixNumberParent?.visibility = View.VISIBLE
                        baseBinding()?.talriLixHeadParent?.visibility = View.VISIBLE
                        baseBinding()?.talriLixCenterContentParent?.visibility = View.VISIBLE
                        baseBinding()?.talriLixHotParent?.visibility = View.VISIBLE
                        baseBinding()?.tvCreateLantaRen?.visibility = View.GONE

                        // party is non-null here because of the check above, so it is read without
                        // safe calls.
                        baseBinding()?.talriLixTitle?.text = it.myRank.party.title
                        // When isOnRank is false, "-" is shown instead of the rank number.
                        if (it.myRank.isOnRank) {
                            baseBinding()?.talriLixNumber?.text = it.myRank.rank.toString()
                        } else {
                            baseBinding()?.talriLixNumber?.text = "-"
                        }

                        ImageHelper.setImageResource(
                            baseBinding()?.ivRoomLevel,
                            RoomLevelIconHelper.getLevelIcon(it.myRank.party.level),
                        )
                        ImageLoader.loadHeadImage(it.myRank.party.previewImg, baseBinding()?.talriLixHead)
                        baseBinding()?.talriLixRoomId?.text = "ID " + it.myRank.party.roomID
                        baseBinding()?.talriLixHotNumber?.text = it.myRank.score
                        if (it.myRank.party.isActive) {
                            baseBinding()?.talriLixActive?.visibility = View.VISIBLE
                            baseBinding()?.talriLixLottieAnimationView?.setAnimation("galvavik_anim_voice_room_living_black.json")
                            baseBinding()?.talriLixLottieAnimationView?.v()
                        } else {
                            baseBinding()?.talriLixActive?.visibility = View.GONE
                            baseBinding()?.talriLixLottieAnimationView?.j()
                        }
                        // The lambda's view argument is ignored, and the outer it is captured, so
                        // a click enters the room from this emission. Unlike joinRoom, it passes
                        // the activity and the preview image.
                        baseBinding()?.personalTalriLixView?.setClickAction { _ ->
                            RoomManager.enterRoom(
                                it.myRank.party.roomID,
                                activity,
                                it.myRank.party.previewImg,
                                Source.SourceFrom.SourceFromHotRank,
                                null,
                                false,
                                false,
                                null,
                                null,
                            ) { isSuccess: Boolean, errorMsg: String? ->
                                showRoomOpenError(isSuccess, errorMsg)
                            }
                        }
                    }
                }
            }

            launch {
                // A true value shows the header's empty view, and false hides it. The personal bar
                // is not touched on this path.
                viewModel().rankEmptyFlow().collect {
                    showLoading(false)
                    showTopHeader()
                    if (it) {
                        showEmptyView()
                    } else {
                        hideEmptyView()
                    }
                    // Lists are cleared and redrawn only if they hold data. After topRanks is
                    // cleared, bindTopRanks takes its zero case and resets all three slots to
                    // placeholders.
                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        adapter?.setDataList(otherRanks.toList())
                    }

                    if (topRanks.isNotEmpty()) {
                        topRanks.clear()
                        bindTopRanks()
                    }
                }
            }
        }
    }
    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onRankFragmentChangeEvent(rankFragmentChangeEvent: RankFragmentChangeEvent) {
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun onRankSubFragmentChangeEvent(rankSubFragmentChangeEvent: DayAndWeekEvent) {
    }
}
