/*
 * Funnels both outcomes of a VelbeRioCardResponse request into one nullable lambda, so callers
 * handle errors and data as a single ResponseDTO.
 */
package velberio

import com.galvavik.android.commercialization.bag.model.VelbeRioCardResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class CardListCallback internal constructor(
    private val callBack: ((ResponseDTO<VelbeRioCardResponse>) -> Unit)?
) : JsonApiCallback<VelbeRioCardResponse>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // Errors reuse the ResponseDTO shape, with null as its first argument.
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<VelbeRioCardResponse>) {
        callBack?.invoke(data)
    }
}
