/*
 * Passes each group detail state to updateGroupHeaderFor, so the header follows the latest state
 * the flow delivers.
 */
package com.galvavik.android.main.chat.group.ui

import com.galvavik.android.main.chat.group.viewmodel.FamilyGroupDetailState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 UI 状态
 */
internal class StateCollector(private val activity: GroupChatActivity) : FlowCollector<FamilyGroupDetailState> {
    override suspend fun emit(value: FamilyGroupDetailState) {
        handleState(value)
    }

    private suspend fun handleState(state: FamilyGroupDetailState) {
        GroupChatActivity.updateGroupHeaderFor(activity, state)
    }
}
