/*
 * Hands out increasing Int and Long ids, shared across the process, from two separate atomic
 * counters.
 */
package com.lanvalix.gim.sdk.im.message

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * 自增ID生成器
 *
 */
internal object IdGenerator {

    @Volatile
    private var longIdCounter = AtomicLong(1)

    @Volatile
    private var intIdCounter = AtomicInteger(1)

    @Synchronized
    fun nextIntId(): Int {
        // The counter starts at 1 and increments before returning, so the first id is 2.
        return intIdCounter.incrementAndGet()
    }

    fun nextLongId(): Long {
        return longIdCounter.incrementAndGet()
    }
}
