package com.galvavik.android.commercialization.bag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import bag.ui.BagResetDefaultGoodsIdEvent
import bag.ui.BagTabSelection
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.LibxSwipeRefreshLayout
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.galvavik.android.commercialization.bag.adapter.BagFragmentBaseAdapter
import com.galvavik.android.commercialization.bag.dialog.BagGoodsDialog
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.databinding.GalvavikFragmentBagBaseBinding
import com.galvavik.android.sys.EventBusProxy

/**
 * A page of the bag: the goods of one sub tab of [tab] in a pull-to-refresh grid. The parent
 * page hands the goods over in [setGoods]; tapping a good opens its goods dialog. Pulling to
 * refresh asks the bag to fetch this tab again, and the bag's StopRefreshBagActivityEvent ends the
 * spinner. A page handles the bag's events from its attach to its detach, or until it is
 * replaced ([release]).
 */
abstract class BagBaseFragment(
    protected val tab: String,
    protected val subTab: String
) : BaseViewBindingFragment<GalvavikFragmentBagBaseBinding>() {

    private var goods: List<BagGoodBean> = emptyList()
    private var bagType = BagType.FRAME
    private var adapter: BagFragmentBaseAdapter? = null

    /** The good to open once the goods are shown, -1 for none. */
    private var defaultGoodsId = -1

    /** Set while a request on a good of this page is under way. */
    var isNetError = false

    /** Run when the page is replaced by a newly loaded one (see [release]). */
    open fun registerEventBus() {
    }

    /** Run when the page is replaced by a newly loaded one, after [registerEventBus]. */
    open fun syncStatusBar() {
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GalvavikFragmentBagBaseBinding.inflate(inflater, container, false)

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentBagBaseBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        val adapter = BagFragmentBaseAdapter(context, bagType) { good -> showGoodsDialog(good) }
        this.adapter = adapter
        viewBinding.swipeRefreshLayout.refreshView?.let {
            it.layoutManager = GridLayoutManager(context, SPAN_COUNT)
            it.adapter = adapter
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                loadData(true)
            }

            override fun onLoadMore() {
            }
        })
        adapter.setDataList(goods)
        openDefaultGoods()
    }

    /** The goods of this page, shown as [bagType] rows. */
    fun setGoods(goods: List<BagGoodBean>?, bagType: BagType) {
        this.goods = goods.orEmpty()
        if (this.bagType != bagType) {
            this.bagType = bagType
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
        getRefreshLayout()?.refreshView?.scrollToPosition(index)
        showGoodsDialog(goods[index])
        EventBusProxy.post(BagResetDefaultGoodsIdEvent())
    }

    private fun showGoodsDialog(good: BagGoodBean) {
        BagGoodsDialog.newInstance(subTab, good).showInFragment(this, "BagGoodsDialog")
    }

    /**
     * [refresh] asks the bag to fetch this tab again and shows the spinner until it is done;
     * false ends the spinner.
     */
    fun loadData(refresh: Boolean) {
        setRefreshing(refresh)
        if (refresh) {
            EventBusProxy.post(BagTabSelection(tab, subTab))
        }
    }

    /**
     * The good [goodsId] was put on ([BagOptionType.USE]), which takes off the others of this
     * page, or taken off.
     */
    fun updateGoodsOption(goodsId: Int, option: BagOptionType) {
        goods.forEach {
            if (it.id == goodsId) {
                it.status = option.code
            } else if (option == BagOptionType.USE && it.status == BagOptionType.USE.code) {
                it.status = BagOptionType.UNSNATCH.code
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /** The page is about to be replaced by a newly loaded one: it stops handling bag events. */
    fun release() {
        registerEventBus()
        syncStatusBar()
        EventBusProxy.unregister(this)
    }

    fun getRefreshLayout(): LibxSwipeRefreshLayout? = binding()?.swipeRefreshLayout

    fun setRefreshing(refreshing: Boolean) {
        getRefreshLayout()?.isRefreshing = refreshing
    }

    private companion object {
        const val SPAN_COUNT = 3
    }
}
