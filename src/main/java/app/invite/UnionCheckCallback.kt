/*
 * Bridges JsonApiCallback to a nullable Kotlin function for UnionCheckResponse, which
 * UnionInviteApi uses for invite-code binding.
 */
package app.invite

import R.JsonApiCallback
import com.galvavik.android.main.me.invite.model.UnionCheckResponse
import com.galvavik.android.sys.net.ResponseDTO

class UnionCheckCallback(
    private val callBack: ((ResponseDTO<UnionCheckResponse>) -> Unit)?
) : JsonApiCallback<UnionCheckResponse>() {

    /**
     * The error becomes a ResponseDTO with null first, next to the code and message; a null
     * callBack ignores it.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UnionCheckResponse>) {
        callBack?.invoke(data)
    }
}
