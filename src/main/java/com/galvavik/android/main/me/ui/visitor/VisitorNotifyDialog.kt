/*
 * Shows a centered dialog with the current user's avatar and a text built from a format resource
 * with the number 29 filled in.
 */
package com.galvavik.android.main.me.ui.visitor

import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogVisitorNotifyBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class VisitorNotifyDialog : BaseCenterDialogFragment() {
    private var binding : GalvavikDialogVisitorNotifyBinding? = null
    override fun getLayoutResId() = ResourceIds2.visitorNotifyLayout

    /**
     * The binding is created from the already inflated view. If userInfo is null, a null avatar is
     * passed to loadAvatar.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogVisitorNotifyBinding.bind(view)
        binding?.ivAvatar?.loadAvatar(GalvavikConfigSp.userInfo?.avatar)
        binding?.tvContent?.text = ResourceUtils.getStringFormat(ResourceIds3.notifyText, 29)
    }
}
