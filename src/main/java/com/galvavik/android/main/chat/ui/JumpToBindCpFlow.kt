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
    showLoading(false)
    // A failed response or null data counts as no ring and takes the store branch.
    if (it.isSuccess && it.data == true) {
        BagActivity.start(
            this,
            tabType = BagTabType.COUPLE_TAB.type,
            subTabType = BagSubTabType.RING.type,
            user = CoupleUser(userInfo),
            isShowBottomBalance = true
        )
    } else {
        // The store is opened only from inside the useBagCp block, never directly here.
        useBagCp {
            StoreActivity.start(
                this,
                tabType = StoreTabType.COUPLE_TAB.type,
                subTabType = StoreSubTabType.RING.type,
                user = CoupleUser(userInfo),
                isShowBottomBalance = true
            )
        }
    }
}
