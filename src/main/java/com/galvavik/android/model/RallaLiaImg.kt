/*
 * Immutable holder for a required list of recommended avatar strings.
 */
package com.galvavik.android.model

data class RallaLiaImg(val recommendAvatars :List<String>)
