/*
 * Lets a room owner choose, from a bottom sheet, who may take a mic seat: everyone or only admins.
 * bindContent paints both options from the room's current join state and wires their clicks, which
 * set adminSelected and restyle both options. The next button compares adminSelected with
 * isRoomFreeJoin() and runs updateRoomSeatFilter only when they differ. That coroutine saves the
 * setting, reports two analytics events, posts a RoomMemberOnlyHolder on the event bus, shows a
 * success toast and closes the sheet.
 */
package com.galvavik.android.room.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.R
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogSettingRoomSeatFilterBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import kotlinx.coroutines.launch
import libx.android.design.dialog.ContainerDialog
import room.model.RoomMemberOnlyHolder

//设置房间进麦方式的小弹窗
class RoomSettingSeatFilterDialog(val lantaRenContext: LantaRenContext? = null) :BaseBottomDialogFragment(){

    private var binding: GalvavikDialogSettingRoomSeatFilterBinding?=null
    //false表示所有人可以进显示已选区域，true表示只允许管理员进麦显示管理员选中状态
    private var adminSelected = false

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogSettingRoomSeatFilterBinding.bind(view)
        // Only an explicit false from isRoomFreeJoin() highlights the everyone option; true, or a
        // null context, highlights the admin option, while adminSelected stays false until a
        // click.
        if(lantaRenContext?.isRoomFreeJoin() == false){
            binding?.tvItemEveryone?.setBackgroundResource(AppResourceIds.bgOptionSelected)
            binding?.tvItemAdmin?.setBackgroundResource(AppResourceIds.bgOptionNormal)
            binding?.tvItemEveryone?.setTextColor(ResourceUtils.getColor(ColorIds.textSelected))
            binding?.tvItemAdmin?.setTextColor(ResourceUtils.getColor(ColorIds.textNormal))
        }else{
            binding?.tvItemAdmin?.setBackgroundResource(AppResourceIds.bgOptionSelected)
            binding?.tvItemEveryone?.setBackgroundResource(AppResourceIds.bgOptionNormal)
            binding?.tvItemAdmin?.setTextColor(ResourceUtils.getColor(ColorIds.textSelected))
            binding?.tvItemEveryone?.setTextColor(ResourceUtils.getColor(ColorIds.textNormal))
        }
        // Each option click sets adminSelected and swaps the selected and normal styles, so
        // exactly one option looks selected.
        binding?.tvItemEveryone?.setOnClickFunction {
            adminSelected = false
            binding?.tvItemEveryone?.setBackgroundResource(AppResourceIds.bgOptionSelected)
            binding?.tvItemAdmin?.setBackgroundResource(AppResourceIds.bgOptionNormal)
            binding?.tvItemEveryone?.setTextColor(ResourceUtils.getColor(ColorIds.textSelected))
            binding?.tvItemAdmin?.setTextColor(ResourceUtils.getColor(ColorIds.textNormal))
            updateNextButton()
        }
        binding?.tvItemAdmin?.setOnClickFunction {
            adminSelected = true
            binding?.tvItemAdmin?.setBackgroundResource(AppResourceIds.bgOptionSelected)
            binding?.tvItemEveryone?.setBackgroundResource(AppResourceIds.bgOptionNormal)
            binding?.tvItemAdmin?.setTextColor(ResourceUtils.getColor(ColorIds.textSelected))
            binding?.tvItemEveryone?.setTextColor(ResourceUtils.getColor(ColorIds.textNormal))
            updateNextButton()
        }
        binding?.idNextStepMsiv?.setOnClickFunction {
            val isFreeJoin = lantaRenContext?.isRoomFreeJoin()
            // With a null context isFreeJoin is null, which never equals a Boolean, so a save is
            // always attempted.
            if(isFreeJoin == adminSelected){
                //未发生变化，不修改
            }else{
                updateRoomSeatFilter()
            }
        }
    }

    private fun updateNextButton(){
        // Enabled only while the choice differs from the room's state; for example, free join true
        // with adminSelected true leaves it disabled.
        binding?.idNextStepMsiv?.isEnabled = lantaRenContext?.isRoomFreeJoin() != adminSelected
    }

    private fun updateRoomSeatFilter(){
        lifecycleScope.launch {
            // An explicit false result aborts and leaves the sheet open, while a null context
            // falls through and still reports and posts.
            val memberOnly = lantaRenContext?.isMemberOnlyRoom(adminSelected)
            if(memberOnly == false){
                return@launch
            }
            // Type sent to analytics is 2 for admins only and 1 for everyone; the mic-limit report
            // reuses the same mapping.
            val mtype = if(adminSelected){2}else{1}
            AppEventReporter.reportChatroomSetJoinConditions(lantaRenContext?.getRoomNotice(),mtype)
            EventBusProxy.post(RoomMemberOnlyHolder(adminSelected))
            ToastUtil.showToast(ResourceUtils.getString(StringIds.setting_success))
            AppEventReporter.reportChatroomOnMicLimit(lantaRenContext?.getTagId(),if(adminSelected){2}else{1})
            dismissDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Dims the content behind the sheet at half strength.
            window?.setDimAmount(0.5f)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_setting_room_seat_filter
    }
}
