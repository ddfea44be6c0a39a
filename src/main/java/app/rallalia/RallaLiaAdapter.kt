/*
 * Binds RallaLiaPickModel items to RallaLiaViewHolder rows and passes the fixed beautySwitch and
 * optional match callback on every bind. Attached holders are kept in a set so clearHolders can
 * stop the guide animation on every row on screen. Rows that go to the recycle pool are reset
 * separately in onViewRecycled.
 */
package app.rallalia

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import com.galvavik.android.databinding.GalvavikItemVideoPayMatchBinding
import com.galvavik.android.video.bean.RallaLiaPickModel

class RallaLiaAdapter(
    context: Context,
    private val beautySwitch: Boolean,
    private val callback: ((RallaLiaPickModel) -> Unit)? = null
) : BaseListAdapter<RallaLiaViewHolder, RallaLiaPickModel>(context) {

    private var context: Context = context
    /**
     * Holds only holders currently attached to the window. It is filled and emptied by the attach
     * and detach callbacks below.
     */
    private val holders = HashSet<RallaLiaViewHolder>()

    override fun onBindViewHolder(vh: RallaLiaViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        vh.bind(bean, beautySwitch, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RallaLiaViewHolder {
        return RallaLiaViewHolder(GalvavikItemVideoPayMatchBinding.inflate(inflater, parent, false))
    }

    override fun onViewAttachedToWindow(holder: RallaLiaViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Adding on attach and removing on detach keeps the set limited to visible rows, so
        // detached holders are not retained.
        holders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: RallaLiaViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holders.remove(holder)
    }

    override fun onViewRecycled(vh: RallaLiaViewHolder) {
        super.onViewRecycled(vh)
        // Resetting clears the pickPlaying flag and stops the pulse, so a reused holder starts a
        // single new loop when it is next bound.
        vh.reset()
    }

    fun clearHolders() {
        // Each holder is reset before the set is emptied, so no animation loop is left running on
        // a holder the adapter no longer tracks.
        holders.forEach { it.reset() }
        holders.clear()
    }
}
