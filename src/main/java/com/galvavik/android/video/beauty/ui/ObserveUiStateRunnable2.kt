/*
 * When run, observes the FilterEntity that prop picks from each flow value while the fragment's
 * lifecycle owner is at least STARTED. Each change sets the filter seekbar's visibility and
 * progress, then tells the panel whether the seekbar shows. A null entity only hides the seekbar.
 */
package com.galvavik.android.video.beauty.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.beauty.model.FilterEntity
import com.galvavik.android.databinding.LayoutLiveBeautyStBinding
import com.galvavik.android.video.beauty.fragment.BeautyFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

class ObserveUiStateRunnable2(
    private val beautyFragment: BeautyFragment,
    private val flow: Flow<FilterEntity>,
    private val prop: KProperty1<FilterEntity,FilterEntity?>,
    private val binding: LayoutLiveBeautyStBinding,
    private val panel: LiveBeautyPanel,
) : Runnable {

    override fun run() {
        // If the fragment has no lifecycle owner, it returns without observing anything.
        val owner = beautyFragment.lifecycleOwner ?: return
        owner.lifecycleScope.launch {
            if (owner.lifecycleScope.isActive) {
                // 在Activity进入STARTED状态时执行，在Activity进入STOPPED状态时取消
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // 访问ui状态集合
                    flow.map { prop.get(it) }.distinctUntilChanged().collect {
                        // A null selection hides the seekbar but leaves the panel's beauty
                        // visibility as it was.
                        if ((it != null)) {
                            // An empty or null effectFile hides the seekbar. Otherwise the seekbar
                            // is shown with the entity's progress.
                            if (TextUtils.isEmpty(it.effectFile)) {
                                binding.seekbarFilter.visibility = View.GONE
                            } else {
                                binding.seekbarFilter.visibility = View.VISIBLE
                                binding.seekbarFilter.setFilterProgress(it.progress)
                            }
                            // Reads back the visibility just set, so the panel gets false for an
                            // empty effectFile and true otherwise.
                            panel.setBeautyVisible(binding.seekbarFilter.visibility == View.VISIBLE)
                        }else
                        {
                            binding.seekbarFilter.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
