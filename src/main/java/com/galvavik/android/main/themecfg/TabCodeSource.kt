/*
 * Supplies a tab code and turns it into an animation file name.
 */
package com.galvavik.android.main.themecfg

interface TabCodeSource
{
    val code: String

    object TabFileNames
    {
        fun animFileName(tab: TabCodeSource): String = "anim_tab_" + tab.code + ".json"
    }
}
