/*
 * Tests MainFeedFragment and the screens it opens against an OkHttp MockWebServer, whose
 * dispatcher answers by request path. The app finds the server through the "galvavik.host" system
 * property, which is set with a SecureApiClient.reset() before each test and cleared after it. Two
 * volatile flags change replies while a test runs: commented makes the feed detail list comment
 * 301 once a comment is sent, and sendFails makes sendFeed answer with an error. request consumes
 * and drops recorded requests for other paths, so tests must ask for requests in the order the app
 * sends them. Both request and waitFor run the main looper while they poll.
 */
package com.galvavik.android.main.feed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.main.feed.ui.fragment.HotMomentsFragment
import android.graphics.Bitmap
import android.net.Uri
import android.content.Intent
import android.view.View
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import java.io.File
import android.widget.EditText
import com.galvavik.android.R
import com.galvavik.android.main.feed.create.FeedCreateActivity
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.MomentsType
import com.galvavik.android.main.feed.ui.fragment.NewMomentsFragment
import org.junit.Assert.assertTrue
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import org.json.JSONObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.settings.AppCommonSp
import com.galvavik.android.setting.model.Language

@RunWith(RobolectricTestRunner::class)
class MainFeedFragmentTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and its flags
     * start false.
     */
    private val server = MockWebServer()
    @Volatile private var commented = false
    @Volatile private var sendFails = false

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            // The feed list has nextID 9 and posts 11 (by 5) and 12 (by 6). sendFeed returns 77
            // unless sendFails is set, and sendComment returns 301 and sets commented.
            // getAliOssData points its host at /oss on this same server, so uploads are recorded
            // too, and any other path gets "{}".
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/getFeedList" -> MockResponse().setBody(
                    """{"data":{"nextID":9,"feedList":[
                        {"feedID":11,"content":"first post","userInfo":{"uid":5,"nickName":"Ann"}},
                        {"feedID":12,"content":"second post","userInfo":{"uid":6,"nickName":"Bo"}}]}}"""
                )
                "/api/sendFeed" -> MockResponse().setBody(if (sendFails) """{"errorCode":500,"errorMsg":"busy"}""" else """{"data":77}""")
                "/api/likeFeed" -> MockResponse().setBody("""{"data":true}""")
                "/api/sendComment" -> MockResponse().setBody("""{"data":301}""").also { commented = true }
                // Once a comment was sent, the detail lists it.
                "/api/getFeedDetail" -> MockResponse().setBody(
                    """{"data":{"feedDetail":{"feedID":11,"content":"first post","userInfo":{"uid":5}},"commentList":[""" +
                        (if (commented) """{"comment":{"commentID":301,"content":"nice"},"userInfo":{"uid":9}}""" else "") + "]}}"
                )
                "/api/getAliOssData" -> MockResponse().setBody(
                    """{"data":{"accessId":"a","host":"${server.url("/oss")}","policy":"p","signature":"s","dir":"feed"}}"""
                )
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        // trimEnd drops the trailing slash that server.url("/") has, so the property holds only
        // the scheme, host and port.
        System.setProperty("galvavik.host", server.url("/").toString().trimEnd('/'))
        SecureApiClient.reset()
    }

    @After
    fun stopServer() {
        // The property is cleared before shutdown, so the next test starts without this server's
        // host.
        System.clearProperty("galvavik.host")
        SecureApiClient.reset()
        server.shutdown()
    }

    @Test
    fun theFeedTabListsThePostsTheServerSends() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val hot = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<HotMomentsFragment>().firstOrNull() }
        waitFor { hot.adapter.dataList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("first post", "second post"), hot.adapter.dataList.map { it.content })
        // Requests are taken with a 1 s wait, and the sequence ends when one times out. Only up to
        // two getFeedList requests are read for their "type", and HOT's status must be among them.
        val types = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .filter { it.path == "/api/getFeedList" }.map { JSONObject(it.body.readUtf8()).getInt("type") }.take(2).toList()
        assertTrue(FeedType.HOT.status in types)
    }

    @Test
    fun aTextPostIsSentAndShowsFirstInTheNewList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val newPage = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<NewMomentsFragment>().firstOrNull() }
        // waitFor returns the create button once the fragment's view holds it, and the click must
        // start FeedCreateActivity.
        waitFor { fragment.view?.findViewById<View>(R.id.id_tb_action_create_feed) }.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FeedCreateActivity::class.java.name, intent.component?.className)

        val create = Robolectric.buildActivity(FeedCreateActivity::class.java, intent).setup().get()
        waitFor { create.findViewById<EditText>(R.id.etFeedContent) }.setText("hello world")
        create.findViewById<View>(R.id.tvPost)!!.performClick()
        // The create screen is finishing right after the click, before the send request is seen.
        assertTrue(create.isFinishing)

        val body = JSONObject(request("/api/sendFeed").body.readUtf8())
        assertEquals("hello world", body.getString("content"))
        assertEquals(MomentsType.TEXT.status, body.getInt("type"))
        // The new page must show the sent post, with id 77 from the reply, as its first row.
        val first = waitFor { newPage.adapter.dataList.firstOrNull()?.takeIf { it.feedID == 77L } }
        assertEquals("hello world", first.content)
    }

    @Test
    fun aFailedPostShowsItsBannerAndRetrySendsItAgain() {
        // The flag is set before anything is sent, so the first sendFeed is refused.
        sendFails = true
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val newPage = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<NewMomentsFragment>().firstOrNull() }
        val create = Robolectric.buildActivity(FeedCreateActivity::class.java,
            Intent(activity, FeedCreateActivity::class.java).putExtra("source", 1015)).setup().get()
        waitFor { create.findViewById<EditText>(R.id.etFeedContent) }.setText("again")
        create.findViewById<View>(R.id.tvPost)!!.performClick()
        // The failed send is waited for before the banner is looked for.
        request("/api/sendFeed")
        // The banner counts as shown once its iv_close view is visible.
        val retry = waitFor { fragment.view?.findViewById<View>(R.id.iv_close)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.VISIBLE, retry.visibility)

        // The flag is cleared before the retry, so the resend gets id 77.
        sendFails = false
        fragment.view!!.findViewById<View>(R.id.btn_retry)!!.performClick()
        assertEquals("again", JSONObject(request("/api/sendFeed").body.readUtf8()).getString("content"))
        assertEquals("again", waitFor { newPage.adapter.dataList.firstOrNull()?.takeIf { it.feedID == 77L } }.content)
    }

    @Test
    fun aPickedPhotoIsUploadedAndThePostNamesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val photo = File(activity.cacheDir, "pick.png")
        // An 8x6 PNG is written to the cache dir, so the picked uri points at a real file.
        photo.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        FeedCreateActivity.launch(activity, arrayListOf(Uri.fromFile(photo)))

        val create = Robolectric.buildActivity(FeedCreateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        create.findViewById<View>(R.id.tvPost)!!.performClick()

        // The upload is a POST to /oss, the host from getAliOssData. The post then names the
        // uploaded file under the "feed" dir given there.
        assertEquals("POST", request("/oss").method)
        val body = JSONObject(request("/api/sendFeed").body.readUtf8())
        assertEquals(MomentsType.IMAGE.status, body.getInt("type"))
        assertTrue(body.getJSONArray("imgs").getString(0).startsWith("feed/"))
    }

    @Test
    fun likingAPostCountsItLiked() {
        val hot = openHotList()
        // Child 0 is post 11's row, because openHotList waits for a row with a like view.
        val row = hot.getBinding()!!.swipeRefreshLayout.refreshView.getChildAt(0)
        row.findViewById<View>(R.id.feed_like_container)!!.performClick()
        val body = JSONObject(request("/api/likeFeed").body.readUtf8())
        assertEquals(11L, body.getLong("feedID"))
        // The post's JSON had no likeCount, and after the like the first post must be liked with a
        // count of 1.
        assertEquals(1, body.getInt("type"))
        waitFor { hot.adapter.dataList[0].takeIf { it.liked == 1 } }
        assertEquals(1, hot.adapter.dataList[0].likeCount)
    }

    @Test
    fun aPostOpensInItsDetailWhereACommentIsSent() {
        val hot = openHotList()
        hot.getBinding()!!.swipeRefreshLayout.refreshView.getChildAt(0).performClick()
        val intent = shadowOf(hot.requireActivity()).nextStartedActivity
        val detail = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        // The detail load is awaited before typing, and the comment then carries post 11's author,
        // uid 5, as toUid.
        request("/api/getFeedDetail")
        val input = detail.findViewById<EditText>(R.id.etInput)!!
        input.setText("nice")
        detail.findViewById<View>(R.id.ivPublish)!!.performClick()
        val body = JSONObject(request("/api/sendComment").body.readUtf8())
        assertEquals(11L, body.getLong("feedID"))
        assertEquals(5L, body.getLong("toUid"))
        assertEquals("nice", body.getString("content"))
        // The comments are loaded again and show the new one.
        assertEquals("nice", waitFor { detail.comments.firstOrNull() }.comment?.content)
    }

    @Test
    fun inArabicTheTappedFollowTabIsTheHighlightedOne() {
        // Arabic is saved before the fragment is created, and the finally block restores English
        // even if an assertion fails.
        AppCommonSp.saveLanguage(Language.ARABIC.language)
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = MainFeedFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val tab = waitFor { fragment.view }
            tab.findViewById<View>(R.id.fl_follow).performClick()
            // Idling the main looper lets the tab click's page change and color update run before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle()
            // The follow tap must land the pager on item 2 and color the follow tab with
            // tabSelectedColor.
            assertEquals(2, tab.findViewById<ViewPager>(R.id.id_view_pager).currentItem)
            val selected = RuntimeEnvironment.getApplication().getColor(R.color.tabSelectedColor)
            assertEquals(selected, tab.findViewById<TextView>(R.id.tab_follow).currentTextColor)
        } finally {
            AppCommonSp.saveLanguage(Language.ENGLISH.language)
        }
    }

    /**
     * Hosts a fresh MainFeedFragment and returns its hot page only once the first post's row is
     * laid out.
     */
    private fun openHotList(): HotMomentsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val hot = waitFor { fragment.childFragmentManager.fragments.filterIsInstance<HotMomentsFragment>().firstOrNull() }
        // Waits for the first post's row, not just any child (the list shows its state views first).
        waitFor { hot.getBinding()?.swipeRefreshLayout?.refreshView?.getChildAt(0)?.findViewById<View>(R.id.feed_like_container) }
        return hot
    }

    /** The next request to [path], while the main looper runs (the app sends some from it). */
    private fun request(path: String): RecordedRequest =
        waitFor { server.takeRequest(10, TimeUnit.MILLISECONDS)?.takeIf { it.path == path } }

    /**
     * Each round advances the main looper by 100 ms of its clock and returns the first non-null
     * value from get. Between rounds it sleeps 20 ms so server and background threads can
     * progress. After 30 s of real time check throws IllegalStateException "timed out".
     */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            // The check comes after get, so a value that turns up at the deadline is still
            // returned.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
