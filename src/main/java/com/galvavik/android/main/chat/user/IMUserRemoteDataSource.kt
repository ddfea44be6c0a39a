/*
 * Fetches user info from the server by wrapping the callback-based
 * FamilyApi.getBatchConversationUserInfo in a cancellable suspension. A failed result is logged
 * through ChatLogger and resumed as null or an empty list, so a failed request result reaches the
 * caller as a missing value rather than an exception.
 */
package com.galvavik.android.main.chat.user

import app.common.resumeSafely
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.main.chat.utils.ChatLogger
import family.FamilyApi
import kotlinx.coroutines.suspendCancellableCoroutine

class IMUserRemoteDataSource {

    /**
     * 根据uid, 获取用户
     */
    suspend fun getUser(uid: Long): BatchUserInfo? = suspendCancellableCoroutine { cont ->
        FamilyApi.getBatchConversationUserInfo(uidList = listOf(uid)) { result ->
            if (result.isSuccess) {
                // Only the first returned entry is used; absent data or an empty list gives null.
                resumeSafely(cont, result.data?.userInfos?.firstOrNull())
            } else {
                ChatLogger.i("[im用户]getUsers uid = $uid, error = ${result.errorCode} ,errorInfo = ${result.errorMsg}")
                resumeSafely(cont, null)
            }
        }
    }

    /**
     * 根据uidList, 获取用户
     */
    suspend fun getUsers(uidList: List<Long>): List<BatchUserInfo> = suspendCancellableCoroutine { cont ->
        FamilyApi.getBatchConversationUserInfo(uidList = uidList) { result ->
            if (result.isSuccess) {
                // A successful response without data still resumes with an empty list.
                resumeSafely(cont, result.data?.userInfos ?: emptyList())
            } else {
                ChatLogger.i("[im用户]getUsers uidList = $uidList, error = ${result.errorCode} ,errorInfo = ${result.errorMsg}")
                // The failure has already been logged, so the caller only sees an empty list.
                resumeSafely(cont, emptyList())
            }
        }
    }
}
