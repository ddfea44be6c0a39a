/*
 * Runs a network diagnosis screen and shows each check as a row in a vertical list. onCreate
 * caches the views and calls initDiagnosis, which calls restartDiagnosis: it resets the shared
 * DiagnosisContext, shows the idle state and rebuilds the rows. updateItemViews starts one
 * coroutine per row on the Default dispatcher; each runs actions against the same diagnosis object
 * and switches to Main to restyle its row. The last row runs three actions in order, and when they
 * end it reports the text, switches the screen to the ok or error state and may open the route
 * dialog.
 */
package libx.apm.prirerex.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

import libx.android.design.statusbar.SystemBarCompat
import libx.apm.prirerex.core.DiagnosisContext
import libx.apm.prirerex.core.DiagnosisRegistry
import libx.apm.prirerex.core.PrireRexUtils
import libx.apm.prirerex.core.action.ContextCheckAction
import libx.apm.prirerex.core.action.NetCheckAction
import libx.apm.prirerex.core.action.PrireRexActionWrapper
import libx.apm.prirerex.core.action.NetExtensionActions
import libx.apm.prirerex.core.action.NetStateAction
import libx.apm.prirerex.core.action.NetTypeAction
import libx.apm.prirerex.core.action.RouteMatchAction
import evrovia.RouteResultFilter
import prirerex.data.PrireRexItem

internal class PrireRexActivity : AppCompatActivity() {

    /**
     * Holds the resource ids for one screen state; setState reads only backgroundId, titleResId
     * and descResId. It is not a data class, so the `when` in updateViewVisibility matches by
     * identity, and only the three companion instances select a branch.
     */
    class DiagnosisState(
                                 private val stateId: Int,
                                 private val statusBarColorId: Int,
                                 val backgroundId: Int,
                                 val titleResId: Int,
                                 val descResId: Int)

    private var backgroundView: View? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var detailsPanel: View? = null
    private var retryButton: TextView? = null
    private var copyButton: TextView? = null

    /**
     * Kept between runs so showRouteDialog can refresh the same dialog with updateItems;
     * dismissRouteDialog clears it so the next run builds a new one.
     */
    private var routeDialog: PrireRexRouteDialog? = null

    /**
     * Changed only through setState, so it always names the state whose texts and background are
     * on screen.
     */
    private var currentState = stateIdle
    /**
     * Written by every diagnosis coroutine, read by copy, the route dialog and the final ok/error
     * choice; reset, not replaced, on restart.
     */
    private var diagnosis = DiagnosisContext()

    /**
     * Dismisses only a visible dialog, but drops the reference in every case.
     */
    private fun dismissRouteDialog() {
        routeDialog?.apply {
            if (isVisible) {
                dismiss()
            }
        }
        routeDialog = null
    }

    /**
     * Order matters: the old dialog goes first, the context is cleared before the new actions
     * write into it, and the idle state hides the details panel before the rows are rebuilt.
     */
    private fun restartDiagnosis() {
        dismissRouteDialog()
        diagnosis.reset()
        currentState = stateIdle
        setState(currentState)

        updateItemViews()
    }

    // 通用返回点击事件
    private fun onBackClicked(view : View) {
        finish()
    }

    // 刷新点击事件
    private fun onRetryClicked(view : View) {
        restartDiagnosis()
    }

    private fun onPlaceholderClick(view : View) {}

    private fun onSecondItemClick(view : View) {
    }

    private fun onThirdItemClick(view : View) {
    }

    // VPN 诊断点击事件
    private fun onVpnSettingsClick(view : View) {
        // Opens the system VPN settings only when a VPN is connected; otherwise the tap does
        // nothing.
        if (PrireRexUtils.isVpnConnected(this)) {
            val intent = Intent()
            intent.action = "android.net.vpn.SETTINGS"
            startActivity(intent)
        }
    }

    private fun onFifthItemClick(view : View) {
    }

    // 结果复制点击事件
    private fun copyDiagnosisToClipboard(view : View) {
        // If the clipboard service is missing, the safe cast yields null and nothing is copied,
        // but the toast still shows.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("label", diagnosis.toText()))
        Toast.makeText(this, getString(PrireRexStringRes.prireRexString24), Toast.LENGTH_LONG).show()
    }

    private fun showRouteDialog() {
        // Skipped when the network type is "NONE" and the setting is off; a null item list from
        // the registry also ends the method.
        if (!(diagnosis.netType == "NONE" && !PrireRexSettings.isEnabled())
        ) {
            var prireRexItems: List<PrireRexItem>? = DiagnosisRegistry.diagnosisItems
            prireRexItems = if (prireRexItems != null) {
                RouteResultFilter.filterValidItems(
                    diagnosis,
                    prireRexItems
                )
            } else {
                return
            }
            if (!prireRexItems.isEmpty()) {
                // True only when every filtered item is available. The dialog opens when at least
                // one item is unavailable, or always when the setting is on; for example, 3 items
                // with 1 unavailable open it.
                val isValidRoute = !prireRexItems.any { !it.isAvailable() }
                if (!isValidRoute || PrireRexSettings.isEnabled()) {
                    val items = prireRexItems
                    if (routeDialog == null) {
                        routeDialog = PrireRexRouteDialog(items)
                    } else {
                        routeDialog?.updateItems(items)
                    }
                    routeDialog?.show(this, "route-list")
                }
            }
        }
    }

    private fun updateViewVisibility(state : DiagnosisState) {
        when (state) {
            stateIdle -> detailsPanel?.visibility = View.GONE
            // Ok and error both show the panel and rebind retry and copy; setOnClickListener
            // replaces the old listener, so repeated calls leave one handler each.
            stateOk, stateError -> detailsPanel?.apply {
                visibility = View.VISIBLE
                retryButton?.setOnClickListener { onRetryClicked(it) }
                copyButton?.setOnClickListener { copyDiagnosisToClipboard(it) }
            }
        }
    }

    private fun updateTexts(newState: DiagnosisState) {
        titleView?.text = getString(newState.titleResId)
        descView?.text = getString(newState.descResId)
    }

    /**
     * Rows are appended to this same container by addItemView, so the order of addItemView calls
     * is the on-screen order.
     */
    fun clearItemViews() {
        findViewById<LinearLayout>(PrireRexIdRes.prireRexId7).apply {
            removeAllViews()
        }
    }

    fun initDiagnosis() {
        SystemBarCompat.setupWith(this, SystemBarCompat.FullscreenConfig())
        restartDiagnosis()
    }

    fun addItemView(content: String?, desc: String? = "", onClickListener: View.OnClickListener?) : NetDiagosisItemView {
        return NetDiagosisItemView(this).apply {
            bind(content, desc, onClickListener)
            this@PrireRexActivity.findViewById<LinearLayout>(PrireRexIdRes.prireRexId7).addView(this)
        }
    }

    fun updateBackground(oldState : DiagnosisState, newState : DiagnosisState) {
        // Only the new state's drawable is applied.
        backgroundView?.background = resources.getDrawable(newState.backgroundId)
    }

    fun setState(newState : DiagnosisState) {
        updateBackground(currentState, newState)

        // 标题文本/信息文本变化
        updateTexts(newState)

        // 视图显示/隐藏
        updateViewVisibility(newState)

        // Assigned last so updateBackground still receives the previous state as its first
        // argument.
        currentState = newState
    }

    private fun updateItemViews() {
        clearItemViews()

        // String templates turn a null info or description into the text "null" instead of
        // failing.
        val netInfo = "${getString(PrireRexStringRes.prireRexString12)}：${DiagnosisRegistry.info?.getDescription()}" +
                "\n\n${getString(PrireRexStringRes.prireRexString1)}：Android${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})"
        addItemView(getString(PrireRexStringRes.prireRexString26), netInfo, ::onPlaceholderClick)

        val secondItemView = addItemView(getString(PrireRexStringRes.prireRexString27), "", ::onSecondItemClick)
        secondItemView.update(getString(PrireRexStringRes.prireRexString17), NetDiagosisItemView.defaultStyle())
        // Runs the action off the main thread; a true result marks the row ok and appends the
        // context summary.
        lifecycleScope.launch(Dispatchers.Default) {
            val action : PrireRexActionWrapper = NetTypeAction()
            if (action.diagnose(diagnosis)) {
                withContext(Dispatchers.Main) {
                    secondItemView.update(
                        getString(PrireRexStringRes.prireRexString29) + "：${diagnosis.getSummary()}" + getString(PrireRexStringRes.prireRexString30),
                        NetDiagosisItemView.okStyle())
                }
            } else {
                withContext(Dispatchers.Main) {
                    secondItemView.update(
                        getString(PrireRexStringRes.prireRexString28),
                        NetDiagosisItemView.errorStyle())
                }
            }
        }

        val thirdItemView = addItemView(getString(PrireRexStringRes.prireRexString32), "", ::onThirdItemClick)
        thirdItemView.update(getString(PrireRexStringRes.prireRexString17), NetDiagosisItemView.defaultStyle())
        lifecycleScope.launch(Dispatchers.Default) {
            val action : PrireRexActionWrapper = NetStateAction(this@PrireRexActivity)
            // Here a true result is shown with the error style and false with the ok style, the
            // opposite of the network type row.
            if (action.diagnose(diagnosis)) {
                withContext(Dispatchers.Main) {
                    thirdItemView.update(
                        getString(PrireRexStringRes.prireRexString33),
                        NetDiagosisItemView.errorStyle())
                }
            } else {
                withContext(Dispatchers.Main) {
                    thirdItemView.update(
                        getString(PrireRexStringRes.prireRexString34),
                        NetDiagosisItemView.okStyle())
                }
            }
        }

        // VPN 诊断
        val vpnItemView = addItemView(getString(PrireRexStringRes.prireRexString35), "", ::onVpnSettingsClick)
        vpnItemView.update(getString(PrireRexStringRes.prireRexString17), NetDiagosisItemView.defaultStyle())
        lifecycleScope.launch(Dispatchers.Default) {
            val action : PrireRexActionWrapper = NetCheckAction(this@PrireRexActivity)
            // Same mapping as the row above: true from the check means an error style; the VPN
            // row's click opens settings only while a VPN is connected.
            if (action.diagnose(diagnosis)) {
                withContext(Dispatchers.Main) {
                    vpnItemView.update(
                        getString(PrireRexStringRes.prireRexString36),
                        NetDiagosisItemView.errorStyle())
                }
            } else {
                withContext(Dispatchers.Main) {
                    vpnItemView.update(
                        getString(PrireRexStringRes.prireRexString37),
                        NetDiagosisItemView.okStyle())
                }
            }
        }

        val fifthItemView = addItemView(getString(PrireRexStringRes.prireRexString31), "", ::onFifthItemClick)
        fifthItemView.update(getString(PrireRexStringRes.prireRexString16), NetDiagosisItemView.defaultStyle())
        // These four coroutines run at the same time and all write to diagnosis; none waits for
        // the others.
        lifecycleScope.launch(Dispatchers.Default) {
            // The three actions run one after another inside the flow; the empty collect is what
            // starts them, and the emitted results are not used.
            flow {
                val routeMatchAction: PrireRexActionWrapper = RouteMatchAction()
                emit(routeMatchAction.diagnose(diagnosis))
                val contextCheckAction: PrireRexActionWrapper = ContextCheckAction(this@PrireRexActivity)
                emit(contextCheckAction.diagnose(diagnosis))
                val netExtensionActions: PrireRexActionWrapper = NetExtensionActions()
                emit(netExtensionActions.diagnose(diagnosis))
            }.onCompletion {
                DiagnosisRegistry.callback?.onDiagnosisFinished(diagnosis.toText())
                withContext(Dispatchers.Main) {
                    if (diagnosis.isOk()) {
                        fifthItemView.update(
                            getString(PrireRexStringRes.prireRexString11),
                            NetDiagosisItemView.okStyle())
                        setState(obtainOkState())
                    } else {
                        fifthItemView.update(
                            getString(PrireRexStringRes.prireRexString38),
                            NetDiagosisItemView.errorStyle())
                        setState(obtainErrorState())
                    }
                    // showRouteDialog still applies its own network type and availability checks,
                    // so this call does not always open the dialog.
                    if (!diagnosis.isOk() || PrireRexSettings.isEnabled()) {
                        showRouteDialog()
                    }
                }
            }.collect { }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Restarts only when both the request code and the result code equal these two values; any
        // other result is ignored.
        if (requestCode == 0x2711 && resultCode == 0x2712) {
            restartDiagnosis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PrireRexLayoutRes.prireRexLayout1)
        findViewById<View>(PrireRexIdRes.prireRexId2).apply {
            setOnClickListener { onBackClicked(it) }
        }
        // Views are cached before initDiagnosis because setState and the row updates use them
        // through null-safe calls, which would do nothing while they are null.
        backgroundView = findViewById(PrireRexIdRes.prireRexId15)
        titleView = findViewById(PrireRexIdRes.prireRexId8)
        descView = findViewById(PrireRexIdRes.prireRexId9)
        detailsPanel = findViewById(PrireRexIdRes.prireRexId3)
        retryButton = findViewById(PrireRexIdRes.prireRexId4)
        copyButton = findViewById(PrireRexIdRes.prireRexId5)
        findViewById<TextView>(PrireRexIdRes.prireRexId14).text = getString(PrireRexStringRes.prireRexString13)
        // Sets up fullscreen system bars, then starts the first run.
        initDiagnosis()
    }

    /**
     * Three fixed states; idle is used only inside this class, while ok and error are also
     * returned by the two obtain methods.
     */
    companion object {

        private val stateIdle = DiagnosisState(
            stateId = PrireRexStringRes.prireRexString22,
            statusBarColorId = PrireRexDimenRes.dimenTertiary,
            backgroundId = PrireRexDrawableRes.prireRexIcon3,
            titleResId = PrireRexStringRes.prireRexString18,
            descResId = PrireRexStringRes.prireRexString19
        )

        private val stateOk = DiagnosisState(
            stateId = PrireRexStringRes.prireRexString23,
            statusBarColorId = PrireRexDimenRes.dimenPrimary,
            backgroundId = PrireRexDrawableRes.prireRexIcon1,
            titleResId = PrireRexStringRes.prireRexString20,
            descResId = PrireRexStringRes.prireRexString21
        )

        private val stateError = DiagnosisState(
            stateId = PrireRexStringRes.prireRexString25,
            statusBarColorId = PrireRexDimenRes.dimenSecondary,
            backgroundId = PrireRexDrawableRes.prireRexIcon2,
            titleResId = PrireRexStringRes.prireRexString14,
            descResId = PrireRexStringRes.prireRexString15
        )

        fun obtainErrorState() = stateError // 对外开放
        fun obtainOkState() = stateOk // 对外开放

    }
}
