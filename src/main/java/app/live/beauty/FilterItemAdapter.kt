/*
 * Binds filter items into filter cells. Each cell gets a name resolved from string resources, a
 * download indicator driven by MakeUpItemHelper.getFilterState, and a selected or normal look.
 * selectedIds is read on every bind, so callers change it and then rebind. Position 0 is special
 * in two ways: it can show as selected in any download state, and its icon is 48 dp square instead
 * of 56 dp.
 */
package app.live.beauty

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.beauty.model.FilterEntity
import app.ui.ViewVisibility
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.ItemLiveBeautyFilterBinding
import com.galvavik.android.okhttp.download.MakeUpItemHelper

class FilterItemAdapter(context: Context, list: List<FilterEntity>?) :
    BindingAdapter<ItemLiveBeautyFilterBinding, FilterEntity>(context, list) {
    /**
     * Holds ids as strings, compared with data.id.toString(). This adapter only reads the list and
     * never fills it.
     */
    val selectedIds = mutableListOf<String>()

    override fun bindItem(itemVBinding: ItemLiveBeautyFilterBinding, data: FilterEntity, position: Int) {
        // Sets the plain icon first. The selected branch may swap in imageOnSelect when it is not
        // empty.
        PictureLoader.loadPicture(data.icon, itemVBinding.ivIcon, ImageSourceType.MID_IMAGE)
        try {
            // Tries data.name as a string resource name in the top activity's package. An id of 0,
            // or any throwable, shows the raw name instead.
            val drawId = ResourceUtils.getResources().getIdentifier(
                data.name, "string",
                GalvavikApplication.getApplication().getTopActivity()?.packageName
            )
            if (drawId != 0) {
                itemVBinding.tvName.text = ResourceUtils.getString(drawId)
            } else {
                itemVBinding.tvName.text = data.name
            }
        } catch (e: Throwable) {
            itemVBinding.tvName.text = data.name
        }
        /** 判断是否有下载任务，有则展示下载状态  */
        if (TextUtils.isEmpty(data.effectFile)) {
            ViewVisibility.hideBoth(itemVBinding.pbLoading, itemVBinding.ivDownload)
            itemVBinding.ivIcon.alpha = 1.0f
        } else {
            // State 0 shows the download icon, and state 1 shows the progress bar with the icon at
            // 0.6 alpha. Any other value hides both.
            var state: Int = MakeUpItemHelper.getFilterState(data)
            ViewVisibility.setVisible(itemVBinding.ivDownload, state == 0)
            ViewVisibility.setVisible(itemVBinding.pbLoading, state == 1)
            itemVBinding.ivDownload.setImageResource(
                if (selectedIds.contains(data.id.toString())) AppResourceIds.icDownloadSelected else AppResourceIds.icDownloadNormal
            )
            itemVBinding.ivIcon.alpha = if (state == 1) 0.6f else 1.0f
        }
        // Example: a selected item at position 0 in state 1 is still highlighted, while the same
        // item at position 2 is not.
        if ((2 == MakeUpItemHelper.getFilterState(data) || position == 0) && data.isSelected) {
            itemVBinding.viewBackgroundSelect.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(data.imageOnSelect)) {
                PictureLoader.loadPicture(
                    data.imageOnSelect, itemVBinding.ivIcon, ImageSourceType.MID_IMAGE
                )
            }
            itemVBinding.tvName.setTextColor(ResourceUtils.getColor(StringIds.colorNameSelected))
            itemVBinding.tvName.setGradientColors(
                ResourceUtils.getColor(StringIds.colorGradientStart),
                ResourceUtils.getColor(StringIds.colorGradientEnd),
                true
            )
        } else {
            itemVBinding.viewBackgroundSelect.visibility = View.INVISIBLE
            itemVBinding.tvName.setTextColor(ResourceUtils.getColor(StringIds.colorNameNormal))
            itemVBinding.tvName.clearGradient()
            PictureLoader.loadPicture(data.icon, itemVBinding.ivIcon, ImageSourceType.MID_IMAGE)
        }
        val layoutParams: ViewGroup.LayoutParams = itemVBinding.ivIcon.layoutParams
        if (position == 0) {
            layoutParams.height = ResourceUtils.dpToPx(48f)
            layoutParams.width = ResourceUtils.dpToPx(48f)
        } else {
            layoutParams.height = ResourceUtils.dpToPx(56f)
            layoutParams.width = ResourceUtils.dpToPx(56f)
        }
    }
}
