/*
 * Hands an untyped (Any) response to one nullable lambda, first turning an API error into a
 * ResponseDTO with a null first argument.
 */
package velberio

import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class UseCardCallback internal constructor(
    private val callBack: ((ResponseDTO<Any>) -> Unit)?
) : JsonApiCallback<Any>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<Any>) {
        callBack?.invoke(data)
    }
}
