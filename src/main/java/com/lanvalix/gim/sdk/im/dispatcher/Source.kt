/*
 * Delivery origins, each carrying a fixed integer code from zero to two.
 */
package com.lanvalix.gim.sdk.im.dispatcher

enum class Source(val code: Int) {
    TCP(0),
    FCM(1),
    OTHER(2)
}
