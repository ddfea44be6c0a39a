/*
 * Mirrors what the user types into one edit text across six single-character cells inside a bottom
 * sheet, and sets the room password from it. bindContent prepares the view in a fixed order:
 * title, cell widths, colors, blank cells and input, and a disabled button. It then opens the
 * keyboard after a short delay and attaches a text watcher. Each text change rebuilds the cells
 * and toggles the confirm button. Confirming calls setRoomPassword, then hides the keyboard and
 * dismisses without waiting for the result.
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
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikEvviNorLockDialogBinding
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import com.galvavik.android.room.evvinor.type.ToolsOption
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import app.ui.KeyboardUtils2
import room.model.RoomLockStateHolder
import room.model.ToolsOptionStateHolder
import listener.OnConfirmListener
import libx.android.design.dialog.ContainerDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom sheet for setting a six-character room password; the password goes to lantaRenContext,
 * and on success the new lock state is broadcast through EventBusProxy.
 */
class EvviNorLockSetDialog(
    private var lantaRenContext: LantaRenContext? = null
) : BaseBottomDialogFragment() {

    /**
     * Set in bindContent, so every helper here reads views through it and does nothing while it is
     * still null.
     */
    private var binding: GalvavikEvviNorLockDialogBinding? = null

    companion object {
        /**
         * Passes the context straight into the constructor property; the dialog holds no other
         * reference for submitting the password.
         */
        fun newInstance(lantaRenContext: LantaRenContext?): EvviNorLockSetDialog =
            EvviNorLockSetDialog(lantaRenContext)
    }

    override fun getLayoutResId(): Int = ResourceIds2.evviNorLockDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A dim amount of 0 keeps the screen behind the sheet undimmed.
            window?.setDimAmount(0f)
        }
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikEvviNorLockDialogBinding.bind(view)
        // 设置标题
        binding?.lockDialogTitle?.setText(ResourceUtils.getString(ResourceIds3.roomLockDialogTitle))
        // 计算密码点宽度
        adjustDotWidths()
        // 初始化密码点颜色、内容和按钮状态
        updatePasswordColors(false)
        // Blanks the cells and the input before the watcher is attached, so these resets do not
        // trigger fillPasswordDots.
        clearPasswordDots()
        clearPasswordInput()
        // The button starts unclickable until fillPasswordDots reports at least six characters.
        setConfirmEnabled(false)
        // 延迟弹出键盘
        lifecycleScope.launch {
            // Waits 80 ms so the edit text can be attached and focusable before showKeyboard asks
            // for it.
            delay(80)
            KeyboardUtils2.showKeyboard(binding?.roomPasswordParentFocusEditText)
        }
        // 密码输入监听
        binding?.roomPasswordParentFocusEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including deletions, so the cells always reflect the full
                // current text rather than the last change.
                fillPasswordDots(s.toString())
            }
        })

        // 确认按钮点击
        binding?.confirmBtn?.setOnClickFunction {
            submitPassword()
        }
    }

    /**
     * 根据输入文本填充六个密码点
     * @param input 当前输入的密码字符串
     */
    private fun fillPasswordDots(input: String) {
        // Clears all six cells first, so a shorter input after a deletion leaves no stale
        // characters in the trailing cells.
        clearPasswordDots()
        val len = input.length

        // Each branch fills cells 1 to len from the matching input indices. For example, "ab3"
        // fills only the first three cells, and the rest stay blank from the clear above.
        when (len) {
            1 -> binding?.passwordFirst?.setText(input[0].toString())
            2 -> {
                binding?.passwordFirst?.setText(input[0].toString())
                binding?.passwordSecond?.setText(input[1].toString())
            }
            3 -> {
                binding?.passwordFirst?.setText(input[0].toString())
                binding?.passwordSecond?.setText(input[1].toString())
                binding?.passwordThird?.setText(input[2].toString())
            }
            4 -> {
                binding?.passwordFirst?.setText(input[0].toString())
                binding?.passwordSecond?.setText(input[1].toString())
                binding?.passwordThird?.setText(input[2].toString())
                binding?.passwordFour?.setText(input[3].toString())
            }
            5 -> {
                binding?.passwordFirst?.setText(input[0].toString())
                binding?.passwordSecond?.setText(input[1].toString())
                binding?.passwordThird?.setText(input[2].toString())
                binding?.passwordFour?.setText(input[3].toString())
                binding?.passwordFive?.setText(input[4].toString())
            }
            6 -> {
                binding?.passwordFirst?.setText(input[0].toString())
                binding?.passwordSecond?.setText(input[1].toString())
                binding?.passwordThird?.setText(input[2].toString())
                binding?.passwordFour?.setText(input[3].toString())
                binding?.passwordFive?.setText(input[4].toString())
                binding?.passwordSix?.setText(input[5].toString())
            }
        }

        // Enables the button only at six or more characters. For example, typing the fifth
        // character keeps it disabled, and typing the sixth enables it.
        setConfirmEnabled(len >= 6)
    }

    /** 清空全部密码点 */
    private fun clearPasswordDots() {
        binding?.passwordFirst?.setText("")
        binding?.passwordSecond?.setText("")
        binding?.passwordThird?.setText("")
        binding?.passwordFour?.setText("")
        binding?.passwordFive?.setText("")
        binding?.passwordSix?.setText("")
    }

    /** 清空输入框 */
    private fun clearPasswordInput() {
        // Setting the text fires the watcher when it is already attached. At this call site in
        // bindContent, it is not yet attached.
        binding?.roomPasswordParentFocusEditText?.setText("")
    }

    private fun submitPassword() {
        val password = binding?.roomPasswordParentFocusEditText?.text.toString()
        // An empty input returns early, before setRoomPassword, the keyboard hide or the dismiss.
        if (password.isEmpty()) {
            return
        }
        // 设置房间密码，成功后通知上锁状态
        lantaRenContext?.setRoomPassword(password, object : OnConfirmListener {
            override fun onSuccess() {
                // Posts a LOCK tool option whose last argument is true, along with the lock icon
                // and name resources, so listeners can show the tool as locked.
                EventBusProxy.post(
                    ToolsOptionStateHolder(
                        ToolsOptionModel(
                            AppResourceIds.toolsLockIcon,
                            ResourceIds3.toolsLockName,
                            ToolsOption.LOCK,
                            true
                        )
                    )
                )
                // A separate event carrying the locked state (true) for listeners of
                // RoomLockStateHolder.
                EventBusProxy.post(RoomLockStateHolder(true))
            }
        })
        // 收起键盘并关闭对话框
        KeyboardUtils2.hideKeyboard(activity, binding?.roomPasswordParentFocusEditText)
        // Dismisses right after the request is issued, so onSuccess may run after the dialog is
        // gone.
        dismissDialog()
    }

    // ------------------ 工具方法 ------------------

    /** 调整六个密码点宽度（等宽 + 动态计算） */
    private fun adjustDotWidths() {
        // Screen width minus 32dp and five 8dp gaps. If dpToPx returns 96 for 32f and 24 for 8f, a
        // 1080 px screen gives 1080 - 96 - 120 = 864.
        val totalWidth = ResourceUtils.screenWidth() - ResourceUtils.dpToPx(32f) - ResourceUtils.dpToPx(8f) * 5
        // Continuing that example, 864 / 6 = 144 px per cell.
        val dotWidth = totalWidth / 6

        (binding?.passwordFirst?.layoutParams as ConstraintLayout.LayoutParams).width = dotWidth
        (binding?.passwordSecond?.layoutParams as ConstraintLayout.LayoutParams).width = dotWidth
        (binding?.passwordThird?.layoutParams as ConstraintLayout.LayoutParams).width = dotWidth
        (binding?.passwordFour?.layoutParams as ConstraintLayout.LayoutParams).width = dotWidth
        (binding?.passwordFive?.layoutParams as ConstraintLayout.LayoutParams).width = dotWidth
        (binding?.passwordSix?.layoutParams as ConstraintLayout.LayoutParams).width = dotWidth
    }

    /** 设置按钮启用状态 & 背景 / 文字颜色 */
    private fun setConfirmEnabled(isClickable: Boolean) {
        // Swaps the background drawable and text color together so the button's look matches its
        // clickable state.
        if (isClickable){
            binding?.confirmBtn?.background = ResourceUtils.getDrawable(AppResourceIds.confirmBtnEnabledBg)
            binding?.confirmBtn?.setTextColor(ResourceUtils.getColor(ColorIds.confirmBtnEnabledText))
        }else{
            binding?.confirmBtn?.background = ResourceUtils.getDrawable(AppResourceIds.confirmBtnDisabledBg)
            binding?.confirmBtn?.setTextColor(ResourceUtils.getColor(ColorIds.confirmBtnDisabledText))
        }
        // Only isClickable is toggled. A click listener set by setOnClickFunction may itself make
        // the view clickable again.
        binding?.confirmBtn?.isClickable = isClickable
    }

    /**
     * 更新密码点文字颜色
     * @param showOldPwd true 时使用旧密码颜色，否则使用新密码颜色
     */
    private fun updatePasswordColors(showOldPwd: Boolean) {
        // Only false is passed in this class, so the cells always use the new-password color here.
        val textColor = if (showOldPwd) ResourceUtils.getColor(ColorIds.passwordOldText) else ResourceUtils.getColor(ColorIds.passwordNewText)
        binding?.passwordFirst?.setTextColor(textColor)
        binding?.passwordSecond?.setTextColor(textColor)
        binding?.passwordThird?.setTextColor(textColor)
        binding?.passwordFour?.setTextColor(textColor)
        binding?.passwordFive?.setTextColor(textColor)
        binding?.passwordSix?.setTextColor(textColor)
    }
}
