/*
 * Loads bag goods through BagGoodsApi and republishes each result to the UI through shared flows.
 * fetchBagGoods passes the refresh flag into the API callback. handleBagResponse then sends
 * successful data to either the refresh flow or the load flow, or signals failure. For both
 * success and failure it also emits on the finished flow and posts StopRefreshBagActivityEvent.
 * The emits are launched in viewModelScope on the main dispatcher, so they are cancelled once the
 * ViewModel is cleared.
 */
package com.galvavik.android.commercialization.bag.viewmodel

import androidx.lifecycle.viewModelScope
import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import bag.ui.StopRefreshBagActivityEvent
import com.galvavik.android.commercialization.bag.BagNewPropHandler
import com.galvavik.android.commercialization.bag.model.BagActionBean
import com.galvavik.android.commercialization.bag.model.BagModel
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class BagActivityViewModel : AutoRegisterViewModel() {

    var loading = false

    /**
     * These flows have no replay or buffer, so an emit waits for every current collector, and a
     * value emitted while nothing collects is lost.
     */
    private val bagLoadFlow = MutableSharedFlow<BagModel>()
    val bagLoadView: SharedFlow<BagModel> = bagLoadFlow
    private val bagRefreshFlow = MutableSharedFlow<BagModel>()
    val bagRefreshView: SharedFlow<BagModel> = bagRefreshFlow
    private val actionFlow = MutableSharedFlow<BagActionBean>()
    private val actionView: SharedFlow<BagActionBean> = actionFlow

    private val failedFlow = MutableSharedFlow<Boolean>()
    val failedView: SharedFlow<Boolean> = failedFlow

    private val finishedFlow = MutableSharedFlow<Boolean>()
    val finishedView: SharedFlow<Boolean> = finishedFlow


    private fun handleBagResponse(refresh: Boolean, it: ResponseDTO<BagModel>) {

        if (it.isSuccess && it.data != null) {
            BagNewPropHandler.applyNewProps(it.data)
            BagNewPropHandler.applyNewProps(it.data)
            // emit is a suspending call and the API callback is not a coroutine, so each emit gets
            // its own launched coroutine.
            viewModelScope.launch(Dispatchers.Main) {
                if (refresh){
                    bagRefreshFlow.emit(it.data)
                }else{
                    bagLoadFlow.emit(it.data)
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                failedFlow.emit(true)
            }
        }

        viewModelScope.launch(Dispatchers.Main){
            finishedFlow.emit(true)
        }

        EventBusProxy.post(StopRefreshBagActivityEvent())
    }

    fun fetchBagGoods(refresh: Boolean) {
        BagGoodsApi.fetchGoods { handleBagResponse(refresh, it) }
    }

}
