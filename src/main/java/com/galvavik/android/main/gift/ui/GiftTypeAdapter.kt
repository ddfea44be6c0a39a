/*
 * Splits one tab's gifts into pages of ITEM_COUNT. Each page is a RecyclerView in a 4-column grid
 * that uses a GiftPanelAdapter. PagerAdapter2 builds a holder through createPage, and bindPage
 * then gives it its slice of gifts. destroyHolders and refreshGiftState act only on the pages in
 * activePageSavedMap.
 */
package com.galvavik.android.main.gift.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.model.GiftBean
import listener.GiftItemCheckInterceptor
import listener.GiftItemClickListener
import pager.PagerAdapter2
import kotlin.math.ceil

private const val ITEM_COUNT = 8 // 每页展示条目数

/**
 * @description: 礼物分页Adapter
 */
class GiftTypeAdapter(
    private val context: Context,
    private val type: String?,
    private val tabType: Int,
    private var gifts: List<GiftBean>,
    private val giftContext: GiftContext?
) : PagerAdapter2<GiftTypeAdapter.GiftPanelVH>() {

    // ==== holders 管理 ====
    /**
     * 销毁当前已创建页面的列表
     * */
    fun destroyHolders() {
        activePageSavedMap.forEach { _, holder ->
            holder.destroy()
        }
    }

    // ==== PagerAdapter2 回调 ====
    /**
     * 根据当前页码进行数据绑定
     * */
    override fun bindPage(
        pagerHolder: GiftPanelVH,
        pageIndex: Int,
        attachInstantly: Boolean
    ) {
        // With 19 gifts, page 2 covers indices 16 to 19 and gets 3 gifts.
        val fromIndex = pageIndex *  ITEM_COUNT
        val toIndex = (fromIndex + ITEM_COUNT).coerceAtMost(gifts.size)
        val giftList = gifts.subList(fromIndex, toIndex) // 根据条目数分页
        pagerHolder.bindGifts(giftList)
    }

    /**
     * 创建RecyclerView列表
     * */
    override fun createPage(container: ViewGroup, pageIndex: Int): GiftPanelVH {
        val recyclerView = RecyclerView(context)
        return GiftPanelVH(recyclerView)
    }

    /**
     * 刷新礼物列表
     * */
    fun refreshGiftState(giftId: Int) {
        activePageSavedMap.forEach { _, holder ->
            holder.updateGiftState(giftId)
        }
    }

    /**
     * 获取总页数
     * */
    override fun getCount(): Int = ceil(gifts.size / ITEM_COUNT.toFloat()).toInt()

    // ==== ViewHolder 定义 ====
    inner class GiftPanelVH(private val recyclerView: RecyclerView) :
        PageHolder(recyclerView) {
        // Starts empty and is filled by bindGifts when the page is bound.
        private val adapter = GiftPanelAdapter(context, type, tabType, emptyList(), giftContext)

        init {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = adapter
            // The click lambda reads itemClickListener at click time, so setting it later still
            // takes effect. itemCheckInterceptor is read here, so it must be set before pages are
            // created.
            adapter.setItemClickListener { _, _, gift ->
                itemClickListener?.onGiftClick(gift)
            }.setItemCheckInterceptor(itemCheckInterceptor)
        }

        /**
         * 绑定当前页的礼物数据
         * */
        fun bindGifts(gifts: List<GiftBean>) {
            adapter.setGifts(gifts)
        }

        /**
         * 销毁当前列表
         * */
        fun destroy() {
            adapter.destroy() // adapter销毁
        }

        /**
         * 刷新当前列表的礼物状态
         * */
        fun updateGiftState(order: Int) {
            // refreshGiftState passes a gift ID through this parameter.
            adapter.updateGiftState(order)
        }
    }

    private var itemClickListener: GiftItemClickListener? = null
    private var itemCheckInterceptor: GiftItemCheckInterceptor? = null

    fun setItemClickListener(listener: GiftItemClickListener?): GiftTypeAdapter {
        itemClickListener = listener
        return this
    }

    fun setItemCheckInterceptor(listener: GiftItemCheckInterceptor?): GiftTypeAdapter {
        itemCheckInterceptor = listener
        return this
    }
}
