/*
 * Forwards each check to CheckUtils. isEmpty and isEmptyObject run the same general emptiness
 * test. isEmptyString treats only null or zero-length text as empty, so "  " counts as not empty.
 */
package com.base.sys.utils

/**
 * The same checks as CheckUtils, under the names some screens use.
 */
object CheckUtil {

    @JvmStatic
    fun isNull(vararg values: Any?): Boolean = CheckUtils.isNull(*values)

    @JvmStatic
    fun isNotNull(vararg values: Any?): Boolean = CheckUtils.isNotNull(*values)

    @JvmStatic
    fun isEmpty(value: Any?): Boolean = CheckUtils.isEmpty(value)

    @JvmStatic
    fun isEmptyString(text: CharSequence?): Boolean = CheckUtils.isEmptyText(text)

    @JvmStatic
    fun isEmptyObject(value: Any?): Boolean = CheckUtils.isEmpty(value)

    @JvmStatic
    fun isEmptyCollection(collection: Collection<*>?): Boolean = CheckUtils.isEmptyCollection(collection)
}
