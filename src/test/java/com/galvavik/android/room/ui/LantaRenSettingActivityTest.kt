package com.galvavik.android.room.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.room.black.LantaRenBanListDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LantaRenSettingActivityTest {

    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    @Test
    fun theMuteListRowListsTheMutedUsersTheServerSends() {
        FakeApiServer(mapOf(
            "api/getRoomBlackList" to """{"data":{"next_index":-1,"black_users":[{"end_time":0,"user":{"uid":7,"name":"Muted Max"}}]}}""",
            "api/getRoomBlackTotal" to """{"data":{"total_kick_out_count":0,"total_forbid_talk_count":1}}""",
        )).use { server ->
            val settings = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
            FakeApiServer.idleUntil { settings.findViewById<View>(R.id.setting_item_room_ban) != null }
            settings.findViewById<View>(R.id.setting_item_room_ban).performClick()
            val started = shadowOf(settings).nextStartedActivity
            assertEquals(LantaRenBanListDialog::class.java.name, started.component?.className)
            val list = Robolectric.buildActivity(LantaRenBanListDialog::class.java, started).setup().get()
            FakeApiServer.idleUntil { "Muted Max" in texts(list.window.decorView) }

            assertTrue(texts(list.window.decorView).containsAll(listOf("Muted Max", "1")))
            assertEquals(2, JSONObject(server.body("api/getRoomBlackList")!!).getInt("list_type"))
        }
    }
}
