/*
 * Holds one gift effect for playback: its media, sender and receiver, display text, priority and
 * an optional finish callback that the container's listener runs when the effect ends.
 */
package com.galvavik.android.main.gift.effect

import java.io.Serializable

data class EffectAnim(
    val duration: Float = 0f,//时长
    val effectFolderPath: String? = "",//效果完整文件夹路径
    val animItem: AnimItem? = null,//动画数据
    val svgaItem: AnimItem? = null,//动画数据
    val static: Boolean = false//是否静态的动画
) : Serializable {
    var priority: EffectAnimPriority = EffectAnimPriority.PRIORITY_NORMAL//优先级别
    var sender: GiftUser? = null
    var receiver: GiftUser? = null

    //动画模板类型数据
    var svgaImg: String? = ""
    var svgaDes: String? = ""

    var ringName: String = ""
    var ringLevel: String = ""

    var type:SVGAType = SVGAType.SVGA_RING

    var onPlayFinish: Runnable? = null//完成回调执行
}
