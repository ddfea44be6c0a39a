package fallback

import android.content.Context
import android.widget.Toast

/**
 * The plain system toast that ToastUtil falls back to when its own toast view cannot be built or
 * shown.
 */
object FallbackToast {

    /**
     * Where a toast helper writes what it shows.
     */
    interface Logger {
        fun log(msg: String)
    }

    fun show(context: Context, text: CharSequence?, duration: Int) {
        Toast.makeText(context, text, duration).show()
    }
}
