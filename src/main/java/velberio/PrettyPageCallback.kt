/*
 * Funnels both outcomes of a VelbeRioDetailResponse request into one nullable lambda, so the
 * caller sees errors and data in the same ResponseDTO type.
 */
package velberio

import com.galvavik.android.main.me.ui.pretty.model.VelbeRioDetailResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class PrettyPageCallback internal constructor(
    private val callBack: ((ResponseDTO<VelbeRioDetailResponse>) -> Unit)?
) : JsonApiCallback<VelbeRioDetailResponse>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // When callBack is null, the error is dropped without any call.
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<VelbeRioDetailResponse>) {
        callBack?.invoke(data)
    }
}
