/*
 * Runs the matching screens and the match invite dialogs under Robolectric, with AppServer
 * answering API calls and hand-built IM notifies pushed through ImDataDispatcher in place of
 * server pushes. Each test scripts the answers it needs, then opens a screen or shows a dialog. It
 * then lets the clock move until the effect appears: a request body, a toast, a started activity
 * or the page finishing. The message helper writes protobuf payloads field by field, and
 * receiveNotify wraps them in the event envelope the SDK reads.
 */
package com.galvavik.android.main.social

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.social.dialog.InviteMatchingBDialog
import com.galvavik.android.main.social.dialog.InviteVideoMatchingBDialog
import com.galvavik.android.main.social.dialog.MatchPartyInviteDialog
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.LantaRenHostActivityTest
import com.galvavik.android.room.voice.context.LantaRenContext
import org.robolectric.RuntimeEnvironment
import unnamed.PopInteraction
import com.galvavik.android.main.social.model.InvitePopWindowModel
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.dispatcher.ImDataDispatcher
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import unnamed.UserProfile
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The match jobs: starting a text or voice match and the preview of the user a voice match found. */
@RunWith(RobolectricTestRunner::class)
class MatchSideJobsTest {

    /**
     * No routes are given here, so each test registers its own answers through answer before
     * opening the screen that calls them.
     */
    @get:Rule
    val api = AppServer()

    /** Frames come as the clock moves, as on a device: the matching screen's endless animation leaves the looper idle between them. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /** Lets the clock move a frame at a time until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // The assert after idleUntil fails the test with a clear message if the condition still
        // does not hold once idling stops.
        FakeApiServer.idleUntil(done)
        assertTrue("condition not met in time", done())
    }

    /** Starts [cls] and waits until its binding (built off the main thread) is set. */
    private fun <A : BaseMixToolbarVBActivity<*>> open(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().get().also { activity -> waitUntil { activity.binding != null } }

    /**
     * The text is read from the latest toast's custom view by its toast_text id. With no toast
     * shown, getLatestToast gives null and this line throws.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString()

    /**
     * The flush pushes CodedOutputStream's internal buffer into the byte stream; without it,
     * toByteArray could return a cut-off message.
     */
    private fun message(write: (CodedOutputStream) -> Unit) =
        ByteArrayOutputStream().also { out -> CodedOutputStream.newInstance(out).also(write).flush() }.toByteArray()

    /** Hands the IM SDK a system notify [classify] with protobuf [content], as its connection hands one on (cmd 0xB01). */
    private fun receiveNotify(seq: Long, classify: String, content: ByteArray) = runBlocking {
        // The envelope holds seq in field 1, the current time in field 2, a fixed 30000 in field
        // 3, the classify name in field 4 and the payload bytes in field 5. The tests here pass
        // distinct seq values.
        val event = message {
            it.writeInt64(1, seq); it.writeInt64(2, System.currentTimeMillis()); it.writeInt32(3, 30000)
            it.writeString(4, classify); it.writeBytes(5, ByteString.copyFrom(content))
        }
        // The outer message carries the event as its one field 1 entry.
        ImDataDispatcher.dispatch(0xB01, message { it.writeByteArray(1, event) })
    }

    @Test
    fun aVoiceMatchAsksTheServerAndThePreviewOfTheFoundUserShowsTheirNameAndPhotos() {
        api.answer("/api/startVoiceMatching", """{"data":{}}""")
        ChatJobs.signIn(1501)
        val matching = open(MatchingActivity::class.java, Intent().putExtra("type", "voice"))
        // the page asks for a match a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The recorded body must name the match type that came from the intent's "type" extra.
        assertEquals("voice", JSONObject(api.request("/api/startVoiceMatching").body.readUtf8()).getString("matchType"))

        // the server's preview of the found user: the user, their photo wall and the seconds to wait
        val user = UserProfile.newBuilder().setUid(2501).setName("Ivy").build().toByteArray()
        receiveNotify(1, "voice_match_preview", message {
            // Field 2 is written twice, which protobuf reads as a repeated field of two photo
            // names. Field 3 carries the 30 seconds to wait.
            it.writeByteArray(1, user); it.writeString(2, "a.jpg"); it.writeString(2, "b.jpg"); it.writeInt32(3, 30)
        })
        // The preview makes the matching page start the waiting screen and finish itself, which
        // the next line checks.
        waitUntil { shadowOf(matching).peekNextStartedActivity() != null }
        assertTrue(matching.isFinishing)
        // The waiting screen is built by hand from the recorded intent, since Robolectric records
        // started activities without launching them.
        val waiting = open(MatchVoiceWaitingActivity::class.java, shadowOf(matching).nextStartedActivity)
        assertEquals("Ivy", waiting.binding!!.tvName.text.toString())
        // "1/2" means the first of the two photo names sent in the preview.
        waitUntil { waiting.binding!!.tvBannerIndex.text.toString() == "1/2" }
    }

    @Test
    fun aMatchTheServerRefusesShowsItsMessageAndClosesThePage() {
        // An errorCode/errorMsg answer fails the start request, and errorMsg must reach the toast
        // word for word.
        api.answer("/api/startTextMatching", """{"errorCode":"403","errorMsg":"no matches left today"}""")
        val matching = open(MatchingActivity::class.java, Intent().putExtra("type", "text"))

        waitUntil { matching.isFinishing }
        assertEquals("no matches left today", toastText())
    }

    @Test
    fun theTextMatchingPageClosesWhenTheServerSaysTheTextChatBegan() {
        api.answer("/api/startTextMatching", """{"data":{}}""")
        ChatJobs.signIn(1502)
        val matching = open(MatchingActivity::class.java, Intent().putExtra("type", "text"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The page must still be open after a successful start, so the close that follows can only
        // come from the notify.
        assertTrue(!matching.isFinishing)

        // begin_text_chat carries one string field; its text is not checked, only that the page
        // finishes.
        receiveNotify(2, "begin_text_chat", message { it.writeString(1, "hi there") })
        waitUntil { matching.isFinishing }
    }

    /** Taps [button] of the confirm dialog [activity] shows. */
    private fun tapConfirmDialog(activity: FragmentActivity, button: Int) {
        // The button lookup needs the dialog fragment's inflated view, which exists only after its
        // transaction runs.
        waitUntil { activity.supportFragmentManager.fragments.any { it is AppConfirmDialog && it.view != null } }
        // first picks the earliest AppConfirmDialog in the manager, so with two shown the first
        // one's button is tapped.
        activity.supportFragmentManager.fragments.first { it is AppConfirmDialog }.requireView().findViewById<View>(button).performClick()
    }

    @Test
    fun quittingTheMatchingPageOnTheQuitDialogsConfirmButtonStopsTheMatch() {
        api.answer("/api/startTextMatching", """{"data":{}}""")
        api.answer("/api/stopTextMatching", """{"data":{}}""")
        ChatJobs.signIn(1503)
        val matching = open(MatchingActivity::class.java, Intent().putExtra("type", "text"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Back does not close the page outright; it raises the quit dialog that the next line
        // confirms.
        matching.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        tapConfirmDialog(matching, R.id.id_button_confirm)

        // The stop request must carry action as the string "1".
        assertEquals("1", JSONObject(api.request("/api/stopTextMatching").body.readUtf8()).getString("action"))
        assertTrue(matching.isFinishing)
    }

    @Test
    fun theRetryButtonOfTheVoiceMatchTimeoutOpensAFreshVoiceMatch() {
        // without a wait duration the voice match times out at once
        val waiting = open(MatchVoiceWaitingActivity::class.java, Intent())
        // On the timeout dialog it is the cancel button that retries, starting a fresh voice
        // MatchingActivity.
        tapConfirmDialog(waiting, R.id.id_button_cancel)

        // nextStartedActivity consumes the recorded intent; the ?. on retry turns a missing intent
        // into a failed class-name assertion instead of an exception.
        val retry = shadowOf(waiting).nextStartedActivity
        assertEquals(MatchingActivity::class.java.name, retry?.component?.className)
        assertEquals("voice", retry.getStringExtra("type"))
    }

    /** Shows a voice match invite as the invite notify does and taps its go button. */
    private fun acceptInvite() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The accept request must echo matchId m7 back as matchID.
        val invite = InviteMatchingBDialog().apply { setInviteModel(InvitePopWindowModel().apply { matchType = "voice"; matchId = "m7" }) }
        invite.show(host.supportFragmentManager, "InviteMatchingBDialog")
        // The go button lives in the dialog's window, so the wait looks it up through dialog
        // rather than the fragment view.
        waitUntil { invite.dialog?.findViewById<View>(ResourceIds.tv_button_go) != null }
        invite.dialog!!.findViewById<View>(ResourceIds.tv_button_go).performClick()
    }

    @Test
    fun acceptingAVoiceMatchInviteSendsTheAcceptForTheServersMatch() {
        api.answer("/api/matchingInviteVoice", """{"data":{}}""")
        acceptInvite()

        val sent = JSONObject(api.request("/api/matchingInviteVoice").body.readUtf8())
        assertEquals("m7", sent.getString("matchID"))
        // selectResult 1 is what the go button sends as an accept.
        assertEquals(1, sent.getInt("selectResult"))
    }

    @Test
    fun aRefusedInviteAcceptShowsTheServersMessage() {
        api.answer("/api/matchingInviteVoice", """{"errorCode":"410","errorMsg":"invite expired"}""")
        acceptInvite()

        // The refusal arrives after the request returns, so the test waits for any toast before
        // reading it.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("invite expired", toastText())
    }

    /** Shows a video call invite from user 2601 for room r9 (60 seconds to answer), as the "video-call-direct" notify does, and taps [button]. */
    private fun answerVideoInvite(button: Int) {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val user = UserProfile.newBuilder().setUid(2601).setName("Kai").build().toByteArray()
        val invite = InviteVideoMatchingBDialog().apply {
            // The payload is written raw and parsed into PopInteraction: the profile goes in field
            // 1, room r9 in field 3, 1 in field 4 and the 60-second answer window in field 6.
            setData(PopInteraction.parseFrom(ByteString.copyFrom(message { it.writeByteArray(1, user); it.writeString(3, "r9"); it.writeInt32(4, 1); it.writeInt32(6, 60) })))
        }
        // This dialog is shown through showInActivity with the host activity, where the other
        // invites use show with a fragment manager.
        invite.showInActivity(host, "InviteVideoMatchingBDialog")
        waitUntil { invite.dialog?.findViewById<View>(button) != null }
        invite.dialog!!.findViewById<View>(button).performClick()
    }

    @Test
    fun acceptingAVideoCallInviteSendsTheAcceptForTheInvitersRoom() {
        api.answer("/api/changeVideoStatus", """{"data":{}}""")
        answerVideoInvite(ResourceIds.tv_button_go)

        val sent = JSONObject(api.request("/api/changeVideoStatus").body.readUtf8())
        // The accept goes to the inviter, uid 2601 from the profile in field 1, for room r9 with
        // status 1.
        assertEquals(2601L, sent.getLong("toUID"))
        assertEquals("r9", sent.getString("roomId"))
        assertEquals(1, sent.getInt("status"))
    }

    @Test
    fun closingAVideoCallInviteTellsTheServerItIsDeclined() {
        api.answer("/api/changeVideoStatus", """{"data":{}}""")
        answerVideoInvite(ResourceIds.iv_close)

        val sent = JSONObject(api.request("/api/changeVideoStatus").body.readUtf8())
        assertEquals(2601L, sent.getLong("toUID"))
        // The close button sends status 2 for the same inviter, with no accept.
        assertEquals(2, sent.getInt("status"))
    }

    /** Shows a party room invite for [roomId], as the "room_invite_pop_window" notify does. */
    private fun partyInvite(roomId: String): MatchPartyInviteDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // roomID comes from the argument, and it decides which room the go button enters; duration
        // is the 60-second answer window.
        val invite = MatchPartyInviteDialog().apply { setModel(InvitePopWindowModel().apply { roomID = roomId; duration = 60 }) }
        invite.show(host.supportFragmentManager, "MatchPartyInviteDialog")
        waitUntil { invite.dialog?.findViewById<View>(ResourceIds.tv_button_go) != null }
        return invite
    }

    @Test
    fun goingToAPartyInviteEntersItsRoom() {
        // The invite uses the id openRoom returns, so going to it has a real room to enter.
        val roomId = LantaRenHostActivityTest.openRoom("Party Night")
        val invite = partyInvite(roomId.toString())
        invite.dialog!!.findViewById<View>(ResourceIds.tv_button_go).performClick()

        // The room screen is started through the application, so the application's shadow records
        // its intent rather than the dialog host's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(LantaRenHostActivity::class.java.name, app.nextStartedActivity.component?.className)
        // Leaving the room after the check keeps the entered room from carrying into later tests
        // in the same process.
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)?.exitRoom(false)
    }

    @Test
    fun closingAPartyInviteDismissesIt() {
        // Room 77 need not exist, because closing only dismisses the dialog.
        val invite = partyInvite("77")
        invite.dialog!!.findViewById<View>(ResourceIds.iv_close).performClick()
        // dialog turns null once the DialogFragment is dismissed and its dialog torn down.
        waitUntil { invite.dialog == null }
    }
}
