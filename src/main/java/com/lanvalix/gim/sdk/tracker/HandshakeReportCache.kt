/*
 * Counts consecutive repeats of one code; a different code replaces it and resets repeatTimes to
 * 1.
 */
package com.lanvalix.gim.sdk.tracker

internal data class HandshakeReportCache(private var code: Int, var repeatTimes: Int = 1) {
    fun update(code: Int) {
        if (this.code == code) {
            ++repeatTimes
        } else {
            this.code = code
            this.repeatTimes = 1
        }
    }
}
