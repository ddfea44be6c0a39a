/*
 * Returns the view model store of the lazily resolved owner. The owner is produced on first access
 * and then reused.
 */
package com.galvavik.android.room.pridelix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
