package app.indicator

import app.indicatoroptions.IndicatorOptions
import androidx.viewpager.widget.ViewPager

/**
 * 带指示器的page监听器
 */
interface IndicatorPageListener : ViewPager.OnPageChangeListener {

    /**
     * 设置指示器配置项
     */
    fun setIndicatorOptions(options: IndicatorOptions)

    /**
     * 重置指示器状态
     */
    fun reset()
}
