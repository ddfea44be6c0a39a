/*
 * Checks that the family hall renders the family names from the fake server's answer. The check
 * searches the window's view tree for a TextView whose text matches exactly.
 */
package com.galvavik.android.family.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FamilyListActivityTest {

    /**
     * Matches only a TextView's whole text and stops at the first hit. Views that are neither a
     * TextView nor a group never match.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theFamilyHallListsTheFamiliesTheServerSends() {
        FakeApiServer(mapOf(
            "api/familyHall" to """{"data":{"list":[{"id":77,"familyName":"Lions"}]}}""",
        )).use {
            val activity = Robolectric.buildActivity(FamilyListActivity::class.java).setup().get()
            FakeApiServer.idleUntil { shows(activity.window.decorView, "Lions") }
            assertTrue(shows(activity.window.decorView, "Lions"))
        }
    }
}
