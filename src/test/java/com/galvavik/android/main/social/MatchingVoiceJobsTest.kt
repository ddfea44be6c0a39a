/*
 * Drives the voice match through server notifies pushed into the IM SDK. An invite_pop_window
 * notify shows the invite dialog over MainActivity, then a voice_call_begin notify makes
 * MainActivity start the voice match screen. The test opens that screen from the recorded intent,
 * checks both users' names and checks that hanging up finishes it. A second test checks that back
 * on that screen asks first and that confirming finishes it. Payloads are written with
 * CodedOutputStream using the generated field-number constants.
 */
package com.galvavik.android.main.social

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.group.NotifyList
import app.group.message.BizEvent
import app.social.proto.VoiceCallExtraProto
import com.galvavik.android.R
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.dispatcher.ImDataDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MatchInvite
import unnamed.UserProfile
import unnamed.VoiceCallRecord
import unnamed.VoiceCallRecord2
import java.io.ByteArrayOutputStream

/** The voice match the server's notifies drive: its invite, then the match found opens the call screen with the matched user. */
@RunWith(RobolectricTestRunner::class)
class MatchingVoiceJobsTest {

    @get:Rule
    val api = AppServer()

    /**
     * The flush writes out CodedOutputStream's buffer; without it, the returned bytes could be
     * short.
     */
    private fun message(write: (CodedOutputStream) -> Unit) =
        ByteArrayOutputStream().also { out -> CodedOutputStream.newInstance(out).also(write).flush() }.toByteArray()

    /** Hands the IM SDK the server's notify [classify] with [content] as its connection hands one on (cmd 0xB01); the wire classes have no builders. */
    private fun receiveNotify(seq: Long, classify: String, content: ByteArray) = runBlocking {
        // The envelope takes its field numbers from BizEvent's constants, so it tracks that schema
        // instead of fixed numbers.
        val event = message {
            it.writeInt64(BizEvent.SEQ_FIELD_NUMBER, seq); it.writeInt64(BizEvent.TIMESTAMP_MS_FIELD_NUMBER, System.currentTimeMillis())
            it.writeInt32(BizEvent.BIZ_FIELD_NUMBER, 30000); it.writeString(BizEvent.CLASSIFY_FIELD_NUMBER, classify)
            it.writeBytes(BizEvent.CONTENT_FIELD_NUMBER, ByteString.copyFrom(content))
        }
        ImDataDispatcher.dispatch(0xB01, message { it.writeByteArray(NotifyList.NOTIFY_LIST_FIELD_NUMBER, event) })
    }

    @Test
    fun theMatchFoundOpensTheVoiceMatchScreenWithTheMatchedUserAndHangingUpEndsIt() {
        // Uid 1901 matches the call's to-uid and the "me" profile sent in the call notify below.
        ChatJobs.signIn(1901)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ivy = UserProfile.newBuilder().setUid(2901).setName("Ivy").build().toByteArray()
        // the server invites the user to a voice match with Ivy, 60 seconds to answer
        receiveNotify(3901, "invite_pop_window", message {
            it.writeString(MatchInvite.MATCHTYPE_FIELD_NUMBER, "voice"); it.writeString(MatchInvite.MATCHID_FIELD_NUMBER, "m9")
            it.writeByteArray(MatchInvite.FROMUSER_FIELD_NUMBER, ivy); it.writeInt64(MatchInvite.DURATION_FIELD_NUMBER, 60)
        })
        // The invite must be showing before the match-found notify arrives, so the test waits
        // until the dialog fragment is added.
        waitUntil { main.supportFragmentManager.findFragmentByTag("InviteMatchingBDialog")?.isAdded == true }

        // the match found: the call with its room, Ivy and the user, and its session in the extra
        receiveNotify(3902, "voice_call_begin", message {
            // The call record is nested as bytes inside VoiceCallRecord2: room room-m9, from 2901
            // (Ivy) to 1901.
            it.writeByteArray(VoiceCallRecord2.VOICECALL_FIELD_NUMBER, message { call ->
                call.writeString(VoiceCallRecord.ROOMID_FIELD_NUMBER, "room-m9")
                call.writeInt64(VoiceCallRecord.FROMUID_FIELD_NUMBER, 2901); call.writeInt64(VoiceCallRecord.TOUID_FIELD_NUMBER, 1901)
            })
            it.writeByteArray(VoiceCallRecord2.FROMUSERINFO_FIELD_NUMBER, ivy)
            it.writeByteArray(VoiceCallRecord2.TOUSERINFO_FIELD_NUMBER, UserProfile.newBuilder().setUid(1901).setName("me").build().toByteArray())
            // The extra is its own message, and its session id m9 equals the invite's match id.
            it.writeByteArray(VoiceCallRecord2.EXTRA_FIELD_NUMBER, message { extra -> extra.writeString(VoiceCallExtraProto.SESSIONID_FIELD_NUMBER, "m9") })
        })
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Robolectric only records the intent MainActivity started, so the screen is built from it
        // by hand.
        val call = open(MatchingVoiceActivity::class.java, shadowOf(main).nextStartedActivity)
        // tvMatchingStart shows the caller, Ivy from the from-user profile, and tvMatchingEnd
        // shows the signed-in user.
        assertEquals("Ivy", call.binding.tvMatchingStart.text.toString())
        assertEquals("me", call.binding.tvMatchingEnd.text.toString())

        // Hanging up finishes the screen at once, with no confirm dialog, unlike back in the next
        // test.
        call.binding.ivHangUp.performClick()
        assertTrue(call.isFinishing)
    }

    @Test
    fun backOnTheVoiceMatchScreenAsksAndTheConfirmButtonEndsTheCall() {
        ChatJobs.signIn(1902)
        // An empty intent is enough, since this test checks only the back path and not the users
        // shown.
        val call = open(MatchingVoiceActivity::class.java, Intent())

        call.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The confirm button can be found only once the dialog fragment's view has been inflated.
        waitUntil { call.supportFragmentManager.fragments.any { it is AppConfirmDialog && it.view != null } }
        call.supportFragmentManager.fragments.first { it is AppConfirmDialog }.requireView().findViewById<View>(R.id.id_button_confirm).performClick()

        assertTrue(call.isFinishing)
    }
}
