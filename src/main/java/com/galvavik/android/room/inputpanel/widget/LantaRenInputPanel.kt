/*
 * A dialog fragment that hosts the room's chat input. show opens it in plain or @-mention mode,
 * and onInflateContent wires the LantaRenInputLayout with this panel as its callback and pre-fills
 * any stored mentions. sendText routes outgoing text to either a danmu send or a normal message on
 * the chatting view model, whose sendMsgFlow output is forwarded to the activity-scoped
 * RoomInputViewModel's panelState. The mention state (showWithAt, atUserList) must be set by show
 * before the view appears, and it is cleared when the panel is hidden or the keyboard closes with
 * kind true.
 */
package com.galvavik.android.room.inputpanel.widget

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.inputpanel.model.InputPanelOption
import com.galvavik.android.room.inputpanel.model.InputPanelOptionType
import com.galvavik.android.room.inputpanel.viewmodel.LantaRenChattingInputViewModel
import com.galvavik.android.room.msg.ui.widget.GradientTextSpan
import com.galvavik.android.room.task.model.BulletChatInfoResp
import app.ui.TextViewUtils
import kotlinx.coroutines.launch
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout
import unnamed.UserBrief

class LantaRenInputPanel : BaseLibxRetainsDialogFragment(), LantaRenInputLayout.InputCallback {

    private var inputLayout: LantaRenInputLayout? = null
    private val chatViewModel by viewModels<LantaRenChattingInputViewModel>()
    private val roomInputViewModel: RoomInputViewModel by activityViewModels()
    private var roomId: String? = ""
    private var bulletChatInfo: BulletChatInfoResp? = null
    private var showWithAt:Boolean = false
    private var atUserList:List<UserBrief>? = null
    private var wasHidden = false

    /**
     * Reset to true each time the panel is hidden and cleared by the first keyboard height report
     * after that.
     */
    private var awaitingKeyboard = true

    override fun getLayoutResId(): Int {
        return R.layout.voice_room_input_panel
    }

    override fun onInflateContent(view: View, inflater: LayoutInflater) {
        // The layout root must be a LantaRenInputLayout, or this cast throws.
        inputLayout = view as LantaRenInputLayout
        inputLayout?.setupWith(this)
        applyAtUserSpans()
        // If setRoomId was given null, toString passes the text "null" here, not an empty string.
        inputLayout?.setBulletChatInfo(bulletChatInfo, roomId.toString())
    }

    fun show(activity: FragmentActivity, action: InputPanelOption): LantaRenInputPanel {
        // Reset on every call so a plain show does not inherit the mention mode of an earlier
        // call.
        showWithAt = false
        when (action.code) {
            InputPanelOptionType.INPUT_PANEL_SHOW -> {
                showDialog(activity, "LantaRenInputPanel")
            }

            InputPanelOptionType.INPUT_PANEL_SHOW_WITH_AT -> {
                showWithAt = true
                // A null or empty list leaves any previously stored atUserList in place instead of
                // clearing it.
                if (!action.atUserList.isNullOrEmpty()) {
                    atUserList = action.atUserList
                }
                showDialog(activity, "LantaRenInputPanel")
            }

            InputPanelOptionType.INPUT_PANEL_CLOSE -> {
                hideInputPanel()
            }
        }
        return this
    }

    fun setBulletChatInfo(giftInfo: BulletChatInfoResp?) {
        bulletChatInfo = giftInfo
    }

    override val config: InsetsHost.Config
        get() = InsetsHost.Config()

    override fun onFocusChanged(hasFocus: Boolean) {
        super.onFocusChanged(hasFocus)
        if (hasFocus) {
            // Focus gain only moves the layout from NORMAL to KEYBOARD and leaves any other status
            // unchanged.
            if (inputLayout?.status == FitsSystemWindowsKeyboardLayout.Status.NORMAL) {
                inputLayout?.setStatus(FitsSystemWindowsKeyboardLayout.Status.KEYBOARD)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding drops the mention state, so the spans applied when the panel is shown again
        // depend on show having set showWithAt anew.
        if (hidden) {
            wasHidden = true
            awaitingKeyboard = true
            inputLayout?.hideKeyboard()
            showWithAt = false
            atUserList = null
        } else {
            applyAtUserSpans()
            inputLayout?.refreshHint()
        }
    }

    fun hideInputPanel() {
        inputLayout?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the fragment's lifecycleScope and stops when that scope is cancelled.
        lifecycleScope.launch {
            launch {
                chatViewModel
                    .sendMsgFlow
                    .collect {
                        roomInputViewModel.panelState.emit(it)
                    }
            }
        }
    }

    fun setRoomId(id: String?): LantaRenInputPanel {
        this.roomId = id
        return this
    }

    override fun sendText(
        content: CharSequence?,
        isDanmu: Boolean,
        danmuId: Int
    ):Int {
        // A danmuId of 0 counts as no bullet-chat item, so even with isDanmu true the content goes
        // out as ordinary text with the current atUserList.
        if (isDanmu && danmuId != 0) {
            return chatViewModel.sendDanmu(
                roomId = roomId,
                content = content,
                databaseId = danmuId
            )
        } else {
            return chatViewModel.sendText(
                content = content,
                atUserList = atUserList
            )
        }
    }

    override fun onKeyboardHeightChanged(height: Int) {
        if (awaitingKeyboard) {
            awaitingKeyboard = false
        }
    }

    override fun onKeyboardClosed(kind: Boolean) {
        // Only a close with kind true dismisses the dialog and forgets the mentioned users.
        if (kind) {
            dismiss()
            atUserList = null
        }
    }

    /**
     * 将存入的@信息，在打开的时候自动填入输入框
     */
    private fun applyAtUserSpans() {
        // For users with nicknames A and B, the builder becomes "@A@B " with spans over 0..2 and
        // 2..4, and the cursor lands at 5. With showWithAt true but no users, the field is set to
        // empty text.
        if (!showWithAt) return
        val editText = inputLayout?.editTextView ?: return
        val spannableSpan = SpannableStringBuilder()
        if (!atUserList.isNullOrEmpty()) {
            var start = 0
            atUserList?.forEach {
                val nickName = "@${it.nickname}"
                spannableSpan.append(nickName)
                spannableSpan.setSpan(
                    GradientTextSpan(
                        ResourceUtils.getColor(R.color.base_purple_absolute),
                        ResourceUtils.getColor(R.color.base_pink),
                        editText.lineHeight
                    ),
                    start,
                    start + nickName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The spans are SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of a name
                // does not take on the gradient.
                start += nickName.length
            }
            // The trailing space sits outside every span, so typing after the mentions starts in
            // plain text.
            spannableSpan.append(" ")
        }
        TextViewUtils.setText(editText, spannableSpan)
        TextViewUtils.setSelection(editText, spannableSpan.length)
    }
}
