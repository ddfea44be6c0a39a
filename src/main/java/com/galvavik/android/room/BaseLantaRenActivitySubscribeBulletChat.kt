/*
 * Collects the bullet-chat flow into a BulletChatCollector, suspending while collection runs.
 */
package com.galvavik.android.room

suspend fun BaseLantaRenActivity.subscribeBulletChat() {
    lantaRenVM.getBulletChatFlow().collect(BulletChatCollector(this))
}
