package com.galvavik.android.commercialization.store.type

/**
 * type is the string key of a store tab.
 */
enum class StoreTabType(val type: String) {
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
     * 情侣
     */
    COUPLE_TAB("coupleTab")
}
