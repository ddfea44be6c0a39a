/*
 * SocialRepository passes this function object to getFeatureUserList2; invoking it with the
 * feature-user list response calls resumeSafely on the held continuation, which ends the caller's
 * wait.
 */
package com.galvavik.android.main.social.api

import com.galvavik.android.main.social.model.FeatureUserModel
import com.galvavik.android.sys.net.ResponseDTO
import app.common.resumeSafely
import kotlinx.coroutines.CancellableContinuation

internal class FeatureUsersCallback(
    private val cont: CancellableContinuation<ResponseDTO<ArrayList<FeatureUserModel>>>
) : (ResponseDTO<ArrayList<FeatureUserModel>>) -> Unit {
    override fun invoke(response: ResponseDTO<ArrayList<FeatureUserModel>>) {
        cont.resumeSafely(response)
    }
}
