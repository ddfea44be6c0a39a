/*
 * Reports the invite link click and stores its uic in AppCommonSp; a missing uic is stored as
 * "null".
 */
package com.base.sys.link

import android.net.Uri
import app.settings.AppCommonSp
import com.galvavik.android.sys.AppEventReporter

fun Uri.saveAppsflyerUic() {
    val uic = getQueryParameter("uic").toString()
    AppEventReporter.reportInviteLinkClick(uic)
    AppCommonSp.setAppsflyerUic(uic)
}
