/*
 * Checks the route screen for one configured route. It stores an APM host config with two hosts,
 * runs the diagnosis and opens PrireRexRouteActivity for the api route, expecting one row per host
 * labelled Line1 and Line2. Tapping the first row is retried until the screen answers with a
 * route-unreachable toast, and the activity must still be open after that refusal.
 */
package libx.apm.prirerex.ui

import android.view.ViewGroup
import android.widget.TextView
import app.evrovia.PrireRexManager
import app.settings.AppCommonSp
import com.galvavik.android.model.PrireRexItemBean
import com.galvavik.android.setting.SettingTestKit.waitUntil
import libx.apm.prirerex.core.DiagnosisRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PrireRexRouteActivityTest {

    @Test
    fun aRouteListsTheConfiguredHostsAndAnUncheckedHostIsNotTaken() {
        // As the server's net config stores it; the app's api host (localhost) is the current one.
        AppCommonSp.setApmHostConfig(listOf(PrireRexItemBean("http", arrayListOf("http://127.0.0.1", "http://localhost"), "api", "/ping", false)))
        PrireRexManager.runDiagnosis()
        DiagnosisRegistry.diagnosisItems = null

        val route = Robolectric.buildActivity(PrireRexRouteActivity::class.java,
            android.content.Intent().putExtra("intent_routename_key", "api")).setup().get()
        val rows = route.findViewById<ViewGroup>(PrireRexIdRes.itemContainer)
        // Takes the first text found in each row, searching nested view groups depth first.
        assertEquals(listOf("Line1", "Line2"), (0 until rows.childCount).map { texts(rows.getChildAt(it)).first() })
        // Once the check has run, the other line can be picked; it was not reached, so it is refused.
        waitUntil {
            // Clicking inside the poll repeats the tap on every check until the latest toast reads
            // Route unreachable.
            rows.getChildAt(0).performClick()
            ShadowToast.getTextOfLatestToast() == "Route unreachable"
        }
        // A refused pick must not close the screen.
        assertFalse(route.isFinishing)
    }

    /**
     * Texts come out in child order, depth first; views that are neither text views nor groups add
     * nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
