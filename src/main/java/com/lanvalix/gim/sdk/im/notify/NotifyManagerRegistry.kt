/*
 * Concrete NotifyRegistry that forwards listener add and remove calls to NotifyManager.
 */
package com.lanvalix.gim.sdk.im.notify

object NotifyManagerRegistry : NotifyRegistry() {
    override fun addListener(listener: NotifyListener) {
        NotifyManager.addListener(listener)
    }

    override fun removeListener(listener: NotifyListener) {
        NotifyManager.removeListener(listener)
    }
}
