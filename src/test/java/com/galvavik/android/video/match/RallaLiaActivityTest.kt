/*
 * Runs the video match screens end to end against a MockWebServer under Robolectric. Before each
 * test, the server is started with fixed replies, the app's host is pointed at it through a system
 * property, the API client is reset and camera, microphone and phone-state permissions are
 * granted; after each test the property and client are undone. One test follows a male user from
 * the loading screen through a call request, a server match notify and a hang-up; the other
 * follows a female user's recording take through a back press and the screen's destruction.
 */
package com.galvavik.android.video.match

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.galvavik.android.R
import app.group.NotifyList
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.room.utils.zego.GalvavikLiveService
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.payvideo.RallaLiaLoadingActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.notification.NotificationHelper
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.context.RallaLiaContextImpl
import com.galvavik.android.video.match.ui.RallaLiaFemaleFragment
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordChannelIndex
import libx.live.zego.LibxZegoService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RallaLiaActivityTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        // Replies by path: the next-user call returns user 42, the status call returns room r1,
        // and any other request gets an empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                when (request.path) {
                    "/api/getRallaLiaNext" -> """{"data":{"uid":42,"userName":"Eve","avatar":"eve.jpg"}}"""
                    "/api/changeVideoStatus" -> """{"data":{"roomID":"r1"}}"""
                    else -> "{}"
                }
            )
        }
        server.start()
        // Stored without the trailing slash that server.url("/") ends with.
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
        SecureApiClient.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE
        )
    }

    @After
    fun stopServer() {
        System.clearProperty("galvavik.host")
        SecureApiClient.reset()
        server.shutdown()
    }

    @Test
    fun aMaleUserCallsThePickedUserTheMatchNotifyStartsTheCallAndHangingUpEndsIt() {
        val (match, context) = callPickedUser()
        // No payment amount in the (absent) video match config: the pay tips row stays hidden.
        assertEquals(View.GONE, match.findViewById<View>(R.id.ll_video_call_pay_tips)!!.visibility)

        // The server's match notify (type 1: a match) starts the call.
        NotificationHelper.parseCustomNotification(match, notify("video_call_begin_v2", callNotify(roomId = "r1", type = 1)))
        assertEquals(MatchingStatus.VIDEOING, context.matchingStatus)
        // The match screen starts another activity for the call, with VIDEOING in its TAG_STATUS
        // extra.
        val videoing = shadowOf(match).nextStartedActivity
        assertEquals(MatchingStatus.VIDEOING.value, videoing.getIntExtra("TAG_STATUS", -1))

        // On the call screen, hanging up reports the call's end and shows the result.
        match.findViewById<View>(R.id.iv_hang_up)!!.performClick()
        // The earlier call request was already taken in callPickedUser, and request drops other
        // paths it takes, so this is the report the hang-up sends.
        val end = JSONObject(request("/api/changeVideoStatus").body.readUtf8())
        assertEquals("r1", end.getString("roomId"))
        assertEquals(6, end.getInt("status"))
        assertTrue(match.isFinishing)
        assertEquals(RallaLiaEndActivity::class.java.name, shadowOf(match).nextStartedActivity.component?.className)
    }

    @Test
    fun aFemaleUsersTakeStopsRecordingOnBackWhichAsksWhetherToLeaveAndWhenTheScreenCloses() {
        // Gender 2 is what leads to the female flow, whose fragment is looked up by tag below.
        GalvavikConfigSp.saveUserInfo(UserInfo().apply { uid = 2; gender = 2 })
        // As RallaLiaActivity.start does for PREPARE.
        GalvavikApplication.instance.addModuleContext(ContextType.VIDEO_MATCH, RallaLiaContextImpl())
        val screen = Robolectric.buildActivity(RallaLiaActivity::class.java,
            Intent().putExtra("TAG_STATUS", MatchingStatus.PREPARE.value)).setup()
        // waitFor keeps idling the main looper until the start-record button exists, as it may
        // appear only after setup.
        waitFor { screen.get().findViewById<View>(R.id.tv_start_record) }.performClick()
        val female = screen.get().supportFragmentManager.findFragmentByTag("RallaLiaFemaleFragment") as RallaLiaFemaleFragment
        // The cast fails the test unless the live service is a LibxZegoService.
        val recorder = (GalvavikLiveService.get() as LibxZegoService).zegoMediaRecorder
        // 3 s pre-count and 0.5 s pause, then the take is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertTrue(recorder.isRecording(ZegoMediaRecordChannelIndex.MAIN))

        // Back (as the face lost for 2 s) stops the countdown: the capture stops with it, and the
        // exit dialog shows.
        screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(recorder.isRecording(ZegoMediaRecordChannelIndex.MAIN))
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is AppConfirmDialog })

        // Recording again, then the screen closes during the capture.
        female.restartRecordFlow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertTrue(recorder.isRecording(ZegoMediaRecordChannelIndex.MAIN))
        screen.destroy()
        assertFalse(recorder.isRecording(ZegoMediaRecordChannelIndex.MAIN))
    }

    /** From the loading screen (the home entry for male users) to the call request for the picked user. */
    private fun callPickedUser(): Pair<RallaLiaActivity, RallaLiaContext> {
        GalvavikConfigSp.saveUserInfo(UserInfo().apply { uid = 1; gender = 1 })
        val loading = Robolectric.buildActivity(RallaLiaLoadingActivity::class.java,
            Intent().putExtra("source", 1028)).setup().get()
        // The loading screen's started intent is reused below to build the match screen.
        val next = waitFor { shadowOf(loading).nextStartedActivity }
        assertEquals(MatchingStatus.PREPARE.value, next.getIntExtra("TAG_STATUS", -1))

        val match = Robolectric.buildActivity(RallaLiaActivity::class.java, next).setup().get()
        // The picked user's page counts down 10 s, then the call request goes out.
        val call = JSONObject(request("/api/changeVideoStatus").body.readUtf8())
        // 42 is the uid the mock server's next-user reply names.
        assertEquals(42L, call.getLong("toUID"))
        val context = GalvavikApplication.instance.getModuleContext<RallaLiaContext>(ContextType.VIDEO_MATCH)!!
        // Waits until the shared context reports MATCHING, the state the later match notify moves
        // to VIDEOING.
        waitFor { context.takeIf { it.matchingStatus == MatchingStatus.MATCHING } }
        return match to context
    }

    /**
     * Builds a call notify's protobuf bytes by hand: an inner message with the room id as field 1
     * and the type as field 7, nested as field 1 of the outer message.
     */
    private fun callNotify(roomId: String, type: Int): ByteString {
        val session = bytes { it.writeString(1, roomId); it.writeInt32(7, type) }
        return ByteString.copyFrom(bytes { it.writeByteArray(1, session) })
    }

    /**
     * Puts classify as field 4 and content as field 5 of an event, makes that event field 1 of a
     * NotifyList, parses it, and wraps the first entry.
     */
    private fun notify(classify: String, content: ByteString): SingleSysNotify {
        val event = bytes { it.writeString(4, classify); it.writeBytes(5, content) }
        return SingleSysNotify(NotifyList.parseFrom(bytes { it.writeByteArray(1, event) }).notifyList[0])
    }

    /**
     * flush must come before reading the buffer, as CodedOutputStream holds output in its own
     * buffer until then.
     */
    private fun bytes(write: (CodedOutputStream) -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        val coded = CodedOutputStream.newInstance(out)
        write(coded)
        coded.flush()
        return out.toByteArray()
    }

    /** The next request to [path], while the main looper's clock runs. */
    private fun request(path: String): RecordedRequest =
        waitFor { server.takeRequest(10, TimeUnit.MILLISECONDS)?.takeIf { it.path == path } }

    /**
     * Polls get until it returns non-null, each round advancing the main looper's clock by 200 ms
     * so queued and delayed work runs, and fails with "timed out" after 20 s of real time.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short sleep gives background threads, such as HTTP calls to the mock server,
            // time to run between rounds.
            Thread.sleep(10)
        }
    }
}
