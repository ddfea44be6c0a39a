package viewext

import android.view.View
import android.widget.TextView

/** Makes the receiver the click listener of each of [views]; null views are skipped. */
fun View.OnClickListener.setupClick(vararg views: View?) {
    views.forEach { it?.setOnClickListener(this) }
}

/** Measures the view at its wrapped size, so that measuredWidth/Height are known before layout. */
fun View.measureView() {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
}

fun View.measure() = measureView()

/** Shows the view, or takes it out of the layout. */
fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View?.showOrGone(show: Boolean) = setVisible(show)

fun TextView.set(text: CharSequence?) {
    this.text = text ?: ""
}

fun TextView?.setTextSafely(text: CharSequence?) {
    this?.text = text ?: ""
}
