/*
 * Binds each medal group into a two-column grid cell. The cell shows the icon, name, description
 * and level-matched background of the sub-medal flagged outer. When the group is selected, a
 * highlight image is fetched as a bitmap and swapped into a PAG animation read from assets.
 * Otherwise that animation view is hidden and released. Ungained medals are dimmed, and the icon
 * is mirrored for Arabic.
 */
package com.galvavik.android.main.me.adapter

import android.content.Context
import android.graphics.Bitmap
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.releasePag
import com.galvavik.android.commercialization.bag.model.MedalBgResModel
import com.galvavik.android.commercialization.bag.model.MedalGroupsMedal
import com.galvavik.android.databinding.GalvavikItemGloryMedalListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import org.libpag.PAGFile
import org.libpag.PAGImage

class MedalListDialogAdapter(
    val context: Context,
    private val medalList: List<MedalGroupsMedal>?,
    private val bgResModels: ArrayList<MedalBgResModel>?
) : BindingAdapter<GalvavikItemGloryMedalListBinding, MedalGroupsMedal>(context, medalList) {

    override fun bindItem(
        itemVBinding: GalvavikItemGloryMedalListBinding,
        data: MedalGroupsMedal,
        position: Int
    ) {
        val lp = itemVBinding.root.layoutParams
        // The screen width less 32dp is split in two. On a 1080px screen at 3x density, (1080 -
        // 96) / 2 = 492px.
        val itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(32f)) / 2
        // Height keeps a 172:120 width-to-height ratio. In integer math, 492 * 120 / 172 = 343.
        val itemHeight = itemWidth * 120 / 172
        lp.width = itemWidth
        lp.height = itemHeight

        // 填充medal铭牌界面
        for (subMedal in data.subList) {
            // Only outer sub-medals fill the cell. If several are outer, the last one's values
            // remain. If none are, the views keep what an earlier bind left in them.
            if (subMedal.isOuter) {
                PictureLoader.loadImage(
                    subMedal.icon?.get(0),
                    itemVBinding.ivIcon
                )
                itemVBinding.tvTitleSub.text = subMedal.desc
                itemVBinding.tvIconTitle.text = subMedal.name
                // The background is picked by sub-medal level. A null list or an unmatched level
                // gives null, which is passed to the loader as is.
                val bgResModel = findBgResModel(subMedal.level, bgResModels)
                PictureLoader.loadImage(
                    bgResModel?.outerBg,
                    itemVBinding.viewBackground
                )

                if (data.select) {
                    itemVBinding.viewBackgroundSelect.isVisible = true
                    // The highlight is fetched as a bitmap rather than loaded into a view, because
                    // it becomes an image layer inside the PAG animation.
                    PictureLoader.fetchImage(
                        bgResModel?.pitchBg,
                        ImageSourceType.SMALL_IMAGE,
                        object : FetchFrescoImageCallback() {
                            override fun onImageResult(
                                originUrl: String,
                                bitmap: Bitmap,
                                width: Int,
                                height: Int
                            ) {
                                // The try covers only the launch call. An exception inside the
                                // launched coroutine goes to the scope's own handling, not this
                                // catch.
                                try {
                                    (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                                        val filePag = PAGFile.Load(
                                            (context as FragmentActivity).resources.assets,
                                            "galvavik_pag_glory_bg_select.pag"
                                        )
                                        // Setting the composition, replacing the image and
                                        // starting playback need the main thread.
                                        withContext(Dispatchers.Main) {
                                            itemVBinding.viewBackgroundSelect.composition =
                                                filePag
                                            // Image layer 0 is replaced after the composition is
                                            // attached to the view.
                                            filePag.replaceImage(0, PAGImage.FromBitmap(bitmap))
                                            itemVBinding.viewBackgroundSelect.play()
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CommonLog.e("safeThrowable", e)
                                }
                            }
                        }
                    )
                } else {
                    itemVBinding.viewBackgroundSelect.isVisible = false
                    // Releasing here clears the animation a recycled cell may still hold from a
                    // selected item.
                    itemVBinding.viewBackgroundSelect.releasePag()
                }

                // Gained medals show the tag at full opacity. Ungained ones hide it and dim the
                // whole cell to 30%.
                if (subMedal.isGained) {
                    itemVBinding.tvTag.isVisible = true
                    itemVBinding.root.alpha = 1.0f
                } else {
                    itemVBinding.tvTag.isVisible = false
                    itemVBinding.root.alpha = 0.3f
                }
            }
        }
        // Both branches set the rotation, so a recycled cell never keeps a flip left over from
        // another bind.
        if (AppCommonSp.isArabicLanguage()) {
            itemVBinding.ivIcon.rotationY = 180f
        } else {
            itemVBinding.ivIcon.rotationY = 0f
        }
    }

    /**
     * Linear search that returns the first model with a matching level, or null when the list is
     * null or nothing matches.
     */
    private fun findBgResModel(
        level: Int,
        bgResModels: ArrayList<MedalBgResModel>?
    ): MedalBgResModel? {
        bgResModels ?: return null
        for (res in bgResModels) {
            if (res.level == level) {
                return res
            }
        }
        return null
    }
}
