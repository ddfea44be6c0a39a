/*
 * Passes the data of each member page response, which may be null, to the fragment's onPageLoaded,
 * suspending until the flow ends.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import com.galvavik.android.main.me.oasis.model.OasisMemberPageResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.Flow

private suspend fun observePageResponse(
    flowPageResponse: Flow<Any>,
    fragment: OasisMemberFragment
) {
    flowPageResponse.collect {
        it as ResponseDTO<OasisMemberPageResponse>
        fragment.onPageLoaded(it.data)
    }
}
