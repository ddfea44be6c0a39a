/*
 * Lets a room user choose whether anyone may join or whether joining needs an application, shown
 * as two option rows and a confirm button in a bottom sheet. bindContent first highlights
 * whichever option matches the join switch from the room context. Each option click then records a
 * pending choice, restyles both rows and enables the confirm button only when that choice differs
 * from the current switch. Confirming sends the choice through the context. On success the choice
 * is reported and broadcast on the event bus, a toast is shown and the dialog closes.
 */
package com.galvavik.android.room.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogSettingRoomApplyBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import libx.android.design.dialog.ContainerDialog
import room.model.PartyJoinSwitchHolder
import unnamed.PartyRoom.PTJoinRoomSwitch

class RoomSettingApplyDialog(private val lantaRenContext: LantaRenContext? = null) : BaseBottomDialogFragment() {

    private var binding: GalvavikDialogSettingRoomApplyBinding? = null
    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavikDialogSettingRoomApply
    }

    /**
     * Pending choice; it stays null until an option row is tapped, so confirming without a tap
     * does nothing.
     */
    private var currentSelectedIndex:PTJoinRoomSwitch? = null

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogSettingRoomApplyBinding.bind(view)

        // If the context is null or its switch matches neither value, neither row is highlighted.
        if (lantaRenContext?.getJoinRoomSwitch() == PTJoinRoomSwitch.PTJoinRoomSwitch_allow) {
            binding?.tvItemEveryone?.setBackgroundResource(AppResourceIds.bgOptionSelected)
            binding?.tvItemEveryone?.setTextColor(ResourceUtils.getColor(StringIds.colorTextSelected))
            binding?.tvItemAdmin?.setTextColor(ResourceUtils.getColor(StringIds.colorTextNormal))
            binding?.tvItemAdmin?.setBackgroundResource(AppResourceIds.bgOptionNormal)
        } else if (lantaRenContext?.getJoinRoomSwitch() == PTJoinRoomSwitch.PTJoinRoomSwitch_apply) {
            binding?.tvItemAdmin?.setBackgroundResource(AppResourceIds.bgOptionSelected)
            binding?.tvItemEveryone?.setBackgroundResource(AppResourceIds.bgOptionNormal)
            binding?.tvItemAdmin?.setTextColor(ResourceUtils.getColor(StringIds.colorTextSelected))
            binding?.tvItemEveryone?.setTextColor(ResourceUtils.getColor(StringIds.colorTextNormal))

        }

        // Selecting Everyone when the room already allows joining leaves the confirm button
        // disabled; moving from apply to allow enables it.
        binding?.tvItemEveryone?.setOnClickFunction(action = {
            currentSelectedIndex = PTJoinRoomSwitch.PTJoinRoomSwitch_allow
            binding?.tvItemEveryone?.setBackgroundResource(AppResourceIds.bgOptionSelected)
            binding?.tvItemAdmin?.setBackgroundResource(AppResourceIds.bgOptionNormal)
            binding?.tvItemEveryone?.setTextColor(ResourceUtils.getColor(StringIds.colorTextSelected))
            binding?.tvItemAdmin?.setTextColor(ResourceUtils.getColor(StringIds.colorTextNormal))
            binding?.idNextStepMsiv?.isEnabled = currentSelectedIndex != lantaRenContext?.getJoinRoomSwitch()

        })

        binding?.tvItemAdmin?.setOnClickFunction(action = {
            currentSelectedIndex = PTJoinRoomSwitch.PTJoinRoomSwitch_apply
            binding?.tvItemAdmin?.setBackgroundResource(AppResourceIds.bgOptionSelected)
            binding?.tvItemEveryone?.setBackgroundResource(AppResourceIds.bgOptionNormal)
            binding?.tvItemAdmin?.setTextColor(ResourceUtils.getColor(StringIds.colorTextSelected))
            binding?.tvItemEveryone?.setTextColor(ResourceUtils.getColor(StringIds.colorTextNormal))
            binding?.idNextStepMsiv?.isEnabled = currentSelectedIndex != lantaRenContext?.getJoinRoomSwitch()
        })

        // A null choice, or one equal to the current switch, falls into the empty branch, so no
        // request is sent.
        binding?.idNextStepMsiv?.setOnClickFunction(action = {
            when(currentSelectedIndex){
                null, lantaRenContext?.getJoinRoomSwitch() ->{

                }
                else ->{
                    // Cannot be null here because the null case matched the first branch.
                    val selectedSwitch = currentSelectedIndex!!
                    lantaRenContext?.switchJoinRoom(selectedSwitch){
                            success, errorMessage ->
                        if (success) {
                            // The reported state is 2 for the apply switch and 1 for any other
                            // choice.
                            val switchState = if (selectedSwitch == PTJoinRoomSwitch.PTJoinRoomSwitch_apply)2 else 1
                            AppEventReporter.reportChatroomSetJoinConditions(lantaRenContext.getRoomNotice(),switchState)
                            // The PartyJoinSwitchHolder event carries the new switch to any
                            // EventBus subscribers.
                            EventBusProxy.post(PartyJoinSwitchHolder(selectedSwitch))
                            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.settingSuccess))
                            dismissDialog()
                        }else{
                            // On failure the dialog stays open with the selection kept, so the
                            // user can confirm again.
                            ToastUtil.showToast(errorMessage)
                        }
                    }
                }
            }

        })
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dims the content behind the sheet to half strength.
        dialog.window?.setDimAmount(0.5f)
        return dialog
    }
}
