/*
 * Checks that FastEmotionPanelFragment hands a tapped stored expression to its click handler. The
 * emotion config is written to GalvavikBizMkv first, and then the fragment is added to a bare
 * AppCompatActivity. The handler records the index and text of each tap.
 */
package com.galvavik.android.main.chat.keyboard.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.galvavik.android.model.EmojiConfigResponse
import com.galvavik.android.room.bigEmoji.model.LantaRenGroupEmotionsData
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FastEmotionPanelFragmentTest {

    @Test
    fun tappingAStoredExpressionHandsItToTheHandler() {
        // The two stored file names become rows 0 and 1 of the panel.
        GalvavikBizMkv.setEmotionConfig(EmojiConfigResponse(mutableListOf(LantaRenGroupEmotionsData()), listOf("hi.webp", "wave.webp")))
        val tapped = mutableListOf<Pair<Int, String>>()
        // Only the index and text arguments are recorded; the other two are ignored.
        val panel = FastEmotionPanelFragment().setOnItemClick { _, index, text, _ -> tapped += index to text }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        // the binding is built off the main thread: run the main looper until both rows are laid out
        repeat(300) { if ((panel.binding()?.mRecyclerView?.childCount ?: 0) < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        panel.binding()!!.mRecyclerView.getChildAt(1).performClick()

        // Exactly one tap was reported, with the second row's index 1 and its file name.
        assertEquals(listOf(1 to "wave.webp"), tapped)
    }
}
