/*
 * Maps the top-level bag tabs to their string keys, with an UNKNOWN entry whose key is empty.
 */
package com.galvavik.android.commercialization.bag.type

enum class BagTabType(val type: String) {
    UNKNOWN(""),

    /**
     * 装饰品
     */
    DECORATED("decorated"),

    /**
     * 特权道具
     */
    PRIVILEGE_TOOL_TAB("privilegeToolTab"),

    /**
     * 情侣勋章
     */
    COUPLE_TAB("coupleTab")
}
