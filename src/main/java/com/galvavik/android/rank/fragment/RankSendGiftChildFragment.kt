/*
 * Shows the ranking of gift senders: the first three entries fill a podium in a list header, the
 * rest go to a list adapter, and a separate row shows the current user's own standing.
 * setupRefresh builds the adapter, inflates and sizes the header, and attaches it. initData checks
 * connectivity and asks the view model to fetch the ranking for the chosen type. initListeners
 * collects the result and error streams; each emission rebuilds topRanks and otherRanks, which
 * both collectors share, and then rebinds the podium and the list. headerViewBinding is lateinit,
 * so setupRefresh has to run before anything reaches bindTopRanks or the header helpers.
 */
package com.galvavik.android.rank.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikFragmentRankSendGiftHeaderViewBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.VipRankModelBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import rank.adapter.RankSendGiftAdapter

/**
 * Gets source and type only through its arguments bundle, so both values come back when the system
 * recreates the fragment.
 */
class RankSendGiftChildFragment : BaseRanksFragment {
    /**
     * Read from the arguments on every access. The value 2 applies only when there is no bundle; a
     * bundle without the key returns 0 from getInt. It is passed both to the fetch and to the
     * page-show report.
     */
    private val type get() = arguments?.getInt("type") ?: 2
    /**
     * Created once in setupRefresh and kept across later calls. It holds the ranks from index 3
     * onward.
     */
    private var adapter: RankSendGiftAdapter? = null
    /**
     * Inflated in setupRefresh. Any header access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankSendGiftHeaderViewBinding

    /**
     * Read the same way as type, with 0 as the fallback; it is passed only to the page-show
     * report.
     */
    private val source get() = arguments?.getInt("source") ?: TAG_RANK_FRAGMENT_TYPE_0
    /**
     * Writes both values into a fresh Bundle, replacing any arguments set before.
     */
    constructor(source:Int, type: Int) {
        arguments = Bundle().apply { putInt("source", source); putInt("type", type) }
    }
    /**
     * The no-argument constructor defaults source to 0 and type to 2. A fragment recreated through
     * it gets back the values it was first built with from the arguments the system restores.
     */
    constructor() : this(TAG_RANK_FRAGMENT_TYPE_0, 2)
    companion object{
        private const val TAG_RANK_FRAGMENT_TYPE_0 = 0
    }
    /**
     * Holds at most three entries, because the collector adds either the whole list when it has
     * fewer than four items or exactly indices 0 to 2.
     */
    private val topRanks: MutableList<VipRankModelBean> = mutableListOf()
    /**
     * Both lists are cleared at the start of each success emission and are rebuilt from that
     * emission alone.
     */
    private val otherRanks: MutableList<VipRankModelBean> = mutableListOf()


    /**
     * Adds the adapter, the header view and a 24dp bottom padding to the recycler behind the
     * swipe-refresh layout.
     */
    override fun setupRefresh() {
        super.setupRefresh()
        // The null check keeps the same adapter instance when setupRefresh runs again.
        if (adapter == null)
            adapter = RankSendGiftAdapter(context)
        (binding?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.setAdapter(adapter)
        // Inflated without a parent view; addHeaderView on the next line places it in the list.
        headerViewBinding = GalvavikFragmentRankSendGiftHeaderViewBinding.inflate(LayoutInflater.from(context))
        (binding?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.addHeaderView(headerViewBinding.root)
        (binding?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
        (binding?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.setClipToPadding(false)

        // Must follow the inflate above, because it writes layout params on the new header
        // binding.
        applyRankWidths()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only the first, with type and source from the arguments.
        AppEventReporter.reportRankPageShow(7, type, source)
    }

    override fun initData() {
        // When offline, the method stops the refresh spinner, switches to the failed status and
        // returns without fetching.
        if (!isConnected()) {
            stopRefreshing()
            showFailedStatus()
            return
        }
        showNormalStatus()
        // Fetches only while the fragment is added and not detached.
        if (!isDetached && isAdded)
            viewModel.fetchSendGiftRankData(type)
    }

    override fun initListeners() {
        super.initListeners()
        // Both collectors run as child coroutines of the view lifecycle scope, so they stop when
        // the view is destroyed and start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.sendGiftRank.collect {
                    stopRefreshing()
                    topRanks.clear()
                    otherRanks.clear()
                    val ranks = it.list
                    if (!ranks.isNullOrEmpty()) {
                        // Example: 3 ranks all go to topRanks, the header empty view is shown and
                        // otherRanks stays empty. 10 ranks put indices 0 to 2 on the podium and
                        // the other 7 in the list, and the empty view is hidden.
                        if (ranks.size < 4) {
                            showHeaderEmptyView()
                            topRanks.addAll(ranks)
                        } else {
                            hideHeaderEmptyView()
                            ranks.forEachIndexed { index, rankItem ->
                                if (index >= 0 && index < 3) {
                                    topRanks.add(rankItem)
                                } else {
                                    otherRanks.add(rankItem)
                                }
                            }
                        }
                    } else { //  No Data
                        showHeaderEmptyView()
                    }
                    // The podium is made visible in every case. With no data, bindTopRanks fills
                    // all three slots with empty beans.
                    showTopHeader()
                    bindTopRanks()
                    // toList gives the adapter a separate list, so clearing otherRanks on the next
                    // emission does not change what the adapter holds.
                    adapter?.setDataList(otherRanks.toList())
                    binding?.apply {
                        // Shows the send-rank personal row and hides the five other kinds of
                        // personal row in the same layout.
                        personalSendRankView.visibility = View.VISIBLE
                        personalTalriLixView.visibility = View.GONE
                        personalRichRankView.visibility = View.GONE
                        personalCharmRankView.visibility = View.GONE
                        personalLoveRankView.visibility = View.GONE
                        personalFamilyRankView.visibility = View.GONE

                        // Sizes the frame around the avatar before either image loads.
                        sendRankHeadFrame.setupSizeWithAvatar(sendRankHead)
                        sendRankHiddenTag.visibility =
                            if (it.myRank?.isHidden == true) View.VISIBLE else View.GONE

                        val myInfo = GalvavikConfigSp.userInfo
                        // The decoration frame uses the fid of the first avatarDressUp entry.
                        // INVISIBLE rather than GONE keeps its space when there is none.
                        if (!myInfo?.avatarDressUp.isNullOrEmpty()) {
                            sendRankHeadFrame.visibility = View.VISIBLE
                            val myAvatar = GalvavikConfigSp.userInfo?.avatarDressUp?.get(0)?.fid
                            PictureLoader.loadPicture(
                                myAvatar,
                                sendRankHeadFrame,
                                ImageSourceType.SMALL_IMAGE
                            )
                        } else {
                            sendRankHeadFrame.visibility = View.INVISIBLE
                        }
                        // The rank number appears only when isOnRank is true; otherwise the row
                        // shows "-".
                        sendRankNumber.text = if (it.myRank?.isOnRank == true) it.myRank?.rank.toString() else "-"
                        if (it.myRank?.isOnRank == true) {
                            // Ranks 1 to 3 get a shimmer built from their own name colour twice
                            // plus an accent colour. Any other rank, and a user not on the rank,
                            // get the VIP name style for the stored uid and vipInfo.
                            when (it.myRank?.rank) {
                                1 -> {
                                    sendRankTitle.setShimmerColors(
                                        listOf(
                                            ResourceUtils.getColor(ColorIds.rankFirstNameColor),
                                            ResourceUtils.getColor(ColorIds.rankFirstNameColor)
                                        ),
                                        ResourceUtils.getColor(ColorIds.rankFirstNameAccentColor)
                                    )
                                }

                                2 -> {
                                    sendRankTitle.setShimmerColors(
                                        listOf(
                                            ResourceUtils.getColor(ColorIds.rankSecondNameColor),
                                            ResourceUtils.getColor(ColorIds.rankSecondNameColor)
                                        ),
                                        ResourceUtils.getColor(ColorIds.rankSecondNameAccentColor)
                                    )
                                }

                                3 -> {
                                    sendRankTitle.setShimmerColors(
                                        listOf(
                                            ResourceUtils.getColor(ColorIds.rankThirdNameColor),
                                            ResourceUtils.getColor(ColorIds.rankThirdNameColor)
                                        ),
                                        ResourceUtils.getColor(ColorIds.rankThirdNameAccentColor)
                                    )
                                }

                                else -> {
                                    sendRankTitle.setVipNameStyle(GalvavikConfigSp.uid, GalvavikConfigSp.vipInfo)
                                }
                            }
                        } else {
                            sendRankTitle.setVipNameStyle(GalvavikConfigSp.uid, GalvavikConfigSp.vipInfo)
                        }
                        // The level badge is hidden when the image is blank or the level is
                        // missing or at most 0. Example: level 0 with a valid image stays GONE.
                        if (it.myRank?.wealth?.img.isNullOrBlank() || (it.myRank?.wealth?.level ?: 0) <= 0) {
                            ivSendLv.visibility = View.GONE
                        } else {
                            ivSendLv.visibility = View.VISIBLE
                            ivSendLv.setLevelImage(it.myRank?.wealth?.img, it.myRank?.wealth?.level)
                        }
                        // Falls back to "-" when myRank or its score is null.
                        sendRankHotNumber.text = it.myRank?.score ?: "-"

                        // The name and avatar come from the locally stored user info, not from the
                        // response. The name is set after the styling calls above.
                        sendRankTitle.text = myInfo?.name
                        sendRankHead.loadAvatarWithFlash(myInfo?.avatar, myInfo?.flashAvatar)
                        // A tap on the personal row always opens the current user's own profile,
                        // using the stored uid and the same source value 1132 that
                        // putProfileExtras uses.
                        setOnClickFunction(personalSendRankView) {
                            ActivityUtils.startActivityWithIntent(
                                activity,
                                UserProfileActivity::class.java
                            ) { intent ->
                                intent.putExtra(
                                    "uid",
                                    GalvavikConfigSp.uid
                                )
                                intent.putExtra(
                                    "TAG_PROFILE_SOURCE",
                                    1132
                                )
                            }
                        }
                    }
                }
            }
            launch {
                // The boolean decides only whether the header empty view is shown. The lists are
                // cleared and rebound only when they still hold entries, so an error after an
                // empty result leaves the podium as it was.
                viewModel.sendGiftError.collect {
                    stopRefreshing()
                    showTopHeader()
                    if (it)
                        showHeaderEmptyView()
                    else
                        hideHeaderEmptyView()
                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        adapter?.setDataList(otherRanks.toList())
                    }
                    if (topRanks.isNotEmpty()) {
                        topRanks.clear()
                        bindTopRanks()
                    }
                }
            }
        }
    }


    private fun bindTopRanks() {
        // Pads the missing slots with empty beans, so an empty slot shows no avatar, the
        // unknown-name text and a blank score. Example: with 2 entries, only the third slot gets
        // an empty bean. No other sizes occur, because topRanks never holds more than three.
        when (topRanks.size) {
            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }

            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(VipRankModelBean())
            }

            1 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(VipRankModelBean())
                bindThirdRank(VipRankModelBean())
            }

            0 -> {
                bindFirstRank(VipRankModelBean())
                bindSecondRank(VipRankModelBean())
                bindThirdRank(VipRankModelBean())
            }
        }

        // The frames are sized after each slot is bound, so every slot is sized, including the
        // placeholder ones.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)


    }

    /**
     * Binds the first podium slot. The avatar is hidden only when both avatar and flashAvatar are
     * empty. A hidden user gets the static avatar without flash and no wealth badge. The tap
     * listener is replaced on every bind, so it always refers to the latest item.
     */
    private fun bindFirstRank(item: VipRankModelBean) {
        if (item.user?.avatar.isNullOrEmpty() && item.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            if (item.rankInfo?.isHidden == true)
                headerViewBinding.firstHeadIcon.loadAvatar(item.user?.avatar)
            else headerViewBinding.firstHeadIcon.loadAvatarWithFlash(item.user?.avatar, item.user?.flashAvatar)
        }
        // An item without a user or name, such as an empty placeholder bean, shows the
        // unknown-name string.
        val username = item.user?.name ?: ResourceUtils.getString(ResourceIds3.unknownName)
        headerViewBinding.firstRankTitle.text = username

        // An empty or missing score puts a single space in the text and hides the score icon.
        if (item.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = item.rankInfo?.score.toString()
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        // The head frame is only shown when rank info is present and not hidden
        if (item.rankInfo?.isHidden != false || item.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.firstHeadRing.visibility = View.VISIBLE
        } else {
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            headerViewBinding.firstHeadRing.visibility = View.INVISIBLE
            val firstAvatar = item.user?.avatarDressUp?.get(0)?.fid
            PictureLoader.loadPicture(
                firstAvatar,
                headerViewBinding.firstHeadFrame,
                ImageSourceType.SMALL_IMAGE
            )
        }
        // A hidden user never shows the badge. Otherwise it needs a wealth object with a level
        // above 0.
        if (item.rankInfo?.isHidden == true) {
            headerViewBinding.ivWealthLv1.visibility = View.GONE
        } else {
            if (item.glory?.wealth == null || (item.glory?.wealth?.level ?: 0) <= 0) {
                headerViewBinding.ivWealthLv1.visibility = View.GONE
            } else {
                headerViewBinding.ivWealthLv1.visibility = View.VISIBLE
                headerViewBinding.ivWealthLv1.setLevelImage(item.glory?.wealth?.img, item.glory?.wealth?.level)
            }
        }
        // openUserProfile does nothing for an item without a user and shows a toast for a hidden
        // one.
        setOnClickFunction(headerViewBinding.firstRankParent) {
            openUserProfile(item)
        }
    }

    /**
     * Binds the second slot with the same rules as bindFirstRank, writing to the second set of
     * header views.
     */
    private fun bindSecondRank(item: VipRankModelBean) {
        if (item.user?.avatar.isNullOrEmpty() && item.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            if (item.rankInfo?.isHidden == true)
                headerViewBinding.secondHeadIcon.loadAvatar(item.user?.avatar)
            else headerViewBinding.secondHeadIcon.loadAvatarWithFlash(item.user?.avatar, item.user?.flashAvatar)
        }
        val username = item.user?.name ?: ResourceUtils.getString(ResourceIds3.unknownName)
        headerViewBinding.secondRankTitle.text = username
        if (item.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = item.rankInfo?.score.toString()
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        if (item.rankInfo?.isHidden != false || item.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.secondHeadRing.visibility = View.VISIBLE
        } else {
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            headerViewBinding.secondHeadRing.visibility = View.INVISIBLE
            val secondAvatar = item.user?.avatarDressUp?.get(0)?.fid
            PictureLoader.loadPicture(
                secondAvatar,
                headerViewBinding.secondHeadFrame,
                ImageSourceType.SMALL_IMAGE
            )
        }
        if (item.rankInfo?.isHidden == true) {
            headerViewBinding.ivWealthLv2.visibility = View.GONE
        } else {
            if (item.glory?.wealth == null || (item.glory?.wealth?.level ?: 0) <= 0) {
                headerViewBinding.ivWealthLv2.visibility = View.GONE
            } else {
                headerViewBinding.ivWealthLv2.visibility = View.VISIBLE
                headerViewBinding.ivWealthLv2.setLevelImage(item.glory?.wealth?.img, item.glory?.wealth?.level)
            }
        }
        setOnClickFunction(headerViewBinding.secondRankParent) {
            openUserProfile(item)
        }
    }

    /**
     * Binds the third slot with the same rules as bindFirstRank, writing to the third set of
     * header views.
     */
    private fun bindThirdRank(item: VipRankModelBean) {
        if (item.user?.avatar.isNullOrEmpty() && item.user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            if (item.rankInfo?.isHidden == true)
                headerViewBinding.thirdHeadIcon.loadAvatar(item.user?.avatar)
            else headerViewBinding.thirdHeadIcon.loadAvatarWithFlash(item.user?.avatar, item.user?.flashAvatar)
        }
        val username = item.user?.name ?: ResourceUtils.getString(ResourceIds3.unknownName)
        headerViewBinding.thirdRankTitle.text = username
        if (item.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = item.rankInfo?.score.toString()
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        if (item.rankInfo?.isHidden != false || item.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.VISIBLE
        } else {
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.INVISIBLE
            val stAvatar = item.user?.avatarDressUp?.get(0)?.fid
            PictureLoader.loadPicture(
                stAvatar,
                headerViewBinding.thirdHeadFrame,
                ImageSourceType.SMALL_IMAGE
            )
        }
        if (item.rankInfo?.isHidden == true) {
            headerViewBinding.ivWealthLv3.visibility = View.GONE
        } else {
            if (item.glory?.wealth == null || (item.glory?.wealth?.level ?: 0) <= 0) {
                headerViewBinding.ivWealthLv3.visibility = View.GONE
            } else {
                headerViewBinding.ivWealthLv3.visibility = View.VISIBLE
                headerViewBinding.ivWealthLv3.setLevelImage(item.glory?.wealth?.img, item.glory?.wealth?.level)
            }
        }
        setOnClickFunction(headerViewBinding.thirdRankParent) {
            openUserProfile(item)
        }
    }

    /**
     * Splits the screen width minus 76dp into three equal columns, with integer division. Example:
     * on a 1080px screen where dpToPx(76f) is 228, each column is 284px. The first column is 20dp
     * wider (344px at 3px per dp), and the title and score limits subtract fixed dp amounts from
     * 284.
     */
    private fun applyRankWidths() {
        val screenWidth = ResourceUtils.getScreenWidth()
        val margin = ResourceUtils.dpToPx(76f)
        val calculatedWidth = (screenWidth - margin) / 3
        headerViewBinding.apply {
            (firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width =
                calculatedWidth + ResourceUtils.dpToPx(20f)
            (secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = calculatedWidth
            (thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = calculatedWidth
            // The first title's limit is 20dp looser than the others (8dp against 28dp) because
            // its column is 20dp wider; the score limits differ by the same 20dp.
            firstRankTitle.maxWidth = calculatedWidth - ResourceUtils.dpToPx(8f)
            secondRankTitle.maxWidth = calculatedWidth - ResourceUtils.dpToPx(28f)
            thirdRankTitle.maxWidth = calculatedWidth - ResourceUtils.dpToPx(28f)
            firstRankHotNumber.maxWidth = calculatedWidth - ResourceUtils.dpToPx(26f)
            secondRankHotNumber.maxWidth = calculatedWidth - ResourceUtils.dpToPx(46f)
            thirdRankHotNumber.maxWidth = calculatedWidth - ResourceUtils.dpToPx(46f)
        }
    }

    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    private fun hideHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }


    /**
     * The status is set on the swipe-refresh layout, which switches between the normal content and
     * the failure view.
     */
    private fun showNormalStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun showFailedStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    /**
     * Returns without navigating when the item has no user. A hidden rank shows a toast instead of
     * opening the profile.
     */
    private fun openUserProfile(item: VipRankModelBean) {
        val user = item.user ?: return
        if (item.rankInfo?.isHidden == true) {
            ToastUtil.showToastRes(ResourceIds3.hiddenUserTip)
            return
        }
        ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) { intent ->
            putProfileExtras(item, intent)
        }
    }


    /**
     * Puts the uid from the bean's user and the fixed source value 1132 into the intent that opens
     * the profile.
     */
    private fun putProfileExtras(bean: VipRankModelBean, intent: Intent) {
        intent.putExtra("uid", bean.user?.uid)
        intent.putExtra(
            "TAG_PROFILE_SOURCE",
            1132
        )
    }

}
