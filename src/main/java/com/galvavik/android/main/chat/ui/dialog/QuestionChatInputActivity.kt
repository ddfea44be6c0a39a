/*
 * A bottom-anchored activity that takes a typed answer to a chat question and hands it back to the
 * caller. onCreate reads a ChatQuestionBean from the "data" extra, shows its question, picks a
 * title by comparing the asker's uid with the stored uid, and opens the keyboard shortly
 * afterwards. Keyboard shown and hidden events from ActivityEventHelper call raiseInput and
 * lowerInput, which share the raiseRequested and isRaised flags. Send returns the text in the
 * "result" extra with RESULT_OK. Tapping the shade, or dragging the panel far enough down,
 * finishes without setting a result. onDestroy clears the listener.
 */
package com.galvavik.android.main.chat.ui.dialog

import event.ActivityEventHelper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AnimResourceIds
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.databinding.GalvavikDialogQuestionInputAnswerBinding
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.ui.KeyboardUtils2
import libx.android.design.statusbar.SystemBarCompat

class QuestionChatInputActivity: BaseActivity() {

    private var binding: GalvavikDialogQuestionInputAnswerBinding? = null
    private var chatQuestion: ChatQuestionBean? = null

    /**
     * raiseInput sets raiseRequested and isRaised, and lowerInput clears both; isRaised gates
     * lowerInput so the panel only animates back after a raise.
     */
    private var raiseRequested = false
    private var isRaised = false
    private var eventListener: ActivityEventHelper.EventListener? = null
    /**
     * touchDownY is the raw screen Y at finger down; dragOffset is the distance moved since then
     * and is positive when the finger moves downward.
     */
    private var touchDownY = 0f
    private var dragOffset = 0f

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return defaultSystemBarConfig
    }

    override fun finish() {
        super.finish()
        // Every finish path here (shade tap, send, drag dismiss) plays questionInputExit with no
        // enter animation.
        overridePendingTransition(0, AnimResourceIds.questionInputExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies when the window is created.
        setTheme(StyleResourceIds.questionInputTheme)
        super.onCreate(savedInstanceState)
        binding = GalvavikDialogQuestionInputAnswerBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        window?.setBackgroundDrawableResource(AppResourceIds.questionInputWindowBackground)

        // The nullable cast turns a missing extra into null, and the safe-call chain below then
        // leaves the question text empty.
        chatQuestion = intent.getSerializableExtra("data") as ChatQuestionBean?
        binding?.tvQuestion?.text = chatQuestion?.question?.question
        binding?.viewShadow?.setOnClickFunction {
            KeyboardUtils2.hideKeyboard(this@QuestionChatInputActivity, binding?.idInputEditText)
            finish()
        }
        // The listener is kept in a field so onDestroy can drop it.
        eventListener = object: ActivityEventHelper.EventListener {
            override fun onKeyboardShown() {
                raiseInput(binding)
            }

            override fun onKeyboardHidden() {
                lowerInput(binding)
            }

        }

        ActivityEventHelper.get(this).setEventListener(eventListener)

        binding?.idInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed before the check, so whitespace-only input such as "  "
                // counts as empty and keeps send disabled.
                val text = binding?.idInputEditText?.text?.trim().toString()
                binding?.idInputSendIv?.isEnabled = text.isNullOrEmpty().not()
            }
        })

        binding?.idInputSendIv?.setOnClickFunction {
            // Kotlin's toString on a null value gives the text "null", so a missing id or uid is
            // reported as that string.
            AppEventReporter.reportQaAnswer(chatQuestion?.questionId.toString(), chatQuestion?.userInfoFrom?.uid.toString())
            val data = Intent()
            // The returned answer is the untrimmed editor text, even though the button state is
            // based on the trimmed text.
            data.putExtra("result", binding?.idInputEditText?.text.toString())
            setResult(RESULT_OK, data)
            finish()
        }
        // If the asker's uid equals the locally stored uid, the self title is shown; otherwise the
        // other-user title is shown.
        if(chatQuestion?.userInfoFrom?.uid == GalvavikConfigSp.getUid()) {
            binding?.tvTextTitle?.text = ResourceUtils.resourceString(ResourceIds3.questionTitleSelf)
        } else {
            binding?.tvTextTitle?.text = ResourceUtils.resourceString(ResourceIds3.questionTitleOther)
        }
        // Send starts disabled because the editor starts empty; afterTextChanged turns it on once
        // real text exists.
        binding?.idInputSendIv?.isEnabled = false
        // The keyboard request is posted with a 100 ms delay, so it runs after onCreate returns
        // rather than during it.
        binding?.viewShadow?.postDelayed({
            KeyboardUtils2.showKeyboard(binding?.idInputEditText)
        }, 100L)
        // Drag down to dismiss; snaps back when dragged less than a third of the height.
        binding?.constraintLayout?.setOnTouchListener { v, event ->
            val moveY = event.rawY
            // Raw screen coordinates are used because the view itself moves with translationY, so
            // view-relative Y would shift as it follows the finger.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchDownY = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    dragOffset = moveY - touchDownY
                    // Only downward movement moves the panel; an upward drag leaves it in place.
                    if (dragOffset > 0) {
                        v.translationY = dragOffset
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (dragOffset > 0) {
                        // With measuredHeight 600 the threshold is 200: releasing at an offset of
                        // 150 snaps back, and releasing at 250 finishes.
                        if (dragOffset < v.measuredHeight / 3f) {
                            v.translationY = 0f
                        } else {
                            finish()
                        }
                    }
                }
            }
            // Returning true consumes the gesture, so the MOVE and UP events keep coming to this
            // listener.
            true
        }
    }

    /**
     * Animates llInput back to translationY 0 over 200 ms, starting from wherever it currently is.
     */
    private fun lowerInput(binding: GalvavikDialogQuestionInputAnswerBinding?) {
        if (isRaised && binding != null) {
            raiseRequested = false
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(binding.llInput, "translationY", 0f)
            )
            set.duration = 200L
            set.start()
            isRaised = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityEventHelper.get(this@QuestionChatInputActivity).setEventListener(null)
        eventListener = null
    }

    /**
     * Animates llInput from 0 up to minus 30 dp over 100 ms, always starting from 0 rather than
     * the current position.
     */
    private fun raiseInput(binding: GalvavikDialogQuestionInputAnswerBinding?) {
        if (binding == null) {
            return
        }
        raiseRequested = true
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(
                binding.llInput,
                "translationY",
                0f,
                -ResourceUtils.dpToPx(30f).toFloat()
            )
        )
        set.duration = 100L
        set.start()
        isRaised = true
    }

    /**
     * Runs on every start and replaces the window background set in onCreate with a solid color
     * drawable.
     */
    override fun onStart() {
        super.onStart()
        window?.let { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val parseColor = Color.parseColor("#b20B0B0F")
            window.setBackgroundDrawable(ColorDrawable(parseColor))
            val wlp: WindowManager.LayoutParams? = window.getAttributes()
            wlp?.let { layoutParams ->
                layoutParams.gravity = Gravity.BOTTOM
            }
            // The gravity change only takes effect once the edited params are passed back through
            // setAttributes.
            window.setAttributes(wlp)
        }
    }
}
