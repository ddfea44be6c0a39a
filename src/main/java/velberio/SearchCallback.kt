/*
 * Delivers a SearchVelbeRioResultResponse request's outcome to one nullable lambda, so both API
 * errors and parsed data arrive as ResponseDTO.
 */
package velberio

import com.galvavik.android.main.me.ui.pretty.model.SearchVelbeRioResultResponse
import com.galvavik.android.sys.net.ResponseDTO
import R.JsonApiCallback

class SearchCallback internal constructor(
    private val callBack: ((ResponseDTO<SearchVelbeRioResultResponse>) -> Unit)?
) : JsonApiCallback<SearchVelbeRioResultResponse>() {
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<SearchVelbeRioResultResponse>) {
        // Success data is passed through unchanged, and nothing is invoked if callBack is null.
        callBack?.invoke(data)
    }
}
