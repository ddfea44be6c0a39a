/*
 * Serializable entry giving a detect_mode, target hosts, name and path, each defaulting to empty.
 */
package com.galvavik.android.model

import java.io.Serializable

data class Netdiagnosi(
    val detect_mode: String = "",
    val hosts: List<String> = emptyList(),
    val name: String = "",
    val path: String = ""
) : Serializable
