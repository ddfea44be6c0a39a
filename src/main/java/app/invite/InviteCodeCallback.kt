/*
 * Adapts JsonApiCallback to an optional Kotlin function, so invite-code data and API errors both
 * reach the caller as a ResponseDTO.
 */
package app.invite

import R.JsonApiCallback
import com.galvavik.android.main.me.invite.model.UnionInviteCodeResponse
import com.galvavik.android.sys.net.ResponseDTO

class InviteCodeCallback(
    private val callBack: ((ResponseDTO<UnionInviteCodeResponse>) -> Unit)?
) : JsonApiCallback<UnionInviteCodeResponse>() {

    /**
     * The error is wrapped with null as the first ResponseDTO argument; if callBack is null, the
     * error is dropped.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UnionInviteCodeResponse>) {
        callBack?.invoke(data)
    }
}
