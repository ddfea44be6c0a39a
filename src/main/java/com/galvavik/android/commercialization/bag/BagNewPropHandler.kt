/*
 * Marks stored prop red tips as new inside a fetched bag and drops tips that no longer match
 * anything. fetchBag makes no request when no tips are stored. Otherwise the response passes
 * through onBagResponse into applyNewProps, which follows each tip from board tab to sub tab to
 * goods item and flags every level it finds on the way.
 */
package com.galvavik.android.commercialization.bag

import com.galvavik.android.commercialization.bag.api.BagGoodsApi
import android.text.TextUtils
import android.util.Log
import com.galvavik.android.commercialization.bag.model.BagBoardBean
import com.galvavik.android.commercialization.bag.model.BagBoardsModelBean
import com.galvavik.android.commercialization.bag.model.BagModel
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO

object BagNewPropHandler {

    private fun onBagResponse(it: ResponseDTO<BagModel>) {
        // Failed responses and responses without data leave the stored tips untouched.
        if (!it.isSuccess || it.data == null) return
        applyNewProps(it.data)
    }

    fun fetchBag() {
        if (GalvavikBizMkv.getPropRedTips().isEmpty())
            return
        BagGoodsApi.fetchGoods(this::onBagResponse)
    }

    fun applyNewProps(bag: BagModel) {
        val list = GalvavikBizMkv.getPropRedTips()
        list.forEach { item ->
            val parentBoard: BagBoardsModelBean? = bag.boards?.firstOrNull { board ->
                TextUtils.equals(board.tab?.key, item.belongTab)
            }

            if (parentBoard != null) {
                // The tab is flagged as soon as its board matches, even if no sub tab or goods
                // item below it matches.
                parentBoard.tab?.new = true

                val childBoard: BagBoardBean? = parentBoard.board?.firstOrNull { board ->
                    TextUtils.equals(board.subTab?.key, item.belongClassify)
                }

                if (childBoard != null) {
                    childBoard.subTab?.new = true

                    childBoard.goods?.firstOrNull { model ->
                        model.id == item.goodsID
                    }?.apply {
                        this.new = true

                        // Setting exit here is what keeps the tip out of the removal below.
                        item.exit = true

                        Log.d("Props-Check", item.toString() + " exit")
                    }
                }
            }

            Log.d("Props-Check", "item=" + item)
            if (!item.exit) {
                GalvavikBizMkv.removePropRedTipById(item.goodsID)
            }
        }
    }

}
