package libx.arch.mvi.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the fragments whose view models are MVI repositories; [V] is the fragment's view binding.
 */
abstract class MVIBaseFragment<V : ViewBinding> : Fragment()
