/*
 * Fetches a room's profile members and its level through two API services and republishes each
 * usable answer to observers. Each load call handles its service's callback, and only answers with
 * isSuccess and non-null data are emitted. The emit runs in a viewModelScope coroutine because
 * emit suspends.
 */
package com.galvavik.android.room.roomprofile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvavik.android.room.level.api.RoomLevelCenterApiService
import com.galvavik.android.room.level.model.RoomLevelCenterModel
import com.galvavik.android.room.roomprofile.api.RoomProfileApiService
import com.galvavik.android.room.roomprofile.model.RoomProfileModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Loads the room profile's members and the room level; each successful answer with data is
 * emitted on its flow, failures are dropped.
 */
class RoomProfileDialogViewModel : ViewModel() {

    /**
     * Both flows are created with no replay and no buffer. A value emitted while nobody collects
     * is lost, and emit suspends until every current collector has taken it.
     */
    private val roomProfile = MutableSharedFlow<RoomProfileModel>()
    private val roomLevel = MutableSharedFlow<RoomLevelCenterModel>()

    fun roomProfileFlow(): SharedFlow<RoomProfileModel> = roomProfile

    fun roomLevelFlow(): SharedFlow<RoomLevelCenterModel> = roomLevel

    fun loadRoomProfile(roomID: String) {
        RoomProfileApiService.fetchRoomAdminListInfo(roomID) { dto ->
            val data = dto.data
            if (dto.isSuccess && data != null) {
                viewModelScope.launch { roomProfile.emit(data) }
            }
        }
    }

    fun loadRoomLevel(roomID: String) {
        RoomLevelCenterApiService.fetchRoomLevelCenterInfo(roomID) { dto ->
            val data = dto.data
            if (dto.isSuccess && data != null) {
                viewModelScope.launch { roomLevel.emit(data) }
            }
        }
    }
}
