/*
 * Single-method callback that receives a PopupStatus through onChanged.
 */
package com.galvavik.android.room.coinpot

import unnamed.PopupStatus

interface CoinPotChangeListener {
    fun onChanged(changeInfo: PopupStatus)
}
