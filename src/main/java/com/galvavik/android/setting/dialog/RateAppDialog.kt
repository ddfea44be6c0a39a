/*
 * Shows a star-rating dialog. Each star view in rateStarLayout routes its taps to onViewClick,
 * which records the chosen index, highlights that star and every star before it, and enables and
 * relabels the rating button. The rating button sends the top score to the rate link and any lower
 * score to the feedback link. The close icon and rating button each report a distinct code: 3 for
 * close, 1 for the top star and 2 otherwise.
 */
package com.galvavik.android.setting.dialog

import weblink.WebLinkHandler
import android.view.LayoutInflater
import android.view.View
import com.base.sys.link.LinkDispatcher
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikSettingDialogRateAppBinding
import com.galvavik.android.sys.AppEventReporter
import click.ViewActionListener
import app.settings.AppCommonSp
import app.ui.ClickHelper
import app.ui.TextViewUtils

class RateAppDialog : BaseCenterDialogFragment(), ViewActionListener {

    private var binding: GalvavikSettingDialogRateAppBinding? = null
    /**
     * -1 means no star is chosen yet, which is why the rating button starts disabled.
     */
    private var selectedStar = -1

    override fun getLayoutResId() = R.layout.galvavik_setting_dialog_rate_app

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val b = GalvavikSettingDialogRateAppBinding.bind(view)
        binding = b

        for (i in 0 until b.rateStarLayout.childCount) {
            ClickHelper.setClickListener(this, b.rateStarLayout.getChildAt(i))
        }
        b.ivClose.setOnClickFunction(::onCloseClick)
        b.btnRating.setOnClickFunction { onRatingClick(b, it) }
        b.btnRating.isEnabled = false

    }

    private fun onCloseClick(view: View) {
        AppEventReporter.reportAppGradeClick(3)
        dismissDialog()
    }

    private fun onRatingClick(b: GalvavikSettingDialogRateAppBinding, view: View) {
        // The last star is the top rating
        if (selectedStar == b.rateStarLayout.childCount - 1) {
            AppEventReporter.reportAppGradeClick(1)
            WebLinkHandler.openRateLink()
        } else {
            AppEventReporter.reportAppGradeClick(2)
            LinkDispatcher.dispatch(activity, AppCommonSp.getFeedback())
        }
        dismiss()
    }

    override fun onViewClick(v: View?, id: Int) {
        val b = binding ?: return
        // Taps on the view with this id are ignored before any index lookup.
        if (id == R.id.rate_star_excluded) return
        val index = b.rateStarLayout.indexOfChild(v ?: return)
        // A view that is not a direct child gives -1 and is ignored, and tapping the already
        // chosen star changes nothing.
        if (index < 0 || selectedStar == index) return
        selectedStar = index
        b.btnRating.isEnabled = true
        for (i in 0 until b.rateStarLayout.childCount) {
            // With five stars, tapping index 2 selects stars 0, 1 and 2 and clears 3 and 4.
            b.rateStarLayout.getChildAt(i).isSelected = i <= index
        }
        // Only the last star gets its own button label.
        if (index == b.rateStarLayout.childCount - 1) {
            b.btnRating.visibility = View.VISIBLE
            TextViewUtils.setTextFromResId(b.btnRating, R.string.galvavik_setting_rate_button5)
        } else {
            b.btnRating.visibility = View.VISIBLE
            TextViewUtils.setTextFromResId(b.btnRating, R.string.galvavik_setting_rate_button)
        }
    }
}
