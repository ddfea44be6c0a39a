/*
 * Binds daily task rows: each row shows the task icon, a title with optional progress, a row of
 * reward icons with amounts built in code, and an action button styled by task status. Text order
 * flips for Arabic in both the progress and the amounts. The anchorTask flag switches the amount
 * text to a suffixed form and changes how sign tasks in reward state look. Tapping the button
 * hands the bound item to the optional callback.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import font.FontRes
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemDailyTaskBinding
import com.galvavik.android.room.bean.DailyTaskItemModel
import com.galvavik.android.room.bean.TaskStatusType
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * anchorTask is read on every bind, so one adapter instance renders one kind of task list;
 * callback may be null, in which case button taps do nothing.
 */
class DailyTaskAdapter(
    private val context: Context,
    list: List<DailyTaskItemModel> = emptyList(),
    private val anchorTask: Boolean = false,
    private val callback: ((DailyTaskItemModel) -> Unit)? = null,
) :
    BindingAdapter<GalvavikItemDailyTaskBinding, DailyTaskItemModel>(context, list) {
    override fun bindItem(
        itemVBinding: GalvavikItemDailyTaskBinding,
        data: DailyTaskItemModel,
        position: Int
    ) {
        PictureLoader.loadImage(data.icon, itemVBinding.ivIcon)
        var title = data.title



        // Progress is appended only when pace is set. For now 3, upLimit 10 and unit "min", the
        // Arabic branch gives "Title(10min/3min)" and the other branch gives "Title(3min/10min)".
        if (AppCommonSp.isArabicLanguage()) {
            //阿拉伯
            data.pace?.let {
                title =
                    StringBuffer().append(data.title).append("(").append(it.upLimit).append(it.unit)
                        .append("/").append(it.now).append(it.unit).append(")").toString()
            }

        } else {
            data.pace?.let {
                var temp = data.title + "(" + it.now + it.unit + "/" + it.upLimit + it.unit + ")"
                title = temp
            }

        }
        itemVBinding.tvTitle.text = title
        // Rows are recycled, so the reward views from the previous item are cleared first; without
        // this they would pile up on each rebind.
        itemVBinding.llReward.removeAllViews()


        // Each reward adds two views in order: a 20dp square icon, then its amount text with 4dp
        // before and 16dp after, which spaces the pairs apart.
        data.rewardList.forEach {
            val mIvIcon = LibxFrescoImageView(context)
            mIvIcon.layoutParams = LinearLayout.LayoutParams(ResourceUtils.dpToPx(20f), ResourceUtils.dpToPx(20f))
            PictureLoader.loadImage(it.icon, mIvIcon)
            val mTvAmount = LibxTextView(context)
            val textLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textLayoutParams.marginEnd = ResourceUtils.dpToPx(16f)
            textLayoutParams.marginStart = ResourceUtils.dpToPx(4f)
            mTvAmount.textSize = 12f

            mTvAmount.layoutParams = textLayoutParams
            mTvAmount.setTextColor(ResourceUtils.getColor(StringIds.rewardCountColor))

            // On API 26 and up the font comes from Resources.getFont, below that from
            // ResourcesCompat; any failure is logged and the text keeps its default typeface.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val typePro = ResourceUtils.getResources().getFont(FontRes.rewardFont)
                    val typeface = TypefaceCompat.create(context, typePro, Typeface.NORMAL)
                    mTvAmount.typeface = typeface
                } else {
                    val typeface = ResourcesCompat.getFont(context, FontRes.rewardFont)
                    mTvAmount.typeface = typeface
                }
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
            // For a count of 5, plain lists show "x5" ("5x" in Arabic), while anchor lists join
            // the suffix string: "x5/" plus the suffix, or the suffix plus "/5x" in Arabic.
            if (anchorTask) {
                if (AppCommonSp.isArabicLanguage()) {
                    mTvAmount.text = ResourceUtils.getString(ResourceIds3.anchorRewardSuffix)+"/"+it.count+"x"

                } else {
                    mTvAmount.text = "x"+it.count+"/"+ResourceUtils.getString(ResourceIds3.anchorRewardSuffix)


                }

            } else {
                if (AppCommonSp.isArabicLanguage()) {

                    mTvAmount.text =it.count.toString()+"x"

                } else {

                    mTvAmount.text = "x${it.count}"

                }
            }
            itemVBinding.llReward.addView(mIvIcon)
            itemVBinding.llReward.addView(mTvAmount)
        }
        // Button style follows status: DEFAULT shows go, REWARD shows claim, FINISH shows done. A
        // status matching none of these leaves the button's text and style as they were.
        when (data.status) {
                TaskStatusType.DEFAULT.value -> {
                    itemVBinding.tvButton.setTextColor(ResourceUtils.getColor(StringIds.taskButtonGoTextColor))
                    itemVBinding.tvButton.setBackgroundResource(AppResourceIds.taskButtonGoBg)
                    itemVBinding.tvButton.text = ResourceUtils.getString(ResourceIds3.taskButtonGo)
                }

                TaskStatusType.REWARD.value -> {
                    // A sign task in reward state shows claim only in anchor lists; elsewhere it
                    // keeps the go style, the same as DEFAULT.
                    when (data.isSignTask) {
                        true ->{
                            if(anchorTask){
                                itemVBinding.tvButton.setTextColor(ResourceUtils.getColor(StringIds.taskButtonClaimTextColor))
                                itemVBinding.tvButton.setBackgroundResource(AppResourceIds.taskButtonClaimBg)
                                itemVBinding.tvButton.text = ResourceUtils.getString(ResourceIds3.taskButtonClaim)
                            }else{
                                itemVBinding.tvButton.setTextColor(ResourceUtils.getColor(StringIds.taskButtonGoTextColor))
                                itemVBinding.tvButton.setBackgroundResource(AppResourceIds.taskButtonGoBg)
                                itemVBinding.tvButton.text = ResourceUtils.getString(ResourceIds3.taskButtonGo)
                            }

                        }
                        false -> {
                            itemVBinding.tvButton.setTextColor(ResourceUtils.getColor(StringIds.taskButtonClaimTextColor))
                            itemVBinding.tvButton.setBackgroundResource(AppResourceIds.taskButtonClaimBg)
                            itemVBinding.tvButton.text = ResourceUtils.getString(ResourceIds3.taskButtonClaim)
                        }
                    }


                }

                TaskStatusType.FINISH.value -> {
                    itemVBinding.tvButton.setTextColor(ResourceUtils.getColor(StringIds.taskButtonDoneTextColor))
                    itemVBinding.tvButton.setBackgroundResource(AppResourceIds.taskButtonDoneBg)
                    itemVBinding.tvButton.text = ResourceUtils.getString(ResourceIds3.taskButtonDone)
                }


        }
        // The click passes the bound item whatever its status, leaving any status check to the
        // callback.
        itemVBinding.tvButton.setOnClickFunction {
            callback?.invoke(data)
        }

    }

}
