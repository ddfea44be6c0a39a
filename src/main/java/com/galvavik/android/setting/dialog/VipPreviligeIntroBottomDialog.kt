/*
 * Shows a bottom sheet with a banner pager of VIP privileges. bindContent only stores the binding,
 * and the pager is built when showPrivileges is called. That call must come after binding, or
 * every safe call in it is skipped. showPrivileges configures and fills the banner, jumps to the
 * requested page and reports entry into the rights page.
 */
package com.galvavik.android.setting.dialog

import app.adapter.PrivilegeBannerAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.ResourceIds2
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogVipPreviligeIntroBinding
import com.galvavik.android.setting.justpay.model.Privilege
import com.galvavik.android.sys.AppEventReporter
import app.settings.AppCommonSp

class VipPreviligeIntroBottomDialog : BaseBottomDialogFragment() {
    private var binding: GalvavikDialogVipPreviligeIntroBinding? = null

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_vip_previlige_intro
    }

    override fun bindContent(root: View, inflater: LayoutInflater) {
        binding = GalvavikDialogVipPreviligeIntroBinding.bind(root)
    }

    /**
     * pos indexes into list; the banner starts at 0 and is then moved to pos without animation.
     */
    fun showPrivileges(list: ArrayList<Privilege>?, pos: Int) {
        val margin = ResourceUtils.dpToPx(6f)
        val radius = ResourceUtils.dpToPx(6f)
        // Autoplay is off, and the pager runs right to left when the app language is Arabic.
        binding?.viewPager?.setAdapter(PrivilegeBannerAdapter())
            ?.setOffscreenPageLimit(2)
            ?.setPageMargin(ResourceUtils.dpToPx(3f))
            ?.setAutoPlay(false)
            ?.setStartPosition(0)
            ?.setIndicatorSliderGap(ResourceUtils.dpToPx(3f))
            ?.setIndicatorSliderColor(
                    ResourceUtils.getColor(StringIds.indicator_normal),
                    ResourceUtils.getColor(StringIds.indicator_checked))
               ?.setRtlMode(AppCommonSp.isArabicLanguage())
              ?.setPadding(radius, margin)?.create(list)

        binding?.viewPager?.setCurrentItem(pos, false)
        // With a null list this is null, and the report receives null.
        val integer = list?.get(pos)?.privilege
       AppEventReporter.reportVipRightsPageEnter(integer)

    }

    override fun onStart() {
        super.onStart()
        // Unlike the other dialogs in this package, width and dim amount are not changed here.
        val window = dialog?.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
