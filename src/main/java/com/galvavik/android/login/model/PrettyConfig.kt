/*
 * Two flags read from the server's answer, both false by default.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class PrettyConfig(
    val prettyRedDot: Boolean = false,
    val showVelbeRioPage: Boolean = false
) : Serializable
