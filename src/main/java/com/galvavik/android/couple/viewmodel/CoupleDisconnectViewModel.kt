/*
 * Turns the results of the couple-unbinding API calls into one-shot events for the screen.
 * peaceSelect and sendDisconnect pass their arguments to CoupleApi, and each callback switches to
 * the main dispatcher, shows toasts and emits on a SharedFlow. The flows have no replay and no
 * buffer, so an emission reaches only collectors that are already subscribed, and it suspends
 * until they take it. After a successful peace choice or disconnect request, the couple nest
 * screens are closed by name.
 */
package com.galvavik.android.couple.viewmodel

import app.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.couple.model.CoupleDisconnectModel
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import couple.CoupleChangedEvent
import couple.api.CoupleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

// 情侣解绑信息视图模型
class CoupleDisconnectViewModel : BaseViewModel() {

    private val disconnectInfoFlow = MutableSharedFlow<CoupleDisconnectModel>()
    val disconnectInfoState: SharedFlow<CoupleDisconnectModel> = disconnectInfoFlow

    private val fetchFailedFlow = MutableSharedFlow<Boolean>()
    val fetchFailedState: SharedFlow<Boolean> = fetchFailedFlow

    private val sendErrorFlow = MutableSharedFlow<Boolean>()
    val sendErrorState: SharedFlow<Boolean> = sendErrorFlow

    /**
     * Emitted only from the sendDisconnect callback, when the error code is recognised as needing
     * a bind; the cooldown flow below works the same way for its code.
     */
    private val bindRequiredFlow = MutableSharedFlow<Boolean>()
    val bindRequiredState: SharedFlow<Boolean> = bindRequiredFlow
    private val cooldownFlow = MutableSharedFlow<Boolean>()
    val cooldownState: SharedFlow<Boolean> = cooldownFlow
    /**
     * Emitted only after a successful peace choice, just before the couple screens are closed.
     */
    private val peaceSelectedFlow = MutableSharedFlow<Boolean>()
    val peaceSelectedState: SharedFlow<Boolean> = peaceSelectedFlow

    // 回调接口方法区域 --------
    // 回调接口方法：回调和平分手选择结果
    private fun onPeaceSelectResult(requestResult: Int, responseDTO: ResponseDTO<Any>) {
        viewModelScope.launch(Dispatchers.Main) {
            // On failure, the server message is toasted and nothing is emitted, so the screens
            // stay open.
            if (!responseDTO.isSuccessWithNoData) {
                ToastUtil.showToast(responseDTO.errorMsg)
                return@launch
            }
            // requestResult is the value the caller gave peaceSelect, not read from the response;
            // a value other than 0 or 1 shows no tip but still emits and closes.
            when (requestResult) {
                0 -> ToastUtil.showToast(
                    ResourceUtils.getString(
                        ResourceIds3.peaceSelectResult0Tip,
                    ),
                )

                1 -> ToastUtil.showToast(
                    ResourceUtils.getString(
                        ResourceIds3.peaceSelectResult1Tip,
                    ),
                )
            }
            // Emitting before closing lets a collector on a closing screen react first, because
            // emit waits for subscribers to receive the value.
            peaceSelectedFlow.emit(true)
            closeCoupleActivities()
        }
    }

    // 回调接口方法：回调申请解绑结果
    private fun onSendDisconnectResult(responseDTO: ResponseDTO<Any>) {
        viewModelScope.launch(Dispatchers.Main) {
            // Branches are tried in order: success, then cooldown code, then bind-required code;
            // an error matching neither only toasts its message.
            when {
                responseDTO.isSuccessWithNoData -> {
                    ToastUtil.showToast(
                        ResourceUtils.getString(
                            ResourceIds3.disconnectSentTip,
                        ),
                    )
                    sendErrorFlow.emit(true)
                    // Tells event bus listeners outside this view model that the couple state
                    // changed, before the screens close.
                    EventBusProxy.post(CoupleChangedEvent())
                    closeCoupleActivities()
                }

                ErrorCodeChecker.isCooldownError(responseDTO.errorCode) -> {
                    cooldownFlow.emit(true)
                }

                ErrorCodeChecker.isBindRequiredError(responseDTO.errorCode) -> {
                    bindRequiredFlow.emit(true)
                }

                else -> {
                    ToastUtil.showToast(responseDTO.errorMsg)
                }
            }
        }
    }

    // 请求方法 --------
    fun peaceSelect(cpID: Long, result: Int) {
        // The result argument is captured in the callback so the handler can pick the tip to show.
        CoupleApi.disconnectPeaceSelect(cpID, result) {
            onPeaceSelectResult(result, it)
        }
    }

    fun sendDisconnect(cpID: Long, type: Int) {
        CoupleApi.disconnectSend(cpID, type) {
            onSendDisconnectResult(it)
        }
    }

    // 结果处理方法 --------
    private suspend fun handleDisconnectInfoResult(responseDTO: ResponseDTO<CoupleDisconnectModel>) {
        val disconnectInfo = responseDTO.data
        if (!responseDTO.isSuccess || disconnectInfo == null) {
            fetchFailedFlow.emit(true)
            return
        }
        disconnectInfoFlow.emit(disconnectInfo)
    }

    // 其他方法 --------
    private fun closeCoupleActivities() {
        // Activities are matched by class-name strings, so renaming either activity stops it from
        // being closed here.
        GalvavikApplication.instance.finishActivitiesByName("CoupleNestActivity")
        GalvavikApplication.instance.finishActivitiesByName("CoupleNestToolsActivity")
    }
}
