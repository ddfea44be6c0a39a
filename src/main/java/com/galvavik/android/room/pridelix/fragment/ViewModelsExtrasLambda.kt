/*
 * Supplies CreationExtras for a view model lookup by trying sources in order. It uses the caller's
 * producer first, then the owner's default extras, and finally CreationExtras.Empty.
 */
package com.galvavik.android.room.pridelix.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelsExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val extras = extrasProducer?.invoke()
        // If the producer is null or returns null, the lookup falls through to the owner.
        if (extras != null) return extras

        // The owner is resolved only when no explicit extras were given.
        val owner = ownerDelegate.value
        val hasDef = owner as? HasDefaultViewModelProviderFactory
        if (hasDef != null) return hasDef.defaultViewModelCreationExtras

        return CreationExtras.Empty
    }
}
