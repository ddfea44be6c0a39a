/*
 * Builds a chat bubble from a list of image paths. The first path is fetched as a bitmap, turned
 * into a drawable by BlurDrawableBuilder and set as the background of the center image. Items 2 to
 * 5 go, in order, into the left-top, right-top, right-bottom and left-bottom corner views. The
 * number of items also sets the margins of the center layout, which leaves 6dp gaps where corners
 * are present. Finally, all five image views are mirrored horizontally when the app language is
 * Arabic.
 */
package com.galvavik.android.commercialization.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikRoomChatBubbleViewBinding
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import drawable.BlurDrawableBuilder

/**
 * JvmOverloads creates the constructor overloads needed by both code and XML inflation.
 */
class RoomChatBubbleView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(
    context, attributeSet, style
) {

    lateinit var viewBinding : GalvavikRoomChatBubbleViewBinding

    init {
        // Attaching to this view at construction means every binding reference inside setData is
        // ready for use.
        viewBinding = GalvavikRoomChatBubbleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * An empty list returns at once, which leaves the background, corners, margins and mirroring
     * from any earlier call in place.
     */
    fun setData(imgList: List<String>) {
        // 检查列表是否为空
        if (imgList.isEmpty()) {
            return
        }

        // 获取列表中的第一个元素
        val firstImg = imgList[0]
        // 第一个元素不为空字符串时加载为中间背景
        if (firstImg.isNotEmpty()) {
            // The fetch reports its result through a callback. The background is replaced only
            // once the bitmap arrives, so until then the earlier background stays.
            PictureLoader.fetchImage(firstImg, ImageSourceType.SMALL_IMAGE, object : FetchFrescoImageCallback() {
                override fun onImageResult(uri: String, bitmap: Bitmap, width: Int, height: Int) {
                    // The builder receives the fetched bitmap along with ranges of 0.49 to 0.51 on
                    // both axes, and its result becomes the background drawable rather than the
                    // image content.
                    val blurredDrawable = BlurDrawableBuilder(resources)
                        .setRangeX(0.49f, 0.51f)
                        .setRangeY(0.49f, 0.51f)
                        .setBitmap(bitmap)
                        .build()
                    viewBinding.centerBgImageView.setBackground(blurredDrawable)
                }
            })
        }

        // These margin parameters are changed in place by the size branches below.
        val layoutParams = viewBinding.centerViewLayout.layoutParams as ConstraintLayout.LayoutParams
        // For one to five items, all four corners are cleared first. Without this, corners this
        // call does not fill, or entries skipped for being empty, would keep old images. Lists
        // longer than five skip the clearing, and because no branch of the when below matches
        // them, the margins are also left as before.
        if (imgList.size <= 5) {
            viewBinding.leftTopImageView.setImageDrawable(null)
            viewBinding.rightTopImageView.setImageDrawable(null)
            viewBinding.rightBottomImageView.setImageDrawable(null)
            viewBinding.leftBottomImageView.setImageDrawable(null)
        }
        // The margins grow with the count. One item gives zero on all sides, two give start and
        // top 6dp, three add end 6dp, and four or five add bottom 6dp. For example, a list of
        // three sets start, end and top to 6dp and bottom to 0, and loads items 2 and 3 into the
        // left-top and right-top corners.
        when (imgList.size) {
            1 -> {
                layoutParams.setMarginStart(0)
                layoutParams.setMarginEnd(0)
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            }
            2 -> {
                layoutParams.setMarginStart(ResourceUtils.dpToPx(6f))
                layoutParams.setMarginEnd(0)
                layoutParams.topMargin = ResourceUtils.dpToPx(6f)
                layoutParams.bottomMargin = 0

                // Empty strings are skipped, so that corner stays cleared from the step above.
                if (imgList[1].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[1], viewBinding.leftTopImageView)
                }
            }
            3 -> {
                layoutParams.setMarginStart(ResourceUtils.dpToPx(6f))
                layoutParams.setMarginEnd(ResourceUtils.dpToPx(6f))
                layoutParams.topMargin = ResourceUtils.dpToPx(6f)
                layoutParams.bottomMargin = 0

                if (imgList[1].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[1], viewBinding.leftTopImageView)
                }
                if (imgList[2].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[2], viewBinding.rightTopImageView)
                }
            }
            4 -> {
                layoutParams.setMarginStart(ResourceUtils.dpToPx(6f))
                layoutParams.setMarginEnd(ResourceUtils.dpToPx(6f))
                layoutParams.topMargin = ResourceUtils.dpToPx(6f)
                layoutParams.bottomMargin = ResourceUtils.dpToPx(6f)

                if (imgList[1].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[1], viewBinding.leftTopImageView)
                }
                if (imgList[2].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[2], viewBinding.rightTopImageView)
                }
                if (imgList[3].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[3], viewBinding.rightBottomImageView)
                }
            }
            5 -> {
                layoutParams.setMarginStart(ResourceUtils.dpToPx(6f))
                layoutParams.setMarginEnd(ResourceUtils.dpToPx(6f))
                layoutParams.topMargin = ResourceUtils.dpToPx(6f)
                layoutParams.bottomMargin = ResourceUtils.dpToPx(6f)

                if (imgList[1].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[1], viewBinding.leftTopImageView)
                }
                if (imgList[2].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[2], viewBinding.rightTopImageView)
                }
                if (imgList[3].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[3], viewBinding.rightBottomImageView)
                }
                if (imgList[4].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[4], viewBinding.leftBottomImageView)
                }
            }
        }


        // The center background and all four corners are flipped together for Arabic, and reset to
        // 1 otherwise. Every call therefore sets a definite orientation, as long as the list is
        // not empty.
        if (AppCommonSp.isArabicLanguage()) {
            viewBinding.centerBgImageView.setScaleX(-1f)
            viewBinding.leftTopImageView.setScaleX(-1f)
            viewBinding.rightTopImageView.setScaleX(-1f)
            viewBinding.rightBottomImageView.setScaleX(-1f)
            viewBinding.leftBottomImageView.setScaleX(-1f)
        } else {
            viewBinding.centerBgImageView.setScaleX(1f)
            viewBinding.leftTopImageView.setScaleX(1f)
            viewBinding.rightTopImageView.setScaleX(1f)
            viewBinding.rightBottomImageView.setScaleX(1f)
            viewBinding.leftBottomImageView.setScaleX(1f)
        }
    }

}
