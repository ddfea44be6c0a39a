/*
 * Shows a three-part image strip (head, stretched center background, end) that is inflated into
 * this layout. setData splits a list of up to three image paths into those slots and loads each
 * one through PictureLoader. Paths ending in .webp use loadPicture, and all other paths are
 * stretched with FIT_XY. When the app language is Arabic, the three images are mirrored
 * horizontally, unless type is 1.
 */
package com.galvavik.android.commercialization.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.databinding.GalvavikApproachEnterRoomViewBinding

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML with an AttributeSet.
 */
class ApproachEnterRoomView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(
    context, attributeSet, style
) {

    lateinit var viewBinding : GalvavikApproachEnterRoomViewBinding

    init {
        // Passing true attaches the inflated layout as children of this view, so the binding's
        // views are live as soon as construction finishes.
        viewBinding = GalvavikApproachEnterRoomViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The list size picks which slots get a path, and slots without one get null. For example,
     * ["a", "b"] gives ("a", "b", null). A list of four or more items gives all nulls, just like
     * an empty list.
     */
    private fun splitResourceList(joinRoomResourceList: List<String>) : Triple<String?, String?, String?> {
        val size = joinRoomResourceList.size
        return when(size) {
            // 仅头部图片
            1 -> {
                Triple(joinRoomResourceList[0], null, null)
            }
            // 头部图片和中间背景图
            2 -> {
                Triple(joinRoomResourceList[0], joinRoomResourceList[1], null)
            }
            // 头部、中间背景和尾部图片
            3 -> {
                Triple(joinRoomResourceList[0], joinRoomResourceList[1], joinRoomResourceList[2])
            }
            // 无图片
            0 -> {
                Triple(null, null, null)
            }
            else -> {
                Triple(null, null, null)
            }
        }
    }

    fun setData(userName: String, joinRoomResourceList: List<String>, type: Int = 0) {
        // A slot that comes back null is skipped, so its view keeps whatever image an earlier call
        // put there.
        val (headImg, boxImg, totalRoomStoreImg) = splitResourceList(joinRoomResourceList)
        headImg?.let {
            // A .webp path goes through loadPicture. Any other path is scaled with FIT_XY, which
            // stretches it to the view bounds without keeping its aspect ratio.
            if (it.endsWith(".webp")) {
                PictureLoader.loadPicture(it, viewBinding.headView)
            } else {
                PictureLoader.displayScaledImage(it, viewBinding.headView, ScalingUtils.ScaleType.FIT_XY)
            }
        }
        boxImg?.let {
            if (it.endsWith(".webp")) {
                PictureLoader.loadPicture(it, viewBinding.centerBgImageView)
            } else {
                PictureLoader.displayScaledImage(it, viewBinding.centerBgImageView, ScalingUtils.ScaleType.FIT_XY)
            }
        }
        totalRoomStoreImg?.let {
            if (it.endsWith(".webp")) {
                PictureLoader.loadPicture(it, viewBinding.endView)
            } else {
                PictureLoader.displayScaledImage(it, viewBinding.endView, ScalingUtils.ScaleType.FIT_XY)
            }
        }

        // Every branch sets scaleX on all three views, so a reused view never keeps a mirror state
        // from an earlier call. A scaleX of -1 flips the image horizontally.
        if (AppCommonSp.isArabicLanguage()) {
            if (type == 1) {
                viewBinding.headView.setScaleX(1f)
                viewBinding.centerBgImageView.setScaleX(1f)
                viewBinding.endView.setScaleX(1f)
            } else {
                viewBinding.headView.setScaleX(-1f)
                viewBinding.centerBgImageView.setScaleX(-1f)
                viewBinding.endView.setScaleX(-1f)
            }
        } else {
            viewBinding.headView.setScaleX(1f)
            viewBinding.centerBgImageView.setScaleX(1f)
            viewBinding.endView.setScaleX(1f)
        }
    }

}
