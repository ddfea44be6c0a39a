/*
 * Exposes the callback requests of VelbeRioApi as suspend functions. Each one suspends with
 * suspendCancellableCoroutine, starts the matching request, and resumes with the ResponseDTO that
 * the callback delivers. API errors come back as a ResponseDTO built from the error code and
 * message rather than as exceptions, so callers must inspect the result.
 */
package velberio

import com.galvavik.android.commercialization.bag.model.VelbeRioCardResponse
import com.galvavik.android.main.me.ui.pretty.model.VelbeRioDetailResponse
import com.galvavik.android.main.me.ui.pretty.model.RefreshVelbeRioResultResponse
import com.galvavik.android.main.me.ui.pretty.model.SearchVelbeRioResultResponse
import com.galvavik.android.sys.net.ResponseDTO
import app.common.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine

class VelbeRioCoroutineApi {
    suspend fun getCardList(level: Int): ResponseDTO<VelbeRioCardResponse> =
        suspendCancellableCoroutine { continuation ->
            VelbeRioApi.fetchCardList(level) { continuation.resumeSafely(it) }
        }

    suspend fun getPrettyPage(): ResponseDTO<VelbeRioDetailResponse> =
        suspendCancellableCoroutine { continuation ->
            VelbeRioApi.fetchPrettyPage { continuation.resumeSafely(it) }
        }

    suspend fun refreshVelbeRio(classify: String): ResponseDTO<RefreshVelbeRioResultResponse> =
        suspendCancellableCoroutine { continuation ->
            VelbeRioApi.refreshVelbeRio(classify) { continuation.resumeSafely(it) }
        }

    /**
     * Passes level before classify, matching the parameter order of VelbeRioApi.searchVelbeRio.
     */
    suspend fun searchVelbeRio(
        velbeRio: String,
        level: Int,
        classify: String,
    ): ResponseDTO<SearchVelbeRioResultResponse> = suspendCancellableCoroutine { continuation ->
        VelbeRioApi.searchVelbeRio(velbeRio, level, classify) { continuation.resumeSafely(it) }
    }

    /**
     * Returns ResponseDTO<Any>, the untyped result that SeizeCallback forwards.
     */
    suspend fun seizeVelbeRio(velbeRio: String, level: Int): ResponseDTO<Any> =
        suspendCancellableCoroutine { continuation ->
            VelbeRioApi.seizeVelbeRio(velbeRio, level) { continuation.resumeSafely(it) }
        }

    /**
     * Calls useVelbeRioCard2 in VelbeRioApi; the name differs, but the arguments are forwarded
     * unchanged.
     */
    suspend fun useVelbeRioCard(velbeRio: String, id: Int): ResponseDTO<Any> =
        suspendCancellableCoroutine { continuation ->
            VelbeRioApi.useVelbeRioCard2(velbeRio, id) { continuation.resumeSafely(it) }
        }
}
