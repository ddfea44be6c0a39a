/*
 * Checks the voice call flows end to end under Robolectric. It encodes the server's call notify as
 * protobuf bytes by hand, hands them to the IM SDK's dispatcher, then drives the screens the app
 * opens. In these tests, a notify whose caller is the signed-in uid opens the calling screen, and
 * one whose called user is that uid rings a dialog. Each test first sets the AppServer rule's
 * reply for /api/imVoiceCall, then signs in and opens the main screen, and only then dispatches.
 * The JSON the app posts back is read through sentCall and checked for status, room and uids.
 */
package com.galvavik.android.main.social

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.PermissionService
import com.galvavik.android.ResourceIds
import com.galvavik.android.ViewIds
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.social.dialog.PhoneCallDialog
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.dispatcher.ImDataDispatcher
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserProfile
import unnamed.VoiceCallOuterClass.VoiceCallStatus
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The voice call jobs the server's call notify starts: the caller's calling screen, the called user's ringing dialog and call screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneCallJobsTest {

    @get:Rule
    val api = AppServer()

    /**
     * Reads the text of the newest toast. The !! and the call chain throw when there is no toast
     * or it has no view, so it is only called after getLatestToast() has been seen non-null.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString()

    /**
     * Encodes the fields written by write into protobuf bytes. The flush is needed because
     * CodedOutputStream buffers, and out stays empty until it runs. For example, message {
     * it.writeString(1, "a") } gives the three bytes 0x0A 0x01 0x61: the tag (1 shl 3) or 2, the
     * length, then the character.
     */
    private fun message(write: (CodedOutputStream) -> Unit) =
        ByteArrayOutputStream().also { out -> CodedOutputStream.newInstance(out).also(write).flush() }.toByteArray()

    /** Hands the IM SDK the server's voice call notify (cmd 0xB01, "media-voice-call-direct"): the call with its room, the caller and the called. */
    private fun receiveVoiceCall(seq: Long, room: String, from: Long, fromName: String, to: Long, toName: String) = runBlocking {
        // The call record: field 1 is a nested message holding only the room string, and fields 2
        // and 3 are the caller and the called as encoded UserProfile messages.
        val call = message {
            it.writeByteArray(1, message { record -> record.writeString(1, room) })
            it.writeByteArray(2, UserProfile.newBuilder().setUid(from).setName(fromName).build().toByteArray())
            it.writeByteArray(3, UserProfile.newBuilder().setUid(to).setName(toName).build().toByteArray())
        }
        // The event wrapping the call: seq, the current time in milliseconds, a fixed int32, the
        // event type string and the call bytes, in fields 1 to 5. Each test passes its own seq and
        // room.
        val event = message {
            it.writeInt64(1, seq); it.writeInt64(2, System.currentTimeMillis()); it.writeInt32(3, 30000)
            it.writeString(4, "media-voice-call-direct"); it.writeBytes(5, ByteString.copyFrom(call))
        }
        // Command 0xB01 carries the event as field 1 of an outer message. The dispatch runs inside
        // runBlocking, so receiveVoiceCall returns only once it has returned.
        ImDataDispatcher.dispatch(0xB01, message { it.writeByteArray(1, event) })
    }

    /** Signs [uid] in and opens the main screen, the app's own screen on top when a notify comes. */
    private fun signedInMain(uid: Long): MainActivity {
        // Audio and phone state permissions are granted on the shadow application before sign-in,
        // so they are already held when any call screen runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionService.getAudioPhoneStatePermissions().toTypedArray())
        ChatJobs.signIn(uid)
        // setup() runs create, start and resume, so the main screen is the resumed activity when
        // the notify arrives.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun ringingDialog(main: FragmentActivity): PhoneCallDialog {
        // Waits until the fragment tagged PhoneCallDialog has a view, since a fragment can be
        // found by tag before its view exists. The cast below throws if the tag belongs to another
        // type.
        ChatJobs.waitFor { main.supportFragmentManager.findFragmentByTag("PhoneCallDialog")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("PhoneCallDialog") as PhoneCallDialog
    }

    /** Hangs up on a call screen: its hang-up button, then the hang-up button of the dialog that asks to confirm. */
    private fun hangUp(call: FragmentActivity, hangUpButton: View) {
        // The first click only brings up an AppConfirmDialog. Hanging up takes that dialog's other
        // button, which this helper finds under the id buttonCancel once the dialog has a view.
        hangUpButton.performClick()
        waitUntil { call.supportFragmentManager.fragments.any { it is AppConfirmDialog && it.view != null } }
        call.supportFragmentManager.fragments.first { it is AppConfirmDialog }.requireView().findViewById<View>(ViewIds.buttonCancel).performClick()
    }

    /**
     * Parses the JSON body of a request the rule recorded for /api/imVoiceCall. Called twice in
     * one test, it gives the accept and then the finish, as the answering test's asserts expect.
     */
    private fun sentCall() = JSONObject(api.request("/api/imVoiceCall").body.readUtf8())

    @Test
    fun ourOwnVoiceCallEchoedByTheServerOpensTheCallingScreenWithTheCalledAndHangingUpCancelsIt() {
        api.answer("/api/imVoiceCall", """{"data":{}}""")
        val main = signedInMain(1801)
        receiveVoiceCall(3701, "room-18", 1801, "me", 2801, "Lu")

        // The calling screen is started from the main screen, so the test waits for the shadow to
        // record the intent, then builds that activity from it.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val calling = open(PhoneCallMakeActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("Lu", calling.binding.tvMatchingName.text.toString())
        hangUp(calling, calling.binding.ivHangUp)

        val sent = sentCall()
        // A call hung up before any answer goes out as Cancel, with toUID 2801, the called user.
        assertEquals(VoiceCallStatus.Cancel.number, sent.getInt("status"))
        assertEquals("room-18", sent.getString("roomId"))
        assertEquals(2801L, sent.getLong("toUID"))
        assertTrue(calling.isFinishing)
    }

    @Test
    fun anIncomingVoiceCallRingsWithTheCallerAndAnsweringOpensTheCallWhichHangsUpOnTheServer() {
        api.answer("/api/imVoiceCall", """{"data":{}}""")
        val main = signedInMain(1802)
        receiveVoiceCall(3702, "room-28", 2802, "Lu", 1802, "me")

        val dialog = ringingDialog(main)
        // One notify gives exactly one ringing dialog.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is PhoneCallDialog })
        assertEquals("Lu", dialog.requireView().findViewById<TextView>(ResourceIds.tvMatchingName).text.toString())
        dialog.requireView().findViewById<View>(ResourceIds.ivAnswer).performClick()

        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val accepted = sentCall()
        // On answering, fromUID is the answering user 1802 and toUID the caller 2802, the reverse
        // of the notify's from and to.
        assertEquals(VoiceCallStatus.Accept.number, accepted.getInt("status"))
        assertEquals("room-28", accepted.getString("roomId"))
        assertEquals(1802L, accepted.getLong("fromUID"))
        assertEquals(2802L, accepted.getLong("toUID"))
        val call = open(PhoneCallReceiveActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("Lu", call.binding.tvMatchingName.text.toString())
        // The dialog may still be mid-removal when checked, so either removing or no longer added
        // counts as gone.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        // the answered call outlasts the minute after which an unanswered ring closes the app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertFalse(call.isFinishing)

        // Hanging up a call that was answered sends Finish, not Cancel, for the same room.
        hangUp(call, call.binding.ivHangUp)
        val finished = sentCall()
        assertEquals(VoiceCallStatus.Finish.number, finished.getInt("status"))
        assertEquals("room-28", finished.getString("roomId"))
        assertTrue(call.isFinishing)
    }

    @Test
    fun refusingAnIncomingVoiceCallTellsTheServerAndStopsTheRinging() {
        api.answer("/api/imVoiceCall", """{"data":{}}""")
        val main = signedInMain(1803)
        receiveVoiceCall(3703, "room-38", 2803, "Lu", 1803, "me")

        val dialog = ringingDialog(main)
        // The dialog's ivHangUp refuses the ring; the request's toUID 2803 is the caller.
        dialog.requireView().findViewById<View>(ResourceIds.ivHangUp).performClick()

        val sent = sentCall()
        assertEquals(VoiceCallStatus.Reject.number, sent.getInt("status"))
        assertEquals("room-38", sent.getString("roomId"))
        assertEquals(2803L, sent.getLong("toUID"))
        // After a refusal no fragment is left under the dialog's tag.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("PhoneCallDialog"))
    }

    @Test
    fun anAnswerTheServerRefusesShowsItsMessageAndKeepsRinging() {
        // The reply carries errorCode and errorMsg in place of data, so the answer fails, and its
        // errorMsg is what the toast must show.
        api.answer("/api/imVoiceCall", """{"errorCode":"409","errorMsg":"the call has ended"}""")
        val main = signedInMain(1804)
        receiveVoiceCall(3704, "room-48", 2804, "Lu", 1804, "me")

        val dialog = ringingDialog(main)
        dialog.requireView().findViewById<View>(ResourceIds.ivAnswer).performClick()

        waitUntil { ShadowToast.getLatestToast() != null && toastText() == "the call has ended" }
        // No call screen was started and the dialog is still added, so the ring goes on after the
        // failed answer.
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
        assertTrue(dialog.isAdded)
    }
}
