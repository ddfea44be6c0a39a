/*
 * Runs StoreActivity against a FakeApiServer and drives the buy flow as a user would. It finds a
 * good by its name, climbs to its row in the RecyclerView and clicks it, then clicks through the
 * buy dialog and its confirmation. After each step the main looper is pumped until the next dialog
 * or state shows up. The checks cover the buy request's fields, the wallet balance stored from the
 * answer, the follow-up use request for a bubble and the tab bar. They also cover a good with an
 * empty effect list and which adapter row a download step redraws.
 */
package com.galvavik.android.commercialization.store

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.commercialization.store.adpater.StoreFragmentBaseAdapter
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.views.ProgressTrackBar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Looks the view up in the latest dialog Robolectric saw; the !! fails the test at once if
     * that dialog lacks it.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    @Test
    fun theStoreListsGoodsAndBuyingOneWithCoinsStoresTheBalanceLeft() {
        // Starting at 100 when the buy answer carries 70 means the wait below ends only once the
        // buy answer's balance has been stored.
        GalvavikBizMkv.setWalletBalance(100)
        FakeApiServer(mapOf(
            "api/fetchStoreGoods" to """{"data":{"boards":[{"tab":{"key":"dressUp","name":"Dress up"},"board":[
                {"subTab":{"key":"avatarFrame","name":"Frames"},"goods":[{"id":5,"name":"Gold frame","pricePlan":[{"price":30,"scope":7,"scopeUnit":1}]}]}]}]}}""",
            "api/buyStoreGoods" to """{"data":{"orderId":1,"goodsID":5,"classify":"avatarFrame","balance":70}}""",
        )).use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), StoreActivity::class.java).putExtra("source", 1028)
            val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
            val root = activity.window.decorView
            FakeApiServer.idleUntil { findText(root, "Gold frame") != null }
            var item: View = findText(root, "Gold frame")!!
            // The click goes to the row, the RecyclerView's direct child, so the walk climbs from
            // the name's TextView up to it.
            while (item.parent !is RecyclerView) item = item.parent as View
            item.performClick()
            FakeApiServer.idleUntil { ShadowDialog.getLatestDialog() != null }
            // action_btn in the good's dialog must bring up a dialog with id_button_confirm, which
            // is waited for before it is clicked.
            dialogView(R.id.action_btn).performClick()
            FakeApiServer.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.id_button_confirm) != null }
            dialogView(R.id.id_button_confirm).performClick()
            // walletBalance is a Long, so the wait compares it with 70L.
            FakeApiServer.idleUntil { GalvavikBizMkv.walletBalance == 70L }

            val bought = JSONObject(server.body("api/buyStoreGoods")!!)
            assertEquals(5, bought.getInt("goodsID"))
            assertEquals("avatarFrame", bought.getString("classify"))
            // 1028 comes from the intent's source extra and must be passed on in the buy request.
            assertEquals(1028, bought.getInt("source"))
            assertEquals(70L, GalvavikBizMkv.walletBalance)
        }
    }

    /** A bubble's buy dialog buys on its confirm-labelled button, and the bought dialog's "use now" button uses it. */
    @Test
    fun aBubbleIsBoughtAndUsedFromTheButtonsThatSaySo() {
        GalvavikBizMkv.setWalletBalance(100)
        FakeApiServer(mapOf(
            "api/fetchStoreGoods" to """{"data":{"boards":[{"tab":{"key":"dressUp","name":"Dress up"},"board":[
                {"subTab":{"key":"msgBubble","name":"Bubbles"},"goods":[{"id":8,"name":"Blue bubble","pricePlan":[{"price":30,"scope":7,"scopeUnit":1}]}]}]}]}}""",
            "api/buyStoreGoods" to """{"data":{"orderId":1,"goodsID":8,"classify":"msgBubble","balance":70}}""",
            "api/actionBagGoods" to """{"data":{}}""",
        )).use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), StoreActivity::class.java).putExtra("source", 1028)
            val root = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get().window.decorView
            FakeApiServer.idleUntil { findText(root, "Blue bubble") != null }
            var item: View = findText(root, "Blue bubble")!!
            while (item.parent !is RecyclerView) item = item.parent as View
            item.performClick()
            FakeApiServer.idleUntil { ShadowDialog.getLatestDialog() != null }
            dialogView(R.id.action_btn).performClick()
            FakeApiServer.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.id_button_confirm) != null }
            dialogView(R.id.id_button_confirm).performClick()
            FakeApiServer.idleUntil { GalvavikBizMkv.walletBalance == 70L }
            assertEquals(70L, GalvavikBizMkv.walletBalance)
            // Waiting until the latest dialog is showing keeps the next click off a dialog that
            // has already closed.
            FakeApiServer.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The same id now belongs to the bought dialog's use button, and clicking it must send
            // actionBagGoods.
            dialogView(R.id.id_button_confirm).performClick()
            FakeApiServer.idleUntil { server.body("api/actionBagGoods") != null }
            // The use request must name good 8, the one just bought.
            assertEquals(8, JSONObject(server.body("api/actionBagGoods")!!).getInt("goodsID"))
        }
    }

    @Test
    fun theStoreTabsShowTheServersTabNamesAndATabShowsItsPage() {
        FakeApiServer(mapOf(
            "api/fetchStoreGoods" to """{"data":{"boards":[
                {"tab":{"key":"dressUp","name":"Dress up"},"board":[{"subTab":{"key":"avatarFrame","name":"Frames"},"goods":[{"id":5,"name":"Gold frame"}]}]},
                {"tab":{"key":"ride","name":"Rides"},"board":[{"subTab":{"key":"ride","name":"Cars"},"goods":[{"id":7,"name":"Red car"}]}]}]}}""",
        )).use {
            val intent = Intent(RuntimeEnvironment.getApplication(), StoreActivity::class.java).putExtra("source", 1028)
            val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
            // The tabs are only filled in after the answer arrives, so the wait looks inside
            // store_tab_layout for the second tab's name.
            FakeApiServer.idleUntil { activity.findViewById<ViewGroup>(R.id.store_tab_layout)?.let { findText(it, "Rides") } != null }
            val tabs = activity.findViewById<ViewGroup>(R.id.store_tab_layout)
            assertNotNull(findText(tabs, "Dress up"))
            var tab: View = findText(tabs, "Rides")!!
            // The name's TextView need not have a click listener, so the walk climbs to the first
            // ancestor that has one and clicks that.
            while (!tab.hasOnClickListeners()) tab = tab.parent as View
            tab.performClick()
            // Rides is the second board, so its page is index 1.
            assertEquals(1, activity.findViewById<ViewPager>(R.id.store_viewpager).currentItem)
        }
    }

    /** A good that the server sends with an empty effect list is listed like any other. */
    @Test
    fun aGoodWithNoEffectIsListed() {
        FakeApiServer(mapOf(
            "api/fetchStoreGoods" to """{"data":{"boards":[{"tab":{"key":"dressUp","name":"Dress up"},"board":[
                {"subTab":{"key":"avatarFrame","name":"Frames"},"goods":[{"id":5,"name":"Gold frame","effect":[]}]}]}]}}""",
        )).use {
            val intent = Intent(RuntimeEnvironment.getApplication(), StoreActivity::class.java).putExtra("source", 1028)
            val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
            FakeApiServer.idleUntil { findText(activity.window.decorView, "Gold frame") != null }
            assertNotNull(findText(activity.window.decorView, "Gold frame"))
        }
    }

    /** A ride's download step redraws the row that now shows the ride, not the bar it started from. */
    @Test
    fun aDownloadStepRedrawsTheRidesRowNotTheBarItStartedFrom() {
        val context = RuntimeEnvironment.getApplication()
        // The adapter is built directly with an empty callback, with no activity or server.
        val adapter = StoreFragmentBaseAdapter(context, StoreType.RIDE) {}
        val car = StoreGoodBean(id = 7, effect = listOf("ride/7.zip"))
        // The ride sits at position 1 behind a good at position 0, so a redraw at position 1 can
        // only mean the ride's row.
        adapter.setDataList(listOf(StoreGoodBean(id = 6), car))
        val changed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The payload form of onItemRangeChanged falls back to this one by default, so both
            // forms of change notice are recorded.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed += positionStart }
        })
        // updateProgressState is private, so it is called by reflection with a new
        // ProgressTrackBar that belongs to no row, along with 40 and false.
        StoreFragmentBaseAdapter::class.java.getDeclaredMethod("updateProgressState", ProgressTrackBar::class.java,
            StoreGoodBean::class.java, Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(adapter, ProgressTrackBar(context), car, 40, false)
        // Exactly one change notice, and it is at position 1, the ride's row.
        assertEquals(listOf(1), changed)
    }
}
