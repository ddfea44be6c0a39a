package com.galvavik.android.main.me.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.charmandwealthlevel.activity.LevelCenterActivity
import com.galvavik.android.databinding.GalvavikDialogCharmLevelUpBinding
import unnamed.PopupMessage

/**
 * Tells the user that the charm level went up: the new level's badge, title and message. The
 * action opens the charm page of the level center; cancel only closes.
 */
@SuppressLint("NonConstantResourceId")
class CharmLevelUpDialog(private val content: PopupMessage?) : BaseCenterDialogFragment() {

    private lateinit var binding: GalvavikDialogCharmLevelUpBinding

    constructor() : this(null)

    override fun getLayoutResId(): Int = ResourceIds2.galvavikDialogCharmLevelUp

    override fun bindContent(layout: View, inflater: LayoutInflater) {
        binding = GalvavikDialogCharmLevelUpBinding.bind(layout)
        binding.tvTitle.text = content?.title
        binding.tvDesc.text = content?.msg
        binding.ivLevel.setImageAndLevel(content?.img, content?.level ?: 0)
        binding.btnAction.setOnClickFunction {
            // Tab 1 of the level center is the charm level.
            LevelCenterActivity.start(it.context, 0, 1)
            dismissDialog()
        }
        binding.btnCancel.setOnClickFunction { dismissDialog() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = this.attributes
            lp?.dimAmount = 0.7f
            this.attributes = lp
        }
    }
}
