/*
 * Collects each response for the recommendation list and updates the fragment's views. Every
 * emission first ends the pull-to-refresh. A failure shows the error message and hides the loading
 * view. The error layout appears only when the adapter has no items. A success waits 2 seconds if
 * the loading view is still showing, then filters the data and hands it to showSignals.
 */
package com.galvavik.android.main.social.fragment

import android.view.View
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集推荐列表数据并更新列表、加载视图与异常视图
 */
internal class SocialRecommendSignalCollector(
    private val fragment: SocialRecommendFragment
)
    : FlowCollector<ResponseDTO<ArrayList<SignalResponse>>> {
    override suspend fun emit(response: ResponseDTO<ArrayList<SignalResponse>>) {
        fragment.getRecommendBinding()?.mRecyclerView?.stopRefresh()
        if (response.isFailure) {
            ToastUtil.showToast(response.errorMsg)
            fragment.getRecommendBinding()?.homeLoadingView?.visibility = View.GONE
            // Rows that are already shown stay visible, and only a toast reports the failure.
            if (fragment.getSignalAdapter()?.items?.isNullOrEmpty() == true) {
                // The error view and the empty view are never shown together.
                fragment.getRecommendBinding()?.galvavikLayoutError?.root?.visibility = View.VISIBLE
                // 请求失败时，同时隐藏空态或者暂无数据 同一时间只显示一个
                fragment.getRecommendBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
            }
        } else {
            if (fragment.getRecommendBinding()?.homeLoadingView?.visibility == View.VISIBLE) {
                // Because emit suspends here, the flow's next emission waits until this delay
                // ends.
                delay(2000L)
            }
            val data = fragment.filterSignals(response.data)
            // The second argument is true when the adapter already held items before this data
            // arrived.
            fragment.showSignals(data, !fragment.getSignalAdapter()?.items.isNullOrEmpty())
        }
    }
}
