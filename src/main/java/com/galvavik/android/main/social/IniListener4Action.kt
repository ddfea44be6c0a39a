/*
 * Function object that calls requestSignalConfig on the held fragment when invoked.
 */
package com.galvavik.android.main.social

internal class IniListener4Action(
    private val fragment: MainSocialListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.requestSignalConfig()
    }
}
