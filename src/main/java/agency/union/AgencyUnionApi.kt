/*
 * Turns callback-based calls on AgencyUnionService.instance into suspend functions for creating,
 * editing, looking up and listing agency unions, their anchors, rooms and the hall. Each method
 * suspends inside suspendCancellableCoroutine, passes its arguments unchanged to the matching
 * service method, and resumes with the ResponseDTO that the service hands to its callback through
 * resumeSafely. The class holds no state, so calls are independent and may run in any order.
 */
package agency.union

import app.common.resumeSafely
import com.galvavik.android.agency.model.AgencyAnchorListResponse
import com.galvavik.android.agency.model.AgencyDetailResponse
import com.galvavik.android.agency.model.AgencyDetailUnionInfoModel
import com.galvavik.android.agency.model.AgencyHallResponse
import com.galvavik.android.agency.model.AgencyRoomListResponse
import com.galvavik.android.agency.model.AgencySearchResultResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.suspendCancellableCoroutine

class AgencyUnionApi {

    /**
     * The same field set is sent again by updateUnion, which adds only the union id in front.
     */
    suspend fun createUnion(
        unionName: String,
        unionIcon: String,
        prefix: String,
        number: String,
        thirdPartyInfo: String,
        remark: String
    ): ResponseDTO<AgencyDetailUnionInfoModel> = suspendCancellableCoroutine { cont ->
        AgencyUnionService.instance.createUnion(
            unionName,
            unionIcon,
            prefix,
            number,
            thirdPartyInfo,
            remark
        ) {
            // No invokeOnCancellation handler is registered, so cancelling the caller does nothing
            // here to stop the service request already issued.
            cont.resumeSafely(it)
        }
    }

    /**
     * Forwards to the service's editUnion, with the id as the first argument.
     */
    suspend fun updateUnion(
        id: Int,
        unionName: String,
        unionIcon: String,
        prefix: String,
        number: String,
        thirdPartyInfo: String,
        remark: String
    ): ResponseDTO<AgencyDetailUnionInfoModel> = suspendCancellableCoroutine { cont ->
        AgencyUnionService.instance.editUnion(id, unionName, unionIcon, prefix, number, thirdPartyInfo, remark) {
            cont.resumeSafely(it)
        }
    }

    suspend fun listAnchors(
        unionId: Int,
        page: Int,
        size: Int
    ): ResponseDTO<AgencyAnchorListResponse> = suspendCancellableCoroutine { cont ->
        AgencyUnionService.instance.getAnchorList(unionId, page, size) { cont.resumeSafely(it) }
    }

    suspend fun getUnionDetail(unionId: Int): ResponseDTO<AgencyDetailResponse> = suspendCancellableCoroutine { cont ->
        AgencyUnionService.instance.getDetail(unionId) {
            cont.resumeSafely(it)
        }
    }

    /**
     * randomSeed goes to getHall together with the page and size values.
     */
    suspend fun listHall(
        page: Int,
        size: Int,
        randomSeed: Long
    ): ResponseDTO<AgencyHallResponse> = suspendCancellableCoroutine { cont ->
        AgencyUnionService.instance.getHall(page, size, randomSeed) {
            cont.resumeSafely(it)
        }
    }

    suspend fun listRooms(
        unionId: Int,
        page: Int,
        size: Int
    ): ResponseDTO<AgencyRoomListResponse> = suspendCancellableCoroutine { cont ->
        AgencyUnionService.instance.getRoomList(unionId, page, size) { cont.resumeSafely(it) }
    }

    /**
     * Takes a Long id, unlike the Int ids of the other methods, and forwards it to searchAgency2.
     */
    suspend fun searchUnion(unionId: Long): ResponseDTO<AgencySearchResultResponse> = suspendCancellableCoroutine { cont ->
        AgencyUnionService.instance.searchAgency2(unionId) { cont.resumeSafely(it) }
    }

}
