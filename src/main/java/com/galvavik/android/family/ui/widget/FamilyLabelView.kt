/*
 * Shows a family's level background image and its name, with the name colored from that level, and
 * opens the family detail page on click. The view binding is inflated and attached in the
 * constructor. bindData then loads the background image, sets the name text, applies colors
 * through applyNameStyle and installs the click handler, in that order.
 */
package com.galvavik.android.family.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.utils.dpToPx
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikViewLabelFamilyBinding
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.views.XFrameLayout
import com.widget.ui.textview.StrokeTextView
import ixvanix.FeatureDefaults
import libx.android.common.CommonLog

/**
 * @Description: family label, level background plus family name; a click opens the family detail page
 */
class FamilyLabelView:XFrameLayout{
    /**
     * Assigned in the constructor, so it is non-null for every later call; the safe calls only
     * guard the declared nullable type.
     */
    private var binding: GalvavikViewLabelFamilyBinding?=null

    constructor(context:Context) : this(context, null)
    constructor(context:Context, attrs:AttributeSet?) : super(context,attrs){
        binding= GalvavikViewLabelFamilyBinding.inflate(LayoutInflater.from(context),this, true)
    }

    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    fun bindData(familyInfoModer: FamilyInfoModel?){
        familyInfoModer?.let { fam->
            if(fam.id == 0L){
                return
            }
            // In Arabic the reversed level image is loaded, and in other languages the normal one.
            if(AppCommonSp.isArabicLanguage()) {
                PictureLoader.loadSmallImage(fam.familyLevel.levelImageReverse,
                    binding?.ivFamilyBackground
                )
            }else{
                PictureLoader.loadSmallImage(fam.familyLevel.levelImage,
                    binding?.ivFamilyBackground
                )
            }
            // The name is always followed by two spaces.
            binding?.tvName?.text = "${fam.familyName}  "
            binding?.tvName?.let{tv->
                applyNameStyle(tv, fam)
            }
            binding?.root?.setOnClickFunction{
                // If the context is not a FragmentActivity, the safe cast passes null.
                FamilyDetailActivity.start(context as? FragmentActivity, 1008, fam.id)
            }

        }
    }

    private fun applyNameStyle(tv: StrokeTextView, fam: FamilyInfoModel?) {
        try {
            // A missing level or color falls back to white, while a malformed color string makes
            // Color.parseColor throw. That exception is caught below, and the stroke then stays as
            // it was.
            val fontColor = fam?.familyLevel?.fontColor?.let { Color.parseColor(it) }
                ?: Color.WHITE
            tv.setTextColor(fontColor)
           // A null stroke color becomes 0, and so does a fully transparent one such as
           // "#00000000", so both count as having no stroke.
           val strokeColor = fam?.familyLevel?.strokeColor?.let { Color.parseColor(it) }?:0
            // For example, "#FF0000" gives a 1dp red outline, while no stroke color gives a
            // zero-width outline in the font color.
            if (strokeColor != 0) {
                tv.setStrokeColor(strokeColor, (1.0F).dpToPx())
            } else {
                tv.setStrokeColor(fontColor, (0f).dpToPx())
            }
        } catch (t: Throwable) {
            // Every Throwable from parsing or styling is logged and swallowed, so binding never
            // fails.
            CommonLog.e("safeThrowable", t)
        }
    }
}
