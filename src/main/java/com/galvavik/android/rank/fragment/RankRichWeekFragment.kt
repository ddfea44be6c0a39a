/*
 * Shows a weekly rich ranking as a header of the top three entries above a scrolling list of the
 * rest, plus a bar with the current user's own rank. loadData asks the view model for a rank list,
 * and subscribeData collects the resulting flows, splits each list into topThreeItems and
 * listItems, binds the header slots and hands the rest to the adapter. topThreeItems and listItems
 * are shared state that binding, the reset handler and the animation code all read. Per-item
 * animations are started after a 200 ms delay whenever data arrives, scrolling stops or this tab
 * becomes current, and stopped when another tab is chosen.
 */
package com.galvavik.android.rank.fragment

import com.base.image.loader.ImageLoader
import rank.adapter.RankRichAdapter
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
import com.galvavik.android.databinding.GalvavikFragmentRankVipHeaderViewBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.VipRankModelBean
import com.galvavik.android.rank.type.DayAndWeekType
import com.galvavik.android.rank.type.RankType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import rb.h_2

/**
 * Rich rank - week
 */
class RankRichWeekFragment @JvmOverloads constructor(private val source: Int = 0) :
    BaseRanksFragment() {

    /**
     * lateinit and assigned only in initUI, so any binder or status helper that runs before initUI
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankVipHeaderViewBinding

    // data adapter
    private var adapter: RankRichAdapter? = null
    /**
     * Holds at most three beans: the first three of a long list, or the whole list when it has
     * fewer than four entries.
     */
    private val topThreeItems = mutableListOf<VipRankModelBean>()
    /**
     * Entries from the fourth onward, in list order; stays empty whenever the list has fewer than
     * four entries, which is also what stops startAnimations.
     */
    private val listItems = mutableListOf<VipRankModelBean>()

    /**
     * Placeholder beans built in bindHeaderRanks have no user, so tapping an empty podium slot
     * opens nothing.
     */
    private fun openProfile(bean: VipRankModelBean) {
        if (bean.user == null) return

        ActivityLauncher.startActivity(
            activity,
            UserProfileActivity::class.java
        ) { intent ->
            putProfileExtras(bean, intent)
        }
    }

    /**
     * The uid extra may be null if user became null after the check in openProfile; the source
     * value is fixed for taps on the top three.
     */
    private fun putProfileExtras(bean: VipRankModelBean, intent: Intent) {
        intent.putExtra("uid", bean.user?.uid)
        intent.putExtra(
            "TAG_PROFILE_SOURCE",
            1052
        )
    }

    /**
     * Each field falls back on its own: a missing avatar hides the icon but keeps its space
     * (INVISIBLE), a missing name shows a string resource, and a missing score removes the hot
     * icon (GONE).
     */
    private fun bindFirstRank(bean: VipRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            headerViewBinding.firstHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.firstRankTitle.text = bean.user?.name
            ?: ResourceUtils.getString(R.string.str_reset_bind_idcard_name)

        // Hot value
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }

        // Frame and ring are exclusive: with no dress-up the ring shows and the frame is hidden,
        // otherwise the reverse.
        if (bean.user?.avatarDressUp.isNullOrEmpty()) {
            // Avatar frame
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
            //  Avatar ring
            headerViewBinding.firstHeadRing.visibility = View.VISIBLE
        } else {
            // Avatar ring
            headerViewBinding.firstHeadRing.visibility = View.INVISIBLE
            // Avatar frame
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            // Only the first dress-up entry is used; get(0) cannot fail here because the list was
            // just checked to be non-empty.
            val fid = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(
                fid,
                headerViewBinding.firstHeadFrame
            )
        }

        // The wealth icon is removed from layout when there is no rich glory or its icon string is
        // null or empty.
        val info = bean.glory?.rich
        if (info == null || info.icon.isNullOrEmpty()) {
            headerViewBinding.ivWealthLv1.visibility = View.GONE
        } else {
            headerViewBinding.ivWealthLv1.visibility = View.VISIBLE
            ImageLoader.loadIcon(info.icon, headerViewBinding.ivWealthLv1)
        }

        // The click action is replaced on every bind, so the slot always opens the bean bound most
        // recently.
        headerViewBinding.firstRankParent.setClickAction {
            openProfile(bean)
        }
    }

    /**
     * Sizes the top three rank columns to the screen width
     */
    private fun updateRankWidths() {
        // Get the screen width
        val screenWidth = ResourceUtils.getScreenWidth()
        // Integer arithmetic; e.g. a 1080 px screen at density 3 gives (1080 - 228) / 3 = 284 px
        // per column, with the first column 284 + 60 = 344 px, so the three take the screen width
        // minus 56 dp.
        val itemWidth =
            (screenWidth - ResourceUtils.dpToPx(76f)) / 3
        val firstRankLayout =
            headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        // The first-place column is 20 dp wider than the other two, and its title and score limits
        // below subtract 20 dp less for the same reason.
        firstRankLayout.width = itemWidth + ResourceUtils.dpToPx(20f)
        val secondRankLayout =
            headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        secondRankLayout.width = itemWidth
        val thirdRankLayout =
            headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        thirdRankLayout.width = itemWidth

        // Title and hot-number widths are capped inside each column so long names or scores cannot
        // push past it.
        headerViewBinding.firstRankTitle.setMaxWidth(itemWidth - ResourceUtils.dpToPx(8f))
        headerViewBinding.secondRankTitle.setMaxWidth(itemWidth - ResourceUtils.dpToPx(28f))
        headerViewBinding.thirdRankTitle.setMaxWidth(itemWidth - ResourceUtils.dpToPx(28f))

        headerViewBinding.firstRankHotNumber.setMaxWidth(itemWidth - ResourceUtils.dpToPx(26f))
        headerViewBinding.secondRankHotNumber.setMaxWidth(itemWidth - ResourceUtils.dpToPx(46f))
        headerViewBinding.thirdRankHotNumber.setMaxWidth(itemWidth - ResourceUtils.dpToPx(46f))

    }

    /**
     * Every slot is always rebound, with an empty bean standing in for each missing entry so stale
     * data from the previous list is overwritten; e.g. two entries fill first and second and blank
     * the third.
     */
    private fun bindHeaderRanks() {
        when (topThreeItems.size) {
            0 -> {
                bindFirstRank(VipRankModelBean())
                bindSecondRank(VipRankModelBean())
                bindThirdRank(VipRankModelBean())
            }

            1 -> {
                bindFirstRank(topThreeItems[0])
                bindSecondRank(VipRankModelBean())
                bindThirdRank(VipRankModelBean())
            }

            2 -> {
                bindFirstRank(topThreeItems[0])
                bindSecondRank(topThreeItems[1])
                bindThirdRank(VipRankModelBean())
            }

            3 -> {
                bindFirstRank(topThreeItems[0])
                bindSecondRank(topThreeItems[1])
                bindThirdRank(topThreeItems[2])
            }
        }

        // Frame sizes are matched to the avatars after binding, including for placeholder slots.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    /**
     * Same rules as bindFirstRank, applied to the second-place views.
     */
    private fun bindSecondRank(bean: VipRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            headerViewBinding.secondHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.secondRankTitle.text = bean.user?.name
            ?: ResourceUtils.getString(R.string.str_reset_bind_idcard_name)

        // Hot value
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }

        // Frame and ring are exclusive for this slot as well; get(0) is reached only with a
        // non-empty dress-up list.
        if (bean.user?.avatarDressUp.isNullOrEmpty()) {
            // Avatar frame
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
            //  Avatar ring
            headerViewBinding.secondHeadRing.visibility = View.VISIBLE
        } else {
            // Avatar frame
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            // Avatar ring
            headerViewBinding.secondHeadRing.visibility = View.INVISIBLE

            val fid = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(
                fid,
                headerViewBinding.secondHeadFrame
            )
        }

        val info = bean.glory?.rich
        if (info == null || info.icon.isNullOrEmpty()) {
            headerViewBinding.ivWealthLv2.visibility = View.GONE
        } else {
            headerViewBinding.ivWealthLv2.visibility = View.VISIBLE
            ImageLoader.loadIcon(info.icon, headerViewBinding.ivWealthLv2)
        }

        headerViewBinding.secondRankParent.setClickAction {
            openProfile(bean)
        }
    }

    /**
     * Same rules as bindFirstRank, applied to the third-place views.
     */
    private fun bindThirdRank(bean: VipRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            headerViewBinding.thirdHeadIcon.loadAvatar(bean.user?.avatar)
        }
        headerViewBinding.thirdRankTitle.text = bean.user?.name
            ?: ResourceUtils.getString(R.string.str_reset_bind_idcard_name)

        // Hot value
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }

        if (bean.user?.avatarDressUp.isNullOrEmpty()) {
            // Avatar frame
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
            //  Avatar ring
            headerViewBinding.thirdHeadRing.visibility = View.VISIBLE
        } else {
            // Avatar frame
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            // Avatar ring
            headerViewBinding.thirdHeadRing.visibility = View.INVISIBLE

            val fid = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(
                fid,
                headerViewBinding.thirdHeadFrame
            )
        }

        val info = bean.glory?.rich
        if (info == null || info.icon.isNullOrEmpty()) {
            headerViewBinding.ivWealthLv3.visibility = View.GONE
        } else {
            headerViewBinding.ivWealthLv3.visibility = View.VISIBLE
            ImageLoader.loadIcon(info.icon, headerViewBinding.ivWealthLv3)
        }

        headerViewBinding.thirdRankParent.setClickAction {
            openProfile(bean)
        }
    }

    // Start the animation
    private fun startAnimations() {
        // With no list entries there is nothing to animate, which also covers lists of three or
        // fewer.
        if (listItems.isEmpty()) return

        // The non-null cast throws if the refresh view is missing or not a RecyclerView.
        val recyclerView =
            getRankBinding()?.swipeRefreshLayout?.getRefreshView() as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // Visible positions are clamped and shifted down by one to index listItems; e.g. visible
        // 0..5 with 10 entries gives indices 0..4, and visible 3..10 gives 2..9.
        val lastInList = lastVisible.coerceAtMost(listItems.size)
        val start = (firstVisible - 1).coerceAtLeast(0) // Start one position early
        val end = (lastInList - 1).coerceAtLeast(0) // End one position early

        // If no row is visible both positions are -1, both bounds clamp to 0, and only the first
        // entry's animation is started.
        if (start <= end) {
            for (i in start..end) {
                listItems[i].anim?.start()
            }
        }
    }

    // Receive rank tab changes
    @h_2
    fun onRankFragmentChangeEvent(rankFragmentChangeEvent: RankFragmentChangeEvent) {
        // Any tab other than RICH stops every list animation; the header beans' animations are not
        // touched.
        if (rankFragmentChangeEvent.type != RankType.RICH.type) {
            for (vipRankModelBean in listItems) {
                vipRankModelBean.anim?.stop()
            }
        } else {
            // Restarting after 200 ms uses the fragment's lifecycleScope, so the call is dropped
            // if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(200)
                startAnimations()
            }
        }
    }

    /**
     * Receive day and week tab changes
     */
    @h_2
    fun onRankSubFragmentChangeEvent(rankSubFragmentChangeEvent: DayAndWeekEvent) {
        // Same as the rank-tab handler but keyed on the day/week selector: only WEEKLY restarts
        // animations.
        if (rankSubFragmentChangeEvent.type != DayAndWeekType.WEEKLY.type) {
            for (vipRankModelBean in listItems) {
                vipRankModelBean.anim?.stop()
            }
        } else {
            lifecycleScope.launch {
                delay(200)
                startAnimations()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a page show with this fragment's fixed values and the source passed to the
        // constructor; an instance created through the no-argument constructor made by
        // JvmOverloads reports 0.
        AppEventReporter.reportRankPageShow(
            3,
            2,
            source
        )
    }

    /**
     * Offline, the refresh spinner is stopped and the failed status shown, and no request is made,
     * so the collectors in subscribeData receive nothing new.
     */
    override fun loadData() {
        // Check the network whether it is available
        if (!isConnected()) {
            setRefreshing(false)
            setFailedStatus()
            return
        }
        setNormalStatus()
        // Results arrive asynchronously through the flows collected in subscribeData, not as a
        // return value.
        getRankViewModel().loadRankList(5, 1)
    }

    override fun initUI() {
        super.initUI()
        // An existing adapter is kept, but a new header binding is inflated and added on each
        // call.
        if (adapter == null) adapter = RankRichAdapter(context)
        (getRankBinding()?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.setAdapter(adapter)

        // Initialize the header view
        headerViewBinding = GalvavikFragmentRankVipHeaderViewBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        (getRankBinding()?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.addHeaderView(headerViewBinding.root)
        (getRankBinding()?.swipeRefreshLayout?.getRefreshView() as View?)?.setPadding(
            0,
            0,
            0,
            ResourceUtils.dpToPx(24f)
        )
        (getRankBinding()?.swipeRefreshLayout?.getRefreshView() as RecyclerView?)?.clipToPadding = false

        // Update rank widths
        updateRankWidths()

        // Add scroll listener
        (getRankBinding()?.swipeRefreshLayout?.getRefreshView() as RecyclerView?)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Animations restart only once scrolling comes to rest, so rows that scrolled into
            // view start their animation then.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Scroll to stop
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked again inside startAnimations; this check only avoids launching a
                    // coroutine for nothing.
                    if (listItems.isNotEmpty()) {
                        lifecycleScope.launch {
                            delay(200)
                            startAnimations()
                        }
                    }
                }
            }
        })
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater)
        // Collection starts right after the base class has handled the view binding.
        subscribeData()
    }

    /**
     * Hides the empty placeholder inside the header, used when the list has four or more entries.
     */
    private fun hideEmptyState() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    /**
     * Switches the refresh container back to its normal content before a load starts.
     */
    private fun setNormalStatus() {
        getRankBinding()?.swipeRefreshLayout?.setStatus(
            MultipleStatusView.Status.NORMAL
        )
    }

    /**
     * Shows the empty placeholder inside the header, used when the list is empty or too short to
     * fill the list below the podium.
     */
    private fun showHeaderEmpty() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    /**
     * Shows the failed state of the refresh container.
     */
    private fun setFailedStatus() {
        getRankBinding()?.swipeRefreshLayout?.setStatus(
            MultipleStatusView.Status.FAILED
        )
    }

    /**
     * Never hidden again here; both collectors make it visible after any result.
     */
    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Observe data
     */
    private fun subscribeData() {
        // Both collectors are tied to the view lifecycle and cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Listen for data
            launch {
                // collect suspends until the flow completes, so each collector runs in its own
                // child coroutine to work alongside the other.
                getRankViewModel().getVipRankFlow().collect { model ->
                    setRefreshing(
                        false
                    )
                    // Both lists are rebuilt from scratch for each emission, so nothing carries
                    // over between loads.
                    topThreeItems.clear()
                    listItems.clear()

                    // A null or empty list leaves both lists empty, and bindHeaderRanks then fills
                    // all three slots with placeholders.
                    if (model.list.isNullOrEmpty()) {
                        // Need to show the empty view
                        showHeaderEmpty()
                    } else {
                        // Fewer than four entries all go to the podium and the empty view stays
                        // visible; e.g. two entries give a filled first and second place and a
                        // blank third.
                        if ((model.list?.size ?: 0) < 4) {
                            showHeaderEmpty()
                            model.list?.let { topThreeItems.addAll(it) }
                        } else {
                            hideEmptyState()
                            // Four or more entries split at index 3; e.g. seven entries give three
                            // podium beans and four list rows.
                            model.list?.forEachIndexed { index, vipRankModelBean ->
                                if (index < 3) {
                                    topThreeItems.add(vipRankModelBean)
                                } else {
                                    listItems.add(vipRankModelBean)
                                }
                            }
                        }
                    }

                    // The header is shown even for an empty result.
                    showTopHeaderView()

                    // Podium binding reads the topThreeItems just rebuilt above.
                    bindHeaderRanks()
                    // A copy is passed so that later clear() calls on listItems do not change what
                    // the adapter holds.
                    adapter?.setDataList(listItems.toList())

                    // Start the animation
                    lifecycleScope.launch {
                        // The delay gives the adapter time to lay out the new rows before visible
                        // positions are read.
                        delay(200)
                        startAnimations()
                    }

                    // Of the four personal rank bars, only the wealth bar is shown for this
                    // ranking.
                    getRankBinding()?.personalTalriLixView?.visibility = View.GONE
                    getRankBinding()?.personalWealthRankView?.visibility = View.VISIBLE
                    getRankBinding()?.personalCharmRankView?.visibility = View.GONE
                    getRankBinding()?.personalLoveRankView?.visibility = View.GONE

                    // User's ranking
                    getRankBinding()?.wealthRankHeadFrame?.setupSizeWithAvatar(getRankBinding()?.wealthRankHead)
                    // The current user's own frame follows the same rule as the podium: hidden
                    // with no dress-up, otherwise the first entry's frame is loaded.
                    if (GalvavikConfigSp.getUserInfo()?.avatarDressUp.isNullOrEmpty()) {
                        // Avatar frame
                        getRankBinding()?.wealthRankHeadFrame?.visibility = View.INVISIBLE
                    } else {
                        // Avatar frame
                        getRankBinding()?.wealthRankHeadFrame?.visibility = View.VISIBLE
                        // get(0) is reached only when the dress-up list was found non-empty just
                        // above.
                        val fid = GalvavikConfigSp.getUserInfo()?.avatarDressUp?.get(0)?.fid
                        ImageLoader.loadDressUpFrame(
                            fid,
                            getRankBinding()?.wealthRankHeadFrame
                        )
                    }
                    // The current user's name and avatar come from stored config, not from the
                    // rank model.
                    val user = GalvavikConfigSp.getUserInfo()

                    // Shows the rank number only when isOnRank is true; a missing myRank or an
                    // off-rank user shows "-".
                    getRankBinding()?.wealthRankNumber?.text = model?.myRank?.let {
                        when {
                            it.isOnRank -> it.rank.toString()
                            else -> "-"
                        }
                    } ?: "-"
                    // A null myRank or score also shows "-".
                    getRankBinding()?.wealthRankHotNumber?.text = model.myRank?.score?.toString() ?: "-"
                    getRankBinding()?.wealthRankTitle?.text = user?.name
                    // The wealth icon is shown only for a non-blank icon string, so
                    // whitespace-only values hide it as well.
                    if (!model?.myRank?.rich?.icon.isNullOrBlank()){
                        getRankBinding()?.ivWealthLv?.visibility = View.VISIBLE
                        ImageLoader.loadIcon(model.myRank?.rich?.icon, getRankBinding()?.ivWealthLv)
                    } else {
                        getRankBinding()?.ivWealthLv?.visibility = View.GONE
                    }

                    getRankBinding()?.wealthRankHead?.let { it.loadAvatar(user?.avatar) }

                    // The gradient name style is applied after the plain name text has been set
                    // above.
                    getRankBinding()?.wealthRankTitle?.let {
                        it.setGradientName(
                            GalvavikConfigSp.getUid(),
                            GalvavikConfigSp.getNameStyle()
                        )
                    }

                    // Tapping the personal bar opens the current user's own profile by stored uid.
                    getRankBinding()?.personalWealthRankView?.setClickAction {
                        ActivityLauncher.startActivity(
                            activity,
                            UserProfileActivity::class.java
                        ) { intent ->
                            intent.putExtra(
                                "uid",
                                GalvavikConfigSp.getUid()
                            )
                            // This source value differs from the one used for podium taps.
                            intent.putExtra(
                                "TAG_PROFILE_SOURCE",
                                1051
                            )
                        }
                    }
                }
            }

            // Listen for reset
            launch {
                // A reset clears shown data without loading a new list; isForward only decides
                // whether the empty view is shown.
                getRankViewModel().getResetFlow().collect { isForward ->
                    setRefreshing(false)
                    showTopHeaderView()
                    if (isForward) {
                        showHeaderEmpty()
                    } else {
                        hideEmptyState()
                    }

                    // Clear the list
                    if (listItems.isNotEmpty()) {
                        // The adapter is updated only when rows were actually removed.
                        listItems.clear()
                        adapter?.setDataList(listItems.toList())
                    }

                    // Rebinding with an empty podium puts placeholders into all three slots.
                    if (topThreeItems.isNotEmpty()) {
                        topThreeItems.clear()
                        bindHeaderRanks()
                    }
                }
            }
        }
    }
}
