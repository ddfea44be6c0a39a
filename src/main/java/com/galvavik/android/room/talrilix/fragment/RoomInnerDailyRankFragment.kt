/*
 * Shows a room's daily ranking: a header with the room's own rank, its total score and the top
 * three users, and a list below it with everyone from fourth place on. loadData asks the view
 * model for the room's daily rank. The two flows collected in subscribeData rebuild topThreeList
 * and otherRankList and push them into the header and the adapter. Those two lists are the shared
 * state that the header binders, the EventBus handlers and playVisibleAnimations all read. Item
 * animations start 200 ms after new data, after scrolling stops or when the daily tab becomes
 * current, and stop when another tab is chosen.
 */
package com.galvavik.android.room.talrilix.fragment

import com.base.image.loader.ImageLoader
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.RoomInnerRankAdapter
import event.RankInnerRankClickEvent
import event.RoomInnerRankChangeEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankHeaderViewBinding
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.rank.type.DayAndWeekType
import com.galvavik.android.rank.type.RankType
import com.galvavik.android.room.talrilix.model.RoomInnerRankModelBean
import com.galvavik.android.room.talrilix.type.RoomInnerRankType
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import org.greenrobot.eventbus.Subscribe

/**
 * 房间内日榜：前三名显示在列表头部，其余显示在列表中
 **/
class RoomInnerDailyRankFragment(
    private val roomID: String = "",
    private val hostID: String = "",
    private val lantaRenContext: LantaRenContext? = null,
) : RoomInnerBaseRanksFragment() {

    /**
     * Inflated in initUI, so initUI must run before updateTopView, the bind methods or the header
     * empty-view helpers touch it, or the lateinit access throws.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRoomInnerRankHeaderViewBinding

    /**
     * Created on the first initUI call and reused after that, so the list keeps one adapter across
     * repeated initUI calls.
     */
    private var adapter: RoomInnerRankAdapter? = null

    //top 3 数据列表
    private val topThreeList = mutableListOf<RoomInnerRankModelBean>()

    // 其他的列表
    private val otherRankList = mutableListOf<RoomInnerRankModelBean>()

    /**
     * EventBus handler for a tap on a list row. Events that arrive while this fragment is not
     * resumed are ignored, so a tab that is not showing does not open a dialog. The profile dialog
     * opens only when both lantaRenContext and the tapped user's uid are non-null.
     */
    @Subscribe
    fun onRankInnerRankClickEvent(rankInnerRankClickEvent: RankInnerRankClickEvent) {
        if (!isResumed) {
            return
        }
        lantaRenContext?.let {
            rankInnerRankClickEvent.bean.user?.uid?.let {
                val dialog = LantaRenUserProfileDialog().setRoomArgs(it, lantaRenContext, 1088)
                // The cast assumes the host activity is a LantaRenHostActivity.
                dialog.show((activity as LantaRenHostActivity).supportFragmentManager)
            }
        }
    }

    /**
     * When the daily tab becomes current, visible item animations restart after a 200 ms wait. For
     * any other tab type, every animation in otherRankList is stopped. The top three entries have
     * no animation handling here.
     */
    @Subscribe
    fun onRoomInnerRankChangeEvent(roomInnerRankChangeEvent: RoomInnerRankChangeEvent) {
        if (roomInnerRankChangeEvent.type == RoomInnerRankType.DAILY.code) {
            lifecycleScope.launch {
                delay(200)
                playVisibleAnimations()
            }
        } else {
            otherRankList.forEachIndexed { index, roomInnerRankModelBean ->
                roomInnerRankModelBean.anim?.stop()
            }
        }
    }

    /**
     * With no connection the request is skipped: the spinner is cleared and the failed status is
     * shown. Otherwise the normal status is set and the result comes back through the
     * observeRankModel flow.
     */
    override fun loadData() {
        if (!isConnected()) {
            setLoading(false)
            setFailedStatus()
            return
        }
        setNormalStatus()
        viewModel().loadDailyRank(roomID)
    }

    override fun initUI() {
        super.initUI()
        if (adapter == null) {
            adapter = RoomInnerRankAdapter(context)
        }
        // Attaches the shared adapter to the recycler inside the swipe-refresh layout. An explicit
        // label is needed because the apply block's receiver also has an adapter property.
        binding()?.swipeRefreshLayout?.refreshView?.apply {
            this.adapter = this@RoomInnerDailyRankFragment.adapter
        }
        // The header is added as a header view, so it takes the first adapter position and every
        // list entry sits one position later. playVisibleAnimations depends on this offset.
        headerViewBinding = GalvavikFragmentRoomInnerRankHeaderViewBinding.inflate(LayoutInflater.from(context))
        binding()?.swipeRefreshLayout?.refreshView?.addHeaderView(headerViewBinding.root)

        // A 24 dp bottom padding with clipToPadding off lets rows scroll through the padding, so
        // the last row can rise above the bottom edge.
        binding()?.swipeRefreshLayout?.refreshView?.let { recyclerView ->
            recyclerView.setPadding(0, 0, 0, ResourceUtils.dp(24f))
            recyclerView.clipToPadding = false
        }
        //初始化列表头头的布局信息
        initHeaderView()
        // 添加滚动监听，在滚动停止时检查动画状态
        binding()?.swipeRefreshLayout?.refreshView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts animations only once scrolling has fully stopped and there are list rows. The
            // 200 ms delay lets layout settle before the visible positions are read.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && otherRankList.isNotEmpty()) {
                    // 滚动停止时，检查可见项并更新动画状态
                    lifecycleScope.launch {
                        delay(200)
                        playVisibleAnimations()
                    }
                }
            }
        })
    }

    /**
     * Splits the screen width, minus 76 dp, into three equal columns using integer division. For
     * example, 1080 px at density 3 gives (1080 − 228) / 3 = 284 px per column. First place gets
     * 20 dp more (284 + 60 = 344 px).
     */
    private fun initHeaderView() {
        val screenWidth = ResourceUtils.screenWidth()
        val parentW = (screenWidth - ResourceUtils.dp(76f)) / 3
        val firstRankContentP = headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        firstRankContentP.width = parentW + ResourceUtils.dp(20f)
        val secondRankContentP = headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        secondRankContentP.width = parentW
        val thirdRankContentP = headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        thirdRankContentP.width = parentW

        // Name and score widths are capped below their column width. The second and third columns
        // take a bigger cut than the first.
        headerViewBinding.firstRankTitle.maxWidth = parentW - ResourceUtils.dp(8f)
        headerViewBinding.secondRankTitle.maxWidth = parentW - ResourceUtils.dp(28f)
        headerViewBinding.thirdRankTitle.maxWidth = parentW - ResourceUtils.dp(28f)
        headerViewBinding.firstRankHotNumber.maxWidth = parentW - ResourceUtils.dp(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = parentW - ResourceUtils.dp(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = parentW - ResourceUtils.dp(46f)

        // A stored flag hides the room-rank bar. The same flag is checked again at click time, so
        // the tap does nothing while the bar is hidden.
        if (GalvavikBizMkv.isRankTopHidden()) {
            headerViewBinding.rankTopGroup.visibility = View.GONE
        } else {
            headerViewBinding.rankTopGroup.visibility = View.VISIBLE
        }
        headerViewBinding.topRankView.setClickAction {
            if (GalvavikBizMkv.isRankTopHidden()) {
                return@setClickAction
            }
            activity?.let {
                // Opens the full ranking screen on the room ranking type with the daily period.
                RankActivity.start(it, RankType.ROOM.type, 1088, DayAndWeekType.DAILY.type)
            }
        }
    }

    /**
     * Fills the room's own rank line and the top-three slots. It is called with real data from the
     * rank flow and with (0, "0") on a refresh reset.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTopView(roomDayRank: Long, totalScore: String) {
        // Ranks 1 to 50 show as a number. A rank of 0 or above 50 shows as "50+". For example, 37
        // shows "37" and both 0 and 120 show "50+".
        val rank = if (roomDayRank <= 50 && roomDayRank != 0L) {
            roomDayRank.toString()
        } else {
            "50+"
        }
        headerViewBinding.topViewRankNumber.text = ResourceUtils.string(R.string.galvavik_room_rank_list_daily_room_rank_text) + rank
        headerViewBinding.topViewContributeValue.text = totalScore

        // Missing slots are bound to an empty bean, so stale avatars, names and scores from
        // earlier data are cleared. subscribeData never puts more than three entries here, so the
        // else branch does not occur from the shown callers.
        when (topThreeList.size) {
            0 -> {
                bindFirstRank(RoomInnerRankModelBean())
                bindSecondRank(RoomInnerRankModelBean())
                bindThirdRank(RoomInnerRankModelBean())
            }

            1 -> {
                bindFirstRank(topThreeList[0])
                bindSecondRank(RoomInnerRankModelBean())
                bindThirdRank(RoomInnerRankModelBean())
            }

            2 -> {
                bindFirstRank(topThreeList[0])
                bindSecondRank(topThreeList[1])
                bindThirdRank(RoomInnerRankModelBean())
            }

            3 -> {
                bindFirstRank(topThreeList[0])
                bindSecondRank(topThreeList[1])
                bindThirdRank(topThreeList[2])
            }

            else -> {}
        }
        // Runs after binding so each frame is sized to the avatar it surrounds.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    /**
     * For an empty bean, the avatar and frame become INVISIBLE, which keeps the layout space. The
     * name falls back to the unknown-name string. The score becomes a single space with its icon
     * GONE.
     */
    private fun bindFirstRank(bean: RoomInnerRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            headerViewBinding.firstHeadIcon.load(bean.user?.avatar)
        }
        val userNameValue = bean.user?.name ?: ResourceUtils.string(R.string.message_screen_name_unknown)
        headerViewBinding.firstRankTitle.text = userNameValue

        val hotValue = bean.rankInfo?.score
        if (hotValue.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        if (bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
        } else {
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            // Only the first dress-up entry's fid is used as the frame image.
            val headerFrameUrl: String? = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(headerFrameUrl, headerViewBinding.firstHeadFrame)
        }

        // The click is set even for an empty bean. showUserProfile then does nothing because the
        // uid is null.
        headerViewBinding.firstRankParent.setClickAction {
            showUserProfile(bean)
        }
    }

    /**
     * Same rules as bindFirstRank, applied to the second-place views.
     */
    private fun bindSecondRank(bean: RoomInnerRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            headerViewBinding.secondHeadIcon.load(bean.user?.avatar)
        }
        val userNameValue = bean.user?.name ?: ResourceUtils.string(R.string.message_screen_name_unknown)
        headerViewBinding.secondRankTitle.text = userNameValue

        val hotValue = bean.rankInfo?.score
        if (hotValue.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        if (bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
        } else {
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            val headerFrameUrl: String? = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(headerFrameUrl, headerViewBinding.secondHeadFrame)
        }

        headerViewBinding.secondRankParent.setClickAction {
            showUserProfile(bean)
        }
    }

    /**
     * Same rules as bindFirstRank, applied to the third-place views.
     */
    private fun bindThirdRank(bean: RoomInnerRankModelBean) {
        if (bean.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            headerViewBinding.thirdHeadIcon.load(bean.user?.avatar)
        }
        val userNameValue = bean.user?.name ?: ResourceUtils.string(R.string.message_screen_name_unknown)
        headerViewBinding.thirdRankTitle.text = userNameValue

        val hotValue = bean.rankInfo?.score
        if (hotValue.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        if (bean.user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
        } else {
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            val headerFrameUrl: String? = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(headerFrameUrl, headerViewBinding.thirdHeadFrame)
        }

        headerViewBinding.thirdRankParent.setClickAction {
            showUserProfile(bean)
        }
    }

    /**
     * Subscribes to the view model each time a view binding is created. The collectors are tied to
     * the view's lifecycle, so they end with the view.
     */
    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRoomInnerRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater)
        subscribeData()
    }

    private fun setFailedStatus() {
        binding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun setNormalStatus() {
        binding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun hideHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Runs two collectors side by side. One handles new rank data and the other handles
     * refresh-status signals. Both clear the loading state.
     */
    private fun subscribeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel().observeRankModel().collect {
                    setLoading(false)
                    // Both lists are rebuilt from scratch on each emission, so a shorter new list
                    // leaves no old entries behind.
                    topThreeList.clear()
                    otherRankList.clear()
                    // How entries are split. An empty or null list leaves both lists empty and
                    // shows the header empty view. With 1 to 3 entries, all of them go to the
                    // header and the empty view stays, since the list below has no rows. With 4 or
                    // more, the first three go to the header and the rest to the list; 10 entries
                    // give 3 and 7.
                    if (it.list.isNullOrEmpty()) {
                        showHeaderEmptyView()
                    } else {
                        if ((it.list?.size ?: 0) < 4) {
                            showHeaderEmptyView()
                            topThreeList.addAll(it.list ?: emptyList())
                        } else {
                            hideHeaderEmptyView()
                            it.list?.forEachIndexed { index, roomInnerRankModelBean ->
                                if (index < 3) {
                                    topThreeList.add(roomInnerRankModelBean)
                                } else {
                                    otherRankList.add(roomInnerRankModelBean)
                                }
                            }
                        }
                    }
                    showTopHeaderView()
                    //更新头头显示数据
                    updateTopView(it.roomDayRank, it.totalScore)
                    // A copy is handed over so the later clear() calls on otherRankList do not
                    // change the adapter's data.
                    adapter?.setDataList(otherRankList.toList())
                    // 启动动画检查
                    lifecycleScope.launch {
                        delay(200)
                        playVisibleAnimations()
                    }
                }
            }
            launch {
                // A true value shows the header empty view and false hides it. Any current data is
                // then wiped: the list is emptied and the header is reset with rank 0 (shown as
                // "50+") and score "0". Each reset only happens when its list was non-empty.
                viewModel().observeRefreshStatus().collect{
                    setLoading(false)
                    showTopHeaderView()
                    if (it) {
                        showHeaderEmptyView()
                    } else {
                        hideHeaderEmptyView()
                    }
                    if (otherRankList.isNotEmpty()) {
                        otherRankList.clear()
                        adapter?.setDataList(otherRankList.toList())
                    }
                    if (topThreeList.isNotEmpty()) {
                        topThreeList.clear()
                        updateTopView(0, "0")
                    }
                }
            }
        }
    }

    /**
     * 检查当前可见项并播放动画
     */
    private fun playVisibleAnimations() {
        // Adapter positions include the header, so each visible position is shifted back by one to
        // index otherRankList. For example, with positions 0 to 5 visible and 7 entries: lastIndex
        // = min(5, 7) = 5 and firstCheckIndex = max(−1, 0) = 0. So entries 0 to 4 start, which sit
        // at positions 1 to 5.
        if (otherRankList.isEmpty()) {
            return
        }
        // 获取第一个和最后一个的索引, 考虑 header view 的偏移
        val recyclerView = binding()?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Capping at the list size keeps the index in range when more positions are visible than
        // there are entries. With positions 0 to 9 visible and 7 entries, the last index checked
        // is 6.
        val lastIndex = Math.min(lastVisible, otherRankList.size)
        val firstCheckIndex = Math.max(firstVisible - 1, 0)
        val lastCheckIndex = Math.max(lastIndex - 1, 0)

        // 遍历所有可见项
        for (i in firstCheckIndex..lastCheckIndex) {
            otherRankList[i].anim?.start()
        }
    }

    /**
     * Opens the same profile dialog as the row-tap event. It does nothing without a room context
     * or a uid.
     */
    private fun showUserProfile(bean: RoomInnerRankModelBean) {
        lantaRenContext?.let {
            bean.user?.uid?.let {
                val dialog = LantaRenUserProfileDialog().setRoomArgs(it, lantaRenContext, 1088)
                dialog.show((activity as LantaRenHostActivity).supportFragmentManager)
            }
        }
    }
}
