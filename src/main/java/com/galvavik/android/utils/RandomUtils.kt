package com.galvavik.android.utils

import kotlin.random.Random

object RandomUtils {

    /** Shuffles [array] in place, each order equally likely (Fisher-Yates). */
    @JvmStatic
    fun shuffle(array: IntArray) {
        for (i in array.size - 1 downTo 1) {
            val j = Random.nextInt(i + 1)
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp
        }
    }
}
