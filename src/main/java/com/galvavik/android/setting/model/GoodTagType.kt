package com.galvavik.android.setting.model

/** The tag a goods item carries in the shop; [value] is the tag as the server sends it. */
enum class GoodTagType(private val tag: String) {
    BestSell("bestSell"),
    Cheapest("cheapest"),
    FIRST_RECHARGE("firstRecharge");

    fun value(): String = tag
}
