/*
 * A function object that always returns the fragment given at construction.
 */
package com.galvavik.android.couple.fragment

import androidx.fragment.app.Fragment

class ShowLoveViewModelsOwnerProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
