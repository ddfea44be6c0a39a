/*
 * Calls the wrapped producer on every invocation and caches nothing, so each call returns whatever
 * the producer gives at that moment.
 */
package com.galvavik.android.room.level.fragment

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner
) : () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer()
    }
}
