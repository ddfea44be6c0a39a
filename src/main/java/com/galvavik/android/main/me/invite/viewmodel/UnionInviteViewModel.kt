/*
 * Exposes four invite-related server calls, each pushing its response into its own SharedFlow that
 * the UI collects. Each public method runs its call through launchMainWithLoading, with an
 * optional loading indicator, and emits the result into the matching private flow. The public
 * state properties are read-only views of those flows. The flows are built with no replay and no
 * buffer, so a response emitted while nothing is collecting is not kept for later collectors.
 * Three of the calls skip emitting when the repository returns null.
 */
package com.galvavik.android.main.me.invite.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.invite.UnionInviteCoroutineApi
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.galvavik.android.main.me.invite.model.UnionCheckResponse
import com.galvavik.android.main.me.invite.model.UnionInviteCodeResponse
import com.galvavik.android.main.me.invite.model.UnionInviteIntroResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UnionInviteViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    /**
     * One repository instance is created per ViewModel and shared by all four calls.
     */
    private val repository = UnionInviteCoroutineApi()

    // Intro (page data)
    private fun createIntroFlow() = MutableSharedFlow<ResponseDTO<UnionInviteIntroResponse>>()
    /**
     * The lazy delegate builds the flow on first access, and the public view below wraps this same
     * instance, so emitters and collectors share one stream.
     */
    private val introFlow: MutableSharedFlow<ResponseDTO<UnionInviteIntroResponse>> by lazy { createIntroFlow() }
    val introState: SharedFlow<ResponseDTO<UnionInviteIntroResponse>> by lazy { createIntroStateFlow() }
    private fun createIntroStateFlow() = introFlow.asSharedFlow()

    // Join-check
    private fun createJoinCheckFlow() = MutableSharedFlow<ResponseDTO<UnionCheckResponse>>()
    private val joinCheckFlow: MutableSharedFlow<ResponseDTO<UnionCheckResponse>> by lazy { createJoinCheckFlow() }
    /**
     * Has the same response type as checkState but is a separate stream, so join-check results
     * never reach checkState collectors.
     */
    val joinCheckState: SharedFlow<ResponseDTO<UnionCheckResponse>> by lazy { createJoinCheckStateFlow() }
    private fun createJoinCheckStateFlow() = joinCheckFlow.asSharedFlow()

    // Invite-code detail
    private fun createInviteCodeFlow() = MutableSharedFlow<ResponseDTO<UnionInviteCodeResponse>>()
    private val inviteCodeFlow: MutableSharedFlow<ResponseDTO<UnionInviteCodeResponse>> by lazy { createInviteCodeFlow() }
    val inviteCodeState: SharedFlow<ResponseDTO<UnionInviteCodeResponse>> by lazy { createInviteCodeStateFlow() }
    private fun createInviteCodeStateFlow() = inviteCodeFlow.asSharedFlow()

    // Check (bind/check)
    private fun createCheckFlow() = MutableSharedFlow<ResponseDTO<UnionCheckResponse>>()
    private val checkFlow: MutableSharedFlow<ResponseDTO<UnionCheckResponse>> by lazy { createCheckFlow() }
    val checkState: SharedFlow<ResponseDTO<UnionCheckResponse>> by lazy { createCheckStateFlow() }
    private fun createCheckStateFlow() = checkFlow.asSharedFlow()

    // Bind by invite code
    fun bindInviteCode(inviteCode: String) {
        // Always shows the loading indicator while binding.
        launchMainWithLoading(true) {
            // Unlike the other calls, this result is emitted without a null check.
            repository.bindInviteCode2(inviteCode).let {
                checkFlow.emit(it)
            }
        }
    }

    // Get invite info by code/type
    fun getInviteInfoDetails(inviteCode: String, queryType: Int, needLoading: Boolean) {
        // The caller chooses whether a loading indicator is shown, for example turning it off for
        // a quiet refresh.
        launchMainWithLoading(needLoading) {
            // A null result is dropped, so collectors receive nothing for that request.
            repository.getInviteInfo(inviteCode, queryType)?.let {
                inviteCodeFlow.emit(it)
            }
        }
    }

    // Get union invite intro page
    fun getUnionInvitePageData() {
        launchMainWithLoading(true) {
            repository.getUnionInvitePage()?.let {
                introFlow.emit(it)
            }
        }
    }

    // Check if user can join union by inviteCode
    fun unionJoinCheck(inviteCode: String) {
        launchMainWithLoading(true) {
            // A null result is dropped here too, so joinCheckState collectors get no signal for
            // it.
            repository.checkUnionJoin(inviteCode)?.let {
                joinCheckFlow.emit(it)
            }
        }
    }
}
