package com.lanvalix.gim.sdk.im

/** Told by ImDataDispatcher when the server resets this account's data. */
interface ImDataListener {
    fun onDataReset()
}
