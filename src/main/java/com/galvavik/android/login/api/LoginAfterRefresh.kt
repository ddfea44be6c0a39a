/*
 * Calls loginGim(true) on the application's shared instance; visible only within this module.
 */
package com.galvavik.android.login.api

import com.galvavik.android.GalvavikApplication

internal fun loginAfterRefresh() {
    GalvavikApplication.instance.loginGim(true)
}
