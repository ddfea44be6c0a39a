/*
 * Shows an empty-state placeholder made of an icon and an optional line of text, inflated and
 * attached to this FrameLayout. The initial icon and text come from XML attributes read once in
 * init. The public setters later overwrite the same two child views, and a null or empty text
 * hides the text view.
 */
package com.galvavik.android.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StyleableRes2
import com.galvavik.android.databinding.GalvavikLayoutEmptyBaseBinding

class GalvavikEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var emptyText: String? = ""
    /**
     * This default stays in place when the view is built without attrs, because the attribute
     * block below is skipped.
     */
    private var emptyIconRes: Int? = AppResourceIds.icEmptyDefault
    private val binding: GalvavikLayoutEmptyBaseBinding =
        GalvavikLayoutEmptyBaseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val ta =
                context.theme.obtainStyledAttributes(it, StyleableRes2.emptyStyleable, 0, 0)
            emptyText = ta.getString(StyleableRes2.emptyContent)
            // Falls back to the default icon when the attribute is absent, so after this line the
            // icon id is never null.
            emptyIconRes = ta.getResourceId(StyleableRes2.emptyIcon, AppResourceIds.icEmptyDefault)
            ta.recycle()
        }

        emptyIconRes?.let { binding.ivEmpty.setImageResource(it) }

        if (emptyText.isNullOrEmpty()) {
            binding.tvEmptyContent.visibility = GONE
        } else {
            binding.apply {
                tvEmptyContent.visibility = VISIBLE
                tvEmptyContent.text = emptyText
            }
        }
    }

    fun setEmptyContent(content: String) {
        if (TextUtils.isEmpty(content)) {
            binding.tvEmptyContent.visibility = GONE
        } else {
            binding.tvEmptyContent.visibility = VISIBLE
            binding.tvEmptyContent.text = content
        }
    }

    fun setEmptyIcon(res: Int) {
        binding.ivEmpty.setImageResource(res)
    }

    /**
     * Makes the icon square, with size pixels on each side. The layout params are changed in
     * place, so requestLayout is needed before the new size is measured.
     */
    fun setEmptyIcon(res: Int, size:Int) {
        binding.ivEmpty.setImageResource(res)
        binding.ivEmpty.layoutParams.apply {
            width = size
            height = size
        }
        binding.ivEmpty.requestLayout()
    }
}
