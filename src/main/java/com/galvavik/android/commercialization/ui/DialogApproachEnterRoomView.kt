/*
 * Dialog version of the three-part strip: a head image, a stretched center background and an end
 * image, plus a center label showing the user name. setData splits up to three image paths into
 * the slots and loads them through PictureLoader. It picks loadPicture for .webp paths and FIT_XY
 * scaling otherwise, then sets the name text. Finally, it mirrors all three images horizontally
 * when the app language is Arabic and type is not 1.
 */
package com.galvavik.android.commercialization.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.databinding.GalvavikStoreDialogApproachEnterRoomViewBinding

/**
 * JvmOverloads supplies the constructor overloads that XML inflation needs, so the view works both
 * in layouts and when built in code.
 */
class DialogApproachEnterRoomView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(
    context, attributeSet, style
) {

    lateinit var viewBinding : GalvavikStoreDialogApproachEnterRoomViewBinding

    init {
        // The layout is attached directly to this view during construction, so setData can safely
        // use viewBinding at any point afterwards.
        viewBinding = GalvavikStoreDialogApproachEnterRoomViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only sizes 1 to 3 fill slots, always in the order head, center, end. For example, a list of
     * four paths gives (null, null, null), so no image is loaded at all.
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
        // Null slots are left untouched, which keeps images from an earlier call visible in those
        // views.
        val (headImg, boxImg, totalRoomStoreImg) = splitResourceList(joinRoomResourceList)
        headImg?.let {
            // Non-.webp images are forced to fill the view with FIT_XY, so their aspect ratio is
            // not preserved.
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

        // The name is set unconditionally, even when no image is loaded.
        viewBinding.centerNameView.text = userName

        // All three views get an explicit scaleX on every path, which resets any earlier flip. The
        // value -1 mirrors a view horizontally, and 1 restores it.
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
