/*
 * Keeps a running scroll total in the shared scrollRef and derives header effects from it on each
 * scroll event. These are the toolbar background alpha, the simple profile header alpha on other
 * users' profiles, and an upward shift of the picture wall view by the full total.
 */
package com.galvavik.android.main.me

import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlin.jvm.internal.Ref

/**
 * 资料页列表的滚动监听:累加滚动距离,据此调整顶栏背景与简要资料头部的透明度,并把图墙浮层向上平移。
 */
internal class ScrollAlphaListener(
    private val scrollRef: Ref.FloatRef,
    private val fragment: ProfileFragment,
) : RecyclerView.OnScrollListener() {

    /**
     * 顶栏透明度 = 累计滚动距离 / 400;非本人资料页时简要资料头部透明度 = 累计滚动距离 / 顶栏高度。
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollRef.element += dy
        // For example, 200 px scrolled gives alpha 0.5. The value is not clamped here, so totals
        // past 400 give more than 1.
        val i = ((scrollRef.element / 400)).toFloat()
        fragment.binding?.viewBarBackground?.alpha = i
        if (!GalvavikConfigSp.isCurrentUser(fragment.targetId)) {
            //复刻被滚动显示出来
            val y = scrollRef.element / fragment.toolbarHeight
            fragment.binding?.llSimpleProfile?.alpha = y
        }
        //跟随滚动， picWallDispatchView  是 ProfileFragment 中图墙的 View, 把它向上平移
        fragment.binding?.picWallDispatchView?.translationY = -scrollRef.element
    }
}
