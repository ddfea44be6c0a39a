package com.galvavik.android.utils

import kotlin.random.Random

object RandomUtils {
    /** Shuffles the array in place; every order is equally likely. */
    fun shuffle(array: IntArray, random: Random = Random.Default) {
        for (i in array.size - 1 downTo 1) {
            val j = random.nextInt(i + 1)
            val t = array[i]
            array[i] = array[j]
            array[j] = t
        }
    }
}
