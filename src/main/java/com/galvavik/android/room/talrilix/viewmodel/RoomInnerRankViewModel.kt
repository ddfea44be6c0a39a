/*
 * Fetches a room's inner ranking through the repository and republishes the result on the main
 * thread through one of two shared flows. A success with data goes to rankModel, and anything else
 * emits true on failure. Neither flow replays, so a result emitted while nothing is collecting is
 * lost.
 */
package com.galvavik.android.room.talrilix.viewmodel

import androidx.lifecycle.viewModelScope
import app.room.rank.TalriLixRepository
import com.galvavik.android.room.talrilix.model.RoomInnerRankModel
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RoomInnerRankViewModel : BaseEventViewModel() {
    private val mutableRankModel = MutableSharedFlow<RoomInnerRankModel>()
    val rankModel: SharedFlow<RoomInnerRankModel> = mutableRankModel

    private val mutableFailure = MutableSharedFlow<Boolean>()
    val failure: SharedFlow<Boolean> = mutableFailure


    fun fetchRoomInnerRankData(rankType: Int, roomID: String) {
        TalriLixRepository.fetchWeeklyRank(rankType, roomID) { dispatchResponse(it) }
    }

    private fun dispatchResponse(dto: ResponseDTO<RoomInnerRankModel>) {
        // Launched in viewModelScope, so a response that arrives after the ViewModel is cleared is
        // never emitted.
        viewModelScope.launch(Dispatchers.Main) {
            val data = dto.data
            if (dto.isSuccess && data != null) {
                mutableRankModel.emit(data)
            } else {
                mutableFailure.emit(true)
            }
        }
    }

}
