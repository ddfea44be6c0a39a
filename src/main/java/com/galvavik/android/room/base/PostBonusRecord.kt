/*
 * Wraps a bonus record in a share-data holder and posts it on the event bus; a null record throws.
 */
package com.galvavik.android.room.base

import app.bonus.ShareDataHolder
import com.galvavik.android.sys.EventBusProxy
import unnamed.BonusRecord

internal fun postBonusRecord(msg: BonusRecord?) {
    EventBusProxy.post(ShareDataHolder(msg!!))
}
