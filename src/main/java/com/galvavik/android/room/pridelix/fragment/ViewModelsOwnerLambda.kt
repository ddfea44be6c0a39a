/*
 * Wraps an owner producer as a function type. Each invoke calls the producer again without caching
 * the result.
 */
package com.galvavik.android.room.pridelix.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
