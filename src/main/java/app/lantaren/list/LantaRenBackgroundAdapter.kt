/*
 * Binds one background choice into a cell of a three-column grid. It sizes the cell from the
 * screen width, loads the preview image, and shows the check mark and shadow only for the selected
 * entry. It also shows a remaining-time badge whose image and text colour switch on the remind
 * flag.
 */
package app.lantaren.list

import android.content.Context
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemChooseLantaRenBinding
import com.galvavik.android.room.bean.LantaRenBackground

class LantaRenBackgroundAdapter(context: Context, list: MutableList<LantaRenBackground>?) : BindingAdapter<GalvavikItemChooseLantaRenBinding, LantaRenBackground>(context, list) {
    override fun bindItem(itemVBinding: GalvavikItemChooseLantaRenBinding, data: LantaRenBackground, position: Int) {
        val gap = ResourceUtils.dp(32f)
        val horizontalGap = ResourceUtils.dp(24f)
        // three columns share the remaining screen width
        val p = (ResourceUtils.screenWidth() - gap - horizontalGap) / 3
        var lp = itemVBinding.root.layoutParams
        lp.width = p
        // The height is the width times 1.0934579, truncated to an int: a cell 300 px wide gets a
        // height of 328.
        lp.height = (1.0934579f * p).toInt()
        PictureLoader.loadPicture(data.fid_preview, itemVBinding.ivBackground)
        itemVBinding.ivAvatarCheck.visibility = if (data.selected) View.VISIBLE else View.INVISIBLE
        itemVBinding.viewShadow.visibility = if (data.selected ) View.VISIBLE else View.INVISIBLE

        // Null and empty descriptions both hide the badge image and its container, so an entry
        // with no time text shows no badge.
        if(data.left_time_desc.isNullOrEmpty()){
            itemVBinding.ivBagBgLeftTime.visibility = View.GONE
            itemVBinding.llLeftTimes.visibility = View.GONE
        }else{
            itemVBinding.ivBagBgLeftTime.visibility = View.VISIBLE
            itemVBinding.llLeftTimes.visibility = View.VISIBLE
        }
        itemVBinding.tvBagBgLeftTime.text = data.left_time_desc

        // left_remind is nullable, and only true picks the remind image and colour; null and false
        // both get the normal style.
        if(data.left_remind == true){
           itemVBinding.ivBagBgLeftTime.setImageResource(AppResourceIds.leftTimeRemindBg)
           itemVBinding.tvBagBgLeftTime.setTextColor(ResourceUtils.getColor(StringIds.leftTimeRemindText))
        }else{
           itemVBinding.ivBagBgLeftTime.setImageResource(AppResourceIds.leftTimeBg)
           itemVBinding.tvBagBgLeftTime.setTextColor(ResourceUtils.getColor(StringIds.leftTimeText))
        }
    }
}
