/*
 * Shows a team member's reward page. Pulling the swipe layout asks OasisViewModel for page data,
 * and each memberPageState event flows through bindPage into the points bar, captain card, three
 * reward boxes, recommend list and task list. setupViews must run before any page is bound: it
 * inflates headerBinding as a header view above the recommend list on the refresh view, and the
 * task adapter lives inside that header. Box taps either claim a prize or preview rewards in
 * OasisRewardDialog, and a reward response can trigger a page reload. The captain card's menu
 * leads to an unbind confirmation, and a successful unbind finishes the activity.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import org.greenrobot.eventbus.Subscribe
import app.oasis.adapter.OasisRecommendAdapter
import app.oasis.adapter.OasisTaskAdapter
import app.settings.AppCommonSp

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.arch.mvi.observeIEvent
import com.base.arch.mvi.observeUIState
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.setItemClickListener
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentOasisMemberBinding
import com.galvavik.android.databinding.GalvavikFragmentOasisMemberHeaderBinding
import com.galvavik.android.main.chat.nofitypage.IMNotificationActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.me.oasis.model.OasisBoxInfo
import com.galvavik.android.main.me.oasis.model.OasisMemberPageResponse
import com.galvavik.android.main.me.oasis.model.OasisRedPointEvent
import com.galvavik.android.main.me.oasis.model.OasisRewardResponse
import com.galvavik.android.main.me.oasis.ui.OasisActivity
import com.galvavik.android.main.me.oasis.ui.dialog.OasisRewardDialog
import com.galvavik.android.main.me.oasis.viewmodel.OasisViewModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.arch.mvi.obtainViewModel

import org.libpag.PAGFile
import org.libpag.PAGView

import unnamed.Team.TeammateRewardBoxStatus

class OasisMemberFragment : BaseViewBindingFragment<GalvavikFragmentOasisMemberBinding>() {
    /**
     * Lazy, so the view model is obtained on first use, which happens in listeners and callbacks
     * rather than at construction.
     */
    private val viewModelLazy = lazy { obtainViewModel(this, OasisViewModel::class.java) }
    private val viewModel get() = viewModelLazy.value

    /**
     * Binding of the header inflated in setupViews; it is null until then, so every header access
     * is null-safe.
     */
    internal var headerBinding: GalvavikFragmentOasisMemberHeaderBinding? = null
    /**
     * Both adapters are set in setupViews: the recommend adapter backs the refresh view's list
     * below the header, and the task adapter fills rvTask inside the header.
     */
    private var recommendAdapter: OasisRecommendAdapter? = null
    private var taskAdapter: OasisTaskAdapter? = null

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentOasisMemberBinding, savedInstanceState: Bundle?, inflater: LayoutInflater,
    ) {
        setupViews()
        // Starts the first load; the refresh callback registered in initListeners sends
        // requestTeamMateData, and its memberPageState result reaches bindPage.
        viewBinding.swipeRefreshLayout.requestRefresh()
    }

    override fun initListeners() {
        super<BaseViewBindingFragment>.initListeners()
        // Pull to refresh reloads the whole page, while load more asks only for further recommend
        // entries.
        binding?.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.requestTeamRecommendList()
            }

            override fun onRefresh() {
                viewModel.requestTeamMateData()
            }
        })
        binding?.idFixedToolbar?.setNavigationOnClickListener(::onBackClicked)

        observeUIState(viewModel.sharedLoadingState, BaseLoadingViewModel.LoadingViewState::showLoading) {
            showLoading(it)
        }

        // Each recommend response switches load more off and hands the whole response list to
        // setDataList.
        observeIEvent(viewModel.recommendListState) { response ->
            binding?.swipeRefreshLayout?.setLoadMoreActive(false)
            recommendAdapter?.setDataList(response.data)
        }
        // A successful unbind ends the hosting activity; a failure leaves the page as it is.
        observeIEvent(viewModel.teamUnbindState) { response ->
            if (response.isSuccess) {
                activity?.finish()
            }
        }
        observeIEvent(viewModel.memberPageState) { response ->
            bindPage(response.data)
        }
        observeIEvent(viewModel.rewardState) { response ->
            showRewardDialog(response.data)
        }
        // Only successful invites are passed on, so the adapter can mark the invited entry from
        // response.data.
        observeIEvent(viewModel.teamBuildInviteState) { response ->
            if (response.isSuccess) {
                recommendAdapter?.recommendInvited(response.data)
            }
        }

        binding?.ivNotifyIcon?.setOnClickFunction(::onNotifyClicked)
    }

    private fun onNotifyClicked(it: View) {
        IMNotificationActivity.start(activity, "team_build_apply_nty")
    }

    private fun setupViews() {
        // The header is inflated without a parent and added as a header view of the refresh list,
        // so it scrolls with the recommend entries.
        headerBinding = GalvavikFragmentOasisMemberHeaderBinding.inflate(LayoutInflater.from(activity))
        headerBinding?.root?.let {
            binding?.swipeRefreshLayout?.refreshView?.addHeaderView(it)
        }
        // Mirror the background horizontally for Arabic; other languages keep it unflipped.
        headerBinding?.ivBackground?.rotationY = if (AppCommonSp.isArabicLanguage()) 180f else 0f

        // The same 1173 value is passed to both the profile start and the invite here, and again
        // in onCaptainClicked.
        recommendAdapter = OasisRecommendAdapter(activity, emptyList(), false, object : OasisRecommendAdapter.OasisRecommendListener {
            override fun onAvatarClick(uid: Long) {
                UserProfileActivity.startWithGlory(activity, uid, 1173)
            }

            override fun onInviteClick(uid: Long) {
                viewModel.teamBuildInvite(uid, 1173)
            }
        })
        binding?.swipeRefreshLayout?.refreshView?.adapter = recommendAdapter

        taskAdapter = OasisTaskAdapter(activity)
        headerBinding?.rvTask?.adapter = taskAdapter

        // The initial red point state comes from the stored flag; onOasisRedPointEvent changes it
        // later.
        binding?.viewRedPoint?.visibility = if (GalvavikBizMkv.getRedPointOasis()) VISIBLE else GONE

        // 上报Oasis项目展示
        AppEventReporter.reportOasisProjectShow(3)
    }

    /**
     * EventBus callback that shows or hides the red point on the notify icon according to
     * event.show.
     */
    @Subscribe
    fun onOasisRedPointEvent(event: OasisRedPointEvent) {
        binding?.viewRedPoint?.visibility = if (event.show) VISIBLE else GONE
    }

    private fun onBackClicked(v: View) {
        activity?.finish()
    }

    private fun bindPage(page: OasisMemberPageResponse?) {
        // With no page or no boxes, the fragment opens OasisActivity with 0 and returns before the
        // refresh animation is stopped.
        if (page == null || page.boxList.isNullOrEmpty()) {
            OasisActivity.start(activity, 0)
            return
        }

        // Stop the spinner and reset the load-more state before rebinding the page.
        binding?.swipeRefreshLayout?.stopRefresh()
        binding?.swipeRefreshLayout?.resetLoadStatus()

        bindProgress(page)
        bindCaptain(page)
        // updateBox binds its views asynchronously, so the boxes may update after bindRecommend
        // and the task list below have run.
        updateBox(page)
        bindRecommend(page)

        taskAdapter?.setDataList(page.taskList)
        headerBinding?.tvTitleTask?.visibility = if (page.taskList.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun bindRecommend(page: OasisMemberPageResponse?) {
        if (page == null) return
        // 已有队长时隐藏推荐成员
        val captainUid = page.captain?.user?.uid
        // A captain uid that is neither null nor 0 means a captain exists: the recommend titles
        // are hidden, the list is cleared and load more is off. Otherwise the titles show and a
        // fresh recommend request is sent with true.
        if (captainUid != 0L && captainUid != null) {
            headerBinding?.tvTitleRecommendMembers?.visibility = GONE
            headerBinding?.tvTitleSubRecommendMembers?.visibility = GONE

            recommendAdapter?.setDataList(null)
            binding?.swipeRefreshLayout?.setLoadMoreActive(false)
        } else {
            headerBinding?.tvTitleRecommendMembers?.visibility = VISIBLE
            headerBinding?.tvTitleSubRecommendMembers?.visibility = VISIBLE

            viewModel.requestTeamRecommendList(true)
        }
    }

    private fun updateBox(page: OasisMemberPageResponse?) {
        if (page == null || page.boxList.isNullOrEmpty()) {
            return
        }

        // The three PAG assets are read on the IO dispatcher, then assigned and bound on Main; the
        // work runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            val box1Pag = PAGFile.Load(activity?.assets, "galvavik_oasis_member_box1.pag")
            val box2Pag = PAGFile.Load(activity?.assets, "galvavik_oasis_member_box2.pag")
            val box3Pag = PAGFile.Load(activity?.assets, "galvavik_oasis_member_box3.pag")

            withContext(Dispatchers.Main) {
                headerBinding?.ivBoxFirst?.composition = box1Pag
                headerBinding?.ivBoxSecond?.composition = box2Pag
                headerBinding?.ivBoxThird?.composition = box3Pag
                // Indexes 0, 1 and 2 become levels 1, 2 and 3; a list shorter than three gives
                // bindBox a null box.
                bindBox(headerBinding?.ivBoxFirst, headerBinding?.tvValueFirst, page.boxList?.getOrNull(0), 1)
                bindBox(headerBinding?.ivBoxSecond, headerBinding?.tvValueSecond, page.boxList?.getOrNull(1), 2)
                bindBox(headerBinding?.ivBoxThird, headerBinding?.tvValueThird, page.boxList?.getOrNull(2), 3)
            }
        }
    }

    private fun bindProgress(page: OasisMemberPageResponse?) {
        if (null == page) return
        headerBinding?.tvIntegral?.text = "${page.currentPoints}"
        try {
            // The track width is the screen width minus 88dp; the first box sits 36dp from the
            // start, the second at the middle and the third 36dp before the end.
            val space = ResourceUtils.screenWidth() - ResourceUtils.dpToPx(88f)
            val paddingStart = ResourceUtils.dpToPx(36f).toFloat()
            val boxSpace = space / 2f
            val paddingEnd = space - ResourceUtils.dpToPx(36f).toFloat()

            // When boxList has fewer than three entries, each missing entry counts as 0 points.
            val d0 = page.boxList?.getOrNull(0)?.points ?: 0L
            val d1 = page.boxList?.getOrNull(1)?.points ?: 0L
            val d2 = page.boxList?.getOrNull(2)?.points ?: 0L
            // Piecewise scale between box thresholds. For example, with width 816px, paddingStart
            // 108, boxSpace 408, paddingEnd 708 and box points 100/300/600: 50 points gives 54,
            // 200 gives (100/200)*300+108=258, 450 gives (150/300)*300+408=558, and 600 or more
            // gives 816.
            val progressWidth = if (page.currentPoints == 0L) {
                0f
            } else if (page.currentPoints <= d0) {
                (page.currentPoints.toFloat() / d0.toFloat()) * paddingStart
            } else if (page.currentPoints <= d1) {
                ((page.currentPoints - d0).toFloat() / (d1 - d0).toFloat()) * (boxSpace - paddingStart) + paddingStart
            } else {
                // This is float division: if d2 equals d1 the divisor is 0f, and since
                // currentPoints exceeds d1 the result is positive infinity, which takes the
                // full-width branch.
                val percentage = ((page.currentPoints - d1).toFloat() / (d2 - d1).toFloat())
                if (percentage >= 1.0f) {
                    space.toFloat()
                } else {
                    (paddingEnd - boxSpace) * percentage + boxSpace
                }
            }

            // The bar's params are cast to FrameLayout.LayoutParams, and the computed width is
            // truncated to whole pixels by toInt.
            val layoutParams = headerBinding?.progressBarFront?.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.width = progressWidth.toInt()
            headerBinding?.progressBarFront?.layoutParams = layoutParams
            // The help listener is attached inside the try, after the width update; if anything
            // earlier in the block throws, the error is logged and the listener stays unset.
            binding?.ivHelp?.setOnClickFunction { onRuleClicked(page) }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    private fun onRuleClicked(page: OasisMemberPageResponse) {
        LinkDispatcher.dispatch(activity, page.ruleLink)
    }

    private fun bindCaptain(page: OasisMemberPageResponse?) {
        // Without a captain, the whole captain section is hidden and nothing else is bound.
        if (page?.captain == null) {
            headerBinding?.tvTitleCaptain?.visibility = GONE
            headerBinding?.clCaptain?.visibility = GONE
            return
        }
        headerBinding?.tvTitleCaptain?.visibility = VISIBLE
        headerBinding?.clCaptain?.visibility = VISIBLE

        headerBinding?.idAvatar?.loadAvatarWithFlash(page.captain.user?.avatar, page.captain.user?.flashAvatar)
        headerBinding?.idUserNameTv?.text = page.captain.user?.name
        headerBinding?.idUserNameTv?.setVipNameStyle(page.captain.user?.uid, page.captain.glory?.vip)

        // Age is computed from the string form of the birthday value.
        headerBinding?.idItemGender?.bind(
            page.captain.user?.gender, GalvavikConfigSp.calculateAgeFromBirthday(page.captain.user?.birthday.toString())
        )

    // The newbie icon is shown and loaded only when its URL text is non-empty.
    if (TextUtils.isEmpty(page.captain.user?.newbieIcon)) {
            headerBinding?.newbieIcon?.visibility = GONE
        } else {
            headerBinding?.newbieIcon?.visibility = VISIBLE
            PictureLoader.loadImage(page.captain.user?.newbieIcon, headerBinding?.newbieIcon)
    }
    
        headerBinding?.ivRichLv?.layoutParams?.width = WRAP_CONTENT
        val rich = page.captain.glory?.rich
        // The rich badge shows only when rich.icon is non-empty; if dynamicIcon is also non-empty,
        // it is passed to setRich in place of icon.
        if (null != rich && !TextUtils.isEmpty(rich.icon)) {
            headerBinding?.ivRichLv?.visibility = VISIBLE
            if (TextUtils.isEmpty(rich.dynamicIcon)) {
                headerBinding?.ivRichLv?.setRich(rich.icon, rich.level)
            } else {
                headerBinding?.ivRichLv?.setRich(rich.dynamicIcon, rich.level)
            }
        } else {
            headerBinding?.ivRichLv?.visibility = GONE
        }

        // 更多
        headerBinding?.ivMore?.setOnClickFunction { onCaptainMoreClicked(page) }
        // Taps on the card and on the avatar both open the captain's profile.
        arrayOf(headerBinding?.clCaptain, headerBinding?.idAvatar).setItemClickListener {
            onCaptainClicked(page)
        }
    }

    private fun onCaptainClicked(page: OasisMemberPageResponse) {
        UserProfileActivity.startWithGlory(activity, page.captain?.user?.uid, 1173)
    }

    private fun onCaptainMoreClicked(page: OasisMemberPageResponse) {
        showMoreOptions(page.teamId, page.maxUnbindCount)
    }

    private fun showMoreOptions(teamId: Long?, maxUnbindCount: Int) {
        // Only DISSOLVE_RELATIONSHIP leads on to the unbind confirmation; every other option just
        // closes the sheet.
        val moreDialog = BottomOptionDialog(OptionDialogFactory.buildDissolveOptions())
        moreDialog.setOnOptionClickListener { _, _, _, type ->
            when (type) {
                OptionDialogType.DISSOLVE_RELATIONSHIP -> {
                    showUnbindConfirm(teamId, maxUnbindCount)
                    moreDialog.dismissDialog()
                }

                else -> moreDialog.dismissDialog()
            }
        }
        moreDialog.showDialog(this@OasisMemberFragment, pageTag())
    }

    private fun showUnbindConfirm(teamId: Long?, maxUnbindCount: Int) {
        // The title embeds maxUnbindCount through the format string.
        AppConfirmDialog.Builder().setTitle(ResourceUtils.resourceFormatString(ResourceIds3.oasisUnbindConfirmTitle, maxUnbindCount))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.oasisUnbindConfirm))
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.highlightTextColor))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.commonCancel)).setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg).setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    // The confirm button only dismisses the dialog; it sends no request.
                    fragment.dismissDialog()
                }

                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    // The unbind request for teamId is sent from the cancel callback, and a
                    // success result finishes the activity through teamUnbindState.
                    viewModel.teamUnbind(teamId)
                    fragment.dismissDialog()
                }
            }).build().showDialog(this@OasisMemberFragment, pageTag())
    }

    private fun bindBox(
        boxView: PAGView?,
        boxStatusText: LibxTextView?,
        box: OasisBoxInfo?,
        boxLevel: Int
    ) {
        // Tapping the box image claims or previews according to its own status check, independent
        // of the label handler set below.
        boxView?.setOnClickFunction { onBoxReceiveClicked(box, boxLevel) }
        when (box?.status) {
            TeammateRewardBoxStatus.kTeammateRewardBoxStatusAlreadyReceived.number -> { // 已领取
                boxStatusText?.text = ResourceUtils.resourceString(ResourceIds3.oasisBoxReceived)
                boxStatusText?.setBackgroundResource(AppResourceIds.boxReceivedBg)
                boxStatusText?.setTextColor(ResourceUtils.resourceColor(StringIds.boxTextColor))
                boxStatusText?.setOnClickFunction(::onBoxUnavailableClicked)
                // The received, not-complete and other statuses all stop the animation at progress
                // 0 and flush, so a still first frame shows.
                boxView?.setRepeatCount(0)
                boxView?.stop()
                boxView?.progress = 0.0
                boxView?.flush()
            }

            TeammateRewardBoxStatus.kTeammateRewardBoxStatusNotComplete.number -> { // 未完成
                boxStatusText?.text = "${box.points}"
                boxStatusText?.setBackgroundResource(AppResourceIds.boxPointsBg)
                boxStatusText?.setTextColor(ResourceUtils.resourceColor(StringIds.boxTextColor))
                boxStatusText?.setOnClickFunction(::onBoxPendingClicked)
                boxView?.setRepeatCount(0)
                boxView?.stop()
                boxView?.progress = 0.0
                boxView?.flush()
            }

            TeammateRewardBoxStatus.kTeammateRewardBoxStatusCanReceive.number -> { // 待领取
                boxStatusText?.text = ResourceUtils.resourceString(ResourceIds3.oasisBoxReceive)
                boxStatusText?.setBackgroundResource(AppResourceIds.boxCanReceiveBg)
                boxStatusText?.setTextColor(ResourceUtils.resourceColor(StringIds.highlightTextColor))
                boxStatusText?.setOnClickFunction(::onBoxRedeemClicked)
                // A repeat count of -1 loops the animation until a later bind stops it.
                boxView?.setRepeatCount(-1)
                boxView?.play()
            }

            else -> {
                // This branch covers any other status value as well as a null box.
                boxStatusText?.text = "${box?.points}"
                boxStatusText?.setBackgroundResource(AppResourceIds.boxPointsBg)
                boxStatusText?.setTextColor(ResourceUtils.resourceColor(StringIds.boxTextColor))
                boxStatusText?.setOnClickFunction(::onBoxIdleClicked)
                boxView?.setRepeatCount(0)
                boxView?.stop()
                boxView?.progress = 0.0
                boxView?.flush()
            }
        }
    }

    private fun onBoxReceiveClicked(info: OasisBoxInfo?, boxLevel: Int) {
        // A claimable box claims directly; any other box opens the reward dialog in preview mode,
        // built from false, the box level and the box's rewardList.
        if (info?.status == TeammateRewardBoxStatus.kTeammateRewardBoxStatusCanReceive.number) {
            viewModel.claimPrize()
        } else {
            showRewardDialog(OasisRewardResponse(false, boxLevel, info?.rewardList), true)
        }
    }

    /**
     * The label of a claimable box claims the prize the same way as tapping the box image.
     */
    private fun onBoxRedeemClicked(v: View) {
        viewModel.claimPrize()
    }

    /**
     * Labels of boxes in the other states get handlers that do nothing.
     */
    private fun onBoxUnavailableClicked(v: View) {}
    private fun onBoxPendingClicked(v: View) {}
    private fun onBoxIdleClicked(v: View) {}

    private fun showRewardDialog(data: OasisRewardResponse?, isPre: Boolean = false) {
        // A response with no rewards shows nothing and triggers no reload.
        if (data == null || data.rewardList.isNullOrEmpty()) return

        // Unless lastBoxReceived is set, the page data is requested again so box states and points
        // can rebind.
        if (!data.lastBoxReceived) {
            viewModel.requestTeamMateData()
        }

        OasisRewardDialog(data, isPre).showDialog(this@OasisMemberFragment, pageTag())
    }
}
