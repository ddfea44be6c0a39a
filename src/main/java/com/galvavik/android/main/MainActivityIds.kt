/*
 * Exposes the five main-screen tab view ids from ResourceIds as interface properties that
 * implementers can override, and separately gives fixed tab indexes from 0 to 4; no code links an
 * id to its index.
 */
package com.galvavik.android.main

import base.BaseIds
import com.galvavik.android.ResourceIds

interface MainActivityIds : BaseIds {
    val homeTabId: Int get() = firstId
    val lantaRenTabId: Int get() = secondId
    val feedTabId: Int get() = thirdId
    val chatTabId: Int get() = fourthId
    val meTabId: Int get() = fifthId

    /** A greet push opens the chat tab. */
    fun greetTabIndex(): Int = chatTab()

    companion object IdConstants {
        val firstId = ResourceIds.mainFirstId
        val secondId = ResourceIds.mainSecondId
        val thirdId = ResourceIds.mainThirdId
        val fourthId = ResourceIds.mainFourthId
        val fifthId = ResourceIds.mainFifthId

        // Implementation with only the default getters, so callers can read the ids without
        // implementing the interface.
        val CONSTANTS: MainActivityIds = object : MainActivityIds {}

        // Tab indexes, in the order MainFragmentContainer lays the tabs out.
        fun socialTab() = 0
        fun roomTab() = 1
        fun feedTab() = 2
        // greetTabIndex returns this value, so a greet push selects index 3.
        fun chatTab() = 3
        fun profileTab() = 4
    }
}
