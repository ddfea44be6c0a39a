/*
 * Shows a wealth leaderboard made of three parts: a header with three podium slots, a scrolling
 * list for every later entry, and a row for the signed-in user. loadData asks the view model for
 * data, and subscribeData collects the two flows it exposes. Each result is split into topRanks
 * (up to three) and otherRanks, and is then used to bind the header, feed the adapter and fill the
 * personal row. The header binding is created in initUI and read by every header bind, show and
 * hide helper. Row animations are started for visible entries after a 200 ms pause, and stopped
 * when a rank event names another tab.
 */
package com.galvavik.android.rank.fragment

import com.base.image.loader.ImageLoader
import rank.adapter.RankRichAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.galvavik.android.databinding.GalvavikFragmentRankVipHeaderViewBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.VipRankModelBean
import com.galvavik.android.rank.type.DayAndWeekType
import com.galvavik.android.rank.type.RankType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.avatar.AvatarImageView
import com.galvavik.android.widget.UserNameGradientTextView
import event.DayAndWeekEvent
import event.RankFragmentChangeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import org.greenrobot.eventbus.Subscribe

/**
 * source is passed unchanged to the page-show report in onResume and defaults to 0.
 */
class RankRichMonthFragment(private val source: Int = 0) : BaseRanksFragment() {
    /**
     * Inflated in initUI; every header helper reads it, so none of them may run before initUI has
     * set it.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankVipHeaderViewBinding

    /**
     * Created only on the first initUI and kept on later calls; it receives a snapshot of
     * otherRanks on each emission.
     */
    private var adapter: RankRichAdapter? = null
    /**
     * Holds at most three entries for the podium; subscribeData fills it and bindHeaderRanks reads
     * it by size.
     */
    private val topRanks: MutableList<VipRankModelBean> = mutableListOf()
    /**
     * Entries from the fourth on, in server order; index i here sits at adapter position i + 1
     * because of the header view.
     */
    private val otherRanks: MutableList<VipRankModelBean> = mutableListOf()

    private fun openUserProfile(vipRankModelBean: VipRankModelBean) {

        // Placeholders built for empty podium slots have no user, so tapping an empty slot opens
        // nothing.
        vipRankModelBean.user ?: return

        ActivityLauncher.start(activity, UserProfileActivity::class.java) {
            fillProfileIntent(vipRankModelBean, this)
        }
    }

    /**
     * Called with the launcher's own Intent as both receiver and argument, so the extras land on
     * the Intent that starts the profile; 1052 tags a podium tap, while the personal row uses
     * 1051.
     */
    private fun Intent.fillProfileIntent(vipRankModelBean: VipRankModelBean, intent: Intent) {
        intent.putExtra("uid", vipRankModelBean.user?.uid)
        intent.putExtra(
            "TAG_PROFILE_SOURCE", 1052
        )
    }

    /**
     * Binds the first podium slot; bindSecondRank and bindThirdRank repeat the same steps on their
     * own views.
     */
    private fun bindFirstRank(vipRankModelBean: VipRankModelBean) {

        // INVISIBLE rather than GONE keeps the avatar's space, so the podium layout does not shift
        // when an avatar is missing.
        if (vipRankModelBean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE

            AvatarImageView.loadAvatar(
                headerViewBinding.firstHeadIcon, vipRankModelBean.user?.avatar
            )
        }

        headerViewBinding.firstRankTitle.text =
            vipRankModelBean.user?.name ?: ResourceUtils.getString(R.string.iv_user_name_empty)

        // An empty or null score sets a single space rather than the score text and removes the
        // hot icon from layout.
        if (vipRankModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = vipRankModelBean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }

        // Without dress-up the plain ring shows; otherwise the ring is hidden and only the first
        // dress-up item's fid is loaded as the frame.
        if (vipRankModelBean.user?.avatarDressUp.isNullOrEmpty()) {

            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.firstHeadRing.visibility = View.VISIBLE

        } else {
            headerViewBinding.firstHeadRing.visibility = View.INVISIBLE
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE

            ImageLoader.loadHeadgear(
                vipRankModelBean.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.firstHeadFrame
            )

        }
        // The wealth badge is GONE when there is no icon, so it takes no space in the slot.
        if (!TextUtils.isEmpty(vipRankModelBean.glory?.rich?.icon)) {

            headerViewBinding.ivWealthLv1.visibility = View.VISIBLE

            ImageLoader.loadIcon(
                vipRankModelBean.glory?.rich?.icon,
                headerViewBinding.ivWealthLv1
            )
        } else {
            headerViewBinding.ivWealthLv1.visibility = View.GONE
        }
        // The click action is set again on every bind, so a tap opens whichever entry the slot
        // holds now.
        headerViewBinding.firstRankParent.setClickAction {

            openUserProfile(vipRankModelBean)
        }
    }

    /**
     * Splits the screen width, less a 76dp allowance, into three equal columns; it then widens the
     * first column by 20dp and caps the titles and scores inside each column. At density 3 on a
     * 1080px screen, each column is (1080 - 228) / 3 = 284px and the first is 344px. Titles are
     * capped at 260px in the first column and 200px in the others; scores at 206px and 146px.
     */
    private fun adjustRankWidths() {
        val screenWidth = ResourceUtils.getScreenWidth()
        val clamp = ResourceUtils.dpToPx(COLUMN_START_END_CLAMP_DP)
        val widthEach = (screenWidth - clamp) / NUM_COLUMNS

        (headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width =
            widthEach + ResourceUtils.dpToPx(FIRST_BIAS_EXTRA_DP)
        (headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width =
            widthEach
        (headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width =
            widthEach
        headerViewBinding.firstRankTitle.maxWidth =
            widthEach - ResourceUtils.dpToPx(FIRST_RANK_TITLE_MAX_SUB_DP)
        headerViewBinding.secondRankTitle.maxWidth =
            widthEach - ResourceUtils.dpToPx(SECOND_THIRD_TITLE_MAX_SUB_DP)
        headerViewBinding.thirdRankTitle.maxWidth =
            widthEach - ResourceUtils.dpToPx(SECOND_THIRD_TITLE_MAX_SUB_DP)

        val hostNmbMarginDp = FIRST_RANK_HOST_NUMBER_MARGIN_DP
        headerViewBinding.firstRankHotNumber.maxWidth = widthEach - ResourceUtils.dpToPx(hostNmbMarginDp)
        headerViewBinding.secondRankHotNumber.maxWidth =
            widthEach - ResourceUtils.dpToPx(SECOND_THIRD_HOST_MARGIN_DP)
        headerViewBinding.thirdRankHotNumber.maxWidth =
            widthEach - ResourceUtils.dpToPx(SECOND_THIRD_HOST_MARGIN_DP)
    }

    /**
     * Fills the slots from topRanks by count, passing an empty VipRankModelBean for each missing
     * slot, so that slot shows no avatar, the fallback name and no score. A size above three would
     * match no branch, but subscribeData never puts more than three entries in topRanks.
     */
    private fun bindHeaderRanks() {
        when (topRanks.size) {
            0 -> {
                bindFirstRank(VipRankModelBean())
                bindSecondRank(VipRankModelBean())
                bindThirdRank(VipRankModelBean())
            }

            1 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(VipRankModelBean())
                bindThirdRank(VipRankModelBean())
            }

            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(VipRankModelBean())
            }

            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
        }
        // Frames are sized from their avatar views after every bind, placeholders included.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    /**
     * Same steps as bindFirstRank, applied to the second slot's views.
     */
    private fun bindSecondRank(vipRankModelBean: VipRankModelBean) {
        if (vipRankModelBean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            AvatarImageView.loadAvatar(
                headerViewBinding.secondHeadIcon, vipRankModelBean.user?.avatar
            )
        }
        headerViewBinding.secondRankTitle.text =
            vipRankModelBean.user?.name ?: ResourceUtils.getString(R.string.iv_user_name_empty)

        if (vipRankModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = vipRankModelBean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }

        if (vipRankModelBean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.secondHeadRing.visibility = View.VISIBLE
        } else {
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            headerViewBinding.secondHeadRing.visibility = View.INVISIBLE

            ImageLoader.loadHeadgear(
                vipRankModelBean.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.secondHeadFrame
            )

        }
        if (!TextUtils.isEmpty(vipRankModelBean.glory?.rich?.icon)) {

            headerViewBinding.ivWealthLv2.visibility = View.VISIBLE

            ImageLoader.loadIcon(
                vipRankModelBean.glory?.rich?.icon,
                headerViewBinding.ivWealthLv2
            )
        } else {
            headerViewBinding.ivWealthLv2.visibility = View.GONE
        }

        headerViewBinding.secondRankParent.setClickAction {
            openUserProfile(vipRankModelBean)
        }
    }

    /**
     * Last slot; it gets a placeholder whenever topRanks has fewer than three entries.
     */
    private fun bindThirdRank(vipRankModelBean: VipRankModelBean) {
        if (vipRankModelBean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            AvatarImageView.loadAvatar(
                headerViewBinding.thirdHeadIcon, vipRankModelBean.user?.avatar
            )
        }
        headerViewBinding.thirdRankTitle.text =
            vipRankModelBean.user?.name ?: ResourceUtils.getString(R.string.iv_user_name_empty)

        if (vipRankModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = vipRankModelBean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }

        if (vipRankModelBean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.VISIBLE
        } else {
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.INVISIBLE

            ImageLoader.loadHeadgear(
                vipRankModelBean.user?.avatarDressUp?.get(0)?.fid,
                headerViewBinding.thirdHeadFrame
            )
        }
        if (!TextUtils.isEmpty(vipRankModelBean.glory?.rich?.icon)) {

            headerViewBinding.ivWealthLv3.visibility = View.VISIBLE

            ImageLoader.loadIcon(
                vipRankModelBean.glory?.rich?.icon,
                headerViewBinding.ivWealthLv3
            )
        } else {
            headerViewBinding.ivWealthLv3.visibility = View.GONE
        }
        headerViewBinding.thirdRankParent.setClickAction {
            openUserProfile(vipRankModelBean)
        }

    }

    /**
     * Starts the animation of each list entry on screen by mapping visible adapter positions back
     * to otherRanks indices.
     */
    private fun playVisibleAnimations() {
        if (otherRanks.isEmpty()) return

        (baseBinding?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.layoutManager.let {
            it as LinearLayoutManager
        }.run {
            val firstIndex = findFirstVisibleItemPosition()
            val lastIndex = findLastVisibleItemPosition()

            // Adapter positions are shifted by one because of the header view
            val start = maxOf(firstIndex - 1, 0)
            // lastIndex is capped at the list size before the header shift. Example: visible
            // positions 0 to 5 with ten entries give start 0 and end 4, so otherRanks[0..4]
            // animate; positions 3 to 8 give start 2 and end 7.
            val end = minOf(lastIndex, otherRanks.size) - 1

            // When end drops below zero, for example with only the header visible (lastIndex 0,
            // end -1), the range becomes start..0, so with start 0 the entry otherRanks[0] is
            // still started.
            for (i in start..maxOf(end, 0)) {

                otherRanks[i].anim?.start()
            }
            return
        }

    }

    /**
     * Fires when the top-level rank tab changes: any other tab stops every row animation, and the
     * rich tab restarts only the visible ones after 200 ms.
     */
    @Subscribe
    fun onRankFragmentChangeEvent(rankFragmentChangeEvent: RankFragmentChangeEvent) {

        if (rankFragmentChangeEvent.type != RankType.RICH.type) {
            otherRanks.forEach {
                it.anim?.stop()
            }
        } else {
            lifecycleScope.launch {
                delay(200)
                playVisibleAnimations()
            }
        }
    }

    /**
     * Applies the same stop-or-restart rule to the day/week sub tab; here only the WEEKLY type
     * restarts animations.
     */
    @Subscribe
    fun onRankSubFragmentChangeEvent(rankSubFragmentChangeEvent: DayAndWeekEvent) {

        if (rankSubFragmentChangeEvent.type != DayAndWeekType.WEEKLY.type) {
            otherRanks.forEach {
                it.anim?.stop()
            }
        } else {
            lifecycleScope.launch {
                delay(200)
                playVisibleAnimations()
            }
        }
    }

    /**
     * Reports the page show on every resume, passing the constructor's source along.
     */
    override fun onResume() {
        super.onResume()

        AppEventReporter.reportRankPageShow(3, 3, source)
    }

    /**
     * Offline, it ends the refresh spinner and shows the failed status without calling the view
     * model. Online, the results come back through the flows collected in subscribeData.
     */
    override fun loadData() {
        if (isConnected()) {
            showNormalStatus()
            viewModel.loadRankList(5, 3)

        } else {
            setRefreshing(false)
            showFailedStatus()
        }
    }

    /**
     * Builds the list: it attaches the adapter, adds the podium header, pads the bottom and sets
     * the column widths.
     */
    override fun initUI() {
        super.initUI()
        if (adapter == null) {
            adapter = RankRichAdapter(context)
        }

        baseBinding?.swipeRefreshLayout?.let {
            (it.refreshView as? LibxFixturesRecyclerView)?.adapter = adapter
        }

        headerViewBinding =
            GalvavikFragmentRankVipHeaderViewBinding.inflate(LayoutInflater.from(context))

        (baseBinding?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.addHeaderView(
            headerViewBinding.root
        )

        // A 24dp bottom padding with clipToPadding off lets rows draw through the padded area
        // instead of being clipped at its edge.
        baseBinding?.swipeRefreshLayout?.refreshView?.setPadding(
            0, 0, 0, ResourceUtils.dpToPx(24f)
        )
        (baseBinding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.setClipToPadding(
            false
        )

        // Must follow the header inflation above, since it reads headerViewBinding.
        adjustRankWidths()

        (baseBinding?.swipeRefreshLayout?.refreshView as? RecyclerView)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            // Visible animations restart only when scrolling settles to idle and the list has
            // entries, again after 200 ms.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (otherRanks.isNotEmpty()) {
                        lifecycleScope.launch {
                            delay(200)
                            playVisibleAnimations()
                        }
                    }
                }
            }
        })
    }

    override fun onViewBound(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        super.onViewBound(viewBinding, savedInstanceState, inflater)

        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        subscribeData()
    }

    private fun hideEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showNormalStatus() {
        baseBinding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    /**
     * The empty view sits inside the header, so the podium stays visible next to it.
     */
    private fun showEmptyView() {

        headerViewBinding.headerEmptyView.apply {
            visibility = View.VISIBLE
        }
    }

    private fun showFailedStatus() {
        baseBinding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Runs two collectors side by side: one for rank results and one for the empty signal.
     */
    private fun subscribeData() {

        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.vipRankFlow().collect {
                    setRefreshing(false)

                    topRanks.clear()
                    otherRanks.clear()

                    val list = it.list
                    // A null or empty list shows the empty view. One to three entries also show
                    // it, but fill the podium. Four or more hide it, give the first three to the
                    // podium and the rest to the list; six entries, for example, give three podium
                    // slots and three list rows.
                    if (list.isNullOrEmpty()) {
                        showEmptyView()
                    } else if (list.size < 4) {
                        showEmptyView()
                        topRanks.addAll(list)
                    } else {
                        hideEmptyView()
                        list.forEachIndexed { index, vipRankModelBean ->
                            if (index < 3) {
                                topRanks.add(vipRankModelBean)
                            } else {
                                otherRanks.add(vipRankModelBean)
                            }
                        }
                    }
                    showTopHeader()
                    bindHeaderRanks()
                    // toList hands the adapter a new list, separate from otherRanks, which is
                    // cleared and refilled on each emission.
                    adapter?.setDataList(otherRanks.toList())
                    // Runs on the fragment's lifecycleScope, not the view's, and only after the
                    // adapter has its new data.
                    lifecycleScope.launch {
                        delay(200)
                        playVisibleAnimations()
                    }
                    val binding = baseBinding
                    // Of the four personal rows, only the wealth row is shown.
                    binding?.personalTalriLixView?.visibility = View.GONE
                    binding?.personalWealthRankView?.visibility = View.VISIBLE
                    binding?.personalCharmRankView?.visibility = View.GONE
                    binding?.personalLoveRankView?.visibility = View.GONE

                    // The stored user info supplies the name and avatar; myRank supplies the rank,
                    // the score and the wealth icon.
                    var info = GalvavikConfigSp.getUserInfo()
                    val myRank = it.myRank
                    // The rank number shows only when myRank is non-null and on the rank;
                    // otherwise a dash shows, as it does for a missing score.
                    binding?.wealthRankNumber?.text = if (myRank != null && myRank.isOnRank)
                        myRank.rank.toString() else "-"
                    binding?.wealthRankHotNumber?.text = myRank?.score?.toString() ?: "-"
                    binding?.wealthRankTitle?.text = info?.name

                    if (!myRank?.rich?.icon.isNullOrBlank()) {
                        binding?.ivWealthLv?.visibility = View.VISIBLE

                        ImageLoader.loadIcon(it.myRank?.rich?.icon, binding?.ivWealthLv)
                    } else {
                        binding?.ivWealthLv?.visibility = View.GONE
                    }

                    binding?.wealthRankHeadFrame?.setupSizeWithAvatar(binding.wealthRankHead)

                    // Headgear comes from the stored user info, not from myRank, and only its
                    // first dress-up item is shown.
                    if (!GalvavikConfigSp.getUserInfo()?.avatarDressUp.isNullOrEmpty()) {
                        binding?.wealthRankHeadFrame?.visibility = View.VISIBLE

                        ImageLoader.showHeadgear(
                            GalvavikConfigSp.getUserInfo()?.avatarDressUp?.get(0)?.fid,
                            binding?.wealthRankHeadFrame
                        )
                    } else {
                        binding?.wealthRankHeadFrame?.visibility = View.INVISIBLE
                    }
                    binding?.wealthRankHead?.apply {
                        AvatarImageView.loadAvatar(this, info?.avatar)
                    }
                    binding?.wealthRankTitle?.apply {
                        UserNameGradientTextView.setGradientName(
                            this, GalvavikConfigSp.getUid(), GalvavikConfigSp.getNameGradient()
                        )
                    }
                    // Opens the signed-in user's own profile with the source tag 1051.
                    baseBinding?.personalWealthRankView?.setClickAction {

                        ActivityLauncher.start(activity, UserProfileActivity::class.java) {
                            putExtra("uid", GalvavikConfigSp.getUid())
                            putExtra(
                                "TAG_PROFILE_SOURCE", 1051
                            )
                        }
                    }
                }
            }
            // Shows or hides the header empty view from the flag alone. It clears each list that
            // still holds data and rebinds its view, so the podium falls back to placeholders and
            // the adapter gets an empty list.
            launch {
                viewModel.rankEmptyFlow().collect { isEmpty ->
                    setRefreshing(false)
                    showTopHeader()
                    if (isEmpty) {
                        showEmptyView()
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

    /**
     * The dp values used by adjustRankWidths, plus the podium's column count.
     */
    companion object {

        private const val FIRST_BIAS_EXTRA_DP = 20f
        private const val FIRST_RANK_HOST_NUMBER_MARGIN_DP = 26f
        private const val SECOND_THIRD_HOST_MARGIN_DP = 46f
        private const val SECOND_THIRD_TITLE_MAX_SUB_DP = 28f
        private const val FIRST_RANK_TITLE_MAX_SUB_DP = 8f
        private const val NUM_COLUMNS = 3
        private const val COLUMN_START_END_CLAMP_DP = 76f
    }
}
