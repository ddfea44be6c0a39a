/*
 * Passes each value emitted by a flow to the dialog's bindData, treating the value as a
 * ResponseDTO of RocketDetailResponse and passing on only its data.
 */
package com.galvavik.android.room.rocket.dialog

import com.galvavik.android.room.rocket.models.RocketDetailResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.FlowCollector

class EventCollector<T>(private val phase: RocketDialog) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val res = value as ResponseDTO<RocketDetailResponse>
        phase.bindData(res.data)
    }
}
