package com.galvavik.android.setting.certification.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.certification.CertificationCoroutines
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.setting.certification.model.CertificationModels.CertificationPageResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CertificationViewModel(savedStateHandle: SavedStateHandle) :
    BaseLoadingViewModel(savedStateHandle) {
    private val repository = CertificationCoroutines()

    /**
     * The page keeps its last answer for a collector that starts later: the screen asks on resume,
     * before its views are bound and it collects. The featured flow has no replay, so a value
     * emitted while nothing collects is dropped.
     */
    private val pageResponseFlow by lazy { MutableSharedFlow<ResponseDTO<CertificationPageResponse>>(replay = 1) }
    private val pageResponseState by lazy { pageResponseFlow.asSharedFlow() }
    private val featuredFlow by lazy { MutableSharedFlow<Boolean>() }
    private val featuredState by lazy { featuredFlow.asSharedFlow() }

    fun getPageResponse(): SharedFlow<ResponseDTO<CertificationPageResponse>> = pageResponseState
    fun getFeatured(): SharedFlow<Boolean> = featuredState

    fun featuredCertificate() {
        launchMainWithLoading(true) {
            val dto = repository.getFeaturedStatus()
            // On failure only a toast is shown and nothing is emitted, so collectors never receive
            // a failed result.
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            featuredFlow.emit(dto.data == true)
        }
    }

    fun requestCertificationData() {
        launchMainWithLoading(true) {
            val dto = repository.getCertificationData()
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@launchMainWithLoading
            }
            // The whole DTO is emitted rather than its data, and only after it passed the failure
            // check.
            pageResponseFlow.emit(dto)
        }
    }
}
