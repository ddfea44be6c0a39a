/*
 * Handles the buttons of the pre-purchase dialog: confirm only dismisses it, while cancel re-wraps
 * the bean in a StoreBuyGoodEventHolder and posts it, which
 * StoreFrameFragment.onStoreBuyGoodsEvent turns into the buy request.
 */
package com.galvavik.android.commercialization.store.fragment

import app.store.event.StoreBuyGoodEventHolder
import app.store.event.StoreBuyGoodEventWrapper

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.EventBusProxy

class GoodsConfirmListener(
    private val event: StoreBuyGoodEventWrapper,
) : AppConfirmDialog.AppConfirmDialogListener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismiss()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        val bean = event.bean
        EventBusProxy.post(StoreBuyGoodEventHolder(bean))
        dialog.dismiss()
    }

}
