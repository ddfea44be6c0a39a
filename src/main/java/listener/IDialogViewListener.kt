package listener

import android.view.View

/**
 * A dialog's view clicks reach [onDialogClick]; the dialog has no id of its own, so it gets 0.
 */
interface IDialogViewListener {
    fun onClick(v: View?) {
        onDialogClick(v, 0)
    }

    fun onDialogClick(v: View?, dialogId: Int)
}
