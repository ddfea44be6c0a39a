/*
 * Shows one couple ring with its image, stock count and selected state, and turns a tap into a
 * CoupleRing event carrying cpId and the ring id. The click handler is set once at construction
 * and reads the ring stored by the latest bind. A tap posts nothing until bind has run, when
 * isMyCoupleNest is false, or when the ring is selected.
 */
package com.galvavik.android.couple.viewholder

import com.base.image.loader.ImageLoader
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikFragmentCoupleNestViewholderBinding
import com.galvavik.android.rank.model.CpRings
import com.galvavik.android.sys.BusUtils
import couple.CoupleRing
import direction.LayoutDirectionHelper

class CoupleNestFragmentViewHolder(
    private val viewBinding: GalvavikFragmentCoupleNestViewholderBinding,
    private val isMyCoupleNest: Boolean,
    val cpId: Long
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Written by bind and read by the click handler; still null before the first bind.
     */
    private var selectedRings: CpRings? = null

    init {
        initUI()
    }

    @SuppressLint("SetTextI18n")
    fun bind(cpRings: CpRings) {
        selectedRings = cpRings
        if (LayoutDirectionHelper.isRtl()) {
            // Stock 3 gives " 3x" in RTL and " x3 " otherwise.
            viewBinding.countView.text = " " + cpRings.stock + "x"
        } else {
            viewBinding.countView.text = " x" + cpRings.stock + " "
        }
        if (cpRings.stock > 0) {
            viewBinding.countView.visibility = View.VISIBLE
        } else {
            viewBinding.countView.visibility = View.GONE
        }
        // The selected ring is marked not clickable, so tapping it again posts no event.
        if (cpRings.select) {
            viewBinding.selectedBgImageView.visibility = View.VISIBLE
            viewBinding.parentLayout.isClickable = false
        } else {
            viewBinding.selectedBgImageView.visibility = View.GONE
            viewBinding.parentLayout.isClickable =true
        }
        ImageLoader.loadImage(cpRings.img, viewBinding.ringImageView)
        // A disabled view ignores taps, so rings fire only when isMyCoupleNest is true.
        viewBinding.parentLayout.isEnabled = isMyCoupleNest
    }

    private fun initUI() {
        viewBinding.parentLayout.setClickAction {
            val rings = selectedRings
            if (rings != null) {
                BusUtils.post(CoupleRing(cpId, rings.id))
            }
        }
    }
}
