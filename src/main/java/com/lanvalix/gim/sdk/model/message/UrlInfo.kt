/*
 * Immutable holder pairing URL text with a short-URL flag and expansion type.
 */
package com.lanvalix.gim.sdk.model.message

data class UrlInfo(
    val content: String,
    val isShortUrl: Boolean,
    val expand: UrlChangeType,
)
