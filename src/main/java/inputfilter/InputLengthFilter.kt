package inputfilter

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast

/**
 * Caps the text at maxLength characters. When input is cut and tipResId is a string resource
 * (not -1), that tip is shown.
 */
class InputLengthFilter(
    maxLength: Int,
    private val context: Context?,
    private val tipResId: Int,
) : InputFilter.LengthFilter(maxLength) {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val result = super.filter(source, start, end, dest, dstart, dend)
        if (result != null && tipResId != -1 && context != null) {
            Toast.makeText(context, tipResId, Toast.LENGTH_SHORT).show()
        }
        return result
    }
}
