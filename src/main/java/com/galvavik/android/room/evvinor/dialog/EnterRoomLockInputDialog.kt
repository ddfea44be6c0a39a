/*
 * Shows a six-box password entry for joining a locked room. A single edit text takes the
 * keystrokes, and each change redraws the six boxes. A sixth character launches a delayed
 * RoomManager.enterRoom call with the field's text. Success disables the field, hides the keyboard
 * and dismisses the dialog. Failure toasts the message, tints the boxes, then clears everything
 * after one second. bindContent must run before the other helpers do anything, since all of them
 * read binding and skip through null-safe calls while it is null.
 */
package com.galvavik.android.room.evvinor.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.KeyboardUtils2
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseFeaturedDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds2
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikRoomLockInputDialogBinding
import com.galvavik.android.room.base.RoomManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.design.dialog.ContainerDialog

/**
 * roomId lives only in the constructor; Factory.create is the shown way to supply it, and the
 * no-argument form leaves it empty.
 */
class EnterRoomLockInputDialog(private val roomId: String = "") : BaseFeaturedDialogFragment() {

    companion object Factory {
        fun create(roomId: String): EnterRoomLockInputDialog {
            return EnterRoomLockInputDialog(roomId)
        }
    }

    private var binding: GalvavikRoomLockInputDialogBinding? = null

    /**
     * List position equals character index, so box i shows character i; entries are null while
     * binding is unset.
     */
    private fun passwordViews(): List<TextView?> = listOf(
        binding?.passwordFirst,
        binding?.passwordSecond,
        binding?.passwordThird,
        binding?.passwordFour,
        binding?.passwordFive,
        binding?.passwordSix,
    )

    /**
     * For input "123", all boxes are cleared and reset to the normal color, then boxes 0 to 2 get
     * "1", "2" and "3".
     */
    private fun onInputChanged(inputNum: String) {
        clearPasswordViews()

        val len = inputNum.length
        if (len in 1..6) {
            val views = passwordViews()
            for (i in 0 until len) {
                views[i]?.text = inputNum[i].toString()
            }
        }

        // 输入满 6 位后稍作延迟再提交校验
        if (len >= 6) {
            // Each time the length reaches six a separate coroutine starts, and verification reads
            // the field when the delay ends, not inputNum.
            lifecycleScope.launch {
                delay(200)
                verifyRoomPassword()
            }
        }
    }

    private fun clearPasswordViews() {
        passwordViews().forEach { it?.text = "" }
        updatePasswordTextColor(error = false)
    }

    private fun clearEditText() {
        binding?.roomPasswordParentFocusEditText?.text?.clear()
    }

    private fun clearPasswordContentDelayed(delayMillis: Long) {
        lifecycleScope.launch {
            delay(delayMillis)
            clearPasswordViews()
            clearEditText()
        }
    }

    private fun verifyRoomPassword() {
        val password = binding?.roomPasswordParentFocusEditText?.text.toString()
        // A network failure clears both the boxes and the field; the trailing lambda maps a null
        // message to an empty string.
        RoomManager.enterRoom(
            roomId,
            context,
            null,
            0,
            password,
            false,
            networkFailMethodCallBack = object : RoomSeatModelCallback {
                override fun method() {
                    clearPasswordViews()
                    clearEditText()
                }
            }
        ) { success, message ->
            onVerifyResult(success, message ?: "")
        }
    }

    private fun onVerifyResult(success: Boolean, message: String) {
        if (success) {
            // Disabling the field stops further edits from reaching the watcher while the dialog
            // closes.
            binding?.roomPasswordParentFocusEditText?.isEnabled = false
            binding?.roomPasswordParentFocusEditText?.isFocusableInTouchMode = false
            KeyboardUtils2.hideSoftInput(activity, binding?.roomPasswordParentFocusEditText)
            dismissDialog()
        } else {
            ToastUtil.showToast(message)
            updatePasswordTextColor(error = true)
            // 1000ms 后清空输入
            clearPasswordContentDelayed(1000)
        }
    }

    private fun adjustPasswordViewWidths() {
        // 六个密码框平分屏幕宽度（去掉两侧边距和五个间距）
        val screenWidth = ResourceUtils.screenWidth()
        // Worked example at 1080 px width and density 3: 1080 - 96 = 984, minus 5 × 24 = 864, and
        // 864 / 6 = 144 px per box; integer division drops any remainder.
        val dpToPx = ResourceUtils.dpToPx(32f)
        val startEndPadding = screenWidth - dpToPx
        val diff = startEndPadding - ResourceUtils.dpToPx(8f) * 5
        val eachWidth = diff / 6

        passwordViews().forEach { textView ->
            val params = textView?.layoutParams as ConstraintLayout.LayoutParams
            params.width = eachWidth
        }
    }

    private fun updatePasswordTextColor(error: Boolean) {
        // Colors are looked up anew on each call, and the update runs on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            val color = if (error) {
                ResourceUtils.getColor(StringIds.passwordErrorColor)
            } else {
                ResourceUtils.getColor(StringIds.passwordNormalColor)
            }
            passwordViews().forEach { it?.setTextColor(color) }
        }
    }

    override fun getLayoutResId(): Int = ResourceIds2.galvavik_room_lock_input_dialog

    override fun bindContent(view: View, inflater: LayoutInflater) {
        // Binding must be set first because every helper below reaches views through it.
        binding = GalvavikRoomLockInputDialogBinding.bind(view)

        adjustPasswordViewWidths()
        updatePasswordTextColor(error = false)

        binding?.roomPasswordParentFocusEditText?.setText("")
        clearEditText()

        // 延迟 80ms 后弹出键盘
        lifecycleScope.launch {
            delay(80)
            KeyboardUtils2.showSoftInput(binding?.roomPasswordParentFocusEditText)
        }

        binding?.roomPasswordParentFocusEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 无操作
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 无操作
            }

            override fun afterTextChanged(s: Editable?) {
                onInputChanged(s.toString())
            }
        })
    }

    /**
     * This listener runs only when the view is torn down with fewer than six characters, for
     * example after backing out at "12"; a successful entry leaves six characters, so it is
     * skipped.
     */
    private var dismissListener2: Runnable? = null
    fun setDismissListener(runnable: Runnable) {
        dismissListener2 = runnable
    }

    override fun onDestroyView() {
        val pwd = binding?.roomPasswordParentFocusEditText?.text.toString()
        if (TextUtils.isEmpty(pwd) || pwd.length < 6) {
            dismissListener2?.run()
        }
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 0.7 darkens the content behind the dialog to 70 percent dim.
        dialog.window?.setDimAmount(0.7f)
        return dialog
    }
}
