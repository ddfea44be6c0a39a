/*
 * Opens BagActivity against a FakeApiServer whose fetchBagGoods answer holds one tab, one sub-tab
 * and one good. It then waits until the good's name appears anywhere in the window. The two tests
 * differ only in the good's fields: one has a time-left text, the other an empty effect list.
 */
package com.galvavik.android.commercialization.bag

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BagActivityTest {

    /**
     * Depth-first search for the first TextView whose text equals text exactly; gives null when
     * none matches.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theBagShowsTheOwnedGoods() {
        FakeApiServer(mapOf(
            "api/fetchBagGoods" to """{"data":{"boards":[{"tab":{"key":"dressUp","name":"Dress up"},"board":[
                {"subTab":{"key":"avatarFrame","name":"Frames"},"goods":[{"id":5,"name":"Gold frame","classify":"avatarFrame","leftTimeDesc":"7 days"}]}]}]}}""",
        )).use {
            // A plain intent with no extras is all the screen is given before it loads its goods.
            val activity = Robolectric.buildActivity(BagActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BagActivity::class.java)).setup().get()
            // The answer arrives on another thread; idleUntil gives up after 10 s, and the
            // assertion below then reports the missing good.
            FakeApiServer.idleUntil { findText(activity.window.decorView, "Gold frame") != null }
            assertNotNull(findText(activity.window.decorView, "Gold frame"))
        }
    }

    /** A bag good that the server sends with an empty effect list is shown like any other. */
    @Test
    fun aGoodWithNoEffectIsShown() {
        // Same answer as above, except that effect is an empty list and there is no leftTimeDesc.
        FakeApiServer(mapOf(
            "api/fetchBagGoods" to """{"data":{"boards":[{"tab":{"key":"dressUp","name":"Dress up"},"board":[
                {"subTab":{"key":"avatarFrame","name":"Frames"},"goods":[{"id":5,"name":"Gold frame","classify":"avatarFrame","effect":[]}]}]}]}}""",
        )).use {
            val activity = Robolectric.buildActivity(BagActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BagActivity::class.java)).setup().get()
            FakeApiServer.idleUntil { findText(activity.window.decorView, "Gold frame") != null }
            assertNotNull(findText(activity.window.decorView, "Gold frame"))
        }
    }
}
