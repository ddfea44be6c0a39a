package click

import android.view.View
import com.base.widget.activity.BaseActivity
import java.lang.ref.WeakReference

/**
 * A click listener tied to a screen: a click reaches [onClick] together with the activity, as
 * long as the activity still exists. The activity is held weakly, so a listener kept by a view or
 * a span does not keep a closed screen alive.
 */
abstract class BaseClickHandler(activity: BaseActivity) : View.OnClickListener {

    private val activityRef = WeakReference(activity)

    override fun onClick(v: View) {
        val activity = activityRef.get() ?: return
        onClick(v, activity)
    }

    abstract fun onClick(view: View, activity: BaseActivity)
}
