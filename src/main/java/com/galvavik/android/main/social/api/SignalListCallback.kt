/*
 * SocialRepository passes this function object to getRecommendUserListNoRoom2; invoking it with
 * the signal list response calls resumeSafely on the held continuation, which ends the caller's
 * wait.
 */
package com.galvavik.android.main.social.api

import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.sys.net.ResponseDTO
import app.common.resumeSafely
import kotlinx.coroutines.CancellableContinuation

internal class SignalListCallback(
    private val cont: CancellableContinuation<ResponseDTO<ArrayList<SignalResponse>>>
) : (ResponseDTO<ArrayList<SignalResponse>>) -> Unit {
    override fun invoke(response: ResponseDTO<ArrayList<SignalResponse>>) {
        cont.resumeSafely(response)
    }
}
