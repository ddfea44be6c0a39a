/*
 * Applies each input-panel option by showing the activity's input panel, creating one on first
 * use.
 */
package com.galvavik.android.room

import com.galvavik.android.room.inputpanel.model.InputPanelOption
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import kotlinx.coroutines.flow.FlowCollector

class InputPanelCollector(
    private val activity: BaseLantaRenActivity
) : FlowCollector<InputPanelOption> {

    override suspend fun emit(value: InputPanelOption) {
        applyInputPanelOption(value)
    }

    suspend fun applyInputPanelOption(option: InputPanelOption) {
        val panel = activity.inputPanel ?: LantaRenInputPanel()
        // Storing the panel on the activity lets later options and BulletChatCollector reuse the
        // same instance.
        activity.inputPanel = panel
        // The room notice is null when roomActionApi is null.
        panel.setRoomId(activity.roomActionApi?.getRoomNotice()).show(activity, option)
    }
}
