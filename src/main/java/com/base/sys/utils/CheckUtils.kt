package com.base.sys.utils

import android.media.MediaRecorder

/**
 * Null and emptiness checks. "Empty" covers null, empty text, collections, maps and arrays.
 */
object CheckUtils {

    @JvmStatic
    fun isNull(vararg values: Any?): Boolean = values.any { it == null }

    @JvmStatic
    fun anyNull(vararg values: Any?): Boolean = isNull(*values)

    @JvmStatic
    fun isNotNull(vararg values: Any?): Boolean = values.none { it == null }

    @JvmStatic
    fun nonNull(value: Any?): Boolean = value != null

    @JvmStatic
    fun isValid(vararg values: Any?): Boolean = isNotNull(*values)

    /** An int setting is invalid when it is missing or 0, the value a failed lookup gives. */
    @JvmStatic
    fun isInvalid(value: Int?): Boolean = value == null || value == 0

    @JvmStatic
    fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is CharSequence -> value.isEmpty()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Array<*> -> value.isEmpty()
        else -> false
    }

    @JvmStatic
    fun isNotEmpty(value: Any?): Boolean = !isEmpty(value)

    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isInvalidText(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isEmptyCollection(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun isRecorderFailed(recorder: MediaRecorder?): Boolean = recorder == null

    /** Adds the items to the list; a null list or items change nothing. */
    @JvmStatic
    fun <T> addAll(list: MutableList<T>?, items: Collection<T>?) {
        if (list != null && items != null) list.addAll(items)
    }

    /** Replaces the list's content by the items. */
    @JvmStatic
    fun <T> replaceAll(list: MutableList<T>?, items: Collection<T>?) {
        if (list == null) return
        list.clear()
        if (items != null) list.addAll(items)
    }
}
