/*
 * Sizes this Fresco image view, used as avatar headgear, to a ratio of another view's measured
 * size; setupSizeWithAvatar posts the work so that scaleToAvatar reads that view's size later, not
 * at call time.
 */
package com.galvavik.android.views.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * 头像挂件
 */
class AvatarHeadgearView : LibxFrescoImageView {

    constructor(context: Context) : this(context, null)

    fun setupSizeWithAvatar(avatar: View?) {
        // A null avatar does nothing; posting defers the read so that a size measured after this
        // call can be used.
        avatar?.post {
            scaleToAvatar(avatar, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private companion object {

        fun scaleToAvatar(ringView: View, effectView: AvatarHeadgearView) {
            val ringHeight = ringView.measuredHeight
            val ringWidth = ringView.measuredWidth
            val ratio = GalvavikBizMkv.getDefaultRatio()

            // toInt truncates, so a 100 by 80 avatar with ratio 1.25 gives 125 by 100.
            val scaledWidth = (ringWidth * ratio).toInt()
            val scaledHeight = (ringHeight * ratio).toInt()

            val lp = effectView.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.width = scaledWidth
            lp.height = scaledHeight
            effectView.layoutParams = lp
        }
    }
}
