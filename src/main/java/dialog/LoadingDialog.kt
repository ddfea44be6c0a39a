package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import com.galvavik.android.StyleResourceIds

/**
 * The spinner shown over a screen while it waits for a request. The static helpers take the
 * dialog their caller keeps, which may be null, and do nothing for null.
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        @JvmStatic
        fun create(context: Context?): LoadingDialog? =
            context?.let { LoadingDialog(it, StyleResourceIds.loadingDialogStyle) }

        @JvmStatic
        fun show(dialog: LoadingDialog?) {
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        }

        @JvmStatic
        fun hide(dialog: LoadingDialog?) {
            // Dismissed rather than hidden: callers answer from a request's thread too, and a
            // dialog posts a dismiss from another thread to its own.
            if (dialog?.isShowing == true) {
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun dismiss(dialog: LoadingDialog?) {
            if (dialog?.isShowing == true) {
                dialog.dismiss()
            }
        }
    }
}
