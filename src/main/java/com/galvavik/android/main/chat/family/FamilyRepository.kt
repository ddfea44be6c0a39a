/*
 * Wraps the callback-based FamilyApi.getBatchConversationUserInfo in suspend functions for one
 * family or a batch. Each call suspends in suspendCancellableCoroutine and hands the continuation
 * to a private callback class, which resumes it with Success or Failure2 depending on
 * response.isSuccess. On success every returned model is stamped with the current time as
 * updateTime. On failure the requested ids, error code and message are logged, and the code and
 * message are passed on in Failure2.
 */
package com.galvavik.android.main.chat.family

import app.common.resumeSafely
import app.api.result.ApiResult
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.main.chat.group.model.BatchConversationUserResponse
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.sys.net.ResponseDTO
import family.FamilyApi
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class FamilyRepository {
    suspend fun getFamily(id: Long): ApiResult<FamilyInfoModel?> = suspendCancellableCoroutine {
        FamilyApi.getBatchConversationUserInfo(familyIdList = listOf(id), callBack = FamilyInfoCallback(it, id))
    }

    /**
     * Invoked by FamilyApi with the batch response and holds the continuation to resume plus the
     * id, which is used only in the failure log.
     */
    private class FamilyInfoCallback(
        private val sender: CancellableContinuation<ApiResult<FamilyInfoModel?>>,
        private val id: Long
    ) : (ResponseDTO<BatchConversationUserResponse>) -> Unit {
        override fun invoke(response: ResponseDTO<BatchConversationUserResponse>) {
            onFamilyResponse(response)
        }

        private fun onFamilyResponse(response: ResponseDTO<BatchConversationUserResponse>) {
            if (response.isSuccess) {
                // Every returned entry gets a new updateTime but only the first is kept; missing
                // data or familyInfos still counts as success, with a null model.
                val familyInfoModel = response.data?.familyInfos?.map {
                    it.copy(updateTime = System.currentTimeMillis())
                }?.firstOrNull()
                sender.resumeSafely(ApiResult.Success(familyInfoModel))
            } else {
                ChatLogger.i(
                    "[im家族]getFamily id = $id, " +
                            "error = ${response.errorCode} ," +
                            "errorInfo = ${response.errorMsg}"
                )
                sender.resumeSafely(ApiResult.Failure2(response.errorCode, response.errorMsg))
            }
        }
    }

    /**
     * The result follows the server's familyInfos, so its order and size need not match idList.
     */
    suspend fun getFamilyList(idList: List<Long>): ApiResult<List<FamilyInfoModel>> = suspendCancellableCoroutine {
        FamilyApi.getBatchConversationUserInfo(familyIdList = idList, callBack = FamilyListCallback(it, idList))
    }

    private class FamilyListCallback(
        private val sender: CancellableContinuation<ApiResult<List<FamilyInfoModel>>>,
        private val idList: List<Long>
    ) : (ResponseDTO<BatchConversationUserResponse>) -> Unit {
        override fun invoke(response: ResponseDTO<BatchConversationUserResponse>) {
            onFamilyListResponse(response)
        }

        private fun onFamilyListResponse(response: ResponseDTO<BatchConversationUserResponse>) {
            if (response.isSuccess) {
                // Missing data or familyInfos gives Success with an empty list, not a failure.
                val familyInfoModelList = response.data?.familyInfos?.map {
                    it.copy(updateTime = System.currentTimeMillis())
                } ?: emptyList()
                sender.resumeSafely(ApiResult.Success(familyInfoModelList))
            } else {
                ChatLogger.i(
                    "[im家族]getFamilyList idList = $idList, " +
                            "error = ${response.errorCode} ," +
                            "errorInfo = ${response.errorMsg}"
                )
                sender.resumeSafely(ApiResult.Failure2(response.errorCode, response.errorMsg))
            }
        }
    }
}
