/*
 * Shows a room ranking page: initData checks connectivity and asks the view model for ranking data
 * of the given type, and two collectors started in initListeners react to the view model's ranking
 * flow and its error flow. Each ranking emission is split into a three-slot podium, held in a
 * recyclerview header, and the remaining entries, which go to RankRoomAdapter. The personal entry
 * is then switched to its room variant and is either filled from myRank or turned into a
 * create-room prompt. setupRefresh creates the adapter and inflates the header binding that every
 * header helper uses. topRanks and restRanks hold the state that the success and error paths
 * share.
 */
package com.galvavik.android.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRankRoomHeaderViewBinding
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.ui.CreateLantaRenActivity
import com.galvavik.android.rank.model.TalriLixModelBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import rank.adapter.RankRoomAdapter
import kotlinx.coroutines.launch
import app.levels2.LevelResources

class RankRoomChildFragment(source: Int = 0, type: Int = 2) : BaseRanksFragment() {

    init {
        // The constructor values are stored in the arguments Bundle rather than in fields, because
        // Android restores a fragment's arguments when it recreates the fragment, while
        // constructor parameters are lost.
        arguments = Bundle().apply { putInt("source", source); putInt("type", type) }
    }

    /**
     * Read back from arguments on every access. If arguments is null, the getters fall back to the
     * same defaults as the constructor: 0 for source and 2 for type.
     */
    private val source get() = arguments?.getInt("source") ?: 0
    private val type get() = arguments?.getInt("type") ?: 2

    /**
     * Set only in setupRefresh. Reading it earlier throws, since it is lateinit, so setupRefresh
     * must have run before any collector below emits or any header helper is called.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankRoomHeaderViewBinding

    /**
     * Holds at most the first three entries of the latest list and feeds the podium through
     * bindTopRanks. restRanks holds the entries from index 3 on and feeds the adapter.
     */
    private val topRanks = mutableListOf<TalriLixModelBean>()
    private val restRanks = mutableListOf<TalriLixModelBean>()

    private var adapter: RankRoomAdapter? = null

    override fun initData() {
        // Offline, nothing is requested: the refresh spinner is stopped and the failed status is
        // shown, and the collectors keep their last data.
        if (!isConnected()) {
            stopRefreshing()
            showFailedStatus()
            return
        }
        showNormalStatus()
        // Triggers the fetch only while the fragment is attached. Results arrive through talriLix
        // or roomError in initListeners, not through a return value.
        if (!isDetached && isAdded) {
            viewModel.fetchTalriLixData(type)
        }
    }

    override fun initListeners() {
        super.initListeners()

        // The scope is tied to the view lifecycle, so both collectors are cancelled when the view
        // is destroyed. collect only returns when its flow completes, so each flow gets its own
        // child launch and neither waits on the other.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.talriLix
                    .collect { roomRanksBean ->
                        stopRefreshing()

                        // Both lists are rebuilt from scratch on every emission, so entries from a
                        // previous load never mix with the new one.
                        topRanks.clear()
                        restRanks.clear()
                        val list = roomRanksBean.list
                        if (!list.isNullOrEmpty()) {
                            // For example, a list of 2 shows the empty header and puts both
                            // entries into topRanks, which leaves restRanks empty. A list of 5
                            // hides the empty header and splits into 3 podium entries and 2
                            // adapter rows.
                            if (list.size < 4) {
                                // 总人数小于 4，没有排位区域
                                showHeaderEmptyView()
                                topRanks.addAll(list)
                            } else {
                                hideHeaderEmptyView()
                                list.forEachIndexed { index, talriLixModelBean ->
                                    if (index < 3) {
                                        topRanks.add(talriLixModelBean)
                                    } else {
                                        restRanks.add(talriLixModelBean)
                                    }
                                }
                            }
                        } else {
                            // A null or empty list shows the empty header and leaves topRanks
                            // empty, so bindTopRanks clears all three podium slots.
                            showHeaderEmptyView()
                        }
                        showTopHeaderView()
                        bindTopRanks()

                        // toList hands the adapter its own list, so clearing restRanks on a later
                        // emission does not change the rows already given to it.
                        adapter?.setDataList(restRanks.toList())

                        // Only the room variant of the personal entry stays visible. The other
                        // rank kinds' personal views share this layout and are hidden here.
                        binding?.personalSendRankView?.visibility = View.GONE
                        binding?.personalTalriLixView?.visibility = View.VISIBLE
                        binding?.personalRichRankView?.visibility = View.GONE
                        binding?.personalCharmRankView?.visibility = View.GONE
                        binding?.personalLoveRankView?.visibility = View.GONE
                        binding?.personalFamilyRankView?.visibility = View.GONE

                        // Without a party in myRank, every detail group is hidden and only the
                        // create-room button is shown. The button opens CreateLantaRenActivity
                        // with source extra 1050.
                        if (roomRanksBean.myRank?.party == null) {
                            binding?.talriLixNumberParent?.visibility = View.GONE
                            binding?.talriLixHeadParent?.visibility = View.GONE
                            binding?.talriLixCenterContentParent?.visibility = View.GONE
                            binding?.talriLixHotParent?.visibility = View.GONE
                            binding?.tvCreateLantaRen?.visibility = View.VISIBLE
                            binding?.tvCreateLantaRen?.setOnClickFunction {
                                ActivityUtils.startActivityWithIntent(
                                    activity, CreateLantaRenActivity::class.java
                                ) {
                                    it.putExtra("source", 1050)
                                }
                            }
                            // Without an own room the entry does nothing on click
                            binding?.personalTalriLixView?.setOnClickFunction {
                            }
                        } else {
                            binding?.talriLixNumberParent?.visibility = View.VISIBLE
                            binding?.talriLixHeadParent?.visibility = View.VISIBLE
                            binding?.talriLixCenterContentParent?.visibility = View.VISIBLE
                            binding?.talriLixHotParent?.visibility = View.VISIBLE
                            binding?.tvCreateLantaRen?.visibility = View.GONE
                            // myRank and party need no null checks from here on, because the if
                            // above already ruled out a null party.
                            binding?.talriLixTitle?.text = roomRanksBean.myRank.party.title
                            // A room that is not on the ranking shows "-" instead of its rank
                            // number.
                            binding?.talriLixNumber?.text =
                                if (roomRanksBean.myRank.isOnRank) {
                                    roomRanksBean.myRank.rank.toString()
                                } else {
                                    "-"
                                }
                            ImageHelper.setImageResource(
                                binding?.ivRoomLevel,
                                LevelResources.getLevelTextColorRes(roomRanksBean.myRank.party.level)
                            )
                            PictureLoader.loadImage(
                                roomRanksBean.myRank.party.previewImg,
                                binding?.talriLixHead, ImageSourceType.SMALL_IMAGE
                            )
                            // The room id is shown with an "ID " prefix, for example a roomID of
                            // 123 displays as "ID 123".
                            binding?.talriLixRoomId?.text = "ID " + roomRanksBean.myRank.party.roomID
                            binding?.talriLixHotNumber?.text = roomRanksBean.myRank.score
                            // Tapping the personal entry enters the user's own room with source
                            // 1050. If entry fails, the reason from the callback is shown as a
                            // toast and nothing else happens.
                            binding?.personalTalriLixView?.setOnClickFunction {
                                RoomManager.enterRoom(
                                    roomRanksBean.myRank.party.roomID,
                                    activity,
                                    roomRanksBean.myRank.party.previewImg,
                                    1050,
                                    callback = { isSuccess, reason ->
                                        if (!isSuccess) {
                                            ToastUtil.showToast(reason)
                                        }
                                    }
                                )
                            }
                            // Ranks 1, 2 and 3 give the title a shimmer, using the matching
                            // gradient colour twice as the base list plus a shimmer colour. Any
                            // other rank, and any room not on the ranking, gets the VIP name style
                            // built from the stored uid and VIP info.
                            if (roomRanksBean.myRank.isOnRank) {
                                when (roomRanksBean.myRank.rank) {
                                    1 -> {
                                        binding?.talriLixTitle?.setShimmerColors(
                                            listOf(
                                                ResourceUtils.getColor(ColorIds.rankFirstGradient),
                                                ResourceUtils.getColor(ColorIds.rankFirstGradient)
                                            ),
                                            ResourceUtils.getColor(ColorIds.rankFirstShimmer)
                                        )
                                    }
                                    2 -> {
                                        binding?.talriLixTitle?.setShimmerColors(
                                            listOf(
                                                ResourceUtils.getColor(ColorIds.rankSecondGradient),
                                                ResourceUtils.getColor(ColorIds.rankSecondGradient)
                                            ),
                                            ResourceUtils.getColor(ColorIds.rankSecondShimmer)
                                        )
                                    }
                                    3 -> {
                                        binding?.talriLixTitle?.setShimmerColors(
                                            listOf(
                                                ResourceUtils.getColor(ColorIds.rankThirdGradient),
                                                ResourceUtils.getColor(ColorIds.rankThirdGradient)
                                            ),
                                            ResourceUtils.getColor(ColorIds.rankThirdShimmer)
                                        )
                                    }
                                    else -> {
                                        binding?.talriLixTitle?.setVipNameStyle(
                                            GalvavikConfigSp.getUid(),
                                            GalvavikConfigSp.getVipInfo()
                                        )
                                    }
                                }
                            } else {
                                binding?.talriLixTitle?.setVipNameStyle(
                                    GalvavikConfigSp.getUid(),
                                    GalvavikConfigSp.getVipInfo()
                                )
                            }
                        }
                    }
            }

            launch {
                // Each error emission stops refreshing and shows the header. A true value shows
                // the empty header view and a false value hides it.
                viewModel.roomError
                    .collect { isLoading ->
                        stopRefreshing()
                        showTopHeaderView()
                        if (isLoading) {
                            showHeaderEmptyView()
                        } else {
                            hideHeaderEmptyView()
                        }

                        // Lists are only cleared and pushed to the view when they hold something,
                        // which avoids rebinding views that are already empty. After this,
                        // bindTopRanks sees size 0 and blanks all three slots.
                        if (restRanks.isNotEmpty()) {
                            restRanks.clear()
                            adapter?.setDataList(restRanks.toList())
                        }
                        if (topRanks.isNotEmpty()) {
                            topRanks.clear()
                            bindTopRanks()
                        }
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The page-show event is reported on every resume, not only on first display, with 3
        // followed by the type and source read from arguments.
        AppEventReporter.reportRankPageShow(3, type, source)
    }

    override fun setupRefresh() {
        super.setupRefresh()

        // The adapter is created only once, so repeated calls reuse it and keep its rows. The
        // header binding below, however, is inflated again on each call.
        if (adapter == null) {
            adapter = RankRoomAdapter(context)
        }

        // refreshView is cast to the fixtures recyclerview. If it is null, setting the adapter,
        // adding the header and the padding steps are all skipped.
        binding?.swipeRefreshLayout?.let {
            (it.refreshView as LibxFixturesRecyclerView?)?.setAdapter(adapter)
        }
        headerViewBinding = GalvavikFragmentRankRoomHeaderViewBinding.inflate(LayoutInflater.from(context))
        binding?.swipeRefreshLayout?.let {
            (it.refreshView as LibxFixturesRecyclerView?)?.addHeaderView(headerViewBinding.root)
        }
        // A 24dp bottom padding combined with clipToPadding off lets the last rows scroll through
        // the padded area instead of being cut off above it.
        binding?.swipeRefreshLayout?.let {
            (it.refreshView as LibxFixturesRecyclerView?)?.setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
        }
        binding?.swipeRefreshLayout?.let {
            (it.refreshView as LibxFixturesRecyclerView?)?.clipToPadding = false
        }

        // Three podium columns share the screen width minus 76dp. For example, at 3 px per dp on a
        // 1080 px screen, (1080 - 228) / 3 = 284 px, and the first slot gets 284 + 60 = 344 px.
        val itemWidth = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(76f)) / 3
        (headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams)
            .width = itemWidth + ResourceUtils.dpToPx(20f)
        (headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams)
            .width = itemWidth
        (headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams)
            .width = itemWidth
        // The first slot's text insets are 20dp smaller than the others' (8 vs 28 for titles, 26
        // vs 46 for hot numbers). That matches the extra 20dp of the first slot, so all three
        // texts keep the same margin inside their own slot.
        headerViewBinding.firstRankTitle.setMaxWidth(itemWidth - ResourceUtils.dpToPx(8f))
        headerViewBinding.secondRankTitle.setMaxWidth(itemWidth - ResourceUtils.dpToPx(28f))
        headerViewBinding.thirdRankTitle.setMaxWidth(itemWidth - ResourceUtils.dpToPx(28f))
        headerViewBinding.firstRankHotNumber.setMaxWidth(itemWidth - ResourceUtils.dpToPx(26f))
        headerViewBinding.secondRankHotNumber.setMaxWidth(itemWidth - ResourceUtils.dpToPx(46f))
        headerViewBinding.thirdRankHotNumber.setMaxWidth(itemWidth - ResourceUtils.dpToPx(46f))
    }

    private fun showHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun hideHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Both status helpers act on swipeRefreshLayout, which switches between the failed view and
     * the normal content.
     */
    private fun showFailedStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showNormalStatus() {
        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    /**
     * Missing podium slots are bound with an empty TalriLixModelBean, so a shorter ranking
     * overwrites the previous slot contents. The size is never above 3, so there is no branch for
     * larger sizes.
     */
    private fun bindTopRanks() {
        when (topRanks.size) {
            0 -> {
                bindFirstRank(TalriLixModelBean())
                bindSecondRank(TalriLixModelBean())
                bindThirdRank(TalriLixModelBean())
            }
            1 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(TalriLixModelBean())
                bindThirdRank(TalriLixModelBean())
            }
            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(TalriLixModelBean())
            }
            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
        }

    }

    /**
     * For an empty TalriLixModelBean, party is null, so the head icon and level icon are hidden,
     * the default title is used and the room id and score become a single space. The click
     * listener is still set and passes that empty bean to joinRoom.
     */
    private fun bindFirstRank(talriLixModelBean: TalriLixModelBean) {
        val partyBean = talriLixModelBean.party
        if (partyBean?.previewImg.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            PictureLoader.loadImage(
                partyBean?.previewImg,
                headerViewBinding.firstHeadIcon, ImageSourceType.SMALL_IMAGE
            )
        }
        // Only a null title falls back to the default string. An empty title is shown as it is.
        headerViewBinding.firstRankTitle.text = if (partyBean?.title == null) {
            ResourceUtils.getString(StringIds.defaultRoomTitle)
        } else {
            partyBean.title
        }
        if (partyBean?.roomID.isNullOrEmpty()) {
            headerViewBinding.firstRankRoomId.text = " "
        } else {
            headerViewBinding.firstRankRoomId.text = "ID ${partyBean?.roomID}"
        }
        // Any level from 0 upward shows the level icon with the image from LevelResources. A
        // negative level, or no party at all, hides it.
        if (partyBean != null && partyBean.level > -1) {
            headerViewBinding.ivRoomLevel1.visibility = View.VISIBLE
            ImageHelper.setImageResource(
                headerViewBinding.ivRoomLevel1,
                LevelResources.getLevelTextColorRes(partyBean.level)
            )
        } else {
            headerViewBinding.ivRoomLevel1.visibility = View.GONE
        }
        // The hot icon is shown only together with a non-empty score, so a slot without a score
        // shows neither the icon nor a number.
        if (talriLixModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = talriLixModelBean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        // The listener captures this call's bean, so each rebind replaces the target room that the
        // slot opens.
        headerViewBinding.firstRankParent.setOnClickFunction {
            joinRoom(talriLixModelBean)
        }
    }

    /**
     * Binds the second podium slot with the same rules as bindFirstRank, applied to the
     * second-slot views and ivRoomLevel2.
     */
    private fun bindSecondRank(talriLixModelBean: TalriLixModelBean) {
        val partyBean = talriLixModelBean.party
        if (partyBean?.previewImg.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            PictureLoader.loadImage(
                partyBean?.previewImg,
                headerViewBinding.secondHeadIcon, ImageSourceType.SMALL_IMAGE
            )
        }
        headerViewBinding.secondRankTitle.text = if (partyBean?.title == null) {
            ResourceUtils.getString(StringIds.defaultRoomTitle)
        } else {
            partyBean.title
        }
        if (partyBean?.roomID.isNullOrEmpty()) {
            headerViewBinding.secondRankRoomId.text = " "
        } else {
            headerViewBinding.secondRankRoomId.text = "ID ${partyBean?.roomID}"
        }
        if (partyBean != null && partyBean.level > -1) {
            headerViewBinding.ivRoomLevel2.visibility = View.VISIBLE
            ImageHelper.setImageResource(
                headerViewBinding.ivRoomLevel2,
                LevelResources.getLevelTextColorRes(partyBean.level)
            )
        } else {
            headerViewBinding.ivRoomLevel2.visibility = View.GONE
        }
        if (talriLixModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = talriLixModelBean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        headerViewBinding.secondRankParent.setOnClickFunction {
            joinRoom(talriLixModelBean)
        }
    }

    /**
     * Binds the third podium slot with the same rules as bindFirstRank, applied to the third-slot
     * views and ivRoomLevel3.
     */
    private fun bindThirdRank(talriLixModelBean: TalriLixModelBean) {
        val partyBean = talriLixModelBean.party
        if (partyBean?.previewImg.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            PictureLoader.loadImage(
                partyBean?.previewImg,
                headerViewBinding.thirdHeadIcon, ImageSourceType.SMALL_IMAGE
            )
        }
        headerViewBinding.thirdRankTitle.text = if (partyBean?.title == null) {
            ResourceUtils.getString(StringIds.defaultRoomTitle)
        } else {
            partyBean.title
        }
        if (partyBean?.roomID.isNullOrEmpty()) {
            headerViewBinding.thirdRankRoomId.text = " "
        } else {
            headerViewBinding.thirdRankRoomId.text = "ID ${partyBean?.roomID}"
        }
        if (partyBean != null && partyBean.level > -1) {
            headerViewBinding.ivRoomLevel3.visibility = View.VISIBLE
            ImageHelper.setImageResource(
                headerViewBinding.ivRoomLevel3,
                LevelResources.getLevelTextColorRes(partyBean.level)
            )
        } else {
            headerViewBinding.ivRoomLevel3.visibility = View.GONE
        }
        if (talriLixModelBean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = talriLixModelBean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        headerViewBinding.thirdRankParent.setOnClickFunction {
            joinRoom(talriLixModelBean)
        }
    }

    /**
     * Enters the entry's room with source 1050, passing the fragment context rather than the
     * activity that the personal entry uses. If entry fails, the message from the callback is
     * shown as a toast.
     */
    private fun joinRoom(talriLixModelBean: TalriLixModelBean) {
        RoomManager.enterRoom(
            talriLixModelBean.party?.roomID,
            context,
            source = 1050,
            callback = { flag, message ->
                if (!flag) {
                    ToastUtil.showToast(message)
                }
            }
        )
    }
}
