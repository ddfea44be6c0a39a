/*
 * A bottom sheet lets the user choose between this week and last week, and passes the choice to
 * the callback only on confirm. incomeType is both the starting choice and the baseline for
 * comparison. Each row tap must set selectedType before calling its select function, because that
 * function enables the confirm button only when selectedType differs from incomeType. Confirming
 * passes selectedType to the callback and then dismisses. onStart docks the window at the bottom
 * over a dimmed, transparent background.
 */
package com.galvavik.android.room.ui.task.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogDiamondTaskTimeFilterBinding
import com.galvavik.android.room.bean.WeekType

class DiamondTaskFilterDialog(
    private val incomeType: Int = WeekType.WEEK_THIS.value,
    private val callback: ((Int) -> Unit)? = null
) : BaseBottomDialogFragment() {

    // 选中的时间范围（本周/上周）
    private var selectedType = incomeType

    private var binding: GalvavikDialogDiamondTaskTimeFilterBinding? = null

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogDiamondTaskTimeFilterBinding.bind(view)

        binding?.rootView?.setOnClickFunction {
            dismissDialog()
        }

        // 本周
        binding?.llThis?.setOnClickFunction {
            selectedType = WeekType.WEEK_THIS.value
            selectThisWeek()
        }

        // 上周
        binding?.llLast?.setOnClickFunction {
            selectedType = WeekType.WEEK_LAST.value
            selectLastWeek()
        }

        // 确定
        binding?.btConfirm?.setOnClickFunction {
            confirm()
        }

        // 默认选中
        if (incomeType == WeekType.WEEK_THIS.value) {
            this.selectThisWeek()
        } else {
            this.selectLastWeek()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_diamond_task_time_filter
    }

    override fun onStart() {
        super.onStart()
        // 底部弹出，背景透明
        val window: Window? = dialog?.window
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            val wlp: WindowManager.LayoutParams? = attributes
            wlp?.dimAmount = 0.7f
            wlp?.gravity = Gravity.BOTTOM
            // The changed attributes are assigned back to the window so the new dim amount and
            // gravity apply.
            this.attributes = wlp
        }
    }

    /**
     * 确定
     */
    private fun confirm() {
        this.callback?.invoke(this.selectedType)
        this.dismissDialog()
    }

    /**
     * 本周选中
     */
    private fun selectThisWeek() {
        binding?.llThis?.isSelected = true
        binding?.llLast?.isSelected = false
        binding?.btConfirm?.isEnabled = selectedType != incomeType
        binding?.tvThisWeek?.setTextColor(ResourceUtils.resourceColor(R.color.galvavik_color_1A1A1A))
        binding?.tvLastWeek?.setTextColor(ResourceUtils.resourceColor(R.color.galvavik_color_666666))
    }

    /**
     * 上周选中
     */
    private fun selectLastWeek() {
        binding?.llThis?.isSelected = false
        binding?.llLast?.isSelected = true
        binding?.btConfirm?.isEnabled = selectedType != incomeType
        binding?.tvThisWeek?.setTextColor(ResourceUtils.resourceColor(R.color.galvavik_color_666666))
        binding?.tvLastWeek?.setTextColor(ResourceUtils.resourceColor(R.color.galvavik_color_1A1A1A))
    }
}
