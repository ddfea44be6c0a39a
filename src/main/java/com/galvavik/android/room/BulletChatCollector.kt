/*
 * Passes each bullet-chat info value from the flow, null included, to the activity's input panel.
 */
package com.galvavik.android.room

import com.galvavik.android.room.task.model.BulletChatInfoResp
import kotlinx.coroutines.flow.FlowCollector

class BulletChatCollector(
    private val activity: BaseLantaRenActivity
) : FlowCollector<BulletChatInfoResp?> {

    override suspend fun emit(value: BulletChatInfoResp?) {
        updateBulletChat(value)
    }

    suspend fun updateBulletChat(resp: BulletChatInfoResp?) {
        // The input panel must already exist, as InputPanelCollector sets it; a null panel throws.
        activity.inputPanel!!.setBulletChatInfo(resp)
    }
}
