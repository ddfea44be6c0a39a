/*
 * Binds a game entry to a recycled cell, loading its square picture from fidSquare and its name,
 * and deciding whether the red dot shows. The dot rule checks the bag flag first, then redDot.
 * Stored state in GalvavikBizMkv and DeviceMkv decides the outcome in those two cases, and every
 * branch sets the dot's visibility.
 */
package evvinor.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.DeviceMkv
import com.base.image.loader.PictureLoader
import com.galvavik.android.databinding.GalvavikLayoutProfileGameItemBinding
import com.galvavik.android.model.GameConfig
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.sys.mkv.GalvavikBizMkv

class GameToolItemViewHolder(viewBinding: GalvavikLayoutProfileGameItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var binding: GalvavikLayoutProfileGameItemBinding = viewBinding

    fun bind(toolsOptionModel: GameConfig) {
        PictureLoader.loadImage(toolsOptionModel.fidSquare, binding.toolsIcon)
        binding.toolsText.text = toolsOptionModel.name
        if (toolsOptionModel.isBag) {
            // For the bag, the dot follows the stored prop red tips: an empty list hides it, and
            // one or more entries show it.
            val propRedTips: List<NewPropNotifyBean> = GalvavikBizMkv.getPropRedTips()
            updatePointBagVisibility(propRedTips)
        } else if (toolsOptionModel.redDot) {
            // Non-daily games show the dot until DeviceMkv reports their id as marked; daily tasks
            // show it whenever redDot is set.
            if (!toolsOptionModel.isDailyTask) {
                binding.pointBagView.visibility =
                    if (!DeviceMkv.isGameMarked(toolsOptionModel.id)) View.VISIBLE else View.GONE
            } else {
                binding.pointBagView.visibility = View.VISIBLE
            }
        } else {
            binding.pointBagView.visibility = View.GONE
        }
    }

    private fun updatePointBagVisibility(list: List<NewPropNotifyBean>) {
        binding.pointBagView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }


}
