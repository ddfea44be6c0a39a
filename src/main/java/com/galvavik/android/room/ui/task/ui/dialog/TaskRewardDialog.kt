/*
 * Shows a centered dialog for one task reward. bindContent binds the layout and fills the icon,
 * content text and reward name from the TaskReward. It picks highlighted or normal colors and
 * background by task type, wires the button and reports a show event. When no reward is given, the
 * dialog dismisses itself at once. The button opens TaskCenterActivity on a tab chosen by task
 * type, then closes the dialog, and onStart makes the window transparent with a dimmed backdrop.
 */
package com.galvavik.android.room.ui.task.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View

import com.base.image.loader.PictureLoader
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogRewardTaskBinding
import com.galvavik.android.room.ui.task.TaskCenterActivity
import com.galvavik.android.sys.AppEventReporter

import palette.GradientColors
import unnamed.TaskReward

class TaskRewardDialog(
    private val reward: TaskReward?
) : BaseCenterDialogFragment() {

    /**
     * The no-arg constructor leaves the reward null, so bindContent dismisses the dialog as soon
     * as content is bound.
     */
    constructor() : this(null)

    /**
     * Assigned in bindContent and null before that, so initListeners returns early if it runs
     * first.
     */
    private var binding: GalvavikDialogRewardTaskBinding? = null

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onTaskButtonClick(it: View) {
        ActivityUtils.startActivityWithIntent(requireActivity(), TaskCenterActivity::class.java) { intent ->
            intent.putExtra("position", if (reward!!.getTaskType() == 1) 1 else 0)
            intent.putExtra("source", 1171)
        }
        dismissDialog()
    }

    override fun initListeners() {
        super.initListeners()

        val binding = binding ?: return

        binding.ivClose?.setOnClickListener(::onCloseClick)
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRewardTaskBinding.bind(view)

        // A local copy lets Kotlin smart-cast the property to non-null after the check.
        val reward = reward
        if (reward == null) {
            dismissDialog()
            return
        }

        PictureLoader.loadImage(reward.getRewardIcon(), binding?.ivReward)

        binding?.tvContent?.text = reward.getRewardContent()
        binding?.tvRewardCoin?.text = reward.getRewardName()

        val taskType = reward.getTaskType()

        // Task type 1 uses the highlighted colors and background
        if (taskType == 1) {
            binding?.tvTitle?.setTextColor(ResourceUtils.getColor(StringIds.taskTitleHighlight))
            binding?.tvContent?.setTextColor(ResourceUtils.getColor(StringIds.taskContentHighlight))
            binding?.ivBackground?.setImageResource(AppResourceIds.taskRewardBgHighlight)
        } else {
            binding?.tvTitle?.setTextColor(ResourceUtils.getColor(GradientColors.titleNormal))
            binding?.tvContent?.setTextColor(ResourceUtils.getColor(StringIds.taskContentNormal))
            binding?.ivBackground?.setImageResource(AppResourceIds.taskRewardBgNormal)
        }

        binding?.tvButton?.setOnClickFunction(::onTaskButtonClick)

        // The report type is mapped the other way round: task type 1 reports 2, and any other
        // type, for example 0, reports 1.
        val reportType = if (taskType == 1) 2 else 1
        AppEventReporter.reportTaskCompleteReminderShow(reportType)
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_reward_task
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // A transparent window background lets the layout's own background image form the visible
        // shape of the dialog.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        // 0.7 darkens the content behind the dialog by 70 percent.
        params?.dimAmount = 0.7f
        window.attributes = params
    }
}
