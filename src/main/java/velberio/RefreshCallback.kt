/*
 * Routes the error and success paths of a RefreshVelbeRioResultResponse request into one optional
 * lambda, giving the caller a ResponseDTO either way.
 */
package velberio

import com.galvavik.android.main.me.ui.pretty.model.RefreshVelbeRioResultResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class RefreshCallback internal constructor(
    private val callBack: ((ResponseDTO<RefreshVelbeRioResultResponse>) -> Unit)?
) : JsonApiCallback<RefreshVelbeRioResultResponse>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // The error becomes a ResponseDTO carrying the code and message, with null as its first
        // argument.
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<RefreshVelbeRioResultResponse>) {
        callBack?.invoke(data)
    }
}
