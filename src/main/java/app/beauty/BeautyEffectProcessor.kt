/*
 * Declares the contract for a frame processor that also applies beauty effects: stickers,
 * whitening, filters, makeup, styles and overall beauty strength, plus reset and an enabled check.
 */
package app.beauty

import android.content.Context

interface BeautyEffectProcessor : FrameProcessor {
    /**
     * printBeautyLog defaults to true here, as it does in setFilterStrength.
     */
    fun onParamSelected(beautyType: Int, value: Float, printBeautyLog: Boolean = true)
    fun setSticker(stickerPath: String?)
    fun setWhitening(strength: Float)
    fun setFilter(filterResId: Int?, filterPath: String?, filterStrength: Float)
    fun setFilterStrength(filterStrength: Float, printBeautyLog: Boolean = true)
    fun reset()
    fun setMakeUpItem(makeUpType: Int, makeUpResId: Int?, makeUpPath: String?, makeUpStrength: Float)
    fun setMakeUpStrength(makeUpType: Int, makeUpStrength: Float)
    fun isEnabled(): Boolean
    fun initEffects(context: Context?, filePath: String)
    fun setStyle(styleResId: Int?, stylePath: String?, makeUpStrength: Float, filterStrength: Float)
    fun getBeautyLevel(): Int
    fun setBeautyStrength(strength: Float)
}
