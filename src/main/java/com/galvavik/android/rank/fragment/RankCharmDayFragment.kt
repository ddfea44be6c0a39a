/*
 * Shows a daily charm ranking: the top three entries in a header view added to the list, the
 * remaining entries through RankCharmAdapter, and a bar with the current user's own rank. loadData
 * checks connectivity and then asks the view model for rank type 2. subscribeData, started from
 * onViewBound, collects the results and splits them into topRanks and restRanks, which
 * bindTopThree and the adapter then display. Each restRanks entry carries an animation that is
 * started for visible rows after scrolling stops, after data arrives, or when the charm tab or
 * daily sub-tab is chosen, and stopped otherwise.
 */
package com.galvavik.android.rank.fragment

import com.base.image.loader.ImageLoader
import rank.adapter.RankCharmAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.DayAndWeekEvent
import event.RankFragmentChangeEvent
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRankCharmHeaderViewBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.CharmRankModelBean
import com.galvavik.android.rank.type.DayAndWeekType
import com.galvavik.android.rank.type.RankType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import rb.h_2
import kotlin.math.max

/**
 * source is only passed on to the page-show report in onResume.
 */
class RankCharmDayFragment(private val source: Int = 0) : BaseRanksFragment() {

    /**
     * Set in initUI; the flow handlers, adjustRankWidths and the header binders all read it, so
     * they depend on initUI having run first.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankCharmHeaderViewBinding
    /**
     * Created once and kept, so a later initUI call reattaches the same adapter instead of
     * building a new one.
     */
    private var adapter: RankCharmAdapter? = null
    /**
     * Holds the header entries: the first three of a list of four or more, or the whole list when
     * it has fewer than four, so its size stays between 0 and 3.
     */
    private val topRanks = mutableListOf<CharmRankModelBean>()
    /**
     * Entries from index 3 onward; because the header occupies list position 0, restRanks[i]
     * appears at list position i + 1.
     */
    private val restRanks = mutableListOf<CharmRankModelBean>()

    override fun loadData() {
        // When offline, the refresh spinner is stopped and the failed status shown, and no request
        // is made.
        if (!isConnected()) {
            setRefreshing(false)
            showFailedStatus()
            return
        } else {
            showNormalStatus()
        }
        // The result is not returned here; it arrives through charmRankFlow or rankStatusFlow,
        // collected in subscribeData.
        viewModel().loadRank(2)
    }

    override fun initUI() {
        super.initUI()
        if (adapter == null) {
            adapter = RankCharmAdapter(context)
        }
        binding?.swipeRefreshLayout?.refreshView?.adapter = adapter
        // A fresh header is inflated and added on every call; as a header view it takes adapter
        // position 0, which playVisibleAnimations accounts for.
        headerViewBinding = GalvavikFragmentRankCharmHeaderViewBinding.inflate(LayoutInflater.from(context))
        binding?.swipeRefreshLayout?.refreshView?.addHeaderView(headerViewBinding.root)
        // A 24dp bottom padding, with clipToPadding turned off, lets the last rows scroll up out
        // of the padded strip instead of being cut off by it.
        binding?.swipeRefreshLayout?.refreshView?.setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
        binding?.swipeRefreshLayout?.refreshView?.clipToPadding = false
        // Must follow the inflate above, since it sizes views inside headerViewBinding.
        adjustRankWidths()
        binding?.swipeRefreshLayout?.refreshView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only an idle list triggers animations, after a 200 ms delay, and nothing is
                // scheduled while there are no list rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && restRanks.isNotEmpty()) {
                    lifecycleScope.launch {
                        delay(200)
                        playVisibleAnimations()
                    }
                }
            }
        })
    }

    override fun onViewBound(viewBinding: GalvavikFragmentRankBaseLayoutBinding, bundle: Bundle?, inflater: LayoutInflater) {
        super.onViewBound(viewBinding, bundle, inflater)
        subscribeData()
    }

    private fun hideEmptyHeader() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showNormalStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun showEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun showFailedStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    private fun subscribeData() {
        // Two child coroutines let both flows be collected at the same time; both are tied to the
        // view lifecycle and end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel().charmRankFlow.collect {
                    setRefreshing(false)
                    // Both lists are cleared on each emission so that entries from an earlier
                    // result never mix with the new ones.
                    topRanks.clear()
                    restRanks.clear()
                    if (it.list.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        // Fewer than four entries, e.g. two: the empty header is shown, both
                        // entries go to topRanks, and restRanks stays empty, so the list below
                        // shows nothing.
                        if (it.list?.size ?: 0 < 4) {
                            showEmptyView()
                            it.list?.let { it1 -> topRanks.addAll(it1) }
                        } else {
                            // With ten entries, indices 0–2 fill topRanks and indices 3–9 (seven
                            // entries) fill restRanks.
                            hideEmptyHeader()
                            // The first three go into the header, the rest into the list
                            it.list?.forEachIndexed { index, info ->
                                if (index < 3) {
                                    topRanks.add(info)
                                } else {
                                    restRanks.add(info)
                                }
                            }
                        }
                    }
                    // The top header is shown in every branch, including the empty one, where
                    // bindTopThree fills all three slots with blank beans.
                    showTopHeaderView()
                    bindTopThree()
                    // A copy is passed, so the later clear() on restRanks does not alter the list
                    // the adapter holds.
                    adapter?.setDataList(restRanks.toList())
                    // After 200 ms, starts the animations of whichever rows are visible at that
                    // moment.
                    lifecycleScope.launch {
                        delay(200)
                        playVisibleAnimations()
                    }
                    // Of the four personal rank bars, only the charm bar is shown.
                    binding?.personalTalriLixView?.visibility = View.GONE
                    binding?.personalWealthRankView?.visibility = View.GONE
                    binding?.personalCharmRankView?.visibility = View.VISIBLE
                    binding?.personalLoveRankView?.visibility = View.GONE
                    val userInfo = GalvavikConfigSp.getUserInfo()
                    // The rank number appears only when isOnRank is true; otherwise, or when
                    // myRank is null, "-" is shown, and the score falls back to "-" in the same
                    // way.
                    binding?.charmRankNumber?.text = if (it.myRank?.isOnRank == true) it.myRank.rank.toString() else "-"
                    binding?.charmRankHotNumber?.text = it.myRank?.score?.toString() ?: "-"
                    binding?.charmRankTitle?.text = userInfo?.name
                    binding?.charmRankHead?.let { iv ->
                        iv.loadAvatar(userInfo?.avatar)
                    }
                    // The level badge needs a non-blank image and a level above 0; a null level
                    // counts as 0, which hides the badge.
                    if (!it.myRank?.charm?.img.isNullOrBlank() && (it.myRank?.charm?.level ?: 0) > 0) {
                        binding?.ivCharmLv?.visibility = View.VISIBLE
                        ImageLoader.loadCharmLevel(it.myRank?.charm?.img, binding?.ivCharmLv)
                    } else {
                        binding?.ivCharmLv?.visibility = View.GONE
                    }
                    // The frame is sized to the avatar before its visibility is chosen. INVISIBLE
                    // keeps its space in the layout when the user has no dress-up item.
                    binding?.charmRankHeadFrame?.setupSizeWithAvatar(binding?.charmRankHead)
                    // Only the first dress-up entry's fid is used for the frame.
                    if (GalvavikConfigSp.getUserInfo()?.avatarDressUp.orEmpty().isNotEmpty()) {
                        binding?.charmRankHeadFrame?.visibility = View.VISIBLE
                        ImageLoader.displayHeadFrame(GalvavikConfigSp.getUserInfo()?.avatarDressUp?.get(0)?.fid, binding?.charmRankHeadFrame)
                    } else {
                        binding?.charmRankHeadFrame?.visibility = View.INVISIBLE
                    }
                    binding?.charmRankTitle?.setGradient(GalvavikConfigSp.getUid(), GalvavikConfigSp.getNameGradient())
                    // Opens the user's own profile with their uid and source 1051, the same source
                    // the header entries use.
                    binding?.personalCharmRankView?.setClickAction {
                        ActivityLauncher.start(activity, UserProfileActivity::class.java) { intent ->
                            intent.putExtra("uid", GalvavikConfigSp.getUid())
                            intent.putExtra("TAG_PROFILE_SOURCE", 1051)
                        }
                    }
                }
            }
            launch {
                // A true value shows the empty header and false hides it; in both cases every
                // entry shown so far is removed.
                viewModel().rankStatusFlow.collect {
                    setRefreshing(false)
                    showTopHeaderView()
                    if (it) {
                        showEmptyView()
                    } else {
                        hideEmptyHeader()
                    }
                    // The isNotEmpty checks skip redundant updates; once topRanks is cleared,
                    // bindTopThree fills the three slots with blank beans.
                    if (restRanks.isNotEmpty()) {
                        restRanks.clear()
                        adapter?.setDataList(restRanks.toList())
                    }
                    if (topRanks.isNotEmpty()) {
                        topRanks.clear()
                        bindTopThree()
                    }
                }
            }
        }
    }

    private fun openUserProfile(charmRankModelBean: CharmRankModelBean) {
        // Entries with a null user open nothing.
        if (charmRankModelBean.user == null) return
        ActivityLauncher.start(activity, UserProfileActivity::class.java) { intent ->
            fillProfileIntent(charmRankModelBean, intent)
        }
    }

    /**
     * The uid extra is null when the entry has no user.
     */
    private fun fillProfileIntent(charmRankModelBean: CharmRankModelBean, intent: Intent) {
        intent.putExtra("uid", charmRankModelBean.user?.uid)
        intent.putExtra("TAG_PROFILE_SOURCE", 1051)
    }

    /**
     * A missing avatar makes the icon INVISIBLE so the layout keeps its place. A missing name
     * falls back to a string resource, and an empty score shows a single space and hides the hot
     * icon. The dress-up frame and the plain ring are shown one at a time, never both. The click
     * action is replaced on every bind.
     */
    private fun initFirstHeaderViewData(charmRankModelBean: CharmRankModelBean) {
        if (charmRankModelBean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            headerViewBinding.firstHeadIcon.loadAvatar(charmRankModelBean.user?.avatar)
        }

        headerViewBinding.firstRankTitle.text = charmRankModelBean.user?.name ?: ResourceUtils.getString(R.string.galvavik_str_null)
        if (charmRankModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = charmRankModelBean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        if (charmRankModelBean.user?.avatarDressUp.orEmpty().isNotEmpty()) {
            headerViewBinding.firstHeadRing.visibility = View.INVISIBLE
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            ImageLoader.loadHeadFrame(charmRankModelBean.user?.avatarDressUp?.get(0)?.fid, headerViewBinding.firstHeadFrame)
        } else {
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.firstHeadRing.visibility = View.VISIBLE
        }
        if (charmRankModelBean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv1.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv1.visibility = View.VISIBLE
            ImageLoader.loadCharmLevel(charmRankModelBean.charm?.img, headerViewBinding.ivCharmLv1)
        }
        headerViewBinding.firstRankParent.setClickAction { openUserProfile(charmRankModelBean) }
    }

    /**
     * Same rules as initFirstHeaderViewData, applied to the second-place views.
     */
    private fun initSecondHeaderViewData(charmRankModelBean: CharmRankModelBean) {
        if (charmRankModelBean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            headerViewBinding.secondHeadIcon.loadAvatar(charmRankModelBean.user?.avatar)
        }
        headerViewBinding.secondRankTitle.text = charmRankModelBean.user?.name ?: ResourceUtils.getString(R.string.galvavik_str_null)
        if (charmRankModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = charmRankModelBean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        if (charmRankModelBean.user?.avatarDressUp.orEmpty().isNotEmpty()) {
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            headerViewBinding.secondHeadRing.visibility = View.INVISIBLE
            ImageLoader.loadHeadFrame(charmRankModelBean.user?.avatarDressUp?.get(0)?.fid, headerViewBinding.secondHeadFrame)
        } else {
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.secondHeadRing.visibility = View.VISIBLE
        }
        if (charmRankModelBean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv2.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv2.visibility = View.VISIBLE
            ImageLoader.loadCharmLevel(charmRankModelBean.charm?.img, headerViewBinding.ivCharmLv2)
        }
        headerViewBinding.secondRankParent.setClickAction { openUserProfile(charmRankModelBean) }
    }

    /**
     * Same rules as initFirstHeaderViewData, applied to the third-place views.
     */
    private fun initThirdHeaderViewData(charmRankModelBean: CharmRankModelBean) {
        if (charmRankModelBean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            headerViewBinding.thirdHeadIcon.loadAvatar(charmRankModelBean.user?.avatar)
        }
        headerViewBinding.thirdRankTitle.text = charmRankModelBean.user?.name ?: ResourceUtils.getString(R.string.galvavik_str_null)
        if (charmRankModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = charmRankModelBean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        if (charmRankModelBean.user?.avatarDressUp.orEmpty().isNotEmpty()) {
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.INVISIBLE
            ImageLoader.loadHeadFrame(charmRankModelBean.user?.avatarDressUp?.get(0)?.fid, headerViewBinding.thirdHeadFrame)
        } else {
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.VISIBLE
        }
        if (charmRankModelBean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv3.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv3.visibility = View.VISIBLE
            ImageLoader.loadCharmLevel(charmRankModelBean.charm?.img, headerViewBinding.ivCharmLv3)
        }
        headerViewBinding.thirdRankParent.setClickAction { openUserProfile(charmRankModelBean) }
    }

    /**
     * Splits the screen width, minus 76dp, into three columns using integer division. For example,
     * 1080px at 3x density gives (1080 − 228) / 3 = 284. First place gets 284 + 60 = 344 px, with
     * a title maxWidth of 260 and a score maxWidth of 206. Second and third places get 284 px,
     * with a title maxWidth of 200 and a score maxWidth of 146.
     */
    private fun adjustRankWidths() {
        val totalRankWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(76f)) / 3
        (headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams).run {
            width = totalRankWidth + ResourceUtils.dpToPx(20f)
        }
        (headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams).run {
            width = totalRankWidth
        }
        (headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams).run {
            width = totalRankWidth
        }
        headerViewBinding.firstRankTitle.maxWidth = totalRankWidth - ResourceUtils.dpToPx(8f)
        headerViewBinding.secondRankTitle.maxWidth = totalRankWidth - ResourceUtils.dpToPx(28f)
        headerViewBinding.thirdRankTitle.maxWidth = totalRankWidth - ResourceUtils.dpToPx(28f)
        headerViewBinding.firstRankHotNumber.maxWidth = totalRankWidth - ResourceUtils.dpToPx(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = totalRankWidth - ResourceUtils.dpToPx(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = totalRankWidth - ResourceUtils.dpToPx(46f)
    }

    private fun bindTopThree() {
        // topRanks never holds more than three entries, so these cases cover every size; each
        // missing slot is bound to a new empty bean.
        when (topRanks.size) {
            0 -> {
                initFirstHeaderViewData(CharmRankModelBean())
                initSecondHeaderViewData(CharmRankModelBean())
                initThirdHeaderViewData(CharmRankModelBean())
            }
            1 -> {
                initFirstHeaderViewData(topRanks[0])
                initSecondHeaderViewData(CharmRankModelBean())
                initThirdHeaderViewData(CharmRankModelBean())
            }
            2 -> {
                initFirstHeaderViewData(topRanks[0])
                initSecondHeaderViewData(topRanks[1])
                initThirdHeaderViewData(CharmRankModelBean())
            }
            3 -> {
                initFirstHeaderViewData(topRanks[0])
                initSecondHeaderViewData(topRanks[1])
                initThirdHeaderViewData(topRanks[2])
            }
        }
        // Runs after binding, so every frame matches its avatar's final state.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    private fun playVisibleAnimations() {
        if (restRanks.isEmpty()) return
        // Positions from the layout manager count the header, so they are shifted down by one
        // below.
        val layoutManager = binding?.swipeRefreshLayout?.refreshView?.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // Capping at restRanks.size keeps lastVisible − 1 a valid index. For example, with
        // positions 0–6 visible and ten entries, indices 0–5 are started. If no item is visible
        // (−1), max clamps the range to 0..0.
        val lastVisible = layoutManager.findLastVisibleItemPosition().coerceAtMost(restRanks.size)
        // The header view takes position 0, so list positions are one ahead of restRanks
        (max(firstVisible - 1, 0)..max(lastVisible - 1, 0)).forEach {
            restRanks[it].anim?.start()
        }
    }

    @h_2
    fun onRankFragmentChangeEvent(rankFragmentChangeEvent: RankFragmentChangeEvent) {
        // Selecting the charm tab restarts the visible rows' animations after 200 ms; any other
        // tab stops every row's animation.
        if (rankFragmentChangeEvent.type == RankType.CHARM.type) {
            lifecycleScope.launch {
                delay(200)
                playVisibleAnimations()
            }
        } else {
            restRanks.forEach {
                it.anim?.stop()
            }
        }
    }

    @h_2
    fun onRankSubFragmentChangeEvent(rankSubFragmentChangeEvent: DayAndWeekEvent) {
        // Selecting the daily sub-tab restarts the visible animations; any other sub-tab stops all
        // of them.
        if (rankSubFragmentChangeEvent.type == DayAndWeekType.DAILY.type) {
            lifecycleScope.launch {
                delay(200)
                playVisibleAnimations()
            }
        } else {
            restRanks.forEach {
                it.anim?.stop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a page show with the fixed values 2 and 1 and the constructor's source, on every
        // resume.
        AppEventReporter.reportRankPageShow(2, 1, source)
    }
}
