/*
 * Shows a centered dialog that lists reward items, with a background chosen by box level and texts
 * that depend on pre mode. The constructor stores the reward data and the mode flag in the
 * arguments Bundle, and the two getters read them back from there. bindContent builds one item per
 * reward through createRewardItem and adds each item to the flex container. It then sets the
 * bottom margin and border width from the item count, picks the background and calls bindTexts. If
 * there is no data or the list is empty, it dismisses the dialog instead. initListeners wires the
 * confirm button, which may open OasisActivity before it closes the dialog.
 */
package com.galvavik.android.main.me.oasis.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.google.android.flexbox.FlexboxLayout
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogOasisRewardBinding
import com.galvavik.android.main.me.oasis.model.OasisRewardModel
import com.galvavik.android.main.me.oasis.model.OasisRewardResponse
import com.galvavik.android.main.me.oasis.ui.OasisActivity
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.widget.LibxFrescoImageView

class OasisRewardDialog(
    rewardData: OasisRewardResponse? = null,
    isPreMode: Boolean = false
) : BaseCenterDialogFragment() {

    /**
     * The system recreates the dialog through the no-argument constructor; rewardData and
     * isPreMode then come back with the arguments the system restores.
     */
    init {
        arguments = Bundle().apply { putSerializable("rewardData", rewardData); putBoolean("isPreMode", isPreMode) }
    }

    /**
     * Deserializes the Bundle again on every access. The result is null when the arguments are
     * missing or the key is absent.
     */
    private val rewardData get() = arguments?.getSerializable("rewardData") as OasisRewardResponse?
    private val isPreMode get() = arguments?.getBoolean("isPreMode") ?: false

    /**
     * Stays null until bindContent runs, which is why every access uses a safe call.
     */
    private var binding: GalvavikDialogOasisRewardBinding? = null

    override fun getLayoutResId(): Int = ResourceIds2.dialogOasisReward

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogOasisRewardBinding.bind(view)
        // Copies the getter into a local val so the compiler can smart-cast it after the null
        // check, and so the Bundle is read only once.
        val rewardData = rewardData

        setCancelOnTouchOutside(false)

        // 初始化奖励列表
        if (rewardData != null && !rewardData.rewardList.isNullOrEmpty()) {
            // Up to three items get a 20dp bottom margin and more items get 5dp. For example, 3
            // items give 20dp and 4 items give 5dp.
            val parentLayoutParams = binding?.borderTransView?.layoutParams as? ConstraintLayout.LayoutParams
            parentLayoutParams?.bottomMargin = when {
                rewardData.rewardList.size <= 3 -> ResourceUtils.dpToPx(20f)
                else -> ResourceUtils.dpToPx(5f)
            }
            binding?.borderTransView?.layoutParams = parentLayoutParams
            // Every item receives the total count, so all items share the same size tier.
            rewardData.rewardList.forEach { data ->
                val view = createRewardItem(rewardData.rewardList.size, data)
                binding?.rvReward?.addView(view)
            }

            // The 24dp border applies only above six items. For example, 7 items give 24dp and 6
            // items give 0.
            if(rewardData.rewardList.size > 6){
                binding?.borderTransView?.setBorderWidth(ResourceUtils.dpToPx(24f))
            }else{
                binding?.borderTransView?.setBorderWidth(0)
            }

            binding?.root?.setBackgroundResource(getLevelBackgroundRes(rewardData.receivedMaxBox))

            bindTexts()

        } else {
            // A null response or an empty list closes the dialog. The return skips the background
            // and the texts.
            dismissDialog()
            return
        }
    }

    private fun createRewardItem(totalSize: Int, rewordData: OasisRewardModel): View {
        // Destructures a five-element List<Int>. One or two rewards give a 123x154dp cell with an
        // 80dp image and the large background. Three or more give an 80x100dp cell with a 56dp
        // image and the small background.
        var (itemWidth, itemHeight, imgWidth, imgHeight, bgRes) = when (totalSize) {
            1, 2 -> {
                listOf(
                    ResourceUtils.dpToPx(123f),
                    ResourceUtils.dpToPx(154f),
                    ResourceUtils.dpToPx(80f),
                    ResourceUtils.dpToPx(80f),
                    AppResourceIds.largeRewardBackground
                )
            }

            else -> {
                listOf(
                    ResourceUtils.dpToPx(80f),
                    ResourceUtils.dpToPx(100f),
                    ResourceUtils.dpToPx(56f),
                    ResourceUtils.dpToPx(56f),
                    AppResourceIds.smallRewardBackground
                )
            }
        }

        val itemView: View = View.inflate(activity, ResourceIds2.rewardItem, null)
        val rewardImage: LibxFrescoImageView = itemView.findViewById(ResourceIds.rewardImage)
        val nameText: LibxTextView = itemView.findViewById(ResourceIds.rewardName)
        val priceText: LibxTextView = itemView.findViewById(ResourceIds.rewardAmount)
        // The container is taken out of any inflated parent, because a view with a parent cannot
        // be added to the reward layout in bindContent.
        val rootContainer: ConstraintLayout = itemView.findViewById(ResourceIds.rewardContainer)
        (rootContainer.parent as? ViewGroup)?.removeView(rootContainer)

        priceText.visibility = View.VISIBLE
        priceText.text = rewordData.amount.toString()

        PictureLoader.displayImage(rewordData.img, rewardImage, ScalingUtils.ScaleType.CENTER_INSIDE)
        nameText.text = rewordData.name


        // A 4dp margin on each side leaves 8dp between neighbouring items.
        val lp = FlexboxLayout.LayoutParams(itemWidth, itemHeight).apply {
            val spacing = ResourceUtils.dpToPx(4f)
            setMargins(spacing, spacing, spacing, spacing)
        }
        rootContainer.layoutParams = lp

        // The image size is applied only when the image sits in a ConstraintLayout.
        val imageLayoutParams = rewardImage.layoutParams as? ConstraintLayout.LayoutParams
        imageLayoutParams?.width = imgWidth
        imageLayoutParams?.height = imgHeight
        rewardImage.layoutParams = imageLayoutParams

        rootContainer.setBackgroundResource(bgRes)

        return rootContainer

    }

    override fun initListeners() {
        super.initListeners()

        binding?.tvButtonConfirm?.setOnClickFunction {

            // Counts as false when the data or the flag is null. In that case the button only
            // dismisses the dialog.
            val isLastBoxReceived = rewardData?.lastBoxReceived == true
            if(isLastBoxReceived){
                OasisActivity.start(getActivity(), 0)
            }
            dismissDialog()
        }
    }


    /**
     * Levels outside 1 to 3, such as 0 or 4, fall back to the level-one background.
     */
    private fun getLevelBackgroundRes(level: Int): Int {
        return when(level){
            1 -> AppResourceIds.levelOneBackground
            2 -> AppResourceIds.levelTwoBackground
            3 -> AppResourceIds.levelThreeBackground
            else -> AppResourceIds.levelOneBackground
        }
     }

    private fun bindTexts() {
        // Pre mode sets the pre strings for the title, subtitle and button. Otherwise the reward
        // strings are used.
        if (isPreMode) {
            binding?.apply {
                tvTitle.text = ResourceUtils.getString(ResourceIds3.oasisPreTitle)
                tvTitleSub.text = ResourceUtils.getString(ResourceIds3.oasisPreSubtitle)
                tvButtonConfirm.text = ResourceUtils.getString(ResourceIds3.oasisPreConfirm)
            }
        } else {
            binding?.apply {
                tvTitle.text = ResourceUtils.getString(ResourceIds3.oasisRewardTitle)
                tvTitleSub.text = ResourceUtils.getString(ResourceIds3.oasisRewardSubtitle)
                tvButtonConfirm.text = ResourceUtils.getString(ResourceIds3.oasisRewardConfirm)
            }
        }
    }
}
