/*
 * Chooses the ViewModelProvider.Factory for a view model lookup. It uses the owner's default
 * factory when the owner provides one, and otherwise the fragment's own default factory.
 */
package com.galvavik.android.room.pridelix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val hasDef = owner as? HasDefaultViewModelProviderFactory
        // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
        // factory.
        return hasDef?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
