/*
 * Shows the lovers ranking as one page of the rank screen, with a header of three podium slots, a
 * list adapter for places four onward, and a personal row for the current user's pair. initData
 * checks connectivity and asks the view model for the rank of this fragment's type. initListeners
 * collects the view model's rank and error flows for as long as the view exists. Each rank
 * emission splits the list into topRankList and otherRankList, binds the podium through bindRanks
 * and hands the rest to the adapter, while an error emission clears both. setupRefresh must run
 * before any emission arrives, because it creates the lateinit header binding that every podium
 * and empty-view method uses.
 */
package com.galvavik.android.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.ClickHelper
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringRes
import com.galvavik.android.couple.activity.CoupleMyNestActivity
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikFragmentRankLoversHeaderViewBinding
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.rank.model.LoversRankModel
import com.galvavik.android.rank.model.LoversRankModelBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import rank.adapter.RankLoversAdapter

/**
 * source and type are used only to seed the arguments Bundle in init; the rest of the class reads
 * them back through the getters of the same names.
 */
internal class RankLoversChildFragment(
    source: Int = 0,
    type: Int = 2
) : BaseRanksFragment() {

    init {
        // Storing the values in arguments, rather than only in constructor properties, lets them
        // travel with the fragment's arguments Bundle.
        arguments = Bundle().apply { putInt("source", source); putInt("type", type) }
    }

    /**
     * getInt already returns 0 for a missing key, so the elvis default applies only when arguments
     * itself is null.
     */
    private val source get() = arguments?.getInt("source") ?: 0
    /**
     * For the same reason, a Bundle without the "type" key yields 0 here, not 2; the 2 is used
     * only when arguments is null.
     */
    private val type get() = arguments?.getInt("type") ?: 2

    /**
     * Assigned in setupRefresh. Any method that reads it before then throws, because the property
     * is still uninitialized.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankLoversHeaderViewBinding

    /**
     * Created once in setupRefresh and reused on later calls. Updates that arrive while it is null
     * skip the adapter step through the safe call.
     */
    private var adapter: RankLoversAdapter? = null
    /**
     * Holds at most three entries, one per podium slot. It is rebuilt on each rank emission,
     * cleared on error, and read by index in bindRanks.
     */
    private val topRankList = mutableListOf<LoversRankModelBean>()
    /**
     * Holds the entries from the fourth onward. The adapter gets a copy made with toList, so
     * clearing this list later does not change the list the adapter already received.
     */
    private val otherRankList = mutableListOf<LoversRankModelBean>()

    override fun initData() {
        // With no connection the request is never sent: the refresh indicator stops, the status
        // view shows FAILED, and the rank data already shown stays as it was.
        if (!isConnected()) {
            stopRefreshing()
            setFailedStatus()
            return
        }
        setNormalStatus()

        // For a detached or not-added fragment only the request is skipped; the NORMAL status has
        // already been set above.
        if (isDetached || !isAdded) return

        // The result is not returned here. It arrives through loversRank, which initListeners
        // collects.
        viewModel.fetchLoversRankInfo(type)
    }

    override fun initListeners() {
        // The scope is tied to the view lifecycle, so both collectors are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector needs its own child coroutine because collect suspends until its flow
            // completes. In a single coroutine, the error collector would not start while the rank
            // flow is still open.
            launch {
                viewModel.loversRank.collect {
                    updateLoversRank(it)
                }
            }
            launch {
                viewModel.loversError.collect {
                    applyRefreshState(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This report is sent on every resume, not just the first, with type and source read from
        // arguments.
        AppEventReporter.reportRankPageShow(4, type, source)
    }

    /**
     * Handles each rank emission in three steps: it rebuilds the two lists, refreshes the podium
     * and the adapter, and then fills the personal row from myRank.
     */
    private suspend fun updateLoversRank(loversRank: LoversRankModel) {
        stopRefreshing()
        // Both lists are cleared before refilling, so a shorter result keeps no entries from the
        // previous emission.
        topRankList.clear()
        otherRankList.clear()
        // Some traced cases: a null or empty list shows the empty view and leaves both lists
        // empty. With 2 entries, both go to the podium and the adapter gets an empty list. With 10
        // entries, indexes 0 to 2 go to the podium and indexes 3 to 9, seven items, go to the
        // adapter.
        if (loversRank.list.isNullOrEmpty()) {
            showEmptyView()
        } else if ((loversRank.list?.size ?: 0) < 4) {
            hideEmptyView()
            loversRank.list?.let { topRankList.addAll(it) }
        } else {
            hideEmptyView()
            loversRank.list?.forEachIndexed { index, loversRankModelBeanOri ->
                if (index < 3) {
                    topRankList.add(loversRankModelBeanOri)
                } else {
                    otherRankList.add(loversRankModelBeanOri)
                }
            }
        }
        // Runs in every branch. In the empty case, topRankList is empty, so bindRanks rebinds all
        // three slots with blank beans.
        showTopHeader()
        bindRanks()

        adapter?.setDataList(otherRankList.toList())

        // Of the shared personal rows, only the love rank row is shown and the others are hidden.
        // This whole block is skipped when binding is null.
        binding?.apply {
            personalSendRankView.visibility = View.GONE
            personalTalriLixView.visibility = View.GONE
            personalRichRankView.visibility = View.GONE
            personalCharmRankView.visibility = View.GONE
            personalLoveRankView.visibility = View.VISIBLE
            personalFamilyRankView.visibility = View.GONE

            // 个人信息设置
            if (loversRank.myRank?.cpRings == null) {
                // 没有组cp
                tvCreateCP.visibility = View.VISIBLE
                // A null myRank also takes this branch, since myRank?.cpRings is then null. The
                // rank number, heads, names and hot score are hidden, and only the create button
                // remains.
                loveRankNumberParent.visibility = View.GONE
                loveRankHeadParent.visibility = View.GONE
                loveRankCenterContentParent.visibility = View.GONE
                loveRankHotParent.visibility = View.GONE
                // The click reads VIP and avatar data from GalvavikConfigSp when it is tapped, not
                // when the rank was bound.
                setOnClickFunction(tvCreateCP) {
                    CoupleMyNestActivity.start(
                        it.context,
                        1076,
                        GalvavikConfigSp.vipInfo?.vipLevel,
                        GalvavikConfigSp.userInfo?.getAvatarDress(),
                        GalvavikConfigSp.vipInfo?.hasRichColorfulNick ?: false
                    )
                }
            } else {
                // Reaching this branch means both myRank and its cpRings are non-null, which is
                // why myRank is read without safe calls below.
                tvCreateCP.visibility = View.GONE
                loveRankNumberParent.visibility = View.VISIBLE
                loveRankHeadParent.visibility = View.VISIBLE
                loveRankCenterContentParent.visibility = View.VISIBLE
                loveRankHotParent.visibility = View.VISIBLE
                // A pair that is off the rank shows "-" instead of a rank number.
                loveRankNumber.text =
                    if (loversRank.myRank.isOnRank) loversRank.myRank.rank.toString() else "-"
                loveRankHotNumber.text = loversRank.myRank.score
                firstName.text = loversRank.myRank.leftUser?.user?.name
                secondName.text = loversRank.myRank.rightUser?.user?.name
                // Ranks 1, 2 and 3 give both names the matching first, second or third shimmer
                // colors. Any other rank, and any off-rank pair, uses each user's own VIP name
                // style instead.
                if (loversRank.myRank.isOnRank) {
                    when (loversRank.myRank.rank) {
                        1 -> {
                            firstName.setShimmerColors(
                                listOf(
                                    ResourceUtils.getColor(StringRes.rank_first_gradient),
                                    ResourceUtils.getColor(StringRes.rank_first_gradient)
                                ),
                                ResourceUtils.getColor(StringRes.rank_first_base)
                            )
                            secondName.setShimmerColors(
                                listOf(
                                    ResourceUtils.getColor(StringRes.rank_first_gradient),
                                    ResourceUtils.getColor(StringRes.rank_first_gradient)
                                ),
                                ResourceUtils.getColor(StringRes.rank_first_base)
                            )
                        }
                        2 -> {
                            firstName.setShimmerColors(
                                listOf(
                                    ResourceUtils.getColor(StringRes.rank_second_gradient),
                                    ResourceUtils.getColor(StringRes.rank_second_gradient)
                                ),
                                ResourceUtils.getColor(StringRes.rank_second_base)
                            )
                            secondName.setShimmerColors(
                                listOf(
                                    ResourceUtils.getColor(StringRes.rank_second_gradient),
                                    ResourceUtils.getColor(StringRes.rank_second_gradient)
                                ),
                                ResourceUtils.getColor(StringRes.rank_second_base)
                            )
                        }
                        3 -> {
                            firstName.setShimmerColors(
                                listOf(
                                    ResourceUtils.getColor(StringRes.rank_third_gradient),
                                    ResourceUtils.getColor(StringRes.rank_third_gradient)
                                ),
                                ResourceUtils.getColor(StringRes.rank_third_base)
                            )
                            secondName.setShimmerColors(
                                listOf(
                                    ResourceUtils.getColor(StringRes.rank_third_gradient),
                                    ResourceUtils.getColor(StringRes.rank_third_gradient)
                                ),
                                ResourceUtils.getColor(StringRes.rank_third_base)
                            )
                        }
                        else -> {
                            firstName.setVipNameStyle(
                                loversRank.myRank.leftUser?.user?.uid,
                                loversRank.myRank.leftUser?.vip
                            )
                            secondName.setVipNameStyle(
                                loversRank.myRank.rightUser?.user?.uid,
                                loversRank.myRank.rightUser?.vip
                            )
                        }
                    }
                } else {
                    firstName.setVipNameStyle(
                        loversRank.myRank.leftUser?.user?.uid,
                        loversRank.myRank.leftUser?.vip
                    )
                    secondName.setVipNameStyle(
                        loversRank.myRank.rightUser?.user?.uid,
                        loversRank.myRank.rightUser?.vip
                    )
                }
                // 头像
                firstHead.loadAvatarWithFlash(
                    loversRank.myRank.leftUser?.user?.avatar,
                    loversRank.myRank.leftUser?.user?.flashAvatar
                )
                secondHead.loadAvatarWithFlash(
                    loversRank.myRank.rightUser?.user?.avatar,
                    loversRank.myRank.rightUser?.user?.flashAvatar
                )

                // The ring image comes from the same cpRings that chose this branch.
                PictureLoader.loadPicture(
                    loversRank.myRank.cpRings?.img,
                    ringImageView,
                    ImageSourceType.SMALL_IMAGE
                )
                // One listener serves both heads and the whole personal row, and opens the nest
                // for myRank.cpID. It is set again on every emission.
                ClickHelper.bindClickListeners({ _, _ ->
                    context?.let {
                        // This cast requires the fragment to be hosted by a RankActivity; with any
                        // other host, the tap throws ClassCastException.
                        CoupleNestActivity.start(
                            it as RankActivity,
                            1076,
                            loversRank.myRank.cpID
                        )
                    }
                }, firstHead, secondHead, personalLoveRankView)
            }
        }
    }

    /**
     * These show and hide helpers go through headerViewBinding, so they also require setupRefresh
     * to have run.
     */
    private fun hideEmptyView() {
        headerViewBinding.emptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        headerViewBinding.emptyView.visibility = View.VISIBLE
    }

    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Handles an error emission by falling back to the empty state while keeping the podium header
     * visible.
     */
    private suspend fun applyRefreshState(isRefreshing: Boolean) {
        stopRefreshing()
        showTopHeader()
        showEmptyView()
        // The adapter and the podium are rebound only when there was something to clear. An error
        // before any data leaves the podium views as they were inflated.
        if (otherRankList.isNotEmpty()) {
            otherRankList.clear()
            adapter?.setDataList(otherRankList.toList())
        }
        if (topRankList.isNotEmpty()) {
            topRankList.clear()
            bindRanks()
        }
    }

    private fun setNormalStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun setFailedStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    /**
     * Sets up the list: reuses the adapter if one exists, inflates a new header binding, and adds
     * its root as a header view so the podium and empty view sit above the adapter's rows.
     */
    override fun setupRefresh() {
        super.setupRefresh()
        if (adapter == null) {
            adapter = RankLoversAdapter(context)
        }
        binding?.swipeRefreshLayout?.refreshView?.adapter = adapter
        // Inflated without a parent and attached through addHeaderView below. This assignment is
        // what initializes the lateinit field.
        headerViewBinding =
            GalvavikFragmentRankLoversHeaderViewBinding.inflate(LayoutInflater.from(context))
        binding?.swipeRefreshLayout?.refreshView?.addHeaderView(
            headerViewBinding.root
        )
        // 24dp of bottom padding with clipToPadding off lets rows draw into the padding, while the
        // last row can still scroll clear of it.
        binding?.swipeRefreshLayout?.refreshView?.setPadding(
            0,
            0,
            0,
            ResourceUtils.dpToPx(24f)
        )
        binding?.swipeRefreshLayout?.refreshView?.clipToPadding =
            false
    }

    /**
     * Shared tap handler for the three podium slots. It opens the nest only for a positive cpID,
     * so any other cpID does nothing, and like the personal row it needs a RankActivity host.
     */
    private fun openCoupleNest(
        it: LoversRankModelBean
    ) {
        if (it.cpID > 0) {
            context?.let { context ->
                CoupleNestActivity.start(
                    context as RankActivity,
                    1076,
                    it.cpID
                )
            }
        }
    }

    private fun bindRanks() {
        // topRankList never holds more than three entries, so these four cases cover every size.
        // Empty slots are bound with a newly built LoversRankModelBean, so data from an earlier
        // emission is overwritten.
        when (topRankList.size) {
            0 -> {
                bindFirstRank(LoversRankModelBean())
                bindSecondRank(LoversRankModelBean())
                bindThirdRank(LoversRankModelBean())
            }
            1 -> {
                bindFirstRank(topRankList[0])
                bindSecondRank(LoversRankModelBean())
                bindThirdRank(LoversRankModelBean())
            }
            2 -> {
                bindFirstRank(topRankList[0])
                bindSecondRank(topRankList[1])
                bindThirdRank(LoversRankModelBean())
            }
            3 -> {
                bindFirstRank(topRankList[0])
                bindSecondRank(topRankList[1])
                bindThirdRank(topRankList[2])
            }
        }
    }

    /**
     * Fills the first podium slot. A head is hidden only when both its avatar and its flash avatar
     * are null or empty, and a missing name falls back to rank_empty_user_name.
     */
    private fun bindFirstRank(it: LoversRankModelBean) {
        // 头像
        if (it.leftUser?.user?.avatar.isNullOrEmpty() && it.leftUser?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.firstRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.firstRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.firstRankFirstHead.loadAvatarWithFlash(
                it.leftUser?.user?.avatar,
                it.leftUser?.user?.flashAvatar
            )
        }
        headerViewBinding.firstRankFirstName.text =
            it.leftUser?.user?.name ?: ResourceUtils.getString(ResourceIds3.rank_empty_user_name)
        if (it.rightUser?.user?.avatar.isNullOrEmpty() && it.rightUser?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.firstRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.firstRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.firstRankSecondHead.loadAvatarWithFlash(
                it.rightUser?.user?.avatar,
                it.rightUser?.user?.flashAvatar
            )
        }
        headerViewBinding.firstRankSecondName.text =
            it.rightUser?.user?.name ?: ResourceUtils.getString(ResourceIds3.rank_empty_user_name)

        // Called even when cpRings is null, because no branch hides the ring view.
        PictureLoader.loadPicture(
            it.cpRings?.img,
            headerViewBinding.firstRankRingImageView,
            ImageSourceType.SMALL_IMAGE
        )
        // 热度
        if (!it.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = it.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        } else {
            // With no score, a single space is written rather than an empty string, and the hot
            // icon is hidden along with it.
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        }
        // The lambda captures this bean, so a tap acts on the bean from the latest bind.
        setOnClickFunction(headerViewBinding.firstRankView) { _ ->
            openCoupleNest(it)
        }
    }

    /**
     * Repeats bindFirstRank's steps on the second-place views, so any change to how one slot is
     * bound must be made in all three bind methods.
     */
    private fun bindSecondRank(it: LoversRankModelBean) {
        if (it.leftUser?.user?.avatar.isNullOrEmpty() && it.leftUser?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.secondRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.secondRankFirstHead.visibility = View.VISIBLE
            // 头像
            headerViewBinding.secondRankFirstHead.loadAvatarWithFlash(
                it.leftUser?.user?.avatar,
                it.leftUser?.user?.flashAvatar
            )
        }
        headerViewBinding.secondRankFirstName.text =
            it.leftUser?.user?.name ?: ResourceUtils.getString(ResourceIds3.rank_empty_user_name)
        if (it.rightUser?.user?.avatar.isNullOrEmpty() && it.rightUser?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.secondRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.secondRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.secondRankSecondHead.loadAvatarWithFlash(
                it.rightUser?.user?.avatar,
                it.rightUser?.user?.flashAvatar
            )
        }
        headerViewBinding.secondRankSecondName.text =
            it.rightUser?.user?.name ?: ResourceUtils.getString(ResourceIds3.rank_empty_user_name)

        PictureLoader.loadPicture(
            it.cpRings?.img,
            headerViewBinding.secondRankRingImageView,
            ImageSourceType.SMALL_IMAGE
        )
        // 热度
        if (!it.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = it.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        }
        setOnClickFunction(headerViewBinding.secondRankView) { _ ->
            openCoupleNest(it)
        }
    }

    /**
     * Repeats bindFirstRank's steps on the third-place views, including the space fallback for a
     * missing score and the cpID check on tap.
     */
    private fun bindThirdRank(it: LoversRankModelBean) {
        // 头像
        if (it.leftUser?.user?.avatar.isNullOrEmpty() && it.leftUser?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.thirdRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.thirdRankFirstHead.loadAvatarWithFlash(
                it.leftUser?.user?.avatar,
                it.leftUser?.user?.flashAvatar
            )
        }
        headerViewBinding.thirdRankFirstName.text =
            it.leftUser?.user?.name ?: ResourceUtils.getString(ResourceIds3.rank_empty_user_name)
        if (it.rightUser?.user?.avatar.isNullOrEmpty() && it.rightUser?.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.thirdRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.thirdRankSecondHead.loadAvatarWithFlash(
                it.rightUser?.user?.avatar,
                it.rightUser?.user?.flashAvatar
            )
        }
        headerViewBinding.thirdRankSecondName.text =
            it.rightUser?.user?.name ?: ResourceUtils.getString(ResourceIds3.rank_empty_user_name)

        PictureLoader.loadPicture(
            it.cpRings?.img,
            headerViewBinding.thirdRankRingImageView,
            ImageSourceType.SMALL_IMAGE
        )
        // 热度
        if (!it.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = it.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        }
        setOnClickFunction(headerViewBinding.thirdRankView) { _ ->
            openCoupleNest(it)
        }
    }
}
