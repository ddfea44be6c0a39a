/*
 * Builds one vertical row of three text views, title over description over status. bind sets the
 * title, the description and the row's click listener. update sets the status text and its colour
 * from a Style, which holds only a colour resource id.
 */
package libx.apm.prirerex.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvavik.android.R

/**
 * One check row of the diagnosis screen: its name, an optional description and the status text,
 * coloured by the check's outcome.
 */
class NetDiagosisItemView(context: Context) : LinearLayout(context) {

    /** The colour resource a status is shown in. */
    class Style(val colorRes: Int)

    private val titleView = TextView(context)
    private val descView = TextView(context)
    private val statusView = TextView(context)

    init {
        orientation = VERTICAL
        /**
         * 16 dp is turned into pixels for the screen's density, e.g. 32 px at density 2.0; the top
         * and bottom padding get half of that, 16 px.
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.prire_rex_text))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        descView.setTextColor(ContextCompat.getColor(context, R.color.prire_rex_default))
        addView(titleView)
        addView(descView)
        addView(statusView)
    }

    fun bind(content: String?, desc: String?, onClickListener: OnClickListener?) {
        titleView.text = content
        descView.text = desc
        // A null or empty description is hidden with GONE, so it takes no space and the status
        // sits right under the title.
        descView.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null listener clears the one set by an earlier bind.
        setOnClickListener(onClickListener)
    }

    fun update(status: String?, style: Style) {
        statusView.text = status
        statusView.setTextColor(ContextCompat.getColor(context, style.colorRes))
    }

    companion object {
        private val default = Style(R.color.prire_rex_default)
        private val ok = Style(R.color.prire_rex_ok)
        private val error = Style(R.color.prire_rex_error)

        fun defaultStyle(): Style = default
        fun okStyle(): Style = ok
        fun errorStyle(): Style = error
    }
}
