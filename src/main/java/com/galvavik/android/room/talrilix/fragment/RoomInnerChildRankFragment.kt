package com.galvavik.android.room.talrilix.fragment

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.RoomInnerRankAdapter
import room.rank.TalriLixItem
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankHeaderViewBinding
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.room.talrilix.model.RoomInnerRankModelBean
import com.galvavik.android.room.talrilix.viewmodel.RoomInnerRankViewModel
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * Constructor arguments are only copied into fields. The no-arg constructor leaves both ids empty,
 * the context null and the type 0, so an instance created through it fetches with an empty room id
 * and never opens profile dialogs.
 */
class RoomInnerChildRankFragment(
    roomID: String,
    hostID: String,
    lantaRenContext: LantaRenContext?,
    type: Int,
) : RoomInnerBaseRanksFragment() {
    // No-arg constructor
    constructor() : this("", "", null, 0)
    // Adapter for the RecyclerView within this fragment
    private var rankAdapter: RoomInnerRankAdapter? = null
    // Room id of this ranking
    private var roomId: String = roomID
    // Host id of the room
    private var hostId: String = hostID
    /**
     * When null, both openUserProfile and onRankInnerRankClickEvent do nothing.
     */
    private var lantaRenContext: LantaRenContext? = lantaRenContext
    // Rank type for this fragment
    private val rankType: Int = type
    // ViewModel instance, lazily initialized
    private val viewModel: RoomInnerRankViewModel by viewModels()
    // View binding for the header layout of the RecyclerView
    private lateinit var headerViewBinding: GalvavikFragmentRoomInnerRankHeaderViewBinding

    // Lists to hold top ranks (0, 1, 2) and rest of the ranks (from index 3 onwards)
    private val topRanks = mutableListOf<RoomInnerRankModelBean>()
    /**
     * topRanks holds at most three entries. restRanks holds entries from index 3 onward and stays
     * empty when the list has fewer than four items.
     */
    private val restRanks = mutableListOf<RoomInnerRankModelBean>()

    /**
     * Shows the "NORMAL" status for the multiple status view.
     */
    private fun showNormalStatus() {
        getViewBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    /**
     * Binds data for the first-place rank (rank 0) to the corresponding UI elements in the header.
     */
    private fun bindFirstRank(item: RoomInnerRankModelBean) {
        val user = item.user
        // INVISIBLE rather than GONE keeps the slot's space. The icon is hidden only when both the
        // avatar and the flash avatar are missing.
        if (user?.avatar.isNullOrEmpty() && user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            // Hidden users get the plain avatar only. A null isHidden counts as not hidden here.
            if (item.rankInfo?.isHidden == true) {
                headerViewBinding.firstHeadIcon.loadAvatar(user?.avatar)
            } else {
                headerViewBinding.firstHeadIcon.loadAvatarWithFlash(user?.avatar, user?.flashAvatar)
            }
        }
        val userName = user?.name ?: ResourceUtils.getString(ResourceIds.str_default_empty1)
        headerViewBinding.firstRankTitle.text = userName
        if (!item.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = item.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        }
        // A frame needs isHidden to be exactly false, so a null rankInfo or null isHidden also
        // hides the frame. Only the first dress-up entry is used.
        if (item.rankInfo?.isHidden == false && !user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            PictureLoader.loadImage(user?.avatarDressUp?.firstOrNull()?.fid, headerViewBinding.firstHeadFrame)
        } else {
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
        }
        // The listener is replaced on every bind. Placeholder beans have no user, so tapping them
        // does nothing.
        headerViewBinding.firstRankParent.setOnClickFunction {
            openUserProfile(item)
        }
    }

    /**
     * Adjusts the layout widths of the rank items in the header based on screen width.
     */
    private fun adjustRankLayout() {
        // Calculate the width for each of the three rank sections (for the header)
        val itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(76f)) / 3
        (headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = itemWidth + ResourceUtils.dpToPx(20f)
        (headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = itemWidth
        (headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = itemWidth
        headerViewBinding.firstRankTitle.maxWidth = itemWidth - ResourceUtils.dpToPx(8f)
        headerViewBinding.secondRankTitle.maxWidth = itemWidth - ResourceUtils.dpToPx(28f)
        headerViewBinding.thirdRankTitle.maxWidth = itemWidth - ResourceUtils.dpToPx(28f)
        headerViewBinding.firstRankHotNumber.maxWidth = itemWidth - ResourceUtils.dpToPx(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = itemWidth - ResourceUtils.dpToPx(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = itemWidth - ResourceUtils.dpToPx(46f)
        // Hide the "Top Ranking" section for underage users
        headerViewBinding.rankTopGroup.visibility = if (GalvavikBizMkv.userIsUnderAge) View.GONE
        else View.VISIBLE
        headerViewBinding.topRankView.setOnClickFunction {
            // Do not proceed if the user is underage
            if (GalvavikBizMkv.userIsUnderAge) return@setOnClickFunction
            activity?.let { activity ->
                RankActivity.start(
                    activity,
                    3,
                    1088,
                    2
                )
            }
        }
    }


    private fun openUserProfile(item: RoomInnerRankModelBean) {
        item.user?.run {
            // This return leaves openUserProfile entirely. Hidden users only get a toast and their
            // profile is never opened.
            if (item.rankInfo?.isHidden == true) {
                ToastUtil.showToastRes(ResourceIds.str_privacy_hidden)
                return
            }
            lantaRenContext?.let { roomContext ->
                val uid = item.user?.uid ?: return
                // This assumes the fragment is hosted by LantaRenHostActivity; the cast fails
                // under any other host or when detached.
                LantaRenUserProfileDialog().setRoomArgs(uid, roomContext, 1088).show(
                    activity as LantaRenHostActivity,
                    "LantaRenUserProfileDialog"
                )

            }
        }
    }


    /**
     * Binds the collected top info (rank, score) data to the header UI elements and updates rank details.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTopInfo(roomDayRank: Long, totalScore: String) {
        // Update header view for rank and score based on rankType
        if (rankType != 2) {
            // Display the rank number, or "50+" if it exceeds 50 or is unranked.
            val displayRank = if (roomDayRank > 50 || roomDayRank == 0L) "50+" else roomDayRank.toString()
            headerViewBinding.topViewRankNumber.text =
                ResourceUtils.getString(ResourceIds.str_contribution_rank) + displayRank
            // This runs after adjustRankLayout, so the underage setting is applied again here.
            headerViewBinding.rankTopGroup.visibility = if (GalvavikBizMkv.userIsUnderAge) View.GONE
            else View.VISIBLE // Show rank info
        } else {
            headerViewBinding.rankTopGroup.visibility = View.GONE // Hide rank info for this rank type
        }
        // The total is shown for every rank type, including type 2.
        headerViewBinding.topViewContributeValue.text = totalScore

        // Display top 3 ranked users in the header
        when (topRanks.size) {
            0 -> {
                // If no top ranks, populate with default empty models
                bindFirstRank(RoomInnerRankModelBean())
                bindSecondRank(RoomInnerRankModelBean())
                bindThirdRank(RoomInnerRankModelBean())
            }
            1 -> {
                // Populate first rank, others with default empty
                bindFirstRank(topRanks[0])
                bindSecondRank(RoomInnerRankModelBean())
                bindThirdRank(RoomInnerRankModelBean())
            }
            2 -> {
                // Populate first and second ranks, third with default empty
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(RoomInnerRankModelBean())
            }
            3 -> {
                // Populate all three top ranks
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
        }
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    /**
     * Binds data for the second-place rank (rank 1) to the corresponding UI elements in the header.
     */
    private fun bindSecondRank(item: RoomInnerRankModelBean) {
        val user = item.user
        if (user?.avatar.isNullOrEmpty() && user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            if (item.rankInfo?.isHidden == true) {
                headerViewBinding.secondHeadIcon.loadAvatar(user?.avatar)
            } else {
                headerViewBinding.secondHeadIcon.loadAvatarWithFlash(user?.avatar, user?.flashAvatar)
            }
        }
        val userName = user?.name ?: ResourceUtils.getString(ResourceIds.str_default_empty1)
        headerViewBinding.secondRankTitle.text = userName
        if (!item.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = item.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        }
        if (item.rankInfo?.isHidden == false && !user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            PictureLoader.loadImage(user?.avatarDressUp?.firstOrNull()?.fid, headerViewBinding.secondHeadFrame)
        } else {
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
        }
        headerViewBinding.secondRankParent.setOnClickFunction {
            openUserProfile(item)

        }
    }

    /**
     * Binds data for the third-place rank (rank 2) to the corresponding UI elements in the header.
     */
    private fun bindThirdRank(item: RoomInnerRankModelBean) {
        val user = item.user
        if (user?.avatar.isNullOrEmpty() && user?.flashAvatar.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            if (item.rankInfo?.isHidden == true) {
                headerViewBinding.thirdHeadIcon.loadAvatar(user?.avatar)
            } else {
                headerViewBinding.thirdHeadIcon.loadAvatarWithFlash(user?.avatar, user?.flashAvatar)
            }
        }
        val userName = user?.name ?: ResourceUtils.getString(ResourceIds.str_default_empty1)
        headerViewBinding.thirdRankTitle.text = userName
        if (!item.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = item.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        }
        if (item.rankInfo?.isHidden == false && !user?.avatarDressUp.isNullOrEmpty()) {
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            PictureLoader.loadImage(user?.avatarDressUp?.firstOrNull()?.fid, headerViewBinding.thirdHeadFrame)
        } else {
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
        }
        headerViewBinding.thirdRankParent.setOnClickFunction {
            openUserProfile(item)

        }
    }

    /**
     * Hides the empty state view in the header.
     */
    private fun hideHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    /**
     * Shows the empty state view in the header.
     */
    private fun showHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    /**
     * Shows the failed status for the multiple status view (e.g., on network error).
     */
    private fun showFailedStatus() {
        getViewBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    /**
     * Makes the top header view visible.
     */
    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Subscribes to data changes from the ViewModel using Kotlin Flows.
     */
    private fun subscribeData() {
        // Each collect suspends for as long as its flow runs, so the two collectors are started as
        // separate child coroutines to let failures be observed alongside data.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Collect rank data model updates
                viewModel.rankModel.collect { model ->
                    // Stop the refresh animation as data has been fetched
                    setRefreshState(false)
                    // Both lists are cleared before refilling so repeated emissions replace the
                    // previous ranking instead of appending to it.
                    topRanks.clear()
                    restRanks.clear() // Clear the 'rest' ranks list for the adapter
                    val list = model.list
                    if (!list.isNullOrEmpty()) {
                        // With one to three items, the empty view is shown and everything goes to
                        // the header; the adapter receives nothing. This includes the case of
                        // exactly three items.
                        if (list.size < 4) { // If less than 4 items, show empty header and add all to top ranks
                            showHeaderEmptyView()
                            topRanks.addAll(list)
                        } else {
                            hideHeaderEmptyView()
                            // Populate top and rest lists based on the received list
                            list.forEachIndexed { index, room ->
                                if (index < 3) {
                                    topRanks.add(room)
                                } else {
                                    restRanks.add(room)
                                }
                            }
                        }
                    } else {
                        showHeaderEmptyView() // If list is null or empty
                    }
                    showTopHeaderView() // Show the header
                    bindTopInfo(model.roomDayRank, model.totalScore) // Update header with rank info
                    // A copy is passed so later clear() calls on restRanks do not alter the list
                    // the adapter holds.
                    rankAdapter?.setDataList(restRanks.toList()) // Update the adapter with the remaining ranks
                }
            }
            launch {
                // Collect any failure events from the ViewModel
                viewModel.failure.collect {
                    setRefreshState(false) // Stop refresh animation
                    showTopHeaderView()
                    if (it) showHeaderEmptyView() else hideHeaderEmptyView()
                    // The lists are reset only if they held data. With nothing shown, the header
                    // is left as it is.
                    if (restRanks.isNotEmpty()) { // If there was previous data, clear it
                        restRanks.clear()
                        rankAdapter?.setDataList(restRanks.toList())
                    }
                    if (topRanks.isNotEmpty()) { // If there were top ranks, reset them to default/empty
                        topRanks.clear()
                        // topRanks is cleared first, so the call takes the size-0 branch and binds
                        // three placeholders. Rank 0 displays as "50+" and the total as "0".
                        bindTopInfo(0, "0")
                    }
                }
            }
        }
    }

    /**
     * Initializes the data loading process. Fetches data if there is a network connection,
     * otherwise shows a failed status.
     */
    override fun initData() {
        // When offline, nothing is fetched. The refresh indicator is stopped and the failed status
        // is shown instead.
        if (isConnected()) {
            showNormalStatus()
            // The fetch is skipped if the fragment is not attached when initData runs.
            if (!isDetached && isAdded) {
                viewModel.fetchRoomInnerRankData(rankType, roomId) // Fetch data from ViewModel
            }
        } else {
            setRefreshState(false)
            showFailedStatus()
        }
    }

    /**
     * Event bus handler for when an inner rank item is clicked.
     */
    @Subscribe
    fun onRankInnerRankClickEvent(rankInnerRankClickEvent: TalriLixItem) {
        // Events that arrive while this fragment is not resumed are dropped.
        if (isResumed) {
            lantaRenContext?.let { roomContext ->
                val uid = rankInnerRankClickEvent.bean.user?.uid ?: return
                LantaRenUserProfileDialog().setRoomArgs(uid, roomContext, 1088).show(
                    activity as LantaRenHostActivity,
                    "LantaRenUserProfileDialog"
                )
            }
        }
    }

    /**
     * Sets up the list adapter, the header view and the header layout.
     */
    override fun setupListeners() {
        super.setupListeners()
        // The adapter survives view recreation, but the header binding below is inflated anew on
        // each call. The bind methods therefore always write to the latest header.
        if (rankAdapter == null) rankAdapter = RoomInnerRankAdapter(requireContext())
        (getViewBinding()?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.adapter = rankAdapter
        // Initialize and add the header view to the RecyclerView
        headerViewBinding =
            GalvavikFragmentRoomInnerRankHeaderViewBinding.inflate(LayoutInflater.from(context))
        (getViewBinding()?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)
            ?.addHeaderView(headerViewBinding.root)

        (getViewBinding()?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.apply {
            // With clipToPadding off, rows scroll through the 24dp bottom padding instead of being
            // cut off above it.
            setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
            clipToPadding = false
        }
        adjustRankLayout()
    }

    /**
     * Completes the view initialization after binding is created.
     * Subscribes to data from the ViewModel.
     */
    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRoomInnerRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater)
        // Collection starts here, tied to the view's lifecycleScope rather than the fragment's.
        subscribeData() // Start observing ViewModel data
    }
}
