/*
 * Shows a centered dialog that guides the user toward a real-person avatar. The correct and
 * incorrect example images are chosen from the stored gender. Confirm opens UserInfoEditActivity
 * with a source extra, and the close button only dismisses. The dialog cannot be cancelled by the
 * back key or by tapping outside. Binding it also records the guide date.
 */
package com.galvavik.android.main.me.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogRealAvatarGuideBinding
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp

/**
 * 真人头像引导弹窗
 */
class RealAvatarGuideDialog : BaseCenterDialogFragment() {

    private var binding: GalvavikDialogRealAvatarGuideBinding? = null

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_real_avatar_guide
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRealAvatarGuideBinding.bind(view)

        // Gender 1 uses the gender_1 image pair, and any other stored value uses the default pair.
        if (GalvavikConfigSp.getGender() == 1) {
            binding?.ivRight?.setActualImageResource(AppResourceIds.real_avatar_guide_right_gender_1)
            binding?.ivWrong?.setActualImageResource(AppResourceIds.real_avatar_guide_wrong_gender_1)
        } else {
            binding?.ivRight?.setActualImageResource(AppResourceIds.real_avatar_guide_right)
            binding?.ivWrong?.setActualImageResource(AppResourceIds.real_avatar_guide_wrong)
        }

        binding?.tvConfirm?.setOnClickFunction {
            // The extra "source" is set to 1129 before the edit screen starts, and the dialog is
            // dismissed afterwards.
            val intent = Intent(activity, UserInfoEditActivity::class.java)
            intent.putExtra(
                "source",
                1129
            )
            startActivity(intent)
            dismissDialog()
        }

        binding?.ivClose?.setOnClickFunction {
            dismissDialog()
        }

        // 不允许客户不做操作，点击外部消失或按返回键消失
        isCancelable = false

        // Runs on every bind, before the user presses either button, so the date is recorded as
        // soon as the dialog is shown.
        GalvavikBizMkv.setRealAvatarGuideDialogDate()
    }
}
