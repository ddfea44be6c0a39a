/*
 * Shows or hides the style group for each style value, sets its filter and makeup seekbars, and
 * reports the visibility to the panel.
 */
package com.galvavik.android.video.beauty.ui

import android.text.TextUtils
import android.view.View
import com.galvavik.android.databinding.LayoutLiveBeautyStBinding
import kotlinx.coroutines.flow.FlowCollector
import app.beauty.model.StyleEntity

class StyleGroupCollector(
    private val binding: LayoutLiveBeautyStBinding,
    private val panel: LiveBeautyPanel
) : FlowCollector<StyleEntity?> {

    override suspend fun emit(value: StyleEntity?) {
        if (value != null) {
            // Both a null and an empty effect file count as empty here, hiding the group and
            // leaving both seekbars untouched.
            if (TextUtils.isEmpty(value.effectFile)) {
                binding.groupStyle.visibility = View.GONE
            } else {
                binding.groupStyle.visibility = View.VISIBLE
                binding.seekbarStyleFilter.updateProgress(value.filterProgress)
                binding.seekbarStyleMakeup.updateProgress(value.makeUpProgress)
            }
            // Only non-null styles notify the panel; a null style just hides the group.
            panel.setMakeupVisible(binding.groupStyle.visibility == View.VISIBLE)
        } else {
            binding.groupStyle.visibility = View.GONE
        }
    }
}
