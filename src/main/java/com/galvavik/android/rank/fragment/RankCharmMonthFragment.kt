/*
 * Shows a monthly charm leaderboard: the top three entries in a header with avatars, frames,
 * scores and level icons, the remaining entries in a RecyclerView list, and the current user's own
 * rank in a bar below. loadData asks the view model for data, and subscribeData collects
 * charmRanks and loadStatus, splitting each result into topRanks and otherRanks, which
 * bindHeaderRanks and the adapter then display. The header binding is created in initUI, so initUI
 * must run before either flow emits. Row animations in otherRanks start after a 200 ms delay when
 * scrolling stops, when new data arrives or when a change event selects this type, and they stop
 * when an event names a different type.
 */
package com.galvavik.android.rank.fragment

import com.base.image.loader.ImageLoader
import rank.adapter.RankCharmAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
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
import com.galvavik.android.rank.model.SelfRankInfo
import com.galvavik.android.rank.type.DayAndWeekType
import com.galvavik.android.rank.type.RankType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import rb.h_2

/**
 * @RankCharmMonthFragment | 月 | 魅力榜
 */
class RankCharmMonthFragment(private val source: Int = 0) : BaseRanksFragment() {

    /**
     * Assigned in initUI. Every bind and visibility helper reads it, so calling any of them before
     * initUI fails on an uninitialized lateinit.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankCharmHeaderViewBinding
    /**
     * Created only once and then kept, so repeated initUI calls reattach the same adapter.
     */
    private var adapter: RankCharmAdapter? = null
    /**
     * Holds at most three entries for the podium. The charmRanks collector fills it and
     * bindHeaderRanks reads it.
     */
    private var topRanks: MutableList<CharmRankModelBean> = arrayListOf()
    /**
     * Holds the entries from the fourth onward, in the order handed to the adapter.
     * playVisibleAnimations maps visible list positions onto this list, so the two must keep the
     * same order.
     */
    private var otherRanks: MutableList<CharmRankModelBean> = arrayListOf()

    /**
     * Placeholder beans built with no user reach this method from header clicks and return here,
     * so tapping an empty podium slot does nothing.
     */
    private fun openUserProfile(rankModelBean: CharmRankModelBean) {
        if (rankModelBean.user == null) return
        ActivityLauncher.launch(activity, UserProfileActivity::class.java) { intent: Intent ->
            putProfileExtras(rankModelBean, intent)
        }
    }

    /**
     * Passes the ranked user's uid and a fixed source code. The same pair is set when the own-rank
     * bar opens the current user's profile.
     */
    private fun putProfileExtras(rankModelBean: CharmRankModelBean, intent: Intent) {
        intent.putExtra("uid", rankModelBean.user?.uid)
        intent.putExtra("TAG_PROFILE_SOURCE", 1051)
    }


    /**
     * With an empty bean, the avatar goes invisible but keeps its space, and the name falls back
     * to the string resource. The score shows a single space with its icon hidden, the plain ring
     * replaces the frame, and the level icon is removed from layout.
     */
    private fun bindFirstRank(bean: CharmRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.isInvisible = true
        } else {
            headerViewBinding.firstHeadIcon.isVisible = true
            headerViewBinding.firstHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.firstRankTitle.text = bean.user?.name ?: ResourceUtils.getString(R.string.galvavik_strange)
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.isVisible = false
        } else {
            headerViewBinding.firstRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.isVisible = true
        }
        if (!bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.firstHeadRing.isInvisible = true
            headerViewBinding.firstHeadFrame.isVisible = true
            // Only the first dress-up entry's fid is used. The ring and the frame swap visibility,
            // so only one of them shows at a time.
            val url = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(url, headerViewBinding.firstHeadFrame)
        } else {
            headerViewBinding.firstHeadRing.isVisible = true
            headerViewBinding.firstHeadFrame.isInvisible = true
        }
        headerViewBinding.firstRankParent.setClickAction {
            openUserProfile(bean)
        }
        if (bean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv1.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv1.visibility = View.VISIBLE
            ImageLoader.loadCharmLevel(bean.charm?.img, headerViewBinding.ivCharmLv1)
        }

    }

    /**
     * Splits the screen into three podium columns after subtracting dp(76f) of fixed spacing. For
     * example, with a 1080-pixel screen where dp(76f) gives 228, width is 284; the first-place
     * column gets 284 plus dp(20f) and the other two get 284. Title and score limits are cut from
     * that width, and the second and third columns are trimmed further.
     */
    private fun updateRankWidths() {
        val width = (ResourceUtils.screenWidth() - ResourceUtils.dp(32f + 24f + 20f)) / 3

        val firstRankConstraintLayoutParams = headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        firstRankConstraintLayoutParams.width = width + ResourceUtils.dp(20f)
        val secondRankConstraintLayoutParams = headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        secondRankConstraintLayoutParams.width = width
        val thirdRankConstraintLayoutParams = headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        thirdRankConstraintLayoutParams.width = width

        headerViewBinding.firstRankTitle.maxWidth = width - ResourceUtils.dp(8f)
        headerViewBinding.secondRankTitle.maxWidth = width - ResourceUtils.dp(28f)
        headerViewBinding.thirdRankTitle.maxWidth = width - ResourceUtils.dp(28f)

        headerViewBinding.firstRankHotNumber.maxWidth = width - ResourceUtils.dp(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = width - ResourceUtils.dp(26f + 20f)
        headerViewBinding.thirdRankHotNumber.maxWidth = width - ResourceUtils.dp(26f + 20f)
    }

    /**
     * Covers sizes 0 to 3, which are all the sizes subscribeData can put in topRanks. Missing
     * places are bound with an empty bean so data from an earlier load is reset. For example, 2
     * entries bind first and second and blank out third.
     */
    private fun bindHeaderRanks() {
        when (topRanks.size) {
            0 -> {
                bindFirstRank(CharmRankModelBean())
                bindSecondRank(CharmRankModelBean())
                bindThirdRank(CharmRankModelBean())
            }
            1 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(CharmRankModelBean())
                bindThirdRank(CharmRankModelBean())
            }
            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(CharmRankModelBean())
            }
            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
        }
        // Each frame is sized against its avatar after binding, in all three slots, whether or not
        // that frame is visible.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    /**
     * Applies the same rules as bindFirstRank to the second-place views.
     */
    private fun bindSecondRank(bean: CharmRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.isInvisible = true
        } else {
            headerViewBinding.secondHeadIcon.isVisible = true
            headerViewBinding.secondHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.secondRankTitle.text = bean.user?.name ?: ResourceUtils.getString(R.string.galvavik_strange)
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.isVisible = false
        } else {
            headerViewBinding.secondRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.isVisible = true
        }

        if (!bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.secondHeadFrame.isVisible = true
            headerViewBinding.secondHeadRing.isInvisible = true
            val url = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(url, headerViewBinding.secondHeadFrame)
        } else {
            headerViewBinding.secondHeadRing.isVisible = true
            headerViewBinding.secondHeadFrame.isInvisible = true
        }

        if (bean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv2.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv2.visibility = View.VISIBLE
            ImageLoader.loadCharmLevel(bean.charm?.img, headerViewBinding.ivCharmLv2)
        }
        headerViewBinding.secondRankParent.setClickAction {
            openUserProfile(bean)
        }
    }


    /**
     * Applies the same rules as bindFirstRank to the third-place views.
     */
    private fun bindThirdRank(bean: CharmRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.isInvisible = true
        } else {
            headerViewBinding.thirdHeadIcon.isVisible = true
            headerViewBinding.thirdHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.thirdRankTitle.text = bean.user?.name ?: ResourceUtils.getString(R.string.galvavik_strange)
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.isVisible = false
        } else {
            headerViewBinding.thirdRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.isVisible = true
        }
        if (!bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.thirdHeadRing.isInvisible = true
            headerViewBinding.thirdHeadFrame.isVisible = true
            val url = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(url, headerViewBinding.thirdHeadFrame)
        } else {
            headerViewBinding.thirdHeadRing.isVisible = true
            headerViewBinding.thirdHeadFrame.isInvisible = true
        }

        if (bean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv3.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv3.visibility = View.VISIBLE
            ImageLoader.loadCharmLevel(bean.charm?.img, headerViewBinding.ivCharmLv3)
        }

        headerViewBinding.thirdRankParent.setClickAction {
            openUserProfile(bean)
        }
    }

    /**
     * Treats list position p as otherRanks index p - 1, because the first list position comes
     * before the rows. For example, with first visible 0, last visible 5 and ten rows, start is 0
     * and end is 4, so rows 0 to 4 start. If last visible were 20, end would be clamped to 9.
     */
    private fun playVisibleAnimations() {
        if (otherRanks.isEmpty()) {
            return
        }
        val recyclerView = binding?.swipeRefreshLayout?.refreshView
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val visibleStartPosition = maxOf(firstVisibleItemPosition - 1, 0)
        val visibleEndPosition = maxOf(minOf(lastVisibleItemPosition, otherRanks.size) - 1, 0)
        if (visibleStartPosition <= visibleEndPosition) {
            val visibleItems = otherRanks.subList(visibleStartPosition, visibleEndPosition + 1)
            visibleItems.forEach { it.anim?.start() }
        }
    }

    @h_2
    fun onRankFragmentChangeEvent(rankFragmentChangeEvent: RankFragmentChangeEvent) {
        // Any ranking type other than charm stops every row animation. Selecting charm restarts
        // only the rows on screen, in a coroutine on the fragment's lifecycleScope.
        if (rankFragmentChangeEvent.type != RankType.CHARM.type) {
            otherRanks.forEach { it.anim?.stop() }
        } else {
            lifecycleScope.launch {
                delay(200) // 延迟后重新播放动画
                playVisibleAnimations()
            }
        }
    }

    @h_2
    fun onRankSubFragmentChangeEvent(rankSubFragmentChangeEvent: DayAndWeekEvent) {
        // Follows the same stop-or-replay pattern as the ranking event, keyed on
        // DayAndWeekType.WEEKLY.
        if (rankSubFragmentChangeEvent.type != DayAndWeekType.WEEKLY.type) {
            otherRanks.forEach { it.anim?.stop() }
        } else {
            lifecycleScope.launch {
                delay(200) // 延迟后重新播放动画
                playVisibleAnimations()
            }
        }
    }

    /**
     * Reports on every resume, including a return from a profile opened here. Only source varies,
     * taken from the constructor.
     */
    override fun onResume() {
        super.onResume()
        AppEventReporter.reportRankPageShow(2, 3, source)
    }

    /**
     * When offline, the spinner stops and the FAILED status shows without any request. Otherwise
     * the status is set back to NORMAL first, which clears an earlier failure page, and results
     * arrive through the flows collected in subscribeData.
     */
    override fun loadData() {
        if (!isConnected()) {
            setLoading(false)
            showFailedStatus()
            return
        }
        showNormalStatus()
        viewModel.loadCharmRank(3)
    }

    override fun initUI() {
        super.initUI()

        if (adapter == null) {
            adapter = RankCharmAdapter(context)
        }

        val recyclerView = binding?.swipeRefreshLayout?.refreshView
        recyclerView?.adapter = adapter

        // Inflated anew on each initUI call and handed to the list. This assignment is what makes
        // the header helpers usable.
        headerViewBinding = GalvavikFragmentRankCharmHeaderViewBinding.inflate(LayoutInflater.from(context))

        binding?.swipeRefreshLayout?.refreshView?.f(headerViewBinding.root)

        val recyclerView1 = binding?.swipeRefreshLayout?.refreshView
        // The 24 dp bottom padding, with clipToPadding off, lets rows scroll through the padded
        // strip instead of being clipped above it.
        recyclerView1?.setPadding(0, 0, 0, ResourceUtils.dp(24f))
        val recyclerView2 = binding?.swipeRefreshLayout?.refreshView
        recyclerView2?.clipToPadding = false

        updateRankWidths()

        val recyclerView4 = binding?.swipeRefreshLayout?.refreshView
        // Only the change to idle does anything here, and only when rows exist. Rows that scroll
        // off screen are not stopped by this listener.
        recyclerView4?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (otherRanks.isNotEmpty()) {
                            lifecycleScope.launch {
                                delay(200) // 延迟后重新播放动画
                                playVisibleAnimations()
                            }
                        }
                    }
                }
            }
        })

    }


    override fun onBindingCreated(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        // subscribeData runs after the base setup. Its collectors use viewLifecycleOwner, so they
        // stop when the view is destroyed.
        super.onBindingCreated(viewBinding, savedInstanceState, inflater)
        subscribeData()
    }


    private fun hideEmptyView() {
        headerViewBinding.headerEmptyView.isGone = true
    }

    private fun showNormalStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun showHeaderEmptyView() {
        headerViewBinding.headerEmptyView.isVisible = true
    }

    private fun showFailedStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.isVisible = true
    }

    /**
     * Two child coroutines collect the flows concurrently. Both rewrite topRanks and otherRanks,
     * so the latest emission from either one decides what the podium and list show.
     */
    private fun subscribeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.charmRanks.collect {
                    setLoading(false)
                    topRanks.clear()
                    otherRanks.clear()
                    val data = it.list
                    if (data.isNullOrEmpty()) {
                        showHeaderEmptyView()
                    } else {
                        // Fewer than four entries all go to the podium and the header empty view
                        // shows; four or more put the first three on the podium and the rest in
                        // the list. For example, 10 entries give 3 podium places and 7 rows, while
                        // 2 entries give two filled places, a blank third and no rows.
                        if (data.size < 4) {
                            showHeaderEmptyView()
                            topRanks.addAll(data)
                        } else {
                            hideEmptyView()
                            data.forEachIndexed { index, rankModelBean ->
                                if (index < 3) {
                                    topRanks.add(rankModelBean)
                                } else {
                                    otherRanks.add(rankModelBean)
                                }
                            }
                        }
                    }

                    showTopHeaderView()
                    bindHeaderRanks()
                    // toList passes a new list, so later clear calls on otherRanks do not change
                    // the list object handed to the adapter.
                    adapter?.setDataList(otherRanks.toList())
                    lifecycleScope.launch {
                        delay(200) // 延迟后重新播放动画
                        playVisibleAnimations()
                    }

                    // Of the four personal rank bars, only the charm bar is shown.
                    binding?.personalTalriLixView?.isGone = true
                    binding?.personalWealthRankView?.isGone = true
                    binding?.personalCharmRankView?.isVisible = true
                    binding?.personalLoveRankView?.isGone = true

                    val userInfoBean = GalvavikConfigSp.getUserInfo()
                    var rank: SelfRankInfo? = null
                    // The rank number appears only when myRank says the user is on the board. The
                    // score line uses myRank's score regardless, and both fall back to "-".
                    if (it.myRank != null && it.myRank.isOnRank == true) {
                        rank = it.myRank
                    }
                    binding?.charmRankNumber?.text = if (rank != null) rank.rank.toString() else "-"
                    binding?.charmRankHotNumber?.text = it.myRank?.score?.toString() ?: "-"
                    binding?.charmRankTitle?.text = userInfoBean?.name
                    binding?.charmRankHead?.let { it.loadAvatar(userInfoBean?.avatar) }
                    binding?.charmRankHeadFrame?.setupSizeWithAvatar(binding?.charmRankHead)
                    // The frame comes from the first dress-up entry of the stored user info, which
                    // is read again for each use. Without dress-up the frame is hidden but keeps
                    // its space.
                    val avatarDressUp = GalvavikConfigSp.getUserInfo()?.avatarDressUp
                    if (!avatarDressUp.isNullOrEmpty()) {
                        binding?.charmRankHeadFrame?.isVisible = true
                        val url = GalvavikConfigSp.getUserInfo()?.avatarDressUp?.get(0)?.fid
                        ImageLoader.loadHeadgear(url, binding?.charmRankHeadFrame)
                    } else {
                        binding?.charmRankHeadFrame?.isInvisible = true
                    }

                    // The level icon is shown only when an image exists and the level is above
                    // zero. Otherwise it is hidden.
                    if (!it.myRank?.charm?.img.isNullOrBlank() && (it.myRank?.charm?.level ?: 0) > 0) {
                        binding?.ivCharmLv?.visibility = View.VISIBLE
                        ImageLoader.loadCharmLevel(it.myRank?.charm?.img, binding?.ivCharmLv)
                    } else {
                        binding?.ivCharmLv?.visibility = View.GONE
                    }
                    // The gradient is chosen from the stored uid and gradient type.
                    binding?.charmRankTitle?.let {
                        it.setGradient(
                            GalvavikConfigSp.getUid(),
                            GalvavikConfigSp.gradientType()
                        )
                    }
                    // Opens the current user's own profile, using the stored uid instead of any
                    // ranked entry.
                    binding?.personalCharmRankView?.setClickAction {
                        ActivityLauncher.launch(activity, UserProfileActivity::class.java) {
                            it.putExtra("uid", GalvavikConfigSp.getUid())
                            it.putExtra("TAG_PROFILE_SOURCE", 1051)
                        }
                    }
                }
            }
            launch {
                // true shows the header empty view and false hides it. Any loaded rows and podium
                // entries are then cleared, and the podium is rebound to placeholders; when
                // topRanks is already empty, the header is left as it was.
                viewModel.loadStatus.collect {
                    setLoading(false)
                    showTopHeaderView()
                    if (it) {
                        showHeaderEmptyView()
                    } else {
                        hideEmptyView()
                    }
                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        adapter?.setDataList(otherRanks.toList())
                    }
                    if (topRanks.isNotEmpty()) {
                        topRanks.clear()
                        bindHeaderRanks()
                    }
                }
            }
        }
    }

}
