/*
 * Renders the title bar of a room screen and connects its buttons to room actions through
 * lantaRenApi. On view binding, clicks are bound, room info and the follow button are filled in,
 * and roomListener is registered with the api; onDestroyView removes it again. Room events from
 * that listener, and RoomLockStateHolder events from the EventBus, update the title, lock icon,
 * level label, red dot and follow button. A follow click either opens one of several dialogs or
 * starts a follow request. The more menu builds an ordered map of options from the current seat,
 * sound and online-count state.
 */
package com.galvavik.android.room.ui.component

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.room.callback.RoomEventAdapter
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRoomCompTitleBinding
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.roomprofile.dialog.RoomProfileDialog
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.ui.LantaRenSettingActivity
import com.galvavik.android.room.ui.dialog.RoomMemberJoinSuccessDialog
import com.galvavik.android.room.ui.dialog.LantaRenAnnouncementDialog
import com.galvavik.android.room.ui.dialog.LantaRenJoinMemberListDialog
import com.galvavik.android.room.ui.dialog.LantaRenJoinPrivilegesDialog
import com.galvavik.android.room.ui.dialog.LantaRenMemberTaskDialog
import com.galvavik.android.room.ui.dialog.LantaRenMoreDialog
import com.galvavik.android.room.ui.dialog.LantaRenMoreDialog.MoreOption
import com.galvavik.android.room.ui.dialog.LantaRenShareListDialog
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import room.model.RoomLockStateHolder
import org.greenrobot.eventbus.Subscribe
import app.settings.DeviceMkv
import unnamed.LevelBadge

/**
 * The fragment keeps no copy of room state apart from roomId. Every view update reads lantaRenApi
 * or the event arguments again at the moment it runs.
 */
class FragmentTitleComp : BaseRoomFragment<GalvavikFragmentRoomCompTitleBinding>() {

    /**
     * Starts empty and is written only in refreshRoomInfo, from the showId of a non-null
     * billboard.
     */
    private var roomId = ""

    override fun createBinding(
        inflater: LayoutInflater,
        activity: BaseLantaRenActivity
    ): GalvavikFragmentRoomCompTitleBinding {
        return GalvavikFragmentRoomCompTitleBinding.inflate(inflater)
    }

    override fun getCompType(): RoomCompType {
        return RoomCompType.COMP_TITLE
    }

    /**
     * bindClicks and initData both run before the listener is added. initData reads the current
     * state, so the views are filled even if no room event arrives afterwards.
     */
    override fun onViewBound(viewBinding: GalvavikFragmentRoomCompTitleBinding) {
        AppLog.infoWithTag("VoiceActivityOpt", "FragmentTitleComp-renderUI: $lantaRenApi")
        bindClicks(viewBinding)
        initData()
        applyCompType(viewBinding)
        lantaRenApi?.addMessageHandler(roomListener)
    }

    /**
     * Each callback turns one room event into a view update or forwards a value to the api.
     * Several callbacks rebuild the follow button's three flags from different sources.
     */
    private val roomListener: RoomEventAdapter = object : RoomEventAdapter() {
        override fun onGiftUpdate() {
            refreshRoomInfo()
        }

        override fun onDataUpdate(data: LevelBadge) {
            super.onDataUpdate(data)
            // followed means the online count is exactly 1, and joined means the badge level is
            // above 0. Example: a level of 3 with 5 online takes the joined branch, and the badge
            // text shows the api's room level, not data.level.
            updateFollowButton(lantaRenApi?.getOnlineCount() == 1, data.level > 0, false)
        }

        override fun onRoomStatusChange(roomStatus: Int) {
            // A status of 1 counts as joined and 2 as applying. Any other status leaves only the
            // online-count check to choose between the followed and follow backgrounds.
            updateFollowButton(lantaRenApi?.getOnlineCount() == 1, roomStatus == 1, roomStatus == 2)
        }

        override fun onFollowChanged(follow: Boolean) {
            // The event's own follow flag is used directly, while joined and applying are read
            // from the api.
            updateFollowButton(
                follow,
                requiresFirstJoinTask(),
                lantaRenApi != null && lantaRenApi!!.isAllMicMuted()
            )
        }

        override fun onMicVisible(show: Boolean) {}
        override fun onRoomLevelChange(roomLevel: Int) {
            lantaRenApi?.setRoomLevel(roomLevel)
        }

        override fun onLockChange(roomLockState: Boolean) {
            // The lock state is stored in the api first, then the title icon is updated to match
            // it.
            lantaRenApi?.setRoomLockState(roomLockState)
            setTitleLockVisible(roomLockState)
        }

        override fun onSeatsCleared() {
            // Hides the red dot that bindClicks may have shown.
            getViewBinding()?.viewTitleRed?.visibility = View.GONE
        }
    }

    /**
     * The label is made visible whether or not fid is null.
     */
    private fun loadRoomLevelIcon(fid: String?) {
        PictureLoader.loadImage(fid, getViewBinding()?.roomLevelLabel)
        getViewBinding()?.roomLevelLabel?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addMessageHandler call in onViewBound, so the api stops calling
        // roomListener once this view is gone.
        lantaRenApi?.removeMessageHandler(roomListener)
    }

    @Subscribe
    fun onRoomTitleLockIconStateEvent(roomTitleLockIconStateEvent: RoomLockStateHolder) {
        // The icon follows the event's lock flag with no further checks.
        val lock = roomTitleLockIconStateEvent.lock
        setTitleLockVisible(lock)
    }

    override fun onStop() {
        // Posts a DialogCloseEvent every time the fragment stops, before the base class's onStop
        // runs.
        DialogCloseEvent().post()
        super.onStop()
    }

    /**
     * GONE, rather than INVISIBLE, removes the icon's space from the title layout.
     */
    private fun setTitleLockVisible(roomTitleLockIconStateEvent: Boolean) {
        if (roomTitleLockIconStateEvent) {
            getViewBinding()?.roomTitleLock?.visibility = View.VISIBLE
        } else {
            getViewBinding()?.roomTitleLock?.visibility = View.GONE
        }
    }

    private fun refreshRoomInfo() {
        // Reading the property into a local once lets the rest of the method use it without null
        // checks.
        val lantaRenApi = lantaRenApi ?: return
        val roomInfo = lantaRenApi.getRoomBillboard()
        if (roomInfo != null) {
            getViewBinding()?.tvRoomTitle?.text = roomInfo.title
            getViewBinding()?.tvRoomId?.setText(
                ResourceUtils.formatResourceString(
                    ResourceIds3.roomIdFormat,
                    roomInfo.showId
                )
            )
            // roomId keeps its previous value when the billboard is null.
            roomId = roomInfo.showId
        }
        // This runs even when the billboard is null. In that case a null fid goes to the loader,
        // and the level label is still made visible.
        val roomBillboard = lantaRenApi.getRoomBillboard()
        loadRoomLevelIcon(roomBillboard?.newCover)
        // Here the lock icon follows isRoomAdmin. onLockChange and the lock event set it from the
        // lock state instead, so whichever of these runs last decides the icon.
        setTitleLockVisible(lantaRenApi.isRoomAdmin())
    }

    /**
     * The checks run in the order joined, applying, followed, then none. Example: followed = true,
     * joined = false, applying = true takes the applying branch. Every branch makes ivFollow
     * visible. Only the joined branch shows text. Applying and followed look the same.
     */
    private fun updateFollowButton(followed: Boolean, joined: Boolean, applying: Boolean) {
        // The local is used only for logging and for the level text.
        val lantaRenApi = lantaRenApi

        AppLog.infoWithTag(
            "refreshTopJoinButton",
            "followed = " + followed + " , joined = " + joined + " , applying = " + applying + " , level = " + lantaRenApi?.getRoomLevel()
        )
        if (joined) {
            getViewBinding()?.ivFollow?.visibility = View.VISIBLE
            getViewBinding()?.ivFollow?.setBackgroundResource(AppResourceIds.joinedLevelBackground)
            getViewBinding()?.ivFollow?.text = lantaRenApi?.getRoomLevel().toString()
        } else if (applying) {
            getViewBinding()?.ivFollow?.visibility = View.VISIBLE
            getViewBinding()?.ivFollow?.setBackgroundResource(AppResourceIds.followedBackground)
            getViewBinding()?.ivFollow?.text = ""
        } else if (followed) {
            getViewBinding()?.ivFollow?.visibility = View.VISIBLE
            getViewBinding()?.ivFollow?.setBackgroundResource(AppResourceIds.followedBackground)
            getViewBinding()?.ivFollow?.text = ""
        } else {
            getViewBinding()?.ivFollow?.visibility = View.VISIBLE
            getViewBinding()?.ivFollow?.setBackgroundResource(AppResourceIds.followBackground)
            getViewBinding()?.ivFollow?.text = ""
        }

    }

    /**
     * The checks run in order and the first match returns. Example: status 0, mics not all muted,
     * online count 0 skips the task dialog (status is 0), the muted dialog and the status-0 dialog
     * (count is 0), so the click falls through to followRoom.
     */
    private fun onFollowButtonClick() {
        // host is null when the fragment is detached, so nothing is shown then.
        if (host == null) {
            return
        }
        if (requiresFirstJoinTask()) {
            // The dialog class is started as an activity through ActivityUtils, not shown with a
            // fragment manager.
            ActivityUtils.startActivity(activity, LantaRenMemberTaskDialog::class.java)
            return
        }
        if (lantaRenApi != null && lantaRenApi!!.isAllMicMuted()) {
            // When all mics are muted, the privileges dialog is shown with an empty callback, so
            // closing it starts nothing.
            LantaRenJoinPrivilegesDialog(lantaRenApi) {
            }.show(childFragmentManager, fragmentTag)
            return
        }

        // With status 0 and at least one online, the dialog's callback opens the shop. The shop's
        // result status then goes to refreshRoomSeat.
        if (lantaRenApi != null && lantaRenApi!!.getRoomStatus() == 0 && (lantaRenApi?.getOnlineCount() ?: 0) > 0) {
            LantaRenJoinPrivilegesDialog(lantaRenApi) {
                lantaRenApi?.openShop(1017) { status -> refreshRoomSeat(status) }
            }.show(childFragmentManager, fragmentTag)
            return
        }

        // The matching showLoading(false) only runs inside the followRoom callback.
        showLoading(true)
        lantaRenApi?.followRoom(1017) {
            // initData reads the room again, so the title and follow button reflect the completed
            // follow before any dialog appears.
            initData()
            DialogCloseEvent().post()
            showLoading(false)
            // State is read again inside the callback because the follow request finishes
            // later. The host check stops a dialog from being shown on a detached fragment.
            if (lantaRenApi != null && lantaRenApi!!.getRoomStatus() == 0) {
                if (lantaRenApi != null && !lantaRenApi!!.isAllMicMuted() && host != null) {
                    LantaRenJoinPrivilegesDialog(lantaRenApi) {
                        lantaRenApi?.openShop(1017) { status -> refreshRoomSeat(status) }
                    }.show(childFragmentManager, fragmentTag)
                }
            }
        }
    }

    /**
     * The UNFOLLOW menu entry calls this. Loading is cleared only inside the unfollowRoom callback.
     */
    private fun requestExit() {
        showLoading(true)
        // The callback posts a DialogCloseEvent and clears loading, but does not refresh the
        // follow button.
        lantaRenApi?.unfollowRoom(1084) {
            DialogCloseEvent().post()
            showLoading(false)
        }
    }

    // True when the room status is set and no application is pending.
    private fun requiresFirstJoinTask(): Boolean {
        // Returns false whenever lantaRenApi is null, because the second clause needs a non-null
        // api. Otherwise it is true only when roomStatus is not 0 and allMicMuted is false.
        return (lantaRenApi == null || lantaRenApi!!.getRoomStatus() != 0) && lantaRenApi != null && !lantaRenApi!!.isAllMicMuted()
    }


    /**
     * Called with the shop's result. The follow button is refreshed for every result before the
     * branch. Here followed means any user is online, while roomListener uses a count of exactly
     * 1.
     */
    private fun refreshRoomSeat(result: Int) {
        if (host == null) {
            return
        }

        if (lantaRenApi != null) {
            val allMicMuted = lantaRenApi!!.isAllMicMuted()
            updateFollowButton(lantaRenApi!!.getOnlineCount() > 0, requiresFirstJoinTask(), allMicMuted)
        }

        // Only a result of exactly 1 counts as success. It shows a toast, starts the member task
        // screen and starts the join-success dialog. Every other value shows the failure toast.
        if (result == 1) {
            ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.joinRoomSuccess))
            ActivityUtils.startActivity(
                activity,
                LantaRenMemberTaskDialog::class.java
            )
            RoomMemberJoinSuccessDialog.start(activity)
        } else {
            ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.joinRoomFailed))
            return
        }
    }

    /**
     * A TextView marquee scrolls only on a single line while selected or focused, so all of these
     * settings are needed together.
     */
    private fun setupMarqueeTitle() {
        getViewBinding()?.tvRoomTitle?.ellipsize = TextUtils.TruncateAt.MARQUEE
        getViewBinding()?.tvRoomTitle?.setSingleLine(true)
        getViewBinding()?.tvRoomTitle?.isSelected = true
        getViewBinding()?.tvRoomTitle?.isFocusable = true
        getViewBinding()?.tvRoomTitle?.isFocusableInTouchMode = true
    }

    /**
     * Called from onViewBound and from the followRoom callback. Room info is refreshed first, then
     * the follow button is set, with followed meaning at least one user is online.
     */
    private fun initData() {
        refreshRoomInfo()
        Log.d("initData", "initUIData-initData: $lantaRenApi")
        val lantaRenApi = lantaRenApi
        if (lantaRenApi != null) {
            updateFollowButton(lantaRenApi.getOnlineCount() > 0, requiresFirstJoinTask(), lantaRenApi.isAllMicMuted())
        }
    }

    private fun bindClicks(viewBinding: GalvavikFragmentRoomCompTitleBinding) {
        // The menu is built on every click, so its options match the state at that moment.
        viewBinding.ivMore.setOnClickFunction {
            showMoreMenu()
        }

        // This is a no-op unless the host activity is a BaseLantaRenActivity.
        viewBinding.ivMini.setOnClickFunction {
            (activity as? BaseLantaRenActivity)?.quitRoom()
        }

        // Nothing opens while the fragment has no activity.
        viewBinding.ivAnno.setOnClickFunction {
            activity?.let { activity ->
                LantaRenAnnouncementDialog(lantaRenApi).showInActivity(activity, fragmentTag)
            }
        }

        viewBinding.ivFollow.setOnClickFunction {
            // The value from getRoomNotice is reported as the room id. The menu's intent extras
            // use the same getter for roomID.
            val mRoomId = lantaRenApi?.getRoomNotice()
            AppEventReporter.reportChatroomFollow(mRoomId, 1017)
            onFollowButtonClick()
        }

        // RoomProfileDialog is started as an activity class.
        viewBinding.titleParent.setOnClickFunction {
            ActivityUtils.startActivity(
                activity,
                RoomProfileDialog::class.java
            )
        }
        setupMarqueeTitle()
        // The red dot is shown only when the DeviceMkv flag is false and room sound is on. This
        // method never hides it; onSeatsCleared does.
        if (!DeviceMkv.isRoomCoverTag()) {
            if (lantaRenApi?.isRoomSoundOn() == true) {
                viewBinding.viewTitleRed.visibility = View.VISIBLE
            }
        }
    }

    /**
     * linkedMapOf keeps the order of the put calls. With a null api, REPORT is added because
     * isRoomSoundOn() != true holds, EXIT alone comes from the branch for no seat and no sound,
     * and UNFOLLOW is left out because a null result is not false. That gives SHARE, MEMBER_LIST,
     * REPORT, EXIT.
     */
    private fun showMoreMenu() {
        // True when the user is on a seat or room sound is on. It chooses between the two-entry
        // and EXIT-only branches below.
        val seatAware = lantaRenApi?.isUserOnSeat() == true || lantaRenApi?.isRoomSoundOn() == true
        // True only when exactly one user is online. A null api makes it false.
        val isLeaveLocked = lantaRenApi != null && lantaRenApi!!.getOnlineCount() == 1

        val actions = linkedMapOf<MoreOption, (BaseFeaturedDialogFragment) -> Unit>().apply {
            put(MoreOption.SHARE) { dialog ->
                dialog.dismissDialog()
                LantaRenShareListDialog.newInstance(lantaRenApi?.getRoomNotice() ?: "").show(childFragmentManager, fragmentTag)
            }
            put(MoreOption.MEMBER_LIST) { dialog ->
                dialog.dismissDialog()
                // The member list receives the same roomID and owner_uid extras as
                // putRoomIntentExtras, but with source 1018 instead of 1.
                ActivityUtils.startActivityWithIntent(activity, LantaRenJoinMemberListDialog::class.java) {
                    it.putExtra("roomID", lantaRenApi?.getRoomNotice())
                    it.putExtra("owner_uid", lantaRenApi?.getOwnerId())
                    it.putExtra("source", 1018)
                }
            }
            if (lantaRenApi?.isRoomSoundOn() != true) {
                put(MoreOption.REPORT) { dialog ->
                    dialog.dismissDialog()
                    ActivityUtils.startActivityWithIntent(activity, ReportActivity::class.java) {
                        it.putExtra("TAG_REPORT_ID", lantaRenApi?.getRoomNotice()?.toLong() ?: 0L)
                        it.putExtra("TAG_REPORT_CONTENT", ReportContent.VOICE_ROOM)
                    }
                }
            }
            if (seatAware) {
                // On a seat, the order is EXIT then SETTING. With sound on but no seat, it is
                // SETTING then EXIT.
                if (lantaRenApi?.isUserOnSeat() == true) {
                    put(MoreOption.EXIT) { dialog ->
                        dialog.dismissDialog()
                        val musicPlayer = lantaRenApi?.getMusicPlayer()
                        val currentMusic = musicPlayer?.getCurrentMusic()
                        // The exit title depends on whether a current track exists and is active.
                        // A null player or track selects the plain title.
                        val titleId = if (currentMusic != null && currentMusic.isActive) {
                            ResourceIds3.exitRoomWithMusicTitle
                        } else {
                            ResourceIds3.exitRoomTitle
                        }
                        AppConfirmDialog.Builder()
                            .setTitle(ResourceUtils.resourceString(titleId))
                            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.exitConfirm))
                            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.exitConfirmTextColor))
                            .setCancelText(ResourceUtils.resourceString(ResourceIds3.cancel))
                            .setConfirmBgSrc(AppResourceIds.confirmButtonBackground)
                            .setCancelBgSrc(AppResourceIds.cancelButtonBackground)
                            .setListener(object : AppConfirmDialog.Listener {
                                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                    dialog.dismissDialog()
                                    (activity as? BaseLantaRenActivity)?.exitRoom()
                                }

                                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                    dialog.dismissDialog()
                                }
                            })
                            .build()
                            .showInFragment(this@FragmentTitleComp, fragmentTag)
                    }
                    put(MoreOption.SETTING) { dialog ->
                        dialog.dismissDialog()
                        ActivityUtils.startActivityWithIntent(activity, LantaRenSettingActivity::class.java) { putRoomIntentExtras(it) }
                    }
                } else {
                    put(MoreOption.SETTING) { dialog ->
                        dialog.dismissDialog()
                        ActivityUtils.startActivityWithIntent(activity, LantaRenSettingActivity::class.java) { putRoomIntentExtras(it) }
                    }
                    put(MoreOption.EXIT) { dialog ->
                        dialog.dismissDialog()
                        val musicPlayer = lantaRenApi?.getMusicPlayer()
                        val currentMusic = musicPlayer?.getCurrentMusic()
                        val titleId = if (currentMusic != null && currentMusic.isActive) {
                            ResourceIds3.exitRoomWithMusicTitle
                        } else {
                            ResourceIds3.exitRoomTitle
                        }
                        AppConfirmDialog.Builder()
                            .setTitle(ResourceUtils.resourceString(titleId))
                            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.exitConfirm))
                            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.exitConfirmTextColor))
                            .setCancelText(ResourceUtils.resourceString(ResourceIds3.cancel))
                            .setConfirmBgSrc(AppResourceIds.confirmButtonBackground)
                            .setCancelBgSrc(AppResourceIds.cancelButtonBackground)
                            .setListener(object : AppConfirmDialog.Listener {
                                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                    dialog.dismissDialog()
                                    (activity as? BaseLantaRenActivity)?.exitRoom()
                                }

                                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                    dialog.dismissDialog()
                                }
                            })
                            .build()
                            .showInFragment(this@FragmentTitleComp, fragmentTag)
                    }
                }
            } else {
                // The menu for no seat and no sound has EXIT alone, built in the same way as the
                // two seat-aware copies.
                put(MoreOption.EXIT) { dialog ->
                    dialog.dismissDialog()
                    val musicPlayer = lantaRenApi?.getMusicPlayer()
                    val currentMusic = musicPlayer?.getCurrentMusic()
                    val titleId = if (currentMusic != null && currentMusic.isActive) {
                        ResourceIds3.exitRoomWithMusicTitle
                    } else {
                        ResourceIds3.exitRoomTitle
                    }
                    AppConfirmDialog.Builder()
                        .setTitle(ResourceUtils.resourceString(titleId))
                        .setConfirmText(ResourceUtils.resourceString(ResourceIds3.exitConfirm))
                        .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.exitConfirmTextColor))
                        .setCancelText(ResourceUtils.resourceString(ResourceIds3.cancel))
                        .setConfirmBgSrc(AppResourceIds.confirmButtonBackground)
                        .setCancelBgSrc(AppResourceIds.cancelButtonBackground)
                        .setListener(object : AppConfirmDialog.Listener {
                            override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                dialog.dismissDialog()
                                (activity as? BaseLantaRenActivity)?.exitRoom()
                            }

                            override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                dialog.dismissDialog()
                            }
                        })
                        .build()
                        .showInFragment(this@FragmentTitleComp, fragmentTag)
                }
            }
            // == false excludes a null api. Example: sound off with exactly one online adds
            // UNFOLLOW, which calls requestExit.
            if (lantaRenApi?.isRoomSoundOn() == false && isLeaveLocked) {
                put(MoreOption.UNFOLLOW) { dialog ->
                    dialog.dismissDialog()
                    requestExit()
                }
            }
        }

        // The dialog receives the api and the finished map. Each action dismisses the dialog it is
        // given before it does its own work.
        LantaRenMoreDialog(lantaRenApi, actions).showInFragment(this, fragmentTag)
    }

    /**
     * Used by both SETTING entries, so the settings screen always gets source 1.
     */
    private fun putRoomIntentExtras(intent: Intent) {
        intent.putExtra("roomID", lantaRenApi?.getRoomNotice())
        intent.putExtra("owner_uid", lantaRenApi?.getOwnerId())
        intent.putExtra("source", 1)
    }

}
