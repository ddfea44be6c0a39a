/*
 * Returns the view model store of the owner held in the Lazy, resolving that owner the first time
 * it is called.
 */
package com.galvavik.android.room.level.fragment

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore = ownerDelegate.value.viewModelStore
}
