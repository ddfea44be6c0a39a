/*
 * Shows a rich leaderboard with three podium slots in a list header, the remaining entries in a
 * list, and a row for the signed-in user. initData checks the connection and asks viewModel for
 * the board with 5 and rankType, and initListeners collects the viewModel's richRank and richError
 * flows on the view lifecycle. Each richRank emission splits the list into topRanks and
 * otherRanks, rebinds every podium slot through syncHeadFrameSizes, gives otherRanks to the
 * adapter and fills the own row. headerBinding is assigned only in setupRefresh, so any bind or
 * header call that runs before it throws.
 */
package com.galvavik.android.rank.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRankRichHeaderViewBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.VipRankModelBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import kotlinx.coroutines.launch
import rank.adapter.RankRichAdapter

/**
 * rankType selects the list requested and is reported with page shows. rankSource is only
 * reported. Both are kept in the arguments, so a fragment the system recreates keeps them.
 */
class RankRichChildFragment(
    rankSource: Int = 0,
    rankType: Int = 2
) : BaseRanksFragment() {

    /**
     * Runs at construction and replaces any arguments Bundle with one that holds only these two
     * keys.
     */
    init {
        arguments = Bundle().apply { putInt("rankSource", rankSource); putInt("rankType", rankType) }
    }

    /**
     * The values are read from arguments on every access. The fallbacks apply only when arguments
     * is null: a missing key makes getInt return 0, so a Bundle without "rankType" yields 0, not
     * 2.
     */
    private val rankSource get() = arguments?.getInt("rankSource") ?: 0
    private val rankType get() = arguments?.getInt("rankType") ?: 2

    /**
     * Holds the podium header inflated in setupRefresh. The bind methods, the empty-view toggles
     * and showTopHeader all use it.
     */
    private lateinit var headerBinding: GalvavikFragmentRankRichHeaderViewBinding
    /**
     * Holds at most three entries, because the richRank collector adds either a whole list shorter
     * than four or only indices 0 to 2. syncHeadFrameSizes relies on this limit.
     */
    private val topRanks = mutableListOf<VipRankModelBean>()
    /**
     * Holds the entries from index 3 onward, in server order. It stays empty whenever the list has
     * fewer than four entries.
     */
    private val otherRanks = mutableListOf<VipRankModelBean>()
    /**
     * Shared by all three podium slots. It does nothing when the entry has no user. A hidden entry
     * shows a toast instead of opening the profile. The value 1052 is the profile source for
     * podium taps, while the own row passes 1051.
     */
    private fun openRankProfile(rankInfo: VipRankModelBean) {
        if (rankInfo.user == null) return
        if (rankInfo.rankInfo?.isHidden == true) {
            ToastUtil.showToastRes(StringIds.rank_user_hidden_tip)
            return
        }
        ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) { intent: Intent ->
            intent.putExtra("uid", rankInfo.user?.uid)
            intent.putExtra("TAG_PROFILE_SOURCE", 1052)
        }
    }
    /**
     * Created only once, so a second setupRefresh call reuses the same adapter and its data.
     */
    private var rankAdapter: RankRichAdapter? = null

    /**
     * Calls super first, then uses binding. Each call inflates a new header and adds it to the
     * list. The 24 dp bottom padding with clipToPadding off lets rows draw into that space while
     * scrolling. layoutRankColumns must come after the inflate because it reads headerBinding.
     */
    override fun setupRefresh() {
        super.setupRefresh()
        if (rankAdapter == null) {
            rankAdapter = RankRichAdapter(context)
        }
        binding?.swipeRefreshLayout?.refreshView?.setAdapter(rankAdapter)

        headerBinding = GalvavikFragmentRankRichHeaderViewBinding.inflate(LayoutInflater.from(context))
        binding?.swipeRefreshLayout?.refreshView?.addHeaderView(headerBinding.root)
        binding?.swipeRefreshLayout?.refreshView?.setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
        binding?.swipeRefreshLayout?.refreshView?.clipToPadding = false

        layoutRankColumns()
    }

    /**
     * Splits the screen width minus 76 dp into three equal integer columns. For example, on a 1080
     * px screen where dpToPx(76f) is 228, each column is (1080-228)/3 = 284. The first column is
     * 20 dp wider, and the titles and scores get smaller max widths, so long names stay inside
     * their columns.
     */
    private fun layoutRankColumns() {
        val allRankAvatarWidth = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(76f)) / 3
        val firstContentParentParams =
            headerBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        firstContentParentParams.width = allRankAvatarWidth + ResourceUtils.dpToPx(20f)
        val secondContentParentParams =
            headerBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        secondContentParentParams.width = allRankAvatarWidth
        val thirdContentParentParams =
            headerBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        thirdContentParentParams.width = allRankAvatarWidth
        headerBinding.firstRankTitle.maxWidth = allRankAvatarWidth - ResourceUtils.dpToPx(8f)
        headerBinding.secondRankTitle.maxWidth = allRankAvatarWidth - ResourceUtils.dpToPx(28f)
        headerBinding.thirdRankTitle.maxWidth = allRankAvatarWidth - ResourceUtils.dpToPx(28f)
        headerBinding.firstRankHotNumber.maxWidth = allRankAvatarWidth - ResourceUtils.dpToPx(26f)
        headerBinding.secondRankHotNumber.maxWidth = allRankAvatarWidth - ResourceUtils.dpToPx(46f)
        headerBinding.thirdRankHotNumber.maxWidth = allRankAvatarWidth - ResourceUtils.dpToPx(46f)
    }

    /**
     * Binds the second podium slot. bindFirstRank and bindThirdRank follow the same steps on their
     * own views. A hidden entry still shows its plain avatar, name and score, but it gets no flash
     * avatar, no dress-up frame and no rich icon.
     */
    private fun bindSecondRank(rankInfo: VipRankModelBean) {
        val user = rankInfo.user

        // The avatar view is removed only when both avatar and flashAvatar are null or empty. A
        // missing user also lands here, because the safe calls give null.
        if (user?.avatar.isNullOrEmpty() && user?.flashAvatar.isNullOrEmpty()) {
            headerBinding.secondHeadIcon.visibility = View.GONE
        } else {
            headerBinding.secondHeadIcon.visibility = View.VISIBLE
            if (rankInfo.rankInfo?.isHidden == true) {
                headerBinding.secondHeadIcon.loadAvatar(user?.avatar)
            } else {
                headerBinding.secondHeadIcon.loadAvatarWithFlash(user?.avatar, user?.flashAvatar)
            }
        }

        // A null name falls back to the default string, but an empty name stays empty.
        headerBinding.secondRankTitle.setText(user?.name ?: ResourceUtils.getString(StringIds.rank_default_user_name))

        val score = rankInfo.rankInfo?.score
        // score is a string. When it is missing, the view gets a single space rather than being
        // cleared, and the hot icon is removed.
        if (!score.isNullOrEmpty()) {
            headerBinding.secondRankHotNumber.setText(rankInfo.rankInfo?.score.toString())
            headerBinding.secondRankHotIcon.visibility = View.VISIBLE
        } else {
            headerBinding.secondRankHotNumber.setText(" ")
            headerBinding.secondRankHotIcon.visibility = View.GONE
        }

        // The frame needs isHidden to be exactly false, so a null rankInfo or a null isHidden
        // shows the ring instead. Only the first dress-up item's fid is loaded. Frame and ring
        // switch with INVISIBLE, so both keep their layout space.
        if (rankInfo.rankInfo?.isHidden == false && !user?.avatarDressUp.isNullOrEmpty()) {
            headerBinding.secondHeadFrame.visibility = View.VISIBLE
            headerBinding.secondHeadRing.visibility = View.INVISIBLE

            PictureLoader.loadPicture(
                user?.avatarDressUp?.get(0)?.fid,
                imageView = headerBinding.secondHeadFrame,
                imageSourceType = ImageSourceType.SMALL_IMAGE
            )
        } else {
            headerBinding.secondHeadFrame.visibility = View.INVISIBLE
            headerBinding.secondHeadRing.visibility = View.VISIBLE
        }
        
        val rich = rankInfo.glory?.rich
        // Unlike the frame check, a null isHidden counts as not hidden here. A non-empty
        // dynamicIcon takes the place of the static icon.
        if (rankInfo.rankInfo?.isHidden != true && rich != null && !TextUtils.isEmpty(rich.icon)) {
            headerBinding.ivRichLv2.visibility = View.VISIBLE
            val iconUrl = if (TextUtils.isEmpty(rich.dynamicIcon)) rich.icon else rich.dynamicIcon
            headerBinding.ivRichLv2.setRichIcon(iconUrl, rich.level)
        } else {
            headerBinding.ivRichLv2.visibility = View.GONE
        }
        // The listener is replaced on every bind, so a tap always acts on the entry bound last,
        // placeholders included.
        headerBinding.secondRankParent.setOnClickFunction {
            openRankProfile(rankInfo)
        }
    }

    /**
     * Same steps as bindSecondRank, but for the third slot's views and ivRichLv3.
     */
    private fun bindThirdRank(rankInfo: VipRankModelBean) {
        val user = rankInfo.user

        if (user?.avatar.isNullOrEmpty() && user?.flashAvatar.isNullOrEmpty()) {
            headerBinding.thirdHeadIcon.visibility = View.GONE
        } else {
            headerBinding.thirdHeadIcon.visibility = View.VISIBLE
            if (rankInfo.rankInfo?.isHidden == true) {
                headerBinding.thirdHeadIcon.loadAvatar(user?.avatar)
            } else {
                headerBinding.thirdHeadIcon.loadAvatarWithFlash(user?.avatar, user?.flashAvatar)
            }
        }

        headerBinding.thirdRankTitle.setText(user?.name ?: ResourceUtils.getString(StringIds.rank_default_user_name))

        val score = rankInfo.rankInfo?.score
        if (!score.isNullOrEmpty()) {
            headerBinding.thirdRankHotNumber.setText(rankInfo.rankInfo?.score.toString())
            headerBinding.thirdRankHotIcon.visibility = View.VISIBLE
        } else {
            headerBinding.thirdRankHotNumber.setText(" ")
            headerBinding.thirdRankHotIcon.visibility = View.GONE
        }
        if (rankInfo.rankInfo?.isHidden == false && !user?.avatarDressUp.isNullOrEmpty()) {
            headerBinding.thirdHeadFrame.visibility = View.VISIBLE
            headerBinding.thirdHeadRing.visibility = View.INVISIBLE

            PictureLoader.loadPicture(
                user?.avatarDressUp?.get(0)?.fid,
                imageView = headerBinding.thirdHeadFrame,
                imageSourceType = ImageSourceType.SMALL_IMAGE
            )
        } else {
            headerBinding.thirdHeadFrame.visibility = View.INVISIBLE
            headerBinding.thirdHeadRing.visibility = View.VISIBLE
        }
        val rich = rankInfo.glory?.rich
        if (rankInfo.rankInfo?.isHidden != true && rich != null && !TextUtils.isEmpty(rich.icon)) {
            headerBinding.ivRichLv3.visibility = View.VISIBLE
            val iconUrl = if (TextUtils.isEmpty(rich.dynamicIcon)) rich.icon else rich.dynamicIcon
            headerBinding.ivRichLv3.setRichIcon(iconUrl, rich.level)
        } else {
            headerBinding.ivRichLv3.visibility = View.GONE
        }
        headerBinding.thirdRankParent.setOnClickFunction {  openRankProfile(rankInfo) }
    }

    /**
     * Same steps as bindSecondRank, but for the first slot's views and ivRichLv1.
     */
    private fun bindFirstRank(rankInfo: VipRankModelBean) {
        val user = rankInfo.user
        if (user?.avatar.isNullOrEmpty() && user?.flashAvatar.isNullOrEmpty()) {
            headerBinding.firstHeadIcon.visibility = View.GONE
        } else {
            headerBinding.firstHeadIcon.visibility = View.VISIBLE
            if (rankInfo.rankInfo?.isHidden == true) {
                headerBinding.firstHeadIcon.loadAvatar(user?.avatar)
            } else {
                headerBinding.firstHeadIcon.loadAvatarWithFlash(user?.avatar, user?.flashAvatar)
            }
        }
        headerBinding.firstRankTitle.setText(user?.name ?: ResourceUtils.getString(StringIds.rank_default_user_name))
        val score = rankInfo.rankInfo?.score
        if (!score.isNullOrEmpty()) {
            headerBinding.firstRankHotNumber.setText(rankInfo.rankInfo?.score.toString())
            headerBinding.firstRankHotIcon.visibility = View.VISIBLE
        } else {
            headerBinding.firstRankHotNumber.setText(" ")
            headerBinding.firstRankHotIcon.visibility = View.GONE
        }

        if (rankInfo.rankInfo?.isHidden == false && !user?.avatarDressUp.isNullOrEmpty()) {
            headerBinding.firstHeadFrame.visibility = View.VISIBLE
            headerBinding.firstHeadRing.visibility = View.INVISIBLE

            PictureLoader.loadPicture(
                user?.avatarDressUp?.get(0)?.fid,
                imageView = headerBinding.firstHeadFrame,
                imageSourceType = ImageSourceType.SMALL_IMAGE
            )
        } else {
            headerBinding.firstHeadFrame.visibility = View.INVISIBLE
            headerBinding.firstHeadRing.visibility = View.VISIBLE
        }
        val rich = rankInfo.glory?.rich
        if (rankInfo.rankInfo?.isHidden != true && rich != null && !TextUtils.isEmpty(rich.icon)) {
            headerBinding.ivRichLv1.visibility = View.VISIBLE
            val iconUrl = if (TextUtils.isEmpty(rich.dynamicIcon)) rich.icon else rich.dynamicIcon
            headerBinding.ivRichLv1.setRichIcon(iconUrl, rich.level)
        } else {
            headerBinding.ivRichLv1.visibility = View.GONE
        }
        headerBinding.firstRankParent.setOnClickFunction { openRankProfile(rankInfo) }
    }

    private fun showHeaderEmptyView() {
        headerBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun hideHeaderEmptyView() {
        headerBinding.headerEmptyView.visibility = View.GONE
    }

    /**
     * Rebinds all three slots on every call and fills each missing place with a fresh
     * VipRankModelBean. For example, with two entries, first and second come from topRanks and
     * third gets the placeholder. A size above 3 would bind nothing, which the three-entry limit
     * on topRanks prevents.
     */
    private fun syncHeadFrameSizes() {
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
        // Runs after the binds, so each frame sees the avatar visibility that was just set.
        headerBinding.firstHeadFrame.setupSizeWithAvatar(headerBinding.firstHeadIcon)
        headerBinding.secondHeadFrame.setupSizeWithAvatar(headerBinding.secondHeadIcon)
        headerBinding.thirdHeadFrame.setupSizeWithAvatar(headerBinding.thirdHeadIcon)
    }

    /**
     * When offline, no request is sent: the refresh spinner stops and the FAILED status shows.
     * When online, the fetch is skipped if the fragment is detached or not added.
     */
    override fun initData() {
        if (isConnected()) {
            setNormalStatus()
            if (!isDetached && isAdded) {
                viewModel.fetchRichRankData(5, rankType)
            }
        } else {
            stopRefreshing()
            showFailedStatus()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Both collectors run as children of the view lifecycle scope. They stop when the view is
        // destroyed and start again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.richRank.collect { data ->
                    stopRefreshing()
                    // Clearing first makes every emission a full replacement rather than an
                    // append.
                    topRanks.clear()
                    otherRanks.clear()
                    if (!data.list.isNullOrEmpty()) {
                        // 如果存在多余列表数据, 那么其中的前三名就是顶部三个排名, 其它数据按顺序排列
                        if (data.list.size < 4) {
                            // With one to three entries, all of them go to the podium, otherRanks
                            // stays empty and the empty view is shown.
                            showHeaderEmptyView()
                            topRanks.addAll(data.list)
                        } else {
                            hideHeaderEmptyView()
                            // For example, with ten entries, indices 0 to 2 go to topRanks and
                            // indices 3 to 9 (seven entries) go to otherRanks.
                            data.list.forEachIndexed { index, rankInfo ->
                                if (index < 3) {
                                    topRanks.add(rankInfo)
                                } else {
                                    otherRanks.add(rankInfo)
                                }
                            }
                        }
                    } else {
                        // With a null or empty list, both lists stay empty, so syncHeadFrameSizes
                        // binds three placeholders.
                        showHeaderEmptyView()
                    }
                    showTopHeader()
                    syncHeadFrameSizes()
                    // Passes a new list, so clearing otherRanks on the next emission does not
                    // change the list already handed over.
                    rankAdapter?.setDataList(otherRanks.toMutableList())

                    // Among the six personal rows in the shared layout, only the rich one is left
                    // visible.
                    binding?.personalSendRankView?.visibility = View.GONE
                    binding?.personalTalriLixView?.visibility = View.GONE
                    binding?.personalRichRankView?.visibility = View.VISIBLE
                    binding?.personalCharmRankView?.visibility = View.GONE
                    binding?.personalLoveRankView?.visibility = View.GONE
                    binding?.personalFamilyRankView?.visibility = View.GONE

                    val myInfo = data.myRank

                    // The hidden tag depends only on myRank. A null myRank hides it.
                    binding?.richRankHiddenTag?.visibility = if (myInfo?.isHidden == true) View.VISIBLE else View.GONE

                    // Avatar, name and frame of the own row come from GalvavikConfigSp. Only rank,
                    // score and rich level come from data.myRank.
                    binding?.richRankHeadFrame?.setupSizeWithAvatar(binding?.richRankHead)
                    val userInfo = GalvavikConfigSp.userInfo
                    // The own frame uses the stored profile's first dress-up fid. Without one, the
                    // frame becomes INVISIBLE and keeps its space.
                    if (!userInfo?.avatarDressUp.isNullOrEmpty()) {
                        binding?.richRankHeadFrame?.visibility = View.VISIBLE
                        PictureLoader.loadPicture(
                            GalvavikConfigSp.userInfo?.avatarDressUp?.get(0)?.fid,
                            imageView = binding?.richRankHeadFrame,
                            imageSourceType = ImageSourceType.SMALL_IMAGE
                        )
                    } else {
                        binding?.richRankHeadFrame?.visibility = View.INVISIBLE
                    }
                    // Reads the same stored profile again, for the name and the avatar below.
                    val currentUserInfo = GalvavikConfigSp.userInfo
                    // The rank number appears only when isOnRank is true, which also smart-casts
                    // myInfo to non-null. Otherwise the row shows "-".
                    binding?.richRankNumber?.setText(if (myInfo?.isOnRank == true) myInfo.rank.toString() else "-")

                    // A null score or a null myRank gives an empty text.
                    binding?.richRankHotNumber?.setText(myInfo?.score ?: "")

                    binding?.richRankTitle?.setText(currentUserInfo?.name)

                    // This check uses isNullOrBlank, while the podium uses isEmpty, so a
                    // whitespace-only icon hides the icon here but would show on the podium. A
                    // non-empty dynamicIcon wins, as on the podium.
                    if (!(myInfo?.rich?.icon.isNullOrBlank())) {
                        binding?.ivRichLv?.visibility = View.VISIBLE
                        val iconUrl =
                            if (TextUtils.isEmpty(myInfo?.rich?.dynamicIcon)) myInfo?.rich?.icon else myInfo?.rich?.dynamicIcon
                        binding?.ivRichLv?.setRichIcon(iconUrl, myInfo?.rich?.level)
                    } else {
                        binding?.ivRichLv?.visibility = View.GONE
                    }

                    binding?.richRankHead?.loadAvatarWithFlash(currentUserInfo?.avatar, currentUserInfo?.flashAvatar)
                   // Off-board users map to 0 and fall to the VIP name style. For example,
                   // isOnRank false with rank 2 still takes the else branch. Ranks 1 to 3 get
                   // their own name and shimmer colours.
                   when (if (myInfo?.isOnRank == true) myInfo.rank else 0) {
                        1 -> binding?.richRankTitle?.setShimmerColors(
                            listOf(
                                ResourceUtils.getColor(ColorIds.rank_first_name_color),
                                ResourceUtils.getColor(ColorIds.rank_first_name_color)
                            ), ResourceUtils.getColor(ColorIds.rank_first_shimmer_color)
                        )
                        2 -> binding?.richRankTitle?.setShimmerColors(
                            listOf(
                                ResourceUtils.getColor(ColorIds.rank_second_name_color),
                                ResourceUtils.getColor(ColorIds.rank_second_name_color)
                            ), ResourceUtils.getColor(ColorIds.rank_second_shimmer_color)
                        )
                        3 -> binding?.richRankTitle?.setShimmerColors(
                            listOf(
                                ResourceUtils.getColor(ColorIds.rank_third_name_color),
                                ResourceUtils.getColor(ColorIds.rank_third_name_color)
                            ), ResourceUtils.getColor(ColorIds.rank_third_shimmer_color)
                        )
                        else -> binding?.richRankTitle?.setVipNameStyle(GalvavikConfigSp.uid, GalvavikConfigSp.vipInfo)
                    }

                    // The listener is set again on every emission and opens the signed-in user's
                    // own profile with source 1051.
                    binding?.personalRichRankView?.setOnClickFunction {
                        ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) { intent: Intent ->
                            intent.putExtra("uid", GalvavikConfigSp.uid)
                            intent.putExtra("TAG_PROFILE_SOURCE", 1051)
                        }
                    }
                }
            }
            launch {
                // Each emission carries a flag that decides whether the empty view shows. The
                // lists are cleared, and the adapter or podium updated, only when they still hold
                // data, so an already empty state is not rebound.
                viewModel.richError.collect { empty ->
                    stopRefreshing()
                    showTopHeader()
                    if (empty) {
                        showHeaderEmptyView()
                    } else {
                        hideHeaderEmptyView()
                    }

                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        rankAdapter?.setDataList(otherRanks.toMutableList())
                    }

                    if (topRanks.isNotEmpty()) {
                        topRanks.clear()
                        syncHeadFrameSizes()
                    }
                }
            }
        }
    }

    /**
     * Reports a page show on every resume, including a return from a profile opened here.
     */
    override fun onResume() {
        super.onResume()
        AppEventReporter.reportRankPageShow(5, rankType, rankSource)
    }

    /**
     * Sets the normal status on the swipeRefreshLayout container, for example after an earlier
     * FAILED state.
     */
    private fun setNormalStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    /**
     * Called only from initData when there is no connection.
     */
    private fun showFailedStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    /**
     * Called on both data and error. Nothing in this class hides the top header again.
     */
    private fun showTopHeader() {
        headerBinding.topHeaderView.visibility = View.VISIBLE
    }
}
