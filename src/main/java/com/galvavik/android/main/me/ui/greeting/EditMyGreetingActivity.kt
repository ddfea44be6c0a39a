/*
 * Lets the user write or edit one greeting from a list supplied by the caller, and returns the
 * updated list as the activity result. Callers use start with an ActivityResultLauncher, passing
 * the list and an index. On creation the list goes to the view model through replaceGreetings, and
 * the commit button sends the trimmed text and an id derived from the index to updateGreeting. On
 * UpdateSuccess the activity hides the keyboard, returns the new list under "greeting_list" with
 * RESULT_OK and finishes.
 */
package com.galvavik.android.main.me.ui.greeting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikActivityEditMyGreetingBinding
import com.galvavik.android.main.chat.model.LocalGreetingBean
import com.galvavik.android.main.chat.viewmodel.MyGreetingAction
import com.galvavik.android.main.chat.viewmodel.MyGreetingViewModel
import app.ui.KeyboardUtils
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils

class EditMyGreetingActivity : BaseMixToolbarVBActivity<GalvavikActivityEditMyGreetingBinding>() {

    private val viewModel by lazy { MviRepoUtils.getViewModel(this, MyGreetingViewModel::class.java) }
    private var greetingList: List<String> = emptyList()
    /**
     * Stays -1 when the extra is missing; any index outside greetingList, including -1, leaves
     * bean null, so nothing is prefilled and updateGreeting receives a null id.
     */
    private var position = -1

    override fun initListeners() {
        super.initListeners()
        // Follow the loading flag while the page is at least started
        val stateFlow = viewModel.sharedLoadingState
        // The collector is queued on the decor view, so it starts on a later main-thread pass;
        // repeatOnLifecycle stops it below STARTED and restarts it on return.
        window?.decorView?.let { view ->
            this@EditMyGreetingActivity.let { owner ->
                view.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // distinctUntilChanged calls showLoading only when the flag flips,
                                // not on every state emission.
                                stateFlow.map { it.showLoading }.distinctUntilChanged().collect {
                                    showLoading(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        val actionsFlow = viewModel.actionsFlow
        lifecycleScope.launch {
            // Collected without repeatOnLifecycle, so UpdateMyGreetingSuccess is also handled while
            // the page is stopped.
            actionsFlow.collect {
                when (it) {
                    is MyGreetingAction.UpdateSuccess -> {
                        KeyboardUtils.hideSoftKeyboard(this@EditMyGreetingActivity, getBinding()?.etInput)
                        val intent = Intent()
                        // The list is copied into an ArrayList because putStringArrayListExtra
                        // requires that type.
                        intent.putStringArrayListExtra("greeting_list", ArrayList(it.list))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityEditMyGreetingBinding, savedInstanceState: Bundle?) {

        greetingList =
            intent.getStringArrayListExtra(EXTRA_CONTENT) ?: emptyList()
        position = intent.getIntExtra(EXTRA_POSITION, -1)
        val bean =
            greetingList.getOrNull(position)?.let { LocalGreetingBean(it, "$position") }

        viewBinding.etInput.requestFocus()

        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Counts the trimmed text, so "  hi " shows 2/100 and whitespace-only input keeps
                // commit disabled.
                val length = s?.trim()?.length ?: 0
                viewBinding.tvInputNum.text = "${length}/100"
                viewBinding.tvCommit.isEnabled = length > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        viewBinding.tvCommit.setOnClickFunction {
            val content = viewBinding.etInput.text?.toString()?.trim().orEmpty()
            viewModel.updateGreeting(content, bean?.id)
        }
        // setText triggers afterTextChanged, which would enable commit for prefilled text; the
        // line after re-disables it, so commit stays off until the user edits.
        viewBinding.etInput.setText(bean?.content ?: "")
        viewBinding.etInput.setSelection(bean?.content?.length ?: 0)
        viewBinding.tvCommit.isEnabled = false

        // Gives the view model the caller's list before any update is sent.
        viewModel.replaceGreetings(greetingList)
        // The keyboard is shown 200 ms after the focus request instead of at once.
        postDelayedOnMain({
            KeyboardUtils.showSoftKeyboard(viewBinding.etInput)
        }, 200L)

    }

    companion object {
        private const val EXTRA_CONTENT = "key_content"
        private const val EXTRA_POSITION = "key_position"
        /**
         * The position extra picks the greeting to edit; the result comes back to the caller
         * through the given launcher.
         */
        fun start(
            context: Context,
            greetingList: java.util.ArrayList<String>,
            position: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(
                context,
                EditMyGreetingActivity::class.java
            )
            intent.putStringArrayListExtra(EXTRA_CONTENT, greetingList)
            intent.putExtra(EXTRA_POSITION, position)
            launcher.launch(intent)
        }
    }
}
