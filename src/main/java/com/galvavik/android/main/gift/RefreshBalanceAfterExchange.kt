/*
 * Passes the stored wallet balance to updateBalance; nothing is fetched.
 */
package com.galvavik.android.main.gift

import com.galvavik.android.sys.mkv.GalvavikBizMkv

/**
 * 兑换成功后更新余额
 */
internal fun GiftPanelFragment.refreshBalanceAfterExchange() {
    updateBalance(GalvavikBizMkv.walletBalance)
}
