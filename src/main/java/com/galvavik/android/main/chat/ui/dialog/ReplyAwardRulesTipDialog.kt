/*
 * A centered dialog that shows the reply-award rules. The title comes from resources and the body
 * from the arguments under KEY_CONTENT. Both pass through withAwardIcons, which draws the award
 * icon over each placeholder string, at 16 dp for the title and 12 dp for the body. Confirm only
 * dismisses.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogReplyAwardRulesTipBinding
import com.galvavik.android.utils.findAllIndices
import dimens.dpToPxInt
import span.CenteredImageSpan

class ReplyAwardRulesTipDialog : BaseCenterDialogFragment() {

    companion object {
        /**
         * Read in bindContent; nothing in this class writes it, so callers must put the body text
         * under this key.
         */
        private const val KEY_CONTENT = "key_content"
    }

    private var binding: GalvavikDialogReplyAwardRulesTipBinding? = null

    private var content: String? = null

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogReplyAwardRulesTipBinding.bind(contentView)

        content = arguments?.getString(KEY_CONTENT)

        binding?.idTitle?.text =
            withAwardIcons(ResourceUtils.resourceString(ResourceIds3.replyAwardRulesTitle), 16.dpToPxInt())

        // Null content becomes an empty string, so the body is simply blank.
        binding?.idContent?.text = withAwardIcons(content.orEmpty(), 12.dpToPxInt())

        binding?.idButtonConfirm?.setOnClickFunction {
            dismissDialog()
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavikDialogReplyAwardRulesTip
    }

    // Replaces every occurrence of the placeholder text with the award icon.
    private fun withAwardIcons(str: String, iconSize: Int): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder(str)

        // The double-bang throws if the placeholder resource resolves to null.
        val key = ResourceUtils.resourceString(ResourceIds3.awardIconPlaceholder)!!
        val indices = stringBuilder.findAllIndices(key)

        if (indices.isNotEmpty()) {
            indices.forEach { index ->
                val drawable = ResourceUtils.resourceDrawable(AppResourceIds.awardIcon)
                drawable.setBounds(0, 0, iconSize, iconSize)
                // The span covers exactly the placeholder's characters, so index 4 with a
                // 6-character key covers 4 to 10; exclusive ends keep text inserted at either edge
                // outside the span.
                stringBuilder.setSpan(
                    CenteredImageSpan(drawable),
                    index,
                    index + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Text with no placeholder comes back unchanged, just wrapped in the builder.
        return stringBuilder
    }
}
