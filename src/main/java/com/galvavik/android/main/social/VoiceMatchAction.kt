/*
 * Function object that opens MatchingActivity in voice mode with the pay extra set, without any
 * permission or ban check.
 */
package com.galvavik.android.main.social

import com.base.sys.utils.ActivityLauncher

internal class VoiceMatchAction(
    private val fragment: MainSocialListFragment,
) : () -> Unit {

    override fun invoke() {
        ActivityLauncher.startActivity(fragment.activity, MatchingActivity::class.java) {
            putExtra("type", "voice")
            putExtra("pay", true)
        }
    }
}
