/*
 * Renders one ring of a couple nest list and posts a CoupleRing event on the event bus when the
 * row is tapped. The click handler is set once at construction and reads the ring stored by the
 * latest bind, so a tap before the first bind posts nothing.
 */
package couple.nest.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import couple.CoupleRing
import com.base.image.loader.PictureLoader
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentCoupleNestViewholderBinding
import com.galvavik.android.rank.model.CpRings
import com.galvavik.android.sys.EventBusProxy

class CoupleRingViewHolder(
    private val viewBinding: GalvavikFragmentCoupleNestViewholderBinding,
    private val isMyCoupleNest: Boolean,
    private val cpID: Long
) : RecyclerView.ViewHolder(viewBinding.root) {

    private var cpRings: CpRings? = null

    init {
        bindClick()
    }

    private fun bindClick() {
        viewBinding.parentLayout.setOnClickFunction { view ->
            onRingClick(view)
        }
    }

    private fun onRingClick(view: View) {
        cpRings?.let {
            EventBusProxy.post(CoupleRing(cpID, it.id))
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(cpRings: CpRings) {
        this.cpRings = cpRings
        // In Arabic the count goes before the x, so a stock of 3 shows as " 3x"; otherwise it
        // shows as " x3 ".
        if (AppCommonSp.isArabicLanguage()) {
            viewBinding.countView.text = " ${cpRings.stock}x"
        } else {
            viewBinding.countView.text = " x${cpRings.stock} "
        }
        if (cpRings.stock > 0) {
            viewBinding.countView.visibility = View.VISIBLE
        } else {
            viewBinding.countView.visibility = View.GONE
        }
        // A selected ring shows its highlight and stops taking clicks, so tapping it does not post
        // it again.
        if (cpRings.select) {
            viewBinding.selectedBgImageView.visibility = View.VISIBLE
            viewBinding.parentLayout.isClickable = false
        } else {
            viewBinding.selectedBgImageView.visibility = View.GONE
            viewBinding.parentLayout.isClickable = true
        }
        PictureLoader.loadPicture(cpRings.img, viewBinding.ringImageView)
        // Outside the user's own nest the row is disabled, whatever its select state.
        viewBinding.parentLayout.isEnabled = isMyCoupleNest
    }
}
