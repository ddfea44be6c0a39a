/*
 * One detection item; NetDetectModel holds a nullable list of these.
 */
package com.galvavik.android.model

import java.io.Serializable

data class PrireRexItemBean(
    val detectMode: String,
    val hosts: ArrayList<String>? = null,
    val name: String,
    val path: String,
    val ping: Boolean//是否需要预先ping
):Serializable
