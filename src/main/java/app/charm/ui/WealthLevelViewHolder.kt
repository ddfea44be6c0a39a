/*
 * Shows one wealth level in a RecyclerView row. When the holder is created, the description
 * gravity, the row background and the mirroring of the resource icon are set once from the
 * Arabic-language check. bind then fills the icon and text for each item. It shows zero, one or
 * two resource images, and sets the height of the first image view by how many there are.
 */
package app.charm.ui

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.charmandwealthlevel.model.WealthLevelBean
import com.galvavik.android.databinding.GalvavikFragmentWealthLevelViewholderBinding

/**
 * <pre>
 * description  : 财富等级列表页，item view holder
 * </pre>
 */
class WealthLevelViewHolder(
    private val binding: GalvavikFragmentWealthLevelViewholderBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var levelBean: WealthLevelBean? = null

    private fun applyLayoutDirection() = binding.run {
        if (AppCommonSp.isArabicLanguage()) {
            levelDescView.gravity = Gravity.RIGHT
            rightViewParent.background = ResourceUtils.getDrawable(
                AppResourceIds.rightParentBgRtl
            )
            // Mirrors the first resource icon horizontally for right-to-left layout. The second
            // icon view is not flipped.
            levelResourceIconView.scaleX = -1f
        } else {
            levelDescView.gravity = Gravity.LEFT
            rightViewParent.background = ResourceUtils.getDrawable(
                AppResourceIds.rightParentBgLtr
            )
            // Resets the mirroring explicitly so the icon is drawn unflipped.
            levelResourceIconView.scaleX = 1f
        }
    }

    init {
        applyLayoutDirection()
    }

    /**
     * 数据绑定
     */
    fun bind(wealthLevelBean: WealthLevelBean, position: Int, dataSize: Int) {
        val data = wealthLevelBean
        this.levelBean = data
        binding.levelIconView.setImageResource(0)
        binding.levelIconView.setLevelIcon(data.icon, data.level)
        binding.levelDescView.text = data.desc
        // 按资源图片的数量显示等级资源图标
        val layoutParam = binding.levelResourceIconView.layoutParams
        // Picks the layout by resource count: two resources set the first view to 22dp and show
        // both images, and one resource sets it to 56dp and hides the second view. Empty lists and
        // lists of three or more hide both views and leave the height at whatever a previous bind
        // of this recycled row set.
        when {
            data.resource.isEmpty() -> {
                binding.levelResourceIconView.visibility = View.GONE
                binding.levelResourceIconView2.visibility = View.GONE
            }
            data.resource.size == 2 -> {
                layoutParam.height = ResourceUtils.dpToPx(22f)
                binding.levelResourceIconView.visibility = View.VISIBLE
                binding.levelResourceIconView2.visibility = View.VISIBLE
                PictureLoader.displayImage(
                    data.resource[0],
                    binding.levelResourceIconView
                )
                PictureLoader.displayImage(
                    data.resource[1],
                    binding.levelResourceIconView2
                )
            }
            data.resource.size == 1 -> {
                layoutParam.height = ResourceUtils.dpToPx(56f)
                binding.levelResourceIconView.visibility = View.VISIBLE
                PictureLoader.displayImage(
                    data.resource[0],
                    binding.levelResourceIconView
                )
                binding.levelResourceIconView2.visibility = View.GONE
            }
            else -> {
                binding.levelResourceIconView.visibility = View.GONE
                binding.levelResourceIconView2.visibility = View.GONE
            }
        }
        // Assigns the params back so the height change takes effect and the view is laid out
        // again.
        binding.levelResourceIconView.layoutParams = layoutParam
    }


}
