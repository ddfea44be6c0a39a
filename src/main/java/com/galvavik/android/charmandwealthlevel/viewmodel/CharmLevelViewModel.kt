/*
 * Turns the charm level request's callback into two hot flows on the main thread, within
 * viewModelScope. A model is published only when the response succeeded and carried data, and
 * completion is signalled after every response.
 */
package com.galvavik.android.charmandwealthlevel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvavik.android.charmandwealthlevel.api.CharmAndWealthApiService
import com.galvavik.android.charmandwealthlevel.model.CharmLevelModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Loads the charm level page. A loaded model goes to charmLevelFlow; every load, whatever its
 * outcome, ends with loadFinishedFlow.
 */
class CharmLevelViewModel : ViewModel() {

    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is lost. The
     * screen must collect before it calls loadCharmLevel.
     */
    private val charmLevel = MutableSharedFlow<CharmLevelModel>()
    private val loadFinished = MutableSharedFlow<Boolean>()

    fun charmLevelFlow(): SharedFlow<CharmLevelModel> = charmLevel

    fun loadFinishedFlow(): SharedFlow<Boolean> = loadFinished

    fun loadCharmLevel(source: Int) {
        CharmAndWealthApiService.fetchCharmLevel(source) { response ->
            viewModelScope.launch(Dispatchers.Main) {
                val model = response.data
                if (response.isSuccess && model != null) {
                    charmLevel.emit(model)
                }
                loadFinished.emit(true)
            }
        }
    }
}
