/*
 * Shows the conditions a user must meet for team verification, with a done or not-done icon after
 * each one. When the binding is created, the fragment reports a show event and asks the view model
 * to verify qualifications. Listeners collect the loading and captain state flows, and each
 * captain emission appends one text row per condition. Both the toolbar's navigation button and
 * the confirm button finish the hosting activity.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.utils.FontUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentOasisVerifyBinding
import com.galvavik.android.main.me.oasis.model.OasisCandidateCaptainResponse
import com.galvavik.android.main.me.oasis.model.OasisConditionModel
import com.galvavik.android.main.me.oasis.viewmodel.OasisViewModel
import com.galvavik.android.sys.AppEventReporter
import font.FontRes
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.android.design.core.featuring.LibxTextView
import libx.arch.mvi.MviRepoUtils
import span.CenteredImageSpan

class OasisVerifyFragment : BaseViewBindingFragment<GalvavikFragmentOasisVerifyBinding>() {


    /**
     * Obtained through MviRepoUtils the first time it is read, with this fragment as the owner.
     */
    private val viewModel: OasisViewModel by lazy {
        MviRepoUtils.getViewModel(this, OasisViewModel::class.java)
    }

    override fun initListeners() {
        super.initListeners()
        binding?.idFixedToolbar?.setNavigationOnClickListener {
            activity?.finish()
        }

        binding?.tvConfim?.setOnClickFunction {
            activity?.finish()
        }

        // 加载状态
        val loadingFlow = viewModel.sharedLoadingState
        val hostView = rootView()
        if (hostView != null) {
            // If the view lifecycle owner is still null here, loading-state collection is never
            // started.
            val owner = viewLifecycleOwnerLiveData.value
            if (owner != null) {
                // Posting delays the collection until the root view's next message-queue pass.
                hostView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            // Collection restarts each time the view lifecycle reaches STARTED and
                            // is cancelled when it drops below that state.
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // Only changes of the flag reach setLoading. For example, the
                                // emissions true, true, false produce two calls.
                                loadingFlow.map { it.showLoading }.distinctUntilChanged().collect {
                                    setLoading(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        val captainFlow = viewModel.candidateCaptainState
        lifecycleScope.launch {
            captainFlow.collect {
                showCaptainResponse(it.data)
            }
        }
    }

    private fun showCaptainResponse(data: OasisCandidateCaptainResponse?) {
        // Null data, or a null or empty condition list, leaves both the content text and the
        // option rows untouched.
        if (!data?.conditions.isNullOrEmpty()) {
            binding?.tvContent?.text = ResourceUtils.getString(StringIds.oasisVerifyContent)
            data?.conditions?.forEach { condition ->
                //  创建选项文本
                val optionText = createConditionView(condition)
                binding?.llOptions?.addView(optionText)
            }
        }
    }


    private fun createConditionView(condition: OasisConditionModel): LibxTextView {
        val optionText = LibxTextView(requireActivity()).apply {
            setTextColor(ResourceUtils.getColor(ColorIds.conditionText))
            setTextSize(12f)
            FontUtils.setFont(this, FontRes.REGULAR)

            // 设置布局参数
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, ResourceUtils.dpToPx(8f), 0, 0)
            }
        }

        // 创建 SpannableString
        val spannableData = SpannableString(condition.text + " _")

        // 设置图标
        val drawableResId = if (condition.done) {
            DrawableIds.conditionDone
        } else {
            DrawableIds.conditionUndone
        }
        val drawable = ResourceUtils.getDrawable(drawableResId)
        // The drawable is drawn at its bounds, so it is sized to a 16dp square in pixels.
        val drawableSize = ResourceUtils.dpToPx(16f)
        drawable.setBounds(0, 0, drawableSize, drawableSize)

        val imageSpan = CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        spannableData.setSpan(
            imageSpan,
            spannableData.length - 1,
            spannableData.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )


        // Setting the text on the view also keeps the span formatting.
        optionText.text = spannableData

        return optionText
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentOasisVerifyBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Starts the qualification check. Rows appear only once the candidateCaptainState
        // collection receives data with conditions.
        AppEventReporter.reportOasisProjectShow(1)
        viewModel.verifyTeamQualifications()

    }
}
