/*
 * Refreshes the wallet balance by delegating to callRefreshWallet.
 */
package com.galvavik.android.main.me

fun MainMeFragment.refreshBalanceAction() {
    callRefreshWallet()
}
