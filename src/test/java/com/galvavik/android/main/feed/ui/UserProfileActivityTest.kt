package com.galvavik.android.main.feed.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.login.model.BaseUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    @Test
    fun aUsersProfileShowsTheNameTheServerAnswers() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf("api/getProfileData" to """{"data":{"user":{"uid":42,"name":"Nora"}}}""")).use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)
            val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            var name: TextView? = null
            FakeApiServer.idleUntil {
                name = activity.findViewById(R.id.id_user_name_tv)
                name?.text.toString() == "Nora"
            }
            assertEquals("Nora", name?.text.toString())
            assertTrue(server.body("api/getProfileData")!!.contains("\"uid\":42"))
        }
    }

    @Test
    fun tappingTheChatLabelOpensTheChatWithTheProfilesUser() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf("api/getProfileData" to """{"data":{"user":{"uid":42,"name":"Nora"}}}""")).use {
            val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)
            val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            FakeApiServer.idleUntil { activity.findViewById<TextView>(R.id.id_user_name_tv)?.text.toString() == "Nora" }
            // a tap on the label lands on the nearest clickable view that holds it
            var target: View = activity.findViewById(R.id.tv_chat)
            while (!target.isClickable) target = target.parent as View
            target.performClick()

            val chat = shadowOf(activity).nextStartedActivity
            assertEquals(SingleChatActivity::class.java.name, chat?.component?.className)
            assertEquals(42L, (chat.getSerializableExtra("TAG_SINGLE_CHAT") as BaseUserInfo).uid)
        }
    }
}
