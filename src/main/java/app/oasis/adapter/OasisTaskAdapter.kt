/*
 * Fills one row of a task list with its task icon, title, reward icon and reward text. It then
 * shows either the done mark or the undone label, chosen from status. The list defaults to an
 * empty ArrayList.
 */
package app.oasis.adapter

import android.content.Context
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemOasisTaskBinding
import com.galvavik.android.main.me.oasis.model.OasisTaskItemModel
import com.galvavik.android.main.me.oasis.model.OasisTaskStatusType

class OasisTaskAdapter(
    private val mContext: Context?,
    list: List<OasisTaskItemModel> = ArrayList(),
) :
    BindingAdapter<GalvavikItemOasisTaskBinding, OasisTaskItemModel>(mContext, list) {


    override fun bindItem(
        itemVBinding: GalvavikItemOasisTaskBinding,
        data: OasisTaskItemModel,
        pos: Int
    ) {
        itemVBinding.apply {
            PictureLoader.loadPicture(data.taskIcon, ivIcon)
            tvTitle.text = data.title
            PictureLoader.loadPicture(data.rewardIcon, ivRewardIcon)
            tvReward.text = data.desc
            // 已完成
            if (data.status == OasisTaskStatusType.DONE.code) {
                // Only a status equal to the code of OasisTaskStatusType.DONE counts as done, and
                // any other value shows the undone label. Each branch sets both the text and the
                // mark's visibility, so a view bound before in the other state is fully reset.
                tvStatus.text = ""
                ivDone.visibility = View.VISIBLE
            } else {
                tvStatus.text = ResourceUtils.getString(StringIds.oasis_task_undone)
                ivDone.visibility = View.GONE
            }
        }


    }
}
