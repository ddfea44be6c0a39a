/*
 * Holds the couple nest state for its screen. changeCoupleRing asks CoupleApi to switch the ring.
 * The callback moves to the main dispatcher, emits the returned nest model on nestInfoState and
 * posts CoupleChangedEvent. Both flows have no replay, so only collectors already subscribed see
 * an update.
 */
package com.galvavik.android.couple.viewmodel

import app.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.base.widget.toast.ToastUtil
import com.galvavik.android.couple.model.CoupleNestModel
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import couple.CoupleChangedEvent
import couple.api.CoupleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

// 情侣小窝信息视图模型
class CoupleNestViewModel : BaseViewModel() {

    private val nestInfoFlow = MutableSharedFlow<CoupleNestModel>()
    val nestInfoState: SharedFlow<CoupleNestModel> = nestInfoFlow

    private val nestLoadFailedFlow = MutableSharedFlow<Boolean>()
    val nestLoadFailedState: SharedFlow<Boolean> = nestLoadFailedFlow

    // 回调接口方法区域 --------
    // 回调接口方法：切换情侣戒指
    private fun onChangeRingResult(responseDTO: ResponseDTO<CoupleNestModel>) {
        viewModelScope.launch(Dispatchers.Main) {
            val nestInfo = responseDTO.data
            // A failed response and a success without data are treated alike: the message is
            // toasted, no model is emitted and no event is posted.
            if (!responseDTO.isSuccess || nestInfo == null) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launch
            }
            // The whole updated nest model from the response is emitted, not just the new ring.
            nestInfoFlow.emit(nestInfo)
            EventBusProxy.post(CoupleChangedEvent())
        }
    }

    // 请求方法 --------
    fun changeCoupleRing(cpID: Long, ringID: Long) {
        CoupleApi.changeCoupleRing2(cpID, ringID) {
            onChangeRingResult(it)
        }
    }

    // 结果处理方法 --------
    private suspend fun handleNestInfoResult(responseDTO: ResponseDTO<CoupleNestModel>) {
        val nestInfo = responseDTO.data
        if (!responseDTO.isSuccess || nestInfo == null) {
            nestLoadFailedFlow.emit(true)
            return
        }
        nestInfoFlow.emit(nestInfo)
    }
}
