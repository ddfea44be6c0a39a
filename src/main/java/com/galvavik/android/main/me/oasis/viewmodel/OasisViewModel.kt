/*
 * Calls OasisSuspendApi for the Oasis team features (role, member and leader pages, tasks,
 * recommendations, invites, leaving a team, captain candidacy, rewards) and publishes each result
 * on its own flow for the UI to collect. Every public request method runs its call inside
 * launchMainWithLoading, passing true or false as the first argument. When a response has
 * isFailure set, most methods show its errorMsg as a toast and emit nothing, and a null response
 * emits nothing at all. Each flow is created lazily on first access and exposed read-only through
 * the getters at the end of the class. Recommendations are paged with a cursor and accumulated
 * across calls in one state flow.
 */
package com.galvavik.android.main.me.oasis.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.oasis.api.OasisSuspendApi
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.me.oasis.model.OasisCandidateCaptainResponse
import com.galvavik.android.main.me.oasis.model.OasisLeaderPageResponse
import com.galvavik.android.main.me.oasis.model.OasisMemberPageResponse
import com.galvavik.android.main.me.oasis.model.OasisMyRoleResponse
import com.galvavik.android.main.me.oasis.model.OasisRecommendUserModel
import com.galvavik.android.main.me.oasis.model.OasisRewardResponse
import com.galvavik.android.main.me.oasis.model.OasisTaskResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OasisViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    private val repository = OasisSuspendApi()
    /**
     * Index of the next recommendation page sent as nextIndex; it is set to 0 on refresh and
     * otherwise replaced by the server's nextIndex after each successful page.
     */
    private var recommendCursor = 0

    /**
     * Number of recommended users asked for per request.
     */
    private val pageSize = 100

    /**
     * Each feature uses the same trio: a lazy mutable flow, a lazy read-only view of it, and a
     * Source getter that the request methods emit into; a MutableSharedFlow built with no
     * arguments has no replay, so a value emitted while nothing collects is lost.
     */
    private val myRoleFlow = lazy {
        MutableSharedFlow<ResponseDTO<OasisMyRoleResponse>>()
    }
    private val myRoleStateFlow = lazy { myRoleFlow.value.asSharedFlow() }
    private val myRoleSource
        get() = myRoleFlow.value

    /**
     * Fed by dealInvite, not by claimPrize.
     */
    private val prizeClaimFlow = lazy {
        MutableSharedFlow<ResponseDTO<Any>>()
    }
    private val prizeClaimStateFlow = lazy { prizeClaimFlow.value.asSharedFlow() }
    private val prizeClaimSource
        get() = prizeClaimFlow.value

    /**
     * Fed by claimPrize.
     */
    private val rewardFlow = lazy {
        MutableSharedFlow<ResponseDTO<OasisRewardResponse>>()
    }
    private val rewardStateFlow = lazy { rewardFlow.value.asSharedFlow() }
    private val rewardSource
        get() = rewardFlow.value

    /**
     * A MutableStateFlow, unlike the others, so its current value can be read back as the
     * accumulated list; it starts as an empty ResponseDTO whose data is read as null.
     */
    private val recommendListFlow = lazy {
        MutableStateFlow<ResponseDTO<MutableList<OasisRecommendUserModel>>>(ResponseDTO())
    }
    /**
     * Because the backing flow is a StateFlow, a new collector of this view receives the latest
     * list immediately.
     */
    private val recommendListStateFlow = lazy { recommendListFlow.value.asSharedFlow() }
    private val recommendListSource
        get() = recommendListFlow.value

    private val memberPageFlow = lazy {
        MutableSharedFlow<ResponseDTO<OasisMemberPageResponse>>()
    }
    private val memberPageStateFlow = lazy { memberPageFlow.value.asSharedFlow() }
    private val memberPageSource
        get() = memberPageFlow.value

    private val leaderPageFlow = lazy {
        MutableSharedFlow<ResponseDTO<OasisLeaderPageResponse>>()
    }
    private val leaderPageStateFlow = lazy { leaderPageFlow.value.asSharedFlow() }
    private val leaderPageSource
        get() = leaderPageFlow.value

    /**
     * Carries the invited user's uid rather than the server payload.
     */
    private val teamBuildInviteFlow = lazy {
        MutableSharedFlow<ResponseDTO<Long?>>()
    }
    private val teamBuildInviteStateFlow = lazy { teamBuildInviteFlow.value.asSharedFlow() }
    private val teamBuildInviteSource
        get() = teamBuildInviteFlow.value

    private val candidateCaptainFlow = lazy {
        MutableSharedFlow<ResponseDTO<OasisCandidateCaptainResponse>>()
    }
    private val candidateCaptainStateFlow = lazy { candidateCaptainFlow.value.asSharedFlow() }
    private val candidateCaptainSource
        get() = candidateCaptainFlow.value

    private val teamUnbindFlow = lazy {
        MutableSharedFlow<ResponseDTO<Any?>>()
    }
    private val teamUnbindStateFlow = lazy { teamUnbindFlow.value.asSharedFlow() }
    private val teamUnbindSource
        get() = teamUnbindFlow.value

    private val taskFlow = lazy {
        MutableSharedFlow<ResponseDTO<OasisTaskResponse>>()
    }
    private val taskStateFlow = lazy { taskFlow.value.asSharedFlow() }
    private val taskSource
        get() = taskFlow.value

    /**
     * Unlike the other requests, this emits any non-null response, including failures, so
     * collectors must check isFailure themselves.
     */
    fun getOasisMyRole() {
        launchMainWithLoading(true) {
            val response = repository.fetchMyRole()
            response?.let {
                myRoleSource.emit(it)
            }
        }
    }

    fun requestTeamMateData() {
        launchMainWithLoading(false) {
            val response = repository.fetchMemberPage()
            // Comparing with true lets a null response pass here; the let below then skips it, so
            // null produces neither a toast nor an emission.
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            response?.let {
                memberPageSource.emit(it)
            }
        }
    }

    fun requestCaptainData() {
        launchMainWithLoading(false) {
            val response = repository.fetchLeaderPage()
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            response?.let {
                leaderPageSource.emit(it)
            }
        }
    }

    fun requestTeamTask(teamId: Long?) {
        launchMainWithLoading(true) {
            val response = repository.fetchTask(teamId)
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            response?.let {
                taskSource.emit(it)
            }
        }
    }

    fun requestTeamRecommendList(isRefresh: Boolean = false) {
        // Reset before launching so the coroutine's request starts from the first page.
        if (isRefresh) {
            recommendCursor = 0
        }
        launchMainWithLoading(false) {
            val response = repository.fetchRecommendUsers(
                pageSize = pageSize,
                nextIndex = recommendCursor
            )
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            val pageResult = response?.data
            // A missing nextIndex resets the cursor to 0, so the following non-refresh call asks
            // for the first page again.
            recommendCursor = pageResult?.nextIndex ?: 0
            // Starts from the list object held by the current state; on refresh that object is
            // cleared in place, and the plus operator then builds a new list from it and the
            // fetched page. Example: state [A, B], page [B, C] without refresh gives [A, B, B, C],
            // which the filter below reduces to [A, B, C].
            val resultList = (recommendListSource.value.data ?: mutableListOf()).apply {
                if (isRefresh) {
                    clear()
                }
            } + (response?.data?.recommendList ?: mutableListOf())
            // Keep only the first entry for each user id
            val seenUids = HashSet<Long?>()
            // HashSet.add returns false for a key it already holds; entries with no user or no uid
            // all share the null key, so only the first of them survives.
            val distinctList = resultList
                .filter { seenUids.add(it.user?.uid) }
            // Wraps the list in a fresh ResponseDTO, so only its data is set.
            recommendListSource.emit(
                ResponseDTO(distinctList.toMutableList())
            )
        }
    }

    /**
     * On success, emits the target uid so a collector can tell which user was invited.
     */
    fun teamBuildInvite(toUid: Long, source: Int) {
        launchMainWithLoading(true) {
            val response = repository.sendInvite(toUid, source)
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            response?.let {
                teamBuildInviteSource.emit(
                    ResponseDTO(toUid)
                )
            }
        }
    }

    /**
     * Calls leaveTeam and forwards the server's response to teamUnbindState.
     */
    fun teamUnbind(teamId: Long?) {
        launchMainWithLoading(true) {
            val response = repository.leaveTeam(teamId)
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            response?.let {
                teamUnbindSource.emit(response)
            }
        }
    }

    /**
     * Asks the server for candidate-captain data and publishes it on candidateCaptainState.
     */
    fun verifyTeamQualifications() {
        launchMainWithLoading(true) {
            val response = repository.fetchCandidateCaptain()
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            response?.let {
                candidateCaptainSource.emit(
                    response
                )
            }
        }
    }

    fun claimPrize() {
        launchMainWithLoading(true) {
            val response = repository.fetchReward()
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            response?.let {
                rewardSource.emit(it)
            }
        }
    }

    /**
     * Reports result for teamId via reportTeamResult and publishes the response on
     * prizeClaimState.
     */
    fun dealInvite(teamId: Long?, result: Int) {
        launchMainWithLoading(true) {
            val response = repository.reportTeamResult(teamId, result)
            if (response?.isFailure == true) {
                ToastUtil.showToast(response.errorMsg)
                return@launchMainWithLoading
            }
            response?.let {
                prizeClaimSource.emit(response)
            }
        }
    }

    /**
     * Public read-only views; reading any of them creates the underlying flow if it does not exist
     * yet, and the instance is the same on every read.
     */
    val myRoleState get() = myRoleStateFlow.value
    val prizeClaimState get() = prizeClaimStateFlow.value
    val rewardState get() = rewardStateFlow.value
    val recommendListState get() = recommendListStateFlow.value
    val memberPageState get() = memberPageStateFlow.value
    val leaderPageState get() = leaderPageStateFlow.value
    val teamBuildInviteState get() = teamBuildInviteStateFlow.value
    val candidateCaptainState get() = candidateCaptainStateFlow.value
    val teamUnbindState get() = teamUnbindStateFlow.value
    val taskState get() = taskStateFlow.value
}
