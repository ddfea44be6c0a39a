/*
 * Applies a signal-list response to MainSocialListFragment's views. On failure it shows the error
 * toast and, only for an empty list, the error layout. On success, a fresh load reports and clears
 * exposure state and data and shows the guide before filtered signals reach showSignalList.
 */
package com.galvavik.android.main.social

import android.view.View
import androidx.core.view.isVisible
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.delay

suspend fun MainSocialListFragment.showSignalListResult(
    result: ResponseDTO<ArrayList<SignalResponse>>,
    loadMore: Boolean
) {
    // Runs before the branch so that both success and failure end the refresh indicator.
    binding?.recyclerView?.stopRefreshing()
    when {
        result.isFailure -> {
            ToastUtil.showToast(result.errorMsg)

            binding?.homeLoadingView?.visibility = View.GONE

            // After a failed load more, the existing items stay on screen; the error layout
            // replaces only an empty list.
            if (signalAdapter?.getDataList()?.isEmpty() == true) {
                binding?.galvavikLayoutError?.root?.visibility = View.VISIBLE
                binding?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
            }
        }
        else -> {

            if (binding?.homeLoadingView?.isVisible == true) {
                // Keeps the first-load spinner up for at least two seconds before the results
                // replace it.
                delay(2000)
            }

            // A refresh replaces the list, while a load more appends to it.
            if (loadMore.not()) {
                // Exposed items are reported before they are cleared, which would otherwise lose
                // them.
                AppEventReporter.reportSignalCardListShow(signalAdapter?.inRoomStates)
                signalAdapter?.clearInRoomStates()
                signalAdapter?.clearData()

                // Shown only on refresh, so paging does not show the guide again.
                binding?.let { showGuideOrTextGuideOf(it) }
            }
            showSignalList(
                filterSignals(result.data),
                loadMore
            )
        }
    }
}
