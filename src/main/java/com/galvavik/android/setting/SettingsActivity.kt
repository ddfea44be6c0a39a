/*
 * Builds a settings screen whose rows each get an icon, a title and sometimes a value, and turns a
 * tap on a row into navigation, a confirm dialog or a network call. bindSettingItems fills the
 * rows once, and onViewClick then dispatches on the tapped row's view id. The phone prefix and
 * number stored in GalvavikConfigSp drive the phone row's label and the change-password
 * visibility, and they are passed on to PhoneLoginActivity. Network callbacks resume on
 * lifecycleScope before hiding the loading state, and an EventBus event refreshes the phone row
 * after binding.
 */
package com.galvavik.android.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.Subscribe
import click.ViewActionListener
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppColorIds
import com.galvavik.android.AppConfig
import com.galvavik.android.AppResourceIds
import com.galvavik.android.R
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivitySettingBinding
import com.galvavik.android.event.BindPhoneSuccessEvent
import com.galvavik.android.login.PhoneLoginActivity
import com.galvavik.android.login.api.AuthApi
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.main.me.ui.contact.ContactBlackListActivity
import com.galvavik.android.main.me.ui.greeting.MyGreetingListActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogBuilder
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.setting.ui.SettingAboutUsActivity
import com.galvavik.android.setting.ui.SettingsLanguageActivity
import com.galvavik.android.setting.ui.SettingsNotificationActivity
import com.galvavik.android.setting.ui.SettingsPrivacyActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.test.GalvavikTestActivity
import kotlinx.coroutines.launch
import app.settings.AppCommonSp
import app.session.SessionManager
import com.base.widget.view.setOnClickListeners

/**
 * Settings page: one row per option. Each row's root is routed here by setOnClickListeners.
 */
class SettingsActivity : BaseMixToolbarVBActivity<GalvavikActivitySettingBinding>(), ViewActionListener {

    /**
     * Rows are filled before the click listeners are attached, and every row root registered here
     * reports back through onViewClick with this activity as the listener.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivitySettingBinding, savedInstanceState: Bundle?) {
        bindSettingItems(viewBinding)

        setOnClickListeners(
            this,
            viewBinding.settingItemNotification.root,
            viewBinding.settingItemGreeting.root,
            viewBinding.settingItemLanguage.root,
            viewBinding.settingItemAboutGalvavik.root,
            viewBinding.settingItemLogout.root,
            viewBinding.settingItemBlack.root,
            viewBinding.settingItemTest.root,
            viewBinding.settingItemPrivacy.root,
            viewBinding.settingItemChangePwd.root,
            viewBinding.settingItemBindPhone.root
        )
    }

    /**
     * Fills each included row view once. Text comes from StringIds through resourceString, and
     * icons come from AppResourceIds.
     */
    private fun bindSettingItems(viewBinding: GalvavikActivitySettingBinding) {
        with(viewBinding.settingItemNotification) {
            ivIcon.setImageResource(AppResourceIds.icSettingNotification)
            ivIcon.setVisibility(View.VISIBLE)
            tvTitle.setText(resourceString(StringIds.settingNotification))
        }

        with(viewBinding.settingItemGreeting) {
            ivIcon.setImageResource(AppResourceIds.icSettingGreeting)
            ivIcon.setVisibility(View.VISIBLE)
            tvTitle.setText(resourceString(StringIds.settingGreeting))
        }

        with(viewBinding.settingItemLanguage) {
            ivIcon.setImageResource(AppResourceIds.icSettingLanguage)
            ivIcon.setVisibility(View.VISIBLE)
            // The value is the stored language's showName. A null language leaves the value empty
            // because of the safe call.
            tvValue.setText(AppCommonSp.currentSupportLanguage?.showName)
            tvValue.setVisibility(View.VISIBLE)
            tvTitle.setText(resourceString(StringIds.settingLanguage))
        }

        with(viewBinding.settingItemAboutGalvavik) {
            ivIcon.setImageResource(AppResourceIds.icSettingAbout)
            ivIcon.setVisibility(View.VISIBLE)
            tvTitle.setText(resourceString(StringIds.settingAboutUs))
        }

        with (viewBinding.settingItemChangePwd) {
            ivIcon.setImageResource(AppResourceIds.icSettingChangePwd)
            ivIcon.setVisibility(View.VISIBLE)
            tvTitle.setText(resourceString(StringIds.settingChangePassword))
        }

        with(viewBinding.settingItemLogout) {
            ivIcon.setImageResource(AppResourceIds.icSettingItem)
            ivIcon.setVisibility(View.VISIBLE)
        }

        with(viewBinding.settingItemBindPhone) {
            tvTitle.setText(resourceString(StringIds.settingBindPhone))
            ivIcon.setImageResource(AppResourceIds.icSettingItem)
            ivIcon.setVisibility(View.VISIBLE)
            tvValue.setVisibility(View.VISIBLE)
            // Reads the stored prefix and number to build the label. For example, prefix "1" and
            // number "5550100" give "+1 5550100".
            val zone = GalvavikConfigSp.loginPhonePrefix
            val phoneNumber = GalvavikConfigSp.loginPhoneNum
            val realPhoneNumber = "+$zone $phoneNumber"
            // TextUtils.isEmpty treats null as empty. If either part is missing, the unbound text
            // is shown instead of the built label, so a half-filled label such as "+ 5550100" is
            // never displayed.
            if (TextUtils.isEmpty(zone) || TextUtils.isEmpty(phoneNumber)) {
                tvValue.setText(resourceString(StringIds.settingPhoneUnbound))
            } else {
                tvValue.setText(realPhoneNumber)
            }
        }

        viewBinding.settingItemLogout.tvTitle.setText(resourceString(StringIds.settingLogout))

        with(viewBinding.settingItemTest) {
            ivIcon.setImageResource(AppResourceIds.icSettingItem)
            ivIcon.setVisibility(View.VISIBLE)
            tvTitle.setText("测试页面")
            // The row is visible only when showTestEntry is exactly true. Both false and null hide
            // the row.
            root.visibility = if (AppConfig.showTestEntry == true) View.VISIBLE else View.GONE
        }

        with(viewBinding.settingItemPrivacy) {
            ivIcon.setVisibility(View.VISIBLE)
            tvTitle.setText(resourceString(StringIds.settingPrivacy))
            ivIcon.setImageResource(AppResourceIds.icSettingPrivacy)
        }

        viewBinding.settingItemChangePwd.root.visibility = View.VISIBLE
        // A last login of "phone" always shows the change-password row. For any other login type,
        // the row is shown only when a phone number is stored.
        if (AppCommonSp.getLastLogin() == "phone") {
            viewBinding.settingItemChangePwd.root.setVisibility(View.VISIBLE)
        } else {
            viewBinding.settingItemChangePwd.root.setVisibility(
                if (TextUtils.isEmpty(GalvavikConfigSp.loginPhoneNum)) View.GONE else View.VISIBLE
            )
        }

        with(viewBinding.settingItemBlack) {
            ivIcon.setImageResource(AppResourceIds.icSettingBlacklist)
            ivIcon.setVisibility(View.VISIBLE)
            tvTitle.setText(resourceString(StringIds.settingBlacklist))
        }
    }

    /**
     * Dispatches on the tapped row's id. A null view matches no branch, so nothing happens.
     */
    override fun onViewClick(v: View?, position: Int) {
        when (v?.id) {
            R.id.setting_item_notification -> {
                ActivityUtils.startActivity(this, SettingsNotificationActivity::class.java)
            }

            R.id.setting_item_greeting -> {
                ActivityUtils.startActivity(this, MyGreetingListActivity::class.java)
            }

            R.id.setting_item_language -> {
                ActivityUtils.startActivity(this, SettingsLanguageActivity::class.java)
            }

            R.id.setting_item_about_galvavik -> {
                ActivityUtils.startActivity(this, SettingAboutUsActivity::class.java)
            }

            R.id.setting_item_test -> {
                ActivityUtils.startActivity(this, GalvavikTestActivity::class.java)
            }

            R.id.setting_item_black -> {
                ActivityUtils.startActivity(this, ContactBlackListActivity::class.java)
            }

            R.id.setting_item_privacy -> {
                startActivity(Intent(this, SettingsPrivacyActivity::class.java))
            }

            // Opens a confirm dialog tagged "AppExitDialog". The listener below decides which
            // button triggers exit().
            R.id.setting_item_logout -> {
                AppConfirmDialogBuilder()
                    .setTitle(resourceString(StringIds.logoutDialogTitle))
                    .setConfirmText(resourceString(StringIds.settingLogout))
                    .setCancelText(resourceString(StringIds.cancel))
                    .setConfirmBgSrc(AppResourceIds.bgDialogConfirmLogout)
                    .setCancelBgSrc(AppResourceIds.bgDialogCancel)
                    .setListener(object : AppConfirmDialogListener {
                        override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                            fragment.dismissDialog()
                        }

                        override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                            exit(fragment)
                        }

                    })
                    .build().showDialog(this, "AppExitDialog")
            }

            // Reports the click with the value 2, then requests a verification code of type
            // "change_password" for the stored number. The loading state stays on until the
            // callback returns.
            R.id.setting_item_change_pwd -> {
                AppEventReporter.reportPasswordUpdateClick(2)
                showLoading(true)
                // The number and prefix are captured before the request so the verify screen
                // receives the same values the code was sent to.
                val phoneNumber = GalvavikConfigSp.loginPhoneNum
                val phonePrefix = GalvavikConfigSp.loginPhonePrefix
                AuthApi.getPhoneCode(
                    prefix = phonePrefix,
                    phone = phoneNumber,
                    codeType = "change_password"
                ) { result ->
                    lifecycleScope.launch {
                        showLoading(false)
                        when {
                            // On failure the server message is toasted and the page stays here. On
                            // success PhoneLoginActivity opens at the verify-code step with
                            // workflow 3.
                            result.isFailure -> ToastUtil.showToast(result.errorMsg)
                            else -> {
                                PhoneLoginActivity.start(
                                    activity = this@SettingsActivity,
                                    phoneNumber = phoneNumber,
                                    phonePrefix = phonePrefix,
                                    step = PhoneLoginStep.STEP_PHONE_VERIFY_CODE,
                                    workflow = 3
                                )
                            }
                        }
                    }
                }
            }

            R.id.setting_item_bind_phone -> {
                // With no stored number, PhoneLoginActivity opens at the number-entry step with
                // workflow 4, and no dialog is shown.
                if (TextUtils.isEmpty(GalvavikConfigSp.loginPhoneNum)) {
                    PhoneLoginActivity.start(
                        activity = this@SettingsActivity,
                        step = PhoneLoginStep.STEP_PHONE_NUM,
                        workflow = 4
                    )
                } else {
                    // Builds the same "+prefix number" label as the phone row to show as the
                    // dialog content.
                    val realPhoneNumber = "+" + GalvavikConfigSp.loginPhonePrefix + " " + GalvavikConfigSp.loginPhoneNum
                    AppConfirmDialogBuilder()
                        .setTitle(resourceString(StringIds.bindPhoneDialogTitle))
                        .setContent(realPhoneNumber)
                        .setConfirmText(resourceString(StringIds.bindPhoneDialogConfirm))
                        .setCancelText(resourceString(StringIds.cancel))
                        .setConfirmBgSrc(AppResourceIds.bgDialogConfirmBindPhone)
                        .setConfirmTextColor(resourceColor(AppColorIds.dialogConfirmText))
                        .setCancelBgSrc(AppResourceIds.bgDialogCancel)
                        .setListener(object : AppConfirmDialogListener {
                            override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                                fragment.dismissDialog()
                            }

                            // This button starts changePhone() and dismisses the dialog right
                            // away, without waiting for the request.
                            override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                                changePhone()
                                fragment.dismissDialog()
                            }

                        })
                        .build().showDialog(this, getPageTag())
                }
            }
        }
    }

    /**
     * Both overrides forward explicitly to the ViewActionListener default implementation.
     */
    override fun onLongClick(v: View?, position: Int): Boolean {
        return super<ViewActionListener>.onLongClick(v, position)
    }

    /**
     * Logs out on the server while the loading state is shown. The dialog is passed in so it can
     * stay open if the call fails.
     */
    private fun exit(dialog: BaseCenterDialogFragment) {
        showLoading(true)
        UserApiService.logout { result ->
            lifecycleScope.launch {
                showLoading(false)
                when {
                    // On failure only a toast appears. The dialog remains and the session is
                    // untouched.
                    result.isFailure -> ToastUtil.showToast(result.errorMsg)
                    else -> {
                        // On success the dialog is dismissed first, then the local session is
                        // cleared, then the user is sent to login. The redirect comes last so it
                        // happens after the session is gone.
                        dialog.dismissDialog()
                        SessionManager.forceLogout()
                        ActivityUtils.redirectToLogin(this@SettingsActivity)
                    }
                }
            }
        }
    }

    /**
     * Requests an SMS code of type "change" without passing the stored number. That number is used
     * only afterwards to open the verify step with workflow 6.
     */
    private fun changePhone() {
        showLoading(true)
        // The stored prefix and number are read before the request, so the verify screen gets the
        // values that were current when the dialog button was tapped.
        val phoneNumber = GalvavikConfigSp.loginPhoneNum
        val phonePrefix = GalvavikConfigSp.loginPhonePrefix
        AuthApi.getPhoneSmsCode(
            codeType = "change"
        ) { result ->
            lifecycleScope.launch {
                // Loading is hidden in every case. A failure shows the server message and does not
                // navigate.
                showLoading(false)
                when {
                    result.isFailure -> ToastUtil.showToast(result.errorMsg)
                    else -> {
                        PhoneLoginActivity.start(
                            activity = this@SettingsActivity,
                            phoneNumber = phoneNumber,
                            phonePrefix = phonePrefix,
                            step = PhoneLoginStep.STEP_PHONE_VERIFY_CODE,
                            workflow = 6
                        )
                    }
                }
            }
        }
    }

    /**
     * EventBus handler that updates the phone row's value after a bind succeeds. For example,
     * prefix "1" and phone "5550100" show "+1 5550100".
     */
    @Subscribe
    fun onBindPhoneSuccessEvent(event: BindPhoneSuccessEvent) {
        val realPhoneNumber = "+" + event.prefix + " " + event.phone
        // If either part is empty, the row keeps its earlier text. binding may be null, so every
        // access goes through a safe call.
        if (!TextUtils.isEmpty(event.prefix) && !TextUtils.isEmpty(event.phone)) {
            binding?.settingItemBindPhone?.tvValue?.setText(realPhoneNumber)
        }
    }

    /**
     * Passes clicks to the ViewActionListener default, which is what routes them to onViewClick.
     */
    override fun onClick(v: View?) {
        super<ViewActionListener>.onClick(v)
    }
}
