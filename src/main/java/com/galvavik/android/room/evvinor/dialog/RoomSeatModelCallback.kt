/*
 * Functional interface with one method that takes no arguments and returns nothing.
 */
package com.galvavik.android.room.evvinor.dialog

fun interface RoomSeatModelCallback {
    fun method()
}
