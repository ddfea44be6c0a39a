/*
 * Binds one daily-task row: the task icon, a title with optional progress, a reward strip rebuilt
 * in code, and an action button styled by task status. A tap on the button passes the row's model
 * to the optional callback.
 */
package app.ui.family

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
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
 * The list defaults to empty, and a null callback makes button taps do nothing.
 */
class DailyTaskAdapter(
    private val context: Context,
    list: List<DailyTaskItemModel>? = emptyList(),
    private val callback: ((DailyTaskItemModel) -> Unit)? = null,
) : BindingAdapter<GalvavikItemDailyTaskBinding, DailyTaskItemModel>(context, list) {

    private fun dispatchClick(t: DailyTaskItemModel, v: View) {
        callback?.invoke(t)
    }

    override fun bindItem(
        itemVBinding: GalvavikItemDailyTaskBinding,
        data: DailyTaskItemModel,
        position: Int
    ) {
        PictureLoader.loadImage(data.icon, itemVBinding.ivIcon)
        val pace = data.pace
        // Arabic puts the limit before the current value. For title "Chat", now 2, upLimit 5 and
        // unit "min", Arabic gives "Chat(5min/2min)" and other languages give "Chat(2min/5min)".
        // Without progress data only the title is shown.
        val titleText = if (AppCommonSp.isArabicLanguage()) {
            if (pace == null) {
                data.title
            } else {
                StringBuffer().append(data.title)
                    .append("(")
                    .append(pace.upLimit)
                    .append(pace.unit)
                    .append("/")
                    .append(pace.now)
                    .append(pace.unit)
                    .append(")").toString()
            }
        } else {
            if (pace == null) {
                data.title
            } else {
                data.title + "(" + pace.now + pace.unit + "/" + pace.upLimit + pace.unit + ")"
            }
        }


        itemVBinding.tvTitle.text = titleText

        // Rows are recycled, so without clearing, reward views from an earlier item would pile up
        // after this item's rewards.
        itemVBinding.llReward.removeAllViews()

        data.rewardList.forEach {
            // Each reward becomes an icon and a text pair; the icon is a fixed 20dp square.
            val iconView = LibxFrescoImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ResourceUtils.dpToPx(20.0f),
                    ResourceUtils.dpToPx(20.0f)
                )
            }
            PictureLoader.loadImage(it.icon, iconView)
            val countView = LibxTextView(context).apply {
                // A 4dp gap separates the icon from its count, and a 16dp gap separates the count
                // from the next reward.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = ResourceUtils.dpToPx(4.0f)
                    marginEnd = ResourceUtils.dpToPx(16.0f)
                }
                textSize = 12f
                this.layoutParams = params
                this.setTextColor(ResourceUtils.getColor(StringIds.stringIdLowerZ))
                try {
                    // From API 26 the font is loaded through Resources.getFont, and earlier
                    // versions use ResourcesCompat. If loading throws, the error is logged and the
                    // text keeps its default typeface.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.setTypeface(
                            TypefaceCompat.create(
                                context, ResourceUtils.getResources().getFont(FontRes.b), Typeface.NORMAL)
                        )
                    } else {
                        this.setTypeface(ResourcesCompat.getFont(context, FontRes.b))
                    }
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)

                }
            }
            countView.text = it.desc
            itemVBinding.llReward.addView(iconView)
            itemVBinding.llReward.addView(countView)
        }

        // A status matching none of the three values leaves the button's color, background and
        // text as the last bind set them.
        val status = data.status
        if (status == TaskStatusType.DEFAULT.value) {
            itemVBinding.tvButton.setTextColor(ResourceUtils.getColor(StringIds.stringIdUpperA))
            itemVBinding.tvButton.setBackgroundResource(AppResourceIds.resY9)
            itemVBinding.tvButton.text = ResourceUtils.getString(ResourceIds3.m5)
        } else if (status == TaskStatusType.REWARD.value) {
            itemVBinding.tvButton.setTextColor(ResourceUtils.getColor(StringIds.stringIdLowerV))
            itemVBinding.tvButton.setBackgroundResource(AppResourceIds.resV2)
            itemVBinding.tvButton.text = ResourceUtils.getString(ResourceIds3.n5)
        } else if (status == TaskStatusType.FINISH.value) {
            itemVBinding.tvButton.setTextColor(ResourceUtils.getColor(StringIds.stringIdLowerX))
            itemVBinding.tvButton.setBackgroundResource(AppResourceIds.resD1)
            itemVBinding.tvButton.text = ResourceUtils.getString(ResourceIds3.l5)
        }

        // The listener is replaced on every bind, so it always reports this row's current model.
        itemVBinding.tvButton.setOnClickFunction { dispatchClick(data, itemVBinding.tvButton) }
    }
}
