/*
 * Follows the charm loader's pattern, but the two outcomes exclude each other. Each
 * fetchWealthLevel callback emits either the model or a failure flag on the main thread, never
 * both, and a successful load sends no separate finished signal.
 */
package com.galvavik.android.charmandwealthlevel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvavik.android.charmandwealthlevel.api.CharmAndWealthApiService
import com.galvavik.android.charmandwealthlevel.model.WealthLevelModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Loads the wealth level page. A loaded model goes to wealthLevelFlow, a failed load (or one
 * without data) to loadFailedFlow.
 */
class WealthLevelViewModel : ViewModel() {

    private val wealthLevel = MutableSharedFlow<WealthLevelModel>()
    private val loadFailed = MutableSharedFlow<Boolean>()

    fun wealthLevelFlow(): SharedFlow<WealthLevelModel> = wealthLevel

    fun loadFailedFlow(): SharedFlow<Boolean> = loadFailed

    /**
     * Both flows have no replay, so collectors must be active before this call or the result is
     * dropped.
     */
    fun requestWealthLevel(source: Int = 0) {
        CharmAndWealthApiService.fetchWealthLevel(source) { response ->
            viewModelScope.launch(Dispatchers.Main) {
                val model = response.data
                if (response.isSuccess && model != null) {
                    wealthLevel.emit(model)
                } else {
                    loadFailed.emit(true)
                }
            }
        }
    }
}
