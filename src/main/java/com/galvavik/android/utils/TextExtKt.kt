/*
 * Text helpers that find every match index, cut a string with an ellipsis, and replace the first
 * match in place.
 */
package com.galvavik.android.utils

import android.text.SpannableStringBuilder

fun CharSequence.findAllIndices(sub: String, ignoreCase: Boolean = false): List<Int> {
    val indices = mutableListOf<Int>()
    // An empty sub would match at the same index forever, because each step advances by
    // sub.length, so no indices are returned.
    if (sub.isEmpty()) {
        return indices
    }

    var startIndex = this.indexOf(sub, 0, ignoreCase)
    while (startIndex >= 0) {
        indices += startIndex
        // Searching resumes after the whole match, so matches never overlap: "aaaa" with "aa"
        // gives [0, 2].
        startIndex = this.indexOf(sub, startIndex + sub.length, ignoreCase)
    }
    return indices
}


fun String.truncateWithEllipsis(size: Int): String {
    // The ellipsis is added beyond size, so "abcdef" with size 3 becomes "abc...", which is six
    // characters.
    val res = if (this.length > size) {
        this.substring(0, size) + "..."
    } else {
        this
    }
    return res
}

fun SpannableStringBuilder.replaceFirst(
    oldText: String,
    newText: CharSequence,
    startIndex: Int = 0
): SpannableStringBuilder {
    val index = this.indexOf(oldText, startIndex)
    if (index != -1) {
        this.replace(index, index + oldText.length, newText)
    }
    return this
}
