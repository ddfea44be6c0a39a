/*
 * Turns four callback-based LantaRenApi room blacklist calls (one page of a list, the total,
 * removing a user, searching a user) into suspend functions. Each function suspends in
 * suspendCancellableCoroutine and gives the API a small private callback that holds the
 * continuation. When the API calls onResponse, the callback resumes the caller through
 * resumeSafely with the ResponseDTO as received, so callers check success and errors themselves.
 */
package party.blacklist

import app.common.resumeSafely
import app.config2.ResponseCallback
import com.galvavik.android.room.bean.LantaRenIdentity
import com.galvavik.android.room.black.model.PartyBlackListRsp
import com.galvavik.android.room.black.model.PartyBlackListTotalRsp
import com.galvavik.android.room.black.model.PartyBlackSearchUserInfoRsp
import com.galvavik.android.sys.net.ResponseDTO
import cylatia.LantaRenApi
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PartyBlackListRepository {

    /**
     * The caller stays suspended until the API invokes the callback. No invokeOnCancellation
     * handler is registered here, so cancelling the coroutine is not passed on to the request.
     */
    suspend fun fetchBlackList(listType: Int, identity: LantaRenIdentity?, startIndex: Int): ResponseDTO<PartyBlackListRsp> {
        return suspendCancellableCoroutine { cont -> LantaRenApi.getRoomBlackList2(listType, identity,
            startIndex, ListCallback(cont)) }
    }

    suspend fun fetchBlackListTotal(identity: LantaRenIdentity?): ResponseDTO<PartyBlackListTotalRsp> {
        return suspendCancellableCoroutine { cont -> LantaRenApi.getRoomBlackTotal2(identity, TotalCallback(cont)) }
    }

    /**
     * Passes listType and uid, which may be null, to removeRoomBlackList2. The body is typed Any
     * because nothing here reads a payload from the removal.
     */
    suspend fun updateBlackList(listType: Int, identity: LantaRenIdentity?, uid: Long?): ResponseDTO<Any> {
        return suspendCancellableCoroutine { cont -> LantaRenApi.removeRoomBlackList2(listType, identity, uid, ActionCallback(cont)) }
    }

    suspend fun searchBlackListUser(listType: Int, identity: LantaRenIdentity?, uid: String): ResponseDTO<PartyBlackSearchUserInfoRsp> {
        return suspendCancellableCoroutine { cont -> LantaRenApi.searchRoomBlack2(listType, identity, uid, SearchCallback(cont)) }
    }

    /**
     * The four callback classes differ only in response type, which keeps each suspend function's
     * return type checked. Each one resumes the single continuation it was built with.
     */
    private class ListCallback(private val cont: CancellableContinuation<ResponseDTO<PartyBlackListRsp>>) : ResponseCallback<PartyBlackListRsp> {
        override fun onResponse(it: ResponseDTO<PartyBlackListRsp>) {
            cont.resumeSafely(it)
        }
    }

    private class TotalCallback(private val cont: CancellableContinuation<ResponseDTO<PartyBlackListTotalRsp>>) : ResponseCallback<PartyBlackListTotalRsp> {
        override fun onResponse(it: ResponseDTO<PartyBlackListTotalRsp>) {
            cont.resumeSafely(it)
        }
    }

    private class ActionCallback(private val cont: CancellableContinuation<ResponseDTO<Any>>) : ResponseCallback<Any> {
        override fun onResponse(it: ResponseDTO<Any>) {
            cont.resumeSafely(it)
        }
    }

    private class SearchCallback(private val cont: CancellableContinuation<ResponseDTO<PartyBlackSearchUserInfoRsp>>) : ResponseCallback<PartyBlackSearchUserInfoRsp> {
        override fun onResponse(it: ResponseDTO<PartyBlackSearchUserInfoRsp>) {
            cont.resumeSafely(it)
        }
    }
}
