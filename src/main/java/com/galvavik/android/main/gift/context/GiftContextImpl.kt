/*
 * Holds the gift panel data for each source and keeps track of red dots on gifts and tabs.
 * requestGifts asks GiftApiService for the panel, and onGiftsLoaded replaces that source's tab
 * list. It then merges in the locally saved red gift IDs and records each unread new gift under
 * its tab type. Selecting a gift clears its red flag and its saved ID and queues the gift ID in
 * removedGiftIds. flushRemovedGifts later drops the queued IDs from the per-tab map and saves them
 * as shown, so isUnreadNewGift stops counting them. getGifts hands back a tab's gifts with a
 * download state set from whether the effect file exists locally.
 */
package com.galvavik.android.main.gift.context

import android.text.TextUtils
import app.event.callback.ValueCallback
import com.base.sys.utils.DensityUtils
import com.galvavik.android.main.gift.GiftApiService
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.model.GiftDataBean
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import event.GiftRedDotEvent
import libx.android.common.isFileExists
import listener.GiftActionListener
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.files.getGiftFilePath

class GiftContextImpl : GiftContext {

    companion object {
        private const val TAG = "GiftContextImpl"
    }

    private val callbacks = mutableListOf<ValueCallback<GiftBean>>()
    /**
     * addActionListener skips a listener that is already registered, so each listener appears in
     * this list at most once.
     */
    private val actionListeners = mutableListOf<GiftActionListener>()
    /**
     * Maps a source ID to its tabs, and each GiftDataBean tab holds a list of GiftBean. Every
     * lookup first makes sure the key exists, which keeps the `!!` reads below from throwing.
     */
    private val giftsBySource: MutableMap<Int, List<GiftDataBean>> = mutableMapOf()
    /**
     * IDs are kept as strings, as split from the saved comma-separated value, and are matched
     * against item.id.toString().
     */
    private val redGiftIds = mutableListOf<String>()
    /**
     * IDs of gifts selected through onGiftSelect; flushRemovedGifts reads them.
     */
    private val removedGiftIds = mutableListOf<Int>()
    /**
     * Maps a tab type to the IDs of the unread new gifts in that tab. It is not keyed by source,
     * so each successful load clears the entries gathered for every source.
     */
    private val redGiftIdsByTab = mutableMapOf<Int, MutableList<Int>>()

    init {
        initDefaultTabs()
    }

    /**
     * Seeds these source keys with empty lists, so getGifts and markSelected find them before any
     * load finishes.
     */
    fun initDefaultTabs() {
        giftsBySource[1001] = emptyList()
        giftsBySource[1002] = emptyList()
        giftsBySource[1025] = emptyList()
        giftsBySource[1006] = emptyList()
    }

    override fun isLoggedIn(): Boolean {
        return GalvavikConfigSp.isLoggedIn()
    }

    override fun requestGifts(
        realSource: Int,
        toUID: Long,
        callback: ValueCallback<List<GiftDataBean>>?
    ): List<GiftDataBean> {
        // Puts an empty list in place for an unseen source, so the `!!` on return cannot throw.
        if (!giftsBySource.containsKey(realSource)) {
            giftsBySource[realSource] = emptyList()
        }
        GiftApiService.getGiftPanel(realSource, toUID) { response ->
            onGiftsLoaded(realSource, callback, response)
        }
        // 选中的礼物置无
        giftsBySource[realSource]?.forEach {
            it.list?.forEach { gift ->
                gift.selected = false
            }
        }
        return giftsBySource[realSource]!!
    }

    private fun onGiftsLoaded(realSource: Int, callback: ValueCallback<List<GiftDataBean>>?, response: ResponseDTO<List<GiftDataBean>>) {
        if (response.isSuccess) {
            redGiftIdsByTab.clear()
            giftsBySource[realSource] = response.data ?: emptyList()
            // The saved IDs must be in redGiftIds before the loop below checks gifts against it.
            loadRedGifts()
            var hasGiftRed = false
            var hasTabRed = false
            giftsBySource[realSource]?.forEach { tab ->
                tab.list?.forEach { item ->
                    if (redGiftIds.contains(item.id.toString())) {
                        item.red = true
                        tab.red = true
                        hasGiftRed = true
                    }
                    if (isUnreadNewGift(item)) {
                        // Adds the ID to the tab's existing list or starts a new one, e.g. unread
                        // gifts 10 and 12 in tab type 3 give {3: [10, 12]}.
                        redGiftIdsByTab[tab.tabType]?.add(item.id) ?: run {
                            redGiftIdsByTab[tab.tabType] = mutableListOf(item.id)
                        }
                        hasTabRed = true
                    }
                }
            }

            // When no loaded gift matches a saved red ID, a false event is posted and the saved
            // IDs are dropped from memory and storage. The true event below is posted after it, so
            // unread new gifts still announce a red dot.
            if (!hasGiftRed) {
                DensityUtils.post(GiftRedDotEvent(false))
                redGiftIds.clear()
                GalvavikBizMkv.clearNewGiftCard()
            }
            if (hasTabRed) {
                DensityUtils.post(GiftRedDotEvent(true))
            }
        }
        // Runs on failure too, passing whatever is cached, which may be the empty list put in
        // place by requestGifts.
        callback?.call(giftsBySource[realSource]!!)
    }

    // 读取本地保存的红点礼物 ID（逗号分隔）
    private fun loadRedGifts() {
        // Empty pieces are skipped, so "5,,7" adds "5" and "7".
        val redGifts = GalvavikBizMkv.getNewGiftCard()
        if (!TextUtils.isEmpty(redGifts)) {
            redGifts.split(",").forEach {
                if (!TextUtils.isEmpty(it)) {
                    redGiftIds.add(it)
                }
            }
        }
        Logger.d(TAG, "red gift: $redGifts")
    }

    // 获取 tab 下的礼物数据
    override fun getGifts(realSource: Int, type: String): List<GiftBean> {
        if (!giftsBySource.containsKey(realSource)) {
            giftsBySource[realSource] = emptyList()
        }
        // Takes the first tab whose tabName equals type; with no match the result is an empty
        // list.
        val list = giftsBySource[realSource]?.firstOrNull { TextUtils.equals(it.tabName, type) }?.list ?: emptyList()
        list.forEach {
            // A gift with no effect counts as finished. A gift with an effect is FINISH only if
            // the file exists at getGiftFilePath, otherwise NON_START. The shared GiftBean objects
            // are changed in place.
            if (TextUtils.isEmpty(it.effect)) {
                it.state = DownloadState.FINISH
            } else {
                if (isFileExists(getGiftFilePath(it.effect))) {
                    it.state = DownloadState.FINISH
                } else {
                    it.state = DownloadState.NON_START
                }
            }
        }
        return list
    }

    override fun flushRemovedGifts() {
        // Each queued ID is removed from every tab's unread list and saved as shown, which makes
        // isUnreadNewGift false for it afterwards.
        removedGiftIds.forEach { id ->
            redGiftIdsByTab.forEach { entry ->
                entry.value.remove(id)
            }
            GalvavikBizMkv.addGiftShowId(id)
        }
    }

    // 判断是否为未读新礼物
    override fun isUnreadNewGift(gift: GiftBean): Boolean {
        // A gift is unread when isNewGift holds and its ID, as a string, is not among the saved
        // shown IDs.
        return gift.isNewGift() && !GalvavikBizMkv.getGiftShowIds().contains(gift.id.toString())
    }

    // 判断tab下是否有未读新礼物
    override fun hasRedInTab(tabType: Int): Boolean {
        // A tab type with no entry gives null, which compares unequal to false and so returns
        // false.
        return redGiftIdsByTab[tabType]?.isEmpty() == false
    }

    // 根据 ID 标记选中
    override fun markSelected(giftId: Int) {
        // Across every source and tab, only gifts whose ID equals giftId end up selected. The same
        // ID in several tabs is selected in each of them.
        giftsBySource.forEach { (_, tabList) ->
            tabList.forEach { tab ->
                tab.list?.forEach { gift ->
                    gift.selected = (gift.id == giftId)
                }
            }
        }
    }

    // 选中礼物时清除红点
    override fun onGiftSelect(tabType: Int, gift: GiftBean) {
        // Clears the red flag on the first matching gift in each tab of every source.
        giftsBySource.forEach { (_, tabList) ->
            tabList.forEach { tab ->
                tab.list?.firstOrNull { it.id == gift.id }?.red = false
            }
        }
        redGiftIds.removeAll { TextUtils.equals(it, gift.id.toString()) }
        GalvavikBizMkv.removeNewGiftCard(gift.id.toLong())

        // The tab's own red flag is cleared only for tabs of this tabType that have no red gift
        // left.
        giftsBySource.forEach { (_, tabList) ->
            tabList.find { it.tabType == tabType }?.let { tab ->
                if (tab.list?.find { it.red } == null) tab.red = false
            }
        }

        // The false event is posted only once no remembered red ID remains.
        if (redGiftIds.isEmpty()) {
            DensityUtils.post(GiftRedDotEvent(false))
        }
        // The ID stays in redGiftIdsByTab, so hasRedInTab stays true until flushRemovedGifts runs.
        addRemovedGift(gift.id)
    }

    override fun addActionListener(action: GiftActionListener) {
        if (actionListeners.contains(action)) {
            return
        }
        actionListeners.add(action)
    }

    override fun removeActionListener(action: GiftActionListener) {
        actionListeners.remove(action)
    }

    override fun hasRedGifts(): Boolean {
        if (redGiftIdsByTab.isEmpty()) {
            return false
        }
        // flushRemovedGifts can leave a tab type mapped to an empty list, so only non-empty lists
        // count.
        return redGiftIdsByTab.filterValues { it.isNotEmpty() }.isNotEmpty()
    }

    fun addRemovedGift(giftId: Int) {
        removedGiftIds.add(giftId)
    }
}
