/*
 * Collects recommended-user list responses and, for each one with non-null data, ends the
 * swipe-refresh and load status, replaces the adapter's items, then shows or hides the header's
 * empty view.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import android.view.View
import com.galvavik.android.main.me.oasis.model.OasisRecommendUserModel
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.Flow

private suspend fun observeMemberList(
    flowMemberList: Flow<Any>,
    fragment: OasisMemberFragment
) {
    flowMemberList.collect {
        // At runtime only the ResponseDTO type is checked, so another value type throws
        // ClassCastException and stops collection.
        it as ResponseDTO<List<OasisRecommendUserModel>>
        // A response with null data leaves the view untouched.
        it.data?.let { data ->
            fragment.bindingOf()?.run {
                swipeRefreshLayout.stopRefresh()
                swipeRefreshLayout.resetLoadStatus()
            }
            val list = data.toList()
            fragment.recommendAdapterOf()?.updateData(list)
            // The empty view is shown only while the adapter holds no items
            fragment.headerBindingOf()?.emptyView?.visibility =
                if (fragment.recommendAdapterOf()?.dataList
                    ?.isNotEmpty() == true
                ) View.GONE else View.VISIBLE
        }
    }
}
