/*
 * Shows a weekly couples ranking: the first three pairs go into a podium header and the rest into
 * a scrolling list, with a bottom row for the viewer's own couple rank. Loading starts in
 * loadData, which either flags a failed status when offline or asks the view model for the
 * ranking. Two collectors in subscribeData react to the view model's result and error flows. They
 * split each result into topRanks and otherRanks, then refreshRanks and the three bind methods
 * fill the podium slots. Tapping a podium slot or the viewer's own row opens that couple's nest
 * screen through openCpNest or CoupleNestActivity directly.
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
 * The source value is passed unchanged to the page-show event on every resume; it defaults to 0
 * when the fragment is built without arguments.
 */
class RankLoversWeekFragment(private var source: Int = 0) : BaseRanksFragment() {

    /**
     * Set in initView. Every helper that touches the header (empty view, podium binders) needs
     * initView to have run first, or lateinit access throws.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankLoversHeaderViewBinding
    private var adapter: RankLoversAdapter? = null
    /**
     * Holds at most three pairs for the podium. It is rebuilt on every result and cleared on
     * error.
     */
    private var topRanks: MutableList<LoversRankModelBean> = ArrayList()
    /**
     * Pairs ranked fourth and below, shown by the adapter; empty whenever the result has fewer
     * than four entries.
     */
    private var otherRanks: MutableList<LoversRankModelBean> = ArrayList()

    override fun initView() {
        super.initView()

        // The adapter is created only once per fragment instance, so a repeated initView
        // reattaches the same adapter and its data.
        if (adapter == null) {
            adapter = RankLoversAdapter(context)
        }

        getViewBinding()?.swipeRefreshLayout?.refreshView?.adapter = adapter

        // A new header view is inflated and added each time initView runs, and headerViewBinding
        // is replaced with the latest one.
        headerViewBinding = GalvavikFragmentRankLoversHeaderViewBinding.inflate(LayoutInflater.from(context))
        getViewBinding()?.swipeRefreshLayout?.refreshView?.addHeaderView(headerViewBinding.root)

        // Adds 24dp of bottom padding. With clipToPadding false, rows still draw inside that
        // padding, so the last row can scroll clear of the bottom edge.
        getViewBinding()?.swipeRefreshLayout?.refreshView?.setPadding(
            0,
            0,
            0,
            ResourceUtils.dpToPx(24f)
        )
        getViewBinding()?.swipeRefreshLayout?.refreshView?.clipToPadding = false
    }

    override fun onBindingCreated(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        super.onBindingCreated(viewBinding, savedInstanceState, inflater)
        subscribeData()
    }

    override fun loadData() {
        // When offline, the refresh spinner is stopped and the failed status is shown, and no
        // request is made. The collectors then keep whatever they last displayed.
        if (!isConnected()) {
            setRefreshing(false)
            showFailedStatus()
            return
        }

        showNormalStatus()
        getViewModel().loadLoversRank(1)
    }

    private fun hideEmptyView() {
        headerViewBinding.emptyView.visibility = View.GONE
    }

    private fun showNormalStatus() {
        getViewBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun showEmptyView() {
        headerViewBinding.emptyView.visibility = View.VISIBLE
    }

    private fun showFailedStatus() {
        getViewBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    private fun subscribeData() {
        // Both collectors run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed. Each is a separate child launch because collect suspends for as long as
        // its flow stays open, and a single coroutine would never reach the second flow.
        viewLifecycleOwner.lifecycleScope.launch {

            launch {
                getViewModel().loversRankFlow().collect {
                    setRefreshing(false)

                    // Both lists are cleared before refilling so repeated emissions replace the
                    // previous ranking instead of appending to it.
                    topRanks.clear()
                    otherRanks.clear()
                    if (it.list.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        hideEmptyView()
                        // The first three entries go to the header, the rest to the list
                        if ((it.list?.size ?: 0) < 4) {
                            it.list?.let { list -> topRanks.addAll(list) }
                        } else {
                            it.list?.forEachIndexed { i, rankModelBean ->
                                if (i < 3) {
                                    topRanks.add(rankModelBean)
                                } else {
                                    otherRanks.add(rankModelBean)
                                }
                            }
                        }
                    }

                    // The header is shown even for an empty result, in which case refreshRanks
                    // binds three blank placeholder slots.
                    showTopHeader()
                    refreshRanks()
                    // toList hands the adapter a copy, so a later clear of otherRanks does not
                    // change the rows it already holds.
                    adapter?.setDataList(otherRanks.toList())

                    // The shared base layout has a personal row for each ranking type. Only the
                    // love rank row stays visible on this page.
                    getViewBinding()?.personalTalriLixView?.visibility = View.GONE
                    getViewBinding()?.personalWealthRankView?.visibility = View.GONE
                    getViewBinding()?.personalCharmRankView?.visibility = View.GONE
                    getViewBinding()?.personalLoveRankView?.visibility = View.VISIBLE

                    val myRank = it.myRank
                    // A missing myRank, or one without cpRings, is treated as having no couple. In
                    // that case the rank details are hidden and the create-couple prompt is shown
                    // in their place.
                    if (myRank?.cpRings == null) {
                        getViewBinding()?.tvCreateCP?.visibility = View.VISIBLE
                        getViewBinding()?.loveRankNumberParent?.visibility = View.GONE
                        getViewBinding()?.loveRankHeadParent?.visibility = View.GONE
                        getViewBinding()?.loveRankCenterContentParent?.visibility = View.GONE
                        getViewBinding()?.loveRankHotParent?.visibility = View.GONE
                        getViewBinding()?.tvCreateCP?.setClickAction {
                            // The create prompt opens the viewer's own nest screen with vip level,
                            // avatar dress and the colorful-nick flag read from GalvavikConfigSp.
                            // The flag falls back to false when rich info is absent.
                            CoupleMyNestActivity.start(
                                it.context,
                                1076,
                                GalvavikConfigSp.getVipInfo()?.vipLevel,
                                GalvavikConfigSp.getUserInfo()?.avatarDress,
                                GalvavikConfigSp.getRichInfo()?.allowColorfulNick ?: false
                            )
                        }
                    } else {
                        getViewBinding()?.tvCreateCP?.visibility = View.GONE
                        getViewBinding()?.loveRankNumberParent?.visibility = View.VISIBLE
                        getViewBinding()?.loveRankHeadParent?.visibility = View.VISIBLE
                        getViewBinding()?.loveRankCenterContentParent?.visibility = View.VISIBLE
                        getViewBinding()?.loveRankHotParent?.visibility = View.VISIBLE

                        // Off-rank couples show "-" instead of a number. For example, isOnRank
                        // false with rank 57 still shows "-".
                        getViewBinding()?.loveRankNumber?.text = if (myRank.isOnRank) "${myRank.rank}" else "-"
                        getViewBinding()?.loveRankHotNumber?.text = myRank.score
                        getViewBinding()?.firstName?.text = myRank.leftUser?.user?.name
                        getViewBinding()?.secondName?.text = myRank.rightUser?.user?.name
                        getViewBinding()?.firstName?.bindUser(
                            myRank.leftUser?.user?.uid,
                            myRank.leftUser?.vip,
                        )
                        getViewBinding()?.secondName?.bindUser(
                            myRank.rightUser?.user?.uid,
                            myRank.rightUser?.vip,
                        )

                        getViewBinding()?.firstHead?.loadAvatar(myRank.leftUser?.user?.avatar)
                        getViewBinding()?.secondHead?.loadAvatar(myRank.rightUser?.user?.avatar)

                        // In this branch cpRings was already checked as non-null, so its image is
                        // read without a safe call.
                        ImageLoader.displayImage(myRank.cpRings.img, getViewBinding()?.ringImageView)

                        // One handler is attached to both avatars and the whole personal row, so a
                        // tap on any of them opens the viewer's couple nest with its cpID.
                        ClickUtils.setClickListenerOnAll(
                            { _, _ ->
                                context?.let { ctx ->
                                    CoupleNestActivity.start(ctx as RankActivity, 1076, myRank.cpID)
                                }
                            },
                            getViewBinding()?.firstHead,
                            getViewBinding()?.secondHead,
                            getViewBinding()?.personalLoveRankView
                        )
                    }
                }
            }

            launch {
                // On error the header switches to its empty state. Each list is cleared and
                // rebound only if it held data, so a repeated error does not redraw views that are
                // already empty.
                getViewModel().loversRankErrorFlow().collect {
                    setRefreshing(false)
                    showTopHeader()
                    showEmptyView()
                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        adapter?.setDataList(otherRanks.toList())
                    }

                    if (topRanks.isNotEmpty()) {
                        topRanks.clear()
                        refreshRanks()
                    }
                }
            }
        }
    }

    private fun refreshRanks() {
        // Fills each podium slot with a real pair or an empty bean, keeping all three slots in a
        // defined state. The when has no else, but subscribeData never lets topRanks grow past
        // three.
        when (topRanks.size) {

            0 -> {
                bindFirstRank(LoversRankModelBean())
                bindSecondRank(LoversRankModelBean())
                bindThirdRank(LoversRankModelBean())
            }

            1 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(LoversRankModelBean())
                bindThirdRank(LoversRankModelBean())
            }

            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(LoversRankModelBean())
            }

            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
        }
    }

    /**
     * The three bind methods share the same logic and differ only in which header views they fill.
     * For an empty bean, both heads are hidden, both names fall back to the default nick string,
     * the hot number becomes a single space and the hot icon is hidden.
     */
    private fun bindFirstRank(bean: LoversRankModelBean) {
        val avatar1 = bean.leftUser?.user?.avatar
        if (avatar1.isNullOrEmpty()) {
            headerViewBinding.firstRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.firstRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.firstRankFirstHead.loadAvatar(bean.leftUser?.user?.avatar)
        }
        // The default nick applies only when the name is null. An empty name string is shown as
        // is.
        headerViewBinding.firstRankFirstName.text =
            bean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.som_default_nick)

        val avatar2 = bean.rightUser?.user?.avatar
        if (avatar2.isNullOrEmpty()) {
            headerViewBinding.firstRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.firstRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.firstRankSecondHead.loadAvatar(bean.rightUser?.user?.avatar)
        }

        headerViewBinding.firstRankSecondName.text =
            bean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.som_default_nick)
        // The ring image is requested even when cpRings is null, in which case a null image is
        // passed to the loader.
        ImageLoader.loadImage(bean.cpRings?.img, headerViewBinding.firstRankRingImageView)

        // Score is a string. Null or empty hides the flame icon, while any other text, such as
        // "1200", is shown next to the visible icon.
        val score = bean.rankInfo?.score
        if (score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        }else{
            headerViewBinding.firstRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }

        // The click handler is reattached on every bind, so it always opens the pair bound most
        // recently.
        headerViewBinding.firstRankView.setClickAction {
            openCpNest(bean)
        }
    }

    private fun bindSecondRank(bean: LoversRankModelBean) {
        val avatar1 = bean.leftUser?.user?.avatar
        if (avatar1.isNullOrEmpty()) {
            headerViewBinding.secondRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.secondRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.secondRankFirstHead.loadAvatar(bean.leftUser?.user?.avatar)
        }
        headerViewBinding.secondRankFirstName.text =
            bean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.som_default_nick)

        val avatar2 = bean.rightUser?.user?.avatar
        if (avatar2.isNullOrEmpty()) {
            headerViewBinding.secondRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.secondRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.secondRankSecondHead.loadAvatar(bean.rightUser?.user?.avatar)
        }

        headerViewBinding.secondRankSecondName.text =
            bean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.som_default_nick)
        ImageLoader.loadImage(bean.cpRings?.img, headerViewBinding.secondRankRingImageView)

        val score = bean.rankInfo?.score
        if (score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        }else{
            headerViewBinding.secondRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }

        headerViewBinding.secondRankView.setClickAction {
            openCpNest(bean)
        }
    }

    private fun bindThirdRank(bean: LoversRankModelBean) {
        val avatar1 = bean.leftUser?.user?.avatar
        if (avatar1.isNullOrEmpty()) {
            headerViewBinding.thirdRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.thirdRankFirstHead.loadAvatar(bean.leftUser?.user?.avatar)
        }
        headerViewBinding.thirdRankFirstName.text =
            bean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.som_default_nick)

        val avatar2 = bean.rightUser?.user?.avatar
        if (avatar2.isNullOrEmpty()) {
            headerViewBinding.thirdRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.thirdRankSecondHead.loadAvatar(bean.rightUser?.user?.avatar)
        }

        headerViewBinding.thirdRankSecondName.text =
            bean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.som_default_nick)
        ImageLoader.loadImage(bean.cpRings?.img, headerViewBinding.thirdRankRingImageView)

        val score = bean.rankInfo?.score
        if (score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        }else{
            headerViewBinding.thirdRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }

        headerViewBinding.thirdRankView.setClickAction {
            openCpNest(bean)
        }
    }

    private fun openCpNest(bean: LoversRankModelBean) {
        // Beans whose cpID is zero or negative are ignored, so tapping such a slot does nothing.
        // Otherwise the nest screen opens with that couple's cpID.
        if (bean.cpID <= 0) return
        context?.let {
            CoupleNestActivity.start(it as RankActivity, 1076, bean.cpID)
        }
    }

    /**
     * Each resume, not only the first display, sends one page-show event that includes the
     * constructor's source value.
     */
    override fun onResume() {
        super.onResume()
        AppEventReporter.reportRankPageShow(
            4,
            2,
            source
        )
    }

}
