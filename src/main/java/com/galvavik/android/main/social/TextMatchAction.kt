/*
 * Function object that opens MatchingActivity for text matching with the pay extra set to true.
 */
package com.galvavik.android.main.social

import com.base.sys.utils.ActivityLauncher

internal class TextMatchAction(
    private val fragment: MainSocialListFragment,
) : () -> Unit {

    override fun invoke() {
        ActivityLauncher.startActivity(fragment.activity, MatchingActivity::class.java) {
            putExtra("type", "text")
            putExtra("pay", true)
        }
    }
}
