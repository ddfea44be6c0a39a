/*
 * Tests the recharge, records and VIP screens against one AppServer with answers for pay token,
 * balance, banners, records, VIP info and coin purchase. The first test enters recharge through
 * LinkDispatcher with a recharge link, checks the balance, banner and empty channel list, then
 * opens the records from the record icon. The second buys VIP with coins and expects the server's
 * refusal in a toast. The third swaps the records answer between load-more clicks to check that a
 * failed page 2 is asked for again. Each request check reads the JSON body the app posted.
 */
package com.galvavik.android.setting.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.link.LinkDispatcher
import com.base.widget.swiperefresh.LoadMoreFooterHelper
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {

    @get:Rule
    val api = AppServer(
        "/api/payToken" to """{"data":{"pdid":"d1","appID":"app","pcred":"cred"}}""",
        "/api/walletBalance" to """{"data":{"balance":1234}}""",
        "/api/payChannelBanner" to """{"data":[{"id":3,"title":{"content":"Double coins"},"desc":{"content":"today only"}}]}""",
        "/api/payRecords" to """{"data":{"list":[{"amount":100,"sourceDesc":"Recharge","timeDesc":"12-01"},{"amount":-30,"sourceDesc":"Gift sent","timeDesc":"12-02"}],"totalIn":100,"totalOut":30,"totalPages":1}}""",
        "/api/getVipInfo" to """{"data":{"openSub":false,"subscribeInfo":[{"desc":"30 days","gold":300,"days":"30","period":1}],"privileges":[{"name":"Badge","desc":"A shiny badge","intro":"","icon":"","privilege":1,"count":1,"status":1,"extra":{}}]}}""",
        "/api/buyVipByCoins" to """{"errorCode":"1","errorMsg":"VIP sales paused"}"""
    )

    @Test
    fun aRechargeLinkShowsTheServersBalanceAndBannersAndTheRecordsListTheServersRows() {
        signIn()
        // A plain FragmentActivity serves as the starting screen for the link; the intent the
        // dispatcher starts is taken from it and used to open the recharge screen.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LinkDispatcher.dispatch(from, "somatchweb://galvavik/recharge?source=3")
        val recharge = open(RechargeActivity::class.java, shadowOf(from).nextStartedActivity)
        waitUntil { recharge.binding.tvBalance.text.toString() == "1234" }
        waitUntil { recharge.binding.layoutBanner.visibility == View.VISIBLE && texts(recharge.binding.bannerView).contains("Double coins") }
        api.request("/api/payToken")
        // The payment SDK offers no channel here (no payment platform): nothing can be bought.
        assertEquals(0, recharge.binding.mRecyclerView.adapter?.itemCount ?: 0)

        recharge.binding.ivRecord.performClick()
        val records = open(RechargeRecordActivity::class.java, shadowOf(recharge).nextStartedActivity)
        val list = records.binding.mSwipeRefreshLayout.refreshView
        // Record amounts are expected with a sign and a space: 100 becomes "+ 100" and -30 becomes
        // "- 30".
        waitUntil { texts(list).containsAll(listOf("Recharge", "+ 100", "Gift sent", "- 30")) }
        // request() takes recorded requests off the server's queue and drops those for other
        // paths, so each check reads the next matching request; the first records request must ask
        // for page 1.
        assertEquals(1, JSONObject(api.request("/api/payRecords").body.readUtf8()).getInt("page"))
    }

    @Test
    fun theVipCenterListsTheServersPlansAndARefusedCoinPurchaseShowsTheServersMessage() {
        signIn()
        val vip = open(VipCenterSubscriptionActivity::class.java)
        val privileges = vip.binding.rcVipPrevilige
        // Both the privilege name "Badge" and the plan desc "30 days" are looked for inside the
        // same recycler view.
        waitUntil { texts(privileges).containsAll(listOf("Badge", "30 days")) }

        vip.binding.tvUpVipCoins.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.id_button_confirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.id_button_confirm).performClick()

        // The coin purchase must send the only plan's period, 1 from the subscribeInfo answer.
        assertEquals(1, JSONObject(api.request("/api/buyVipByCoins").body.readUtf8()).getInt("period"))
        waitUntil { ShadowToast.shownToastCount() > 0 }
        // The refusal's errorMsg must appear in the toast's text view exactly as sent.
        assertEquals("VIP sales paused", ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString())
    }

    @Test
    fun aFailedLaterPageOfRechargeRecordsStopsTheSpinnerAndIsRequestedAgainOnTheNextLoadMore() {
        signIn()
        // totalPages 2 leaves a second page to load, so the load-more footer has work to do.
        api.answer("/api/payRecords", """{"data":{"list":[{"amount":100,"sourceDesc":"Recharge","timeDesc":"12-01"}],"totalIn":100,"totalOut":0,"totalPages":2}}""")
        val records = open(RechargeRecordActivity::class.java)
        val swipe = records.binding.mSwipeRefreshLayout
        waitUntil { texts(swipe.refreshView).contains("Recharge") }
        assertEquals(1, JSONObject(api.request("/api/payRecords").body.readUtf8()).getInt("page"))
        val loadMore = (swipe.fixedFooterViewHelper as LoadMoreFooterHelper).normalView

        // page 2 fails: the load-more spinner stops
        api.answer("/api/payRecords", """{"errorCode":"1","errorMsg":"Records unavailable"}""")
        loadMore.performClick()
        waitUntil { ShadowToast.shownToastCount() > 0 }
        // The page-1 request was already taken, so this is the next records request, and it must
        // ask for page 2.
        assertEquals(2, JSONObject(api.request("/api/payRecords").body.readUtf8()).getInt("page"))
        assertEquals(0, swipe.loadStatus)

        // the next load-more asks for page 2 again and shows its rows
        api.answer("/api/payRecords", """{"data":{"list":[{"amount":-30,"sourceDesc":"Gift sent","timeDesc":"12-02"}],"totalIn":100,"totalOut":30,"totalPages":2}}""")
        // The answer is swapped before the click, so the retried page 2 gets rows this time.
        loadMore.performClick()
        // Page 1's row must still be shown beside page 2's new one.
        waitUntil { texts(swipe.refreshView).containsAll(listOf("Recharge", "Gift sent")) }
        assertEquals(2, JSONObject(api.request("/api/payRecords").body.readUtf8()).getInt("page"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
