/*
 * Supplies the liveness layout and keeps the base class's default UI style.
 */
package libx.liveness

import com.galvavik.android.R

class LivenessActivity : LivenessBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_liveness
    override fun getUiStyle(): LivenessUiStyle = super.getUiStyle()
}
