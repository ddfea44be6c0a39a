/*
 * Shows and edits a voice room's settings page, reading every displayed value from the room-voice
 * module context. renderSettings fills each row and registers row clicks, and onViewClick opens
 * the matching editing dialog and reports an analytics click. The settingListener added to the
 * context re-renders the whole page on refresh, while the event-bus handlers rewrite single rows.
 * The cover flow starts with an image select dialog and continues when a background filter event
 * brings a path: upload, then setRoomCover, then a toast. The listener is added after the first
 * render and removed in onDestroy.
 */
package com.galvavik.android.room.ui

import app.room.voice.LantaRenAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.settings.DeviceMkv
import app.ui.ClickHelper
import app.upload.dir.AliOssUploadApi
import app.upload.dir.PartyCoverDir
import com.base.image.loader.PictureLoader
import com.base.image.select.ui.ImageSelectDialog
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.utils.MDLantaRenBackgroundFilterEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivitySettingLantaRenBinding
import com.galvavik.android.room.bean.LantaRenIdentity
import com.galvavik.android.room.black.LantaRenBanListDialog
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.ui.dialog.RoomSettingApplyDialog
import com.galvavik.android.room.ui.dialog.RoomSettingBackgroundDialog
import com.galvavik.android.room.ui.dialog.RoomSettingNameDialog
import com.galvavik.android.room.ui.dialog.RoomSettingSeatCountDialog
import com.galvavik.android.room.ui.dialog.RoomSettingSeatFilterDialog
import com.galvavik.android.room.ui.dialog.RoomSettingTypeDialog
import com.galvavik.android.room.ui.dialog.LantaRenAnnouncementDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import kotlinx.coroutines.launch
import click.ClickDispatcher
import click.ItemClickDefaults
import click.ViewActionListener
import room.model.PartyJoinSwitchHolder
import room.model.RoomMemberOnlyHolder
import evvinor.RefreshSeatModeEvent
import unnamed.PartyRoom.PTJoinRoomSwitch

class LantaRenSettingActivity : BaseMixToolbarVBActivity<GalvavikActivitySettingLantaRenBinding>(), ViewActionListener {
    /**
     * Looked up once when the activity is constructed; it may be null, so every read uses safe
     * calls and a missing context leaves values empty or falls into the else branches below.
     */
    private val roomVoiceContext: LantaRenContext? = GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private var source = -1

    override fun showToolbar(): Boolean {
        return false
    }


    /**
     * Order matters: source must be read before the report uses it, and the first render runs
     * before the refresh listener is attached.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivitySettingLantaRenBinding, savedInstanceState: Bundle?) {
        source = intent.getIntExtra("source", -1)
        AppEventReporter.reportChatroomSettingPageShow(source, roomVoiceContext?.getRoomNotice(),roomVoiceContext?.getRoomInfo()?.vjInfo?.userProfile?.uid)
        renderSettings()
        roomVoiceContext?.addHandler(settingListener)
    }

    /** 渲染设置项信息 */
    private fun renderSettings() {
        val viewBinding = viewBinding as GalvavikActivitySettingLantaRenBinding

        viewBinding.settingItemRoomName.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_setting_name)
        viewBinding.settingItemRoomName.tvValue.text = roomVoiceContext?.getRoomBillboard()?.title
        viewBinding.settingItemRoomName.tvValue.visibility = View.VISIBLE

        viewBinding.settingItemRoomType.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_setting_type)
        viewBinding.settingItemRoomType.tvValue.text = roomVoiceContext?.getRoomBillboard()?.partyTag?.tagName
        viewBinding.settingItemRoomType.tvValue.visibility = View.VISIBLE

        viewBinding.settingItemRoomAnnouncement.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_setting_announcement)
        viewBinding.settingItemRoomAnnouncement.tvValue.text = roomVoiceContext?.getRoomBillboard()?.billboard
        viewBinding.settingItemRoomAnnouncement.tvValue.visibility = View.VISIBLE

        viewBinding.settingItemRoomBackground.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_setting_background)
        viewBinding.settingItemRoomBackground.tvValue.text = roomVoiceContext?.getRoomBillboard()?.backgroundFid?.backgroundName
        viewBinding.settingItemRoomBackground.tvValue.visibility = View.VISIBLE

        viewBinding.settingItemRoomMode.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_setting_mode)
        viewBinding.settingItemRoomMode.tvValue.text = "${roomVoiceContext?.getRoomLevel()} ${ResourceUtils.getString(ResourceIds3.seat_count_unit)}"
        viewBinding.settingItemRoomMode.tvValue.visibility = View.VISIBLE

        viewBinding.settingItemRoomBan.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_ban_list)
        viewBinding.settingItemRoomBan.tvValue.visibility = View.INVISIBLE

        viewBinding.settingItemRoomKickOut.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_kick_out_list)
        viewBinding.settingItemRoomKickOut.tvValue.visibility = View.INVISIBLE


        viewBinding.settingItemRoomApplication.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_setting_application)
        // Shows the on text only when the switch equals PTJoinRoomSwitch_allow; any other value,
        // or a null context, shows off.
        viewBinding.settingItemRoomApplication.tvValue.text = if (roomVoiceContext?.getJoinRoomSwitch() == PTJoinRoomSwitch.PTJoinRoomSwitch_allow) {
            ResourceUtils.getString(ResourceIds3.join_room_switch_on)
        } else {
            ResourceUtils.getString(ResourceIds3.join_room_switch_off)
        }
        viewBinding.settingItemRoomApplication.tvValue.visibility = View.VISIBLE

        // The let has no null check, so loadRoomCover is called on every render even when there is
        // no cover.
        roomVoiceContext?.getRoomBillboard()?.newCover.let {
            PictureLoader.loadRoomCover(it, viewBinding.ivCover)
        }

        viewBinding.settingItemRoomSeat.tvTitle.text = ResourceUtils.getString(ResourceIds3.room_setting_seat)
        // Only an explicit false from isRoomFreeJoin shows off; true, or null when the context is
        // missing, shows on.
        viewBinding.settingItemRoomSeat.tvValue.text = if (roomVoiceContext?.isRoomFreeJoin() == false) {
            ResourceUtils.getString(ResourceIds3.room_setting_seat_off)
        } else {
            ResourceUtils.getString(ResourceIds3.room_setting_seat_on)
        }
        viewBinding.settingItemRoomSeat.tvValue.visibility = View.VISIBLE

        // The cover and application rows are visible only when isRoomSoundOn returns true;
        // otherwise they are GONE and take no space.
        if (roomVoiceContext?.isRoomSoundOn() == true) {
            viewBinding.settingItemRoomCover.visibility = View.VISIBLE
            viewBinding.settingItemRoomApplication.root.visibility = View.VISIBLE
        } else {
            viewBinding.settingItemRoomCover.visibility = View.GONE
            viewBinding.settingItemRoomApplication.root.visibility = View.GONE
        }


        ClickHelper.setClickListener(
            this@LantaRenSettingActivity,
            viewBinding.settingItemRoomName.root,
            viewBinding.settingItemRoomType.root,
            viewBinding.settingItemRoomAnnouncement.root,
            viewBinding.settingItemRoomBackground.root,
            viewBinding.settingItemRoomMode.root,
            viewBinding.settingItemRoomApplication.root,
            viewBinding.settingItemRoomCover,
            viewBinding.settingItemRoomSeat.root,
            viewBinding.settingItemRoomBan.root,
            viewBinding.settingItemRoomKickOut.root
        )

        // The red dot stays visible until the cover tag is marked in DeviceMkv, which happens the
        // first time the cover row is tapped.
        if (DeviceMkv.isRoomCoverTag()) {
            viewBinding.viewRed.visibility = View.GONE
        } else {
            viewBinding.viewRed.visibility = View.VISIBLE
        }
    }

    /**
     * Each branch opens its dialog on supportFragmentManager and reports the click with a fixed
     * per-row index; the ban and kick-out rows report nothing.
     */
    override fun onViewClick(v: View?, position: Int) {
        val viewBinding = viewBinding as GalvavikActivitySettingLantaRenBinding
        when (v?.id) {
            ResourceIds.setting_item_room_name -> {
                RoomSettingNameDialog(roomVoiceContext).show(supportFragmentManager, getPageTag())
                AppEventReporter.reportChatroomRoomSettingDetailClick(roomVoiceContext?.getRoomNotice(), 1)
            }

            ResourceIds.setting_item_room_type -> {
                RoomSettingTypeDialog(roomVoiceContext).show(supportFragmentManager, getPageTag())
                AppEventReporter.reportChatroomRoomSettingDetailClick(roomVoiceContext?.getRoomNotice(), 2)
            }

            ResourceIds.setting_item_room_cover -> {
                // Only opens the picker; the upload starts later in onBackgroundFilterEvent when
                // an event with a non-empty image path arrives.
                val dialog = ImageSelectDialog()
                dialog.configure(
                    "",
                    ImageFilterSourceType.ALBUM_LIVE_COVER.code,
                    ArrayList(),
                    1,
                    false,
                    false,
                    false,
                    false,
                    false
                )
                dialog.show(supportFragmentManager, "")
                AppEventReporter.reportChatroomRoomSettingDetailClick(roomVoiceContext?.getRoomNotice(), 3)
                // Marking the tag here and hiding the dot right away keeps the dot from returning
                // on later renders or visits.
                DeviceMkv.markRoomCoverTag()
                viewBinding.viewRed.visibility = View.GONE
                roomVoiceContext?.clearMsgs()
            }

            ResourceIds.setting_item_room_announcement -> {
                LantaRenAnnouncementDialog(roomVoiceContext, true).show(supportFragmentManager, getPageTag())
                AppEventReporter.reportChatroomRoomSettingDetailClick(roomVoiceContext?.getRoomNotice(), 5)
            }

            ResourceIds.setting_item_room_background -> {
                RoomSettingBackgroundDialog(roomVoiceContext).show(supportFragmentManager, getPageTag())
                AppEventReporter.reportChatroomRoomSettingDetailClick(roomVoiceContext?.getRoomNotice(), 4)
            }

            ResourceIds.setting_item_room_mode -> {
                RoomSettingSeatCountDialog(roomVoiceContext).show(supportFragmentManager, getPageTag())
                AppEventReporter.reportChatroomRoomSettingDetailClick(roomVoiceContext?.getRoomNotice(), 6)
            }

            ResourceIds.setting_item_room_seat -> {
                RoomSettingSeatFilterDialog(roomVoiceContext).show(supportFragmentManager, getPageTag())
                AppEventReporter.reportChatroomRoomSettingDetailClick(roomVoiceContext?.getRoomNotice(), 8)
            }

            ResourceIds.setting_item_room_application -> {
                RoomSettingApplyDialog(roomVoiceContext).show(supportFragmentManager, getPageTag())
                AppEventReporter.reportChatroomRoomSettingDetailClick(roomVoiceContext?.getRoomNotice(), 7)
            }

            ResourceIds.setting_item_room_ban -> {
                // Ban and kick-out open the same dialog and differ only in the last argument (2
                // here, 1 below); roomNotice goes through toString, so a null value becomes the
                // text null, and a missing host uid becomes 0L.
                LantaRenBanListDialog.launch(this,LantaRenIdentity(roomVoiceContext?.getRoomNotice().toString(),roomVoiceContext?.getRoomInfo()?.vjInfo?.userProfile?.uid ?: 0L),2)
            }
            ResourceIds.setting_item_room_kick_out -> {
                LantaRenBanListDialog.launch(this, LantaRenIdentity(roomVoiceContext?.getRoomNotice().toString(),  roomVoiceContext?.getRoomInfo()?.vjInfo?.userProfile?.uid ?: 0L),1)
            }
        }
    }


    override fun onLongClick(v: View?, position: Int): Boolean {
        return ItemClickDefaults.handleLongClick(this@LantaRenSettingActivity, v, position)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onBackgroundFilterEvent(event: MDLantaRenBackgroundFilterEvent) {
        // TextUtils.isEmpty is true for both null and empty paths, so neither starts an upload.
        if (TextUtils.isEmpty(event.newImagePath)) return
        uploadLantaRenCover(event.newImagePath)
    }


    override fun onClick(v: View) {
        ClickDispatcher.dispatchClick(this, v)
    }

    /**
     * Turns loading on before the upload; every outcome is handled in uploadProfileBackground,
     * which turns it off again.
     */
    private fun uploadLantaRenCover(newImagePath: String) {
        setLoading(true)
        AliOssUploadApi.uploadFile(
            PartyCoverDir,
            newImagePath
        ) { b, t ->
            uploadProfileBackground(
                this,
                b,
                t
            )
        }
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so a later refresh cannot re-render a
        // destroyed activity.
        roomVoiceContext?.removeHandler(settingListener)
        super.onDestroy()
    }

    /**
     * Refresh callback from the room context; super.onRefresh runs first, then the whole page is
     * rebuilt from the context.
     */
    private val settingListener: LantaRenAdapter = object : LantaRenAdapter() {
        override fun onRefresh() {
            super.onRefresh()
            renderSettings()
        }
    }

    @org.greenrobot.eventbus.Subscribe
    fun refreshSeatModeType(e: RefreshSeatModeEvent?) {

    }

    @org.greenrobot.eventbus.Subscribe
    fun refreshJoinRoomSeatTypeModeType(e: RoomMemberOnlyHolder?) {
        // A null event is ignored; only the seat row text changes, with memberOnly true showing on
        // and false showing off.
        if (e == null) return
        (viewBinding as GalvavikActivitySettingLantaRenBinding).settingItemRoomSeat.tvValue.text =
            if (e.memberOnly) {
                ResourceUtils.getString(ResourceIds3.room_setting_seat_on)
            } else {
                ResourceUtils.getString(ResourceIds3.room_setting_seat_off)
            }
    }

    @org.greenrobot.eventbus.Subscribe
    fun refreshJoinRoomTypeModeType(e: PartyJoinSwitchHolder?) {
        // A null event is ignored; only the application row text changes, showing on only for
        // PTJoinRoomSwitch_allow.
        if (e == null) return
        (viewBinding as GalvavikActivitySettingLantaRenBinding).settingItemRoomApplication.tvValue.text =
            if (e.currentSwitch == PTJoinRoomSwitch.PTJoinRoomSwitch_allow) {
                ResourceUtils.getString(ResourceIds3.join_room_switch_on)
            } else {
                ResourceUtils.getString(ResourceIds3.join_room_switch_off)
            }

    }


    companion object {
        /**
         * Static helper that takes the activity explicitly; lifecycleScope.launch runs its UI work
         * on the main dispatcher and drops it once the activity's lifecycle is destroyed.
         */
        private fun uploadProfileBackground(that: LantaRenSettingActivity, b: Boolean, t: String?) {
            that.lifecycleScope.launch {
                // Runs for both outcomes: loading is cleared and a DialogCloseEvent is posted
                // before success or failure is checked.
                that.setLoading(false)
                DialogCloseEvent().post()
            }
            // On failure loading is cleared a second time and a failure toast is shown;
            // setRoomCover is not called.
            if (!b) {
                // 上传失败
                that.lifecycleScope.launch {
                    that.setLoading(false)
                    ToastUtil.showToastRes(ResourceIds3.room_cover_upload_failed)
                }
                return
            }
            // Logs the upload flag and the returned value before the room cover is saved.
            AppLog.logWithTag("uploadProfileBackground", "b2 = $b , t2 = $t")
            // 成功 刷新调用接口

            that.roomVoiceContext?.setRoomCover(t.toString()) { bSuccess, info ->
                onProfileBackgroundSaved(bSuccess, info)
            }

        }

        /**
         * On failure shows the info text returned by setRoomCover as is; on success shows the
         * localized update message instead.
         */
        private fun onProfileBackgroundSaved(success: Boolean, info: String) {
            if (!success) {
                ToastUtil.showToast(info)
                return
            }
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.room_cover_update_success))
        }

    }
}
