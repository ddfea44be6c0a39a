/*
 * Shows a lovers ranking page: a header with up to three top couples, a list of the remaining
 * ones, and a bar with the current user's own couple rank. loadData checks connectivity and asks
 * the shared view model to load the ranking. subscribeData collects the view model's result and
 * failure flows and redraws the views on each emission. Each result is split into topThreeRanks
 * and otherRanks, which persist between emissions: refreshTopRanks draws the header from the first
 * list, and the adapter receives a copy of the second. headerViewBinding is a lateinit set in
 * initViews, so initViews must have run before any emission reaches the header helpers.
 */
package com.galvavik.android.rank.fragment

import rank.adapter.RankLoversAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import click.ClickUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.couple.activity.CoupleMyNestActivity
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRankLoversHeaderViewBinding
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.rank.model.LoversRankModelBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.base.image.loader.ImageLoader
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView

/**
 * source is used only to tag the page-show report in onResume; the default 0 applies when the
 * caller passes none.
 */
class RankLoversDayFragment(private val source: Int = 0) :
    BaseRanksFragment() {
    /**
     * A getter, so each use reads the base class's current binding, which can be null. Every
     * access therefore uses safe calls and silently does nothing when no binding exists.
     */
    private val baseBinding
        get() = getViewBinding()
    /**
     * Created once and kept across initViews calls, so a recreated view reattaches the same
     * adapter instead of a new empty one.
     */
    private var adapter: RankLoversAdapter? = null
    /**
     * Holds at most three entries, filled by the result collector; refreshTopRanks reads it by
     * index to decide which header slots get real data.
     */
    private val topThreeRanks = mutableListOf<LoversRankModelBean>()
    /**
     * Entries from index 3 onward of a result. The adapter gets a toList copy, so later clear
     * calls on this list do not change the list handed over.
     */
    private val otherRanks = mutableListOf<LoversRankModelBean>()
    private lateinit var headerViewBinding: GalvavikFragmentRankLoversHeaderViewBinding

    /**
     * Offline, it stops the refresh spinner and shows the failed state without calling the view
     * model, so neither flow emits. Online, it restores the normal state before requesting data,
     * so the views the collector fills are visible.
     */
    override fun loadData() {
        if (isConnected()) {
            showNormalStatus()
            getViewModel().loadLoversRank(2)
        } else {
            setRefreshing(false)
            showFailedStatus()
        }
    }

    override fun initViews() {
        super.initViews()
        // The null check keeps the existing adapter and its rows when the view is rebuilt.
        if (adapter == null) {
            adapter = RankLoversAdapter(context)
        }
        baseBinding?.swipeRefreshLayout?.refreshView?.adapter = adapter
        // Inflates the header binding that every header helper writes to; until this line runs,
        // any access to headerViewBinding throws.
        headerViewBinding = GalvavikFragmentRankLoversHeaderViewBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        baseBinding?.swipeRefreshLayout?.refreshView?.f(headerViewBinding.root)
        // A 24dp bottom padding with clipToPadding turned off lets the last row scroll into the
        // padding area instead of being clipped at its edge.
        baseBinding?.swipeRefreshLayout?.refreshView?.setPadding(
            0,
            0,
            0,
            ResourceUtils.dpToPx(24.0f)
        )
        baseBinding?.swipeRefreshLayout?.refreshView?.setClipToPadding(false)
    }

    override fun onBindViewBinding(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding, savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // The collectors are tied to viewLifecycleOwner, so a destroyed view's collectors end with
        // it instead of piling up on rebinding.
        super.onBindViewBinding(viewBinding, savedInstanceState, inflater)
        subscribeData()
    }

    private fun subscribeData() {
        // Each flow gets its own child coroutine because collect suspends until its flow ends.
        // Collecting both in one coroutine would keep the failure flow from ever being collected.
        // Both stop when the view's lifecycleScope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                getViewModel().getLoversRankFlow().collect { result ->
                    setRefreshing(false)
                    topThreeRanks.clear()
                    otherRanks.clear()

                    val rankModelBeans = result.list
                    // A null or empty list shows the empty view and leaves both lists empty, so
                    // all three header slots below are reset with new beans.
                    if (rankModelBeans.isNullOrEmpty()) {
                        showEmptyView()
                    } else if (rankModelBeans.size < 4) {
                        hideEmptyView()
                        topThreeRanks.addAll(rankModelBeans)
                    } else {
                        hideEmptyView()
                        // the first three entries fill the header, the rest go to the list
                        rankModelBeans.forEachIndexed { index, loversRankModelBean ->
                            if (index < 3) {
                                topThreeRanks.add(loversRankModelBean)
                            } else {
                                otherRanks.add(loversRankModelBean)
                            }
                        }
                    }

                    // These steps run on every result emission, including an empty one, so the
                    // header is always visible and stale list rows are removed.
                    showTopHeaderView()
                    refreshTopRanks()
                    adapter?.setDataList(otherRanks.toList())
                    // Of the personal rank views in the shared layout, only the love rank bar is
                    // shown on this page.
                    baseBinding?.personalTalriLixView?.visibility = View.GONE
                    baseBinding?.personalWealthRankView?.visibility = View.GONE
                    baseBinding?.personalCharmRankView?.visibility = View.GONE
                    baseBinding?.personalLoveRankView?.visibility = View.VISIBLE

                    val myRankModelBean = result.myRank
                    // A null myRank or a null cpRings is treated as having no couple. The rank
                    // details are hidden, and the create button opens CoupleMyNestActivity with
                    // the stored VIP level and avatar dress; the colorful-nick flag is false
                    // unless stored as true.
                    if (myRankModelBean?.cpRings == null) {
                        baseBinding?.tvCreateCP?.visibility = View.VISIBLE
                        baseBinding?.loveRankNumberParent?.visibility = View.GONE
                        baseBinding?.loveRankHeadParent?.visibility = View.GONE
                        baseBinding?.loveRankCenterContentParent?.visibility = View.GONE
                        baseBinding?.loveRankHotParent?.visibility = View.GONE
                        baseBinding?.tvCreateCP?.setClickAction {
                            CoupleMyNestActivity.start(
                                it.context,
                                1076,
                                GalvavikConfigSp.getVipInfo()?.vipLevel,
                                GalvavikConfigSp.getUserInfo()?.avatarDress,
                                GalvavikConfigSp.getRichInfo()?.allowColorfulNick == true
                            )
                        }
                    } else {
                        baseBinding?.tvCreateCP?.visibility = View.GONE
                        baseBinding?.loveRankNumberParent?.visibility = View.VISIBLE
                        baseBinding?.loveRankHeadParent?.visibility = View.VISIBLE
                        baseBinding?.loveRankCenterContentParent?.visibility = View.VISIBLE
                        baseBinding?.loveRankHotParent?.visibility = View.VISIBLE
                        // The numeric rank is shown only when isOnRank is true; otherwise a dash
                        // is shown, whatever value rank holds.
                        baseBinding?.loveRankNumber?.text = if (myRankModelBean.isOnRank) {
                            myRankModelBean.rank.toString()
                        } else {
                            "-"
                        }
                        baseBinding?.loveRankHotNumber?.text = myRankModelBean.score
                        baseBinding?.firstName?.text = myRankModelBean.leftUser?.user?.name
                        baseBinding?.secondName?.text = myRankModelBean.rightUser?.user?.name
                        baseBinding?.firstName?.setNameGradient(
                            myRankModelBean.leftUser?.user?.uid,
                            myRankModelBean.leftUser?.vip
                        )
                        baseBinding?.secondName?.setNameGradient(
                            myRankModelBean.rightUser?.user?.uid,
                            myRankModelBean.rightUser?.vip
                        )
                        baseBinding?.firstHead?.loadAvatar(
                            myRankModelBean.leftUser?.user?.avatar
                        )
                        baseBinding?.secondHead?.loadAvatar(
                            myRankModelBean.rightUser?.user?.avatar
                        )
                        ImageLoader.displayImage(myRankModelBean.cpRings?.img, baseBinding?.ringImageView)
                        // One listener covers both avatars and the whole bar. It opens the nest
                        // for myRankModelBean.cpID with no check on its value, and does nothing
                        // when the fragment has no context.
                        ClickUtils.setOnClickListener(
                            { _, _ ->
                                context?.let {
                                    CoupleNestActivity.start(
                                        it as RankActivity,
                                        1076,
                                        myRankModelBean.cpID
                                    )
                                }
                            },
                            baseBinding?.firstHead,
                            baseBinding?.secondHead,
                            baseBinding?.personalLoveRankView
                        )
                    }
                }
            }
            launch {
                // On failure, the header stays visible with the empty view shown. Each list is
                // cleared and redrawn only if it holds data, so a repeated failure skips the
                // adapter and header updates.
                getViewModel().getLoversRankFailedFlow().collect {
                    setRefreshing(false)
                    showTopHeaderView()
                    showEmptyView()
                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        adapter?.setDataList(otherRanks.toList())
                    }
                    if (topThreeRanks.isNotEmpty()) {
                        topThreeRanks.clear()
                        refreshTopRanks()
                    }
                }
            }
        }
    }

    /**
     * Fills header slot one from a bean. When fields are null, the avatar views are hidden, names
     * fall back to the unknown-user string, and the score shows a single space with its icon
     * hidden.
     */
    private fun initFirstHeaderViewData(loversRankBean: LoversRankModelBean) {
        val uid_1 = loversRankBean.leftUser?.user?.avatar
        // uid_1 holds the left avatar string; null or empty hides the head view instead of loading
        // nothing into it.
        if (!uid_1.isNullOrEmpty()) {
            headerViewBinding.firstRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.firstRankFirstHead.loadAvatar(loversRankBean.leftUser?.user?.avatar)
        } else {
            headerViewBinding.firstRankFirstHead.visibility = View.GONE
        }
        headerViewBinding.firstRankFirstName.text =
            loversRankBean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown_user)

        val uid_2 = loversRankBean.rightUser?.user?.avatar
        if (!uid_2.isNullOrEmpty()) {
            headerViewBinding.firstRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.firstRankSecondHead.loadAvatar(loversRankBean.rightUser?.user?.avatar)
        } else {
            headerViewBinding.firstRankSecondHead.visibility = View.GONE
        }
        headerViewBinding.firstRankSecondName.text =
            loversRankBean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown_user)

        // The ring image is loaded even when img is null, so the slot is redrawn from whatever
        // bean is given.
        val avatarFrame = loversRankBean.cpRings?.img
        ImageLoader.loadImage(avatarFrame, headerViewBinding.firstRankRingImageView)

        val coupleTotalContribution = loversRankBean.rankInfo?.score
        // A null or empty score sets the text to one space and hides the hot icon; any other
        // string is shown as received.
        if (coupleTotalContribution.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = loversRankBean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        // The click action is set again on each redraw, so it always targets the bean currently
        // shown. openCoupleNest ignores beans without a positive cpID, which makes such slots do
        // nothing on click.
        headerViewBinding.firstRankView.setClickAction {
            openCoupleNest(loversRankBean)
        }
    }

    /**
     * Same steps as initFirstHeaderViewData, applied to the slot-two views.
     */
    private fun initSecondHeaderViewData(loversRankBean: LoversRankModelBean) {
        val uid_1 = loversRankBean.leftUser?.user?.avatar
        if (!uid_1.isNullOrEmpty()) {
            headerViewBinding.secondRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.secondRankFirstHead.loadAvatar(loversRankBean.leftUser?.user?.avatar)
        } else {
            headerViewBinding.secondRankFirstHead.visibility = View.GONE
        }
        headerViewBinding.secondRankFirstName.text =
            loversRankBean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown_user)

        val uid_2 = loversRankBean.rightUser?.user?.avatar
        if (!uid_2.isNullOrEmpty()) {
            headerViewBinding.secondRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.secondRankSecondHead.loadAvatar(loversRankBean.rightUser?.user?.avatar)
        } else {
            headerViewBinding.secondRankSecondHead.visibility = View.GONE
        }
        headerViewBinding.secondRankSecondName.text =
            loversRankBean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown_user)

        val avatarFrame = loversRankBean.cpRings?.img
        ImageLoader.loadImage(avatarFrame, headerViewBinding.secondRankRingImageView)

        val coupleTotalContribution = loversRankBean.rankInfo?.score
        if (coupleTotalContribution.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = loversRankBean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        headerViewBinding.secondRankView.setClickAction {
            openCoupleNest(loversRankBean)
        }
    }

    /**
     * Same steps as initFirstHeaderViewData, applied to the slot-three views.
     */
    private fun initThirdHeaderViewData(loversRankBean: LoversRankModelBean) {
        val uid_1 = loversRankBean.leftUser?.user?.avatar
        if (!uid_1.isNullOrEmpty()) {
            headerViewBinding.thirdRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.thirdRankFirstHead.loadAvatar(loversRankBean.leftUser?.user?.avatar)
        } else {
            headerViewBinding.thirdRankFirstHead.visibility = View.GONE
        }
        headerViewBinding.thirdRankFirstName.text =
            loversRankBean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown_user)

        val uid_2 = loversRankBean.rightUser?.user?.avatar
        if (!uid_2.isNullOrEmpty()) {
            headerViewBinding.thirdRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.thirdRankSecondHead.loadAvatar(loversRankBean.rightUser?.user?.avatar)
        } else {
            headerViewBinding.thirdRankSecondHead.visibility = View.GONE
        }
        headerViewBinding.thirdRankSecondName.text =
            loversRankBean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.galvavik_unknown_user)

        val avatarFrame = loversRankBean.cpRings?.img
        ImageLoader.loadImage(avatarFrame, headerViewBinding.thirdRankRingImageView)

        val coupleTotalContribution = loversRankBean.rankInfo?.score
        if (coupleTotalContribution.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = loversRankBean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        headerViewBinding.thirdRankView.setClickAction {
            openCoupleNest(loversRankBean)
        }
    }
    private fun openCoupleNest(loversRankModelBean: LoversRankModelBean) {
        // Returns without navigating when cpID is 0 or negative, e.g. a slot reset with a new bean
        // whose cpID is not positive.
        if (loversRankModelBean.cpID <= 0L) {
            return
        }
        // A null context, when the fragment is detached, skips navigation.
        context?.let {
            CoupleNestActivity.start(
                it as RankActivity,
                1076,
                loversRankModelBean.cpID
            )
        }
    }

    /**
     * Reports a page show on every resume, not only on first display, tagged with the
     * constructor's source.
     */
    override fun onResume() {
        super.onResume()
        AppEventReporter.reportRankPageShow(
            4,
            1,
            source
        )
    }
    /**
     * topThreeRanks never holds more than three entries, so the four branches cover every size.
     * Each slot without an entry gets a new LoversRankModelBean, so its views are reset rather
     * than keeping the previous couple. For example, size 1 draws slot one from index 0 and resets
     * slots two and three.
     */
    private fun refreshTopRanks() {
        val ranksSize = topThreeRanks.size
        when (ranksSize) {
            0 -> {
                initFirstHeaderViewData(LoversRankModelBean())
                initSecondHeaderViewData(LoversRankModelBean())
                initThirdHeaderViewData(LoversRankModelBean())
            }

            1 -> {
                initFirstHeaderViewData(topThreeRanks[0])
                initSecondHeaderViewData(LoversRankModelBean())
                initThirdHeaderViewData(LoversRankModelBean())
            }

            2 -> {
                initFirstHeaderViewData(topThreeRanks[0])
                initSecondHeaderViewData(topThreeRanks[1])
                initThirdHeaderViewData(LoversRankModelBean())
            }

            3 -> {
                initFirstHeaderViewData(topThreeRanks[0])
                initSecondHeaderViewData(topThreeRanks[1])
                initThirdHeaderViewData(topThreeRanks[2])
            }
        }
    }

    /**
     * Does nothing when baseBinding is null, as does showNormalStatus.
     */
    private fun showFailedStatus() {
        baseBinding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showNormalStatus() {
        baseBinding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    /**
     * The empty view and top header belong to the header binding, so these three helpers require
     * initViews to have run first.
     */
    private fun hideEmptyView() {
        headerViewBinding.emptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        headerViewBinding.emptyView.visibility = View.VISIBLE
    }

    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }
}
