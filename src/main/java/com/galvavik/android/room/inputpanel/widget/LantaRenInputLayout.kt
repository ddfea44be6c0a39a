/*
 * A keyboard-aware input panel for a room: it binds an edit text, a send button and a bullet-chat
 * toggle with room and region tabs, and hands sends and keyboard events to an InputCallback.
 * Typing stores pendingText and enables the send button. A send reads the toggle and tab selection
 * flags, which serve as the mode state, and passes text, mode and type to sendText. Its return
 * value decides whether the text is cleared and the panel closed. Call setupWith and
 * setBulletChatInfo before the user interacts; with no callback a send does nothing, and with no
 * info every permission check passes.
 */
package com.galvavik.android.room.inputpanel.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.room.inputpanel.viewmodel.InputMode
import com.galvavik.android.room.task.model.BulletChatInfoResp
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.viewpager.LibxViewPager
import inputfilter.InputLengthFilter
import app.settings.AppCommonSp
import app.ui.KeyboardUtils
import keyboard.KeyboardUtils as KeyboardHelper
import textwatcher.SimpleTextWatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.design.core.featuring.LibxTextView
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout.Status

class LantaRenInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FitsSystemWindowsKeyboardLayout(
        context,
        attrs
    ) {
    /**
     * View references are bound in onFinishInflate and stay null until then, so every use goes
     * through a safe call.
     */
    private var leftTabText: LibxTextView? = null
    private var  viewPager: LibxViewPager? = null
    private var  danmuOptions: LinearLayout? = null
    private var  inputEditText: EditText? = null
    private var  sendButton: ImageView? = null
    private var  panelView: View? = null
    private var  roomTab: LinearLayout? = null
    private var  regionTab: LinearLayout? = null
    private var  rightTabText: LibxTextView? = null


    /**
     * Last text seen by the watcher and passed to sendText; it is null until the first edit.
     */
    private var pendingText: CharSequence? = null
    private var callback: InputCallback? = null
    private  var  danmuToggle: ImageView? = null
    /**
     * Read only by the region tab's click report.
     */
    private var roomId: String = ""

    /**
     * When this is null, every `isAllow == false` check is false, so the toggle and both tabs
     * behave as allowed.
     */
    private var bulletChatInfo: BulletChatInfoResp? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        leftTabText = findViewById<LibxTextView>(R.id.room_tab_text)
        rightTabText = findViewById<LibxTextView>(R.id.region_tab_text)
        viewPager = findViewById(R.id.view_pager)
        danmuOptions = findViewById(R.id.danmu_options)
        roomTab = findViewById(R.id.room_tab)
        regionTab = findViewById(R.id.region_tab)
        danmuToggle = findViewById(R.id.danmu_toggle)
        inputEditText = findViewById(R.id.input_edit_text)
        sendButton = findViewById(R.id.send_button)
        panelView = findViewById(R.id.panel_view)


        // The icon starts disabled to match the disabled state set further down, until the watcher
        // sees text.
        val linkSend = sendButton
        if(FragmentUtils.isRtl(context)) {
            linkSend?.setImageResource(R.drawable.ic_send_disabled)
        }else {
            linkSend?.setImageResource(R.drawable.ic_send_disabled)
        }

        // The send button is enabled only while the text is non-empty. Typing "a" enables it, and
        // deleting back to "" disables it again.
        inputEditText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                pendingText = s

                if (!s.isNullOrEmpty()) {
                    sendButton?.setImageResource(R.drawable.ic_send_enabled)
                    sendButton?.isClickable = true
                    sendButton?.isEnabled = true
                } else {
                    sendButton?.setImageResource(R.drawable.ic_send_disabled)
                    sendButton?.isClickable = false
                    sendButton?.isEnabled = false
                }
            }
        })

        // The IME send action goes through the send button only when it is enabled. Empty text
        // returns false, so the keyboard's default handling runs.
        inputEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND && sendButton?.isEnabled == true) {
                sendButton?.callOnClick()
                true
            } else {
                false
            }
        }
        // Without a callback the click is ignored and the text is kept.
        sendButton?.setOnClickFunction {
            callback?.let { inputCallback ->
                val isDanmu = danmuToggle?.isSelected ?: false
                // Plain chat sends type 0. Bullet chat sends the selected tab's mode.type, falling
                // back to Default when neither tab is selected.
                var type = 0
                if (isDanmu) {
                    val mode = if (roomTab?.isSelected == true) {
                        InputMode.Room
                    } else if (regionTab?.isSelected == true) {
                        InputMode.Region
                    } else {
                        InputMode.Default
                    }
                    type = mode.type
                }
                val g = inputCallback.sendText(pendingText, isDanmu, type)

                // A result of -1 clears the text and leaves the status alone, 1 also returns to
                // NORMAL, and any other value leaves the text untouched.
                if (g == -1 || g == 1) {
                    inputEditText?.setText("")
                    if (g == 1) {
                        setStatus(Status.NORMAL)
                    }
                }
            }
        }
        // Only the room permission gates the toggle. When it is denied, the keyboard is hidden and
        // the dialog appears 200 ms later in the view tree's lifecycle scope; with no lifecycle
        // owner nothing is shown.
        danmuToggle?.setOnClickFunction { view ->
            if(bulletChatInfo?.room?.isAllow == false){
                view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    KeyboardHelper.hideKeyboard(context, inputEditText)
                    delay(200)
                    val limitToast = bulletChatInfo?.room?.limitToast ?: ""
                    showLimitDialog(limitToast)
                }
            }else{
                danmuToggle?.run {
                    isSelected = !isSelected
                }
                // Turning bullet chat on shows the options, selects the room tab and caps input at
                // 40 characters.
                if(danmuToggle?.isSelected == true) {
                    danmuOptions?.visibility = View.VISIBLE
                    roomTab?.isSelected = true
                    regionTab?.isSelected = false
                    inputEditText?.filters = arrayOf<InputFilter>(
                        InputLengthFilter(
                            40, context,
                                -1
                        )
                    )
                    // A new filter only limits further input, so existing text is cut by hand: 55
                    // characters become the first 40, and the cursor moves to the end.
                    if ((inputEditText?.text?.length ?: 0) > 40) {
                        inputEditText?.setText(inputEditText?.text?.subSequence(0, 40))
                        inputEditText?.setSelection(inputEditText?.text?.length ?: 0)
                    }
                    val hit = bulletChatInfo?.room?.defaultText ?: ResourceUtils.resourceString(R.string.bullet_chat_default_hint)
                    inputEditText?.hint = hit

                } else {
                    // Turning bullet chat off hides the options and raises the cap to 200. Text
                    // cut earlier is not restored.
                    danmuOptions?.visibility = View.GONE
                    inputEditText?.filters = arrayOf<InputFilter>(
                        InputLengthFilter(
                            200, context,
                                -1
                        )
                    )
                    inputEditText?.hint = ResourceUtils.resourceString(R.string.input_hint)
                }
            }
        }

        // Starts disabled, matching the initial icon.
        sendButton?.isEnabled = false
        danmuToggle?.visibility = View.VISIBLE
        // A denied tab shows the limit dialog and returns without changing the selection, the
        // fonts or the hint.
        roomTab?.setOnClickFunction {it ->
            val room = bulletChatInfo?.room
            if(room?.isAllow == false){
                val limitToast = bulletChatInfo?.room?.limitToast?:""
                showLimitDialog(limitToast)
                return@setOnClickFunction
            }
            roomTab?.isSelected = true
            regionTab?.isSelected = false
            // resources.getFont needs API 26, so older devices keep their fonts. The selected
            // tab's label gets the medium font and the other label the regular one.
            val sdkVersion = Build.VERSION.SDK_INT
            if (sdkVersion >= Build.VERSION_CODES.O) {
                leftTabText?.setTypeface(leftTabText?.context?.let {
                    TypefaceCompat.create(
                        it, resources.getFont(
                            uikit.R.font.lower_sh_med), Typeface.NORMAL)
                }, Typeface.NORMAL)
                rightTabText?.setTypeface(rightTabText?.context?.let {
                    TypefaceCompat.create(
                        it, resources.getFont(
                            uikit.R.font.lower_sh_reg), Typeface.NORMAL)
                }, Typeface.NORMAL)
            }
            inputEditText?.hint = bulletChatInfo?.room?.defaultText ?: ResourceUtils.resourceString(R.string.bullet_chat_default_hint)
        }
        // The entrance report uses roomId and the user's level, with 0 when no level is stored. It
        // runs only after the permission check passes.
        regionTab?.setOnClickFunction {it->
            val region = bulletChatInfo?.region
            if(region?.isAllow == false){
                val limitToast = bulletChatInfo?.region?.limitToast?:""
                showLimitDialog(limitToast)
                return@setOnClickFunction
            }
            roomTab?.isSelected = false
            AppEventReporter.reportBulletChatEntranceClick(roomId, GalvavikConfigSp.richInfo?.level ?: 0)
            regionTab?.isSelected = true
            val sdkVersion = Build.VERSION.SDK_INT
            if (sdkVersion >= Build.VERSION_CODES.O) {
                leftTabText?.setTypeface(leftTabText?.context?.let {
                    TypefaceCompat.create(
                        it, resources.getFont(
                            uikit.R.font.lower_sh_reg), Typeface.NORMAL)
                }, Typeface.NORMAL)
                rightTabText?.setTypeface(rightTabText?.context?.let {
                    TypefaceCompat.create(
                        it, resources.getFont(
                            uikit.R.font.lower_sh_med), Typeface.NORMAL)
                }, Typeface.NORMAL)
            }
            // Unlike the room tab there is no fallback here, so a null defaultText removes the
            // hint.
            inputEditText?.hint = bulletChatInfo?.region?.defaultText
        }
    }

    /**
     * Only stores the values; current hints change on the next tab or toggle click, or through
     * refreshHint.
     */
    fun setBulletChatInfo(bulletChatInfo: BulletChatInfoResp?, roomId: String) {
        this.bulletChatInfo = bulletChatInfo
        this.roomId = roomId
    }

    /**
     * Passes every height change on to the callback after the base layout has handled it.
     */
    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
        super.onKeyboardHeightChanged(keyboardHeight)
        callback?.onKeyboardHeightChanged(keyboardHeight)
    }

    /**
     * Only a change to NORMAL is reported. The flag is true when the keyboard was open before, and
     * false when coming from WIDGET.
     */
    override fun onKeyboardStatusChanged(newStatus: Status, oldStatus: Status) {
        super.onKeyboardStatusChanged(newStatus, oldStatus)
        when (newStatus) {
            Status.KEYBOARD -> return
            Status.NORMAL -> {
                callback?.onKeyboardClosed(oldStatus == Status.KEYBOARD)
            }

            Status.WIDGET -> return
        }
    }

    /**
     * Touches are ignored while the panel is closed. Otherwise a y strictly inside panelView's
     * height closes the panel and consumes the event: with a height of 300, y = 120 closes it and
     * y = 350 returns false. A null panelView counts as height 0, so no touch is inside.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        if (status == Status.NORMAL) return false
        val eventY = event.y.toInt()
        val inView = eventY > 0 && eventY < (panelView?.height ?: 0)
        // 点中父窗体,关闭键盘
        if (inView) {
            setStatus(Status.NORMAL)
        }
        return inView
    }

    /**
     * Gives the keyboard layout the edit text as its focus target.
     */
    override fun getFocusableView(): View? {
        return inputEditText
    }

    /**
     * Read-only access to the bound edit text, null before inflation.
     */
    val editTextView: EditText?
        get() = inputEditText


    /**
     * Replaces any earlier callback; passing null turns off sending and event forwarding.
     */
    fun setupWith(callback: InputCallback?) {
        this.callback = callback
    }

    /**
     * Resets the selection to the room tab without changing the tab fonts. The hint follows the
     * toggle: the room default when bullet chat is on, the plain input hint otherwise.
     */
    fun refreshHint() {
        this.roomTab?.isSelected = true
        this.regionTab?.isSelected = false
        if (this.danmuToggle?.isSelected == true) {
            this.inputEditText?.hint = bulletChatInfo?.room?.defaultText ?: ResourceUtils.resourceString(R.string.bullet_chat_default_hint)
        } else {
            this.inputEditText?.hint = ResourceUtils.resourceString(R.string.input_hint)
        }
    }

    /**
     * Hides the soft keyboard without calling setStatus, so the layout status comes only from the
     * base class's own handling.
     */
    fun hideKeyboard() {
        KeyboardUtils.hideSoftKeyboard(inputEditText?.context, inputEditText)
    }

    /**
     * Contract between the panel and its host: the host sends text and receives keyboard changes.
     */
    interface InputCallback {
        /**
         * @return -1或1时清空输入框，1时同时收起键盘，其他值不改变输入框
         */
        fun sendText(text: CharSequence?, isDanmu: Boolean, type: Int): Int

        /**
         * Receives true when the panel went to NORMAL straight from KEYBOARD.
         */
        fun onKeyboardClosed(keyboardClose: Boolean)

        /**
         * Called on every height change reported by the base layout.
         */
        fun onKeyboardHeightChanged(keyboardHeight: Int)
    }

    /**
     * Shows a dialog that cannot be cancelled, titled with the limit text. Confirm only dismisses
     * it; cancel opens a link built from stored settings.
     */
    private fun showLimitDialog(content: String){
        val fragment = AppConfirmDialog.Builder()
            .setTitle(content)
            .setConfirmText(ResourceUtils.resourceString(R.string.limit_dialog_confirm))
            .setCancelText(ResourceUtils.resourceString(R.string.limit_dialog_cancel))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm)
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setConfirmTextColor(ResourceUtils.resourceColor(
                R.color.dialog_confirm_text))
            .setListener(object: AppConfirmDialog.Listener{
                override fun onConfirmClick(dialog : BaseCenterDialogFragment){
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog : BaseCenterDialogFragment){
                    // Adds the source parameter with "?" or "&" depending on whether a query
                    // already exists, so "x?a=1" becomes "x?a=1&source=…".
                    val sb = StringBuffer(AppCommonSp.richLevel)
                    if(!sb.contains("?")) {
                        sb.append("?source=1092")
                    }else{
                        sb.append("&source=1092")
                    }
                    dialog.dismissDialog()
                    // If the context is not a FragmentActivity, null is passed as the activity.
                    LinkDispatcher.dispatch((context as? FragmentActivity), sb.toString())

                }
            }).build().apply {
                setCancelable(false)
            }
        (this.context as? FragmentActivity)?.supportFragmentManager?.let {
            fragment.show(it, "")
        }
    }
}
