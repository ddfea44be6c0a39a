package com.galvavik.android.family.ui.activity

import android.content.Intent
import android.view.View
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FamilyDetailActivityTest {

    @Test
    fun joiningAFamilySendsTheApplicationAndReloadsThePage() {
        FakeApiServer(mapOf(
            "api/familyDetail" to """{"data":{"familyInfo":{"id":77,"familyName":"Lions"},"familyMemberList":[{"uid":5}]}}""",
            "api/familyJoinApply" to """{"data":{}}""",
        )).use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity::class.java).putExtra("familyId", 77L)
            val activity = Robolectric.buildActivity(FamilyDetailActivity::class.java, intent).setup().get()
            FakeApiServer.idleUntil { activity.findViewById<View>(R.id.tv_button_join)?.visibility == View.VISIBLE }
            activity.findViewById<View>(R.id.tv_button_join)!!.performClick()
            FakeApiServer.idleUntil { server.requests.count { it.path!!.startsWith("/api/familyDetail") } == 2 }

            val apply = JSONObject(server.body("api/familyJoinApply")!!)
            assertEquals(77L, apply.getLong("familyId"))
            assertEquals(3, apply.getInt("memberType"))
            assertEquals(2, server.requests.count { it.path!!.startsWith("/api/familyDetail") })
        }
    }
}
