/*
 * Forwards union-join check results and API errors to an optional function as ResponseDTO of
 * UnionCheckResponse.
 */
package app.invite

import R.JsonApiCallback
import com.galvavik.android.main.me.invite.model.UnionCheckResponse
import com.galvavik.android.sys.net.ResponseDTO

class UnionJoinCallback(
    private val callBack: ((ResponseDTO<UnionCheckResponse>) -> Unit)?
) : JsonApiCallback<UnionCheckResponse>() {

    /**
     * The error is wrapped with null ahead of the code and message; with no callBack it goes
     * nowhere.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UnionCheckResponse>) {
        callBack?.invoke(data)
    }
}
