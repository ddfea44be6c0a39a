package app.gift

import com.galvavik.android.main.gift.model.GiftBean

/**
 * 礼物选择监听
 */
fun interface GiftCountListener {

    /**
     * 礼物选择监听
     *
     * @param tabID 当前礼物列表
     * @param bean 当前选择的礼物
     * @param count 当前礼物选择数量
     */
    fun onGiftCountChanged(
        tabID: Int,
        bean: GiftBean,
        count: Int
    )
}
