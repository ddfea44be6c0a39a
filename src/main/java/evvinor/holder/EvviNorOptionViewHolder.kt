/*
 * Shows one tool option as a fixed-width cell in a four-column grid. The constructor sizes the
 * cell once, because the width depends only on the screen width. bind then fills the icon and
 * label from resource IDs and decides whether the dot shows.
 */
package evvinor.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.ImageHelper
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikLayoutEvviNorItemBinding
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import com.galvavik.android.room.evvinor.type.ToolsOption
import com.galvavik.android.sys.mkv.GalvavikBizMkv

class EvviNorOptionViewHolder(viewBinding: GalvavikLayoutEvviNorItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var binding: GalvavikLayoutEvviNorItemBinding = viewBinding

    init {
        adjustItemWidth()
    }

    fun adjustItemWidth() {
        // Split the remaining screen width into four equal columns
        val screenWidth: Int = ResourceUtils.getScreenWidth() - ResourceUtils.dp(32f) - ResourceUtils.dp(10f) * 3
        // Example: if dp(32f) gives 96 px and dp(10f) gives 30 px on a 1080 px screen, then 1080 -
        // 96 - 90 = 894, and 894 / 4 = 223; integer division drops the 2 px remainder.
        val itemWidth = screenWidth / 4
        // The cast requires the cell's parent to be a ConstraintLayout; with any other parent it
        // throws ClassCastException.
        val layoutParams =
            binding.toolsItemViewParent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = itemWidth
    }

    fun bind(toolsOptionModel: ToolsOptionModel) {
        ImageHelper.loadIconRes(binding.toolsIcon, toolsOptionModel.iconID)
        binding.toolsText.text = ResourceUtils.getString(toolsOptionModel.textID)
        // Only ROOM_PK can show the dot; it shows until the stored room team PK click flag is set.
        if (toolsOptionModel.toolsOption === ToolsOption.ROOM_PK) {
            if (GalvavikBizMkv.getRoomTeamPkClick()) {
                binding.pointBagView.visibility = View.GONE
            } else {
                binding.pointBagView.visibility = View.VISIBLE
            }
        } else {
            // Every branch sets the dot's visibility, so a recycled holder never keeps a dot left
            // over from an earlier option.
            binding.pointBagView.visibility = View.GONE
        }

    }


}
