/*
 * A View callback that jumps the Me screen's kttRecyclerView to its first item without animation.
 */
package com.galvavik.android.main.me

import android.view.View
import com.galvavik.android.databinding.GalvavikFragmentMainMeBinding

internal class ScrollToTopListener(
    private val viewBinding: GalvavikFragmentMainMeBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        viewBinding.kttRecyclerView.scrollToPosition(0)
    }
}
