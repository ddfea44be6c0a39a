/*
 * Function object that makes the held fragment request its signal config.
 */
package com.galvavik.android.main.social

internal class IniListener3Action(
    private val fragment: MainSocialListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.requestSignalConfig()
    }
}
