/*
 * Shows a family group chat's settings from GroupChatSettingViewModel. The family id is derived
 * from the conversation id by ChatUtils.convIdToLong. That id opens the member list, loads the
 * members and quits the family. The collectors are launched first, and then four loads start:
 * local detail, server detail, members and conversation basic info. The detail flow fills the
 * name, visitor count and member count, and the shared action flow sets the no-disturb switch. A
 * successful quit deletes the conversation, posts FamilyQuiteOrExitEvent and closes the screen.
 */
package com.galvavik.android.main.chat.group.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.chat.adapter.GroupMemberAdapter2
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityGroupSettingBinding
import com.galvavik.android.family.model.FamilyQuiteOrExitEvent
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.main.chat.group.viewmodel.GroupChatSettingViewModel
import com.galvavik.android.main.chat.group.viewmodel.GroupConversationEvent
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.sys.EventBusProxy
import family.FamilyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

/**
 * The settings of a family group chat: its name, visitors and members (the member row opens the
 * whole list), mute notifications, and leaving the family.
 */
class GroupSettingActivity : BaseMixToolbarVBActivity<GalvavikActivityGroupSettingBinding>() {

    companion object {
        private const val EXTRA_CONV_ID = "convId"

        fun start(context: Context?, convId: String) {
            context ?: return
            val intent = Intent(context, GroupSettingActivity::class.java)
            intent.putExtra(EXTRA_CONV_ID, convId)
            context.startActivity(intent)
        }
    }

    private val viewModel: GroupChatSettingViewModel by lazy {
        MviRepoUtils.getViewModel(this, GroupChatSettingViewModel::class.java)
    }

    private var convId: String = ""

    override fun onViewBindingCreated(viewBinding: GalvavikActivityGroupSettingBinding, savedInstanceState: Bundle?) {
        super.onViewBindingCreated(viewBinding, savedInstanceState)
        // A missing extra gives an empty conversation id, which is still passed to every load.
        convId = intent.getStringExtra(EXTRA_CONV_ID) ?: ""
        val familyId = ChatUtils.convIdToLong(convId)

        val memberAdapter = GroupMemberAdapter2(this)
        viewBinding.rvMember.adapter = memberAdapter
        viewBinding.ivMemberArrow.setOnClickListener {
            // The list always opens with Member, whatever the user's own role is.
            GroupChatMemberListActivity.start(this, familyId, GroupMemberType.Member)
        }
        viewBinding.settingDisturb.idSwitch.setOnClickListener {
            // isChecked is read in the click listener, after the switch has toggled, so it is the
            // state the user just chose.
            viewModel.setConversationNoDisturb(convId, viewBinding.settingDisturb.idSwitch.isChecked)
        }
        viewBinding.tvQuit.setOnClickListener { quitFamily(familyId) }

        lifecycleScope.launch {
            viewModel.detailStateFlow.collect { state ->
                viewBinding.settingItemGroupName.tvValue.text = state.familyInfo?.familyName ?: ""
                // The visitor count is the size of touristList.
                viewBinding.settingItemVisitors.tvValue.text = state.touristList.size.toString()
                viewBinding.memberCount.text =
                    ResourceUtils.resourceFormatString(StringIds.familyMemberCount, state.familyInfo?.memberNum ?: 0)
            }
        }
        lifecycleScope.launch {
            viewModel.membersStateFlow.collect { memberAdapter.setDataList(it) }
        }
        lifecycleScope.launch {
            viewModel.sharedActionFlow.collect { event ->
                when (event) {
                    is GroupConversationEvent.RefreshConversationEvent ->
                        viewBinding.settingDisturb.idSwitch.isChecked = event.conversation.isNoDisturb
                    is GroupConversationEvent.UpdateNoDisturbStateEvent ->
                        viewBinding.settingDisturb.idSwitch.isChecked = event.noDisturb
                }
            }
        }

        // These loads start only after the collectors above are launched, so results they emit can
        // reach the views.
        viewModel.getLocalFamilyGroupDetail(convId)
        viewModel.getServerFamilyGroupDetail(convId)
        viewModel.getGroupChatMemberList(familyId)
        viewModel.refreshConversationBasicInfo(convId)
    }

    private fun quitFamily(familyId: Long) {
        FamilyApi.quitFamily(familyId) { dto ->
            lifecycleScope.launch(Dispatchers.Main) {
                // Only isSuccessWithNoData counts as success; any other reply shows its errorMsg
                // as a toast and keeps the screen open.
                if (dto.isSuccessWithNoData) {
                    viewModel.deleteConversation(convId)
                    EventBusProxy.post(FamilyQuiteOrExitEvent())
                    finish()
                } else {
                    ToastUtil.showToast(dto.errorMsg)
                }
            }
        }
    }
}
