/*
 * Codes for the kinds of face that FaceInfo can hold, where 0 means unknown.
 */
package com.lanvalix.gim.sdk.model.message

enum class FaceType(val code: Int) {
    UNKNOWN(0),
    SYSTEM(1),
    THIRD_PARTY(2);
}
