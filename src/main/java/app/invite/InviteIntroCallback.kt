/*
 * Passes invite intro page results and API errors to an optional function, always as a ResponseDTO
 * of UnionInviteIntroResponse.
 */
package app.invite

import R.JsonApiCallback
import com.galvavik.android.main.me.invite.model.UnionInviteIntroResponse
import com.galvavik.android.sys.net.ResponseDTO

class InviteIntroCallback(
    private val callBack: ((ResponseDTO<UnionInviteIntroResponse>) -> Unit)?
) : JsonApiCallback<UnionInviteIntroResponse>() {

    /**
     * Failures get null in the first ResponseDTO slot beside the code and message, so callers
     * branch on the same type.
     */
    override fun onApiError(errorCode: Int, errorMsg: String?) {
        callBack?.invoke(ResponseDTO(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<UnionInviteIntroResponse>) {
        callBack?.invoke(data)
    }
}
