/*
 * Shows a chat bubble built from a list of image URLs: the first is fetched as a bitmap and drawn
 * blurred behind the center view, and the next ones fill up to four corner image views. setData
 * clears the corners, sets the center view's margins by list size, loads the corner images, then
 * mirrors every image view horizontally when the app language is Arabic. The binding is inflated
 * and attached in init, and setViewBinding swaps the reference that setData and the later blur
 * callback read.
 */
package com.galvavik.android.commercialization.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikStoreRoomChatBubbleViewBinding
import drawable.BlurDrawableBuilder
import app.settings.AppCommonSp
import libx.android.image.fresco.controller.FetchFrescoImageCallback

//商店 和 次元袋聊天气泡
class StoreAndBagRoomChatBubbleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) : ConstraintLayout(context, attributeSet, style) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private var binding: GalvavikStoreRoomChatBubbleViewBinding
    init {
        binding = GalvavikStoreRoomChatBubbleViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getViewBinding() = binding

    /**
     * Only the reference changes; views inflated in init remain children of this layout.
     */
    fun setViewBinding(viewBinding: GalvavikStoreRoomChatBubbleViewBinding) {
        binding = viewBinding
    }

    fun setData(imgList: List<String>){

        // An empty list returns before anything is touched, so images and margins from the
        // previous call stay visible.
        if (imgList.isEmpty()) {
            return
        }

        // An empty first URL skips the blur fetch, but the corners and margins below are still
        // set.
        if (imgList[0].isNotEmpty()) {
            PictureLoader.fetchImage(
                imgList[0],
                ImageSourceType.SMALL_IMAGE,
                object : FetchFrescoImageCallback() {
                    // The result may arrive after setData returns, so the binding is read through
                    // getViewBinding at that time, not captured at call time.
                    override fun onImageResult(
                        uri: String?,
                        bitmap: Bitmap?,
                        width: Int,
                        height: Int
                    ) {
                        // 背景图模糊
                        val builder = BlurDrawableBuilder(resources)
                            .setRangeX(
                                0.49f,
                                0.51f
                            )
                            .setRangeY(
                                0.49f,
                                0.51f
                            )
                            .setBitmap(bitmap)
                        getViewBinding().centerBgImageView.setBackground(builder.build())
                    }
                })
        }

        // The cast smart-casts to ConstraintLayout's LayoutParams so the margin fields can be
        // written below; it throws if the parent's params are of another type.
        val layoutParams = binding.centerViewLayout.layoutParams
        layoutParams as LayoutParams

        // Clearing first keeps a shorter list from showing old images, e.g. a call with 4 URLs
        // then one with 2 leaves only leftTop filled.
        binding.leftTopImageView.setImageDrawable(null)
        binding.rightTopImageView.setImageDrawable(null)
        binding.rightBottomImageView.setImageDrawable(null)
        binding.leftBottomImageView.setImageDrawable(null)

        // The size picks the margins: 1 gives none, 2 gives 6dp start and top, 3 adds 6dp end, and
        // 4 or 5 adds 6dp bottom. A size above 5 matches no branch, so margins keep old values and
        // no corner loads.
        when (imgList.size) {

            1 -> {
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
            }
            2 -> {
                layoutParams.marginStart = ResourceUtils.dpToPx(6f)
                layoutParams.marginEnd = 0
                layoutParams.topMargin = ResourceUtils.dpToPx(6f)
                layoutParams.bottomMargin = 0

                // Unlike the other branches, this load has no emptiness check on the URL.
                PictureLoader.loadPicture(imgList[1], binding.leftTopImageView)
            }
            3 -> {
                layoutParams.marginStart = ResourceUtils.dpToPx(6f)
                layoutParams.marginEnd = ResourceUtils.dpToPx(6f)
                layoutParams.topMargin = ResourceUtils.dpToPx(6f)
                layoutParams.bottomMargin = 0

                if (imgList[1].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[1], binding.leftTopImageView)
                }

                if (imgList[2].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[2], binding.rightTopImageView)
                }
            }
            4, 5 -> {
                layoutParams.marginStart = ResourceUtils.dpToPx(6f)
                layoutParams.marginEnd = ResourceUtils.dpToPx(6f)
                layoutParams.topMargin = ResourceUtils.dpToPx(6f)
                layoutParams.bottomMargin = ResourceUtils.dpToPx(6f)

                if (imgList[1].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[1], binding.leftTopImageView)
                }

                if (imgList[2].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[2], binding.rightTopImageView)
                }

                if (imgList[3].isNotEmpty()) {
                    PictureLoader.loadPicture(imgList[3], binding.rightBottomImageView)
                }

                // The fifth URL is read only when present, since this branch also handles lists of
                // four.
                if (imgList.size == 5) {
                    if (imgList[4].isNotEmpty()) {
                        PictureLoader.loadPicture(imgList[4], binding.leftBottomImageView)
                    }
                }
            }
        }

        // Both branches set scaleX, so a reused view flips back when the language changes between
        // calls.
        if (AppCommonSp.isArabicLanguage()) {
            binding.centerBgImageView.scaleX = -1f
            binding.leftTopImageView.scaleX = -1f
            binding.rightTopImageView.scaleX = -1f
            binding.rightBottomImageView.scaleX = -1f
            binding.leftBottomImageView.scaleX = -1f
        } else {
            binding.centerBgImageView.scaleX = 1f
            binding.leftTopImageView.scaleX = 1f
            binding.rightTopImageView.scaleX = 1f
            binding.rightBottomImageView.scaleX = 1f
            binding.leftBottomImageView.scaleX = 1f
        }
    }
}
