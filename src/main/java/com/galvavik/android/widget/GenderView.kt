/*
 * Renders a compact badge that combines a gender icon and an age number over a shared background.
 * The three child views come from a layout that is inflated, and looked up, once in init. bind()
 * picks the icon and background from the gender code and shows the age only when it is positive,
 * then hides the whole badge if neither part is visible. setUiStyle() changes sizes only, never
 * content or visibility.
 */
package com.galvavik.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import dimens.dpToPxInt
import app.ui.ClickHelper
import app.ui.TextViewUtils
import com.base.image.loader.ImageHelper
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.model.UserTagStyle
import com.galvavik.android.views.XFrameLayout
import ixvanix.FeatureDefaults

class GenderView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    XFrameLayout(context, attrs, defStyleAttr) {
    private val background: View
    private val icon: ImageView
    private val ageText: TextView

    init {
        LayoutInflater.from(context).inflate(ResourceIds2.layoutGender, this, true)
        // The !! assertions throw a NullPointerException straight away if the inflated layout is
        // missing any of these ids.
        background = findViewById<View>(ResourceIds.genderBackground)!!
        icon = findViewById<ImageView>(ResourceIds.genderIcon)!!
        ageText = findViewById<TextView>(ResourceIds.genderAge)!!
    }

    /**
     * 设置性别、年龄
     */
    fun bind(gender: Int?, age: Int?) {
        // Gender 0 hides the whole badge and returns before the age is checked. Null or any
        // unlisted code only hides the icon and lets the age decide. For example, bind(null, 25)
        // shows just "25" on whatever background was set last.
        when (gender) {
            0 -> {
                visibility = View.GONE
                return
            }
            2 -> {
                ImageHelper.setImageResource(icon, AppResourceIds.icGenderFemale)
                background.setBackgroundResource(AppResourceIds.bgGenderFemale)
                icon.visibility = VISIBLE
            }
            1 -> {
                ImageHelper.setImageResource(icon, AppResourceIds.icGenderMale)
                background.setBackgroundResource(AppResourceIds.bgGenderMale)
                icon.visibility = VISIBLE
            }
            else -> {
                icon.visibility = View.GONE
            }
        }

        // A null, zero or negative age hides the age text.
        if (age != null && age > 0) {
            ageText.text = age.toString()
            ageText.visibility = VISIBLE
        } else {
            ageText.visibility = GONE
        }
        // 控制整体容器的显示隐藏
        if (icon.visibility == GONE && ageText.visibility == GONE) {
            visibility = GONE
        } else {
            // Visibility is set back explicitly because an earlier bind, for example with gender
            // 0, leaves the view GONE when it is reused.
            visibility = VISIBLE
        }
    }

    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    // Each preset sets the background height, the relative horizontal padding, the icon size and
    // the age text size. The 12dp preset uses 3.5dp padding and a 6dp icon, while the 14dp and
    // 16dp presets share 4dp padding and an 8dp icon. Any other style leaves the current sizes
    // unchanged.
    fun setUiStyle(style: UserTagStyle) {
        when (style) {
            UserTagStyle.STYLE_HEIGHT12_TEXT8 -> {
                ClickHelper.setHeight(background, 12.dpToPxInt(), true)
                ViewCompat.setPaddingRelative(
                    background,
                    3.5f.dpToPxInt(),
                    0,
                    3.5f.dpToPxInt(),
                    0
                )
                ClickHelper.setSize(icon, 6.dpToPxInt(), 6.dpToPxInt(), true)
                TextViewUtils.setTextSize(ageText, 8)
            }

            UserTagStyle.STYLE_HEIGHT14_TEXT10 -> {
                ClickHelper.setHeight(background, 14.dpToPxInt(), true)
                ViewCompat.setPaddingRelative(
                    background,
                    4.dpToPxInt(),
                    0,
                    4.dpToPxInt(),
                    0
                )
                ClickHelper.setSize(icon, 8.dpToPxInt(), 8.dpToPxInt(), true)
                TextViewUtils.setTextSize(ageText, 10)
            }

            UserTagStyle.STYLE_HEIGHT16_TEXT10 -> {
                ClickHelper.setHeight(background, 16.dpToPxInt(), true)
                ViewCompat.setPaddingRelative(
                    background,
                    4.dpToPxInt(),
                    0,
                    4.dpToPxInt(),
                    0
                )
                ClickHelper.setSize(icon, 8.dpToPxInt(), 8.dpToPxInt(), true)
                TextViewUtils.setTextSize(ageText, 10)
            }

            else -> {}
        }
    }
}
