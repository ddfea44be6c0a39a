/*
 * Shows a room's weekly ranking as a header with the top three entries and the room's own
 * standing, followed by a scrolling list of the remaining entries. fetchData asks the view model
 * for the weekly rank of the room id kept in the arguments, and subscribeData collects the answer,
 * splits it into topRanks (first three) and otherRanks (the rest), fills the header through
 * setTopRankInfo and hands otherRanks to the adapter. Row animations for the visible list entries
 * start 200 ms after new data, after scrolling stops, or when a rank change event selects the
 * weekly type, and stop when another type is selected. headerViewBinding is lateinit and set in
 * initUI, so every header update relies on initUI having run first.
 */
package com.galvavik.android.room.talrilix.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.ImageLoader
import app.ui.adapter.RoomInnerRankAdapter
import event.RankInnerRankClickEvent
import event.RoomInnerRankChangeEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.R
import com.galvavik.android.context.ContextType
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
 * The room and host ids go into the arguments bundle and the context into a field, and the
 * defaults let the fragment be built with no arguments.
 */
class RoomInnerWeeklyRankFragment(roomID: String = "", hostID: String = "", lantaRenContext: LantaRenContext? = null) :
    RoomInnerBaseRanksFragment() {

    /**
     * Created once in initUI and reused if initUI runs again, so the same adapter instance is
     * reattached to a new list view.
     */
    private var adapter: RoomInnerRankAdapter? = null

    /**
     * Set only in initUI; the header methods and the empty-view helpers throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRoomInnerRankHeaderViewBinding

    // Kept in the arguments, so a fragment the system recreates still knows its room; the room
    // context then comes from the room module.
    init {
        arguments = Bundle().apply { putString("roomID", roomID); putString("hostID", hostID) }
    }

    private val roomId: String get() = arguments?.getString("roomID") ?: ""

    private val hostId: String get() = arguments?.getString("hostID") ?: ""

    /**
     * A context passed to the constructor wins; otherwise the room voice module context is taken
     * from the application, and when that is null the profile dialogs never open.
     */
    private val lantaRenContext: LantaRenContext? = lantaRenContext
        ?: GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private val topRanks = mutableListOf<RoomInnerRankModelBean>()

    /**
     * Holds entries from the fourth on; index i here is list position i + 1 in the list view,
     * because the header takes position 0.
     */
    private val otherRanks = mutableListOf<RoomInnerRankModelBean>()

    /**
     * This does nothing without a voice room context or a user uid. The host activity must be a
     * LantaRenHostActivity, or the cast throws.
     */
    private fun showUserProfile(item: RoomInnerRankModelBean){
        lantaRenContext?.let {
            item.user?.uid?.let {
                LantaRenUserProfileDialog().setRoomArgs(
                    it,
                    lantaRenContext,
                    1088
                ).show((activity as LantaRenHostActivity).supportFragmentManager)
            }
        }
    }

    /**
     * A blank bean, as passed for an empty slot, hides the avatar, frame and hot icon and shows
     * the default title; its click action is still set, but showUserProfile does nothing without a
     * uid.
     */
    private fun initFirstHeaderViewData(item: RoomInnerRankModelBean){
        if (item.user?.avatar.isNullOrEmpty()){
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        }else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            headerViewBinding.firstHeadIcon.setAvatarUrl(item.user?.avatar)
        }
        headerViewBinding.firstRankTitle.text = item.user?.name ?: ResourceUtils.getString(R.string.galvavik_title_text_null_default)
        if (item.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        }else {
            headerViewBinding.firstRankHotNumber.text = item.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        if (!item.user?.avatarDressUp.isNullOrEmpty()){
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            // Only the first dress-up entry's fid is shown as the avatar frame.
            ImageLoader.display(item.user?.avatarDressUp?.get(0)?.fid, headerViewBinding.firstHeadFrame)
        }else {
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
        }
        headerViewBinding.firstRankParent.setClickAction {
            showUserProfile(item)
        }
    }

    /**
     * Same rules as the first slot, applied to the second slot's views.
     */
    private fun initSecondHeaderViewData(item: RoomInnerRankModelBean){
        if (item.user?.avatar.isNullOrEmpty()){
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        }else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            headerViewBinding.secondHeadIcon.setAvatarUrl(item.user?.avatar)
        }
        headerViewBinding.secondRankTitle.text = item.user?.name ?: ResourceUtils.getString(R.string.galvavik_title_text_null_default)
        if (item.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        }else {
            headerViewBinding.secondRankHotNumber.text = item.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        if (!item.user?.avatarDressUp.isNullOrEmpty()){
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            ImageLoader.display(item.user?.avatarDressUp?.get(0)?.fid, headerViewBinding.secondHeadFrame)
        }else {
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
        }
        headerViewBinding.secondRankParent.setClickAction {
            showUserProfile(item)
        }
    }

    /**
     * Same rules as the first slot, applied to the third slot's views.
     */
    private fun initThirdHeaderViewData(item: RoomInnerRankModelBean){
        if (item.user?.avatar.isNullOrEmpty()){
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        }else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            headerViewBinding.thirdHeadIcon.setAvatarUrl(item.user?.avatar)
        }
        headerViewBinding.thirdRankTitle.text = item.user?.name ?: ResourceUtils.getString(R.string.galvavik_title_text_null_default)
        if (item.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        }else {
            headerViewBinding.thirdRankHotNumber.text = item.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        if (!item.user?.avatarDressUp.isNullOrEmpty()){
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            ImageLoader.display(item.user?.avatarDressUp?.get(0)?.fid, headerViewBinding.thirdHeadFrame)
        }else {
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
        }
        headerViewBinding.thirdRankParent.setClickAction {
            showUserProfile(item)
        }
    }

    private fun initHeaderView(){
        // Splits the screen width, less 76 dp, into three equal integer parts; for example, with a
        // 1080 px screen and dp2px(76f) giving 228, each part is (1080 - 228) / 3 = 284 px.
        val averageView = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(76f)) / 3
        val firstParentLayoutParams = headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        // The first slot is 20 dp wider than the other two, which take exactly one part each.
        firstParentLayoutParams.width = averageView + ResourceUtils.dp2px(20f)
        val secondParentLayoutParams = headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        secondParentLayoutParams.width = averageView
        val thirdParentLayoutParams = headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams
        thirdParentLayoutParams.width = averageView

        // Each title ends up 28 dp narrower than its slot: the first slot is part + 20 dp and
        // loses 8 dp more, the others are one part and lose 28 dp.
        headerViewBinding.firstRankTitle.maxWidth = averageView - ResourceUtils.dp2px(8f)
        headerViewBinding.secondRankTitle.maxWidth = averageView - ResourceUtils.dp2px(28f)
        headerViewBinding.thirdRankTitle.maxWidth = averageView - ResourceUtils.dp2px(28f)

        // Likewise each score text is 46 dp narrower than its slot, whichever slot it is in.
        headerViewBinding.firstRankHotNumber.maxWidth = averageView - ResourceUtils.dp2px(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = averageView - ResourceUtils.dp2px(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = averageView - ResourceUtils.dp2px(46f)

        // The hidden flag is read again at tap time, so the ranking screen stays closed even if
        // the flag changes after the header was set up.
        headerViewBinding.rankTopGroup.visibility = if (GalvavikBizMkv.instance.isRankHidden()) View.GONE else View.VISIBLE
        headerViewBinding.topRankView.setClickAction {
            if (GalvavikBizMkv.instance.isRankHidden()) return@setClickAction
            activity?.let { RankActivity.start(it, RankType.ROOM.type, 1088, DayAndWeekType.WEEKLY.type) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTopRankInfo(dayRank: Long, score: String){
        // A rank of 0 or above 50 shows as "50+", so 7 shows "7" and 51 shows "50+"; the label is
        // the daily list string with this value appended.
        val rankValue = if (dayRank > 50 || dayRank == 0L) "50+" else dayRank.toString()
        headerViewBinding.topViewRankNumber.text = ResourceUtils.getString(R.string.galvavik_rank_room_daily_list)+rankValue
        headerViewBinding.topViewContributeValue.text = score
        // topRanks never holds more than three entries as subscribeData fills it, so these four
        // cases cover every size; slots without an entry get a blank bean.
        when(topRanks.size){
            0 -> {
                initFirstHeaderViewData(RoomInnerRankModelBean())
                initSecondHeaderViewData(RoomInnerRankModelBean())
                initThirdHeaderViewData(RoomInnerRankModelBean())
            }
            1 -> {
                initFirstHeaderViewData(topRanks[0])
                initSecondHeaderViewData(RoomInnerRankModelBean())
                initThirdHeaderViewData(RoomInnerRankModelBean())
            }
            2 -> {
                initFirstHeaderViewData(topRanks[0])
                initSecondHeaderViewData(topRanks[1])
                initThirdHeaderViewData(RoomInnerRankModelBean())
            }
            3 -> {
                initFirstHeaderViewData(topRanks[0])
                initSecondHeaderViewData(topRanks[1])
                initThirdHeaderViewData(topRanks[2])
            }
        }
        // Runs after the avatars are set, so each frame is sized from its avatar's current state.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    private fun startVisibleAnimations(){
        // With no list entries there is nothing to animate, and the index math below would point
        // at a missing element.
        if (otherRanks.isEmpty()) return
        val recyclerView = baseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // Clamping to the list size keeps the shifted index at most otherRanks.size - 1 even when
        // a position after the last entry is visible.
        val lastVisible = minOf(layoutManager.findLastVisibleItemPosition(), otherRanks.size)

        // adapter positions are shifted by one because of the header view
        val startPos = maxOf(firstVisible - 1, 0)
        val endPos = maxOf(lastVisible - 1, 0)
        // Both ends are inclusive; for example, visible positions 0 to 5 (header plus five rows)
        // start the animations of entries 0 to 4.
        for (i in startPos..endPos) {
            otherRanks[i].anim?.start()
        }
    }

    @Subscribe
    fun onRankInnerRankClickEvent(rankInnerRankClickEvent: RankInnerRankClickEvent) {
        // Only a resumed instance reacts, so a paused instance that is still subscribed opens no
        // dialog.
        if (!isResumed) return
        lantaRenContext?.let {
            rankInnerRankClickEvent.bean.user?.uid?.let {
                LantaRenUserProfileDialog().setRoomArgs(
                    it,
                    lantaRenContext,
                    1088
                ).show((activity as LantaRenHostActivity).supportFragmentManager)
            }
        }
    }

    @Subscribe
    fun onRoomInnerRankChangeEvent(roomInnerRankChangeEvent: RoomInnerRankChangeEvent){
        // Any other rank type stops every entry's animation; the weekly type restarts only the
        // visible ones after a 200 ms delay.
        if (roomInnerRankChangeEvent.type != RoomInnerRankType.WEEKLY.code){
            otherRanks.forEach {
                it.anim?.stop()
            }
        }else{
            lifecycleScope.launch {
                delay(200)
                startVisibleAnimations()
            }
        }
    }

    override fun fetchData() {
        // Offline, the spinner stops and the failed status is shown with no request; online, the
        // status goes back to normal and results arrive through weeklyRankFlow.
        if (!isConnected()) {
            setRefreshing(false)
            setSwipeStatusFailed()
            return
        }
        setSwipeStatusNormal()
        viewModel().requestWeeklyRank(roomId)
    }

    override fun initUI() {
        super.initUI()
        // Keeps an existing adapter so its data survives a second initUI call.
        if (adapter == null) adapter = RoomInnerRankAdapter(context)
        val recyclerView = baseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView
        recyclerView?.adapter = adapter

        // Inflated without a parent because the list view takes it as its header.
        headerViewBinding = GalvavikFragmentRoomInnerRankHeaderViewBinding.inflate(
            LayoutInflater.from(context)
        )
        // From here on the header occupies list position 0, which is the offset
        // startVisibleAnimations subtracts.
        recyclerView?.addHeaderView(headerViewBinding.root)
        // Bottom padding with clipToPadding off lets the last row scroll up past the padding
        // instead of being cut at it.
        recyclerView?.setPadding(0, 0, 0, ResourceUtils.dp2px(24f))
        recyclerView?.clipToPadding = false
        initHeaderView()

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only an idle state with entries present schedules the animation check, so flings
                // and drags do not start animations midway.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && otherRanks.isNotEmpty()){
                    lifecycleScope.launch {
                        delay(200)
                        startVisibleAnimations()
                    }
                }
            }
        })
    }

    override fun onBindViewBinding(
        viewBinding: GalvavikFragmentRoomInnerRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        super.onBindViewBinding(viewBinding, savedInstanceState, inflater)
        // Starts collecting right after the views are bound, tied to the view's lifecycle.
        subscribeData()
    }

    private fun setSwipeStatusNormal(){
        baseBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun setSwipeStatusFailed(){
        baseBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun hideEmptyView(){
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }
    /**
     * The empty view lives in the header, so it shows even while the top three slots are filled.
     */
    private fun showEmptyView(){
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    /**
     * Made visible on every result, including an empty one, so the room's own rank line always
     * appears once data arrives.
     */
    private fun showTopHeaderView(){
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    private fun subscribeData() {
        // Two child coroutines collect both flows at the same time, and both stop when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel().weeklyRankFlow().collect { item ->
                    setRefreshing(false)
                    topRanks.clear()
                    otherRanks.clear()
                    val items = item.list
                    // Null or empty gives no entries; 1 to 3 entries all go to the header and the
                    // empty view stays, since the list has nothing; for example 5 entries give 3
                    // header entries and 2 list rows.
                    if(items.isNullOrEmpty()) {
                        showEmptyView()
                    } else if (items.size < 4) {
                        showEmptyView()
                        topRanks.addAll(items)
                    } else {
                        hideEmptyView()
                        items.forEachIndexed { index, bean ->
                            if(index < 3) {
                                topRanks.add(bean)
                            } else {
                                otherRanks.add(bean)
                            }
                        }
                    }
                    showTopHeaderView()
                    setTopRankInfo(item.roomDayRank, item.totalScore)
                    // toList hands the adapter a new list, so clearing otherRanks later does not
                    // empty the adapter's data behind its back.
                    adapter?.setDataList(otherRanks.toList())
                    // Uses the fragment's lifecycle scope and waits 200 ms, giving the list time
                    // to lay out the new rows before visible positions are read.
                    lifecycleScope.launch {
                        delay(200)
                        startVisibleAnimations()
                    }
                }
            }
            launch {
                // A change signal only carries whether the rank is empty; it drops the current
                // entries instead of reloading them.
                viewModel().weeklyRankChangedFlow().collect { empty ->
                    setRefreshing(false)
                    showTopHeaderView()
                    if (empty) showEmptyView() else hideEmptyView()
                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        // Only resubmits when there was something to remove, which avoids an
                        // update of an already empty list.
                        adapter?.setDataList(otherRanks.toList())
                    }
                    if (topRanks.isNotEmpty()){
                        topRanks.clear()
                        // With topRanks now empty, rank 0 shows as "50+", the score as "0", and
                        // all three slots go blank.
                        setTopRankInfo(0, "0")
                    }
                }
            }
        }
    }
}
