package com.galvavik.android.login.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string matches its code, and value() returns that code. Keep the two in step when
 * adding a position.
 */
enum class AvatarDressUpType(private val code:Int = 0) : Serializable {
    @SerializedName("0")
    LocLeftTop(0),
    @SerializedName("1")
    LocTop(1),
    @SerializedName("2")
    LocRightTop(2),
    @SerializedName("3")
    LocLeft(3),
    @SerializedName("4")
    LocCenter(4),
    @SerializedName("5")
    LocRight(5),
    @SerializedName("6")
    LocLeftBottom(6),
    @SerializedName("7")
    LocBottom(7),
    @SerializedName("8")
    LocRightBottom(8),
    @SerializedName("9")
    LocInnerAround(9),
    @SerializedName("10")
    LocOuterAround(10)
    ;
    fun value() : Int {
        return code
    }

    companion object
}
