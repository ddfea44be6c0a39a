/*
 * Lists the four configured tabs, each pairing a code string with a default resource id. The code
 * also names the tab's animation file.
 */
package com.galvavik.android.main.themecfg

import com.galvavik.android.AppResourceIds

enum class AppConfiguredTab(
    override val code: String,
    val defaultResId: Int
) : TabCodeSource
{
    MOMENT("moment", AppResourceIds.tabMomentDefault),
    SOCIAL("social", AppResourceIds.tabSocialDefault),
    MESSAGE("message", AppResourceIds.tabMessageDefault),
    ME("me", AppResourceIds.tabMeDefault);

    // Computed on every read: MOMENT gives "anim_tab_moment.json".
    val nativeFileName: String get() = TabCodeSource.TabFileNames.animFileName(this)

    override fun toString(): String = "AppConfiguredTab(code='$code')"
}
