/*
 * Shows a voice room's profile panel with its cover, name, ID, announcement, level progress,
 * member list and fan count, plus follow, join, copy and settings actions. Static details and
 * button states are read straight from the LantaRenContext in refreshAll. The member list and
 * level arrive later from the view model's two flows: checkNetworkAndLoad requests them and
 * subscribeData consumes them. Follow, unfollow, invite and shop callbacks from the context all
 * lead back to updateButtons, the one place the button appearance is derived. The observer is
 * registered on the context in bindClickListeners and removed in onDestroyView, which runs before
 * onDestroy drops the context reference.
 */
package com.galvavik.android.room.roomprofile.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRoomProfileCenterBinding
import com.galvavik.android.room.level.model.RoomLevelCenterModel
import com.galvavik.android.room.roomprofile.model.RoomProfileModel
import com.galvavik.android.room.roomprofile.viewmodel.RoomProfileDialogViewModel
import com.galvavik.android.room.ui.LantaRenSettingActivity
import com.galvavik.android.room.ui.dialog.RoomMemberJoinSuccessDialog
import com.galvavik.android.room.ui.dialog.LantaRenAnnouncementDialog
import com.galvavik.android.room.ui.dialog.LantaRenFansListDialog
import com.galvavik.android.room.ui.dialog.LantaRenJoinMemberListDialog
import com.galvavik.android.room.ui.dialog.LantaRenJoinPrivilegesDialog
import com.galvavik.android.room.ui.dialog.LantaRenMemberTaskDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import app.room.profile3.SourceCode
import libx.android.common.copyTextToClipboard
import libx.android.common.isConnected
import app.levels2.LevelResources
import app.room.profile.RoomMemberAdapter
import app.room.voice.LantaRenAdapter

/**
 * Every use of lantaRenContext is null-safe, so with no context the panel still renders: the
 * buttons are hidden and the clicks that need the context do nothing. roomID drives the loads, the
 * copy action, the ID label and the page-show report.
 */
class RoomProfileCenterFragment(private val source: Int = 0,
    private val roomID: String = "", private var lantaRenContext: LantaRenContext? = null):
    BaseViewBindingFragment<GalvavikFragmentRoomProfileCenterBinding>() {
    private val viewModelDelegate by viewModels<RoomProfileDialogViewModel>()
    private val viewModel get() = viewModelDelegate
    /**
     * Created lazily on the first profile emission and reused, so later emissions replace the data
     * instead of building a new adapter.
     */
    private var adapter: RoomMemberAdapter? = null

    /**
     * refreshAll paints what the context already knows before the network requests start, so the
     * panel is not blank while the view model loads.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikFragmentRoomProfileCenterBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        refreshAll()

        checkNetworkAndLoad()

        subscribeData()

        bindClickListeners()

        AppEventReporter.reportChatroomInfoPageShow(roomID)
    }

    private fun subscribeData() {
        // lifecycleScope follows the fragment, not its view, so the collectors can outlive the
        // view. That is tolerable because every view access goes through the nullable
        // getViewBinding(). Each collect suspends for as long as its flow runs, so each flow gets
        // its own child coroutine, letting profile and level updates arrive independently.
        this.lifecycleScope.launch {
            launch {
                viewModel.roomProfileFlow().collect {
                    bindMembers(it)
                }
            }

            launch {
                viewModel.roomLevelFlow().collect {
                    updateRoomLevel(it)
                }
            }
        }
    }

    /**
     * Listens only for follow changes pushed by the context, for example a follow made elsewhere,
     * so the follow button stays current while the panel is open.
     */
    private val observer = object : LantaRenAdapter() {
        override fun onFollowChanged(follow: Boolean) {
            super.onFollowChanged(follow)
            // Launched on lifecycleScope, which dispatches on the main thread, so the button views
            // are touched on the UI thread whatever thread the context calls back on.
            lifecycleScope.launch {
                updateButtons()
            }
        }
    }

    private fun updateRoomLevel(
        roomLevelCenterModel: RoomLevelCenterModel
    ) {
        // A missing level falls back to -1 for both the tint and the background. What -1 maps to
        // is decided by LevelResources.
        applyRoomLevelColor(roomLevelCenterModel.partyLevel?.roomCurLevel ?: -1)
        ImageHelper.loadResImage(getViewBinding()?.roomLevelIcon,
            LevelResources.getLevelBackgroundRes(roomLevelCenterModel.partyLevel?.roomCurLevel ?: -1))
        val value = roomLevelCenterModel.partyLevel?.progressValue
        // A null, empty or "0" progress value shows the empty-progress string, and any other
        // string, such as "35", is shown as is. TextUtils.isEmpty treats null as empty.
        getViewBinding()?.roomExplanationValue?.text = if (value == "0" || TextUtils.isEmpty(value)) ResourceUtils.resourceString(
            ResourceIds3.levelProgressEmpty) else value
        getViewBinding()?.progressBar?.progress = roomLevelCenterModel.partyLevel?.progressBarValue ?: 0
    }

    private fun checkNetworkAndLoad() {
        // When offline, the loading state is cleared and neither request is made. Nothing here
        // retries, so the panel keeps only the values refreshAll painted from the context.
        if (!isConnected()) {
            setLoading(false)
            return
        }
        viewModel.loadRoomProfile(roomID)
        viewModel.loadRoomLevel(roomID)
    }

    @SuppressLint("SetTextI18n")
    private fun bindMembers(roomProfileModel: RoomProfileModel) {
        if (adapter == null) {
            adapter = context?.let { RoomMemberAdapter(it) }
        }
        getViewBinding()?.memberRecyclerView?.adapter = adapter
        roomProfileModel.memberList?.let { adapter?.setDataList(it) }
        getViewBinding()?.memberTitle?.text =
            ResourceUtils.resourceString(ResourceIds3.members) + " " + roomProfileModel.roomMemberCount
        getViewBinding()?.fansTitle?.text = ResourceUtils.resourceFormat(ResourceIds3.fansCount, roomProfileModel.memberCount)
    }

    private fun applyRoomLevelColor(roomLevel: Int) {
        // The same tint resource colours both the progress text and the bar, so the two always
        // match for a given level.
        getViewBinding()?.roomExplanationValue?.setTextColor(ResourceUtils.resourceColor(LevelResources.getLevelTintRes(roomLevel)))
        getViewBinding()?.progressBar?.progressTintList = ColorStateList.valueOf(ResourceUtils.resourceColor(LevelResources.getLevelTintRes(roomLevel)))
    }

    private fun bindClickListeners() {
        getViewBinding()?.llButtonFollow?.setOnClickFunction {
            // Uses the same online-count test as updateButtons. A positive count is the state
            // drawn as "following", so a click asks to unfollow; zero or no context starts a
            // follow.
            if ((lantaRenContext?.getOnlineCount() ?: 0) > 0) {
                confirmExitRoom()
            } else {
                requestFollow()
            }
        }

        getViewBinding()?.llButtonJoin?.setOnClickFunction {
            // When isRoomLocked is true, joinRoomAction is handed to a confirmation dialog instead
            // of running at once; otherwise the join privileges dialog opens.
            val roomStatus = lantaRenContext?.isRoomLocked()
            if (roomStatus == true) {
                showConfirmDialog(ResourceUtils.resourceString(ResourceIds3.quitMemberConfirm)) {
                    joinRoomAction()
                }
            } else {
                if (lantaRenContext?.isAllMicMuted() == true) {
                    showJoinPrivilegesDialog()
                } else {
                    showJoinPrivilegesDialog()
                }
            }
        }

        getViewBinding()?.copyView?.setOnClickFunction {
            // Copies the roomID the fragment was created with, not a value read from the context.
            roomID.copyTextToClipboard()
            ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.copied))
        }

        getViewBinding()?.roomLevelIcon?.setOnClickFunction {
            // Tapping the icon and tapping its parent post the same event, so both targets behave
            // identically.
            EventBusProxy.post(SourceCode(2))
        }

        getViewBinding()?.memberRecyclerViewGotoView?.setOnClickFunction {
            // The extras are read from the context at click time; with no context they are null.
            ActivityUtils.startActivityWithIntent(activity, LantaRenJoinMemberListDialog::class.java) {
                it.putExtra("roomID", lantaRenContext?.getRoomNotice())
                it.putExtra("owner_uid", lantaRenContext?.getOwnerId())
                it.putExtra("source", 1084)
            }
        }

        getViewBinding()?.roomLevelIconParent?.setOnClickFunction {
            EventBusProxy.post(SourceCode(2))
        }

        getViewBinding()?.fansParentView?.setOnClickFunction {
            ActivityUtils.startActivityWithIntent(activity, LantaRenFansListDialog::class.java) {
                it.putExtra("roomID", lantaRenContext?.getRoomNotice())
                it.putExtra("owner_uid", lantaRenContext?.getOwnerId())
                it.putExtra("entrance", 2)
            }
        }
        getViewBinding()?.settingParentView?.setOnClickFunction {
            ActivityUtils.startActivityWithIntent(activity, LantaRenSettingActivity::class.java) {
                it.putExtra("roomID", lantaRenContext?.getRoomNotice())
                it.putExtra("owner_uid", lantaRenContext?.getOwnerId())
                it.putExtra("source", 2)
            }
        }

        getViewBinding()?.announcementContentView?.setOnClickFunction {
            // The callback re-renders the announcement after the dialog finishes. The view is
            // disabled for users who are neither owner nor admin (see updateAnnouncement), and a
            // disabled view does not deliver clicks, so only they reach this dialog.
            activity?.let {
                LantaRenAnnouncementDialog(lantaRenContext,
                    true) { updateAnnouncement() }.show(it,
                    getDialogTag())
            }
        }

        // Registered each time the view is created and paired with removeHandler in onDestroyView,
        // so at most one registration exists per view.
        lantaRenContext?.addHandler(observer)
    }

    private fun requestFollow() {
        // The same source value goes to the analytics report and to followRoom, so both record the
        // same entry point.
        val reportSource = 1084
        AppEventReporter.reportChatroomInviteClick(lantaRenContext?.getRoomNotice(),
            reportSource)
        lantaRenContext?.followRoom(reportSource) {
            updateButtons()
            // After a follow, the join privileges dialog is also offered, but only when the room
            // status is 0 and isAllMicMuted is explicitly false.
            if (lantaRenContext?.getRoomStatus() == 0 && lantaRenContext?.isAllMicMuted() == false) {
                showJoinPrivilegesDialog()
            }
        }
    }


    /**
     * Three independent parts. The button bar is shown only for a non-owner with a context. The
     * follow style comes from the online count. The join style takes the first match in the order
     * locked, then all-mic-muted, then the default primary style. Example: with a null context the
     * bar is hidden, follow shows its unfollowed style (count 0) and join shows the default.
     */
    private fun updateButtons() {
        val v = getViewBinding()
        if (lantaRenContext != null && lantaRenContext?.isRoomOwner() != true) {
            v?.llButtons?.visibility = View.VISIBLE
            v?.bottomShadow?.visibility = View.VISIBLE
        } else {
            v?.llButtons?.visibility = View.GONE
            v?.bottomShadow?.visibility = View.GONE
        }

        if ((lantaRenContext?.getOnlineCount() ?: 0) > 0) {
            v?.tvButtonFollow?.setText(ResourceUtils.resourceString(ResourceIds3.following))
            v?.tvButtonFollow?.setTextColor(ResourceUtils.resourceColor(StringIds.grayText))
            v?.ivFollowButton?.setImageResource(AppResourceIds.icFollowed)
            v?.llButtonFollow?.setBackgroundResource(
                AppResourceIds.bgButtonGray)
        } else {
            v?.tvButtonFollow?.setText(ResourceUtils.resourceString(ResourceIds3.follow))
            v?.ivFollowButton?.setImageResource(AppResourceIds.icFollow)
            v?.llButtonFollow?.setBackgroundResource(
                AppResourceIds.bgButtonFollow)
            v?.tvButtonFollow?.setTextColor(ResourceUtils.resourceColor(StringIds.followText))
        }

        if (lantaRenContext?.isRoomLocked() == true) {
            v?.tvJoin?.setText(ResourceUtils.resourceString(ResourceIds3.joined))
            v?.ivJoinIcon?.setImageResource(AppResourceIds.icJoined)
            v?.llButtonJoin?.setBackgroundResource(
                AppResourceIds.bgButtonGray)
            v?.tvJoin?.setTextColor(ResourceUtils.resourceColor(StringIds.grayText))
        } else if (lantaRenContext?.isAllMicMuted() == true) {
            v?.tvJoin?.setText(ResourceUtils.resourceString(ResourceIds3.joinApplied))
            v?.ivJoinIcon?.setImageResource(AppResourceIds.icJoinApplied)
            v?.llButtonJoin?.setBackgroundResource(
                AppResourceIds.bgButtonGray)
            v?.tvJoin?.setTextColor(ResourceUtils.resourceColor(StringIds.appliedText))
        } else {
            v?.tvJoin?.setText(ResourceUtils.resourceString(ResourceIds3.join))
            v?.ivJoinIcon?.setImageResource(AppResourceIds.icJoin)
            v?.llButtonJoin?.setBackgroundResource(
                AppResourceIds.bgButtonPrimary)
            v?.tvJoin?.setTextColor(ResourceUtils.resourceColor(StringIds.primaryButtonText))
        }
    }

    private fun joinRoomAction() {
        // Invites the current user's own uid, read from GalvavikConfigSp, and redraws the buttons
        // when the context reports back.
        lantaRenContext?.inviteMember(GalvavikConfigSp.uid, 1084) {
            updateButtons()
        }
    }

    private fun confirmExitRoom() {
        // Admins get their own confirmation text. unfollowRoom is handed to the dialog as its
        // callback and, once done, redraws the buttons.
        showConfirmDialog(ResourceUtils.resourceString(
            if (lantaRenContext?.isRoomAdmin() == true) ResourceIds3.unfollowManagerConfirm else ResourceIds3.unfollowConfirm)) {
            lantaRenContext?.unfollowRoom(1084) {
                updateButtons()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateRoomInfo() {
        getViewBinding()?.roomIDView?.text = ResourceUtils.resourceFormat(ResourceIds3.roomIdFormat, roomID)
        getViewBinding()?.roomNameView?.text =
            lantaRenContext?.getRoomBillboard()?.getTitle()?.replace("\n", "")

        PictureLoader.loadSmallImage(lantaRenContext?.getRoomBillboard()?.getNewCover(),
            getViewBinding()?.ivRoomCover)
        // Uses absolute RIGHT/LEFT rather than START/END, so alignment depends only on the stored
        // language flag and not on the view's layout direction.
        if (AppCommonSp.isArabicLanguage()) {
            getViewBinding()?.roomNameView?.gravity = Gravity.RIGHT
        } else {
            getViewBinding()?.roomNameView?.gravity = Gravity.LEFT
        }
    }

    private fun updateAnnouncement() {
        if (AppCommonSp.isArabicLanguage()) {
            getViewBinding()?.announcementContentView?.gravity = Gravity.RIGHT
        } else {
            getViewBinding()?.announcementContentView?.gravity = Gravity.LEFT
        }
        // A null or empty billboard both show the empty-announcement placeholder.
        if (lantaRenContext?.getRoomBillboard()?.getBillboard()
                .isNullOrEmpty()
        ) {
            getViewBinding()?.announcementContentView?.text = ResourceUtils.resourceString(ResourceIds3.announcementEmpty)
        } else {
            val text = lantaRenContext?.getRoomBillboard()?.getBillboard()
            getViewBinding()?.announcementContentView?.text = text
        }
        // This enabled flag is also what gates the announcement click in bindClickListeners.
        getViewBinding()?.announcementContentView?.setEnabled(lantaRenContext?.isRoomOwner() == true || lantaRenContext?.isRoomAdmin() == true)
    }

    private fun updateSettingVisibility() {
        // Uses the same owner-or-admin condition that enables announcement editing.
        if (lantaRenContext?.isRoomOwner() == true || lantaRenContext?.isRoomAdmin() == true) {
            getViewBinding()?.settingParentView?.visibility = View.VISIBLE
        } else {
            getViewBinding()?.settingParentView?.visibility = View.GONE
        }
    }

    /**
     * Reads only from the context, never the view model, so it runs synchronously and can be
     * called before any data loads.
     */
    private fun refreshAll() {
        updateRoomInfo()
        updateAnnouncement()
        updateSettingVisibility()
        updateButtons()
    }


    private fun showConfirmDialog(content: String, callback: () -> Unit) {
        // The message is shown as the dialog title. Using childFragmentManager ties the dialog's
        // lifetime to this fragment.
        AppConfirmDialog.Builder().setTitle(content)
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.confirm))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.cancel))
            .setConfirmBgSrc(AppResourceIds.bgButtonPrimary)
            .setCancelBgSrc(AppResourceIds.bgButtonCancel)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.primaryButtonText))
            .setListener(ConfirmCallback(callback))
            .build().show(childFragmentManager, getDialogTag())
    }


    private fun showJoinPrivilegesDialog() {
        // childFragmentManager throws if the fragment is not attached, so the method returns early
        // when there is no host.
        if (CheckUtils.isNull(host)) return
        LantaRenJoinPrivilegesDialog(lantaRenContext) {
            lantaRenContext?.openShop(1084) { roomJoinState ->
                host ?: return@openShop
                updateButtons()
                if (roomJoinState == 1) {
                    ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.joinSuccess))
                    ActivityUtils.startActivity(activity, LantaRenMemberTaskDialog::class.java)
                    RoomMemberJoinSuccessDialog.start(activity)
                } else {
                    ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.joinFailed))
                }
            }
        }.show(childFragmentManager, getDialogTag())
    }

    /**
     * A nested, not inner, class, so it keeps no implicit reference to the fragment, only the
     * lambda it is given. Both buttons dismiss the dialog.
     */
    class ConfirmCallback(private val callback: (() -> Unit)?) : AppConfirmDialog.Listener {
        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }

        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            callback?.invoke()
            dialog.dismissDialog()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference makes any later context callback, such as a late follow or shop
        // result, reach only null-safe calls.
        lantaRenContext = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDestroyView runs before onDestroy, so the context is still set here and the observer
        // can be removed before the reference is cleared.
        lantaRenContext?.removeHandler(observer)
    }
}
