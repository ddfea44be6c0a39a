/*
 * Maps bag item usage states to integer codes, with UNKNOWN as zero.
 */
package com.galvavik.android.commercialization.bag.type

enum class BagOptionType(val code: Int) {
    UNKNOWN(0), USE(1),// 服务端消息使用中
    UNSNATCH(2);
    // 服务端消息未使用
}
