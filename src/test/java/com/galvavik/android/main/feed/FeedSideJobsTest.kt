/*
 * Tests screens reached from the feed under Robolectric, against AppServer, a JUnit rule. Its
 * answer(path, body) sets the reply for a path, and its request(path) gives back the recorded
 * request, so the JSON the app sent can be read. Each test sets the replies first, opens a screen
 * with SettingTestKit.open or Robolectric.buildActivity, and waits with waitUntil for server data
 * to reach the views. It then checks the shown text, the intent started, a toast, or the body
 * sent.
 */
package com.galvavik.android.main.feed

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import com.galvavik.android.main.feed.ui.NewMsgActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.feed.model.SubTopicBean
import com.galvavik.android.main.feed.topic.FeedsTypeActivity
import com.galvavik.android.main.feed.topic.TopicMomentsFragment
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The jobs reached from the feed: a topic's posts, the new-message list, a user's profile. */
@RunWith(RobolectricTestRunner::class)
class FeedSideJobsTest {

    @get:Rule
    val api = AppServer()

    @Test
    fun aTopicListsThePostsTheServerGaveForIt() {
        api.answer("/api/getFeedList", """{"data":{"nextID":0,"feedList":[
            {"feedID":21,"content":"sunset","userInfo":{"uid":5}},{"feedID":22,"content":"sea","userInfo":{"uid":6}}]}}""")
        // The topic extra is SubTopicBean(4, "Travel"). "Travel" must show as the title, and 4
        // must be sent as "theme" in the feed list request.
        val topic = open(FeedsTypeActivity::class.java, Intent().putExtra("TAG_THEME", SubTopicBean(4, "Travel")))

        assertEquals("Travel", topic.binding!!.tvTheme.text.toString())
        // single() fails unless exactly one TopicMomentsFragment is attached.
        val moments = topic.supportFragmentManager.fragments.filterIsInstance<TopicMomentsFragment>().single()
        waitUntil { moments.adapter.dataList.size == 2 }
        assertEquals(listOf("sunset", "sea"), moments.adapter.dataList.map { it.content })
        assertEquals(4, JSONObject(api.request("/api/getFeedList").body.readUtf8()).getInt("theme"))
    }

    @Test
    fun theNewMessageListShowsTheServersNotifiesAndARowOpensItsPost() {
        api.answer("/api/getFeedNotifyList", """{"data":{"lastID":0,"notifies":[
            {"notifyID":61,"type":1,"feedID":21,"fromUid":5,"nickName":"Ann","content":"nice view"},
            {"notifyID":62,"type":0,"feedID":22,"fromUid":6,"nickName":"Bo","read":true}]}}""")
        api.answer("/api/reportNotifyRead", """{"data":true}""")
        val messages = open(NewMsgActivity::class.java)
        // The refresh view is cast to RecyclerView so its laid-out children can be read.
        val list = messages.binding!!.recyclerView.refreshView as RecyclerView

        // the list's own adapter adds rows of its own around the notifies
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(ResourceIds.idNameTv) != null } }
        // Only children with a name view count, so two rows means both notifies are laid out.
        waitUntil { rows().size == 2 }
        val first = rows()[0]
        assertEquals("Ann", first.findViewById<TextView>(ResourceIds.idNameTv).text.toString())
        assertEquals("nice view", first.findViewById<TextView>(ResourceIds.idCommentTv).text.toString())
        // The first row is notify 61, about feed 21. Its click must open that post and report the
        // notify read.
        first.performClick()

        val detail = shadowOf(messages).nextStartedActivity
        assertEquals(MomentDetailActivity::class.java.name, detail.component?.className)
        assertEquals(21L, detail.getLongExtra("feedID", 0))
        // The read report carries notify 61 as the first entry of its "ids" array.
        assertEquals(61L, JSONObject(api.request("/api/reportNotifyRead").body.readUtf8()).getJSONArray("ids").getLong(0))
    }

    @Test
    fun aRefusedNewMessageListShowsTheServersMessage() {
        // A reply with errorCode "500" and an errorMsg stands for a refusal. The toast must show
        // the errorMsg text.
        api.answer("/api/getFeedNotifyList", """{"errorCode":"500","errorMsg":"try later"}""")
        open(NewMsgActivity::class.java)

        waitUntil { ShadowToast.getLatestToast() != null }
        // The toast text is read from the toast_text view inside the toast's view.
        assertEquals("try later", ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString())
    }

    @Test
    fun followingAUserFromTheirProfileSendsTheirUidAndShowsTheRelationTheServerGave() {
        // The signed-in uid 31 differs from the profile's uid 42, so the profile is someone
        // else's.
        ChatJobs.signIn(31)
        api.answer("/api/getProfileData", """{"data":{"user":{"uid":42,"name":"Nora"}}}""")
        api.answer("/api/updateRelation", """{"data":{"relationType":1}}""")
        // The uid is put as a Long (42L).
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)).setup().get()
        // Returns null while the view is missing, so waitUntil can poll it.
        val text = { id: Int -> profile.findViewById<TextView>(id)?.text?.toString() }

        waitUntil { text(ResourceIds.id_user_name_tv) == "Nora" }
        profile.findViewById<View>(ResourceIds.ll_button_follow)!!.performClick()
        // The follow request must name uid 42 as toUID and carry the action "follow".
        val follow = JSONObject(api.request("/api/updateRelation").body.readUtf8())
        assertEquals(42L, follow.getLong("toUID"))
        assertEquals("follow", follow.getString("action"))
        // After relationType 1 comes back, the follow button's text must be the str_following
        // string.
        waitUntil { text(ResourceIds.tv_button_follow) == profile.getString(R.string.str_following) }
    }

    @Test
    fun aRefusedFollowShowsTheServersMessage() {
        ChatJobs.signIn(31)
        api.answer("/api/getProfileData", """{"data":{"user":{"uid":42,"name":"Nora"}}}""")
        // The profile loads normally, and only the follow request is refused, with a 429 code and
        // a message.
        api.answer("/api/updateRelation", """{"errorCode":"429","errorMsg":"too many follows today"}""")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)).setup().get()

        waitUntil { profile.findViewById<TextView>(ResourceIds.id_user_name_tv)?.text?.toString() == "Nora" }
        profile.findViewById<View>(ResourceIds.ll_button_follow)!!.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("too many follows today", ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString())
    }
}
