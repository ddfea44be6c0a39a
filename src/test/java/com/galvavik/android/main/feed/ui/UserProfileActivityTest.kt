package com.galvavik.android.main.feed.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.me.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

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

    /** Opens Nora's profile (uid 42) as the server answers it and waits for her name. */
    private fun openProfile(): UserProfileActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        FakeApiServer.idleUntil { activity.findViewById<TextView>(R.id.id_user_name_tv)?.text.toString() == "Nora" }
        return activity
    }

    private val nora = "api/getProfileData" to """{"data":{"user":{"uid":42,"name":"Nora"},"canGreeting":true}}"""

    @Test
    fun aSayHiTheServerLimitsToAGiftShowsTheGiftDialogWithItsPrice() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf(nora, "api/userQuickGreeting" to
            """{"data":{"chatLimitCode":1011019,"unlockChatConf":{"giftList":[{"id":7,"price":30}]}}}""")).use { server ->
            val activity = openProfile()
            activity.findViewById<View>(R.id.ll_button_chat).performClick()

            val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
            fun gift() = profile.childFragmentManager.fragments.filterIsInstance<ChatSayHiGiftDialog>().firstOrNull()?.dialog
            FakeApiServer.idleUntil { gift()?.isShowing == true }
            assertEquals("30", gift()!!.findViewById<TextView>(R.id.tvPrice1).text.toString())
            assertTrue(server.body("api/userQuickGreeting")!!.contains("\"toUID\":42"))
        }
    }

    @Test
    fun followingTheProfilesUserShowsTheFollowToast() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf(nora, "api/updateRelation" to """{"data":{"relationType":1}}""")).use {
            val activity = openProfile()
            activity.findViewById<View>(R.id.ll_button_follow).performClick()

            val followed = activity.getString(ResourceIds3.followSuccess)
            fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(ResourceIds.toast_text)?.text.toString()
            FakeApiServer.idleUntil { toast() == followed }
            assertEquals(followed, toast())
        }
    }
}
