/*
 * Shows one tab of a charm ranking as a refreshable list with a three-place podium header and a
 * row for the signed-in user. initData asks the shared viewModel for the rank data of this tab's
 * type, and initListeners collects the results: the first three entries go to the podium through
 * setupHeadFrames and the bind methods, and the rest go to the adapter. A separate error flow
 * clears both lists. setupRefresh creates the adapter and inflates headerViewBinding, so it has to
 * run before any result is collected. topRankList and restRankList are the state shared by both
 * collectors.
 */
package com.galvavik.android.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRankCharmHeaderViewBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.CharmRankModelBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import kotlinx.coroutines.launch
import rank.adapter.RankCharmAdapter

/**
 * for charm rank child tab.
 */
class RankCharmChildFragment(source : Int, type : Int) : BaseRanksFragment(){

    /**
     * Stores the constructor values in arguments rather than in fields, so the getters below
     * always read from the Bundle.
     */
    init {
        arguments = Bundle().apply { putInt("source", source); putInt("type", type) }
    }

    /**
     * The value is read from arguments on each access. After the fragment is re-created, the
     * restored Bundle wins over the defaults the no-argument constructor put in. If arguments is
     * null, this gives 0.
     */
    private val source get() = arguments?.getInt("source") ?: 0
    /**
     * Falls back to 2 when arguments is null, the same default the no-argument constructor passes.
     */
    private val type get() = arguments?.getInt("type") ?: 2

    /**
     * No-argument constructor for when the system re-creates the fragment. The source and type it
     * was first built with come back with the arguments the system restores.
     */
    constructor() : this(0, 2)

    /**
     * Holds the podium header. It is inflated again on every setupRefresh call. Any bind, width or
     * header method that runs before the first setupRefresh throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerViewBinding : GalvavikFragmentRankCharmHeaderViewBinding

    /**
     * Created once and kept across later setupRefresh calls, which reuse the same instance.
     */
    private var adapter : RankCharmAdapter? = null

    // 只有前三名
    private val topRankList = mutableListOf<CharmRankModelBean>()

    // 其他排名
    private val restRankList = mutableListOf<CharmRankModelBean>()

    /**
     * show normal content view.
     */
    private fun showNormalStatus() {
        // The NORMAL status puts back the content view after an earlier FAILED status.
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    /**
     * Fills the first podium slot from one bean. A placeholder bean with no data leaves the avatar
     * gone, shows the unknown-user name and sets a blank score. The second and third bind methods
     * apply the same rules to their own views.
     */
    private fun bindFirstRank(rank: CharmRankModelBean) {
        val avatar = rank.user?.avatar
        val flashAvatar = rank.user?.flashAvatar
        val score = rank.rankInfo?.score
        val dresses = rank.user?.avatarDressUp
        val charmImg = rank.charm?.img
        val charmLevel = rank.charm?.level ?: 0

        // set head icon
        if(avatar.isNullOrEmpty() && flashAvatar.isNullOrEmpty()){
            headerViewBinding.firstHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            // Hidden users get the plain avatar only. The flash variant is loaded just for visible
            // users.
            if (rank.rankInfo?.isHidden == true) {
                headerViewBinding.firstHeadIcon.loadAvatar(avatar)
            } else {
                headerViewBinding.firstHeadIcon.loadAvatarWithFlash(avatar, flashAvatar)
            }
        }

        // set nickname
        headerViewBinding.firstRankTitle.text = rank.user?.name ?: ResourceUtils.string(R.string.unknownUserName)

        // set hot number
        if(!score.isNullOrEmpty()){
            headerViewBinding.firstRankHotNumber.text = score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        } else {
            // With no score, the text becomes a single space rather than empty, and the heat icon
            // is removed.
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        }

        // set head frame
        if (rank.rankInfo?.isHidden != false || dresses.isNullOrEmpty()) {
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.firstHeadRing.visibility = View.VISIBLE
        } else {
            headerViewBinding.firstHeadRing.visibility = View.INVISIBLE
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            // Only the first dress-up's fid is used.
            PictureLoader.loadPicture(dresses[0]?.fid, headerViewBinding.firstHeadFrame, ImageSourceType.SMALL_IMAGE)
        }

        // set charm
        if (rank.rankInfo?.isHidden == true || charmImg.isNullOrEmpty() || charmLevel <= 0) {
            headerViewBinding.ivCharmLv1.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv1.visibility = View.VISIBLE
            headerViewBinding.ivCharmLv1.setCharmLevel(charmImg, rank.charm?.level)
        }

        // The listener is replaced on every bind, so the slot always opens the latest bean. For a
        // bean without a user, openProfile does nothing.
        headerViewBinding.firstRankParent.setOnClickFunction {
            openProfile(rank)
        }
    }

    /**
     * Same rules as bindFirstRank, applied to the second-place views and the ivCharmLv2 badge.
     */
    private fun bindSecondRank(rank: CharmRankModelBean) {
        val avatar = rank.user?.avatar
        val flashAvatar = rank.user?.flashAvatar
        val score = rank.rankInfo?.score
        val dresses = rank.user?.avatarDressUp
        val charmImg = rank.charm?.img
        val charmLevel = rank.charm?.level ?: 0

        // set head icon
        if(avatar.isNullOrEmpty() && flashAvatar.isNullOrEmpty()){
            headerViewBinding.secondHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            if (rank.rankInfo?.isHidden == true) {
                headerViewBinding.secondHeadIcon.loadAvatar(avatar)
            } else {
                headerViewBinding.secondHeadIcon.loadAvatarWithFlash(avatar, flashAvatar)
            }
        }

        // set nickname
        headerViewBinding.secondRankTitle.text = rank.user?.name ?: ResourceUtils.string(R.string.unknownUserName)

        // set hot number
        if(!score.isNullOrEmpty()){
            headerViewBinding.secondRankHotNumber.text = score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        }

        // set head frame
        if (rank.rankInfo?.isHidden != false || dresses.isNullOrEmpty()) {
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.secondHeadRing.visibility = View.VISIBLE
        } else {
            headerViewBinding.secondHeadRing.visibility = View.INVISIBLE
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            PictureLoader.loadPicture(dresses[0]?.fid, headerViewBinding.secondHeadFrame, ImageSourceType.SMALL_IMAGE)
        }

        // set charm
        if (rank.rankInfo?.isHidden == true || charmImg.isNullOrEmpty() || charmLevel <= 0) {
            headerViewBinding.ivCharmLv2.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv2.visibility = View.VISIBLE
            headerViewBinding.ivCharmLv2.setCharmLevel(charmImg, rank.charm?.level)
        }

        headerViewBinding.secondRankParent.setOnClickFunction {
            openProfile(rank)
        }
    }

    /**
     * Same rules as bindFirstRank, applied to the third-place views and the ivCharmLv3 badge.
     */
    private fun bindThirdRank(rank: CharmRankModelBean) {
        val avatar = rank.user?.avatar
        val flashAvatar = rank.user?.flashAvatar
        val score = rank.rankInfo?.score
        val dresses = rank.user?.avatarDressUp
        val charmImg = rank.charm?.img
        val charmLevel = rank.charm?.level ?: 0

        // set head icon
        if(avatar.isNullOrEmpty() && flashAvatar.isNullOrEmpty()){
            headerViewBinding.thirdHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            if (rank.rankInfo?.isHidden == true) {
                headerViewBinding.thirdHeadIcon.loadAvatar(avatar)
            } else {
                headerViewBinding.thirdHeadIcon.loadAvatarWithFlash(avatar, flashAvatar)
            }
        }

        // set nickname
        headerViewBinding.thirdRankTitle.text = rank.user?.name ?: ResourceUtils.string(R.string.unknownUserName)

        // set hot number
        if(!score.isNullOrEmpty()){
            headerViewBinding.thirdRankHotNumber.text = score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        }

        // set head frame
        if (rank.rankInfo?.isHidden != false || dresses.isNullOrEmpty()) {
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.VISIBLE
        } else {
            headerViewBinding.thirdHeadRing.visibility = View.INVISIBLE
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            PictureLoader.loadPicture(dresses[0]?.fid, headerViewBinding.thirdHeadFrame, ImageSourceType.SMALL_IMAGE)
        }

        // set charm
        if (rank.rankInfo?.isHidden == true || charmImg.isNullOrEmpty() || charmLevel <= 0) {
            headerViewBinding.ivCharmLv3.visibility = View.GONE
        } else {
            headerViewBinding.ivCharmLv3.visibility = View.VISIBLE
            headerViewBinding.ivCharmLv3.setCharmLevel(charmImg, rank.charm?.level)
        }

        headerViewBinding.thirdRankParent.setOnClickFunction {
            openProfile(rank)
        }
    }

    private fun updateRankWidths() {
        // Splits the screen width, less 76dp, into three equal columns. For example, a 1080px
        // screen at density 3 gives (1080 - 228) / 3 = 284px per column, and first place gets 284
        // + 60 = 344px.
        val width = (ResourceUtils.screenWidth() - ResourceUtils.dp(76f)) / 3
        var firstRankWidth = width + ResourceUtils.dp(20f)
        val otherRankWidth = width

        // 设置第一名的宽度
        val firstRankContentParentLayoutParams = headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        // The existing ConstraintLayout params object is changed in place, since the header was
        // inflated just before this runs in setupRefresh.
        firstRankContentParentLayoutParams.width = firstRankWidth
        // 设置昵称的宽度
        headerViewBinding.firstRankTitle.maxWidth = width - ResourceUtils.dp(8f)
        // 设置热度值的宽度
        headerViewBinding.firstRankHotNumber.maxWidth = width - ResourceUtils.dp(26f)

        // 设置第二名和第三名的宽度
        val secondRankContentParentLayoutParams = headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        // The second and third columns use the plain column width, and their text limits subtract
        // more: 28dp for the name and 46dp for the score.
        secondRankContentParentLayoutParams.width = otherRankWidth
        // 设置昵称的宽度
        headerViewBinding.secondRankTitle.maxWidth = otherRankWidth - ResourceUtils.dp(28f)
        // 设置热度值的宽度
        headerViewBinding.secondRankHotNumber.maxWidth = otherRankWidth - ResourceUtils.dp(46f)

        // 设置第二名和第三名的宽度
        val thirdRankContentParentLayoutParams = headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        thirdRankContentParentLayoutParams.width = otherRankWidth
        // 设置昵称的宽度
        headerViewBinding.thirdRankTitle.maxWidth = otherRankWidth - ResourceUtils.dp(28f)
        // 设置热度值的宽度
        headerViewBinding.thirdRankHotNumber.maxWidth = otherRankWidth - ResourceUtils.dp(46f)
    }

    /**
     * setup top three rank head frame.
     */
    private fun setupHeadFrames() {
        // 设置前三名的头像和音浪
        when (topRankList.size) {
            // topRankList never holds more than three beans, because the charmRank collector adds
            // at most the first three. These four cases therefore cover every size, and they fill
            // empty slots with new empty beans so that old data is cleared.
            0 -> {
                bindFirstRank(CharmRankModelBean())
                bindSecondRank(CharmRankModelBean())
                bindThirdRank(CharmRankModelBean())
            }
            1 -> {
                bindFirstRank(topRankList[0])
                bindSecondRank(CharmRankModelBean())
                bindThirdRank(CharmRankModelBean())
            }
            2 -> {
                bindFirstRank(topRankList[0])
                bindSecondRank(topRankList[1])
                bindThirdRank(CharmRankModelBean())
            }
            3 -> {
                bindFirstRank(topRankList[0])
                bindSecondRank(topRankList[1])
                bindThirdRank(topRankList[2])
            }
        }

        // Runs after the binds so that each frame is sized to match its avatar view.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    /**
     * do request top users.
     */
    override fun initData() {
        // When offline, the refresh spinner is stopped and the failed status is shown, and no
        // request is made.
        if (!isConnected()) {
            stopRefreshing()
            showFailedStatus()
            return
        }else{
            showNormalStatus()
            // The request is only sent while the fragment is attached. Its result comes back
            // through the charmRank flow collected in initListeners.
            if(!isDetached && isAdded){
                viewModel.fetchCharmRankData(type)
            }
        }
    }

    /**
     * observer view header and rest list load result.
     */
    override fun initListeners() {
        super.initListeners()
        // Each child launch collects its flow at the same time as the other. Both are cancelled
        // with the view's lifecycleScope when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            // 获取头部数据
            launch {
                // Each emission replaces both lists completely. They are cleared before the new
                // list is split.
                viewModel.charmRank.collect {
                    stopRefreshing()
                    topRankList.clear()
                    restRankList.clear()

                    val list = it.list
                    if(!list.isNullOrEmpty()){
                        // With fewer than four entries, everything goes to the podium and the
                        // empty header view is also shown. For example, 3 entries fill all three
                        // slots and leave the adapter empty.
                        if(list.size < 4) {
                            showHeaderEmpty()
                            topRankList.addAll(list)
                        } else {
                            // For example, 10 entries put indexes 0 to 2 on the podium and 7
                            // entries in restRankList.
                            hideHeaderEmpty()
                            // 切分前3和其他
                            list.forEachIndexed { index, charmRankModelBean ->
                                if(index < 3){
                                    topRankList.add(charmRankModelBean)
                                } else {
                                    restRankList.add(charmRankModelBean)
                                }
                            }
                        }
                    }else{
                        // 没有前三名，需要展示空布局
                        showHeaderEmpty()
                    }

                    // 展示前三名
                    showTopHeader()

                    // 设置前三名的头像和音浪
                    setupHeadFrames()

                    // 剩余排名
                    adapter?.setDataList(restRankList.toList())

                    // 设置我的信息
                    binding?.personalSendRankView?.isVisible = false
                    // Of the six personal row views, only the charm one is shown in this tab.
                    binding?.personalTalriLixView?.isVisible = false
                    binding?.personalRichRankView?.isVisible = false
                    binding?.personalCharmRankView?.isVisible = true
                    binding?.personalLoveRankView?.isVisible = false
                    binding?.personalFamilyRankView?.isVisible = false

                    // The personal row shows the signed-in user from GalvavikConfigSp, not a user
                    // from the rank list. Only the rank and score come from myRank.
                    binding?.charmRankHeadFrame?.setupSizeWithAvatar(binding?.charmRankHead)

                    // 头像框
                    val sp = GalvavikConfigSp
                    val userInfo = sp.userInfo
                    // As on the podium, only the first dress-up's fid is loaded. With no dress-up,
                    // the frame becomes invisible.
                    val dressUps = userInfo?.avatarDressUp
                    if (dressUps.isNullOrEmpty()) {
                        binding?.charmRankHeadFrame?.visibility = View.INVISIBLE
                    } else {
                        binding?.charmRankHeadFrame?.visibility = View.VISIBLE
                        PictureLoader.loadPicture(dressUps[0]?.fid, binding?.charmRankHeadFrame, ImageSourceType.SMALL_IMAGE)
                    }

                    // 排名
                    val rankInfo = it.myRank
                    // Shows the rank number only when myRank exists and isOnRank is true.
                    // Otherwise it shows "-". The score falls back to "-" on its own when myRank
                    // or its score is null.
                    val rank = if(rankInfo != null && rankInfo.isOnRank){
                        "${rankInfo.rank}"
                    }else{
                        "-"
                    }
                    binding?.charmRankNumber?.text = rank

                    // 热度值
                    binding?.charmRankHotNumber?.text = rankInfo?.score ?: "-"

                    // 昵称
                    binding?.charmRankTitle?.text = userInfo?.name

                    // 头像
                    binding?.charmRankHead?.loadAvatarWithFlash(userInfo?.avatar,userInfo?.flashAvatar)
                    // Marks the user's own row when myRank says they are hidden. Their name and
                    // avatar are still shown.
                    if (rankInfo?.isHidden == true){
                        binding?.charmRankHiddenTag?.visibility = View.VISIBLE
                    } else {
                        binding?.charmRankHiddenTag?.visibility = View.GONE
                    }

                    // 魅力等级
                    val charmImg = rankInfo?.charm?.img
                    val charmLevel = rankInfo?.charm?.level

                    // Needs a non-blank image and a level above 0. A null level counts as 0.
                    if (!charmImg.isNullOrBlank() && (charmLevel ?: 0) > 0) {
                        binding?.ivCharmLv?.visibility = View.VISIBLE
                        binding?.ivCharmLv?.setCharmLevel(charmImg, rankInfo?.charm?.level)
                    } else {
                        binding?.ivCharmLv?.visibility = View.GONE
                    }

                    // 自己上榜的时候，昵称使用不同颜色
                    if (rankInfo?.isOnRank == true) {
                        // Ranks 1 to 3 get a fixed shimmer colour pair. Any other rank, and users
                        // not on the rank, get the VIP name style for the stored uid instead.
                        when (rankInfo.rank) {
                            1 -> binding?.charmRankTitle?.setShimmerColors(listOf(ResourceUtils.color(R.color.rankNo1NameColor), ResourceUtils.color(R.color.rankNo1NameColor)), ResourceUtils.color(R.color.rankNo1ShimmerColor))
                            2 -> binding?.charmRankTitle?.setShimmerColors(listOf(ResourceUtils.color(R.color.rankNo2NameColor), ResourceUtils.color(R.color.rankNo2NameColor)), ResourceUtils.color(R.color.rankNo2ShimmerColor))
                            3 -> binding?.charmRankTitle?.setShimmerColors(listOf(ResourceUtils.color(R.color.rankNo3NameColor), ResourceUtils.color(R.color.rankNo3NameColor)), ResourceUtils.color(R.color.rankNo3ShimmerColor))
                            else -> binding?.charmRankTitle?.setVipNameStyle(sp.uid, sp.vipInfo)
                        }
                    } else {
                        binding?.charmRankTitle?.setVipNameStyle(sp.uid, sp.vipInfo)
                    }

                    // 打开我的个人信息
                    binding?.personalCharmRankView?.setOnClickFunction {
                        // Opens the signed-in user's own profile with the same source value that
                        // openProfile uses.
                        ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) {
                            it.putExtra("uid", sp.uid)
                            it.putExtra("TAG_PROFILE_SOURCE", 1051)
                        }
                    }
                }
            }

            // 清空排名
            launch {
                // A true value shows the empty header and false hides it. Either way, the podium
                // header itself is made visible.
                viewModel.charmError.collect {
                    stopRefreshing()

                    // 展示前三名
                    showTopHeader()

                    if(it){
                        showHeaderEmpty()
                    }else{
                        hideHeaderEmpty()
                    }

                    // Each list is cleared and its view refreshed only when it still holds data.
                    // An empty topRankList means setupHeadFrames is already showing empty slots.
                    if(restRankList.isNotEmpty()){
                        restRankList.clear()
                        adapter?.setDataList(restRankList.toList())
                    }

                    if(topRankList.isNotEmpty()){
                        topRankList.clear()
                        // topRankList is now empty, so setupHeadFrames binds three empty beans
                        // into the podium.
                        setupHeadFrames()
                    }
                }
            }
        }
    }

    /**
     * report show event.
     */
    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from the profile screen, with this tab's
        // type and source.
        AppEventReporter.reportRankPageShow(1, type, source)
    }

    private fun openProfile(rank: CharmRankModelBean) {
        // Podium slots filled with empty beans have no user, so clicks on them do nothing.
        if(rank.user == null){
            return
        }

        // Hidden users only get a toast, and no profile is opened.
        if (rank.rankInfo?.isHidden == true) {
            ToastUtil.showToastRes(R.string.hiddenProfileToast)
            return
        }

        ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) {
            it.putExtra("uid", rank.user?.uid)
            it.putExtra("TAG_PROFILE_SOURCE", 1051)
        }
    }

    /**
     * show top user info.
     */
    private fun showTopHeader() {
        // Only ever shows the podium. Nothing in this class hides it again.
        headerViewBinding.topHeaderView.isVisible = true
    }

    /**
     * show empty view.
     */
    private fun showHeaderEmpty() {
        // Called both for an empty result and for a result of fewer than four entries, so the
        // empty view can appear under a partly filled podium.
        headerViewBinding.headerEmptyView.isVisible = true
    }

    /**
     * hide empty view.
     */
    private fun hideHeaderEmpty() {
        headerViewBinding.headerEmptyView.isVisible = false
    }

    /**
     * show failed status view.
     */
    private fun showFailedStatus() {
        // Used only by initData when there is no connection.
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    /**
     * setup refresh view.
     */
    override fun setupRefresh() {
        super.setupRefresh()

        // A repeated setupRefresh reuses the adapter and its current data.
        if (adapter == null) {
            adapter = RankCharmAdapter(context)
        }

        // A safe cast, so a refreshView of another type, or a missing binding, leaves refreshView
        // null and skips the adapter and header setup.
        val refreshView = binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?
        refreshView?.adapter = adapter

        // header view
        headerViewBinding = GalvavikFragmentRankCharmHeaderViewBinding.inflate(LayoutInflater.from(context))
        // 添加头部
        refreshView?.addHeaderView(headerViewBinding.root)
        // A 24dp bottom padding with clipToPadding turned off lets list rows scroll through the
        // padding area instead of being clipped at it.
        refreshView?.setPadding(0, 0, 0, ResourceUtils.dp(24f))
        refreshView?.setClipToPadding(false)

        // Must come after the header is inflated, because it sets widths on headerViewBinding
        // views.
        updateRankWidths()
    }

}
