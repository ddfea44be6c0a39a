/*
 * Runs the blacklist screen against stubbed endpoints. The list loads two blocked users, and
 * tapping the option on the second row opens the remove dialog. Confirming that dialog posts a
 * removal carrying that row's uid, after which the list drops to one row. The AppServer rule
 * answers both paths with fixed JSON for the whole test.
 */
package com.galvavik.android.main.me.ui.contact

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.R
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactBlackListActivityTest {

    @get:Rule
    val api = AppServer(
        "/api/getBlackList" to """{"data":{"list":[{"user":{"uid":41,"name":"Ana"}},{"user":{"uid":42,"name":"Bo"}}],"total":2}}""",
        "/api/delBlack" to """{"data":{}}"""
    )

    @Test
    fun blacklistLoadsAndRemovingAUserSendsItsUid() {
        val screen = open(ContactBlackListActivity::class.java)
        val list = screen.binding.mRecyclerView.refreshView as RecyclerView
        waitUntil { list.childCount == 2 }

        // Child index 1 is the second row, Bo with uid 42, which is why the removal body must
        // carry 42.
        list.getChildAt(1).findViewById<View>(R.id.tv_option)!!.performClick()
        // The dialog's view appears only after the fragment transaction runs, so the lookup waits
        // for it before tapping confirm.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("RemoveBlockDialog")?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("RemoveBlockDialog") as Fragment
        dialog.requireView().findViewById<View>(R.id.id_button_confirm)!!.performClick()

        val remove = api.request("/api/delBlack")
        assertEquals(42L, JSONObject(remove.body.readUtf8()).getLong("uid"))
        waitUntil { list.childCount == 1 }
    }
}
