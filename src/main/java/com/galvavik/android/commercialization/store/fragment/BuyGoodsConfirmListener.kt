/*
 * Handles the buttons of the dialog shown after a successful purchase: confirm only dismisses it,
 * while cancel posts the purchased bean as a StoreBuyGoodBeanHolder, which
 * StoreFrameFragment.onActionGoodsEvent turns into a use-goods request.
 */
package com.galvavik.android.commercialization.store.fragment

import app.store.event.StoreBuyGoodBeanHolder
import app.store.event.StoreBuyGoodEventHolder

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.EventBusProxy

class BuyGoodsConfirmListener(
    private val event: StoreBuyGoodEventHolder,
) : AppConfirmDialog.AppConfirmDialogListener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismiss()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        val bean = event.bean
        EventBusProxy.post(StoreBuyGoodBeanHolder(bean))
        dialog.dismiss()
    }

}
