/*
 * Drives the input form for a transfer, made of an ID field and an amount field. Their text
 * watchers turn the search button, the clear icon and the commit button on or off. Commit is
 * enabled only while both fields hold text, so each watcher checks that same condition again. The
 * clear icon and the root view hide the soft keyboard for both inputs.
 */
package com.galvavik.android.setting.recharge.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.KeyboardUtils2
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentRechargeCenterTransferBinding
import com.galvavik.android.setting.recharge.viewmodel.RechargeViewModel

class RechargeCenterTransferFragment(private val source: Int = 0) :
    BaseViewBindingFragment<GalvavikFragmentRechargeCenterTransferBinding>() {

    private lateinit var viewModel: RechargeViewModel

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRechargeCenterTransferBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Scoped to the host activity, so this fragment shares one RechargeViewModel instance with
        // the other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity())[RechargeViewModel::class.java]
    }

    override fun initListeners() {
        super.initListeners()
        currentBinding()?.etId?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Search and the clear icon depend only on the ID field; for example, typing one
            // character enables search and shows the icon.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s.toString())) {
                    currentBinding()?.tvSearch?.isEnabled = true
                    currentBinding()?.ivClear?.visibility = View.VISIBLE
                } else {
                    currentBinding()?.ivClear?.visibility = View.GONE
                    currentBinding()?.tvSearch?.isEnabled = false
                }
                // Commit needs both fields, so it is checked here as well as in the amount
                // watcher; otherwise an edit to either field could leave it stale.
                currentBinding()?.tvCommit?.apply {
                    isEnabled = !TextUtils.isEmpty("${currentBinding()?.etId?.text}")
                            && !TextUtils.isEmpty("${currentBinding()?.etAmount?.text}")
                }
            }
        })

        currentBinding()?.etAmount?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same rule as in the ID watcher: an amount typed while the ID is empty keeps
                // commit disabled.
                currentBinding()?.tvCommit?.apply {
                    isEnabled = !TextUtils.isEmpty("${currentBinding()?.etId?.text}")
                            && !TextUtils.isEmpty("${currentBinding()?.etAmount?.text}")
                }
            }
        })

        currentBinding()?.ivClear?.setOnClickFunction {
            // Emptying the field fires the ID watcher, which hides this icon and disables search
            // and commit.
            currentBinding()?.etId?.setText("")
            // Both fields are passed because either one may hold focus.
            KeyboardUtils2.hideSoftInput(activity, currentBinding()?.etId)
            KeyboardUtils2.hideSoftInput(activity, currentBinding()?.etAmount)
        }

        // Tapping outside the inputs hides the keyboard
        currentBinding()?.root?.setOnClickFunction {
            KeyboardUtils2.hideSoftInput(activity, currentBinding()?.etId)
            KeyboardUtils2.hideSoftInput(activity, currentBinding()?.etAmount)
        }
    }
}
