/*
 * Drives the room search screen under Robolectric against a fake API server. It types a query and
 * fires the keyboard's search action, then waits for the results list to fill. It checks both the
 * request body the screen sent and the room title the list shows.
 */
package com.galvavik.android.room.ui

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.base.widget.swiperefresh.LibxSwipeRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LantaRenSearchActivityTest {

    /**
     * Collects the text of every TextView under v, depth first; the top-level call starts a fresh
     * list and the recursive calls all append to that same list.
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    @Test
    fun aSearchListsTheRoomsTheServerFinds() {
        FakeApiServer(mapOf(
            "api/searchRoom" to """{"data":{"search_results":[{"sid":11,"identity":{"room_id":"1011","vj_uid":5},"title":"Night Talk"}]}}""",
        )).use { server ->
            val activity = Robolectric.buildActivity(LantaRenSearchActivity::class.java).setup().get()
            FakeApiServer.idleUntil { activity.findViewById<TextView>(R.id.txtSearch) != null }
            val search = activity.findViewById<TextView>(R.id.txtSearch)
            search.text = "night"
            // Fires the same path the keyboard's search key takes, so the query is sent as if
            // typed and submitted by a user.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val recycler = activity.findViewById<LibxSwipeRefreshLayout>(R.id.swipeRefreshLayout).refreshView as RecyclerView
            FakeApiServer.idleUntil { recycler.adapter?.itemCount == 1 }
            // Measures and lays out the recycler by hand at 1080x1920 on each try, so its rows are
            // bound into child views whose texts the walk can read.
            FakeApiServer.idleUntil { recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920); "Night Talk" in texts(recycler) }

            // The searchRoom request body must carry the typed query under search_text.
            assertEquals("night", JSONObject(server.body("api/searchRoom")!!).getString("search_text"))
            assertTrue(texts(recycler).toString(), "Night Talk" in texts(recycler))
        }
    }
}
