package com.galvavik.android.couple.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.config2.ResponseCallback
import app.viewmodel.BaseViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.CoupleShowLoveSendModel
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import couple.api.CoupleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 表白页视图模型
class ShowLoveViewModel : BaseViewModel() {

    /**
     * Sends the confession with its ring. [callback] gets true on success; when the coins do not
     * cover the ring's [price], the recharge dialog opens and [callback] gets false.
     */
    fun sendRingRequest(
        activity: Activity?,
        price: Long,
        status: Int,
        receiver: Long,
        ringID: Long,
        content: String,
        tabType: Int,
        source: Int,
        callback: (Boolean) -> Unit
    ) {
        CoupleApi.showLoveSend(receiver, ringID, content, tabType, source,
            object : ResponseCallback<CoupleShowLoveSendModel> {
                override fun onResponse(data: ResponseDTO<CoupleShowLoveSendModel>) {
                    viewModelScope.launch(Dispatchers.Main) {
                        if (data.isFailure && ErrorCodeChecker.isCoinNotEnough(data.errorCode)) {
                            ErrorCodeChecker.showRechargeDialog(activity, price, source)
                        }
                        callback(data.isSuccessWithNoData)
                    }
                }
            })
    }

    /**
     * Answers a confession: [result] 1 agrees, 0 refuses. [onSuccess] runs on the main thread
     * after the server accepted the answer; a failure shows the server's message.
     */
    fun respondLove(
        model: CoupleShowLoveModel?,
        cpID: Long,
        result: Int,
        tabType: Int,
        source: Int,
        onSuccess: () -> Unit
    ) {
        CoupleApi.showLoveSelect(cpID, result, tabType, source, object : ResponseCallback<Any> {
            override fun onResponse(data: ResponseDTO<Any>) {
                viewModelScope.launch(Dispatchers.Main) {
                    if (data.isSuccessWithNoData) {
                        onSuccess()
                    } else {
                        ToastUtil.showToast(data.errorMsg)
                    }
                }
            }
        })
    }
}
