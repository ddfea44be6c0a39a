package com.galvavik.android.login.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each JsonName string matches its code, and value() returns that code. Keep the two in step when
 * adding a position.
 */
enum class AvatarDressUpType(private val code:Int = 0) : Serializable {
    @JsonName("0")
    LocLeftTop(0),
    @JsonName("1")
    LocTop(1),
    @JsonName("2")
    LocRightTop(2),
    @JsonName("3")
    LocLeft(3),
    @JsonName("4")
    LocCenter(4),
    @JsonName("5")
    LocRight(5),
    @JsonName("6")
    LocLeftBottom(6),
    @JsonName("7")
    LocBottom(7),
    @JsonName("8")
    LocRightBottom(8),
    @JsonName("9")
    LocInnerAround(9),
    @JsonName("10")
    LocOuterAround(10)
    ;
    fun value() : Int {
        return code
    }

    companion object
}
