/*
 * Shows a day ranking of rooms. The first three entries go into a header of three slots and the
 * rest into a RecyclerView adapter, with a personal row for the user's own room below. loadData
 * checks connectivity and asks the view model to load. Results come back through two flows
 * collected in subscribeData, which refill topRanks and otherRanks and then rebind the header and
 * the adapter. Every header write goes through the lateinit headerViewBinding, which is only
 * assigned in initViews, so initViews must run before any flow emission is handled. Tapping a top
 * slot or the personal row joins that room through RoomManager, and a toast shows the message if
 * the join fails.
 */
package com.galvavik.android.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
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
import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageLoader
import rank.adapter.RankRoomAdapter
import level.RoomLevelIconHelper
import event.DayAndWeekEvent
import event.RankFragmentChangeEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.Source
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * source is only forwarded as the last argument of the rank-show report sent on every resume.
 */
class RankRoomDayFragment(
    private val source: Int = 0
) : BaseRanksFragment() {

    /**
     * Assigned in initViews and read by every bind method and by adjustRankWidths, so any access
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankRoomHeaderViewBinding
    /**
     * Created once and kept, so later calls to initViews reattach the same adapter instead of
     * building a new one.
     */
    private var adapter: RankRoomAdapter? = null

    /**
     * Holds at most three entries for the header slots, because subscribeData adds only indices 0
     * to 2 here; it is cleared and refilled on each emission.
     */
    private val topRanks = mutableListOf<TalriLixModelBean>()
    /**
     * Holds the entries from index 3 onward for the list, and stays empty when the ranking has
     * fewer than four entries.
     */
    private val otherRanks = mutableListOf<TalriLixModelBean>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time, so returning to this page reports another
        // show.
        AppEventReporter.reportRankShow(1, 1, source)
    }

    /**
     * When offline, the refresh spinner is stopped and the failed status is shown without any
     * request. Otherwise the status is reset to normal first, and the result arrives later through
     * the flows collected in subscribeData.
     */
    override fun loadData() {
        if (isConnected().not()) {
            setRefreshing(false)
            showFailedStatus()
            return
        }
        showNormalStatus()
        viewModel().loadTalriLix(2)
    }

    override fun initViews() {
        super.initViews()
        // Keeps the existing adapter if one is already set, so its current data is not lost when
        // the views are initialised again.
        if (adapter == null) {
            adapter = RankRoomAdapter(context)
        }
        // The safe cast means the adapter is attached only when refreshView is a
        // LibxFixturesRecyclerView; for any other view type this block does nothing.
        binding()?.swipeRefreshLayout?.refreshView?.let {
            (it as? LibxFixturesRecyclerView)?.also {
                it.setAdapter(adapter)
            }
        }
        // Inflated without a parent, because the recycler view adds it as a header view just
        // below.
        headerViewBinding = GalvavikFragmentRankRoomHeaderViewBinding.inflate(LayoutInflater.from(context))
        binding()?.swipeRefreshLayout?.refreshView?.let {
            (it as? LibxFixturesRecyclerView)?.also {
                it.addHeaderView(headerViewBinding.root)
                // The 24dp bottom padding combined with setClipToPadding(false) lets rows scroll
                // through the padding, so the last row can rise above the bottom edge.
                it.setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
                it.setClipToPadding(false)
            }
        }
        // Must come after the header is inflated, because it resizes views inside
        // headerViewBinding.
        adjustRankWidths()
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater)
        // Collection is scoped to viewLifecycleOwner, so it stops when the fragment's view is
        // destroyed.
        subscribeData()
    }

    /**
     * Fills the first header slot. An empty bean hides the image, level icon, hot icon and active
     * badge, shows the default room string as the title, and writes a single space into the ID and
     * score fields.
     */
    private fun bindFirstRank(bean: TalriLixModelBean) {
        if (bean.party?.previewImg.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            ImageLoader.loadImage(bean.party?.previewImg, headerViewBinding.firstHeadIcon)
        }
        headerViewBinding.firstRankTitle.text = bean.party?.title
            ?: ResourceUtils.getString(com.galvavik.android.R.string.galvavik_room)
        if (bean.party?.roomID.isNullOrEmpty()) {
            headerViewBinding.firstRankRoomId.text = " "
        } else {
            headerViewBinding.firstRankRoomId.text = "ID ${bean.party?.roomID}"
        }

        // A missing party or level becomes -1, which hides the icon; level 0 still passes the
        // check and shows one.
        val level = bean.party?.level ?: -1
        if (level > -1) {
            headerViewBinding.ivRoomLevel1.visibility = View.VISIBLE
            ImageHelper.setImageRes(
                headerViewBinding.ivRoomLevel1,
                RoomLevelIconHelper.getLevelIcon(level)
            )
        } else {
            headerViewBinding.ivRoomLevel1.visibility = View.GONE
        }


        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        // isActive is nullable, and comparing it with true treats null the same as false.
        if (true == bean.party?.isActive) {
            headerViewBinding.firstRankActive.visibility = View.VISIBLE
            headerViewBinding.firstRankLottieAnimationView.setAnimation("galvavik_anim_voice_room_living_black.json")
            headerViewBinding.firstRankLottieAnimationView.v()
        } else {
            headerViewBinding.firstRankActive.visibility = View.GONE
        }

        // Each bind replaces the click action, so a tap always joins the room from the latest
        // bean; for an empty bean the roomID passed on is null.
        headerViewBinding.firstRankParent.setClickAction {
            enterRoom(bean)
        }
    }

    /**
     * Worked example at 3px per dp on a 1080px screen: 76dp is 228px, so each side column is (1080
     * - 228) / 3 = 284 with integer division, and the first column is 284 + 60 = 344.
     */
    private fun adjustRankWidths() {
        // The three top-rank columns share the screen width left after 76dp of spacing
        val sideItemWidth = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(76f)) / 3
        val firstItemWidth = sideItemWidth + ResourceUtils.dpToPx(20f)

        // The casts assume each content parent sits in a ConstraintLayout; the width is written
        // directly into its existing layout params object.
        val firstParams = headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        firstParams.width = firstItemWidth

        val secondParams = headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        secondParams.width = sideItemWidth

        val thirdParams = headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        thirdParams.width = sideItemWidth

        // Caps are measured from the side column width. With the numbers above, the first title
        // caps at 284 - 24 = 260, the other two titles at 284 - 84 = 200, the first score at 284 -
        // 78 = 206 and the other two scores at 284 - 138 = 146.
        headerViewBinding.firstRankTitle.maxWidth = sideItemWidth - ResourceUtils.dpToPx(8f)
        headerViewBinding.secondRankTitle.maxWidth = sideItemWidth - ResourceUtils.dpToPx(28f)
        headerViewBinding.thirdRankTitle.maxWidth = sideItemWidth - ResourceUtils.dpToPx(28f)

        headerViewBinding.firstRankHotNumber.maxWidth = sideItemWidth - ResourceUtils.dpToPx(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = sideItemWidth - ResourceUtils.dpToPx(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = sideItemWidth - ResourceUtils.dpToPx(46f)
    }

    /**
     * Any slot without an entry is bound with a fresh empty bean, so the text and icons of an
     * earlier, longer ranking are overwritten. Since topRanks never holds more than three entries,
     * these four branches cover every size.
     */
    private fun bindTopThreeRanks() {
        when (topRanks.size) {
            0 -> {
                val bean = TalriLixModelBean()
                bindFirstRank(bean)
                bindSecondRank(bean)
                bindThirdRank(bean)
            }

            // One empty bean is shared by the second and third slots, which works because the bind
            // methods only read from it.
            1 -> {
                bindFirstRank(topRanks[0])
                val bean = TalriLixModelBean()
                bindSecondRank(bean)
                bindThirdRank(bean)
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
        }
    }

    /**
     * Same steps as bindFirstRank, applied to the second slot's views and its own level icon.
     */
    private fun bindSecondRank(
        bean: TalriLixModelBean,
    ) {
        if (bean.party?.previewImg.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            ImageLoader.loadImage(bean.party?.previewImg, headerViewBinding.secondHeadIcon)
        }
        headerViewBinding.secondRankTitle.text = bean.party?.title
            ?: ResourceUtils.getString(com.galvavik.android.R.string.galvavik_room)
        if (bean.party?.roomID.isNullOrEmpty()) {
            headerViewBinding.secondRankRoomId.text = " "
        } else {
            headerViewBinding.secondRankRoomId.text = "ID ${bean.party?.roomID}"
        }

        val level = bean.party?.level ?: -1
        if (level > -1) {
            headerViewBinding.ivRoomLevel2.visibility = View.VISIBLE
            ImageHelper.setImageRes(
                headerViewBinding.ivRoomLevel2,
                RoomLevelIconHelper.getLevelIcon(level)
            )
        } else {
            headerViewBinding.ivRoomLevel2.visibility = View.GONE
        }

        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        if (true == bean.party?.isActive) {
            headerViewBinding.secondRankActive.visibility = View.VISIBLE
            headerViewBinding.secondRankLottieAnimationView.setAnimation("galvavik_anim_voice_room_living_black.json")
            headerViewBinding.secondRankLottieAnimationView.v()
        } else {
            headerViewBinding.secondRankActive.visibility = View.GONE
        }

        headerViewBinding.secondRankParent.setClickAction { enterRoom(bean) }

    }

    /**
     * Same steps as bindFirstRank, applied to the third slot's views.
     */
    private fun bindThirdRank(
        bean: TalriLixModelBean,
    ) {
        if (bean.party?.previewImg.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            ImageLoader.loadImage(bean.party?.previewImg, headerViewBinding.thirdHeadIcon)
        }

        headerViewBinding.thirdRankTitle.text = bean.party?.title
            ?: ResourceUtils.getString(com.galvavik.android.R.string.galvavik_room)
        if (bean.party?.roomID.isNullOrEmpty()) {
            headerViewBinding.thirdRankRoomId.text = " "
        } else {
            headerViewBinding.thirdRankRoomId.text = "ID ${bean.party?.roomID}"
        }

        val level = bean.party?.level ?: -1
        if (level > -1) {
            headerViewBinding.ivRoomLevel3.visibility = View.VISIBLE
            ImageHelper.setImageRes(
                headerViewBinding.ivRoomLevel3,
                RoomLevelIconHelper.getLevelIcon(level)
            )
        } else {
            headerViewBinding.ivRoomLevel3.visibility = View.GONE
        }

        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        if (true == bean.party?.isActive) {
            headerViewBinding.thirdRankActive.visibility = View.VISIBLE
            headerViewBinding.thirdRankLottieAnimationView.setAnimation("galvavik_anim_voice_room_living_black.json")
            headerViewBinding.thirdRankLottieAnimationView.v()
        } else {
            headerViewBinding.thirdRankActive.visibility = View.GONE
        }

        headerViewBinding.thirdRankParent.setClickAction { enterRoom(bean) }

    }

    /**
     * Joins the bean's room with the hot-rank source, and sends the join result to
     * showJoinFailure.
     */
    private fun enterRoom(bean: TalriLixModelBean) {
        RoomManager.joinRoom(
            bean.party?.roomID, context,
            sourceFrom = Source.SourceFrom.SourceFromHotRank,
            joinListener = { success, msg ->
                showJoinFailure(success, msg)
            }
        )
    }

    /**
     * A toast appears only on failure, using whatever message the join callback gave, which may be
     * null.
     */
    private fun showJoinFailure(success: Boolean, msg: String?) {
        if (!success) {
            ToastUtil.showToast(msg)
        }
    }

    private fun hideHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    private fun showHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    /**
     * Does nothing when the binding is null, for example after the view is gone.
     */
    private fun showNormalStatus() {
        binding()?.swipeRefreshLayout?.also {
            it.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    private fun showFailedStatus() {
        binding()?.swipeRefreshLayout?.also {
            it.setStatus(MultipleStatusView.Status.FAILED)
        }
    }

    private fun subscribeData() {
        // Each flow gets its own child coroutine, because collect suspends for as long as the flow
        // runs; two collects in sequence would never reach the second one.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel().talriLixFlow().collect { rankModel ->
                    setRefreshing(false)

                    // Both lists are cleared before refilling, so a shorter new ranking leaves no
                    // stale entries from the previous one.
                    topRanks.clear()
                    otherRanks.clear()
                    // For a null or empty list, both lists stay empty, so the header is bound with
                    // blank beans and the adapter receives an empty list.
                    if (rankModel.list.isNullOrEmpty()) {
                        showHeaderEmptyView()
                    } else {
                        // The first three go to the header, the rest to the list
                        if ((rankModel.list?.size ?: 0) < 4) {
                            // With fewer than four entries, all of them go to the header and the
                            // empty view stays visible. With 2 entries, for example, slots one and
                            // two are filled, the third is blank, and the adapter gets nothing.
                            showHeaderEmptyView()
                            rankModel.list?.let { topRanks.addAll(it) }
                        } else {
                            hideHeaderEmptyView()
                            // With 5 entries, indices 0 to 2 go to topRanks and indices 3 and 4 go
                            // to otherRanks.
                            rankModel.list?.forEachIndexed { index, item ->
                                if (index < 3) {
                                    topRanks.add(item)
                                } else {
                                    otherRanks.add(item)
                                }
                            }
                        }
                    }
                    showTopHeaderView()
                    bindTopThreeRanks()
                    // toList hands the adapter a new list, so clearing otherRanks on the next
                    // emission does not change what was passed here.
                    adapter?.setDataList(otherRanks.toList())


                    // The shared base layout holds personal rows for several rank types; this
                    // fragment shows only the talriLix row and hides the others.
                    binding()?.personalTalriLixView?.visibility = View.VISIBLE
                    binding()?.personalWealthRankView?.visibility = View.GONE
                    binding()?.personalCharmRankView?.visibility = View.GONE
                    binding()?.personalLoveRankView?.visibility = View.GONE

                    // Without a party in myRank, the rank details are hidden and the create button
                    // is shown instead; it opens CreateLantaRenActivity with a "source" extra.
                    if (rankModel.myRank?.party == null) {
                        binding()?.talriLixNumberParent?.visibility = View.GONE
                        binding()?.talriLixHeadParent?.visibility = View.GONE
                        binding()?.talriLixCenterContentParent?.visibility = View.GONE
                        binding()?.talriLixHotParent?.visibility = View.GONE

                        binding()?.tvCreateLantaRen?.also {
                            it.visibility = View.VISIBLE
                            it.setClickAction {
                                ActivityLauncher.startActivity(
                                    activity,
                                    CreateLantaRenActivity::class.java
                                ) { intent ->
                                    intent.putExtra(
                                        "source",
                                        1050
                                    )
                                }
                            }
                        }

                        binding()?.personalTalriLixView?.setClickAction {
                        }
                    } else {
                        binding()?.talriLixNumberParent?.visibility = View.VISIBLE
                        binding()?.talriLixHeadParent?.visibility = View.VISIBLE
                        binding()?.talriLixCenterContentParent?.visibility = View.VISIBLE
                        binding()?.talriLixHotParent?.visibility = View.VISIBLE
                        binding()?.tvCreateLantaRen?.visibility = View.GONE
                        binding()?.talriLixTitle?.text = rankModel?.myRank?.party?.title
                        // Shows the rank number only when isOnRank is true, and "-" otherwise.
                        binding()?.talriLixNumber?.text =
                            if (rankModel.myRank.isOnRank) rankModel.myRank.rank.toString() else "-"

                        // Unlike the header slots, this sets the level icon for whatever level the
                        // party has, with no visibility check on the level.
                        ImageHelper.setImageRes(
                            binding()?.ivRoomLevel,
                            RoomLevelIconHelper.getLevelIcon(rankModel.myRank.party.level)
                        )
                        ImageLoader.loadHeadImage(rankModel?.myRank?.party?.previewImg, binding()?.talriLixHead)
                        // Here the ID is written without the empty check used in the header, so it
                        // is always prefixed with "ID".
                        binding()?.talriLixRoomId?.text = "ID ${rankModel.myRank?.party?.roomID}"


                        binding()?.talriLixHotNumber?.text = rankModel?.myRank?.score
                        // The active badge is shown only when isActive is exactly true.
                        if (true == rankModel.myRank.party.isActive) {
                            binding()?.talriLixActive?.visibility = View.VISIBLE
                            binding()?.talriLixLottieAnimationView?.setAnimation("galvavik_anim_voice_room_living_black.json")
                            binding()?.talriLixLottieAnimationView?.v()
                        } else {
                            binding()?.talriLixActive?.visibility = View.GONE
                            binding()?.talriLixLottieAnimationView?.j()
                        }

                        // The click lambda captures this emission's rankModel and also passes the
                        // preview image; the next emission replaces the listener with one that
                        // uses the new model.
                        binding()?.personalTalriLixView?.setClickAction {
                            RoomManager.joinRoom(
                                rankModel?.myRank?.party?.roomID,
                                activity,
                                rankModel?.myRank?.party?.previewImg,
                                Source.SourceFrom.SourceFromHotRank,
                                joinListener = { success, msg ->
                                    showJoinFailure(success, msg)
                                }
                            )
                        }
                    }
                }
            }

            // Shows or hides the header empty view according to the flag. Any non-empty list is
            // then cleared and rebound, so stale rows and slots are replaced by an empty list and
            // blank beans, while lists that are already empty are left alone.
            launch {
                viewModel().talriLixEmptyFlow().collect { empty ->
                    setRefreshing(false)
                    showTopHeaderView()

                    if (empty) showHeaderEmptyView() else hideHeaderEmptyView()

                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        adapter?.setDataList(otherRanks.toList())
                    }
                    if (topRanks.isNotEmpty()) {
                        topRanks.clear()
                        bindTopThreeRanks()
                    }
                }
            }
        }
    }

    @Subscribe
    fun onRankFragmentChangeEvent(
        @Suppress("UNUSED_PARAMETER") rankFragmentChangeEvent: RankFragmentChangeEvent
    ) {

    }

    @Subscribe
    fun onRankSubFragmentChangeEvent(
        @Suppress("UNUSED_PARAMETER") rankSubFragmentChangeEvent: DayAndWeekEvent
    ) {

    }
}
