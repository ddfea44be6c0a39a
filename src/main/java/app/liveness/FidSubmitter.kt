/*
 * Sends liveness file ids to UserApiService.liveness and handles the reply asynchronously: a
 * failed response shows its error message as a toast, and a success is only logged.
 */
package app.liveness

import com.base.widget.toast.ToastUtil
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.net.ResponseDTO

object FidSubmitter {
    fun submitFids(fids: List<String>) {
        UserApiService.liveness(fids, FidSubmitter::handleSubmitResponse)
    }

    private fun handleSubmitResponse(response: ResponseDTO<*>) {
        if (response.isFailure) {
            ToastUtil.showToast(response.errorMsg)
        } else {
            AppLog.info("apiLivenessResult onSuccess")
        }
    }
}
