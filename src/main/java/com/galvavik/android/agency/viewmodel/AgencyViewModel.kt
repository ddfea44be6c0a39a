/*
 * Exposes agency and union data as shared flows. Each public request method runs its call inside
 * launchMainWithLoading, calls AgencyUnionApi and emits the resulting ResponseDTO into a private
 * MutableSharedFlow. Each public state property is the read-only view of that flow. The list,
 * hall, search and center-page calls show errorMsg as a toast and emit nothing on failure, while
 * create and edit emit every response. The flows are built with no replay and no buffer, so a
 * value emitted while nobody collects is lost.
 */
package com.galvavik.android.agency.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.agency.model.AgencyAnchorListResponse
import com.galvavik.android.agency.model.AgencyDetailResponse
import com.galvavik.android.agency.model.AgencyDetailUnionInfoModel
import com.galvavik.android.agency.model.AgencyHallResponse
import com.galvavik.android.agency.model.AgencyRoomListResponse
import com.galvavik.android.agency.model.AgencySearchResultResponse
import com.galvavik.android.sys.net.ResponseDTO
import agency.union.AgencyUnionApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AgencyViewModel(savedStateHandle: SavedStateHandle) :
    BaseLoadingViewModel(savedStateHandle) {

    /**
     * One API instance per view model, shared by every request method below.
     */
    private val repository = AgencyUnionApi()

    /**
     * Created on first access. The matching state property also forces creation through its
     * as…State helper, so the event and state side always share one flow instance.
     */
    private val detailEvents by lazy { createDetailEvents() }
    private val anchorListEvents by lazy { createAnchorListEvents() }
    private val unionInfoEvents by lazy { createUnionInfoEvents() }
    private val unionDetailEvents by lazy { createUnionDetailEvents() }
    private val hallEvents by lazy { createHallEvents() }
    private val searchEvents by lazy { createSearchEvents() }
    private val roomListEvents by lazy { createRoomListEvents() }

    /**
     * Screens collect these flows. Each one is a read-only view, so only this view model can emit
     * into them.
     */
    val detailState: SharedFlow<ResponseDTO<AgencyDetailResponse?>> by lazy { asDetailState() }
    val anchorListState: SharedFlow<ResponseDTO<AgencyAnchorListResponse?>> by lazy { asAnchorListState() }
    val unionInfoState: SharedFlow<ResponseDTO<AgencyDetailUnionInfoModel?>> by lazy { asUnionInfoState() }
    /**
     * This flow has the same model type as unionInfoState but is a separate flow: agencyCreate
     * feeds unionInfoState and agencyEdit feeds this one.
     */
    val unionDetailState: SharedFlow<ResponseDTO<AgencyDetailUnionInfoModel?>> by lazy { asUnionDetailState() }
    val hallState: SharedFlow<ResponseDTO<AgencyHallResponse?>> by lazy { asHallState() }
    val searchState:SharedFlow<ResponseDTO<AgencySearchResultResponse?>> by lazy { asSearchState() }
    val roomListState: SharedFlow<ResponseDTO<AgencyRoomListResponse?>> by lazy { asRoomListState() }


    private fun createAnchorListEvents() =
        MutableSharedFlow<ResponseDTO<AgencyAnchorListResponse?>>()

    private fun createUnionInfoEvents() =
        MutableSharedFlow<ResponseDTO<AgencyDetailUnionInfoModel?>>()

    private fun createDetailEvents() =
        MutableSharedFlow<ResponseDTO<AgencyDetailResponse?>>()

    private fun createUnionDetailEvents() =
        MutableSharedFlow<ResponseDTO<AgencyDetailUnionInfoModel?>>()

    private fun createHallEvents() =
        MutableSharedFlow<ResponseDTO<AgencyHallResponse?>>()

    private fun createRoomListEvents() =
        MutableSharedFlow<ResponseDTO<AgencyRoomListResponse?>>()

    private fun createSearchEvents() =
        MutableSharedFlow<ResponseDTO<AgencySearchResultResponse?>>()

    private fun asAnchorListState() = anchorListEvents.asSharedFlow()
    private fun asUnionInfoState() = unionInfoEvents.asSharedFlow()
    private fun asDetailState() = detailEvents.asSharedFlow()
    private fun asUnionDetailState() = unionDetailEvents.asSharedFlow()
    private fun asHallState() = hallEvents.asSharedFlow()
    private fun asRoomListState() = roomListEvents.asSharedFlow()
    private fun asSearchState() = searchEvents.asSharedFlow()

    fun agencyCreate(
        unionName: String,
        unionIcon: String,
        prefix: String,
        number: String,
        thirdPartyInfo: String,
        remark: String
    ) {
        launchMainWithLoading(true) {
            val dto = repository.createUnion(unionName, unionIcon, prefix, number, thirdPartyInfo, remark)
            // The response is emitted whether or not it failed, so collectors of unionInfoState
            // must check the failure state themselves.
            unionInfoEvents.emit(dto)
        }
    }

    fun agencyEdit(
        id: Int,
        unionName: String,
        unionIcon: String,
        prefix: String,
        number: String,
        thirdPartyInfo: String,
        remark: String
    ) {
        launchMainWithLoading(true) {
            val dto = repository.updateUnion(id, unionName, unionIcon, prefix, number, thirdPartyInfo, remark)
            // Like create, failed updates are emitted too, so the unionDetailState collector
            // handles the errors.
            unionDetailEvents.emit(dto)
        }
    }

    fun getAgencyCenterAnchorList(unionId: Int, page: Int, size: Int) {
        launchMainWithLoading(true) {
            val dto = repository.listAnchors(unionId, page, size)
            // On failure only a toast is shown and the coroutine returns early, so anchorListState
            // never carries a failed response.
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            anchorListEvents.emit(dto)
        }
    }

    /**
     * The defaults request the first page of 20 rooms when the caller passes only unionId.
     */
    fun getAgencyCenterPage(unionId: Int, page: Int = 1, size: Int = 20) {
        launchMainWithLoading(true) {
            // Detail is awaited first, then the room list is requested
            val dto = async { repository.getUnionDetail(unionId) }.await()
            // Both async blocks are awaited at once, so the two requests run one after the other,
            // not at the same time. The room list is fetched even when the detail call has already
            // failed.
            val roomsDto = async { repository.listRooms(unionId, page, size) }.await()
            // Only the detail result is checked here. A failed room-list call is not reported and
            // leaves the detail's own roomList in place.
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            // The detail's room list is replaced only by a non-empty result. For example, 3 rooms
            // overwrite it, while an empty or null list keeps whatever getUnionDetail returned.
            if (roomsDto.data?.roomList?.isNotEmpty() == true) {
                // Mutates the detail payload in place before it is emitted. If dto.data is null,
                // the safe call skips the assignment.
                dto.data?.roomList = roomsDto.data?.roomList
            }
            detailEvents.emit(dto)
        }
    }

    fun getAgencyHallData(page: Int, size: Int, randomSeed: Long) {
        launchMainWithLoading(true) {
            // randomSeed is passed through unchanged with the page request.
            val dto = repository.listHall(page, size, randomSeed)
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            hallEvents.emit(dto)
        }
    }

    fun getAgencyRoomListData(unionId: Int, page: Int, size: Int) {
        launchMainWithLoading(true) {
            val dto = repository.listRooms(unionId, page, size)
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            roomListEvents.emit(dto)
        }
    }

    /**
     * This id is a Long, unlike the Int unionId the other calls take, so callers must convert it.
     */
    fun searchAgency(unionId: Long) {
        launchMainWithLoading(true) {
            val dto = repository.searchUnion(unionId)
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            searchEvents.emit(dto)
        }
    }
}
