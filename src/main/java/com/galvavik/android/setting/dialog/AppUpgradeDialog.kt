/*
 * An upgrade prompt in two modes: when force is true the cancel button is hidden, so the only
 * button left is confirm, which opens the upgrade page without closing the dialog. In both modes
 * back and outside taps are blocked. Each bind reports a pop event, and each confirm reports a
 * click, tagged "force" or "prompt".
 */
package com.galvavik.android.setting.dialog

import weblink.WebLinkHandler
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.LayoutIds
import com.galvavik.android.TextIds
import com.galvavik.android.databinding.GalvavikDialogAppUpgradeBinding
import com.galvavik.android.sys.AppEventReporter

class AppUpgradeDialog(private val force: Boolean) : BaseCenterDialogFragment() {

    /**
     * The framework re-creates fragments through a no-argument constructor, so a restored dialog
     * is always the forced kind.
     */
    constructor() : this(true)

    private var binding : GalvavikDialogAppUpgradeBinding? = null

    override fun bindContent(v: View, inflater: LayoutInflater) {
        val reportType = if (force) "force" else "prompt"
        binding = GalvavikDialogAppUpgradeBinding.bind(v).apply {
            // 更新界面
            idButtonCancel.isGone = force
            setCanceledOnTouchOutside(false)
            // With this set, in prompt mode only the cancel button can close the dialog.
            isCancelable = false
            // 标题副文案
            val titleSub = ResourceUtils.getString(if (force) TextIds.upgradeForceSubtitle else TextIds.upgradePromptSubtitle)
            idTitleSub.text = titleSub
            // 事件
            idButtonCancel.setOnClickFunction { dismissDialog() }
            idButtonConfirm.setOnClickFunction { // 去更新
                AppEventReporter.reportAppUpgradeClick(reportType)
                // The dialog stays open after the page is opened.
                WebLinkHandler.openUpgradePage()
            }
        }
        // Sent after the view is bound, once for each call of bindContent.
        AppEventReporter.reportAppUpgradePop(reportType)
    }

    override fun getLayoutResId() = LayoutIds.dialogAppUpgrade

}
