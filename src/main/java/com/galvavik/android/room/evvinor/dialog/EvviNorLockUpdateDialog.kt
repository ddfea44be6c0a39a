/*
 * Shows a room lock password as six single-character boxes that mirror one hidden edit text, and
 * submits a new password. bindContent sizes the boxes, clears them, shows any saved six-character
 * password in the inactive colour and disables confirm, then opens the keyboard after a short
 * delay. Each edit redraws the boxes through updatePasswordDisplay, which switches to the active
 * colour and enables confirm once six characters are typed. Confirm hands the text and a
 * LockUpdateCallback to lantaRenContext, then hides the keyboard and dismisses without waiting.
 * When that callback fires, it posts two event bus events.
 */
package com.galvavik.android.room.evvinor.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikEvviNorLockDialogBinding
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import com.galvavik.android.room.evvinor.type.ToolsOption
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import app.ui.KeyboardUtils2
import libx.android.design.dialog.ContainerDialog
import room.model.RoomLockStateHolder
import room.model.ToolsOptionStateHolder
import listener.OnConfirmListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The default null keeps a no-argument constructor. When the fragment is recreated,
 * lantaRenContext is null and every call on it is skipped.
 */
class EvviNorLockUpdateDialog(
    private var lantaRenContext: LantaRenContext? = null
) : BaseBottomDialogFragment() {

    companion object {
        /**
         * Passes the context straight through, and null is accepted.
         */
        fun create2(lantaRenContext: LantaRenContext?): EvviNorLockUpdateDialog {
            return EvviNorLockUpdateDialog(lantaRenContext)
        }
    }

    /**
     * Set in bindContent and stays null before it, so every view access goes through a safe call.
     */
    private var binding: GalvavikEvviNorLockDialogBinding? = null

    /**
     * Holds the saved password and is read only in loadSavedPassword; submitPassword uses a local
     * of the same name taken from the edit text, not this field.
     */
    private var password = ""

    override fun getLayoutResId(): Int {
        return ResourceIds2.evviNorLockDialog
    }

    override fun bindContent(
        view: View,
        inflater: LayoutInflater
    ) {

        binding = GalvavikEvviNorLockDialogBinding.bind(view)

        // 设置标题
        binding?.lockDialogTitle?.text = ResourceUtils.getString(ResourceIds3.roomLockTitle)

        // The order matters: clearPasswordDisplay switches to the active colour,
        // setPasswordColor(true) restores the inactive one, and loadSavedPassword switches back to
        // active when no six-character password is saved. The edit text is cleared before the
        // watcher is attached, so that setText does not run updatePasswordDisplay.
        layoutPasswordBoxes()

        // 初始显示为空
        clearPasswordDisplay()

        // 清空输入框
        clearInputField()

        // 初始颜色为旧密码颜色
        setPasswordColor(true)

        // 获取已保存的密码
        loadSavedPassword()

        // 初始禁用确认按钮
        setConfirmEnabled(false)

        lifecycleScope.launch {

            // Runs in the fragment's lifecycleScope, so if the fragment is destroyed within these
            // 200 ms the launch is cancelled and no keyboard is requested.
            delay(200)

            // 弹出键盘
            KeyboardUtils2.showKeyboard(binding?.roomPasswordParentFocusEditText)
        }


        binding?.roomPasswordParentFocusEditText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit redraws all six boxes from the full current text, not only the
                // changed character.
                updatePasswordDisplay(s.toString())
            }
        })


        binding?.confirmBtn?.setOnClickFunction {

            submitPassword()
        }
        // Disables confirm again after the click handler is attached, in case registering the
        // handler turns clickable back on, as View.setOnClickListener does.
        setConfirmEnabled(false)
    }

    private fun updatePasswordDisplay(inputNum: String) {
        // Clears first so deleted characters vanish; for example, "123" after "1234" fills three
        // boxes and leaves the fourth blank. An empty string matches no branch and leaves all
        // boxes blank.
        clearPasswordDisplay()
        when (inputNum.length) {
            1 -> {
                binding?.passwordFirst?.setText(inputNum[0].toString())
            }

            2 -> {
                binding?.passwordFirst?.setText(inputNum[0].toString())
                binding?.passwordSecond?.setText(inputNum[1].toString())
            }

            3 -> {
                binding?.passwordFirst?.setText(inputNum[0].toString())
                binding?.passwordSecond?.setText(inputNum[1].toString())
                binding?.passwordThird?.setText(inputNum[2].toString())
            }

            4 -> {
                binding?.passwordFirst?.setText(inputNum[0].toString())
                binding?.passwordSecond?.setText(inputNum[1].toString())
                binding?.passwordThird?.setText(inputNum[2].toString())
                binding?.passwordFour?.setText(inputNum[3].toString())
            }

            5 -> {
                binding?.passwordFirst?.setText(inputNum[0].toString())
                binding?.passwordSecond?.setText(inputNum[1].toString())
                binding?.passwordThird?.setText(inputNum[2].toString())
                binding?.passwordFour?.setText(inputNum[3].toString())
                binding?.passwordFive?.setText(inputNum[4].toString())
            }

            6 -> {
                binding?.passwordFirst?.setText(inputNum[0].toString())
                binding?.passwordSecond?.setText(inputNum[1].toString())
                binding?.passwordThird?.setText(inputNum[2].toString())
                binding?.passwordFour?.setText(inputNum[3].toString())
                binding?.passwordFive?.setText(inputNum[4].toString())
                binding?.passwordSix?.setText(inputNum[5].toString())
            }
        }

        // 当输入满6位时，启用确认按钮
        val isComplete = inputNum.length >= 6
        // For "12345" confirm stays disabled; the sixth character makes the length 6 and enables
        // it.
        setConfirmEnabled(isComplete)
    }

    /**
     * Also sets the active colour, so any redraw through here shows typed digits in the
     * new-password colour.
     */
    private fun clearPasswordDisplay() {
        binding?.passwordFirst?.setText("")
        binding?.passwordSecond?.setText("")
        binding?.passwordThird?.setText("")
        binding?.passwordFour?.setText("")
        binding?.passwordFive?.setText("")
        binding?.passwordSix?.setText("")

        // 输入新内容时显示新颜色
        setPasswordColor(false)
    }

    private fun clearInputField() {
        binding?.roomPasswordParentFocusEditText?.setText("")
    }

    /**
     * Dismisses right away; the lock result arrives only through LockUpdateCallback, which
     * lantaRenContext receives together with the password. With a null context nothing is sent,
     * but the dialog still closes.
     */
    private fun submitPassword() {
        val password = binding?.roomPasswordParentFocusEditText?.text.toString()
        lantaRenContext?.setRoomPassword(
            password = password,
            roomLockSuccessCallBack = LockUpdateCallback()
        )
        KeyboardUtils2.hideKeyboard(
            activity,
            binding?.roomPasswordParentFocusEditText
        )
        dismissDialog()
    }

    private fun layoutPasswordBoxes() {
        // Screen width minus 32 dp of padding and five 8 dp gaps, split evenly over six boxes by
        // integer division. For example, at 1080 px wide and 3 px per dp: 96 + 5 × 24 = 216, 1080
        // − 216 = 864, and 864 / 6 = 144 px per box.
        val padding = ResourceUtils.dpToPx(32f)
        val spacing = ResourceUtils.dpToPx(8f)
        val numberOfSpaces = 5
        val totalPadding = padding + spacing * numberOfSpaces
        val availableWidth = ResourceUtils.getScreenWidth() - totalPadding
        val boxWidth = availableWidth / 6

        // 设置所有密码框的宽度
        (binding?.passwordFirst?.layoutParams as ConstraintLayout.LayoutParams).width = boxWidth
        (binding?.passwordSecond?.layoutParams as ConstraintLayout.LayoutParams).width = boxWidth
        (binding?.passwordThird?.layoutParams as ConstraintLayout.LayoutParams).width = boxWidth
        (binding?.passwordFour?.layoutParams as ConstraintLayout.LayoutParams).width = boxWidth
        (binding?.passwordFive?.layoutParams as ConstraintLayout.LayoutParams).width = boxWidth
        (binding?.passwordSix?.layoutParams as ConstraintLayout.LayoutParams).width = boxWidth
    }

    private fun loadSavedPassword() {
        password = lantaRenContext?.getRoomPassword() ?: ""
        // Only a saved password of exactly six characters is shown; any other length, including a
        // null context giving "", leaves the boxes blank in the active colour.
        if (password.length == 6) {
            binding?.passwordFirst?.setText(password[0].toString())
            binding?.passwordSecond?.setText(password[1].toString())
            binding?.passwordThird?.setText(password[2].toString())
            binding?.passwordFour?.setText(password[3].toString())
            binding?.passwordFive?.setText(password[4].toString())
            binding?.passwordSix?.setText(password[5].toString())
        } else {
            clearPasswordDisplay()
        }
    }

    /**
     * Changes the background, the text colour and the clickable flag only; the button's enabled
     * state is left alone.
     */
    private fun setConfirmEnabled(isClickable: Boolean) {
        if (isClickable) {
            binding?.confirmBtn?.background = ResourceUtils.getDrawable(AppResourceIds.confirmEnabledBg)
            binding?.confirmBtn?.setTextColor(ResourceUtils.getColor(StringIds.confirmEnabledTextColor))
        } else {
            binding?.confirmBtn?.background = ResourceUtils.getDrawable(AppResourceIds.confirmDisabledBg)
            binding?.confirmBtn?.setTextColor(ResourceUtils.getColor(StringIds.inactiveTextColor))
        }
        binding?.confirmBtn?.isClickable = isClickable
    }

    /**
     * 设置密码框颜色
     * @param showOldPwd true=显示旧密码样式，false=显示新密码样式
     */
    private fun setPasswordColor(showOldPwd: Boolean) {
        // Old-password style reuses the same inactive colour as the disabled confirm text.
        val textColor = if (showOldPwd) {
            ResourceUtils.getColor(StringIds.inactiveTextColor)
        } else {
            ResourceUtils.getColor(StringIds.activeTextColor)
        }
        binding?.passwordFirst?.setTextColor(textColor)
        binding?.passwordSecond?.setTextColor(textColor)
        binding?.passwordThird?.setTextColor(textColor)
        binding?.passwordFour?.setTextColor(textColor)
        binding?.passwordFive?.setTextColor(textColor)
        binding?.passwordSix?.setTextColor(textColor)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // A dim amount of 0 leaves the screen behind the bottom dialog undarkened.
        dialog.window?.setDimAmount(0f)

        return dialog
    }

    /**
     * A nested class, not inner, so it holds no reference to the dialog and can still run after
     * the dialog has been dismissed.
     */
    class LockUpdateCallback : OnConfirmListener {

        override fun onConfirm() {
            // First marks the lock tool option as on, using the lock icon and name, then posts the
            // room-locked state.
            EventBusProxy.post(
                ToolsOptionStateHolder(
                    ToolsOptionModel(
                        AppResourceIds.lockOptionIcon,
                        ResourceIds3.lockOptionName,
                        ToolsOption.LOCK,
                        true
                    )
                )
            )

            EventBusProxy.post(RoomLockStateHolder(true))
        }
    }
}
