/*
 * Shows the result of claiming a daily task reward, using the first reward entry for the icon and
 * a "name xN" label. The single callback fires once, either from the confirm button or from the
 * dialog's dismiss listener, with a shared flag guarding it. onStart sizes and dims the window.
 */
package com.galvavik.android.room.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogDailyTaskResultBinding
import com.galvavik.android.room.bean.DailyTaskItemModel

/**
 * 每日任务奖励结果弹窗
 */
internal class DailyTaskRewardResultDialog(
    private val data: DailyTaskItemModel?,
    private val callback: (() -> Unit)?,
) : BaseCenterDialogFragment() {

    private var binding: GalvavikDialogDailyTaskResultBinding? = null

    /**
     * Set after the callback fires, so a confirm click followed by the dismiss it triggers calls
     * back only once.
     */
    private var callbackInvoked = false

    private fun notifyCallback() {
        if (callbackInvoked) return
        callbackInvoked = true
        callback?.invoke()
    }

    /**
     * No-argument form for the fragment framework to re-create the dialog; it leaves no data to
     * show and no callback.
     */
    constructor() : this(null, null)

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_daily_task_result
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogDailyTaskResultBinding.bind(view)
        // Reset on each bind so a re-bound dialog can notify again.
        callbackInvoked = false

        data?.run {
            val reward = rewardList
            if (!reward.isNullOrEmpty()) {
                val iconUrl = reward[0]?.popupIcon
                PictureLoader.loadImage(iconUrl, binding?.ivCoin)
                // missing or zero times count as one
                val rewardCount = pace?.canGetRewardTimes?.takeIf { it != 0 } ?: 1
                binding?.tvCoin?.text = "${reward[0].name} x${rewardCount * reward[0].count}"
            }
        }

        binding?.btnConfirm?.setOnClickFunction {
            notifyCallback()
            dismissDialog()
        }

        dialog?.setOnDismissListener {
            notifyCallback()
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            // Leaves a 32dp gap on each side of the screen.
            lp.width = ResourceUtils.getScreenWidth() - 2 * ResourceUtils.dp2px(32f)
            lp.dimAmount = 0.7f
            lp.gravity = Gravity.BOTTOM
            attributes = lp
        }
    }

}
