/*
 * Asks the view model to refresh on every emitted response, whatever its payload.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.Flow

private suspend fun observeRefresh(
    flowRefresh: Flow<Any>,
    fragment: OasisMemberFragment
) {
    flowRefresh.collect {
        it as ResponseDTO<*>
        fragment.viewModelOf().refresh()
    }
}
