package libx.apm.prirerex.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvavik.android.R

/**
 * One route row of the route screen: its name, the current-route mark and a colour that shows
 * whether the route answered.
 */
class NetDiagosisRouteDetailItemView(context: Context) : LinearLayout(context) {
    private val nameView = TextView(context)
    private val descView = TextView(context)
    private val currentView = TextView(context)

    init {
        orientation = HORIZONTAL
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(descView)
        addView(currentView)
        currentView.text = "\u2713"
    }

    fun setItem(content: String?, desc: String?, onClickListener: OnClickListener?) {
        nameView.text = content
        descView.text = desc
        setOnClickListener(onClickListener)
    }

    /** Marks the route in use and colours the row with the colour resource given. */
    fun setStatus(isCurrent: Boolean, colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        nameView.setTextColor(color)
        currentView.setTextColor(color)
        currentView.visibility = if (isCurrent) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun okColor(): Int = R.color.prire_rex_ok
        fun errorColor(): Int = R.color.prire_rex_error
        fun defaultColor(): Int = R.color.prire_rex_default
    }
}
