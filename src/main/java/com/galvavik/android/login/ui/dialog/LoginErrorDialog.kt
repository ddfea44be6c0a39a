/*
 * Shows a centered error dialog built from a JSON string passed to the constructor. bindContent
 * binds the layout and wires the confirm button to dismiss the dialog. It then parses the text
 * into tips and sid, shows the tips as the title, and makes the email line open a mail chooser
 * whose body carries the sid.
 */
package com.galvavik.android.login.ui.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.google.gson.Gson
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogLoginErrorBinding
import libx.android.common.CommonLog

class LoginErrorDialog(private val errorText: String): BaseCenterDialogFragment() {

    /**
     * The framework can recreate a fragment through its no-argument constructor, so this one
     * delegates with an empty errorText.
     */
    constructor() : this("")

    private var binding: GalvavikDialogLoginErrorBinding? = null

    override fun getLayoutResId(): Int = R.layout.galvavik_dialog_login_error

    override fun bindContent(fragmentView: View, layoutInflater: LayoutInflater) {
        binding = GalvavikDialogLoginErrorBinding.bind(fragmentView)

        binding?.idButtonConfirm?.setOnClickFunction(::onConfirmClick)

        // If parsing throws, the error is logged and bean becomes null. The title is then set to
        // null text, and the mail body is formatted with a null sid.
        val bean = try {
            Gson().fromJson<LoginErrorBean>(errorText, LoginErrorBean::class.java)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }

        binding?.idTitleTips?.text = bean?.tips
        binding?.idTitleTipsEmail?.setOnClickFunction{
            // 发送邮件
            val extraEmail = arrayOf(ResourceUtils.getString(R.string.galvavik_login_server_error_app_error_email))
            val i = Intent("android.intent.action.SEND")
            // This MIME type marks the intent as an email message, so the chooser offers
            // mail-capable apps.
            i.type = "message/rfc822"
            i.putExtra(Intent.EXTRA_EMAIL, extraEmail)
            i.putExtra(
                Intent.EXTRA_SUBJECT,
                ResourceUtils.getString(R.string.galvavik_login_server_error_app_error_subject)
            )
            i.putExtra(
                Intent.EXTRA_TEXT,
                ResourceUtils.formatString(
                    R.string.galvavik_login_server_error_app_error_body,
                    bean?.sid
                )
            )
            // Wrapping the intent in createChooser makes the user pick an app each time rather
            // than using a default.
            startActivity(
                Intent.createChooser(i, ResourceUtils.getString(R.string.galvavik_login_server_error_app_error_chooser_title)))
        }
    }

    private fun onConfirmClick(view: View) {
        dismissSafely()
    }

    /**
     * Gson fills these fields by matching JSON keys named tips and sid.
     */
    private data class LoginErrorBean(
        val tips: String,
        val sid: Long
    ) {

    }
}
