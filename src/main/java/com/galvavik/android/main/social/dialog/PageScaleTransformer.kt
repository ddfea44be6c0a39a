/*
 * Scales each ViewPager page by its distance from the centred slot: the offset is clamped to -1..1
 * and mapped to a scale from 1.1 at the centre down to 0.8 at one page away.
 */
package com.galvavik.android.main.social.dialog

import android.view.View
import androidx.viewpager.widget.ViewPager

class PageScaleTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
            //position是用来判断是否是领滑的标志
            // 是当前页-1 或者 + 1 时，position就是-1 或者1
            // 是当前页时，position 为0
            // 中间的时候， 取值是 -1 到 1  ，之间 连续变化
            var position: Float = position

            // 表示左右边缘有多长的空余空间
            val rawWidth = 0.8f

            // 来缩放控件的比例
            val scale = 0.3f
            if (position < -1) {
                position = -1f
            } else if (position > 1) {
                position = 1f
            }

            // Closeness to the centre, from 0 to 1. For example, position -0.5 gives 0.5, so the
            // scale is 0.5 * 0.3 + 0.8 = 0.95.
            val tempScale =
                if (position < 0) (1 + position) else (1 - position)
            page.scaleX = tempScale * scale + rawWidth
            page.scaleY = tempScale * scale + rawWidth
        }
}
