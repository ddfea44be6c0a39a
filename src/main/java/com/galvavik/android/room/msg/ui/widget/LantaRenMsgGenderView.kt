/*
 * Frame layout that inflates the gender item layout into itself and keeps references to its
 * background, icon and label views. Its featuring value comes from FeatureDefaults.
 */
package com.galvavik.android.room.msg.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galvavik.android.R
import com.galvavik.android.views.XFrameLayout
import ixvanix.FeatureDefaults

class LantaRenMsgGenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : XFrameLayout(context, attrs, defStyleAttr) {
    private val genderBackground: View
    private val genderIcon: ImageView
    private val genderLabel: TextView

    init {
        val view: View =
            LayoutInflater.from(context).inflate(
                R.layout.galvavik_voice_room_msg_gender_item_view,
                this, true
            )
        genderBackground = view.findViewById<View>(R.id.gender_bg)
        genderIcon = view.findViewById(R.id.gender_icon)
        genderLabel = view.findViewById(R.id.gender_label)
    }

    /**
     * Returns whatever FeatureDefaults.getDefaultFeature gives for this view instead of a fixed
     * value.
     */
    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }
}
