/*
 * Checks that the room's local music screen lists songs read from the media store, and that adding
 * one puts it in the room's music player. A fake content provider registered under
 * MediaStore.AUTHORITY answers every query with two fixed rows. The screen is launched from a
 * plain activity with the player, and the test idles until rows are laid out before reading their
 * texts.
 */
package com.galvavik.android.music

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.swiperefresh.LibxSwipeRefreshLayout
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.music.ui.MusicLocalActivity
import com.galvavik.android.room.voice.context.LantaRenContextImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicLocalActivityTest {

    /** The device's media store, holding the songs a user has on the phone. */
    class DeviceSongs : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same two rows, whatever its selection or sort.
         * MatrixCursor.addRow throws unless the array length equals the column count, so these
         * rows fit only an eight-column projection, and values land by position. Ring is the row
         * the screen must leave out as shorter than 5 s.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf(1L, "night.mp3", "Night Song", "Ann", 180_000L, 3_000_000L, 0L, "Album"))
                addRow(arrayOf(2L, "ring.mp3", "Ring", "Ben", 2_000L, 10_000L, 0L, "Album"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Collects the text of every TextView under v, depth first, into one shared list.
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    @Test
    fun theRoomsLocalMusicListsThePhonesSongsAndAddsOneToThePlaylist() {
        // Registering under the media store's authority sends the screen's media queries to
        // DeviceSongs.
        Robolectric.setupContentProvider(DeviceSongs::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The player comes from a fresh room context; the !! fails the test if there is none.
        val player = LantaRenContextImpl().getMusicPlayer()!!
        // the room's music list opens it with the room's player
        val room = Robolectric.buildActivity(Activity::class.java).setup().get()
        // launch only starts the screen from the room activity; the next line builds it from that
        // recorded intent.
        MusicLocalActivity.launch(room, player)
        val music = Robolectric.buildActivity(MusicLocalActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        // The lambda looks the list up anew on each call, because the refresh layout and its
        // RecyclerView may not exist yet on the first checks.
        val list = { music.findViewById<LibxSwipeRefreshLayout>(R.id.swipeRefreshLayout)?.refreshView as RecyclerView? }
        FakeApiServer.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        val recycler = list()!!
        // A RecyclerView creates child rows only on layout, so each pass measures and lays it out
        // at 1080 by 1920 before looking for the song's title.
        FakeApiServer.idleUntil { recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920); "Night Song" in texts(recycler) }

        // a song shorter than 5 s is left out
        assertTrue(texts(recycler).toString(), texts(recycler).containsAll(listOf("Night Song", "Ann")) && "Ring" !in texts(recycler))
        // The row is picked by its title, not its position.
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { "Night Song" in texts(it) }
        row.findViewById<View>(R.id.btn_add).performClick()
        // The player's list holds only mediaId 1, the first value of the Night Song row.
        assertEquals(listOf(1L), player.getMusicList().map { it.mediaId })
    }
}
