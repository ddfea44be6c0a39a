/*
 * Shows a centered level-up popup from an optional PopupMessage2, whose title, message, level
 * image and background fill the views. bindContent logs the content, fills the views and picks a
 * background and button style. Tapping the button dismisses the dialog. onStart runs once the
 * dialog window exists, making it transparent and dimmed.
 */
package com.galvavik.android.main.me.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogRichLevelUpBinding
import com.galvavik.android.sys.AppLog
import unnamed.PopupMessage2

@SuppressLint("NonConstantResourceId")
class RichLevelUpDialog(private val content: PopupMessage2?) : BaseCenterDialogFragment() {

    private lateinit var binding: GalvavikDialogRichLevelUpBinding

    /**
     * The no-argument constructor passes null, so every content field read in bindContent is null.
     */
    constructor() : this(null)

    override fun getLayoutResId(): Int = ResourceIds2.dialogRichLevelUp

    override fun bindContent(layout: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRichLevelUpBinding.bind(layout)
        AppLog.infoWithTag("CharmLevelUpMsgContent", "content:$content")
        binding.btnAction.setOnClickFunction { onActionClick(it) }
        binding.tvTitle.text = content?.title
        binding.tvDesc.text = content?.msg
        binding.tvTitle.text = content?.title

        PictureLoader.loadPicture(content?.img, binding.ivLevel)
        // Without a custom background the built-in background and button style are used
        if (TextUtils.isEmpty(content?.bg)) {
            binding.ivBackground.setImageResource(AppResourceIds.richLevelUpDefaultBg)
            binding.btnAction.setBackgroundResource(AppResourceIds.richLevelUpDefaultButtonBg)
        } else {
            PictureLoader.loadPicture(content?.bg, binding.ivBackground)
            // A loaded custom background uses a different button background resource from the
            // default branch.
            binding.btnAction.setBackgroundResource(AppResourceIds.richLevelUpButtonBg)

        }
    }

    private fun onActionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismissDialog()
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart so the dialog window exists; if there is no dialog or
        // window, the block is skipped.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = this.attributes
            // A dim amount of 0.7 on the 0 to 1 scale strongly darkens the screen behind the
            // dialog.
            lp?.dimAmount = 0.7f
            this.attributes = lp
        }
    }

}
