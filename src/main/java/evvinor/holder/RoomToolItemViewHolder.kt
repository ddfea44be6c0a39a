/*
 * Binds a game entry to a quarter-width cell in a four-column grid, loading its picture from fid
 * and its name, and choosing whether the red dot shows. Sizing runs once at construction, from the
 * screen width. bind checks the bag flag first, then redDot, and reads stored state from
 * GalvavikBizMkv and DeviceMkv. For a daily task with redDot set, it also posts an event carrying
 * the holder's position.
 */
package evvinor.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.settings.DeviceMkv
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikLayoutEvviNorItemBinding
import com.galvavik.android.main.social.event.PlayToolsDialogDailyPagEvent
import com.galvavik.android.model.GameConfig
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.sys.mkv.GalvavikBizMkv

class RoomToolItemViewHolder(viewBinding: GalvavikLayoutEvviNorItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var binding: GalvavikLayoutEvviNorItemBinding = viewBinding

    init {
        adjustItemWidth()
    }

    fun adjustItemWidth() {
        // Split the remaining screen width into four equal columns
        val screenWidth: Int = ResourceUtils.getScreenWidth() - ResourceUtils.dp(32f) - ResourceUtils.dp(10f) * 3
        val itemWidth = screenWidth / 4
        val layoutParams =
            binding.toolsItemViewParent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = itemWidth
    }

    fun bind(toolsOptionModel: GameConfig) {
        PictureLoader.loadImage(toolsOptionModel.fid, binding.toolsIcon)
        binding.toolsText.text = toolsOptionModel.name
        if (toolsOptionModel.isBag) {
            val propRedTips: List<NewPropNotifyBean> = GalvavikBizMkv.getPropRedTips()
            updatePointBagVisibility(propRedTips)
        } else if (toolsOptionModel.redDot) {
            if (!toolsOptionModel.isDailyTask) {
                binding.pointBagView.visibility =
                    if (!DeviceMkv.isGameMarked(toolsOptionModel.id)) View.VISIBLE else View.GONE
            } else {
                binding.pointBagView.visibility = View.VISIBLE
                // The event is posted on every bind that reaches this branch, including rebinds
                // after scrolling, so receivers may see the same position more than once.
                PlayToolsDialogDailyPagEvent(position).post()
            }
        } else {
            binding.pointBagView.visibility = View.GONE
        }
    }

    private fun updatePointBagVisibility(list: List<NewPropNotifyBean>) {
        binding.pointBagView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
