/*
 * Shows a bottom sheet listing member privileges before the user joins a voice room, and runs the
 * given callback when the user confirms. On bind it wires the click handlers, sets the next-step
 * button from the room context, then fills the list from cached privileges before requesting fresh
 * member detail. A successful response is written back to the cache and bound to the list, room
 * cover, name and member count; a failure only shows a toast. Tapping the member count or the
 * arrow opens the member list screen with room id, owner id and source, then closes this dialog.
 */
package com.galvavik.android.room.ui.dialog

import cylatia.LantaRenApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogLantaRenJoinPrivilegesBinding
import com.galvavik.android.room.bean.RoomMemberTaskResponse
import com.galvavik.android.room.ui.adapter.JoinPrivilegeAdapter
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch
import libx.android.design.dialog.ContainerDialog

/**
 * 加入语音房前的说明弹窗
 */
class LantaRenJoinPrivilegesDialog(
    private val lantaRenContext: LantaRenContext?,
    private val callBack: (() -> Unit)?,
) : BaseBottomDialogFragment() {
    /**
     * With no context or callback, the button keeps its layout state, the request goes out with a
     * null room notice, and confirming only dismisses.
     */
    constructor() : this(null, null)

    private var binding: GalvavikDialogLantaRenJoinPrivilegesBinding? = null
    private var adapter: JoinPrivilegeAdapter? = null

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogLantaRenJoinPrivilegesBinding.bind(view)
        // If the fragment has no context, the adapter stays null and every later setDataList call
        // is skipped.
        adapter = context?.let { JoinPrivilegeAdapter(it, emptyList()) }
        binding?.rvPrivilege?.adapter=adapter
        binding?.idNextStepMsiv?.setOnClickFunction(::onConfirmClick)
        // The all-muted check wins over room status; when neither branch applies, the button keeps
        // whatever state the layout gives it.
        if (lantaRenContext?.isAllMicMuted()==true){
            binding?.idNextStepMsiv?.isEnabled = false
            binding?.idNextStepMsiv?.text=ResourceUtils.getString(ResourceIds3.join_privileges_next_step_disabled)
        }else{
            if (lantaRenContext?.getRoomStatus()==0){
                binding?.idNextStepMsiv?.isEnabled = true
                binding?.idNextStepMsiv?.text=ResourceUtils.getString(ResourceIds3.join_privileges_next_step)
            }
        }
        binding?.tvMemberCount?.setOnClickFunction(::onMemberCountClick)
        binding?.ivArrowRight?.setOnClickFunction(::onArrowRightClick)
        loadPrivileges()
    }

    private fun loadPrivileges() {
        // Cached privileges are shown first so the list has content while the network request is
        // pending.
        val memberPrivileges = GalvavikBizMkv.getRoomJoinPrivileges()
        if (memberPrivileges != null) {
            adapter?.setDataList(memberPrivileges)
        }
        // The room notice serves as the room key here and is also sent as the roomID extra.
        LantaRenApi.getRoomMemberDetail2(lantaRenContext?.getRoomNotice()){dto->
            onTaskDetailReceived(dto)
        }
    }

    /**
     * Runs in the dialog's lifecycle scope, so this work is cancelled if the dialog is destroyed
     * before the response arrives.
     */
    private fun onTaskDetailReceived(dto: ResponseDTO<RoomMemberTaskResponse>) = lifecycleScope.launch {
        if (dto.isFailure) {
            ToastUtil.showToast(dto.errorMsg)
            return@launch
        }
        // The cache is written before bindMemberTaskData checks for emptiness, so an empty or null
        // privilege list still replaces the cached one.
        GalvavikBizMkv.setRoomJoinPrivileges(dto.data?.memberPrivilege)
        bindMemberTaskData(dto.data)
    }

    private fun onConfirmClick(view: View) {
        // Dismisses first, then invokes the callback.
        dismissDialog()
        callBack?.invoke()
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_voice_room_join_privileges
    }

    private fun onMemberCountClick(view: View) {
        ActivityUtils.startActivityWithIntent(
            activity,
            LantaRenJoinMemberListDialog::class.java,
        ) {intent->
            intent.putExtra("roomID",lantaRenContext?.getRoomNotice())
            intent.putExtra("owner_uid",lantaRenContext?.getOwnerId())
            intent.putExtra("source",1102)
        }
        dismissDialog()
    }

    private fun onArrowRightClick(view: View) {
        ActivityUtils.startActivityWithIntent(
            activity,
            LantaRenJoinMemberListDialog::class.java,
        ) {intent->
            intent.putExtra("roomID",lantaRenContext?.getRoomNotice())
            intent.putExtra("owner_uid",lantaRenContext?.getOwnerId())
            intent.putExtra("source",1102)
        }
        dismissDialog()
    }

    /**
     * 绑定成员任务数据到UI
     */
    private fun bindMemberTaskData(data: RoomMemberTaskResponse?) {
        // An empty privilege list also skips the cover, name and member count updates.
        if (data == null || data.memberPrivilege.isEmpty()) {
            return
        }
        adapter?.setDataList(data.memberPrivilege)

        PictureLoader.loadPictureInto(lantaRenContext?.getRoomBillboard()?.newCover, binding?.ivRoomCover)
        // Line breaks are removed from the title before it is shown.
        val roomName = lantaRenContext?.getRoomBillboard()?.title?.replace("\n","")
        binding?.roomNameView?.text = roomName
        binding?.tvMemberCount?.text =  ResourceUtils.getFormattedString(ResourceIds3.join_privileges_member_count, data.memberCount)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Dims the content behind the sheet to 70 percent.
            window?.setDimAmount(0.7F)
        }
    }
}
