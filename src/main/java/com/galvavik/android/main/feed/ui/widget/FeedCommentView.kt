/*
 * A comment input bar: typing in etInput enables the send icon, and the icon or the keyboard's
 * Done action calls submit, which passes the trimmed text to the OnSubmitListener, clears the
 * field and hides the keyboard. Without a listener from setCallback, submissions are dropped but
 * the field is still cleared. The InputMethodManager is looked up lazily on first keyboard use.
 */
package com.galvavik.android.main.feed.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikCommentInputBinding
import com.galvavik.android.views.XFrameLayout
import ixvanix.FeatureDefaults

class FeedCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : XFrameLayout(context, attrs, defStyleAttr) {
    private var callback: OnSubmitListener? = null
    private val maxLength = 200
    private val inputMethodLazy = lazy { getInputMethodManager(context) }
    /**
     * Delegates to inputMethodLazy, so getSystemService runs on the first show or hide, not at
     * construction.
     */
    private val imm: InputMethodManager? by inputMethodLazy
    private val binding = GalvavikCommentInputBinding.inflate(LayoutInflater.from(context))

    private val onEditorAction = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {  // When pressing the done button
            submit()
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs
        // after submit.
        false
    }

    private fun onPublishClick() {  // When clicking the send button
        submit()
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val length = s!!.length
            // The icon state follows whether any character is present, so whitespace-only text
            // still enables sending.
            if (length > 0) {
                binding.ivPublish.setImageResource(R.drawable.btn_input_send_h)
                binding.ivPublish.isClickable = true
            } else {
                binding.ivPublish.setImageResource(R.drawable.btn_input_send_g)
                binding.ivPublish.isClickable = false
            }
            // The toast repeats on each change while the text is 200 characters or longer.
            if (s.length >= maxLength) {
                ToastUtil.showToast(
                    ResourceUtils.getString(
                        ResourceIds3.comment_max_length_tip, maxLength
                    )
                )
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    private fun hideKeyboard() {  // Hide keyboard
        imm?.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
    }

    /**
     * Get the InputMethodManager from the given context.
     */
    private fun getInputMethodManager(context: Context): InputMethodManager? {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    }

    private fun submit() {  // Submit comment
        // The Done action isn't gated by the icon's clickable state, so an empty field still
        // reaches onSubmit as an empty string.
        callback?.onSubmit(binding.etInput.text.toString().trim())
        // Clearing fires afterTextChanged with length 0, which greys out and disables the send
        // icon.
        binding.etInput.setText("")
        hideKeyboard()
    }

    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    fun setCallback(callback: OnSubmitListener) {
        this.callback = callback
    }

    /**
     * Show keyboard
     */
    fun showInput(hint: String? = null) {
        val etInput = binding.etInput
        if (hint != null) {
            etInput.hint = hint
        }
        etInput.requestFocus()  // Get focus
        // Requesting focus first makes etInput the view the keyboard attaches to.
        imm?.showSoftInput(etInput, InputMethodManager.SHOW_FORCED)  // Show keyboard
    }

    /**
     * Set hint
     */
    fun setHint(hint: String) {
        binding.etInput.hint = hint
    }

    init {
        // The inflated layout is attached here because inflate was called without a parent.
        addView(binding.root)
        binding.ivPublish.isClickable = false
        binding.ivPublish.setOnClickFunction {
            onPublishClick()  // Send button click event
        }
        binding.etInput.setOnEditorActionListener(onEditorAction) //Set the event when the input method expression displays an action button
        binding.etInput.addTextChangedListener(textWatcher)  // Listen for input changes
        // Applied after the listeners are set, so this is the state the send icon starts in.
        binding.ivPublish.isClickable = false  // Set the button display status when not inputting
    }

    interface OnSubmitListener {
        fun onSubmit(msg: String)  // Comment submission callback
    }
}
