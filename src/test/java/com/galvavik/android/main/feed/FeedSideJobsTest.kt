package com.galvavik.android.main.feed

import android.content.Intent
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
import org.robolectric.RobolectricTestRunner

/** The jobs reached from the feed: a topic's posts, the new-message list, a user's profile. */
@RunWith(RobolectricTestRunner::class)
class FeedSideJobsTest {

    @get:Rule
    val api = AppServer()

    @Test
    fun aTopicListsThePostsTheServerGaveForIt() {
        api.answer("/api/getFeedList", """{"data":{"nextID":0,"feedList":[
            {"feedID":21,"content":"sunset","userInfo":{"uid":5}},{"feedID":22,"content":"sea","userInfo":{"uid":6}}]}}""")
        val topic = open(FeedsTypeActivity::class.java, Intent().putExtra("TAG_THEME", SubTopicBean(4, "Travel")))

        assertEquals("Travel", topic.binding!!.tvTheme.text.toString())
        val moments = topic.supportFragmentManager.fragments.filterIsInstance<TopicMomentsFragment>().single()
        waitUntil { moments.adapter.dataList.size == 2 }
        assertEquals(listOf("sunset", "sea"), moments.adapter.dataList.map { it.content })
        assertEquals(4, JSONObject(api.request("/api/getFeedList").body.readUtf8()).getInt("theme"))
    }
}
