/*
 * Runs the phone login and registration flow as a series of fragments in one container, with one
 * fragment per PhoneLoginStep. The view model's phoneLoginStep LiveData drives showStep, which
 * creates each step's fragment once, hides the current fragment and adds or shows the target.
 * fragmentStack records the order in which fragments were first added. exit uses it to remove the
 * current fragment and show the one before it, and leaves the activity once the first step is
 * reached. Launch extras written by putLaunchExtras give the first step, workflow, phone number
 * and prefix, which onViewBindingCreated reads back.
 */
package com.galvavik.android.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.toolbar.ToolbarBinder
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.R
import com.galvavik.android.databinding.ActivityPhoneLoginBinding
import com.galvavik.android.login.model.PhoneArea
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.ui.fragment.PhoneLoginBirthdayWheelFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginCompleteFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginCustomAvatarFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginGenderFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginInputPasswordFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginLabelFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginNickNameFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginSetPasswordFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginVcodeFragment
import com.galvavik.android.login.ui.fragment.PhoneLoginVerifyFragment
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import libx.android.design.statusbar.SystemBarCompat
import libx.arch.mvi.repoViewModel

class PhoneLoginActivity : BaseMixToolbarVBActivity<ActivityPhoneLoginBinding>(){

    /**
     * Created on first access, which is in initListeners or onViewBindingCreated.
     */
    private val viewModel: PhoneLoginViewModel by lazy {
        repoViewModel(PhoneLoginViewModel::class.java)
    }
    /**
     * Holds fragments in the order they were first added, not the order of visits. A revisited
     * fragment is only shown again and is not pushed a second time.
     */
    private val fragmentStack= arrayListOf<Fragment>()
    /**
     * This field and the ones after it cache one fragment per step, so returning to a step reuses
     * the same instance and its state; onDestroy clears them all.
     */
    private var verifyFragment:PhoneLoginVerifyFragment?=null
    private var vcodeFragment:PhoneLoginVcodeFragment?=null
    private var currentFragment: Fragment?=null
    private var setPasswordFragment:PhoneLoginSetPasswordFragment?=null
    private var nickNameFragment:PhoneLoginNickNameFragment?=null
    private var birthdayWheelFragment:PhoneLoginBirthdayWheelFragment?=null
    private var genderFragment:PhoneLoginGenderFragment?=null
    private var completeFragment:PhoneLoginCompleteFragment?=null
    private var inputPasswordFragment:PhoneLoginInputPasswordFragment?=null
    private var labelFragment:PhoneLoginLabelFragment?=null
    private var customAvatarFragment:PhoneLoginCustomAvatarFragment?=null

    override fun initListeners() {
        super.initListeners()
        // Every new step value switches the visible fragment; the value is asserted non-null.
        viewModel.phoneLoginStep.observe(this) {
            showStep(it!!)
        }
    }

    private fun showStep(it: PhoneLoginStep) {
        // The when covers every PhoneLoginStep, and each branch returns the cached fragment or
        // creates and caches a new one.
        val targetFragment: BaseViewBindingFragment<*> =
            when (it) {
                PhoneLoginStep.STEP_PHONE_NUM -> {
                    verifyFragment ?: PhoneLoginVerifyFragment().also {
                        verifyFragment = it
                    }
                }
                PhoneLoginStep.STEP_PHONE_VERIFY_CODE -> {
                    vcodeFragment ?: PhoneLoginVcodeFragment().also {
                        vcodeFragment = it
                    }
                }
                PhoneLoginStep.STEP_SET_PASSWORD -> {
                    setPasswordFragment ?: PhoneLoginSetPasswordFragment().also {
                        setPasswordFragment = it
                    }
                }
                PhoneLoginStep.STEP_SET_NICKNAME -> {
                    nickNameFragment ?: PhoneLoginNickNameFragment().also {
                        nickNameFragment = it
                    }
                }

                PhoneLoginStep.STEP_SET_GENDER -> {
                    genderFragment ?: PhoneLoginGenderFragment().also {
                        genderFragment = it
                    }
                }

                PhoneLoginStep.STEP_SET_AVATAR -> {
                    customAvatarFragment ?: PhoneLoginCustomAvatarFragment().also {
                        customAvatarFragment = it
                    }
                }

                PhoneLoginStep.STEP_SET_BIRTHDAY -> {
                    birthdayWheelFragment ?: PhoneLoginBirthdayWheelFragment().also {
                        birthdayWheelFragment = it
                    }
                }
                PhoneLoginStep.STEP_SET_COMPLETE -> {
                    completeFragment ?: PhoneLoginCompleteFragment().also {
                        completeFragment = it
                    }
                }
                PhoneLoginStep.STEP_INPUT_PASSWORD -> {
                    inputPasswordFragment ?: PhoneLoginInputPasswordFragment().also {
                        inputPasswordFragment = it
                    }
                }
                PhoneLoginStep.STEP_SET_LABEL -> {
                    labelFragment ?: PhoneLoginLabelFragment().also {
                        labelFragment = it
                    }
                }
            }
        // Re-emitting the current step does nothing, so the fragment is neither hidden nor added
        // twice.
        if (currentFragment == targetFragment) return
        val ft = supportFragmentManager.beginTransaction()
        currentFragment?.let {current->
            ft.hide(current)
        }
        // For example, the steps phone number, verify code, then phone number again leave the
        // stack as [verify, vcode]. The verify fragment is shown again as current, and a back
        // press then exits because its index is 0.
        if(!targetFragment.isAdded){
            // The step's name becomes the fragment tag.
            ft.add(R.id.idFragmentContainer, targetFragment, it.name)
            fragmentStack.add(targetFragment)
        }else{
            ft.show(targetFragment)
        }
        // The commit is allowed even after the instance state was saved, in which case the change
        // is not kept in that saved state.
        ft.commitAllowingStateLoss()
        currentFragment = targetFragment
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun handleBack() {
        exit()
    }

    // go back to the previous step's fragment; the complete step does not go back
    override fun exit() {
        // A back press on the complete step is ignored.
        if (currentFragment is PhoneLoginCompleteFragment) return
        // With no fragment shown yet, back leaves the activity.
        currentFragment?:let {
            super.exit()
            return
        }

        currentFragment?.let {fragment->
            val curIndex = fragmentStack.indexOf(fragment)
            // Index 0, the first fragment, or -1, a fragment not in the stack, both leave the
            // activity.
            if (curIndex < 1) {
                super.exit()
                return
            }
            // For example, with a stack of [verify, vcode, setPassword], leaving setPassword
            // removes it, so vcode becomes current and is shown again.
            fragmentStack.removeAt(curIndex)
            currentFragment = fragmentStack[curIndex - 1]
            // The removal runs synchronously so the fragment manager matches the stack before the
            // next back press or step change. The removed step's cached field still points to that
            // fragment, so revisiting the step adds it again.
            supportFragmentManager.beginTransaction().remove(fragment).show(currentFragment!!)
                .commitNowAllowingStateLoss()
        }
    }

    override fun onViewBindingCreated(viewBinding: ActivityPhoneLoginBinding, savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.drawable.phone_login_window_bg)
        ToolbarBinder.bindToolbarActions(
            viewBinding.idFixedToolbar,
            this
        )


        // The phone number and prefix are written only if stepData already holds a value, and a
        // missing extra becomes an empty string.
        viewModel.stepData.value?.let {
            it.phone = intent.getStringExtra("phone")?:""
        }
        viewModel.stepData.value?.let {
            it.prefix = intent.getStringExtra("prefix")?:""
        }

        // The workflow passed to start is stored as the view model's currentStep.
        viewModel.currentStep = intent.getIntExtra("source_from", 0)
        // Without a "step" extra the flow opens on the phone number step.
        val code = intent.getIntExtra("step", PhoneLoginStep.STEP_PHONE_NUM.code)

        showStep(PhoneLoginStep.fromCode(code))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The block runs when the request code is 454 or when the result is RESULT_OK; either one
        // is enough.
        if ( 454 == requestCode || RESULT_OK == resultCode) {
            data?.run {
                // Only a PhoneArea extra is used, and its phone code reaches the verify fragment
                // only while that fragment is the current one.
                getSerializableExtra("country")?.let {
                    if (it is PhoneArea) {
                        if (currentFragment is PhoneLoginVerifyFragment) {
                            (currentFragment as? PhoneLoginVerifyFragment)?.showAreaCode(it.phoneCode)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** The launcher itself, for the callers that reach it as PhoneLoginActivity.launcher. */
        val launcher: Companion
            get() = this

        /**
         * Only step is required; the phone number and prefix default to empty strings and the
         * workflow defaults to 0.
         */
        fun start(
            activity: Activity?,
            phoneNumber: String = "",
            phonePrefix : String = "",
            step: PhoneLoginStep,
            workflow: Int = 0,
        ) {
            ActivityUtils.startActivityWithIntent(
                activity,
                PhoneLoginActivity::class.java,
            ) { intent ->
                putLaunchExtras(step, workflow, phoneNumber, phonePrefix, intent)
            }
        }

        /**
         * These keys must match the ones read in onViewBindingCreated: "step", "source_from",
         * "phone" and "prefix".
         */
        private fun putLaunchExtras(
            step: PhoneLoginStep,
            workflow: Int,
            phone: String,
            prefix : String,
            intent: Intent,
        ) {
            intent.putExtra("step", step.code)
            intent.putExtra("source_from", workflow)
            intent.putExtra("phone", phone)
            intent.putExtra("prefix", prefix)
        }

    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig =
        BaseActivity.createBarConfig(R.id.status_bar_fits_view, SystemBarCompat.FitsMode.MARGIN)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState keeps the framework from restoring the
        // fragments that were shown. After a recreation the flow starts again from the intent
        // extras.
        super.onCreate(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The background animation is stopped after super.onDestroy, through the binding.
        requireBinding().ivBg.cancelAnimation()
        // All cached fragment references are dropped so they are not held beyond the activity's
        // lifetime.
        verifyFragment=null
        vcodeFragment=null
        currentFragment=null
        setPasswordFragment=null
        nickNameFragment=null
        birthdayWheelFragment=null
        genderFragment=null
        completeFragment=null
        inputPasswordFragment=null
        labelFragment=null
        customAvatarFragment=null
    }

}
