/*
 * Checks that LantaRenOperateGameView and LantaRenOperateView still build their indicator rows
 * after being attached, detached and attached again to an activity's content view: setData
 * afterwards must give one indicator child per item.
 */
package com.galvavik.android.views.operateview

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.galvavik.android.ResourceIds
import com.galvavik.android.model.GameConfig
import com.galvavik.android.room.bean.RoomOperateBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LantaRenOperateViewsTest {

    /** The room's banner rows, taken off the window and put back, show the banners given after that. */
    @Test
    fun reattachedBannerRowsShowNewBanners() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val game = LantaRenOperateGameView(activity)
        val operate = LantaRenOperateView(activity)
        // Adding, removing and adding again runs each view's attach and detach handling before any
        // data arrives.
        for (v in listOf(game, operate)) {
            root.addView(v)
            root.removeView(v)
            root.addView(v)
        }
        game.setData(listOf(GameConfig(id = 1), GameConfig(id = 2)), "7", 5L)
        operate.setData(listOf(RoomOperateBean("a"), RoomOperateBean("b"), RoomOperateBean("c")))
        // Two game configs must give two indicator children, and three operate beans must give
        // three.
        assertEquals(2, game.findViewById<LinearLayout>(ResourceIds.llIndicator).childCount)
        assertEquals(3, operate.findViewById<LinearLayout>(ResourceIds.llIndicator).childCount)
    }
}
