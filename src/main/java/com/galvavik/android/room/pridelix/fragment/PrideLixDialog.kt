/*
 * Shows a bottom sheet for a three-stage room event: a tab and a chest per stage, a progress or
 * locked panel for the selected stage, that stage's top three contributors, its reward list and a
 * ranked list, plus a muted full-screen effect played whenever an EffectUrlHolder arrives through
 * EventBus. The first model comes from the room's LantaRenContext and later ones from
 * PrideLixViewModel.prideLixFlow. Each new model recomputes stageIndex and redraws the chests, the
 * stage panel and both lists, while visibilityFlow only redraws the chests and the stage panel.
 * Tapping a level tab changes stageIndex alone and redraws from the same model, so prideLixModel
 * and stageIndex are the shared state every draw method reads. bindContent fixes the call order,
 * and the draw methods reach views only through the nullable binding.
 */
package com.galvavik.android.room.pridelix.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentPrideLixBinding
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.room.pridelix.adapter.PrideLixFragmentAdapter
import com.galvavik.android.room.pridelix.adapter.PrideLixRankAdapter
import com.galvavik.android.room.pridelix.model.PrideLixModel
import com.galvavik.android.room.pridelix.model.TopUser
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.dialog.RoomWebDialog
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.model.Language
import app.pridelix.EffectUrlHolder
import callback.PlayEndCallback
import app.settings.AppCommonSp
import app.viewmodel2.PrideLixViewModel
import libx.android.common.CommonLog
import libx.android.design.dialog.ContainerDialog
import kotlinx.coroutines.launch

class PrideLixDialog(
    private var source: Int,
    private var roomID: String,
    private var lantaRenContext: LantaRenContext?,
) :  BaseBottomDialogFragment() {

    /**
     * Assigned in bindContent and never cleared. The draw methods use ?. on it and do nothing
     * while it is null, but initLayoutParams and adjustRankWidths cast layout params with a
     * non-null cast, so they need it set.
     */
    private var binding: GalvavikFragmentPrideLixBinding? = null

    private var lv3LayoutParams: ConstraintLayout.LayoutParams? = null
    private var lv2LayoutParams: ConstraintLayout.LayoutParams? = null
    private var lv1LayoutParams: ConstraintLayout.LayoutParams? = null
    private var itemWidth: Int = 0
    private var lv3ChestLayoutParams: ConstraintLayout.LayoutParams? = null
    private var lv2ChestLayoutParams: ConstraintLayout.LayoutParams? = null
    private var lv1ChestLayoutParams: ConstraintLayout.LayoutParams? = null

    /**
     * The model every draw method reads. Each prideLixFlow emission replaces it whole; this class
     * never edits it in place.
     */
    private var prideLixModel: PrideLixModel? = null
    /**
     * Built once in setupAdapters when a context exists, then reused for every later model.
     */
    private var rewardAdapter: PrideLixFragmentAdapter? = null
    private var rankAdapter: PrideLixRankAdapter? = null
    /**
     * The selected stage, 0 to 2 for the three tabs. computeCurrentStage resets it on every new
     * model, so a tab the user picked lasts only until the next prideLixFlow emission.
     */
    private var stageIndex: Int = 0

    /**
     * A view model scoped to this fragment; subscribeData collects its two flows.
     */
    private val viewModelLazy by viewModels<PrideLixViewModel>()

    /**
     * Fragments need a no-argument constructor for the framework to recreate them. An instance
     * built this way has a null lantaRenContext: profile taps do nothing and the initial model is
     * null until prideLixFlow emits.
     */
    constructor() : this(0, "", null)

    private fun initViews() {
        // Draws from the room context's current model; later models arrive through
        // prideLixFlow.
        prideLixModel = lantaRenContext?.getPrideLix()
        // This is computed before any drawing because refreshChests, updateStageView and
        // setupAdapters all read stageIndex.
        stageIndex = computeCurrentStage()

        refreshChests()

        updateStageView()

        // setupAdapters ends by calling updateRankList, so it runs last here, and its
        // rank-container visibility overrides the one updateStageUi chose from the stage status.
        setupAdapters()

        binding?.apply {
            // Tapping the effect overlay stops and hides it before its end callback would.
            setOnClickFunction(prideLixEnterRoomRideParent) {
                hideRideEffect()
            }

            // Tapping outside the sheet content closes the dialog.
            setOnClickFunction(emptyView) {
                dismissDialog()
            }

            // consumes clicks on the content area
            setOnClickFunction(dialogContentParentView) {

            }
        }
    }

    private fun initLayoutParams() {
        itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(99f)) / 3
        
        // Uses a non-null as cast, so it throws if binding or the view is missing; it must run
        // after binding is assigned.
        lv1LayoutParams = binding?.lv1View?.layoutParams as ConstraintLayout.LayoutParams
        lv2LayoutParams = binding?.lv2View?.layoutParams as ConstraintLayout.LayoutParams
        lv3LayoutParams = binding?.lv3View?.layoutParams as ConstraintLayout.LayoutParams

        lv1ChestLayoutParams = binding?.lv1ChestView?.layoutParams as ConstraintLayout.LayoutParams
        lv2ChestLayoutParams = binding?.lv2ChestView?.layoutParams as ConstraintLayout.LayoutParams
        lv3ChestLayoutParams = binding?.lv3ChestView?.layoutParams as ConstraintLayout.LayoutParams

        // Turkish and Arabic each get their own title image; every other language uses the default
        // one.
        val resId = when (AppCommonSp.getCurrentSupportLanguage()) {
            Language.TURKISH -> AppResourceIds.lucky_moment_title_turkish
            Language.ARABIC -> AppResourceIds.lucky_moment_title_arabic
            else -> AppResourceIds.lucky_moment_title
        }
        ImageHelper.loadLocalImage(binding?.titleImgView, resId)
    }

    /**
     * Fills the first podium slot from one contributor. A null or empty TopUser hides the avatar
     * and frame with INVISIBLE, which keeps their space so the podium does not shift. It also
     * shows the no-contributor text, a blank score with its icon GONE, and a click that does
     * nothing because user is null.
     */
    private fun bindFirstRank(roomInnerRankModelBean: TopUser?) {
        val avatar = roomInnerRankModelBean?.user?.avatar
        if (!avatar.isNullOrEmpty()) {
            binding?.firstHeadIcon?.setVisibility(View.VISIBLE)
            binding?.firstHeadIcon?.loadAvatarWithFlash(
                avatar,
                roomInnerRankModelBean?.user?.flashAvatar
            )
        } else {
            binding?.firstHeadIcon?.setVisibility(View.INVISIBLE)
        }
        // The fallback string replaces only a null user or a null name; an empty name is shown as
        // empty text.
        binding?.firstRankTitle?.setText(
            roomInnerRankModelBean?.user?.name ?: ResourceUtils.getString(
                ResourceIds3.lucky_moment_no_contributor
            )
        )
        val score = roomInnerRankModelBean?.contributionInfo?.score
        if (!score.isNullOrEmpty()) {
            binding?.firstRankHotNumber?.setText(score)
            binding?.firstRankHotIcon?.setVisibility(View.VISIBLE)
        } else {
            // A single space overwrites any score left from a contributor bound earlier in this
            // slot.
            binding?.firstRankHotNumber?.setText(" ")
            binding?.firstRankHotIcon?.setVisibility(View.GONE)
        }
        
        val avatarDressUp = roomInnerRankModelBean?.user?.avatarDressUp
        if (!avatarDressUp.isNullOrEmpty()) {
            binding?.firstHeadFrame?.setVisibility(View.VISIBLE)
            // Only the fid of the first dress-up entry is loaded.
            PictureLoader.loadPicture(avatarDressUp[0].fid, binding?.firstHeadFrame)
        } else {
            binding?.firstHeadFrame?.setVisibility(View.INVISIBLE)
        }
        
        binding?.firstRankParent?.let {
            // The listener is reassigned on every bind, so a tap opens the profile of the user
            // bound last. Whether a user exists is checked at tap time.
            setOnClickFunction(it) {
                if (roomInnerRankModelBean?.user != null) {
                    showUserProfile(roomInnerRankModelBean)
                }
            }
        }
    }

    /**
     * Follows the same rules as bindFirstRank, for the second podium slot.
     */
    private fun bindSecondRank(roomInnerRankModelBean: TopUser?) {
        val avatar = roomInnerRankModelBean?.user?.avatar
        if (!avatar.isNullOrEmpty()) {
            binding?.secondHeadIcon?.setVisibility(View.VISIBLE)
            binding?.secondHeadIcon?.loadAvatarWithFlash(
                avatar,
                roomInnerRankModelBean?.user?.flashAvatar
            )
        } else {
            binding?.secondHeadIcon?.setVisibility(View.INVISIBLE)
        }
        binding?.secondRankTitle?.setText(
            (roomInnerRankModelBean?.user?.name ?: ResourceUtils.getString(
                ResourceIds3.lucky_moment_no_contributor
            ))
        )
        val score = roomInnerRankModelBean?.contributionInfo?.score
        if (!score.isNullOrEmpty()) {
            binding?.secondRankHotNumber?.setText(score)
            binding?.secondRankHotIcon?.setVisibility(View.VISIBLE)
        } else {
            binding?.secondRankHotNumber?.setText(" ")
            binding?.secondRankHotIcon?.setVisibility(View.GONE)
        }
        
        val avatarDressUp = roomInnerRankModelBean?.user?.avatarDressUp
        if (!avatarDressUp.isNullOrEmpty()) {
            binding?.secondHeadFrame?.setVisibility(View.VISIBLE)
            PictureLoader.loadPicture(avatarDressUp[0].fid, binding?.secondHeadFrame)
        } else {
            binding?.secondHeadFrame?.setVisibility(View.INVISIBLE)
        }
        
        binding?.secondRankParent?.let {
            setOnClickFunction(it) {
                if (roomInnerRankModelBean?.user != null) {
                    showUserProfile(roomInnerRankModelBean)
                }
            }
        }
    }

    /**
     * Follows the same rules as bindFirstRank, for the third podium slot.
     */
    private fun bindThirdRank(roomInnerRankModelBean: TopUser?) {
        val avatar = roomInnerRankModelBean?.user?.avatar
        if (!avatar.isNullOrEmpty()) {
            binding?.thirdHeadIcon?.setVisibility(View.VISIBLE)
            binding?.thirdHeadIcon?.loadAvatarWithFlash(
                avatar,
                roomInnerRankModelBean?.user?.flashAvatar
            )
        } else {
            binding?.thirdHeadIcon?.setVisibility(View.INVISIBLE)
        }
        binding?.thirdRankTitle?.setText(
            (roomInnerRankModelBean?.user?.name ?: ResourceUtils.getString(ResourceIds3.lucky_moment_no_contributor))
        )
        val score = roomInnerRankModelBean?.contributionInfo?.score
        if (!score.isNullOrEmpty()) {
            binding?.thirdRankHotNumber?.setText(score)
            binding?.thirdRankHotIcon?.setVisibility(View.VISIBLE)
        } else {
            binding?.thirdRankHotNumber?.setText(" ")
            binding?.thirdRankHotIcon?.setVisibility(View.GONE)
        }
        
        val avatarDressUp = roomInnerRankModelBean?.user?.avatarDressUp
        if (!avatarDressUp.isNullOrEmpty()) {
            binding?.thirdHeadFrame?.setVisibility(View.VISIBLE)
            PictureLoader.loadPicture(avatarDressUp[0].fid, binding?.thirdHeadFrame)
        } else {
            binding?.thirdHeadFrame?.setVisibility(View.INVISIBLE)
        }
        
        binding?.thirdRankParent?.let {
            setOnClickFunction(it) {
                if (roomInnerRankModelBean?.user != null) {
                    showUserProfile(roomInnerRankModelBean)
                }
            }
        }
    }

    /**
     * Restyles the chests and tabs from stageIndex alone; the model is not read here.
     */
    private fun refreshChests() {
        applyChestStyles()
    }

    private fun adjustRankWidths() {
        // The base width splits the screen minus 76dp into thirds with integer division. For
        // example, on a 1080 px screen where dp2px(76f) gives 228, each slot is (1080 - 228) / 3 =
        // 284.
        val sizeWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(76f)) / 3

        val firstContentParent =
            binding?.firstRankContentParent?.layoutParams as ConstraintLayout.LayoutParams
        // The first slot is 20dp wider than the other two. With the 284 px example and dp2px(20f)
        // giving 60, it becomes 344.
        firstContentParent.width = sizeWidth + ResourceUtils.dp2px(20f)
        val secondContentParent =
            binding?.secondRankContentParent?.layoutParams as ConstraintLayout.LayoutParams
        secondContentParent.width = sizeWidth
        val thirdContentParent =
            binding?.thirdRankContentParent?.layoutParams as ConstraintLayout.LayoutParams
        thirdContentParent.width = sizeWidth

        // Names and scores are capped below the slot width. The second and third slots subtract
        // 20dp more than the first from the same base. With 284 px and 3 px per dp, the name caps
        // are 260 and 200 and the score caps are 206 and 146.
        binding?.firstRankTitle?.setMaxWidth(sizeWidth - ResourceUtils.dp2px(8f))
        binding?.secondRankTitle?.setMaxWidth(sizeWidth - ResourceUtils.dp2px(28f))
        binding?.thirdRankTitle?.setMaxWidth(sizeWidth - ResourceUtils.dp2px(28f))

        binding?.firstRankHotNumber?.setMaxWidth(sizeWidth - ResourceUtils.dp2px(26f))
        binding?.secondRankHotNumber?.setMaxWidth(sizeWidth - ResourceUtils.dp2px(46f))
        binding?.thirdRankHotNumber?.setMaxWidth(sizeWidth - ResourceUtils.dp2px(46f))
    }

    /**
     * Any queued or running effect is cleared and stopped before the new one starts, so a new
     * event replaces the current effect instead of waiting behind it.
     */
    private fun playRideEffect(event: EffectUrlHolder) {
        binding?.prideLixEnterRoomRideEffectAnimView?.clearQueue()
        binding?.prideLixEnterRoomRideEffectAnimView?.stop(true)
        binding?.prideLixEnterRoomRideEffectAnimView?.clearAnimation()
        binding?.prideLixEnterRoomRideParent?.setVisibility(View.VISIBLE)
        val effectPlayBean = EffectPlayBean(event.getEffectUrl())
        // The effect always plays muted.
        binding?.prideLixEnterRoomRideEffectAnimView?.setMuted(true)
        binding?.prideLixEnterRoomRideEffectAnimView?.playWithEndCallback(
            effectPlayBean,
            object : PlayEndCallback {
                // Hides the overlay once playback finishes; hideRideEffect does the same thing
                // early when the user taps.
                override fun onEnd() {
                    binding?.prideLixEnterRoomRideParent?.setVisibility(View.GONE)
                }
            })
    }

    private fun subscribeData() {
        // Both collectors are sibling coroutines in the fragment's lifecycleScope. They run side
        // by side and are cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            launch {
                // Each emission replaces the model and recomputes stageIndex, which drops any tab
                // the user picked. It then redraws in the same order as initViews, ending with the
                // lists.
                viewModelLazy.prideLixFlow.collect { model ->
                    prideLixModel = model
                    stageIndex = computeCurrentStage()
                    refreshChests()
                    updateStageView()
                    setupAdapters()
                }
            }
            launch {
                // The emitted value is not read; each emission only triggers a redraw from the
                // current model and stageIndex. updateRankList is not called here, so
                // rankContainer keeps the visibility updateStageUi picks from the status.
                viewModelLazy.visibilityFlow.collect {
                    refreshChests()
                    updateStageView()
                }
            }
        }
    }

    private fun updateRankList() {
        // getOrNull stops a null model, a null list or a stageIndex past the end from throwing; in
        // those cases neither list changes.
        prideLixModel?.stageList?.getOrNull(stageIndex)?.let { item ->
            rewardAdapter?.setRewardDetails(item.rewardDetails)
        }

        prideLixModel?.stageList?.getOrNull(stageIndex)?.let { item ->
            if (!item.prideLixRewardList.isNullOrEmpty()) {
                binding?.rankContainer?.setVisibility(View.VISIBLE)
                rankAdapter?.clear()
                rankAdapter?.setDataList(item.prideLixRewardList)
            } else {
                binding?.rankContainer?.setVisibility(View.GONE)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateStageUi() {
        // Returns early only for a non-null empty list. A null list passes this check and then
        // fails the size test below, so for a null list, an empty list, or one or two stages,
        // nothing on screen changes.
        if (prideLixModel?.stageList?.isEmpty() ?: false) {
            return
        }
        if ((prideLixModel?.stageList?.size ?: 0) >= 3) {
            // The three chests always reflect the first three stages, whichever stage is selected;
            // a stage with status 1 gets the finished image.
            try {
                val item1 = prideLixModel?.stageList?.get(0)
                val item2 = prideLixModel?.stageList?.get(1)
                val item3 = prideLixModel?.stageList?.get(2)

                binding?.lv1ChestView?.setImageResource(
                    if (item1?.status == 1) AppResourceIds.lucky_moment_lv1_chest_finished else AppResourceIds.lucky_moment_lv1_chest
                )
                binding?.lv2ChestView?.setImageResource(
                    if (item2?.status == 1) AppResourceIds.lucky_moment_lv2_chest_finished else AppResourceIds.lucky_moment_lv2_chest
                )
                binding?.lv3ChestView?.setImageResource(
                    if (item3?.status == 1) AppResourceIds.lucky_moment_lv3_chest_finished else AppResourceIds.lucky_moment_lv3_chest
                )
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }

            val params = binding?.topContributorsParentView?.layoutParams as? ConstraintLayout.LayoutParams
            // stageIndex is in range here whether it came from computeCurrentStage or a tab tap,
            // because the list has at least three entries.
            val levelValue = prideLixModel?.stageList?.get(stageIndex)
            if (levelValue != null) {
                // The status drives the panel. 0 shows progress, 1 shows a full bar and the
                // contributor rank list, 2 shows the locked view, and any other value shows the
                // locked view together with the reward container.
                when (levelValue.status) {
                    0 -> {
                        binding?.progressParentView?.setVisibility(View.VISIBLE)
                        binding?.topContributorsParentView?.setVisibility(View.VISIBLE)
                        binding?.unOpenParentView?.setVisibility(View.GONE)
                        // any started progress is shown as at least 5%
                        if ((levelValue.progress?.nowValue ?: 0L) > 0L && (levelValue.progress?.progressValue
                                ?: 0) >= 0 && (levelValue.progress?.progressValue ?: 0) <= 5
                        ) {
                            // For example, nowValue 40 with progressValue 3 draws the bar at 5,
                            // while nowValue 0 with progressValue 3 draws 3, and progressValue 6
                            // draws 6.
                            binding?.progressBar?.setProgress(5)
                        } else {
                            binding?.progressBar?.setProgress((levelValue.progress?.progressValue ?: 0))
                        }
                        binding?.rewardViewContainer?.setVisibility(View.VISIBLE)
                        binding?.levelContentView?.setText(levelValue.levelValue)
                        // The label always shows the raw progressValue, so with the floor above it
                        // can read 3% while the bar shows 5.
                        binding?.progressValue?.setText(((levelValue.progress?.progressValue ?: 0)).toString() + "%")
                        
                        binding?.rankContainer?.setVisibility(View.GONE)
                        // The bottom margin is 16dp while the rank list is hidden; status 1 sets
                        // it to 0 while the rank list is shown.
                        params?.bottomMargin = ResourceUtils.dp2px(16f)
                    }

                    1 -> {
                        binding?.progressParentView?.setVisibility(View.VISIBLE)
                        binding?.topContributorsParentView?.setVisibility(View.VISIBLE)
                        binding?.progressBar?.setProgress(100)
                        binding?.rewardViewContainer?.setVisibility(View.GONE)
                        binding?.levelContentView?.setText(levelValue.levelValue)
                        binding?.progressValue?.setText("100%")
                        binding?.unOpenParentView?.setVisibility(View.GONE)

                        // Arabic aligns podium names to END and every other language to START.
                        // Only status 1 sets the gravity, so other statuses keep whatever was set
                        // last.
                        if (AppCommonSp.isArabicLanguage()) {
                            binding?.firstRankTitle?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                            binding?.secondRankTitle?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                            binding?.thirdRankTitle?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                        } else {
                            binding?.firstRankTitle?.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                            binding?.secondRankTitle?.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                            binding?.thirdRankTitle?.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                        }
                        
                        binding?.rankContainer?.setVisibility(View.VISIBLE)
                        params?.bottomMargin = ResourceUtils.dp2px(0f)
                    }

                    2 -> {
                        // Status 2 does not touch rewardViewContainer, so it stays as the
                        // previously drawn stage left it.
                        binding?.progressParentView?.setVisibility(View.GONE)
                        binding?.topContributorsParentView?.setVisibility(View.VISIBLE)
                        binding?.unOpenParentView?.setVisibility(View.VISIBLE)
                        
                        binding?.rankContainer?.setVisibility(View.GONE)
                        params?.bottomMargin = ResourceUtils.dp2px(16f)
                    }

                    else -> {
                        binding?.progressParentView?.setVisibility(View.GONE)
                        binding?.topContributorsParentView?.setVisibility(View.VISIBLE)
                        binding?.rewardViewContainer?.setVisibility(View.VISIBLE)
                        binding?.unOpenParentView?.setVisibility(View.VISIBLE)

                        binding?.rankContainer?.setVisibility(View.GONE)
                        params?.bottomMargin = ResourceUtils.dp2px(16f)
                    }
                }

                // Empty slots get a fresh TopUser() so they show the no-contributor placeholders.
                // A null list matches none of 0 to 3 and falls to else, where ?. yields null for
                // each slot, so all three show placeholders. More than three entries binds only
                // the first three.
                when (levelValue.prideLixContributionList?.size) {
                    0 -> {
                        bindFirstRank(TopUser())
                        bindSecondRank(TopUser())
                        bindThirdRank(TopUser())
                    }

                    1 -> {
                        bindFirstRank(levelValue.prideLixContributionList?.get(0))
                        bindSecondRank(TopUser())
                        bindThirdRank(TopUser())
                    }

                    2 -> {
                        bindFirstRank(levelValue.prideLixContributionList?.get(0))
                        bindSecondRank(levelValue.prideLixContributionList?.get(1))
                        bindThirdRank(TopUser())
                    }

                    3 -> {
                        bindFirstRank(levelValue.prideLixContributionList?.get(0))
                        bindSecondRank(levelValue.prideLixContributionList?.get(1))
                        bindThirdRank(levelValue.prideLixContributionList?.get(2))
                    }

                    else -> {
                        try {
                            bindFirstRank(levelValue.prideLixContributionList?.get(0))
                            bindSecondRank(levelValue.prideLixContributionList?.get(1))
                            bindThirdRank(levelValue.prideLixContributionList?.get(2))
                        } catch (e: Throwable) {
                            CommonLog.e("safeThrowable", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Highlights the tab and chest at stageIndex. The chosen chest is fully opaque and the others
     * are at 30% alpha; the chosen tab gets the selected background and text color; all three tab
     * labels are set to 14sp. A stageIndex outside 0 to 2 leaves every style unchanged.
     */
    private fun applyChestStyles() {
        when (stageIndex) {
            0 -> {
                binding?.lv1ChestView?.setAlpha(1.0f)
                binding?.lv2ChestView?.setAlpha(0.3f)
                binding?.lv3ChestView?.setAlpha(0.3f)
                binding?.lv1View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_selected))
                binding?.level1ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_selected))
                binding?.level1ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_selected
                    )
                )
                binding?.lv2View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_normal))
                binding?.level2ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_normal))
                binding?.level2ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_normal
                    )
                )
                binding?.lv3View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_normal))
                binding?.level3ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_normal))
                binding?.level3ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_normal
                    )
                )
                binding?.level1ContentView?.setTextSize(14f)
                binding?.level2ContentView?.setTextSize(14f)
                binding?.level3ContentView?.setTextSize(14f)
            }

            1 -> {
                binding?.lv1ChestView?.setAlpha(0.3f)
                binding?.lv2ChestView?.setAlpha(1.0f)
                binding?.lv3ChestView?.setAlpha(0.3f)
                binding?.lv1View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_normal))
                binding?.level1ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_normal))
                binding?.level1ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_normal
                    )
                )
                binding?.lv2View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_selected))
                binding?.level2ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_selected))
                binding?.level2ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_selected
                    )
                )
                binding?.lv3View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_normal))
                binding?.level3ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_normal))
                binding?.level3ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_normal
                    )
                )
                binding?.level1ContentView?.setTextSize(14f)
                binding?.level2ContentView?.setTextSize(14f)
                binding?.level3ContentView?.setTextSize(14f)
            }

            2 -> {
                binding?.lv1View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_normal))
                binding?.level1ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_normal))
                binding?.level1ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_normal
                    )
                )
                binding?.lv2View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_normal))
                binding?.level2ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_normal))
                binding?.level2ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_normal
                    )
                )
                binding?.lv3View?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_bg_selected))
                binding?.level3ContentParentView?.setBackground(ResourceUtils.getDrawable(AppResourceIds.lucky_moment_level_content_bg_selected))
                binding?.level3ContentView?.setTextColor(
                    ResourceUtils.getColor(
                        StringIds.lucky_moment_level_text_selected
                    )
                )
                binding?.level1ContentView?.setTextSize(14f)
                binding?.level2ContentView?.setTextSize(14f)
                binding?.level3ContentView?.setTextSize(14f)
                binding?.lv1ChestView?.setAlpha(0.3f)
                binding?.lv2ChestView?.setAlpha(0.3f)
                binding?.lv3ChestView?.setAlpha(1.0f)
            }
        }
    }

    // first stage still in progress, or the last stage when none is
    private fun computeCurrentStage(): Int {
        // For example, statuses [1, 0, 2] give 1 and [1, 1, 0] give 2. [1, 1, 1], a null model or
        // a null list all fall through to 2. A list longer than three can give an index above 2,
        // which applyChestStyles ignores.
        prideLixModel?.stageList?.let { list ->
            list.forEachIndexed { index, model ->
                if (model.status == 0) return index
            }
        }
        return 2
    }

    private fun showUserProfile(roomInnerRankModelBean: TopUser?) {
        // Without a lantaRenContext no profile is shown.
        lantaRenContext?.let {
            // The uid falls back to 0 when the contributor has no user. The 1087 argument is
            // passed unchanged. The cast requires the dialog to be attached to a
            // LantaRenHostActivity.
            LantaRenUserProfileDialog().setRoomArgs(
                roomInnerRankModelBean?.user?.uid ?: 0L,
                it,
                1087,
            ).showInActivity(
                this.activity as LantaRenHostActivity,
                "LantaRenUserProfileDialog"
            )
        }
    }

    private fun hideRideEffect() {
        binding?.prideLixEnterRoomRideEffectAnimView?.clearQueue()
        binding?.prideLixEnterRoomRideEffectAnimView?.stop(true)
        binding?.prideLixEnterRoomRideEffectAnimView?.clearAnimation()
        binding?.prideLixEnterRoomRideParent?.setVisibility(View.GONE)
    }

    private fun setupAdapters() {
        // Both adapters are built only when a context is present, then reused on later calls.
        // Without a context they stay null, and the RecyclerViews receive a null adapter.
        if (rewardAdapter == null) {
            rewardAdapter = context?.let { PrideLixFragmentAdapter(it) }
        }
        
        if (rankAdapter == null) {
            rankAdapter = context?.let { PrideLixRankAdapter(it, mutableListOf()) }
        }
        // The item click listener is set again on every call. It opens the tapped row's user
        // profile the same way showUserProfile does, and does nothing without a lantaRenContext.
        rankAdapter?.setItemClickListener { view, position, rewardModel ->
            lantaRenContext?.let {
                LantaRenUserProfileDialog().setRoomArgs(
                    rewardModel.user?.uid ?: 0L,
                    it,
                    1087,
                ).showInActivity(this.activity as LantaRenHostActivity, "LantaRenUserProfileDialog")
            }
        }
        
        // The adapters are reattached on each call, and updateRankList then loads the current
        // stage's rows into them.
        binding?.rankRecyclerView?.setAdapter(rankAdapter)
        binding?.rewardsRecyclerView?.setAdapter(rewardAdapter)

        updateRankList()
    }

    /**
     * Only forwards to updateStageUi.
     */
    private fun updateStageView() {
        updateStageUi()
    }

    private fun bindClickListeners() {
        // Opens the web page from AppCommonSp.getPrideLix() as a child dialog.
        binding?.helpIcon?.let { setOnClickFunction(it) { RoomWebDialog(AppCommonSp.getPrideLix()).show(childFragmentManager, getDialogTag()) } }
        
        // Each tab changes only stageIndex, then redraws the chests, the stage panel and both
        // lists from the model already held. The next prideLixFlow emission resets the selection
        // through computeCurrentStage.
        binding?.lv1View?.let {
            setOnClickFunction(it) {
                stageIndex = 0
                applyChestStyles()
                updateStageUi()
                // updateRankList runs last, so its rank-container visibility wins over the one
                // updateStageUi set from the status.
                updateRankList()
            }
        }
        
        binding?.lv2View?.let {
            setOnClickFunction(it) {
                stageIndex = 1
                applyChestStyles()
                updateStageUi()
                updateRankList()
            }
        }
        
        binding?.lv3View?.let {
            setOnClickFunction(it) {
                stageIndex = 2
                applyChestStyles()
                updateStageUi()
                updateRankList()
            }
        }
    }

    override fun getLayoutResId(): Int = ResourceIds2.galvavik_fragment_lucky_moment

    /**
     * Order matters: binding must exist before layout params and views are read, the model from
     * lantaRenContext is drawn before flow updates arrive, and click listeners come last.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikFragmentPrideLixBinding.bind(view)
        initLayoutParams()
        adjustRankWidths()
        initViews()
        subscribeData()
        bindClickListeners()
    }

    /**
     * Returns the room context this dialog was built with, or null.
     */
    fun getLantaRenContext(): LantaRenContext? = lantaRenContext

    override fun onDestroy() {
        super.onDestroy()
        // Stops any ride effect still playing when the fragment is destroyed; binding itself is
        // left set.
        binding?.prideLixEnterRoomRideEffectAnimView?.stop(true)
    }

    /**
     * EventBus calls this for each EffectUrlHolder posted while this object is registered; with no
     * threadMode given, it runs on the posting thread.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onShowPrideLixEnterRoomRideEvent(showPrideLixEnterRoomRideEvent: EffectUrlHolder) {
        playRideEffect(showPrideLixEnterRoomRideEvent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of 0 leaves the content behind the sheet undimmed.
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }
}
