/*
 * Builds a CoupleRingViewHolder row for each CpRings item. The holder receives the nest flag and
 * cpId only when it is created, so setMyCoupleNest and setCpId must be called before rows are
 * created; holders that already exist keep the values they were built with.
 */
package app.couple

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import com.galvavik.android.databinding.GalvavikFragmentCoupleNestViewholderBinding
import com.galvavik.android.rank.model.CpRings
import couple.nest.ui.CoupleRingViewHolder

class CoupleNestAdapter(context: Context?) : BaseListAdapter<CoupleRingViewHolder, CpRings>(context) {
    private var context: Context? = context
    private var myCoupleNest = false
    private var cpId: Long = 0

    override fun onBindViewHolder(holder: CoupleRingViewHolder, position: Int) {
        // A null item returns early, so the holder keeps whatever it showed from an earlier bind.
        holder.bind(getItem(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoupleRingViewHolder {
        // The flag and cpId are read here once per holder, not in onBindViewHolder.
        return CoupleRingViewHolder(
            GalvavikFragmentCoupleNestViewholderBinding.inflate(inflater, parent, false),
            myCoupleNest,
            cpId
        )
    }

    fun setMyCoupleNest(myCoupleNest: Boolean) {
        this.myCoupleNest = myCoupleNest
    }

    fun setCpId(cpId: Long) {
        this.cpId = cpId
    }
}
