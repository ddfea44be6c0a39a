/*
 * Lists the medals of a medal detail view, each with its icon, name, description and a background
 * image matched by level. The adapter keeps a current index, set through setCurrentIndex, that
 * decides which rows and connecting arrows are drawn at full opacity; other rows are dimmed. Icons
 * are mirrored for Arabic.
 */
package com.galvavik.android.main.me.adapter

import android.content.Context
import android.view.View

import app.settings.AppCommonSp

import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.commercialization.bag.model.MedalBgResModel
import com.galvavik.android.commercialization.bag.model.MedalItemMedal
import com.galvavik.android.databinding.GalvavikItemGloryMedalDetailListBinding

class MedalDetailAdapter(
    private val context: Context,
    private val medals: List<MedalItemMedal>?,
    private val bgResources: ArrayList<MedalBgResModel>?
) : BindingAdapter<GalvavikItemGloryMedalDetailListBinding, MedalItemMedal>(context, medals) {

    /**
     * Defaults to -1, so until setCurrentIndex is called every row and arrow is dimmed.
     * setCurrentIndex only stores the value, so rows already bound keep their old alpha until they
     * are bound again.
     */
    private var currentIndex = -1

    /**
     * Returns the first background whose level equals the given level. It returns null for a null
     * or empty list, or when no level matches, and then a null URL is passed to the loader.
     */
    private fun findBgByLevel(level: Int, list: ArrayList<MedalBgResModel>?): MedalBgResModel? {
        if (list.isNullOrEmpty()) return null
        return list.firstOrNull { it.level == level }
    }

    override fun bindItem(itemVBinding: GalvavikItemGloryMedalDetailListBinding, data: MedalItemMedal, position: Int) {
        PictureLoader.loadImage(data.icon?.get(0), itemVBinding.ivIcon)
        itemVBinding.tvIconTitle.text = data.name
        itemVBinding.tvTitle.text = data.desc
        // Arabic mode flips the icon horizontally. The else branch resets the rotation so a
        // recycled row does not stay mirrored.
        if (AppCommonSp.isArabicLanguage()) {
            itemVBinding.ivIcon.rotationY = 180f
        } else {
            itemVBinding.ivIcon.rotationY = 0f
        }

        val bgUrl = findBgByLevel(data.level, bgResources)
        PictureLoader.loadImage(bgUrl?.outerBg, itemVBinding.viewBackground)

        // Rows up to and including currentIndex are opaque. Arrows are opaque only for rows
        // strictly before it. For example, with currentIndex 2, rows 0 to 2 are opaque and only
        // the arrows after rows 0 and 1 are.
        itemVBinding.root.alpha = if (position <= currentIndex) {
            1f
        } else {
            0.3f
        }
        itemVBinding.ivArrow.alpha = if (position < currentIndex) {
            1f
        } else {
            0.3f
        }

        // The arrow is hidden for any row whose id equals the last list item's id, so the final
        // medal has no arrow after it.
        itemVBinding.ivArrow.visibility = if (data.id == this.dataList?.lastOrNull()?.id) View.GONE else View.VISIBLE

    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }
}
