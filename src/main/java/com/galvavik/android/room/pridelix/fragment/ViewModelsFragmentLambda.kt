package com.galvavik.android.room.pridelix.fragment

import androidx.fragment.app.Fragment

/** 为 ViewModel 委托提供 Fragment 本身作为所有者。 */
private class ViewModelsFragmentLambda(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the captured fragment.
     */
    override fun invoke(): Fragment = fragment
}
