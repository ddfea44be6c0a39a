/*
 * Requests a contribution ranking for a tab and target uid and republishes the outcome on one of
 * two hot flows, rankData on success and error otherwise. The API callback hands the response to
 * handleResponse, which emits inside viewModelScope on the main dispatcher.
 */
package com.galvavik.android.contributionrank.viewmodel

import androidx.lifecycle.viewModelScope
import app.config2.ResponseCallback
import com.galvavik.android.rank.model.ContributionRankBean
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import rank.data.ContributionRankApi

class ContributionRankViewModel : EventBusViewModel() {
    private val mutableRankData = MutableSharedFlow<ContributionRankBean>()

    val rankData: SharedFlow<ContributionRankBean> = mutableRankData

    private val mutableError = MutableSharedFlow<Boolean>()

    val error: SharedFlow<Boolean> = mutableError

    fun fetchContributionRankData(tab: Int, toUid: Long) {
        ContributionRankApi.fetchContributionRank(
            tab,
            toUid,
            object : ResponseCallback<ContributionRankBean> {
                override fun onResponse(data: ResponseDTO<ContributionRankBean>) = handleResponse(data)
            }
        )
    }

    private fun handleResponse(response: ResponseDTO<ContributionRankBean>) {
        viewModelScope.launch(Dispatchers.Main) {
            val data = response.data

            // A success flag with null data still counts as an error. Both flows keep no replay,
            // so a result emitted while nothing collects is dropped.
            if (response.isSuccess && data != null) {
                mutableRankData.emit(data)
            } else {
                mutableError.emit(true)
            }
        }
    }
}
