/*
 * Passes the data of each reward response, which may be null, to the fragment's showReward.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import com.galvavik.android.main.me.oasis.model.OasisRewardResponse
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.flow.Flow

private suspend fun observeRewardResponse(
    flowRewardResponse: Flow<Any>,
    fragment: OasisMemberFragment
) {
    flowRewardResponse.collect {
        it as ResponseDTO<OasisRewardResponse>
        fragment.showReward(it.data)
    }
}
