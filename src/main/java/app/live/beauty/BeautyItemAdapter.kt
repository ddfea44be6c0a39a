/*
 * Binds beauty option rows and reads the on/off flag from LiveBeautyCache on each bind. The entry
 * with type 0 and an empty name is drawn as the on/off switch, and binding returns early for it.
 * Other entries are dimmed when beauty is off and styled from their own isSelected flag. Their
 * icon is the first of the pair when unselected and the second when selected.
 */
package app.live.beauty

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.beauty.model.BasicEntity
import com.base.image.loader.LocalImageLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.ItemLiveBeautyBeautyBinding
import beauty.LiveBeautyCache

class BeautyItemAdapter(private val context: Context, list: List<BasicEntity>?) :
    BindingAdapter<ItemLiveBeautyBeautyBinding, BasicEntity>(context, list) {

    /**
     * Position 0 is 90 dp wide, and all later rows are 80 dp wide.
     */
    override fun bindItem(itemVBinding: ItemLiveBeautyBeautyBinding, data: BasicEntity, position: Int) {
        var layoutParams: ViewGroup.LayoutParams = itemVBinding.rootView.layoutParams
        if (position == 0) {
            layoutParams.width = ResourceUtils.dpToPx(90f)
        } else {
            layoutParams.width = ResourceUtils.dpToPx(80f)
        }

        // Only the switch entry lands here. It is never dimmed, so it stays usable while beauty is
        // off.
        if (data.type == 0 && "" == data.name) {
            itemVBinding.switchBeauty.background = ResourceUtils.getDrawable(AppResourceIds.bgBeautySwitch)
            itemVBinding.root.alpha = 1f
            itemVBinding.ivIcon.visibility = View.INVISIBLE

            itemVBinding.switchBeauty.visibility = View.VISIBLE
            itemVBinding.viewBackground.visibility = View.INVISIBLE
            itemVBinding.viewBackgroundSelect.visibility = View.INVISIBLE
            itemVBinding.viewLine.visibility = View.VISIBLE

            // Cleared before the switch is set, since it also clears every child's selection.
            itemVBinding.root.isSelected = false
            // The switch's selected state mirrors the cache flag, so rows must be rebound after
            // the flag changes.
            itemVBinding.switchBeauty.isSelected = LiveBeautyCache.isBeautyOn()
            itemVBinding.tvName.text = ResourceUtils.getString(ResourceIds3.beautySwitchName)
            itemVBinding.tvName.setTextColor(ResourceUtils.getColor(StringIds.colorSwitchName))
            // Removes any gradient left on a recycled view by a selected row.
            itemVBinding.tvName.clearGradient()
            return
        } else {
            itemVBinding.viewLine.visibility = View.GONE
            itemVBinding.viewBackground.visibility = View.VISIBLE
            itemVBinding.ivIcon.visibility = View.VISIBLE
            itemVBinding.switchBeauty.visibility = View.GONE
            if (LiveBeautyCache.isBeautyOn()) {
                itemVBinding.root.alpha = 1f
                itemVBinding.root.isSelected = data.isSelected
                itemVBinding.viewBackgroundSelect.visibility = View.VISIBLE
            } else {
                itemVBinding.viewBackgroundSelect.visibility = View.INVISIBLE
                itemVBinding.root.alpha = 0.5f
            }
        }
        // Runs in both beauty states after the block above, so it decides viewBackgroundSelect
        // last. With beauty off and isSelected true, the highlight stays visible on a row at 0.5
        // alpha.
        if (data.isSelected) {
            LocalImageLoader.loadResource(itemVBinding.ivIcon, data.icon.second)
            itemVBinding.viewBackgroundSelect.visibility = View.VISIBLE
            itemVBinding.tvName.setTextColor(ResourceUtils.getColor(StringIds.colorNameSelected))
            itemVBinding.tvName.setGradientColors(
                ResourceUtils.getColor(StringIds.colorGradientStart),
                ResourceUtils.getColor(StringIds.colorGradientEnd),
                true
            )
        } else {
            LocalImageLoader.loadResource(itemVBinding.ivIcon, data.icon.first)
            itemVBinding.viewBackgroundSelect.visibility = View.INVISIBLE
            itemVBinding.tvName.setTextColor(ResourceUtils.getColor(StringIds.colorNameNormal))
            itemVBinding.tvName.clearGradient()
        }
        // Other rows show the raw name, while the switch row uses a string resource.
        itemVBinding.tvName.setText(data.name)
    }
}
