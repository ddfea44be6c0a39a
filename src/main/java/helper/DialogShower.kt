package helper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import libx.android.design.dialog.LibxDialogFragment

/**
 * Shows a dialog fragment from a page. Once the manager has saved its state a show would throw,
 * so the dialog is then left unshown.
 */
object DialogShower {
    fun show(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) {
        if (fragmentManager.isStateSaved || dialog.isAdded) return
        dialog.show(fragmentManager, tag)
    }

    /** The same for the app's own dialogs, which are not a [DialogFragment]. */
    fun show(dialog: LibxDialogFragment, fragmentManager: FragmentManager, tag: String?) {
        if (fragmentManager.isStateSaved || dialog.isAdded) return
        dialog.show(fragmentManager, tag)
    }
}
