/*
 * Shows a room ranking screen: three highlighted top places in a header above a scrolling list,
 * plus a bottom row for the user's own room. setupViews creates the adapter, inflates the header,
 * attaches it to the recycler and sizes the three slots from the screen width. Because
 * headerViewBinding is lateinit, that must happen before any bind, empty-view call or collector
 * emission touches the header. refreshData asks the view model for data, and subscribeData's two
 * collectors turn each emission into the shared topRanks and restRanks lists. Those lists are then
 * rendered by bindTopRanks and the adapter; tapping a slot or the personal row enters that room
 * through RoomManager.
 */
package com.galvavik.android.rank.fragment

import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageLoader
import rank.adapter.RankRoomAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRankRoomHeaderViewBinding
import com.galvavik.android.rank.model.TalriLixModelBean
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.ui.CreateLantaRenActivity
import com.galvavik.android.sys.AppEventReporter
import event.DayAndWeekEvent
import event.RankFragmentChangeEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import roomlevel.RoomLevelIconHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.Source.SourceFrom

/**
 * 房间周榜的Fragment类
 */
class RankRoomWeekFragment(private val source: Int = 0) : BaseRanksFragment() {

    // 头部binding
    private lateinit var headerViewBinding: GalvavikFragmentRankRoomHeaderViewBinding

    // 普通适配器
    private var adapter: RankRoomAdapter? = null

    // 顶部3名的排行
    private val topRanks = mutableListOf<TalriLixModelBean>()

    // 其它排行
    private val restRanks = mutableListOf<TalriLixModelBean>()

    /**
     * Fills the wide first slot from one ranking entry; every field has its own fallback, so a
     * blank TalriLixModelBean gives an empty-looking slot. The click action is set even for a
     * blank bean, and it then passes a null roomID to joinRoom.
     */
    private fun bindFirstRank(rank: TalriLixModelBean) {
        // 头像
        if (rank.party?.previewImg.isNullOrEmpty()) {
            // Visibility is decided by party.previewImg, which is also the image loaded.
            headerViewBinding.firstHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            // Only reached when previewImg is non-null and non-empty, so the loader always gets a
            // real value here.
            ImageLoader.loadHeadIcon(rank.party?.previewImg, headerViewBinding.firstHeadIcon)
        }
        // 标题
        headerViewBinding.firstRankTitle.text = rank.party?.title ?: ResourceUtils.getString(R.string.string_room_title_default)
        // id
        if (rank.party?.roomID.isNullOrEmpty()) {
            // Null and empty roomID both land here, so the "ID " prefix appears only with a value;
            // for example, roomID "123" shows "ID 123".
            headerViewBinding.firstRankRoomId.text = " "
        } else {
            headerViewBinding.firstRankRoomId.text = "ID " + rank.party?.roomID
        }
        // 等级
        val level = rank.party?.level ?: -1
        // -1 marks a missing level, so a null party or null level hides the icon, while level 0
        // still counts as valid and shows its icon.
        if (level > -1) {
            headerViewBinding.ivRoomLevel1.visibility = View.VISIBLE
            ImageHelper.setImageRes(
                headerViewBinding.ivRoomLevel1,
                RoomLevelIconHelper.getLevelIcon(
                    level
                )
            )
        } else {
            headerViewBinding.ivRoomLevel1.visibility = View.GONE
        }
        // 排名分数
        if (rank.rankInfo?.score.isNullOrEmpty()) {
            // The score is a string, so both null and "" hide the hot icon and leave a single
            // space as the number text.
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = rank.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }

        // 是否在线
        if (rank.party?.isActive == true) {
            // Only isActive == true shows the live badge; a null party or a null isActive is
            // treated like false.
            headerViewBinding.firstRankActive.visibility = View.VISIBLE
            headerViewBinding.firstRankLottieAnimationView.setAnimation(
                "galvavik_anim_voice_room_living_black.json"
            )
            headerViewBinding.firstRankLottieAnimationView.v()
        } else {
            headerViewBinding.firstRankActive.visibility = View.GONE
        }

        // 点击事件
        headerViewBinding.firstRankParent.setClickAction {
            // The lambda captures this call's rank, so each rebind replaces the slot's click
            // action with the newest entry.
            joinRoom(rank)
        }
    }

    /**
     * 设置3个排行内容区的宽度，以及标题和分数的最大宽度
     */
    private fun updateRankWidths() {
        // 排行个数是3个，然后弄一个block
        val block = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(76f)) / 3
        (headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width =
            block + ResourceUtils.dp2px(20f)
        (headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width =
            block
        (headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width =
            block

        // 房名区字符的最大宽度
        headerViewBinding.firstRankTitle.maxWidth = block - ResourceUtils.dp2px(8f)
        // Worked example: with a 1080 px screen at density 3, 76dp is 228 px and block = (1080 -
        // 228) / 3 = 284. The first slot is 284 + 60 = 344 px wide, and the second and third are
        // 284. Titles get 260 px in the first slot and 200 px in the other two.
        headerViewBinding.secondRankTitle.maxWidth = block - ResourceUtils.dp2px(28f)
        headerViewBinding.thirdRankTitle.maxWidth = block - ResourceUtils.dp2px(28f)
        // 分数的最大宽度
        headerViewBinding.firstRankHotNumber.maxWidth = block - ResourceUtils.dp2px(26f)
        // Same example with block 284: the first score is capped at 284 - 78 = 206 px, and the
        // second and third at 284 - 138 = 146 px, so the wider first slot also allows a longer
        // score.
        headerViewBinding.secondRankHotNumber.maxWidth = block - ResourceUtils.dp2px(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = block - ResourceUtils.dp2px(46f)
    }

    /**
     * 绘制排行顶部3个房间的信息
     */
    private fun bindTopRanks() {
        // Sizes 0 to 3 are the only reachable values. A missing place is bound with a blank
        // TalriLixModelBean. That hides the avatar, level, score and live badge, and shows the
        // default title with a space for the ID.
        when (topRanks.size) {
            0 -> {
                // Reached after an empty list or after emptyRankFlow clears topRanks, so all three
                // slots are reset to the blank state.
                bindFirstRank(TalriLixModelBean())
                // 当前没有第2名的话，队排行显示一个空的状态
                bindSecondRank(TalriLixModelBean())
                // 当前没有第3名的话，队排行显示一个空的状态
                bindThirdRank(TalriLixModelBean())
            }

            // A ranking list with exactly one entry ends here, with only the first slot showing
            // data.
            1 -> {
                bindFirstRank(topRanks[0])
                // 当前没有第2名的话，队排行显示一个空的状态
                bindSecondRank(TalriLixModelBean())
                // 当前没有第3名的话，队排行显示一个空的状态
                bindThirdRank(TalriLixModelBean())
            }

            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                // 当前没有第3名的话，队排行显示一个空的状态
                bindThirdRank(TalriLixModelBean())
            }

            // Size 3 comes either from a list of exactly three entries or from the first three
            // entries of a longer list.
            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
        }
    }

    /**
     * Same binding rules as bindFirstRank (fallback title, -1 level sentinel, space for a missing
     * ID or score, live badge only on true), applied to the second-slot views.
     */
    private fun bindSecondRank(rank: TalriLixModelBean) {
        // 头像
        if (rank.party?.previewImg.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            ImageLoader.loadHeadIcon(rank.party?.previewImg, headerViewBinding.secondHeadIcon)
        }
        // 标题
        headerViewBinding.secondRankTitle.text =
            rank.party?.title ?: ResourceUtils.getString(R.string.string_room_title_default)
        // id
        if (rank.party?.roomID.isNullOrEmpty()) {
            headerViewBinding.secondRankRoomId.text = " "
        } else {
            headerViewBinding.secondRankRoomId.text = "ID " + rank.party?.roomID
        }
        // 等级
        val level = rank.party?.level ?: -1
        if (level > -1) {
            headerViewBinding.ivRoomLevel2.visibility = View.VISIBLE
            ImageHelper.setImageRes(
                headerViewBinding.ivRoomLevel2,
                RoomLevelIconHelper.getLevelIcon(
                    level
                )
            )
        } else {
            headerViewBinding.ivRoomLevel2.visibility = View.GONE
        }
        // 排名分数
        if (rank.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = rank.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }

        // 是否在线
        if (rank.party?.isActive == true) {
            headerViewBinding.secondRankActive.visibility = View.VISIBLE
            headerViewBinding.secondRankLottieAnimationView.setAnimation(
                "galvavik_anim_voice_room_living_black.json"
            )
            headerViewBinding.secondRankLottieAnimationView.v()
        } else {
            headerViewBinding.secondRankActive.visibility = View.GONE
        }

        // 点击事件
        headerViewBinding.secondRankParent.setClickAction {
            joinRoom(rank)
        }
    }

    /**
     * Same binding rules as bindFirstRank, applied to the third-slot views; its width limits match
     * the second slot.
     */
    private fun bindThirdRank(rank: TalriLixModelBean) {
        // 头像
        if (rank.party?.previewImg.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            ImageLoader.loadHeadIcon(rank.party?.previewImg, headerViewBinding.thirdHeadIcon)
        }
        // 标题
        headerViewBinding.thirdRankTitle.text =
            rank.party?.title ?: ResourceUtils.getString(R.string.string_room_title_default)
        // id
        if (rank.party?.roomID.isNullOrEmpty()) {
            headerViewBinding.thirdRankRoomId.text = " "
        } else {
            headerViewBinding.thirdRankRoomId.text = "ID " + rank.party?.roomID
        }
        // 等级
        val level = rank.party?.level ?: -1
        if (level > -1) {
            headerViewBinding.ivRoomLevel3.visibility = View.VISIBLE
            ImageHelper.setImageRes(
                headerViewBinding.ivRoomLevel3,
                RoomLevelIconHelper.getLevelIcon(
                    level
                )
            )
        } else {
            headerViewBinding.ivRoomLevel3.visibility = View.GONE
        }
        // 排名分数
        if (rank.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = rank.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }

        // 是否在线
        if (rank.party?.isActive == true) {
            headerViewBinding.thirdRankActive.visibility = View.VISIBLE
            headerViewBinding.thirdRankLottieAnimationView.setAnimation(
                "galvavik_anim_voice_room_living_black.json"
            )
            headerViewBinding.thirdRankLottieAnimationView.v()
        } else {
            headerViewBinding.thirdRankActive.visibility = View.GONE
        }

        // 点击事件
        headerViewBinding.thirdRankParent.setClickAction {
            joinRoom(rank)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not once per creation, with the source value passed to the
        // constructor (0 by default).
        AppEventReporter.reportRankPageShow(1,2,source)
    }

    /**
     * Offline, no request is sent: the loading indicator stops and the FAILED status is shown, and
     * a later call is needed to load data.
     */
    override fun refreshData() {
        // 没网时显示失败状态
        if (!isConnected()) {
            setLoading(false)
            showFailedStatus()
            return
        }
        // The status is reset to NORMAL so an earlier FAILED state is cleared. Results arrive
        // through talriLixFlow or emptyRankFlow, not as a return value.
        showNormalStatus()
        rankViewModel().requestTalriLix(1)
    }

    /**
     * Runs the base setup first, then wires the recycler; the order matters because
     * updateRankWidths needs headerViewBinding to be inflated already.
     */
    override fun setupViews() {
        super.setupViews()

        if (adapter == null) {
            // The null check keeps one adapter across repeated setupViews calls, but the header
            // below is inflated again on every call.
            adapter = RankRoomAdapter(context)
        }
        // The safe casts mean that if refreshView is not a LibxFixturesRecyclerView, no adapter or
        // header is attached and nothing fails.
        contentBinding()?.run {
            (this.swipeRefreshLayout.refreshView as? LibxFixturesRecyclerView)?.adapter = adapter
        }
        // 头部View
        headerViewBinding = GalvavikFragmentRankRoomHeaderViewBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        // 24dp of bottom padding with clipToPadding set to false lets rows scroll through the
        // padded area instead of being clipped at it.
        contentBinding()?.run {
            (this.swipeRefreshLayout.refreshView as? LibxFixturesRecyclerView)?.addHeaderView(headerViewBinding.root)
            (this.swipeRefreshLayout.refreshView as? View)?.setPadding(
                0,
                0,
                0,
                ResourceUtils.dp2px(24f)
            )
            (this.swipeRefreshLayout.refreshView as? LibxFixturesRecyclerView)?.clipToPadding =
                false
        }

        // 设置宽度
        updateRankWidths()
    }

    override fun onCreateContentView(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // subscribeData reads viewLifecycleOwner, so this call must happen while the fragment's
        // view exists, after the base class has set up the content view.
        super.onCreateContentView(viewBinding, savedInstanceState, inflater)

        // 订阅数据
        subscribeData()
    }

    /**
     * 加入一个房间
     */
    private fun joinRoom(content: TalriLixModelBean) {

        // Enters by room ID with the hot-rank source; checkReal is routed to showJoinError, which
        // reports only the failure case.
        RoomManager.enterRoom(
            roomId = content.party?.roomID,
            context = context,
            invitePath = SourceFrom.SourceFromHotRank,
            checkReal = {b, s -> this.showJoinError(b, s)}
        )
    }

    /**
     * Shows s as a toast only when b is false; when b is true the callback does nothing.
     */
    private fun showJoinError(b: Boolean, s: String?) {
        if (b.not()) {
            ToastUtil.showToast(s)
        }
    }

    private fun hideEmptyView() {
        // Hides the empty view placed inside the header, which is separate from the FAILED/NORMAL
        // status of swipeRefreshLayout.
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showNormalStatus() {
        // Resets the swipeRefreshLayout status, so an earlier FAILED screen from refreshData goes
        // away before a new request.
        contentBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun showEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun showFailedStatus() {
        // Used only on the offline path of refreshData; the shown collectors never set FAILED.
        contentBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeader() {
        // Both collectors call this on every emission, and no method in this class hides the top
        // header again.
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * 订阅排行数据
     */
    private fun subscribeData() {

        // Two child coroutines collect independently in the view's lifecycleScope, so both are
        // cancelled with the view's lifecycle. A call to subscribeData starts one more pair of collectors.
        viewLifecycleOwner.lifecycleScope.launch {

            // 房间排行数据
            launch {
                // Each emission replaces the whole screen state: the header slots, the list, and
                // the personal row with its click actions.
                rankViewModel().talriLixFlow()
                    .collect { dataModel ->
                        setLoading(false)
                        // Both lists are cleared first, so an emission never mixes its entries
                        // with those of an earlier one.
                        topRanks.clear()
                        restRanks.clear()
                        // A null or empty list leaves topRanks empty, so bindTopRanks below shows
                        // three blank slots.
                        if (dataModel.list.isNullOrEmpty()) {
                            // 首先如果列表是空的话，显示空的布局
                            showEmptyView()
                        } else if (dataModel.list.size < 4) {
                            // 其次没四名用户，也显示空的view
                            showEmptyView()
                            // Example: a two-entry list shows the empty view, fills slots one and
                            // two, leaves slot three blank, and keeps the list below empty.
                            topRanks.addAll(dataModel.list)
                        } else {
                            // 否则隐藏空的布局
                            hideEmptyView()
                            // 前3名放到顶部，其余放到列表
                            dataModel.list.forEachIndexed { index, talriLixModelBean ->
                                if (index < 3) {
                                    // Example: a ten-entry list puts indices 0 to 2 in the header
                                    // and the remaining seven (indices 3 to 9) in restRanks.
                                    topRanks.add(talriLixModelBean)
                                } else {
                                    restRanks.add(talriLixModelBean)
                                }
                            }
                        }
                        showTopHeader()
                        bindTopRanks()
                        // toList hands the adapter a new list, so later clear() calls on restRanks
                        // do not change what the adapter already holds.
                        adapter?.setDataList(restRanks.toList())

                        // 更新个人信息的显示
                        contentBinding()?.personalTalriLixView?.visibility = View.VISIBLE
                        // Of the four personal row variants, only the room-rank one stays visible
                        // for this screen.
                        contentBinding()?.personalWealthRankView?.visibility = View.GONE
                        contentBinding()?.personalCharmRankView?.visibility = View.GONE
                        contentBinding()?.personalLoveRankView?.visibility = View.GONE

                        // 更新个人信息的显示
                        if (dataModel.myRank == null || dataModel.myRank.party == null) {
                            // 没有房间信息时，显示创建房间的入口
                            contentBinding()?.talriLixNumberParent?.visibility = View.GONE
                            // Hides every room-rank field so that only the create-room button
                            // remains in the personal row.
                            contentBinding()?.talriLixHeadParent?.visibility = View.GONE
                            contentBinding()?.talriLixCenterContentParent?.visibility = View.GONE
                            contentBinding()?.talriLixHotParent?.visibility = View.GONE
                            // This branch runs when myRank or its party is null. The room-rank
                            // fields are hidden, and the create-room button opens
                            // CreateLantaRenActivity with the extra "source" set to 1050.
                            contentBinding()?.tvCreateLantaRen?.visibility = View.VISIBLE
                            contentBinding()?.tvCreateLantaRen?.setClickAction {
                                // 跳转到创建房间页面
                                ActivityLauncher.start(
                                    activity,
                                    CreateLantaRenActivity::class.java
                                ) { intent ->
                                    intent.putExtra(
                                        "source",
                                        1050
                                    )
                                }
                            }

                            // The empty click action replaces any room-entry action set by the
                            // other branch in an earlier emission.
                            contentBinding()?.personalTalriLixView?.setClickAction { }
                        } else {
                            // 有房间信息时，显示自己房间的排行
                            contentBinding()?.talriLixNumberParent?.visibility = View.VISIBLE
                            contentBinding()?.talriLixHeadParent?.visibility = View.VISIBLE
                            contentBinding()?.talriLixCenterContentParent?.visibility = View.VISIBLE
                            contentBinding()?.talriLixHotParent?.visibility = View.VISIBLE
                            // Reverses the other branch: the room-rank fields are shown and the
                            // create-room button is hidden.
                            contentBinding()?.tvCreateLantaRen?.visibility = View.GONE

                            contentBinding()?.talriLixTitle?.text = dataModel.myRank.party?.title
                            // Shows the numeric rank when isOnRank is true, otherwise "-"; for
                            // example, rank 12 with isOnRank true shows "12".
                            contentBinding()?.talriLixNumber?.text = if (dataModel.myRank.isOnRank!!) {
                                dataModel.myRank.rank.toString()
                            } else {
                                "-"
                            }
                            // Like the top slots, a null party.level falls back to -1 and hides the icon.
                            val myLevel = dataModel.myRank.party?.level ?: -1
                            if (myLevel > -1) {
                                contentBinding()?.ivRoomLevel?.visibility = View.VISIBLE
                                ImageHelper.setImageRes(
                                    contentBinding()?.ivRoomLevel,
                                    RoomLevelIconHelper.getLevelIcon(
                                        myLevel
                                    )
                                )
                            } else {
                                contentBinding()?.ivRoomLevel?.visibility = View.GONE
                            }
                            // Unlike the header slots, the personal head image is loaded without
                            // first checking previewImg for null or empty.
                            ImageLoader.loadHead(
                                dataModel.myRank.party?.previewImg,
                                contentBinding()?.talriLixHead
                            )
                            contentBinding()?.talriLixRoomId?.text =
                                "ID " + dataModel.myRank.party?.roomID
                            contentBinding()?.talriLixHotNumber?.text = dataModel.myRank.score
                            // When active, the live badge is shown with the animation asset;
                            // otherwise the badge is hidden and j() is called on the animation
                            // view.
                            if (dataModel.myRank.party?.isActive!!) {
                                contentBinding()?.talriLixActive?.visibility = View.VISIBLE
                                contentBinding()?.talriLixLottieAnimationView?.setAnimation(
                                    "galvavik_anim_voice_room_living_black.json"
                                )
                                contentBinding()?.talriLixLottieAnimationView?.v()
                            } else {
                                contentBinding()?.talriLixActive?.visibility = View.GONE
                                contentBinding()?.talriLixLottieAnimationView?.j()
                            }

                            // The click captures this emission's dataModel and also passes
                            // previewImg, which joinRoom does not pass for the header slots.
                            contentBinding()?.personalTalriLixView?.setClickAction {
                                // 跳转到对应的房间去
                                RoomManager.enterRoom(
                                    dataModel.myRank.party?.roomID,
                                    activity,
                                    dataModel.myRank.party?.previewImg,
                                    SourceFrom.SourceFromHotRank,
                                    checkReal = { a, b -> this.showJoinError(a, b) }
                                )
                            }
                        }
                    }
            }

            // 空状态
            launch {
                // Each emission refreshes the empty view and clears any ranking data shown
                // earlier; the personal row keeps its last state.
                rankViewModel().emptyRankFlow()
                    .collect { showEmpty ->
                        setLoading(false)
                        showTopHeader()
                        // 根据是否为空显示或隐藏空布局
                        if (showEmpty) {
                            showEmptyView()
                        } else {
                            hideEmptyView()
                        }
                        // Clears the list and pushes an empty copy to the adapter only when there
                        // was something to remove.
                        if (restRanks.isNotEmpty()) {
                            restRanks.clear()
                            adapter?.setDataList(restRanks.toList())
                        }
                        // After clearing, bindTopRanks takes its size-0 branch and resets all
                        // three header slots to the blank state.
                        if (topRanks.isNotEmpty()) {
                            topRanks.clear()
                            bindTopRanks()
                        }
                    }
            }
        }
    }

    /**
     * EventBus delivers RankFragmentChangeEvent here only while this object is registered; the
     * handler body is empty.
     */
    @Subscribe
    fun onRankFragmentChangeEvent(rankFragmentChangeEvent: RankFragmentChangeEvent) {
    }

    /**
     * Receives DayAndWeekEvent through EventBus under the same registration rule; the body is
     * empty as well.
     */
    @Subscribe
    fun onRankSubFragmentChangeEvent(rankSubFragmentChangeEvent: DayAndWeekEvent) {
    }
}
