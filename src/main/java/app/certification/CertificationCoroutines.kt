/*
 * Turns CertificationRepository's callback loaders into suspend functions that suspend on
 * suspendCancellableCoroutine and resume through resumeSafely when the repository callback fires.
 */
package app.certification

import app.common.resumeSafely
import com.galvavik.android.setting.certification.model.CertificationModels
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.suspendCancellableCoroutine

class CertificationCoroutines {
    /**
     * API errors arrive as a ResponseDTO with null data, not as an exception, so callers must
     * check the response.
     */
    suspend fun getFeaturedStatus(): ResponseDTO<Boolean> = suspendCancellableCoroutine { continuation ->
        CertificationRepository.loadFeaturedStatus { continuation.resumeSafely(it) }
    }

    suspend fun getCertificationData(): ResponseDTO<CertificationModels.CertificationPageResponse> = suspendCancellableCoroutine { continuation ->
        CertificationRepository.loadCertificationData { continuation.resumeSafely(it) }
    }
}
