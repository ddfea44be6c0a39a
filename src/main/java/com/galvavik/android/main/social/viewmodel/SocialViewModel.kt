package com.galvavik.android.main.social.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvavik.android.main.social.api.SocialRepository
import com.galvavik.android.main.social.model.FeatureUserModel
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Loads the nearby user grid. Each load's response, success or failure, is emitted on [state].
 */
class SocialViewModel : ViewModel() {

    private val _state = MutableSharedFlow<ResponseDTO<ArrayList<FeatureUserModel>>>()
    val state: SharedFlow<ResponseDTO<ArrayList<FeatureUserModel>>> = _state

    /** exposedUids are the users already shown, which the server leaves out of the next page. */
    fun loadFeatureUsers(exposedUids: LongArray?) {
        viewModelScope.launch {
            _state.emit(SocialRepository.fetchFeatureUsers(exposedUids))
        }
    }
}
