/*
 * Shows the hosts of one named diagnosis route as a list, checks whether they can be reached each
 * time the screen resumes, and lets the user pick a reachable host. onCreate finds the route by
 * name in DiagnosisRegistry. onResume resets routeMode to 0 and draws the list with default
 * colors. It then runs one check, chosen by the route's detectMode, on the IO dispatcher, and
 * afterwards sets routeMode to 1 and redraws on the main thread. Tapping a reachable host that is
 * not current writes it back to the registry and finishes with result 10002.
 */
package libx.apm.prirerex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import libx.android.design.statusbar.SystemBarCompat
import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.DiagnosisRegistry
import libx.apm.prirerex.core.action.RouteChangeAction
import libx.apm.prirerex.core.action.RouteCheckAction
import libx.apm.prirerex.core.action.RouteExtensionActions
import evrovia.RouteResultFilter
import prirerex.data.PrireRexItem
import prirerex.data.PrireRexRoute
import prirerex.data.PrireRexRouteList

class PrireRexRouteActivity : AppCompatActivity() {

    companion object {

        /**
         * Opens the screen with request code 10001 and passes the route name under the same extra
         * key that onCreate reads back.
         */
        fun start(context: Activity, routeName: String) {
            context.startActivityForResult(Intent(context, PrireRexRouteActivity::class.java).apply {
                this.putExtra("intent_routename_key", routeName)
            }, 10001)
        }


    }

    /**
     * 0 means no check has finished yet, so rows get the default color and taps are ignored. 1
     * means the check is done, so rows are colored by reachability, taps are handled and the
     * registry callback is fired.
     */
    private var routeMode = 0

    private var routeName: String? = null

    /**
     * Stays null when no registry item matches the name. The check coroutine then returns at once
     * and populateRoutes draws no rows.
     */
    private var route: PrireRexItem? = null

    fun setRouteMode(newState: Int) {
        this.routeMode = newState
    }

    /**
     * The actions started in onResume and the RouteResultFilter call in populateRoutes both use
     * this one context for this activity.
     */
    private val diagnosis: DiagnosisContext = DiagnosisContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PrireRexLayoutRes.activityPrireRexRoute)
        findViewById<View>(PrireRexIdRes.backButton).setOnClickListener { view ->
            onBackClick(this, view)
        }
        findViewById<TextView>(PrireRexIdRes.titleText).text =
            getString(PrireRexStringRes.routeTitle)
        this.routeName = intent.getStringExtra("intent_routename_key")
        val items = DiagnosisRegistry.diagnosisItems
        if (items != null) {
            // the last route with a matching name wins
            for (item in items) {
                if (item.name == this.routeName) {
                    this.route = item
                }
            }
        }
        applyStatusBar()

    }

    override fun onResume() {
        super.onResume()
        // Resetting before drawing means every resume shows default colors and blocks taps until
        // the new check completes.
        setRouteMode(0)
        populateRoutes()
        lifecycleScope.launch(Dispatchers.IO) {
            val route = route ?: return@launch
            // "ping" uses RouteCheckAction, "http" or "https" use RouteChangeAction, which also
            // gets the activity, and "extension" uses RouteExtensionActions with the route name.
            // Any other value leaves routeMode at 0, so rows stay default-colored and cannot be
            // tapped.
            if (route.detectMode == "ping") {
                flow {
                    val action = RouteCheckAction(route.toHostItems()).diagnose(diagnosis)
                    emit(action)
                }.collect {
                    // The coroutine runs on IO, so the mode change and view rebuild are switched
                    // to the main thread.
                    withContext(Dispatchers.Main) {
                        setRouteMode(1)
                        populateRoutes()
                    }
                }

            }else if (route.detectMode == "http" || route.detectMode == "https") {
                flow {
                    val action = RouteChangeAction(this@PrireRexRouteActivity, route.toHostItems()).diagnose(diagnosis)
                    emit(action)
                }.collect {
                    withContext(Dispatchers.Main) {
                        setRouteMode(1)
                        populateRoutes()
                    }
                }
            } else if (route.detectMode == "extension") {
                val flows = ArrayList<Flow<Boolean>>()
                flows.add(
                    flow {
                        val action = RouteExtensionActions(route.name, route.toHostItems()).diagnose(diagnosis)
                        emit(action)
                    }
                )
                // The redraw sits in onCompletion rather than the combine block, so it runs once
                // when the flow ends, including when it ends with an exception or is cancelled.
                combine(flows) {
                }.onCompletion {
                    withContext(Dispatchers.Main) {
                        setRouteMode(1)
                        populateRoutes()
                    }
                }.collect {

                }
            }
        }
    }

    private fun populateRoutes() {
        clearItems()
        val route = route
        if (route != null) {
            val items = route.toHostItems()
            // Results are merged into the items before they are colored, so isReachable below
            // reflects the latest check.
            RouteResultFilter.fillRouteResults(diagnosis, items)
            if (routeMode == 1) {
                DiagnosisRegistry.callback?.onRouteCheckFinished(PrireRexRouteList(items))
            }
            items.forEachIndexed { index, networkDiagnosisItem ->
                val color = if (routeMode == 1) if (networkDiagnosisItem.isReachable()) {
                    NetDiagosisRouteDetailItemView.okColor()
                } else {
                    NetDiagosisRouteDetailItemView.errorColor()
                } else {
                    NetDiagosisRouteDetailItemView.defaultColor()
                }
                val name = if (RouteNames.prefix().isNullOrBlank()) {
                    networkDiagnosisItem.host
                } else {
                    RouteNames.prefix() + (index + 1)
                }

                addItemView(
                    name,
                    onClickListener = View.OnClickListener { view -> this.onRouteItemClick(networkDiagnosisItem, this, view) }).setStatus(
                    networkDiagnosisItem.isCurrent, color
                )
            }
        }
    }

    private fun onRouteItemClick(
        networkDiagnosisItem: PrireRexRoute,
        activity: PrireRexRouteActivity,
        view: View?
    ) {
        // Taps on the current host, or taps made before a check finishes, do nothing.
        if (!networkDiagnosisItem.isCurrent && activity.routeMode == 1) {
            if (networkDiagnosisItem.isReachable()) { // success item
                Toast.makeText(
                    activity,
                    activity.resources.getString(PrireRexStringRes.routeSelected),
                    Toast.LENGTH_SHORT
                ).show()
                DiagnosisRegistry.updateHostByRoute(
                    activity.routeName,
                    networkDiagnosisItem.host
                )
                // 10002 is the result code the caller receives for request 10001 sent by start.
                activity.setResult(10002, Intent())
                activity.finish()
            } else { // error item
                Toast.makeText(
                    activity,
                    activity.resources.getString(PrireRexStringRes.routeUnreachable),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun clearItems() {
        // The container is emptied before each redraw so repeated populateRoutes calls do not
        // stack duplicate rows.
        findViewById<LinearLayout>(PrireRexIdRes.itemContainer).removeAllViews()
    }

    private fun onBackClick(activity: PrireRexRouteActivity, view: View?) {
        activity.finish()
    }

    fun applyStatusBar() {
        SystemBarCompat.setupWith(this, SystemBarCompat.FullscreenConfig())
    }

    /**
     * Builds one row, appends it to the container and returns it so the caller can set its status
     * afterwards.
     */
    fun addItemView(
        content: String?, desc: String? = "", onClickListener: View.OnClickListener?,
    ): NetDiagosisRouteDetailItemView {
        return NetDiagosisRouteDetailItemView(this@PrireRexRouteActivity).apply {
            setItem(content, desc, onClickListener)
        }.also {
            findViewById<LinearLayout>(PrireRexIdRes.itemContainer).addView(it)
        }
    }
}
