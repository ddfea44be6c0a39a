package com.galvavik.android.utils

import androidx.fragment.app.FragmentManager
import com.base.widget.dialog.BaseFeaturedDialogFragment
import java.lang.ref.WeakReference

/**
 * One dialog waiting in [DialogQueue]: the dialog, the tag it is shown under and the fragment
 * manager that shows it (held weakly, so a queued dialog does not keep a finished screen).
 */
class DialogModel(
    val dialog: BaseFeaturedDialogFragment,
    val tag: String,
    val manager: WeakReference<FragmentManager?>
)
