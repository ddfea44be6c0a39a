/*
 * Sends the chat screen's user on to bind a couple: either the bag or the store opens, each on its
 * couple tab and ring sub-tab, with the peer as receiver.
 */
package com.galvavik.android.main.chat.ui

import com.galvavik.android.commercialization.bag.BagActivity
import com.galvavik.android.commercialization.bag.type.BagSubTabType
import com.galvavik.android.commercialization.bag.type.BagTabType
import com.galvavik.android.commercialization.store.StoreActivity
import com.galvavik.android.commercialization.store.type.StoreSubTabType
import com.galvavik.android.commercialization.store.type.StoreTabType
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.sys.net.ResponseDTO

/**
 * Opens the couple ring tab of the bag when the user already owns a ring, otherwise the store's.
 */
internal fun SingleChatActivity.jumpToBindCpFlow(it: ResponseDTO<Boolean?>) {
    // Loading is hidden before branching, so it is cleared whichever screen opens.
    showLoading(false)
    // Only a successful response whose data is exactly true opens the bag; failure, null or false
    // all go to the store.
    if (it.isSuccess && it.data == true) {
        BagActivity.start(
            this,
            defaultTab = BagTabType.COUPLE_TAB.type,
            defaultSubTab = BagSubTabType.RING.type,
            receiverUser = CoupleUser(userInfo)
        )
    } else {
        StoreActivity.start(
            this,
            defaultTab = StoreTabType.COUPLE_TAB.type,
            defaultSubTab = StoreSubTabType.RING.type,
            receiverUser = CoupleUser(userInfo)
        )
    }
}
