package com.galvavik.android.commercialization.bag.api

import com.galvavik.android.commercialization.api.BagAndStoreApiService
import com.galvavik.android.commercialization.bag.model.BagActionBean
import com.galvavik.android.commercialization.bag.model.BagModel
import com.galvavik.android.commercialization.store.model.StoreBuySuccessBean
import com.galvavik.android.sys.net.ResponseDTO

/**
 * The bag and store goods requests of the bag and store screens. Each result, success or failure,
 * reaches the callback as one ResponseDTO.
 */
object BagGoodsApi {

    /** The user's bag: its tabs, boards and goods. */
    fun fetchGoods(callback: (ResponseDTO<BagModel>) -> Unit) {
        BagAndStoreApiService.fetchBagGoods { callback(it) }
    }

    /** Uses or takes off ([op], a BagOptionType code) the goods [goodsId] of the bag. */
    fun operateGoods(goodsId: Int, op: Int, callback: (ResponseDTO<BagActionBean>) -> Unit) {
        BagAndStoreApiService.actionBagGoods(goodsId, op) { callback(it) }
    }

    /** Buys the goods [goodsId] of [classify] at the price plan [priceIndex]. */
    fun buyGoods(
        classify: String,
        goodsId: Int,
        priceIndex: Int,
        source: Int,
        callback: (ResponseDTO<StoreBuySuccessBean>) -> Unit
    ) {
        BagAndStoreApiService.buyStoreGoods(classify, goodsId, priceIndex, source) { callback(it) }
    }
}
