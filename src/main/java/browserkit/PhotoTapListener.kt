package browserkit

import android.view.View
import com.base.widget.activity.BaseActivity
import com.widget.photodraweeview.PhotoDraweeView
import java.lang.ref.WeakReference

/**
 * A tap on a browsed photo leaves the browser the way back does (so its exit animation runs).
 * The screen is held weakly.
 */
class PhotoTapListener(activity: BaseActivity) : PhotoDraweeView.OnViewTapListener {

    private val activityRef = WeakReference(activity)

    @Suppress("DEPRECATION")
    override fun onViewTap(view: View, x: Float, y: Float) {
        activityRef.get()?.onBackPressed()
    }
}
