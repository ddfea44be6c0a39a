/*
 * Supplies view-model creation extras for a fragment, preferring the caller's producer when one is
 * given and otherwise using the host activity's defaults.
 */
package com.galvavik.android.video.beauty.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment) : () -> CreationExtras {
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
