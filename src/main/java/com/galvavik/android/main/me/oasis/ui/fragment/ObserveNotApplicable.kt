/*
 * Collects uids of users who can no longer apply and marks the matching adapter row as not
 * applicable, redrawing only that row.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.Flow

private suspend fun observeNotApplicable(
    flowNotApplicable: Flow<Any>,
    fragment: OasisMemberFragment
) {
    flowNotApplicable.collect {
        it as ResponseDTO<Long>
        // Only the first item whose user matches the uid is updated
        run loop@{
            fragment.recommendAdapterOf()?.dataList?.forEachIndexed { index, model ->
                if (model.user?.uid == it.data) {
                    model.canApply = false
                    fragment.recommendAdapterOf()?.notifyItemChanged(index)
                    // Returning to the run label ends the scan, while return@forEachIndexed would
                    // skip only one item.
                    return@loop
                }
            }
        }
    }
}
