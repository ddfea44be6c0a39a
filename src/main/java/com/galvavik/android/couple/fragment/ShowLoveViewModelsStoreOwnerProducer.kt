/*
 * Forwards each call to the wrapped producer, so the owner is resolved only when invoked.
 */
package com.galvavik.android.couple.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ShowLoveViewModelsStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
