/*
 * Fills the gift panel's wealth section from a wealth-level reply: the icon and level, the
 * experience still needed for the next level, the progress bar, and a tap that opens the level
 * center.
 */
package com.galvavik.android.main.gift

import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.charmandwealthlevel.activity.LevelCenterActivity
import com.galvavik.android.charmandwealthlevel.model.WealthLevelModel
import com.galvavik.android.sys.net.ResponseDTO

internal fun GiftPanelFragment.applyWealth(response: ResponseDTO<WealthLevelModel>) {
    // 财富等级图标
    getViewBinding()?.ivWealthLv?.setWealth(response.data?.images?.icon, response.data?.current?.level)

    // 财富值
    val exp = response.data?.current?.exp ?: 0L
    val expNext = response.data?.next?.exp ?: 0L
    // A missing next level counts as 0, so any exp of 0 or more shows the full text; for example,
    // exp 300 and next 500 shows 200 still needed.
    if (exp >= expNext) {
        getViewBinding()?.run {
            tvWealthValue.text = ResourceUtils.getString(R.string.WEALTH_EXP_FULL) // 财富经验值达到最大值
        }
    } else {
        getViewBinding()?.tvWealthValue?.text = ResourceUtils.getStringFormat(R.string.WEALTH_EXP, expNext - exp)
    }

    // 进度条
    getViewBinding()?.progressBar?.progress = response.data?.progressBarValue ?: 0

    updateWealthBarFrom(response.data)

    // 进入财富等级界面
    getViewBinding()?.clWealth?.setOnClickFunction {
        // This is the same mapping as resolveEnterCode: 1001 gives 1114, 1002 or 1004 gives 1115,
        // and anything else gives 1113.
        val level: Int = when (enterSource) {
            1001 -> 1114
            1002, 1004 -> 1115
            else -> 1113
        }
        LevelCenterActivity.start(activity, level, 0)
    }
}
