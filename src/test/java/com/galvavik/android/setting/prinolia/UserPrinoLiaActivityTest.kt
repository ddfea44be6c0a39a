/*
 * Opens the gift wall for user 42 with a server whose list answer names that user "Gifty", with no
 * lighted or unlit gifts. The test waits until the name shows anywhere under the binding's root,
 * then checks that the request body asked for uid 42.
 */
package com.galvavik.android.setting.prinolia

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPrinoLiaActivityTest {

    @get:Rule
    val api = AppServer(
        "/api/getUserPrinoLiaList" to """{"data":{"user":{"uid":42,"name":"Gifty","avatar":"g.png"},"lighted":[],"unLight":[]}}"""
    )

    @Test
    fun theGiftWallShowsTheUserTheServerAnswers() {
        signIn()
        val wall = open(UserPrinoLiaActivity::class.java, Intent().putExtra("userId", 42L))
        waitUntil { texts(wall.binding.root).contains("Gifty") }
        assertEquals(42L, JSONObject(api.request("/api/getUserPrinoLiaList").body.readUtf8()).getLong("uid"))
    }

    /**
     * TextView is tested first, and other leaf views add nothing, so the result is every text in
     * depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
