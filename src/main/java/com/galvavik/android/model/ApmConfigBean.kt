/*
 * Serializable config wrapping a list of Netdiagnosi entries, empty by default.
 */
package com.galvavik.android.model

import java.io.Serializable

data class ApmConfigBean(
    val prirerex: List<Netdiagnosi> = emptyList()): Serializable
