/*
 * Shows one charm level in a RecyclerView row. When the holder is created, the description gravity
 * and row background are set once, depending on whether the app language is Arabic. After that,
 * bind fills the level icon, the description text and the resource image for each item.
 */
package app.charm.ui

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.charmandwealthlevel.model.CharmLevelBean
import com.galvavik.android.databinding.GalvavikFragmentCharmLevelViewholderBinding

/**
 * <pre>
 * description  : 魅力等级列表页，item view holder
 * </pre>
 */
class CharmLevelViewHolder(
    private val binding: GalvavikFragmentCharmLevelViewholderBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var levelBean: CharmLevelBean? = null

    private fun applyLayoutDirection() = binding.run {
        if (AppCommonSp.isArabicLanguage()) {
            levelDescView.gravity = Gravity.RIGHT
            rightViewParent.background = ResourceUtils.getDrawable(
                AppResourceIds.rightParentBgRtl
            )
        } else {
            levelDescView.gravity = Gravity.LEFT
            rightViewParent.background = ResourceUtils.getDrawable(
                AppResourceIds.rightParentBgLtr
            )
        }
    }

    /**
     * This runs only once per holder, so a later language change reaches only holders created
     * after it.
     */
    init {
        applyLayoutDirection()
    }

    /**
     * 数据绑定
     */
    fun bind(charmLevelBean: CharmLevelBean, position: Int, dataSize: Int) {
        val data = charmLevelBean
        this.levelBean = data
        // Clears any drawable left over from this row's previous item before setLevelIcon sets the
        // new icon.
        binding.levelIconView.setImageResource(0)
        binding.levelIconView.setLevelIcon(data.icon, data.level)
        binding.levelDescView.text = data.desc
        PictureLoader.loadImage(data.resource, binding.levelResourceIconView)
    }


}
