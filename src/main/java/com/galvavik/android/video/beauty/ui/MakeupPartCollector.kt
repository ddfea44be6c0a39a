/*
 * Shows or hides the makeup-part seekbar for each part value and keeps the panel in step with that
 * visibility.
 */
package com.galvavik.android.video.beauty.ui

import android.text.TextUtils
import android.view.View
import com.galvavik.android.databinding.LayoutLiveBeautyStBinding
import kotlinx.coroutines.flow.FlowCollector
import app.beauty.model.PartialMakeUpEntity

class MakeupPartCollector(
    private val binding: LayoutLiveBeautyStBinding,
    private val panel: LiveBeautyPanel
) : FlowCollector<PartialMakeUpEntity?> {

    override suspend fun emit(value: PartialMakeUpEntity?) {
        if (value != null) {
            // TextUtils.isEmpty is true for both null and an empty effect file, so a part without
            // one hides the seekbar.
            if (TextUtils.isEmpty(value.effectFile)) {
                binding.seekbarMakeupPart.visibility = View.GONE
            } else {
                binding.seekbarMakeupPart.visibility = View.VISIBLE
                binding.seekbarMakeupPart.updateProgress(value.progress)
            }
            // Reached only for a non-null part, so a null part hides the seekbar without notifying
            // the panel.
            panel.setFilterVisible(binding.seekbarMakeupPart.visibility == View.VISIBLE)
        } else {
            binding.seekbarMakeupPart.visibility = View.GONE
        }
    }
}
