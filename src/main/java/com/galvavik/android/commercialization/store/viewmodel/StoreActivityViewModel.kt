package com.galvavik.android.commercialization.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvavik.android.commercialization.api.BagAndStoreApiService
import com.galvavik.android.commercialization.store.model.StoreModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Loads the store. The first load goes to the store flow, a refresh to the refresh flow; every
 * load ends with the load-finished flow, success or not.
 */
class StoreActivityViewModel : ViewModel() {

    private val store = MutableSharedFlow<StoreModel>()
    private val refreshStore = MutableSharedFlow<StoreModel>()
    private val loadFinished = MutableSharedFlow<Boolean>()

    fun getStoreFlow(): SharedFlow<StoreModel> = store

    fun getRefreshStoreFlow(): SharedFlow<StoreModel> = refreshStore

    fun getLoadFinishedFlow(): SharedFlow<Boolean> = loadFinished

    fun loadStore(refresh: Boolean) {
        BagAndStoreApiService.fetchStoreGoods { response ->
            viewModelScope.launch(Dispatchers.Main) {
                val model = response.data
                if (response.isSuccess && model != null) {
                    if (refresh) refreshStore.emit(model) else store.emit(model)
                }
                loadFinished.emit(true)
            }
        }
    }
}
