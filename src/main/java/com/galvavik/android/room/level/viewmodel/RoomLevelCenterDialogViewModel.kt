/*
 * Asks RoomLevelCenterApi for a room's level-center data or to open its room level, and turns each
 * callback into emissions on shared flows on the main dispatcher. Fetch results go to a fresh or a
 * cached stream chosen by the caller's flag, and failures send true on the error stream. Open
 * results become a true or false open state, an upgrade dialog or a toast. The public flows below
 * split, merge or map these private streams for the UI.
 */
package com.galvavik.android.room.level.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.roomlevel.api.RoomLevelCenterApi
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.room.level.model.RoomLevelCenterModel
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 房间等级中心弹窗的ViewModel
 */
class RoomLevelCenterDialogViewModel : EventBusViewModel() {

    /**
     * Created with no replay and no buffer: a value emitted while nothing collects is lost, and
     * emit suspends until every current collector has taken it.
     */
    private val freshRoomLevel: MutableSharedFlow<RoomLevelCenterModel> = MutableSharedFlow()
    val freshRoomLevelFlow: SharedFlow<RoomLevelCenterModel> = freshRoomLevel

    private val cachedRoomLevel: MutableSharedFlow<RoomLevelCenterModel> = MutableSharedFlow()
    val cachedRoomLevelFlow: SharedFlow<RoomLevelCenterModel> = cachedRoomLevel

    private val errorState: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val errorStateFlow: SharedFlow<Boolean> = errorState

    private val openState: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val openStateFlow: SharedFlow<Boolean> = openState

    /** Every level model, fresh or cached, as the level center page shows it. */
    val roomLevelCenterFlow: Flow<RoomLevelCenterModel> = merge(freshRoomLevel, cachedRoomLevel)

    /** The room level was opened. */
    val openRoomLevelFlow: Flow<Boolean> = openState.filter { it }

    /** Opening was refused for want of balance. */
    val insufficientBalanceFlow: Flow<Boolean> = openState.filter { !it }

    /** The owner's uid of each freshly fetched level, reported as the level page's click. */
    val levelClickEventFlow: Flow<String> = freshRoomLevel.map { it.ownerInfo?.user?.uid.toString() }

    /**
     * 请求房间等级信息
     */
    fun fetchRoomLevelCenterData(roomID: String, isFresh: Boolean) {
        // isFresh only decides which flow receives a successful result; the callback passes it
        // through unchanged.
        RoomLevelCenterApi.requestRoomLevelCenter(roomID) { dto -> handleFetchResult(isFresh, dto) }
    }

    /**
     * 开启房间等级
     */
    fun openRoomLevel(context: Context?, roomID: String) {
        RoomLevelCenterApi.requestOpenRoomLevel(roomID) { dto -> handleOpenResult(context, dto) }
    }

    /**
     * 处理请求结果
     */
    private fun handleFetchResult(isFresh: Boolean, dto: ResponseDTO<RoomLevelCenterModel>) {
        // Runs in viewModelScope, so pending emissions are cancelled once the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val data = dto.data
            // A successful response with null data is treated as an error, so errorState gets true
            // and neither model flow emits.
            if (dto.isSuccess && data != null) {
                if (isFresh) {
                    freshRoomLevel.emit(data)
                } else {
                    cachedRoomLevel.emit(data)
                }
            } else {
                errorState.emit(true)
            }
        }
    }

    /**
     * 处理开启结果
     */
    private fun handleOpenResult(context: Context?, dto: ResponseDTO<Boolean>) {
        viewModelScope.launch(Dispatchers.Main) {
            // Checked in order: success emits true, the denied code emits false (which
            // insufficientBalanceFlow passes on), the upgrade code opens a dialog, and anything
            // else shows the server's message as a toast.
            if (dto.isSuccess) {
                openState.emit(true)
            } else if (ErrorCodeChecker.isOpenDenied(dto.errorCode)) {
                openState.emit(false)
            } else if (ErrorCodeChecker.isUpgradeRequired(dto.errorCode)) {
                // The context is cast with as?, so a null context or one that is not a
                // BaseActivity passes null to the dialog.
                ErrorCodeChecker.showUpgradeDialog(context as? BaseActivity, GalvavikBizMkv.getPartyLevelOpenCost(), 1069)
            } else {
                ToastUtil.showToast(dto.errorMsg)
            }
        }
    }


}
