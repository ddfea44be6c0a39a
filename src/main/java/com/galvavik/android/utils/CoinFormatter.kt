package com.galvavik.android.utils

import java.util.Locale

object CoinFormatter {
    /** A coin amount with thousands separators, e.g. 1234567 gives "1,234,567". */
    fun formatCoins(coins: Long): String = String.format(Locale.US, "%,d", coins)
}
