package com.galvavik.android.setting.prinolia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.me.model.CharmInfo
import com.galvavik.android.main.social.model.UserPrinoLiaModel
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Shared by the gift wall screen and its lit/unlit pages: loads a user's gift wall and charm info.
 */
class PrinoLiaViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    private val prinoLiaSource = MutableLiveData<ResponseDTO<UserPrinoLiaModel>>()

    /** The last gift wall response; the screen and both pages observe it. */
    val prinoLiaResult: LiveData<ResponseDTO<UserPrinoLiaModel>> = prinoLiaSource

    private val charmInfoSource by lazy { MutableSharedFlow<ResponseDTO<CharmInfo>>() }
    val charmInfoEvents: SharedFlow<ResponseDTO<CharmInfo>> by lazy { charmInfoSource.asSharedFlow() }

    /** Loading shows until the gift wall answers. */
    fun loadUserPrinoLia(userId: Long) {
        showLoading()
        UserApiService.getUserPrinoLia(userId) {
            hideLoading()
            prinoLiaSource.postValue(ResponseDTO(it.data, it.errorCode, it.errorMsg))
        }
    }

    fun loadCharmInfo(userId: Long) {
        UserApiService.getCharmInfo(userId) {
            viewModelScope.launch { charmInfoSource.emit(it) }
        }
    }
}
