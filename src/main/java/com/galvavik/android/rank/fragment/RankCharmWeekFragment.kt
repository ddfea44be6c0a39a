/*
 * Shows the weekly charm ranking: loadData asks the shared view model for rank data with argument
 * 1, and subscribeData collects the results. Each emitted list is split into the first three
 * entries, which fill the header podium, and the rest, which go to the adapter. The same emission
 * also fills the personal rank bar for the signed-in user. topBeans and otherBeans are the state
 * shared by the binders and the animation code, and initUI must run before any header binding
 * because headerViewBinding is lateinit. Row animations start 200 ms after data arrives, after
 * scrolling stops or when this tab becomes selected, and stop when another tab is chosen.
 */
package com.galvavik.android.rank.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.base.image.loader.ImageLoader
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import rank.adapter.RankCharmAdapter
import event.DayAndWeekEvent
import event.RankFragmentChangeEvent
import rb.h_2

/**
 * source is passed only to the page-show report in onResume.
 */
class RankCharmWeekFragment(private var source: Int = 0) : BaseRanksFragment() {

    /**
     * Inflated in initUI and added as the list's header view; every header binder and empty-view
     * toggle needs it to be initialized first.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankCharmHeaderViewBinding
    private var adapter: RankCharmAdapter? = null
    /**
     * Holds at most three entries for the podium, rebuilt on each charmRankFlow emission and
     * cleared by charmRankEmptyFlow.
     */
    private val topBeans: MutableList<CharmRankModelBean> = mutableListOf()
    /**
     * Holds the ranks after the top three; the adapter gets a copy of it, and
     * startVisibleAnimations indexes it by list position minus one.
     */
    private val otherBeans: MutableList<CharmRankModelBean> = mutableListOf()

    /**
     * A bean with no user, such as the blank placeholders from bindTopThree, opens nothing, so
     * empty podium slots ignore taps.
     */
    private fun openProfile(bean: CharmRankModelBean) {
        bean.user ?: return
        ActivityLauncher.start(
            activity,
            UserProfileActivity::class.java
        ) { intent ->
            putProfileExtras(bean, intent)
        }
    }

    /**
     * The uid comes from the bean's user and may be null; the source extra is the same fixed value
     * used by the personal rank bar click.
     */
    private fun putProfileExtras(bean: CharmRankModelBean, intent: Intent) {
        intent.putExtra(
            "uid",
            bean.user?.uid
        )
        intent.putExtra(
            "TAG_PROFILE_SOURCE",
            1051
        )
    }

    /**
     * Fills the first podium slot; a bean with all fields null shows a hidden avatar, the
     * unknown-name string, a blank score with no hot icon, the plain ring and no charm badge.
     */
    private fun bindFirstHeader(bean: CharmRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            headerViewBinding.firstHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.firstRankTitle.text =
            bean.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown)
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            // A single space, not an empty string, is set so the score line keeps its text content
            // when there is no score.
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        // Only the first dress-up entry's fid is used; when it exists the frame replaces the ring,
        // otherwise the ring is shown.
        if (!bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.firstHeadRing.visibility = View.INVISIBLE
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            ImageLoader.loadHeadgear(
                bean.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.firstHeadFrame
            )
        } else {
            headerViewBinding.firstHeadRing.visibility = View.VISIBLE
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
        }
        headerViewBinding.firstRankParent.setClickAction {
            openProfile(bean)
        }
        if (bean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv1.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv1.visibility = View.VISIBLE
            ImageLoader.loadImage(
                bean.charm?.img,
                headerViewBinding.ivCharmLv1
            )
        }
    }

    /**
     * Splits the screen width minus 76dp into three columns, with 20dp extra for the first. If
     * dp2px(1f) is 3 px on a 1080 px screen, the total is 1080 - 228 = 852, each third is 284, the
     * first column is 344 and the others are 284. Note that the first column's title and score
     * limits subtract from the plain third, not from the widened width: 284 - 24 = 260 and 284 -
     * 78 = 206, against 284 - 84 = 200 and 284 - 138 = 146 for the other two.
     */
    private fun updateHeaderWidths() {
        val headerTotalWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(76f)
        val firstHeaderWidth = (headerTotalWidth / 3) + ResourceUtils.dp2px(20f)
        val secondHeaderWidth = headerTotalWidth / 3
        val thirdHeaderWidth = headerTotalWidth / 3
        // The casts assume these content parents sit directly in a ConstraintLayout; the widths
        // are written into the existing params object.
        val firstLayoutParams =
            headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        firstLayoutParams.width = firstHeaderWidth
        val secondLayoutParams =
            headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        secondLayoutParams.width = secondHeaderWidth
        val thirdLayoutParams =
            headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        thirdLayoutParams.width = thirdHeaderWidth
        headerViewBinding.firstRankTitle.setMaxWidth(headerTotalWidth / 3 - ResourceUtils.dp2px(8f))
        headerViewBinding.secondRankTitle.setMaxWidth(secondHeaderWidth - ResourceUtils.dp2px(28f))
        headerViewBinding.thirdRankTitle.setMaxWidth(thirdHeaderWidth - ResourceUtils.dp2px(28f))
        headerViewBinding.firstRankHotNumber.setMaxWidth(headerTotalWidth / 3 - ResourceUtils.dp2px(26f))
        headerViewBinding.secondRankHotNumber.setMaxWidth(secondHeaderWidth - ResourceUtils.dp2px(46f))
        headerViewBinding.thirdRankHotNumber.setMaxWidth(thirdHeaderWidth - ResourceUtils.dp2px(46f))
    }

    /**
     * Pads missing slots with empty beans so stale data from an earlier emission is overwritten.
     * topBeans never holds more than three entries because subscribeData adds three at most; a
     * list of two, for example, fills the first and second slots and blanks the third.
     */
    private fun bindTopThree() {
        when (topBeans.size) {
            0 -> {
                bindFirstHeader(CharmRankModelBean())
                bindSecondHeader(CharmRankModelBean())
                bindThirdHeader(CharmRankModelBean())
            }

            1 -> {
                bindFirstHeader(topBeans[0])
                bindSecondHeader(CharmRankModelBean())
                bindThirdHeader(CharmRankModelBean())
            }

            2 -> {
                bindFirstHeader(topBeans[0])
                bindSecondHeader(topBeans[1])
                bindThirdHeader(CharmRankModelBean())
            }

            3 -> {
                bindFirstHeader(topBeans[0])
                bindSecondHeader(topBeans[1])
                bindThirdHeader(topBeans[2])
            }
        }
        // Frames are sized after binding so each one matches its avatar whether the frame or the
        // ring ended up visible.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    /**
     * Same rules as bindFirstHeader, applied to the second slot's views and the ivCharmLv2 badge.
     */
    private fun bindSecondHeader(bean: CharmRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            headerViewBinding.secondHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.secondRankTitle.text =
            bean.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown)
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        if (!bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            headerViewBinding.secondHeadRing.visibility = View.INVISIBLE
            ImageLoader.loadHeadgear(
                bean.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.secondHeadFrame
            )
        } else {
            headerViewBinding.secondHeadRing.visibility = View.VISIBLE
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
        }
        if (bean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv2.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv2.visibility = View.VISIBLE
            ImageLoader.loadImage(
                bean.charm?.img,
                headerViewBinding.ivCharmLv2
            )
        }
        headerViewBinding.secondRankParent.setClickAction {
            openProfile(bean)
        }
    }

    /**
     * Same rules as bindFirstHeader, applied to the third slot's views and the ivCharmLv3 badge.
     */
    private fun bindThirdHeader(bean: CharmRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            headerViewBinding.thirdHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.thirdRankTitle.text =
            bean.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown)
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }

        if (!bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.thirdHeadRing.visibility = View.INVISIBLE
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            ImageLoader.loadHeadgear(
                bean.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.thirdHeadFrame
            )
        } else {
            headerViewBinding.thirdHeadRing.visibility = View.VISIBLE
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
        }
        if (bean.charm?.img.isNullOrEmpty()) {
            headerViewBinding.ivCharmLv3.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv3.visibility = View.VISIBLE
            ImageLoader.loadImage(
                bean.charm?.img,
                headerViewBinding.ivCharmLv3
            )
        }
        headerViewBinding.thirdRankParent.setClickAction {
            openProfile(bean)
        }
    }

    /**
     * Starts the animation of each otherBeans row currently on screen; rows scrolled away keep
     * whatever state they had.
     */
    private fun startVisibleAnimations() {
        if (otherBeans.isEmpty()) {
            return
        } else {
            val recyclerView =
                getBaseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView
            // The layout manager is cast directly, so the list is expected to use a
            // LinearLayoutManager.
            val layoutManager = recyclerView?.layoutManager as LinearLayoutManager

            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            // list positions are shifted by one because of the header view
            val startIndex = max(firstVisibleItem - 1, 0)
            // With first visible 0 (the header), last visible 5 and ten rows, the range is max(-1,
            // 0) = 0 to min(5, 10) - 1 = 4, covering list positions 1 to 5. If the last visible
            // position exceeds the row count, the count caps it.
            val endIndex = min(lastVisibleItem, otherBeans.size) - 1

            // Clamping keeps a negative end, such as when no position is reported, from producing
            // an index below zero; when startIndex exceeds the end, the range is empty.
            val endIndexVisible = max(endIndex, 0)
            for (index in startIndex..endIndexVisible) {
                otherBeans[index].anim?.start()
            }
        }
    }


    /**
     * Reacts to the top-level rank tab changing: the charm tab restarts visible animations after a
     * short delay, and any other tab stops every row animation.
     */
    @h_2
    fun onRankFragmentChangeEvent(rankFragmentChangeEvent: RankFragmentChangeEvent) {
        if (rankFragmentChangeEvent.type == RankType.CHARM.type) {
            lifecycleScope.launch {
                // The 200 ms delay lets the list lay out before visible positions are read.
                delay(200)
                startVisibleAnimations()
            }
        } else {
            otherBeans.forEach {
                it.anim?.stop()
            }
        }
    }

    /**
     * Same start/stop rule, keyed on the day/week sub-tab: only the weekly type restarts
     * animations.
     */
    @h_2
    fun onRankSubFragmentChangeEvent(rankSubFragmentChangeEvent: DayAndWeekEvent) {
        if (rankSubFragmentChangeEvent.type == DayAndWeekType.WEEKLY.type) {
            lifecycleScope.launch {
                delay(200)
                startVisibleAnimations()
            }
        } else {
            otherBeans.forEach {
                it.anim?.stop()
            }
        }
    }

    /**
     * Restarts visible animations each time scrolling comes to rest, so rows that scrolled into
     * view begin animating.
     */
    private fun initRecyclerViewScrollListener() {
        val recyclerView = getBaseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (otherBeans.isNotEmpty()) {
                        lifecycleScope.launch {
                            delay(200)
                            startVisibleAnimations()
                        }
                    }
                }

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reports the page show with fixed arguments plus the source passed to the constructor.
        AppEventReporter.reportRankPageShow(2, 2, source)
    }

    /**
     * With no connection, the loading indicator is turned off and the failed status is shown;
     * otherwise the normal status is set first and the request's result arrives later through the
     * flows collected in subscribeData.
     */
    override fun loadData() {
        if (!isConnected()) {
            setLoading(false)
            showFailedStatus()
        } else {
            showNormalStatus()
            viewModel().requestCharmRank(1)
        }
    }

    /**
     * Reuses an existing adapter across calls, but inflates a new header binding each time and
     * adds it as a header view.
     */
    override fun initUI() {
        super.initUI()
        if (adapter == null) {
            adapter = RankCharmAdapter(context)
        }
        getBaseBinding()?.swipeRefreshLayout?.refreshView?.let {
            (it as? LibxFixturesRecyclerView)?.adapter =
                adapter
        }
        headerViewBinding = GalvavikFragmentRankCharmHeaderViewBinding.inflate(LayoutInflater.from(context))
        getBaseBinding()?.swipeRefreshLayout?.refreshView?.let {
            (it as? LibxFixturesRecyclerView)?.addHeaderView(
                headerViewBinding.root
            )
        }
        // A 24dp bottom padding with clipToPadding off lets the last rows scroll into the padded
        // area instead of being cut off.
        getBaseBinding()?.swipeRefreshLayout?.refreshView?.let {
            (it as? LibxFixturesRecyclerView)?.setPadding(
                0,
                0,
                0,
                ResourceUtils.dp2px(24f)
            )
        }
        getBaseBinding()?.swipeRefreshLayout?.refreshView?.let {
            (it as? LibxFixturesRecyclerView)?.clipToPadding = false
        }
        // Widths need headerViewBinding, so they are set only after it has been inflated.
        updateHeaderWidths()
        initRecyclerViewScrollListener()
    }

    override fun onBindingCreated(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        saveInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Collection starts once the view binding exists, because the collectors write to it
        // immediately.
        super.onBindingCreated(viewBinding, saveInstanceState, inflater)
        subscribeData()
    }

    private fun hideEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showNormalStatus() {
        getBaseBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun showHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun showFailedStatus() {
        getBaseBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Runs two collectors under the view lifecycle scope: one for rank data and one for the empty
     * signal, both sharing topBeans and otherBeans.
     */
    private fun subscribeData() {

        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel().charmRankFlow().collect {
                    setLoading(false)
                    // Both lists are cleared on every emission, so each emission replaces the
                    // previous data instead of appending to it.
                    topBeans.clear()
                    otherBeans.clear()
                    if (null == it.list || it.list.isEmpty()) {
                        showHeaderEmptyView()
                    } else if (it.list.size < 4) {
                        showHeaderEmptyView()
                        topBeans.addAll(it.list)
                    } else {
                        hideEmptyView()
                        // For a list of five, indices 0 to 2 go to the podium and indices 3 and 4
                        // go to the adapter.
                        it.list.onEachIndexed { index, bean ->
                            if (index < 3) {
                                topBeans.add(bean)
                            } else {
                                otherBeans.add(bean)
                            }
                        }
                    }
                    showTopHeader()
                    bindTopThree()
                    // toList hands the adapter its own copy, so later clears of otherBeans do not
                    // change what the adapter holds.
                    adapter?.setDataList(otherBeans.toList())
                    lifecycleScope.launch {
                        delay(200)
                        startVisibleAnimations()
                    }
                    // The base layout carries a personal bar for each rank type; only the charm
                    // bar is shown here.
                    getBaseBinding()?.personalTalriLixView?.visibility = View.GONE
                    getBaseBinding()?.personalWealthRankView?.visibility = View.GONE
                    getBaseBinding()?.personalCharmRankView?.visibility = View.VISIBLE
                    getBaseBinding()?.personalLoveRankView?.visibility = View.GONE
                    val currentUser = GalvavikConfigSp.getUserInfo()
                    getBaseBinding()?.apply {
                        // A dash appears when there is no personal rank or the user is not on the
                        // board; otherwise the numeric rank is shown.
                        charmRankNumber.text =
                            if (null == it.myRank || !it.myRank.isOnRank) "-" else it.myRank.rank.toString()
                        charmRankHotNumber.text = it.myRank?.score?.toString() ?: "-"
                        charmRankTitle.text = currentUser?.name
                        charmRankHead.loadAvatar(currentUser?.avatar)
                        charmRankHeadFrame.setupSizeWithAvatar(charmRankHead)
                        if (!GalvavikConfigSp.getUserInfo()?.avatarDressUp.isNullOrEmpty()) {
                            charmRankHeadFrame.visibility = View.VISIBLE
                            ImageLoader.showHeadgear(
                                GalvavikConfigSp.getUserInfo()?.avatarDressUp?.get(0)?.fid,
                                charmRankHeadFrame
                            )
                        } else {
                            charmRankHeadFrame.visibility = View.INVISIBLE
                        }
                    }
                    // The charm badge appears only when its image is not blank and its level is
                    // above zero; a missing level counts as zero.
                    if (it.myRank?.charm?.img.isNullOrBlank().not()) {
                        if ((it.myRank?.charm?.level ?: 0) > 0) {
                            getBaseBinding()?.ivCharmLv?.visibility = View.VISIBLE
                            ImageLoader.loadImage(
                                it.myRank?.charm?.img,
                                getBaseBinding()?.ivCharmLv
                            )
                        } else {
                            getBaseBinding()?.ivCharmLv?.visibility = View.GONE
                        }
                    } else {
                        getBaseBinding()?.ivCharmLv?.visibility = View.GONE
                    }
                    // The name style is applied after the title text is set in the apply block
                    // above.
                    getBaseBinding()?.charmRankTitle?.let {
                        it.setGradientName(
                            GalvavikConfigSp.getUid(),
                            GalvavikConfigSp.getNameStyle()
                        )
                    }
                    // The click opens the signed-in user's own profile, with the same source extra
                    // used for podium taps.
                    getBaseBinding()?.personalCharmRankView?.apply {
                        setClickAction {
                            ActivityLauncher.start(
                                activity,
                                UserProfileActivity::class.java
                            ) { intent ->
                                intent.putExtra(
                                    "uid",
                                    GalvavikConfigSp.getUid()
                                )
                                intent.putExtra(
                                    "TAG_PROFILE_SOURCE",
                                    1051
                                )
                            }
                        }
                    }
                }
            }

            // On an empty signal the header is shown, the empty view follows the flag, and any
            // held rows and podium entries are cleared and rebound, so old data does not stay on
            // screen.
            launch {
                viewModel().charmRankEmptyFlow().collect { isEmptyList ->
                    setLoading(false)
                    showTopHeader()
                    if (isEmptyList) {
                        showHeaderEmptyView()
                    } else {
                        hideEmptyView()
                    }
                    // The adapter and podium are refreshed only if the lists held data, avoiding a
                    // rebind when they were already empty.
                    if (otherBeans.isNotEmpty()) {
                        otherBeans.clear()
                        adapter?.setDataList(otherBeans.toList())
                    }
                    if (topBeans.isNotEmpty()) {
                        topBeans.clear()
                        bindTopThree()
                    }
                }
            }
        }

    }
}
