/*
 * Accumulates the vertical scroll of the Me screen's list into a shared Ref.FloatRef. It turns
 * that total into a fade for the bar background and the fragment wrapper, and also for the simple
 * profile row when the target uid is not empty.
 */
package com.galvavik.android.main.me

import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.main.me.model.UpdateStatusBarEvent
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlin.jvm.internal.Ref

internal class RecyclerScrollListener(
    private val scrollOffset: Ref.FloatRef,
    private val fragment: MainMeFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollOffset.element += dy
        // Not clamped: 200 px gives 0.5 and 800 px gives 2.0.
        val alphaValue = scrollOffset.element / 400
        fragment.binding?.viewBarBackground?.alpha = alphaValue
        fragment.fragmentWrapper?.setAlpha(alphaValue)
        UpdateStatusBarEvent(alphaValue).post()
        if (!GalvavikConfigSp.isEmptyUid(fragment.targetUid)) {
            // This row fades over headerHeight instead of 400.
            fragment.binding?.llSimpleProfile?.alpha =
                scrollOffset.element / fragment.headerHeight
        }
    }
}
