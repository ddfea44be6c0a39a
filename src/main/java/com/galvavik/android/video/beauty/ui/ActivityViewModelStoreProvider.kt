/*
 * Returns the host activity's view-model store, so view models resolved through it live at
 * activity scope.
 */
package com.galvavik.android.video.beauty.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
