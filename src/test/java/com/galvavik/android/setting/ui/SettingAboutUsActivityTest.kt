/*
 * Checks that two rows of the about screen open their targets: network diagnosis starts
 * PrireRexActivity, and delete account shows an AppConfirmDialog.
 */
package com.galvavik.android.setting.ui

import com.galvavik.android.setting.SettingTestKit.next
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.dialog.AppConfirmDialog
import libx.apm.prirerex.ui.PrireRexActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingAboutUsActivityTest {

    @Test
    fun rowsOpenTheirPages() {
        val about = open(SettingAboutUsActivity::class.java)
        about.binding.settingItemNetworkDiagnosis.root.performClick()
        assertEquals(PrireRexActivity::class.java.name, next(about))
        about.binding.settingItemDeleteAccount.root.performClick()
        // The dialog is looked up under the screen's pageTag and polled for, since a fragment
        // added by a transaction is not in the manager until the transaction runs.
        waitUntil { about.supportFragmentManager.findFragmentByTag(about.pageTag()) is AppConfirmDialog }
    }
}
