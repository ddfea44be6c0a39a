/*
 * Passes the stored wallet balance to updateBalance; nothing is fetched.
 */
package com.galvavik.android.main.gift

import com.galvavik.android.sys.mkv.GalvavikBizMkv

/**
 * 面板显示时同步余额
 */
internal fun GiftPanelFragment.refreshBalanceOnPanelShow() {
    updateBalance(GalvavikBizMkv.walletBalance)
}
