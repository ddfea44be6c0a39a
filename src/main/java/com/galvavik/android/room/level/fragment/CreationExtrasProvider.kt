/*
 * Supplies CreationExtras for view model creation: an explicit producer takes priority; otherwise
 * the lazily resolved owner's default extras are used, or CreationExtras.Empty when the owner does
 * not provide defaults.
 */
package com.galvavik.android.room.level.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory

class CreationExtrasProvider(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        extrasProducer?.let { producer ->
            return producer()
        }
        // The owner is only resolved when no producer was given, so a supplied producer never
        // forces the Lazy to initialise.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            androidx.lifecycle.viewmodel.CreationExtras.Empty
        }
    }
}
