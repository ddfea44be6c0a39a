package libx.arch.mvi.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * A view of MVI state: its content view and the lifecycle that its observers follow.
 */
interface MviView {
    fun getContentView(): View?

    fun getLifecycleOwner(): LifecycleOwner
}
