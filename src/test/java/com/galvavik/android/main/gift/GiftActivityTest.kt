/*
 * Checks GiftActivity's send flow against a FakeApiServer whose getGiftPanel answer lists a single
 * gift, Rose (id 7, price 10), and whose sendGift answer is passed in by each test. sendRose opens
 * the screen for uid 42, waits until Rose is drawn, taps its row and then send. It waits for the
 * sendGift request and for a condition the test passes in, then returns the balance view. The
 * tests then compare the request body, the stored wallet balance in GalvavikBizMkv and the balance
 * view.
 */
package com.galvavik.android.main.gift

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GiftActivityTest {

    /**
     * Searches the view tree depth-first for the first TextView whose text equals text exactly,
     * and returns null if there is none, so it can be polled.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the gift screen for user 42, picks the one gift the server lists and taps send; returns the balance view. */
    private fun sendRose(server: FakeApiServer, sent: () -> Boolean): TextView {
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftActivity::class.java)
            .putExtra("GIFT_SOURCE", 1001).putExtra("GIFT_UID", 42L)
        val activity = Robolectric.buildActivity(GiftActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        FakeApiServer.idleUntil { findText(root, "Rose") != null }
        var item: View = findText(root, "Rose")!!
        // Climbs from the label to the view whose parent is the RecyclerView, which is the gift's
        // row, so the click reaches the row's handler.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        root.findViewById<View>(R.id.tv_send)!!.performClick()
        // The request alone does not end the wait; the caller's sent condition also has to hold,
        // for example the stored balance having changed.
        FakeApiServer.idleUntil { server.body("api/sendGift") != null && sent() }
        return root.findViewById(R.id.tv_balance)!!
    }

    private fun server(sendAnswer: String) = FakeApiServer(mapOf(
        "api/getGiftPanel" to """{"data":[{"tabType":0,"tabName":"Hot","list":[{"id":7,"name":"Rose","price":10}]}]}""",
        "api/sendGift" to sendAnswer,
    ))

    @Test
    fun thePanelLoadsGiftsAndSendingOneShowsTheBalanceLeft() {
        GalvavikBizMkv.setWalletBalance(100)
        // The wallet starts at 100, Rose costs 10 and the server answers 90, so both the stored
        // balance and the view must end at 90.
        server("""{"data":{"balance":90}}""").use { server ->
            val balance = sendRose(server) { GalvavikBizMkv.walletBalance == 90L }

            val sent = JSONObject(server.body("api/sendGift")!!)
            assertEquals(7, sent.getInt("giftId"))
            assertEquals(1, sent.getInt("count"))
            assertEquals(42L, sent.getLong("toUID"))
            assertEquals("90", balance.text.toString())
        }
    }

    @Test
    fun aRefusedSendOffersRechargeAndKeepsTheBalance() {
        GalvavikBizMkv.setWalletBalance(5)
        // The refused answer carries an errorCode and no data, and the wait ends as soon as any
        // dialog appears.
        server("""{"errorCode":"2001","errorMsg":"not enough coins"}""").use { server ->
            val balance = sendRose(server) { ShadowDialog.getLatestDialog() != null }

            assertEquals("5", balance.text.toString())
            assertEquals(5L, GalvavikBizMkv.walletBalance)
            // The !! calls fail the test if there is no dialog or the dialog has no confirm
            // button.
            ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.id_button_confirm)!!
        }
    }
}
