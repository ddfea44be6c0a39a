package com.galvavik.android.commercialization.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.store.event.ResetDefaultGoodsIdEvent
import app.store.event.TabSelection
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.LibxSwipeRefreshLayout
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.galvavik.android.commercialization.store.adpater.StoreFragmentBaseAdapter
import com.galvavik.android.commercialization.store.dialog.StoreGoodsDialog
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikFragmentStoreBaseBinding
import com.galvavik.android.sys.EventBusProxy

/**
 * A page of the store: the goods of one sub tab of [tab] in a pull-to-refresh grid. The parent
 * page hands the goods over in [setGoods]; tapping a good opens its goods dialog. Pulling to
 * refresh asks the store to fetch this tab again, and the store's StopRefreshStoreActivityEvent
 * ends the spinner. A page handles the store's events from its attach to its detach, or until
 * it is replaced.
 */
abstract class StoreBaseFragment(
    protected val tab: String,
    protected val subTab: String
) : BaseViewBindingFragment<GalvavikFragmentStoreBaseBinding>() {

    private var goods: List<StoreGoodBean> = emptyList()
    private var storeType = StoreType.NONE
    private var adapter: StoreFragmentBaseAdapter? = null

    /** The good to open once the goods are shown, -1 for none. */
    private var defaultGoodsId = -1

    /** Run when the page is replaced by a newly loaded one (see [reloadStore]). */
    open fun registerEventBus() {
    }

    /** Run when the page is replaced by a newly loaded one, after [registerEventBus]. */
    open fun registerEvents() {
    }

    /** Run when the page is replaced by a newly loaded one, after [registerEvents]. */
    open fun onInitData() {
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GalvavikFragmentStoreBaseBinding.inflate(inflater, container, false)

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentStoreBaseBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        val adapter = StoreFragmentBaseAdapter(context, storeType) { good -> showGoodsDialog(good) }
        this.adapter = adapter
        viewBinding.swipeRefreshLayout.refreshView?.let {
            it.layoutManager = GridLayoutManager(context, SPAN_COUNT)
            it.adapter = adapter
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                EventBusProxy.post(TabSelection(tab, subTab))
            }

            override fun onLoadMore() {
            }
        })
        adapter.setDataList(goods)
        openDefaultGoods()
    }

    /** The goods of this page, shown as [storeType] rows. */
    fun setGoods(goods: List<StoreGoodBean>?, storeType: StoreType) {
        this.goods = goods.orEmpty()
        if (this.storeType != storeType) {
            this.storeType = storeType
            adapter = null
        }
        adapter?.setDataList(this.goods)
    }

    /** Opens the good [goodsId] of this page once its goods are shown. */
    fun selectDefault(goodsId: Int, tab: String?, subTab: String?) {
        if (subTab.isNullOrEmpty() || subTab == this.subTab) {
            defaultGoodsId = goodsId
            openDefaultGoods()
        }
    }

    private fun openDefaultGoods() {
        if (defaultGoodsId < 0 || adapter == null) return
        val index = goods.indexOfFirst { it.id == defaultGoodsId }
        if (index < 0) return
        defaultGoodsId = -1
        refreshLayout()?.refreshView?.scrollToPosition(index)
        showGoodsDialog(goods[index])
        EventBusProxy.post(ResetDefaultGoodsIdEvent())
    }

    private fun showGoodsDialog(good: StoreGoodBean) {
        StoreGoodsDialog.newInstance(subTab, good).showInFragment(this, "StoreGoodsDialog")
    }

    /** The page is about to be replaced by a newly loaded one: it stops handling store events. */
    fun reloadStore() {
        registerEventBus()
        registerEvents()
        onInitData()
        EventBusProxy.unregister(this)
    }

    fun refreshLayout(): LibxSwipeRefreshLayout? = binding()?.swipeRefreshLayout

    fun setRefreshing(refreshing: Boolean) {
        refreshLayout()?.isRefreshing = refreshing
    }

    private companion object {
        const val SPAN_COUNT = 3
    }
}
