/*
 * Presents a bottom sheet with a title, an explanation and one equal-width selectable text item
 * per option, built into the llOption row at bind time. Tapping an item clears the selected state
 * of every item in the row and records that option. The confirm button is wired once content is
 * ready; it hands the recorded option and the dialog itself to the callback, then dismisses. With
 * no options, the dialog closes at once without calling back.
 */
package com.galvavik.android.room.ui.dialog

import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import androidx.core.view.children
import androidx.core.view.get
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogForbidtalkFilterBinding
import com.galvavik.android.room.bean.RoomOptionTimes
import font.FontRes
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView

class ForbidTalkFilterDialog(
    private val title: String,
    private val explain: String,
    private val options: List<RoomOptionTimes>?,
    private val callback: ((RoomOptionTimes?, BaseBottomDialogFragment) -> Unit)?
) :
    BaseBottomDialogFragment() {

    private var binding: GalvavikDialogForbidtalkFilterBinding? = null
    /**
     * Option passed to the callback on confirm; stays null until an item is tapped or preselected.
     */
    private var selectedOption: RoomOptionTimes? = null

    /**
     * No-argument form for the fragment framework; its empty option list makes bindContent dismiss
     * right away.
     */
    constructor() : this(
        "", "", listOf(), null
    )

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_forbidtalk_filter
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogForbidtalkFilterBinding.bind(view)
        binding?.tvTitle?.setText(title)
        binding?.tvContent?.setText(explain)

        if (options.isNullOrEmpty()){
            dismissDialog()
            return
        }

        var first = 0
        options.forEach { option ->
            val tvTitle =
                context?.let { LibxTextView(it) }

            val backgroundRes: Int = AppResourceIds.optionItemBackground
            val layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            // Only items after the first get a 16dp leading gap, so the row starts flush.
            if (first == 0) {
                layoutParams.marginStart = 0
            } else {
                layoutParams.marginStart = ResourceUtils.dp2px(16f)
            }
            tvTitle?.layoutParams = layoutParams
            tvTitle?.gravity = Gravity.CENTER
            tvTitle?.setBackgroundResource(backgroundRes)
            tvTitle?.setTextColor(ResourceUtils.getColor(ColorIds.optionText))
            tvTitle?.setTextSize(14f)
            tvTitle?.text = option.time_content

            try {
                // Before API 26 the font is loaded through ResourcesCompat, otherwise through
                // Resources.getFont; any failure is logged and the item keeps its default
                // typeface.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                    tvTitle?.typeface = context?.let { ResourcesCompat.getFont(it, FontRes.optionFont) }
                }else{
                    tvTitle?.typeface = context?.let { TypefaceCompat.create(it, ResourceUtils.getResources().getFont(FontRes.optionFont), Typeface.NORMAL) }
                }
            }catch (e:Throwable){
                CommonLog.e("safeThrowable",e)
            }

            if (tvTitle != null) {
                tvTitle.setOnClickFunction {
                    binding?.llOption?.children?.forEach {
                        it.isSelected = false
                    }
                    selectedOption = option
                    tvTitle.isSelected = true
                }
            }

            // Runs before the current item is added, so on the first pass the row is empty and
            // nothing happens. Each later pass marks the first item selected and records the first
            // option. With two or more options the first is preselected, while a single option
            // starts unselected.
            if (binding?.llOption == null || binding?.llOption?.childCount != 0){
                binding?.llOption?.get(0)?.isSelected = true
                selectedOption = options.get(0)
            }

            binding?.llOption?.addView(tvTitle)
            first++
        }

    }

    override fun onContentReady() {
        super.onContentReady()
        binding?.btConfirm?.setOnClickFunction {
            callback?.invoke(selectedOption, this@ForbidTalkFilterDialog)
            dismissDialog()
        }
    }

}
