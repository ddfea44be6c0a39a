/*
 * Wraps callback-based SocialApiService requests as suspend functions; each one passes a callback
 * object that resumes the waiting coroutine with the response. getHomeMatchConfig runs in the
 * given activity's lifecycle scope and merges the two signal config responses into the first one's
 * data. It saves that data through GalvavikBizMkv and then passes the first response to callBack.
 */
package com.galvavik.android.main.social.api

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.galvavik.android.main.social.model.FeatureUserModel
import com.galvavik.android.main.social.model.SignalConfigResponse
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object SocialRepository {

    /**
     * The call stays suspended until the service invokes FeatureUsersCallback.
     */
    suspend fun fetchFeatureUsers(exposedUids: LongArray?): ResponseDTO<ArrayList<FeatureUserModel>> =
        suspendCancellableCoroutine { cont ->
            SocialApiService.getFeatureUserList2(exposedUids, FeatureUsersCallback(cont))
        }

    suspend fun fetchSignalList(exposedUids: LongArray?): ResponseDTO<ArrayList<SignalResponse>> =
        suspendCancellableCoroutine { cont ->
            SocialApiService.getRecommendUserListNoRoom2(exposedUids, SignalListCallback(cont))
        }

    private suspend fun requestSignalConfig(): ResponseDTO<SignalConfigResponse> = suspendCancellableCoroutine { cont ->
        SocialApiService.getSMatchConfig2(SignalConfigCallback(cont))
    }

    private suspend fun requestSignalConfigAlt(): ResponseDTO<SignalConfigResponse> = suspendCancellableCoroutine { cont ->
        SocialApiService.getSignalConfig2(SignalConfigAltCallback(cont))
    }

    fun getHomeMatchConfig(
        activity: FragmentActivity?,
        callBack: ((ResponseDTO<SignalConfigResponse>) -> Any)?

    ) {
        // With a null activity nothing runs and callBack is never called.
        activity?.lifecycleScope?.launch {
            // The two configs are fetched one after the other; the second fills in fields of the first
            val matchConfigOld = async { requestSignalConfigAlt() }
            val oldResp = matchConfigOld.await()

            val matchConfigNew = async { requestSignalConfig() }
            val newResp = matchConfigNew.await()

            // If the first response has no data, these assignments are skipped and null is saved.
            oldResp.data?.rallaLia1V1 = newResp.data?.rallaLia1V1
            oldResp.data?.voiceMatchConfig = newResp.data?.voiceMatchConfig
            // Unlike the two fields above, a missing value here becomes false, not null.
            oldResp.data?.showFeaturedList = newResp.data?.showFeaturedList ?: false
            GalvavikBizMkv.saveSignalConfig(oldResp.data)

            callBack?.invoke(oldResp)
        }
    }
}
