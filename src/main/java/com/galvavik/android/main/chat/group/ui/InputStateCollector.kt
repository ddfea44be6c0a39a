/*
 * Collects mention events from the input view model: each non-null event is handed to the root
 * layout's handleInputEvent, and resetLayout on that same layout is then scheduled through
 * activity.runDelayed with a delay of 300.
 */
package com.galvavik.android.main.chat.group.ui

import com.galvavik.android.main.chat.group.viewmodel.InputViewModel
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

/**
 * 输入事件收集器
 */
class InputStateCollector(private val activity: GroupChatActivity) : FlowCollector<InputViewModel.InputMentionEvent> {

	override suspend fun emit(value: InputViewModel.InputMentionEvent) {
		when (Objects.nonNull(value)) {
			true -> {
				activity.bindingOf.idRootLayout.handleInputEvent(value)
				activity.runDelayed({ hideRootLayout() }, 300)
			}
		}
	}

	private fun hideRootLayout() {
		activity.bindingOf.idRootLayout.resetLayout()
	}
}
