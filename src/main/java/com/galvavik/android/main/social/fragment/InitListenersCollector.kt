/*
 * Turns each nearby-users reply into the state of the fragment it holds. Every reply ends the
 * load-more footer first. A failure hides the loader, and a success hands the data to
 * showFeatures.
 */
package com.galvavik.android.main.social.fragment

import android.view.View
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.social.model.FeatureUserModel
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each nearby-users response: the users on success; on failure a toast, and the error view
 * when the grid is still empty.
 */
internal class InitListenersCollector(
    private val fragment: SocialNearbyFragment
) : FlowCollector<ResponseDTO<ArrayList<FeatureUserModel>>> {
    override suspend fun emit(value: ResponseDTO<ArrayList<FeatureUserModel>>) {
        val binding = fragment.viewBinding()
        binding?.mRecyclerView?.finishLoadMore()
        if (value.isFailure) {
            ToastUtil.showToast(value.errorMsg)
            binding?.homeLoadingView?.stopLoading()
            binding?.homeLoadingView?.visibility = View.GONE
            // The error view replaces the empty state only when no rows are listed yet, so a
            // failed load-more keeps the rows already shown.
            if (fragment.getFeatureAdapter()?.getDataList().isNullOrEmpty()) {
                binding?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
                binding?.galvavikLayoutError?.root?.visibility = View.VISIBLE
            }
        } else {
            fragment.showFeatures(value.data)
        }
    }
}
