package com.galvavik.android.main.me.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvavik.android.databinding.GalvavikViewMainMePopPerfectInfoBinding

/** The bubble on the me page's header that invites the user to complete the profile. */
class MainMePerfectInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: GalvavikViewMainMePopPerfectInfoBinding =
        GalvavikViewMainMePopPerfectInfoBinding.inflate(LayoutInflater.from(context), this, true)
}
