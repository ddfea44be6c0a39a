/*
 * Builds a bottom-sheet dialog for a room's rocket levels: a pager of level panels, a reward list,
 * fuel tabs, top users, a progress bar, a countdown and an action button. bindContent binds the
 * views and asks RocketViewModel for details. onContentReady collects the detail flow through
 * EventCollector, which calls bindData, and bindData redraws every section for currentPage.
 * Swiping the pager or tapping an arrow changes currentPage and reruns the per-page updates.
 * EventBus handlers change the view model's cached detail in place when fuel is sent, then redraw
 * progress, rank and button; other events close the dialog. The chosen fuel count is saved in
 * GalvavikBizMkv so the next opening preselects it.
 */
package com.galvavik.android.room.rocket.dialog

import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import span.CenteredImageSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.DurationFormatter
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikDialogVoiceRocketBinding
import com.galvavik.android.main.gift.event.TargetGiftEvent
import com.galvavik.android.room.event.PTNtyRocketFuelSendEvent
import com.galvavik.android.room.event.PTNtyRocketStartEvent
import com.galvavik.android.room.event.RocketDialogDismissEvent
import com.galvavik.android.room.rocket.adapter.RocketFuelTabAdapter
import com.galvavik.android.room.rocket.adapter.RocketPanelRocketAdapter
import com.galvavik.android.room.rocket.adapter.RocketRewardAdapter
import com.galvavik.android.room.rocket.adapter.TopUserHeadAdapter
import com.galvavik.android.room.rocket.models.FuelListItemModel
import com.galvavik.android.room.rocket.models.RocketDetailResponse
import com.galvavik.android.room.rocket.models.RocketTopUserModel
import com.galvavik.android.room.rocket.viewmodel.RocketViewModel
import com.galvavik.android.room.ui.dialog.RoomWebDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.arch.mvi.MviRepoUtils
import app.settings.AppCommonSp

/**
 * callBack receives the selected fuel's count and price when Add Fuel is tapped, just before the
 * dialog closes.
 */
class RocketDialog(
    roomId: String?,
    ownerUid: Long?,
    private val callBack: (( count: Int, price: Long) -> Unit)? = null
) : BaseBottomDialogFragment() {
    /**
     * Lets the framework recreate the fragment; roomId and ownerUid then come back with the
     * arguments the system restores.
     */
    constructor() : this("", 0L)

    init {
        // Both values are kept only in the arguments Bundle; putSerializable allows a null
        // ownerUid, which the cast in the ownerUid getter reads back as null.
        arguments = Bundle().apply { putString("roomId", roomId); putSerializable("ownerUid", ownerUid) }
    }

    /**
     * Read from arguments on each access rather than cached, so they follow whatever Bundle the
     * fragment currently holds.
     */
    private val roomId get() = arguments?.getString("roomId")
    private val ownerUid get() = arguments?.getSerializable("ownerUid") as Long?

    private val voiceContext =
        GalvavikApplication.instance.getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private val viewModel by lazy { MviRepoUtils.createViewModel(this, RocketViewModel::class.java) }
    /**
     * Null until bindContent runs; every view access goes through a safe call, so updates made
     * before that do nothing.
     */
    private var binding: GalvavikDialogVoiceRocketBinding? = null

    /**
     * Set by selectDefaultFuel or by a fuel tab click, and read by the Add Fuel button.
     */
    private var selectedFuel: FuelListItemModel? = null
    private var fuelAdapter: RocketFuelTabAdapter? = null
    private var rewardAdapter: RocketRewardAdapter? = null
    private var panelAdapter: RocketPanelRocketAdapter? = null
    private var rankAdapter: TopUserHeadAdapter? = null
    private var timeJob: Job? = null
    /**
     * Zero-based index into allStepLevels for the page on screen. It is set from currentLevel in
     * bindData and from pager selection, and the event handler reuses it.
     */
    private var currentPage = 0
    /**
     * Any language other than Turkish or Arabic uses the English title image.
     */
    private val rocketIconResId: Int
        get() = when (AppCommonSp.currentSupportLanguage) {
            Language.ENGLISH -> AppResourceIds.rocketTitleEn
            Language.TURKISH -> AppResourceIds.rocketTitleTr
            Language.ARABIC -> AppResourceIds.rocketTitleAr
            else -> AppResourceIds.rocketTitleEn
        }

    companion object {}

    /**
     * Starts two collectors: loading state, tied to the view lifecycle, and rocket detail, tied to
     * the fragment lifecycle. It also wires the arrow and rank-area clicks.
     */
    override fun onContentReady() {
        super.onContentReady()
        val sharedState = viewModel.sharedLoadingState

        // If the content view or the view lifecycle owner is not available yet, no loading
        // collector is started at all.
        getContentView()?.let { contentView ->
            viewLifecycleOwnerLiveData.value?.let { owner ->
                contentView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {

                            // Collection stops below STARTED and restarts on each return to
                            // STARTED. distinctUntilChanged keeps repeated identical flags from
                            // calling setLoading again.
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                sharedState.map { it.showLoading }
                                    .distinctUntilChanged()
                                    .collect { isLoading ->
                                        setLoading(isLoading)
                                    }
                            }
                        }
                    }
                }
            }
        }

        // Runs on the fragment's lifecycleScope, so it lasts until the fragment is destroyed.
        // Every emission reaches bindData.
        lifecycleScope.launch {
            viewModel.detailStateFlow.collect(EventCollector(this@RocketDialog))
        }
        // Arrows switch pages without animation. The pager's page callback then updates
        // currentPage and redraws the page-dependent views.
        binding?.ivPre?.setOnClickFunction {
            binding?.rocketViewPager?.setCurrentItem(currentPage - 1, false)
        }
        binding?.ivNext?.setOnClickFunction {
            binding?.rocketViewPager?.setCurrentItem(currentPage + 1, false)
        }
        // Tapping the rank row or its arrow opens BrideDorDialog with the room notice (empty text
        // if null) and the host's uid from the voice context.
        DensityUtils.setClickListener(
            binding?.viewShadowRv, binding?.ivArrow
        ) {

            val ruleLink = voiceContext?.getRoomNotice()
            val ownerId = voiceContext?.getRoomInfo()?.vjInfo?.userProfile?.uid

            // The 622dp fallback applies only when binding or its root is null; a root that has
            // not been measured yet passes 0.
            val measuredHeight = binding?.root?.measuredHeight ?: ResourceUtils.dpToPx(622f)
            BrideDorDialog(ruleLink ?: "", ownerId, measuredHeight).showInFragment(
                this@RocketDialog, dialogTag
            )
        }
    }

    /**
     * The fetch result does not come back here; it arrives later through detailStateFlow.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogVoiceRocketBinding.bind(view)

        viewModel.fetchRocketDetails(roomId, ownerUid)
    }

    override fun getLayoutResId() = ResourceIds2.galvavikDialogVoiceRocket

    /**
     * Null data is ignored. When currentLevel is above 0, the page jumps to that level's index:
     * currentLevel 3 gives page 2. Level 0 keeps the previous currentPage, which starts at 0.
     */
    fun bindData(data: RocketDetailResponse?) {
        val rocketData = data ?: return
        if (rocketData.currentLevel > 0) {
            currentPage = rocketData.currentLevel - 1
        }
        updateHeader(rocketData)
        setupRocketPager(rocketData)
        updateRankView(currentPage, rocketData)
        setupRewardList(currentPage, rocketData)
        updateArrows(currentPage, rocketData)                 // left/right arrows
        updateFuelTabs(currentPage, rocketData)               // fuel tabs / not-reached tips
        updateActionButton(currentPage, rocketData)           // button text & message
        updateProgress(currentPage, rocketData)               // progress bar & icon
    }


    /**
     * Picks the subtitle by state. Level 0 shows the default text and leaves the timer view as it
     * is. A positive leftSecond shows the countdown text and starts the timer. Otherwise the
     * default text shows and the timer hides.
     */
    private fun updateHeader(data: RocketDetailResponse) {

        binding?.ivTitle?.setImageResource(rocketIconResId)

        if (data.currentLevel == 0) {
            binding?.tvSubTitle?.text = ResourceUtils.getString(ResourceIds3.rocketSubtitleDefault)
        } else if (data.leftSecond > 0) {
            binding?.tvSubTitle?.text = ResourceUtils.getString(ResourceIds3.rocketSubtitleCountdown)
            binding?.tvRocketTime?.visibility = View.VISIBLE
            startCountdown(data)
        } else {
            binding?.tvSubTitle?.text = ResourceUtils.getString(ResourceIds3.rocketSubtitleDefault)
            binding?.tvRocketTime?.visibility = View.GONE
        }

        // Re-bound on each header update, so the help page opens the ruleLink of the latest data.
        binding?.ivHelp?.setOnClickFunction {
            val ruleLink = data.ruleLink
            val measuredHeight = this@RocketDialog.binding?.root?.measuredHeight ?: ResourceUtils.dpToPx(622f)
            RoomWebDialog(ruleLink, measuredHeight).showInFragment(
                this@RocketDialog, ""
            )
        }
    }

    /**
     * Cancels any running countdown first, so only one job ever writes the timer text.
     */
    private fun startCountdown(data: RocketDetailResponse) {
        timeJob?.cancel()
        // Fractional seconds are dropped by toInt.
        val total = data.leftSecond.toInt()
        binding?.tvRocketTime?.text = DurationFormatter.format(total)
        timeJob = lifecycleScope.launch {
            // counts down to zero once per second, dismissing after zero was shown
            for (i in 0..total) {
                val left = total - i
                binding?.tvRocketTime?.text = DurationFormatter.format(left)
                delay(1000)
                if (left <= 0) this@RocketDialog.dismissDialog()
            }
        }
    }

    /**
     * A null or empty level list leaves the pager untouched. Otherwise the pager gets a new
     * adapter for all levels and a page callback tied to this call's data.
     */
    private fun setupRocketPager(data: RocketDetailResponse) {
        data.allStepLevels?.let { levels ->
            if (levels.isEmpty()) return
            panelAdapter = RocketPanelRocketAdapter(
                context, this@RocketDialog, data.allStepLevels, data.rocketSender
            )
            binding?.rocketViewPager?.adapter = panelAdapter

            binding?.rocketViewPager?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Reruns every per-page update except the header, so the countdown and subtitle
                // stay as they are while paging.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    updateFuelTabs(currentPage, data)
                    updateArrows(currentPage, data)
                    setupRewardList(currentPage, data)
                    updateProgress(currentPage, data)
                    updateActionButton(currentPage, data)
                    updateRankView(currentPage, data)
                }
            })
            // Moves to currentPage without animation, so the pager matches the level chosen in
            // bindData.
            binding?.rocketViewPager?.setCurrentItem(currentPage, false)
        }
    }

    /**
     * Shows the top-user row only on the page whose level equals currentLevel, or on the first
     * page when currentLevel is 1. If allStepLevels is null, only the second case can show it.
     */
    private fun updateRankView(pos: Int, data: RocketDetailResponse) {
        // Null entries are dropped before padding.
        val topUserList = (data.topUsers?.filterNotNull()?.toMutableList() ?: mutableListOf())
        val rocketTopUserModels = ArrayList(topUserList)
        // Pads to three entries with empty models. One real user gives two blanks; more than three
        // users are all kept.
        if (topUserList.size < 3) {
            repeat(3 - topUserList.size) {
                rocketTopUserModels.add(RocketTopUserModel())
            }
        }
        val panelModel = data.allStepLevels?.get(pos)
        val isCurrentLevel = panelModel?.let { it.level == data.currentLevel } ?: false
        val isCurrentLevelFirst = data.currentLevel == 1 && pos == 0
        val isVisible = !isCurrentLevel && !isCurrentLevelFirst
        binding?.apply {
            rvRank.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
            ivArrow.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
            viewShadowRv.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        }

        // A new adapter is built on each call. With no context, the adapter is null and rvRank's
        // adapter is cleared.
        rankAdapter = context?.let { TopUserHeadAdapter(it, rocketTopUserModels) }
        binding?.rvRank?.adapter = rankAdapter
    }

    /**
     * Shows the rewards of the level at pos. A missing level or reward list is passed to the
     * adapter as null.
     */
    private fun setupRewardList(pos: Int, data: RocketDetailResponse) {

        rewardAdapter = context?.let {
            RocketRewardAdapter(
                it, data.allStepLevels?.get(pos)?.rewardList?.toMutableList()
            )
        }
        binding?.rvReward?.adapter = rewardAdapter
    }

    /**
     * The first page hides the back arrow, and the last page hides the forward arrow. Pages in
     * between show both.
     */
    private fun updateArrows(pos: Int, data: RocketDetailResponse) {
        data.allStepLevels?.let { levels ->
            if (levels.isEmpty()) return
            when {
                pos == 0 -> {
                    binding?.ivPre?.visibility = View.GONE
                    binding?.ivNext?.visibility = View.VISIBLE
                }

                pos == levels.size - 1 -> {
                    binding?.ivPre?.visibility = View.VISIBLE
                    binding?.ivNext?.visibility = View.GONE
                }

                else -> {
                    binding?.ivPre?.visibility = View.VISIBLE
                    binding?.ivNext?.visibility = View.VISIBLE

                }
            }
        }

    }

    /**
     * Compares the viewer's currentLevel with the level of the page on screen (0 if missing).
     * Level 0 shows the not-started tip. A higher page level shows not-reached, and a lower one
     * shows passed. Only the current level's page shows fuel tabs. Example: currentLevel 2 on a
     * level-3 page gives the not-reached tip.
     */
    private fun updateFuelTabs(currentPos: Int, data: RocketDetailResponse) {

        val stepLevel = data.allStepLevels?.get(currentPos)?.level ?: 0

        when {
            data.currentLevel == 0 -> {
                binding?.rvTab?.visibility = View.INVISIBLE
                binding?.tvRocketLevelNotYetTips?.visibility = View.VISIBLE
                binding?.tvRocketLevelNotYetTips?.text = ResourceUtils.getString(ResourceIds3.rocketTipsNotStarted)
            }

            data.currentLevel < stepLevel -> {
                binding?.rvTab?.visibility = View.INVISIBLE
                binding?.tvRocketLevelNotYetTips?.visibility = View.VISIBLE
                binding?.tvRocketLevelNotYetTips?.text = ResourceUtils.getString(ResourceIds3.rocketTipsLevelNotReached)
            }

            data.currentLevel > stepLevel -> {
                binding?.rvTab?.visibility = View.INVISIBLE
                binding?.tvRocketLevelNotYetTips?.visibility = View.VISIBLE
                binding?.tvRocketLevelNotYetTips?.text = ResourceUtils.getString(ResourceIds3.rocketTipsLevelPassed)
            }

            else -> {
                // Marks the default choice on the shared fuelList items. The adapter gets a new
                // list holding those same items, so it sees the select flags.
                selectDefaultFuel(data)
                fuelAdapter = context?.let { RocketFuelTabAdapter(it, data.fuelList?.toMutableList()) }
                binding?.rvTab?.adapter = fuelAdapter
                // A click marks only the tapped item as selected and saves its count so the next
                // opening preselects it. It then redraws all tabs.
                fuelAdapter?.setItemClickListener { _, _, item ->
                    selectedFuel = item
                    data.fuelList?.forEachIndexed { _, fuel ->
                        fuel.select = fuel == item
                    }
                    GalvavikBizMkv.setLastCheckedFuelCount(item.count)
                    fuelAdapter?.notifyDataSetChanged()
                }

                binding?.rvTab?.visibility = View.VISIBLE
                binding?.tvRocketLevelNotYetTips?.visibility = View.GONE
            }
        }
        // The reward title updates on every branch, including the tip states.
        val selectRewardTitle = data.allStepLevels?.get(currentPos)?.stepName
        updateRewardTitle(selectRewardTitle)
    }

    /**
     * Level 0 shows Send Gift, which closes the dialog and posts TargetGiftEvent with the rocket
     * gift id and tab. Any other level shows Add Fuel, enabled only on the page whose level equals
     * currentLevel.
     */
    private fun updateActionButton(pos: Int, data: RocketDetailResponse) {
        when (data.currentLevel) {
            0 -> {
                binding?.tvButton?.text = ResourceUtils.getString(ResourceIds3.rocketButtonSendGift)
                binding?.tvAttacked?.visibility = View.INVISIBLE
                binding?.tvButton?.setOnClickFunction {
                    this@RocketDialog.dismissDialog()
                    TargetGiftEvent(data.rocketGiftId, data.rocketGiftTab).post()
                }
            }

            else -> {
                binding?.tvButton?.text = ResourceUtils.getString(ResourceIds3.rocketButtonAddFuel)
                val myFuel = data.myFuel
                val nextLevel = data.allStepLevels?.get(pos)
                if (nextLevel?.let { it.level == data.currentLevel } == true) {
                    binding?.tvButton?.isEnabled = true
                    binding?.tvButton?.isSelected = false
                    binding?.tvButton?.setTextColor(ResourceUtils.getColor(StringIds.rocketButtonText))
                } else {
                    binding?.tvButton?.isEnabled = false
                    // Disabled pages are also set selected, so the button shows its selected-state
                    // look along with the disabled text color.
                    binding?.tvButton?.isSelected = true
                    binding?.tvButton?.setTextColor(ResourceUtils.getColor(StringIds.rocketButtonTextDisabled))
                }
                val currentLevel = data.allStepLevels?.get(pos)
                val visible = if (currentLevel?.let { it.level == data.currentLevel } == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // The viewer's own fuel line shows only on the page of the current level.
                binding?.tvAttacked?.visibility = visible

                // The fuel icon is drawn as a 14dp square.
                val bounds = ResourceUtils.dpToPx(14f)
                val drawable =
                    context?.let { ContextCompat.getDrawable(it, AppResourceIds.rocketFuelIcon) }
                drawable?.setBounds(0, 0, bounds, bounds)
                val imageSpan = drawable?.let { CenteredImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }
                // "%AA%" is the placeholder replaced by the fuel icon
                val str = ResourceUtils.getString(ResourceIds3.rocketMyFuel) + ":%AA%x$myFuel"
                val imageIndex = str.indexOf("%AA%")
                val spanString = SpannableString(str)
                spanString.setSpan(
                    imageSpan, imageIndex, imageIndex +  4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding?.tvAttacked?.text = spanString

                binding?.tvButton?.setOnClickFunction {
                    // With no fuel selected, the callback gets count 1 and price 0.
                    callBack?.invoke(selectedFuel?.count ?: 1, selectedFuel?.price ?: 0)
                    this@RocketDialog.dismissDialog()

                }
            }
        }
    }


    /**
     * Sets the bar width to the level's fuel fraction of the screen width minus 40dp, capped at
     * that width. Example: 960px available and 30 of 120 fuel give 240px. With 0 total fuel, 0/0
     * gives NaN and width 0, while any positive fuel over 0 gives Infinity and is capped to full
     * width.
     */
    private fun updateProgress(pos: Int, data: RocketDetailResponse) {

        try {
            val (fuelCurrent, totalFuel) = computeFuelProgress(data, pos)
            val vpWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(40f)
            var targetWidth = ((vpWidth) * (fuelCurrent.toFloat() / totalFuel)).toInt()
            if (targetWidth > vpWidth) {
                targetWidth = vpWidth
            }
            val layoutParams = binding?.ivProgress?.layoutParams as? ConstraintLayout.LayoutParams
            val param2 =
                binding?.ivProgressIcon?.layoutParams as? ConstraintLayout.LayoutParams

            // The last page shows the max-fuel text instead of a number. Other pages show their
            // finishFuel.
            val totalFuelStr: String = if (pos == (data.allStepLevels?.size
                    ?: 0) - 1) ResourceUtils.getString(ResourceIds3.rocketMaxFuel) else data.allStepLevels?.get(pos)?.finishFuel.toString()
            // True when the page is at or above the viewer's level and the viewer is not on the
            // final level. Only then is the bar drawn in proportion.
            val isFirstRocket =
                data.currentLevel <= (data.allStepLevels?.get(pos)?.level
                    ?: 0) && (data.allStepLevels?.lastOrNull() == null || data.currentLevel != (data.allStepLevels?.lastOrNull()?.level))
            if (isFirstRocket) {
                layoutParams?.width = targetWidth
                // The text shows the cumulative currentFuel, while the bar uses the level-relative
                // amount from computeFuelProgress.
                binding?.tvProgress?.text = "${data.currentFuel} / $totalFuelStr"
                // An empty bar moves the icon to 16dp from the start instead of 0.
                param2?.marginStart = if ((targetWidth != 0)) targetWidth else (targetWidth + ResourceUtils.dpToPx(16f))

            } else {
                // Passed levels and the final level show a full bar. The text uses currentFuel on
                // the final level and the page's finishFuel on passed levels.
                layoutParams?.width = vpWidth
                param2?.marginStart = if ((vpWidth != 0)) vpWidth else (vpWidth + ResourceUtils.dpToPx(16f))
                if (data.allStepLevels?.lastOrNull() != null && data.currentLevel == (data.allStepLevels?.lastOrNull()?.level)) {
                    binding?.tvProgress?.text = "${data.currentFuel} / $totalFuelStr"
                } else {
                    val finishFuel = data.allStepLevels?.get(pos)?.finishFuel
                    binding?.tvProgress?.text = "${finishFuel} / $totalFuelStr"
                }


            }
            // The icon's layoutParams are reassigned so its new margin is applied.
            binding?.ivProgressIcon?.layoutParams = param2
            binding?.ivProgressIcon?.visibility = View.VISIBLE

        } catch (e: Throwable) {
            // Any failure is logged and the progress views keep their previous state.
            CommonLog.e("safeThrowable", e)
        }
    }

    /**
     * Returns the fuel gained within level i and the fuel span of that level. Both come from the
     * cumulative finishFuel thresholds.
     */
    private fun computeFuelProgress(
        response: RocketDetailResponse, i: Int
    ): Pair<Long, Long> = try {
        val levels = response.allStepLevels
        when {
            levels.isNullOrEmpty() -> 0L to 0L

            // The first level counts from zero, so the raw currentFuel and its threshold are used.
            i == 0 -> response.currentFuel to levels.first().finishFuel

            else -> {
                // Example: thresholds 100 and 300 with currentFuel 180 on page 1 give 80 of 200,
                // so the bar is 40% full. The max keeps levels not yet reached at 0 instead of a
                // negative value.
                val prevTotal = levels[i - 1].finishFuel
                var amount = maxOf(0L, (response.currentFuel - prevTotal))
                var totalAmount = levels[i].finishFuel - prevTotal
                amount to totalAmount
            }
        }
    } catch (e: Throwable) {
        // An index outside the level list throws here and ends as 0 to 0.
        CommonLog.e("safeThrowable", e)
        0L to 0L
    }

    /**
     * Sets the reward title text and a three-color shimmer from the start, center and end colors.
     */
    private fun updateRewardTitle(selectRewardTitle: String?) {
        binding?.tvRewardTitle?.text = selectRewardTitle
        val list = ArrayList<Int>()
        list.add(ResourceUtils.getColor(StringIds.rewardTitleColorStart))
        list.add(ResourceUtils.getColor(StringIds.rewardTitleColorCenter))
        list.add(ResourceUtils.getColor(StringIds.rewardTitleColorEnd))
        binding?.tvRewardTitle?.setShimmerColors(list, 0)
    }

    /**
     * A saved count of 0 means nothing is stored yet, so the first fuel is chosen. Otherwise the
     * first fuel with the saved count is chosen, falling back to the first fuel when none matches.
     */
    private fun selectDefaultFuel(data: RocketDetailResponse) {
        val savedCount = GalvavikBizMkv.getLastCheckedFuelCount()

        if (savedCount == 0) {
            selectedFuel = data.fuelList?.firstOrNull()
            data.fuelList?.firstOrNull()?.select = true
        } else {
            var anySelected = false
            data.fuelList?.forEach { fuel ->
                if (!anySelected && fuel.count == savedCount) {
                    fuel.select = true
                    selectedFuel = fuel
                    anySelected = true
                }
            }
            if (!anySelected) {
                selectedFuel = data.fuelList?.firstOrNull()
                data.fuelList?.firstOrNull()?.select = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it can no longer update the timer or dismiss the dialog.
        timeJob?.cancel()

    }

    /**
     * Updates the view model's cached detail in place. Every sender's count adds to currentFuel,
     * and the top-user list is replaced by the event's list with avatar, flashAvatar and uid
     * copied over.
     */
    @Subscribe
    fun onPTNtyRocketFuelSendEvent(event: PTNtyRocketFuelSendEvent) {

        val model1 = viewModel.getDetailLiveData().value
        model1?.data?.let {
            it.currentFuel += event.data.count

        }
        // Each step reads the LiveData value again; if it holds no value, nothing changes and
        // nothing is redrawn.
        val model2 = viewModel.getDetailLiveData().value
        model2?.data?.let {
            // Only the viewer's own sends count towards the viewer's fuel.
            if (event.data.sender.uid == GalvavikConfigSp.getUid()) it.myFuel += event.data.count
        }
        val rankList = ArrayList<RocketTopUserModel>()
        event.data.topUsersList.forEach {
            val m = RocketTopUserModel()
            m.avatar = it.avatar
            m.flashAvatar = it.flashAvatar
            m.uid = it.uid
            rankList.add(m)
        }
        val model3 = viewModel.getDetailLiveData().value
        model3?.data?.let {
            it.topUsers = rankList
        }
        // Only progress, rank and button are redrawn for the current page. Header, rewards and
        // fuel tabs keep their earlier state.
        val model = viewModel.getDetailLiveData().value
        model?.data?.let {
            updateProgress(currentPage, it)
            updateRankView(currentPage, it)
            updateActionButton(currentPage, it)

        }
    }

    /**
     * A rocket start notification closes the dialog.
     */
    @Subscribe
    fun onPTNtyRocketStartEvent(rocketStartEvent: PTNtyRocketStartEvent) {
        this@RocketDialog.dismissDialog()

    }

    /**
     * Closes the dialog when any component posts this dismiss event.
     */
    @Subscribe
    fun onRocketDialogDismissEvent(event: RocketDialogDismissEvent) {
        this@RocketDialog.dismissDialog()
    }
}
