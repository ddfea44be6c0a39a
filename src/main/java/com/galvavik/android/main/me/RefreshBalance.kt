package com.galvavik.android.main.me

/**
 * Only forwards to the fragment's refreshPayBalance and adds no logic.
 */
internal fun refreshBalance(fragment: MainMeNewFragment) {
    fragment.refreshPayBalance()
}
