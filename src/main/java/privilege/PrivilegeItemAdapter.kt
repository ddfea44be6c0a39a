/*
 * Recycler adapter that inflates one layout binding per row and hands each PrivilegeItemModel to
 * PrivilegeItemViewHolder.bind.
 */
package privilege

import android.content.Context
import android.view.ViewGroup
import app.privilege.PrivilegeItemViewHolder
import com.galvavik.android.databinding.GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding
import com.galvavik.android.room.level.model.PrivilegeItemModel
import com.base.widget.adapter.BaseListAdapter

class PrivilegeItemAdapter(private var context: Context) :
    BaseListAdapter<PrivilegeItemViewHolder, PrivilegeItemModel>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeItemViewHolder {
        // attachToParent is false because the list attaches the row view itself.
        val binding = GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return PrivilegeItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrivilegeItemViewHolder, position: Int) {
        // A null item leaves the holder unbound, keeping whatever it showed before.
        val item = getItem(position) ?: return
        holder.bind(item)
    }
}
