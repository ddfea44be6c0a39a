/*
 * A confirm dialog with a "don't show again" checkbox, set up by chained setters and then shown
 * with showIn. bindContent fills in the title and checkbox label and wires the buttons: confirm
 * runs the stored action and then dismisses, while cancel only dismisses. The checkbox state
 * reaches checkListener by two paths, a direct press on the box or a tap on its label, which
 * toggles the box in code and reports the new state itself.
 */
package com.galvavik.android.setting.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.event.callback.ValueCallback
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.LayoutIds
import com.galvavik.android.databinding.GalvavikDialogNoTipsBinding

/**
 * 二次确认 带 不再提示的对话框
 */
class AppNoTipsDialog : BaseCenterDialogFragment() {

    private var binding: GalvavikDialogNoTipsBinding? = null

    /**
     * Shown in idTitle and set through setContent.
     */
    private var title: String? = null
    private var tipsText: String? = null
    private var confirmAction: Runnable? = null
    private var checkListener: ValueCallback<Boolean>? = null

    override fun bindContent(v: View, inflater: LayoutInflater) {
        binding = GalvavikDialogNoTipsBinding.bind(v).apply {
            // 设置标题、提示文案
            idTitle.text = title
            tvNoTip.text = tipsText
            // 点击事件
            idButtonCancel.setOnClickFunction { dismissDialog() }
            idButtonConfirm.setOnClickFunction {
                // The action runs before the dismiss; with no action set, confirm only closes the
                // dialog.
                confirmAction?.run()
                dismissDialog()
            }
            // 复选框点击事件
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) { // 因为写了点击整个文案都可以选中，代码中也加入一次点击，但就会触发两次，所以需要判断是否代码点击
                    checkListener?.call(isChecked)
                }
            }
            // 点击 “不再提示”文案也可按
            tvNoTip.setOnClickFunction {
                checkbox.isChecked = !checkbox.isChecked
                // Reports the state after the toggle; the change listener above skips this change
                // because the box was not pressed.
                checkListener?.call(checkbox.isChecked)
            }
        }
    }

    fun setContent(content: String?): AppNoTipsDialog = apply { title = content }

    fun setCheckText(checkText: String?): AppNoTipsDialog = apply { tipsText = checkText }

    fun setOnConfirm(action: Runnable?): AppNoTipsDialog = apply { confirmAction = action }

    fun setOnCheckChanged(listener: ValueCallback<Boolean>?): AppNoTipsDialog = apply { checkListener = listener }

    /**
     * Returns whatever showInFragment returns for this parent and tag.
     */
    fun showIn(parent: Fragment, tag: String?): Boolean = showInFragment(parent, tag)

    override fun getLayoutResId(): Int = LayoutIds.dialogNoTips

}
