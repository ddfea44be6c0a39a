/*
 * Shows a room's overall contribution ranking. Entries one to three go into a three-slot podium
 * header, and the remaining entries go into a scrolling list whose rows have per-item animations.
 * loadData asks the shared rank view model to load, and results come back asynchronously through
 * the two flows collected in subscribeData. Those results then pass through handleModel or
 * handleStatus into topThreeList and otherRankList, which refreshHeader, the adapter and
 * startVisibleAnimations all read. headerViewBinding is lateinit, so initUI must inflate it before
 * any flow emission or header call reaches it. Event bus events switch animations on tab changes
 * and open profiles from row clicks.
 */
package com.galvavik.android.room.talrilix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.RoomInnerRankAdapter
import event.RankInnerRankClickEvent
import event.RoomInnerRankChangeEvent
import com.base.image.loader.ImageLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankHeaderViewBinding
import com.galvavik.android.room.talrilix.model.RoomInnerRankModel
import com.galvavik.android.room.talrilix.model.RoomInnerRankModelBean
import com.galvavik.android.room.talrilix.type.RoomInnerRankType
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import org.greenrobot.eventbus.Subscribe

/**
 * All constructor arguments have defaults, and with a null lantaRenContext no profile dialog can
 * ever open, from either the header or the list rows.
 */
class RoomInnerOverallRankFragment(
    private val roomID: String = "",
    private val hostID: String = "",
    private val lantaRenContext: LantaRenContext? = null,
) : RoomInnerBaseRanksFragment() {

    /**
     * Kept across initUI calls, so the adapter is created only on the first call.
     */
    private var adapter: RoomInnerRankAdapter? = null

    /**
     * Inflated in initUI, and every header method touches it, so none of them may run before that
     * inflation.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRoomInnerRankHeaderViewBinding
    /**
     * Holds at most three entries; handleModel fills it, and refreshHeader uses its size to decide
     * how many podium slots get real data.
     */
    private val topThreeList: MutableList<RoomInnerRankModelBean> = mutableListOf()
    /**
     * Holds entries from the fourth on; it is the adapter's data and the source of the animations
     * started and stopped here.
     */
    private val otherRankList: MutableList<RoomInnerRankModelBean> = mutableListOf()


    @Subscribe
    fun onRankInnerRankClickEvent(event: RankInnerRankClickEvent) {
        // Row clicks are handled only while this fragment is resumed. The host is cast to
        // LantaRenHostActivity to reach its fragment manager, and the same dialog call appears in
        // showUserProfile.
        if (!isResumed) return
        lantaRenContext?.also { ctx ->
            event.bean.user?.let { user ->
                LantaRenUserProfileDialog().setRoomArgs(user.uid, ctx, 1088)
                    .showDialog((activity as LantaRenHostActivity).supportFragmentManager)
            }
        }
    }

    @Subscribe
    fun onRoomInnerRankChangeEvent(event: RoomInnerRankChangeEvent) {
       // Any other tab code stops every list animation. This tab's code restarts the visible ones
       // after 200 ms, giving the list time to lay out.
       if (event.type != RoomInnerRankType.OVERALL.code) {
           for (i in otherRankList.indices) {
               otherRankList[i].anim?.stop()
           }
       } else {
           lifecycleScope.launch {
               delay(200)
               startVisibleAnimations()
           }
       }
    }

    override fun loadData() {
        // When offline, the refresh state is ended and the failed status is shown, and no request
        // is made.
        if (!isConnected()) {
            setRefreshDisable(false)
            setFailedStatus()
            return
        }
        // The normal status is set before loading, because results arrive later through the
        // collected flows rather than from loadRank itself.
        setNormalStatus()
        roomInnerRankViewModel.loadRank(roomID)
    }

    override fun onViewBound(
        viewBinding: GalvavikFragmentRoomInnerRankBaseLayoutBinding,
        bundle: Bundle?,
        inflater: LayoutInflater
    ) {
        // Subscribing after the base binding gives the collectors a bound view to update.
        super.onViewBound(viewBinding, bundle, inflater)
        subscribeData()
    }

    override fun initUI() {
        super.initUI()
        if (adapter == null) {
            adapter = RoomInnerRankAdapter(context)
        }
        (binding?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.setAdapter(
            adapter
        )
        // Inflated with no parent and then attached as the list's header view, so the podium
        // scrolls together with the rows.
        headerViewBinding = GalvavikFragmentRoomInnerRankHeaderViewBinding.inflate(
            LayoutInflater.from(context)
        )
        (binding?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.addHeaderView(
            headerViewBinding.root
        )
        (binding?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.also {
            // The 24 dp bottom padding with clipToPadding off lets the last row scroll clear of
            // the bottom edge instead of being cut at the padding.
            it.setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
            it.clipToPadding = false
        }
        // Must follow the header inflation above, since it reads header views.
        adjustRankWidths()

        (binding?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // When scrolling settles, animations restart for whatever rows are now on screen;
                // this is skipped when the list has no rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && otherRankList.isNotEmpty()) {
                    lifecycleScope.launch {
                        delay(200)
                        startVisibleAnimations()
                    }
                }
            }

        })
    }

    private fun hideEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    private fun setNormalStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun setFailedStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    /**
     * Writes the room total, or "0" when it is null or empty, and then fills all three slots.
     * Missing slots get an empty bean so that data left over from a previous load is cleared.
     * Sizes above three are never reached, because handleModel adds at most three entries.
     */
    private fun refreshHeader() {
        val contributeValue = lantaRenContext?.totalContribution()
        headerViewBinding.topViewContributeValue.text =
            if (contributeValue.isNullOrEmpty()) "0" else contributeValue
        when (topThreeList.size) {
            0 -> {
                fillFirstRank(RoomInnerRankModelBean())
                fillSecondRank(RoomInnerRankModelBean())
                fillThirdRank(RoomInnerRankModelBean())
            }

            1 -> {
                fillFirstRank(topThreeList[0])
                fillSecondRank(RoomInnerRankModelBean())
                fillThirdRank(RoomInnerRankModelBean())
            }

            2 -> {
                fillFirstRank(topThreeList[0])
                fillSecondRank(topThreeList[1])
                fillThirdRank(RoomInnerRankModelBean())
            }

            3 -> {
                fillFirstRank(topThreeList[0])
                fillSecondRank(topThreeList[1])
                fillThirdRank(topThreeList[2])
            }
        }

        // Frames are sized against their avatars only after all three slots have been filled.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    private fun adjustRankWidths() {
        // A third of the screen width minus 76 dp, truncated by integer division. For example,
        // with a 1080 px screen and 3 px per dp: (1080 - 228) / 3 = 284. The first slot is then
        // 284 + 60 = 344 px wide, the titles get 260 px and 200 px, and the score texts get 206 px
        // and 146 px.
        val maxWidth: Int = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(76f)) / 3

        (headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams)
            .width = maxWidth + ResourceUtils.dpToPx(20f)

        (headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams)
            .width = maxWidth

        (headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams)
            .width = maxWidth

        headerViewBinding.firstRankTitle.maxWidth = maxWidth - ResourceUtils.dpToPx(8f)
        headerViewBinding.secondRankTitle.maxWidth = maxWidth - ResourceUtils.dpToPx(28f)
        headerViewBinding.thirdRankTitle.maxWidth = maxWidth - ResourceUtils.dpToPx(28f)

        headerViewBinding.firstRankHotNumber.maxWidth = maxWidth - ResourceUtils.dpToPx(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = maxWidth - ResourceUtils.dpToPx(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = maxWidth - ResourceUtils.dpToPx(46f)

        headerViewBinding.rankTopGroup.visibility = View.GONE
    }

    /**
     * With an empty bean the avatar and frame become invisible while still keeping their space,
     * and the name falls back to the anonymous string. The score becomes a single space with its
     * icon hidden. The click action is set even for such a placeholder, but showUserProfile does
     * nothing there because it has no user.
     */
    private fun fillFirstRank(model: RoomInnerRankModelBean) {
        if (model.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            headerViewBinding.firstHeadIcon.loadAvatar(
                model.user?.avatar
            )
        }

        (model.user?.name ?: ResourceUtils.getString(R.string.text_anonymous_name)).apply {
            headerViewBinding.firstRankTitle.text = this
        }

        if (model.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = model.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }

        if (!model.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE

            // Only the first headgear entry is shown; the list is known to be non-empty here.
            ImageLoader.loadHeadgear(
                model.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.firstHeadFrame
            )
        } else {
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
        }

        headerViewBinding.firstRankParent.setClickAction {
            showUserProfile(model)
        }
    }

    /**
     * Same steps as fillFirstRank, applied to the second podium slot's views.
     */
    private fun fillSecondRank(model: RoomInnerRankModelBean) {
        if (model.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            headerViewBinding.secondHeadIcon.loadAvatar(
                model.user?.avatar
            )
        }

        (model.user?.name ?: ResourceUtils.getString(R.string.text_anonymous_name)).apply {
            headerViewBinding.secondRankTitle.text = this
        }

        if (model.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = model.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }

        if (!model.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE

            ImageLoader.loadHeadgear(
                model.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.secondHeadFrame
            )
        } else {
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
        }

        headerViewBinding.secondRankParent.setClickAction {
            showUserProfile(model)
        }
    }

    /**
     * Same steps as fillFirstRank, applied to the third podium slot's views.
     */
    private fun fillThirdRank(model: RoomInnerRankModelBean) {
        if (model.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            headerViewBinding.thirdHeadIcon.loadAvatar(
                model.user?.avatar
            )
        }

        (model.user?.name ?: ResourceUtils.getString(R.string.text_anonymous_name)).apply {
            headerViewBinding.thirdRankTitle.text = this
        }

        if (model.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = model.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }

        if (!model.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE

            ImageLoader.loadHeadgear(
                model.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.thirdHeadFrame
            )
        } else {
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
        }
        headerViewBinding.thirdRankParent.setClickAction {
            showUserProfile(model)
        }
    }

    private fun subscribeData() {
        // Both flows are collected concurrently in child coroutines under the view lifecycle
        // scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                roomInnerRankViewModel.rankFlow()
                    .collect {
                        handleModel(it)
                    }
            }
            launch {
                roomInnerRankViewModel.rankEmptyFlow().collect {
                    handleStatus(it)
                }
            }
        }
    }


    /**
     * Both lists are cleared before refilling, so repeated emissions never duplicate entries. For
     * example, a 2-entry list shows the empty view and also fills two podium slots. A 4-entry list
     * puts three entries in the header and one in the list, and a null or empty list leaves both
     * lists empty.
     */
    private fun handleModel(model: RoomInnerRankModel) {
        setRefreshDisable(false)
        topThreeList.clear()
        otherRankList.clear()
        val list = model.list
        if (list.isNullOrEmpty()) {
            showEmptyView()
        } else if (list.size < 4) {
            showEmptyView()
            topThreeList.addAll(list)
        } else {
            hideEmptyView()
            // The first three entries go to the header, the rest to the list
            list.forEachIndexed { index, item ->
                if (index < 3) {
                    topThreeList.add(item)
                } else {
                    otherRankList.add(item)
                }
            }
        }
        showTopHeader()
        refreshHeader()
        // Passes a copy, so later clears of otherRankList do not change the list the adapter
        // holds.
        adapter?.setDataList(otherRankList.toList())

        // Runs on the fragment's lifecycle scope after 200 ms, giving the adapter time to bind the
        // new rows before their animations start.
        lifecycleScope.launch {
            delay(200)
            startVisibleAnimations()
        }
    }

    /**
     * true shows the empty view. Both lists are cleared, and the adapter and header are refreshed
     * only when they held data, which avoids redundant redraws.
     */
    private fun handleStatus(status: Boolean) {
        setRefreshDisable(false)
        showTopHeader()
        if (status) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
        if (otherRankList.isNotEmpty()) {
            otherRankList.clear()
            adapter?.setDataList(otherRankList.toList())
        }

        if (topThreeList.isNotEmpty()) {
            topThreeList.clear()
            refreshHeader()
        }
    }

    private fun showEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    /**
     * The header counterpart of onRankInnerRankClickEvent, but without the resumed check; a bean
     * without a user opens nothing.
     */
    private fun showUserProfile(model: RoomInnerRankModelBean) {
        lantaRenContext?.also { ctx ->
            model.user?.let { user ->
                LantaRenUserProfileDialog().setRoomArgs(user.uid, ctx, 1088)
                    .showDialog((activity as LantaRenHostActivity).supportFragmentManager)
            }
        }
    }

    private fun startVisibleAnimations() {
        // With no list rows there is nothing to animate.
        if (otherRankList.isEmpty()) return
        val layoutManager: LinearLayoutManager? =
            (binding?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.layoutManager as LinearLayoutManager

        // If there is no layout manager, both positions fall back to -1.
        val fv = layoutManager?.findFirstVisibleItemPosition() ?: -1

        val lv = layoutManager?.findLastVisibleItemPosition() ?: -1

        // Both bounds are shifted down by one and clamped at zero, so every index stays inside
        // otherRankList. For example, fv = 0, lv = 6 and size 4 give the range 0..3. fv = 10, lv =
        // 12 and size 5 give 9..4, which is empty, so no animation starts. With both positions at
        // -1, only item 0 is started.
        val l = maxOf(fv - 1, 0)
        val r = maxOf(minOf(lv, otherRankList.size) - 1, 0)

        for (index in l..r) {
            otherRankList[index].anim?.start()
        }
    }

}
