/*
 * Shows a room's level center: a header with the room's level, progress and a badge that flips,
 * the owner's profile card, today's contribution cards, and a tab strip with one privilege page
 * per level. When the view is created, initState paints from the model cached in the context,
 * fetchRoomLevel asks the view model for data, and subscribeData collects its flows. Each new
 * model reruns the three update methods and rebuilds the tabs and pages. Opening the level, a low
 * balance and level clicks each arrive on their own flow and lead to a refetch, a recharge dialog
 * or an event report. The flip animators are kept in fields so onDestroyView can cancel them.
 */
package com.galvavik.android.room.level.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.image.loader.ImageHelper
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.R
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRoomLevelCenterBinding
import com.galvavik.android.room.level.model.Privilege
import com.galvavik.android.room.level.model.PrivilegeItemModel
import com.galvavik.android.room.level.model.PrivilegeItemType
import com.galvavik.android.room.level.model.PrivilegeTabModel
import com.galvavik.android.room.level.model.RoomLevelCenterModel
import com.galvavik.android.room.level.viewmodel.RoomLevelCenterDialogViewModel
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.views.ViewStyler
import app.levels2.LevelResources
import app.settings.AppCommonSp
import com.widget.viewpager.LibxViewPager
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import kotlinx.coroutines.launch
import privilege.PrivilegeTabPagerAdapter

/**
 * source is used only in the recharge dialog's event reports, and roomId goes to every fetch, open
 * and report call. With a null lantaRenContext there is no cached model, the open button stays
 * hidden and clicks on the open button and the user card do nothing.
 */
class RoomLevelCenterFragment(
    val source: Int = 0,
    private val roomId: String = "",
    val lantaRenContext: LantaRenContext? = null
) :
    BaseViewBindingFragment<GalvavikFragmentRoomLevelCenterBinding>() {

    /**
     * Taken from the binding in setupViewPager, so this stays null until a model with level
     * details has been built into tabs.
     */
    private var privilegeTabLayout: LibxTabLayout? = null
    private var privilegeViewPager: LibxViewPager? = null
    private var privilegeAdapter: PrivilegeTabPagerAdapter? = null
    /**
     * Kept so setupViewPager can remove the old listener before it adds a new one; otherwise each
     * rebuild would add one more listener to the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Zero-based tab to select: roomCurLevel minus one when the level is above 0, else 0. For
     * example, level 3 selects tab 2.
     */
    private var selectedTabIndex = 0
    /**
     * Set first from the context and then replaced by each emission of roomLevelCenterFlow; all
     * the update methods read this field instead of taking parameters.
     */
    private var levelModel: RoomLevelCenterModel? = null
    /**
     * Each flip overwrites both animator fields.
     */
    private var frontAnimator: Animator? = null
    private var behindAnimator: Animator? = null
    private val viewModel: RoomLevelCenterDialogViewModel by viewModels<RoomLevelCenterDialogViewModel>()


    /**
     * These two lists run in parallel: entry n of fragments is the page for tab n of
     * privilegeTabs, and buildPrivilegeTabs clears and refills both together.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf<Fragment>()
    private val privilegeTabs: MutableList<PrivilegeTabModel> = arrayListOf<PrivilegeTabModel>()
    /**
     * Passes the old and new ids straight to getTabAt and recolors the text view of each tab that
     * is a ConstraintLayout; a tab view of any other type is not restyled.
     */
    private val tabSelectedListener: LibxTabLayout.OnTabSelectedListener =
        object : LibxTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: View, id: Int) {}

            @RequiresApi(Build.VERSION_CODES.O)
            override fun onTabSelected(tab: View, newID: Int, oldID: Int) {
                val oldTabView: View? = privilegeTabLayout?.getTabAt(oldID)
                if (oldTabView != null && oldTabView is ConstraintLayout) {
                    styleInactiveTab(oldTabView.findViewById(R.id.privilege_tab_text))
                }
                val newTabView: View? = privilegeTabLayout?.getTabAt(newID)
                if (newTabView != null && newTabView is ConstraintLayout) {
                    styleActiveTab(newTabView.findViewById(R.id.privilege_tab_text))
                }
            }
        }

    /**
     * Turns whichever of the two views is visible to 90 degrees in 300 ms with acceleration, then
     * hides it, shows the other view and turns that one in from -90 to 0 with deceleration, so the
     * whole flip takes 600 ms. Because the roles are picked by visibility, one call with the same
     * arguments flips the badge either way: if frontView is GONE, behindView is treated as the
     * front.
     */
    private fun flipForward(frontView: View, behindView: View) {
        val front = if (frontView.visibility == View.GONE) behindView else frontView
        val behind = if (frontView.visibility == View.GONE) frontView else behindView

        frontAnimator =
            ObjectAnimator.ofFloat(front, "rotationY", 0f, 90f).apply {
                duration = 300
                interpolator = AccelerateInterpolator()
            }

        behindAnimator =
            ObjectAnimator.ofFloat(behind, "rotationY", -90f, 0f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }

        // Once the front side has turned away, show the back side and turn it in
        frontAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                front.visibility = View.GONE
                behind.visibility = View.VISIBLE
                behindAnimator?.start()
            }
        })
        frontAnimator?.start()
    }

    /**
     * Mirror of flipForward: the visible side turns to -90 and the hidden side comes in from 90,
     * so the turn runs the other way. flipLevelIcon picks between the two by language.
     */
    private fun flipBackward(frontView: View, behindView: View) {
        val front = if (frontView.visibility == View.GONE) behindView else frontView
        val behind = if (frontView.visibility == View.GONE) frontView else behindView

        frontAnimator =
            ObjectAnimator.ofFloat(front, "rotationY", 0f, -90f).apply {
                duration = 300
                interpolator = AccelerateInterpolator()
            }

        behindAnimator =
            ObjectAnimator.ofFloat(behind, "rotationY", 90f, 0f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }

        // Once the front side has turned away, show the back side and turn it in
        frontAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                front.visibility = View.GONE
                behind.visibility = View.VISIBLE
                behindAnimator?.start()
            }
        })
        frontAnimator?.start()
    }


    /**
     * isFresh goes straight to the view model; the first load passes false and the refetch after
     * the level is opened passes true.
     */
    private fun fetchRoomLevel(isFresh: Boolean) {
        viewModel.fetchRoomLevelCenterData(roomId, isFresh)
    }

    private fun bindClickListeners() {
        binding()?.progressValueParent?.setOnClickFunction {
            onProgressValueClick(it)
        }
        binding()?.openRoomLevelBtn?.setOnClickFunction {
            onOpenLevelClick(it)
        }
        binding()?.roomLevelIconParent?.setOnClickFunction {
            onLevelIconClick(it)
        }

    }

    private fun onProgressValueClick(view: View) {
        // Opens the link stored in AppCommonSp.roomLevel from the host activity.
        LinkDispatcher.dispatch(activity, AppCommonSp.roomLevel)
    }

    private fun onOpenLevelClick(view: View) {
        // Acts only when the context reports room sound on. This matches updateLevelInfo, which
        // shows the button only in that case.
        if(lantaRenContext?.isRoomSoundOn()==true){
            requestOpenRoomLevel()
        }
    }

    private fun onLevelIconClick(view: View) {
        flipLevelIcon()
    }

    private fun updateContributionCards() {
        // The contribution title and both cards show only when the level is open.
        if (levelModel?.partyLevel?.openStatus == true) {
            binding()?.roomLevelCenterBottomViewCard?.contributionTitleView?.visibility = View.VISIBLE
            binding()?.roomLevelCenterBottomViewCard?.activeCardView?.visibility = View.VISIBLE
            binding()?.roomLevelCenterBottomViewCard?.giftCardView?.visibility = View.VISIBLE
        } else {
            binding()?.roomLevelCenterBottomViewCard?.contributionTitleView?.visibility = View.GONE
            binding()?.roomLevelCenterBottomViewCard?.activeCardView?.visibility = View.GONE
            binding()?.roomLevelCenterBottomViewCard?.giftCardView?.visibility = View.GONE
        }
        // Each card gets half of the screen width less 40dp. For example, on a 1080px screen at 3x
        // density: (1080 - 120) / 2 = 480px.
        val rlWidth = (ResourceUtils.screenWidth() - ResourceUtils.dp(40f)) / 2
        val activeCardViewLP =
            binding()?.roomLevelCenterBottomViewCard?.activeCardView?.layoutParams as ConstraintLayout.LayoutParams
        activeCardViewLP.width = rlWidth

        val giftCardViewLP =
            binding()?.roomLevelCenterBottomViewCard?.giftCardView?.layoutParams as ConstraintLayout.LayoutParams
        giftCardViewLP.width = rlWidth



        // Today's values are shown as the model gives them; when the model or the field is
        // missing, the text is set to null.
        binding()?.roomLevelCenterBottomViewCard?.activeTodayNumberView?.text =
            levelModel?.dayContribution?.active?.activeValueContent

        binding()?.roomLevelCenterBottomViewCard?.giftTodayNumberView?.text =
            levelModel?.dayContribution?.gift?.giftValueContent
    }

    /**
     * Paints the page from the model the context already holds, before any fetched result arrives,
     * and fills the open button with the cost read from GalvavikBizMkv.
     */
    private fun initState() {
        levelModel = lantaRenContext?.getRoomLevelCenter()
        binding()?.openRoomLevelBtn?.text = ResourceUtils.formatString(R.string.room_level_open_cost, GalvavikBizMkv.getPartyLevelOpenCost())
        updateLevelInfo()
        updateOwnerInfo()
        updateContributionCards()
    }

    /**
     * Rebuilds both lists from levelDetails: one tab whose id is its position, counted from 0, and
     * one RoomPrivilegeLevelFragment per level. Each fragment holds only the items that pass
     * addPrivilegeItems, and each item carries the current level, or -1 when it is unknown.
     */
    private fun buildPrivilegeTabs() {
        privilegeTabs.clear()
        fragments.clear()
        // Same rule as selectLevelTabByRoomLevel: level 5 gives tab 4, and level 0 or a missing
        // level gives tab 0.
        selectedTabIndex = if ((levelModel?.partyLevel?.roomCurLevel?:-1) > 0) {
            levelModel?.partyLevel?.roomCurLevel?.minus(1) ?: 0
        } else {
            0
        }
        var i = 0
        levelModel?.levelDetails?.forEach { model ->
            val tabId = i++
            privilegeTabs.add(
                PrivilegeTabModel(
                    tabId,
                    model.level,
                    model.levelDes
                )
            )
            val list = arrayListOf<PrivilegeItemModel>()
            model.privilege?.let {
                addPrivilegeItems(list, it, model.level, levelModel?.partyLevel?.roomCurLevel?:-1)
            }
            fragments.add(RoomPrivilegeLevelFragment(list))
        }
        // Without any level details, setupViewPager is not called.
        if (fragments.isNotEmpty()) {
            setupViewPager()
        }
    }

    /**
     * Builds one tab per model id with equal spacing and full width, attaches the selection
     * listener when it is given, and returns the same list for the adapter.
     */
    private fun setupTabLayout(
        tabLayout: LibxTabLayout,
        tabIds: List<PrivilegeTabModel>,
        tabSelectedListener: LibxTabLayout.OnTabSelectedListener?
    ): List<PrivilegeTabModel> {
        val tabConfigurator =
            TabLayoutConfigurator(
                true,
                *tabIds.map { it.tabId }.toIntArray()
            )
        tabConfigurator.setSpaceScale(1.0f, true)
        tabConfigurator.setFillWidth(true)

        if (tabSelectedListener != null) {
            tabConfigurator.setOnTabSelectedListener(tabSelectedListener)
        }
        tabConfigurator.attachTo(tabLayout)
        return tabIds
    }

    // Setup ViewPager
    private fun setupViewPager() {
        // The strip and the pager are read from the binding again on each rebuild.
        privilegeTabLayout =
            binding()?.roomLevelCenterBottomViewCard?.privilegeTabLayout
        privilegeViewPager =
            binding()?.roomLevelCenterBottomViewCard?.roomPrivilegeViewpager

        // Even without a tab strip, the tab models are still passed to the adapter.
        val tabs = privilegeTabLayout?.let {
            setupTabLayout(
                it,
                privilegeTabs,
                tabSelectedListener
            )
        } ?: privilegeTabs

        // A new adapter is built on each rebuild using childFragmentManager, so this fragment owns
        // the pages.
        privilegeAdapter =
            PrivilegeTabPagerAdapter(childFragmentManager, fragments, tabs)
        privilegeViewPager?.adapter = privilegeAdapter
        privilegeTabLayout?.setupWithViewPager(privilegeViewPager)

        // Selects the current level's tab and sizes the pager for that page's item count; the
        // listener below resizes the pager whenever a page is selected.
        privilegeTabLayout?.setSelectedTab(selectedTabIndex)
        val roomPrivilegeLevelFragment =
            fragments[selectedTabIndex] as? RoomPrivilegeLevelFragment
        updatePagerHeight(roomPrivilegeLevelFragment?.itemCount() ?: 0)

        pageChangeListener?.let { privilegeViewPager?.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val roomPrivilegeLevelFragment = fragments[position] as? RoomPrivilegeLevelFragment
                updatePagerHeight(roomPrivilegeLevelFragment?.itemCount() ?: 0)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        pageChangeListener = listener
        privilegeViewPager?.addOnPageChangeListener(listener)
    }

    /**
     * For Arabic, the texture is mirrored by turning it 180 degrees about Y. An open level shows
     * its title, progress text and bar, hides the open button and themes by the current level. A
     * closed level shows the not-open string and openDesc with an empty bar, shows the button only
     * when sound is on, and themes as level -1. The badge front and back load resources for the
     * current level, or for -1 when it is unknown.
     */
    private fun updateLevelInfo() {
        if (AppCommonSp.isArabicLanguage) {
            binding()?.textureBgView?.rotationY = 180f
        } else {
            binding()?.textureBgView?.rotationY = 0f
        }

        if (levelModel?.partyLevel?.openStatus == true) {
            binding()?.roomLevelValue?.text = levelModel?.partyLevel?.levelTitle
            binding()?.progressValue?.text = levelModel?.partyLevel?.progressValue
            binding()?.progressBar?.progress = levelModel?.partyLevel?.progressBarValue?:0
            binding()?.openRoomLevelBtn?.visibility = View.GONE
            updateLevelTheme(levelModel?.partyLevel?.roomCurLevel?:0)
        } else {
            binding()?.roomLevelValue?.text = ResourceUtils.string(R.string.room_level_not_open)
            binding()?.progressValue?.text = levelModel?.partyLevel?.openDesc
            binding()?.progressBar?.progress = 0
            if(lantaRenContext?.isRoomSoundOn()==true){
                binding()?.openRoomLevelBtn?.visibility = View.VISIBLE
            }else{
                binding()?.openRoomLevelBtn?.visibility = View.GONE
            }
            updateLevelTheme(-1)
        }


        ImageHelper.loadResource(
            binding()?.textureBgView,
            AppResourceIds.roomLevelTextureBg
        )

        ImageHelper.loadResource(
            binding()?.roomLevelIcon,
            LevelResources.getLevelBackgroundRes(levelModel?.partyLevel?.roomCurLevel?:-1)
        )
        ImageHelper.loadResource(
            binding()?.roomLevelIconBack, LevelResources.getLevelLabelRes(levelModel?.partyLevel?.roomCurLevel?:-1)
        )
        binding()?.roomIdView?.text = levelModel?.party?.roomID
    }

    /**
     * Aligns the host name to the end for Arabic and to the start otherwise, then fills the owner
     * card from ownerInfo.
     */
    private fun updateOwnerInfo() {
        if (AppCommonSp.isArabicLanguage) {
            binding()?.userCard?.hostNameView?.gravity = (Gravity.END)
        } else {
            binding()?.userCard?.hostNameView?.gravity = (Gravity.START)
        }
        val ownerInfo = levelModel?.ownerInfo
        binding()?.userCard?.headIconView?.loadAvatar(ownerInfo?.user?.avatar)
        binding()?.userCard?.hostNameView?.text = ownerInfo?.user?.name
        binding()?.userCard?.hostNameView?.setVipNameStyle(ownerInfo?.user?.uid,ownerInfo?.vip, StringIds.hostNameText)
        // Bound with gender 0 and age 1 when these are missing, then hidden on the next line, so
        // the view never shows here.
        binding()?.userCard?.genderView?.bind(ownerInfo?.user?.gender?:0,ownerInfo?.user?.getAge()?:1)
        binding()?.userCard?.genderView?.visibility = View.GONE

        val charm = ownerInfo?.charm
        // Charm, wealth and rich badges each show only when their level is above 0; a missing
        // level counts as 0.
        if ((charm?.level?:0) > 0) {
            binding()?.userCard?.charmIconView?.bind(charm?.img, charm?.level)
            binding()?.userCard?.charmIconView?.visibility = View.VISIBLE
        } else {
            binding()?.userCard?.charmIconView?.visibility = View.GONE
        }

        val wealth = ownerInfo?.glory?.wealth
        if ((wealth?.level?:0) > 0) {
            binding()?.userCard?.wealthIconView?.bind(wealth?.img, wealth?.level)
            binding()?.userCard?.wealthIconView?.visibility = View.VISIBLE
        } else {
            binding()?.userCard?.wealthIconView?.visibility = View.GONE
        }

        val rich = ownerInfo?.glory?.rich
        if ((rich?.level?:0) > 0) {
            binding()?.userCard?.richIconView?.visibility = View.VISIBLE
            // TextUtils.isEmpty treats null and "" alike, so the static icon is used whenever
            // dynamicIcon is absent.
            if(TextUtils.isEmpty(rich?.dynamicIcon)){
                binding()?.userCard?.richIconView?.bind(rich?.icon, rich?.level)
            }else{
                binding()?.userCard?.richIconView?.bind(rich?.dynamicIcon, rich?.level)
            }
        } else {
            binding()?.userCard?.richIconView?.visibility = View.GONE
        }

        // The click handler is set again on every update.
        binding()?.userCard?.root?.setOnClickFunction {
            onUserCardClick(it)
        }
    }

    private fun onUserCardClick(view: View) {
        // Joins through the context with the owner's uid, or 0 when it is unknown, and the fixed
        // value 1069; without a context the tap does nothing.
        lantaRenContext?.let {
            it.joinRoom(levelModel?.ownerInfo?.user?.uid?:0L, it, 1069)
        }
    }

    private fun requestOpenRoomLevel() {
        // subscribeData reacts to this view model's openRoomLevelFlow and insufficientBalanceFlow.
        viewModel.openRoomLevel(activity, roomId)
    }

    private fun navigateToHostProfile(hostID: String) {
        // Reports a level click with this room's id and the given host id.
        AppEventReporter.reportChatroomLevelClick(roomId, hostID)
    }

    /**
     * Arabic flips forward and other languages flip backward, so the turn follows the reading
     * direction. Nothing happens unless both views exist.
     */
    private fun flipLevelIcon() {
        if (binding()?.roomLevelIcon != null && binding()?.roomLevelIconBackParent != null) {
            if (AppCommonSp.isArabicLanguage) {
                flipForward(binding()?.roomLevelIcon!!, binding()?.roomLevelIconBackParent!!)
            } else {
                flipBackward(binding()?.roomLevelIcon!!, binding()?.roomLevelIconBackParent!!)
            }
        }
    }

    private fun styleInactiveTab(tv: TextView) {
        ViewStyler.applyTextColor(tv, ResourceUtils.color(StringIds.privilegeTabInactiveText))
    }

    /**
     * Adds at most five items, always in this order: online count, admin count, room background,
     * mic seats, member count. Each item needs a positive count, or for the background a non-empty
     * value, plus a non-empty description. For example, micCnt 8 with an empty micCntDesc adds no
     * seat item. Every item carries the whole privilege and both levels.
     */
    private fun addPrivilegeItems(
        privilegeItemModelList: MutableList<PrivilegeItemModel>,
        privilege: Privilege,
        roomLevel: Int,
        currentRoomLevel: Int
    ) {

        if (privilege.onlineCnt > 0 && privilege.onlineDesc.isNotEmpty()
        ) {
            privilegeItemModelList.add(
                PrivilegeItemModel(
                    PrivilegeItemType.ON_LINE_NUMBER, privilege,
                    roomLevel,
                    currentRoomLevel
                )
            )
        }

        if (privilege.adminCnt > 0 && privilege.adminDesc.isNotEmpty()
        ) {
            privilegeItemModelList.add(
                PrivilegeItemModel(
                    PrivilegeItemType.ADMIN_NUMBER, privilege,
                    roomLevel,
                    currentRoomLevel
                )
            )
        }

        // A null partyBgDesc counts as empty, so no background item is added.
        if (privilege.partyBg.isNotEmpty() && privilege.partyBgDesc?.isNotEmpty() == true
        ) {
            privilegeItemModelList.add(
                PrivilegeItemModel(
                    PrivilegeItemType.ROOM_BG, privilege,
                    roomLevel,
                    currentRoomLevel
                )
            )
        }

        if (privilege.micCnt > 0 && privilege.micCntDesc.isNotEmpty()) {
            privilegeItemModelList.add(
                PrivilegeItemModel(
                    PrivilegeItemType.ROOM_SEAT_MODEL, privilege,
                    roomLevel,
                    currentRoomLevel
                )
            )
        }

        if (privilege.memberCount > 0 && privilege.memberCountDesc.isNotEmpty()) {
            privilegeItemModelList.add(
                PrivilegeItemModel(
                    PrivilegeItemType.ROOM_MEMBER_COUNT, privilege,
                    roomLevel,
                    currentRoomLevel
                )
            )
        }
    }

    private fun showRechargeDialog() {
        // Confirm only closes the dialog. Cancel starts RechargeActivity with 0, reports the
        // recharge click with source and then closes the dialog. The show event is reported right
        // after show is called.
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.string(R.string.recharge_dialog_title))
            .setConfirmText(ResourceUtils.string(R.string.recharge_dialog_confirm))
            .setCancelText(ResourceUtils.string(R.string.recharge_dialog_cancel))
            .setConfirmBgSrc(AppResourceIds.rechargeDialogConfirmBg)
            .setCancelBgSrc(AppResourceIds.rechargeDialogCancelBg)
            .setConfirmTextColor(ResourceUtils.color(StringIds.rechargeDialogConfirmText))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }

                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    RechargeActivity.start(context as Activity, 0)
                    AppEventReporter.reportInsufficientBalanceRechargeClick(source)
                    fragment.dismissDialog()
                }
            }).build()
            .show(this, "RoomLevelCenterFragment")
        AppEventReporter.reportInsufficientBalanceCardShow(source)
    }

    private fun subscribeData() {
        // Each collector runs in its own child coroutine of the view's lifecycle scope, so all of
        // them stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // A new model repaints the header, the owner card and the contribution cards, then
                // rebuilds the tabs and pages.
                viewModel.roomLevelCenterFlow.collect { model ->
                    levelModel = model
                    updateLevelInfo()
                    updateOwnerInfo()
                    updateContributionCards()
                    buildPrivilegeTabs()
                }
            }
            launch {
                // After the level is opened, the data is fetched fresh, and the tab is chosen from
                // levelModel as it stands when the event arrives.
                viewModel.openRoomLevelFlow.collect {
                    fetchRoomLevel(true)
                    selectLevelTabByRoomLevel()
                }
            }
            launch {
                viewModel.insufficientBalanceFlow.collect {
                    showRechargeDialog()
                }
            }
            launch {
                viewModel.levelClickEventFlow.collect { hostID ->
                    navigateToHostProfile(hostID)
                }
            }
        }
    }

    private fun styleActiveTab(tv: TextView) {
        ViewStyler.applyTextColor(tv, ResourceUtils.color(StringIds.privilegeTabActiveText))
    }

    private fun selectLevelTabByRoomLevel() {
        // Level 5 gives tab 4, and level 0 or an unknown level gives tab 0.
        selectedTabIndex =
            if ((levelModel?.partyLevel?.roomCurLevel?:-1) > 0)
                levelModel?.partyLevel?.roomCurLevel?.minus(1) ?: 0
            else
                0
        privilegeTabLayout?.setSelectedTab(selectedTabIndex)
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRoomLevelCenterBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Paints cached data first, then starts the load and the collectors, and wires the clicks
        // last.
        initState()
        fetchRoomLevel(false)
        subscribeData()
        bindClickListeners()
    }

    /**
     * Level -1 stands for a closed level. The header background is the level's icon, and the title
     * gradient uses the first two colors from getLevelPairRes. The content background uses the
     * level color only when the level is open and the closed color otherwise.
     */
    private fun updateLevelTheme(roomLevel: Int) {
        binding()?.topLevelView?.background = ResourceUtils.drawable(LevelResources.getLevelIconRes(roomLevel))


        val levelResources = LevelResources
        val themeColors = levelResources.getLevelPairRes(roomLevel)

        binding()?.roomLevelValue?.setGradientColors(
            ResourceUtils.color(themeColors[0]),
            ResourceUtils.color(themeColors[1]),
            true
        )

        binding()?.progressBar?.progressDrawable = ResourceUtils.drawable(AppResourceIds.roomLevelProgressDrawable)

        if (levelModel?.partyLevel?.openStatus == true) {
            binding()?.roomLevelCenterContentParent?.setBackgroundColor(
                ResourceUtils.color(levelResources.getLevelColorRes(roomLevel))
            )
        } else {
            binding()?.roomLevelCenterContentParent?.setBackgroundColor(ResourceUtils.color(StringIds.roomLevelClosedBackground))
        }
    }

    private fun updatePagerHeight(cardNumber: Int) {
        // Rows are cardNumber divided by 3, rounded up. For example, 7 cards give 7 / 3 = 2 with
        // remainder 1, so 3 rows; 0 cards give 0 rows.
        var textH = cardNumber / 3
        val i = cardNumber % 3
        if (i > 0) {
            textH ++
        }
        // Three cards share the screen width less 48dp, and each card's height is its width scaled
        // by 126/109.
        val cardW = (ResourceUtils.screenWidth() - ResourceUtils.dp(48f)) / 3
        val cardH = cardW * 126 / 109f
        val cardTop = ResourceUtils.dp(4f)
        val textHeight = ResourceUtils.dp(21f)
        val gap = ResourceUtils.dp(24f)
        // Height = rows × card height + 8dp × (rows + 1) + 4dp top + 24dp gap + 21dp text. With 0
        // rows this leaves 8dp + 49dp.
        val pagerCH: Float =
            cardH * (textH.toFloat()) + ResourceUtils.dp(8f) * ((textH + 1).toFloat()) + cardTop + gap + textHeight
        val cl: ConstraintLayout.LayoutParams =
            privilegeViewPager?.getLayoutParams() as ConstraintLayout.LayoutParams
        val openRoomLevelBtn = binding()?.openRoomLevelBtn
        // 40dp more is added only while the open button is visible and there is more than one row;
        // the height is written into the pager's existing layout params.
        cl.height = if (openRoomLevelBtn?.visibility == View.VISIBLE && textH > 1) pagerCH.toInt() + ResourceUtils.dp(40f) else pagerCH.toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any flip still running once the view is gone.
        frontAnimator?.cancel()
        behindAnimator?.cancel()
    }
}
