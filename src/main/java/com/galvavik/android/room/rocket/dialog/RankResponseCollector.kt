/*
 * Treats each emitted value as a ResponseDTO<BrideDorResponse> and pushes its rank list and own
 * rank into the dialog's views and adapter.
 */
package com.galvavik.android.room.rocket.dialog

import android.view.View
import com.galvavik.android.room.rocket.models.BrideDorResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.FlowCollector

class RankResponseCollector <T> internal constructor(
    val dialog: BrideDorDialog
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        handleResponse(value)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun handleResponse(value: T) {
        when {
            // With five entries, tvEmpty is hidden and the adapter gets entries 3 and 4; a null
            // list or three or fewer entries shows tvEmpty and leaves the adapter untouched.
            !(value as ResponseDTO<BrideDorResponse>).data?.list.isNullOrEmpty() &&
                    (value as ResponseDTO<BrideDorResponse>).data?.list!!.size >= 4 -> {
                dialog.binding?.tvEmpty?.visibility = View.GONE
                // Only the entries after the first three go to the list adapter
                val fetchList = value.data?.list!!.filterIndexed() { index, i -> index >= 3 }
                dialog.adapter?.setData(
                    fetchList
                )
            }
            else -> {
                dialog.binding?.tvEmpty?.visibility = View.VISIBLE
            }
        }
        // The header and own-rank calls run for every response in both branches and receive the
        // full list, which may be null.
        dialog.initHeaderViewData(
            (value as ResponseDTO<BrideDorResponse?>).data?.list
        )
        dialog.initMineRankData(
            (value as ResponseDTO<BrideDorResponse?>).data?.myRank
        )
    }
}
