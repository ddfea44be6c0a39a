/*
 * Immutable holder for a required list of Int values, popWindowOnMultiFreeMatch, with no default.
 */
package com.galvavik.android.model

data class RallaLiaTime (val popWindowOnMultiFreeMatch: List<Int>)
