/*
 * Shows an about-style settings screen whose rows open links, start a log upload, email a log
 * archive, open a rating dialog, open network diagnosis or delete the account.
 * onViewBindingCreated sets the row titles and registers the rows with ClickHelper, which routes
 * taps to onViewClick, where the view id picks the action. Slow work shows the loading indicator
 * first and hides it when a result arrives: the log archive is built on the IO dispatcher and
 * shared from the main thread, and account deletion returns through onDeleteAccountResult. An
 * EventBus event reports that an upload finished, which dismisses uploadJob and refreshes the
 * last-upload time on the upload row.
 */
package com.galvavik.android.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.web.BrowserUtils
import app.ui.ClickHelper
import com.base.sys.link.LinkDispatcher
import com.base.sys.log.upload.UploadLogStore
import com.base.sys.log.upload.UpLoadLogService
import com.base.sys.log.upload.UploadLogType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.common.log.ImLogger
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityAboutUsBinding
import com.galvavik.android.login.api.AuthApi
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.RateAppDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.DialogQueue
import app.config.AppContext
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.deviceAndroidId
import libx.apm.prirerex.ui.PrireRexActivity
import click.ViewActionListener
import dialog.LoadingDialog
import app.settings.AppCommonSp
import app.session.SessionManager

class SettingAboutUsActivity : BaseMixToolbarVBActivity<GalvavikActivityAboutUsBinding>(), ViewActionListener {

    /**
     * Passed to UpLoadLogService.onLogUploadClick and dismissed in onUploadFinishResult;
     * LoadingDialog.dismiss accepts the nullable value.
     */
    private var uploadJob: LoadingDialog? = null

    override fun onViewBindingCreated(viewBinding: GalvavikActivityAboutUsBinding, savedInstanceState: Bundle?) {
        viewBinding.settingItemUpdate.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.Y0)
        viewBinding.settingItemAgreement.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.U0)
        viewBinding.settingItemAppRate.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.i3)
        viewBinding.settingItemPrivacy.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.X0)
        viewBinding.settingItemSupportubercom.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.V0)
        viewBinding.settingItemDeleteAccount.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.W0)
        viewBinding.settingItemUploadLog.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.l3)
        viewBinding.settingItemConvention.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.G1)
        viewBinding.settingItemNetworkDiagnosis.tvTitle.text = ResourceUtils.resourceString(ResourceIds3.S8)
        // For a version name of 1.4.0 the text becomes the resource string followed by ":1.4.0".
        viewBinding.tvCode.text = ResourceUtils.resourceString(ResourceIds3.sd) + ":" + AppContext.getVersionName()

        // Only the rows listed here report taps to onViewClick, so a row left out never reaches
        // its branch there.
        ClickHelper.setClickListeners(
            this,
            viewBinding.settingItemAgreement.root,
            viewBinding.settingItemPrivacy.root,
            viewBinding.settingItemSupportubercom.root,
            viewBinding.settingItemDeleteAccount.root,
            viewBinding.settingItemUploadLog.root,
            viewBinding.settingItemAppRate.root,
            viewBinding.settingItemUpdate.root,
            viewBinding.settingItemConvention.root,
            viewBinding.settingItemNetworkDiagnosis.root
        )

        // The update row shows only in debug builds; in other builds it is gone and cannot be
        // tapped.
        viewBinding.settingItemUpdate.root.setVisibility(if (AppContext.isAppDebug()) View.VISIBLE else View.GONE)
    }

    override fun onViewClick(view: View?, position: Int) {
        // A null view matches no branch, so the click is ignored. The ids are those of the rows
        // registered above.
        when (view?.id) {
            ResourceIds.setting_item_update -> {
                BrowserUtils.openInBrowser(this, "http://fir.example/apptest")
            }

            ResourceIds.setting_item_delete_account -> {
                // The confirm callback only closes the dialog, while the cancel callback reports
                // the logoff event, closes the dialog and then calls deleteAccount.
                AppConfirmDialog.Builder()
                    .setTitle(ResourceUtils.resourceString(ResourceIds3.w5))
                    .setContent(ResourceUtils.resourceString(ResourceIds3.m3))
                    .setConfirmText(ResourceUtils.resourceString(ResourceIds3.x5))
                    .setCancelText(ResourceUtils.resourceString(ResourceIds3.V))
                    .setConfirmBgSrc(AppResourceIds.resJa)
                    .setCancelBgSrc(AppResourceIds.resLower_xa)
                    .setListener(object : AppConfirmDialog.Listener {
                        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                            dialog.dismissDialog()
                        }

                        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                            AppEventReporter.reportAccountLogoffDelete()
                            dialog.dismissDialog()
                            deleteAccount()
                        }
                    })
                    .build()
                    .showInActivity(this, pageTag())
                // Reported right after the dialog is asked to show, once for each tap on the row.
                AppEventReporter.reportAccountLogoffPop()
            }

            ResourceIds.setting_item_privacy -> {
                LinkDispatcher.dispatch(this, AppCommonSp.linkPrivacy)
            }

            ResourceIds.setting_item_app_rate -> {
                AppEventReporter.reportAppGradePop(2)
                val dlg = RateAppDialog()
                // The dialog is queued rather than shown directly, and the WeakReference stops the
                // queue from keeping the fragment manager alive after the activity is gone.
                DialogQueue.enqueue(dlg, WeakReference(supportFragmentManager), pageTag())
            }

            ResourceIds.setting_item_agreement -> {
                LinkDispatcher.dispatch(this, AppCommonSp.linkTerms)
            }

            ResourceIds.setting_item_supportubercom -> {
                // Generate a log file
                showLoading(true)
                // Flushing logs and packing the archive are file work, so they run on the IO
                // dispatcher, and the loading indicator stays up until the switch back to Main.
                // Because the job belongs to lifecycleScope, it is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    //Generate log compression package
                    ImLogger.flushLog()
                    val uid = deviceAndroidId()
                    // Example: an Android ID of "abc" gives "GalvaVik_abc".
                    val fileName = "GalvaVik_" + uid
                    UpLoadLogService.writeAppAndOsInfoToLog(
                        UpLoadLogService.UploadSource.CLICK,
                        true
                    )
                    val path = UpLoadLogService.packGimAndLogSecure(uid, fileName)
                    // The path returned by the packer is resolved relative to the app's external
                    // files directory.
                    val rawZip = File(getExternalFilesDir(null), path.toString());
                    withContext(Dispatchers.Main) {
                        showLoading(false)
                        // The authority must match the FileProvider declared for this package, and
                        // the file must lie under one of its configured paths, or getUriForFile
                        // throws IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(
                            this@SettingAboutUsActivity,
                            packageName + ".fileProvider",
                            rawZip
                        )
                        // Attaches the zip and fills in the recipient, subject and a body
                        // formatted with the user's name and sid, both of which are null when
                        // userInfo is null.
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "application/zip"
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(ResourceUtils.resourceString(ResourceIds3.Y4)))
                            putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.resourceString(ResourceIds3.V0))
                            putExtra(
                                Intent.EXTRA_TEXT,
                                ResourceUtils.resourceStringFormat(
                                    ResourceIds3.X4,
                                    GalvavikConfigSp.userInfo?.name,
                                    GalvavikConfigSp.userInfo?.sid
                                )
                            )
                            putExtra(Intent.EXTRA_STREAM, uri)
                            // Lets the app that handles the intent read the content URI even
                            // though the provider is not exported.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        // Grants read access on the same URI directly to the Gmail package, on top
                        // of the intent flag.
                        grantUriPermission(
                            "com.google.android.gm",
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        // The chooser lets the user pick the sending app on each share.
                        startActivity(Intent.createChooser(intent, ResourceUtils.resourceString(ResourceIds3.Z4)))
                    }
                }
            }

            ResourceIds.setting_item_upload_log -> {
                // The dialog is built first and shown only after the loading indicator is turned
                // on, and both callbacks turn the indicator off again.
                val dlg = AppConfirmDialog.Builder()
                    .setTitle(ResourceUtils.resourceString(ResourceIds3.l3))
                    .setConfirmText(ResourceUtils.resourceString(ResourceIds3.x5))
                    .setCancelText(ResourceUtils.resourceString(ResourceIds3.V))
                    .setConfirmBgSrc(AppResourceIds.resJa)
                    .setCancelBgSrc(AppResourceIds.resLower_xa)
                    .setListener(object : AppConfirmDialog.Listener {
                        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                            showLoading(false)
                            dialog.dismissDialog()
                        }

                        // As with account deletion, the cancel callback is the one that starts the
                        // APP_LOG upload, and the confirm callback only closes the dialog.
                        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                            showLoading(false)
                            dialog.dismissDialog()
                            UpLoadLogService.onLogUploadClick(
                                uploadJob, UploadLogType.APP_LOG, true
                            )
                        }
                    })
                    .build()
                showLoading(true)
                dlg.showInActivity(this@SettingAboutUsActivity, pageTag())
            }

            ResourceIds.setting_item_convention -> {
                LinkDispatcher.dispatch(this, AppCommonSp.linkCommunityConvention)
            }

            ResourceIds.setting_item_network_diagnosis -> {
                ActivityUtils.startActivity(this, PrireRexActivity::class.java)
            }
        }
    }

    /**
     * binding is null once the view is gone, and then the let skips the update. Otherwise the
     * row's value text shows the last APP_LOG upload time, formatted with the Ye string.
     */
    private fun refreshUploadLogValue() {
        binding?.let {
            UploadLogStore.showLastUploadTime(
                it.settingItemUploadLog.tvValue,
                ResourceIds3.Ye,
                UploadLogType.APP_LOG
            )
        }
    }

    /**
     * Runs for each UploadFinishResult event without reading it, so every finish dismisses the
     * loading dialog and refreshes the last-upload time.
     */
    @Subscribe
    fun onUploadFinishResult(result: UpLoadLogService.UploadFinishResult) {
        LoadingDialog.dismiss(uploadJob)
        refreshUploadLogValue()
    }

    /**
     * Shows the loading indicator, then asks AuthApi to delete the account, and the callback
     * passes the response to onDeleteAccountResult with this activity.
     */
    private fun deleteAccount() {
        showLoading(true)
        AuthApi.deleteAccount {
            onDeleteAccountResult(this, it)
        }
    }

    /**
     * Launching in lifecycleScope runs the UI work on the main thread whatever thread the callback
     * used, and skips it if the activity is already destroyed. On failure the error message is
     * shown as a toast and the user stays here. On success the session is cleared before the login
     * screen opens, so that screen starts logged out.
     */
    private fun onDeleteAccountResult(act: SettingAboutUsActivity, it: ResponseDTO<Any>) {
        act.lifecycleScope.launch {
            showLoading(false)
            if (it.isFailure) {
                ToastUtil.showToast(it.errorMsg)
            } else {
                SessionManager.forceLogout()
                ActivityUtils.redirectToLogin(act)
            }
        }
    }
}
