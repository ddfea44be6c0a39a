/*
 * Hands back the host activity's default view-model factory when invoked; requireActivity throws
 * if the fragment is then unattached.
 */
package com.galvavik.android.video.beauty.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

}
