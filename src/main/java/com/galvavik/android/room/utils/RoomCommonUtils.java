/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.galvavik.android.room.utils;

public final class RoomCommonUtils {
}
