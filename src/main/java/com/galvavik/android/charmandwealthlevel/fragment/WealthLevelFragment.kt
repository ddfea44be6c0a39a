/*
 * Shows the user's wealth level as a header with the current level, a progress bar and texts, a
 * footer, and a list of rules shown by the adapter. Once the view is bound, the fragment starts a
 * refresh, asks the view model for data if the device is online, and collects two flows. A loaded
 * model is stored, rendered into the header, handed to the adapter and posted as background
 * colours. A failure only stops the refresh. On resume the colours are posted again, the page
 * source is reported and the stored model is rendered again.
 */
package com.galvavik.android.charmandwealthlevel.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.level.ui.WealthLevelAdapter
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.galvavik.android.charmandwealthlevel.model.WealthLevelModel
import com.galvavik.android.charmandwealthlevel.viewmodel.WealthLevelViewModel
import com.galvavik.android.databinding.GalvavikFragmentCharmWealthLevelFooterViewBinding
import com.galvavik.android.databinding.GalvavikFragmentWealthLevelBinding
import com.galvavik.android.databinding.GalvavikFragmentWealthLevelHeaderViewBinding
import com.galvavik.android.event.UpdateLevelColorEvent
import com.galvavik.android.sys.AppEventReporter

import kotlinx.coroutines.launch

import libx.android.common.CommonLog
import libx.android.common.isConnected
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * All constructor parameters have defaults, so Kotlin also generates a no-arg constructor, and a
 * fragment recreated through it starts with source 0 until onCreate restores the saved value.
 */
class WealthLevelFragment(private val source: Int = 0) : BaseViewBindingFragment<GalvavikFragmentWealthLevelBinding>() {

    private val viewModelLazy = viewModels<WealthLevelViewModel>()
    /**
     * Kept as a separate var so a value restored from the bundle can replace the constructor
     * argument.
     */
    private var pageSource = source
    private var adapter: WealthLevelAdapter? = null
    /**
     * The last model received, or null before the first load, in which case onResume posts empty
     * colour strings and renders nothing.
     */
    private var levelModel: WealthLevelModel? = null
    private lateinit var headerViewBinding: GalvavikFragmentWealthLevelHeaderViewBinding
    private lateinit var footerViewBinding: GalvavikFragmentCharmWealthLevelFooterViewBinding

    private val viewModel: WealthLevelViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current value is the fallback, so a bundle without the key keeps the constructor
        // value.
        savedInstanceState?.let { pageSource = it.getInt(KEY_SOURCE, pageSource) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SOURCE, pageSource)
    }

    override fun onViewBindingCreated(
        binding: GalvavikFragmentWealthLevelBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // initViews must run first because setRefreshing(false) touches the lateinit footer
        // binding, and loadData calls it at once when offline.
        initViews()
        setRefreshing(true)
        loadData()
        subscribeData()
    }

    override fun onResume() {
        super.onResume()
        UpdateLevelColorEvent(levelModel?.images?.bgUp.orEmpty(), levelModel?.images?.bgDown.orEmpty()).post()
        if (isResumed) {
            saveSource()
            levelModel?.let { renderModel(it) }
        }
    }

    private fun loadData() {
        if (!isConnected()) {
            setRefreshing(false)
            return
        }
        viewModel.requestWealthLevel()
    }

    @SuppressLint("SetTextI18n")
    private fun renderModel(model: WealthLevelModel) {
        // A model that arrives while the fragment is not resumed is still kept in levelModel and
        // is rendered by the next onResume.
        if (!isResumed) {
            return
        }
        headerViewBinding.wealthLevelValue.text = model.currentLevelTitle
        headerViewBinding.progressValue.text = model.progressValue
        headerViewBinding.progressBar.progress = model.progressBarValue
        headerViewBinding.progressBar.isVisible = true
        headerViewBinding.title.text = model.title
        headerViewBinding.summary.text = model.summary
        PictureLoader.loadImage(model.images?.main, headerViewBinding.wealthLevelIcon)
        // The colour is read from levelModel rather than the parameter, and the collector assigns
        // levelModel before calling this, so the two match.
        updateProgressColors()
    }

    private fun initViews() {
        // Pull to refresh reloads the wealth level data
        binding?.wealthLevelRecyclerView?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                setRefreshing(true)
                loadData()
            }

            override fun onLoadMore() {}
        })

        headerViewBinding = GalvavikFragmentWealthLevelHeaderViewBinding.inflate(LayoutInflater.from(context))
        binding?.topViewContainer?.addView(headerViewBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        footerViewBinding = GalvavikFragmentCharmWealthLevelFooterViewBinding.inflate(LayoutInflater.from(context))
        (binding?.wealthLevelRecyclerView?.refreshView as LibxFixturesRecyclerView?)?.addFooterView(footerViewBinding.root)
        // Hidden until the first refresh ends, then made visible by setRefreshing(false).
        footerViewBinding.root.visibility = View.GONE

        // Initialize the adapter.
        if (adapter == null) {
            // Left null when there is no context, and the recycler view then gets a null adapter.
            adapter = context?.let { WealthLevelAdapter(it) }
        }
        (binding?.wealthLevelRecyclerView?.refreshView as LibxFixturesRecyclerView?)?.adapter = adapter

        // Header text alignment follows the app's language setting instead of the view's layout
        // direction.
        if (AppCommonSp.isArabicLanguage()) {
            headerViewBinding.title.gravity = Gravity.END
            headerViewBinding.summary.gravity = Gravity.END
        } else {
            headerViewBinding.title.gravity = Gravity.START
            headerViewBinding.summary.gravity = Gravity.START
        }
    }

    private fun saveSource() {
        AppEventReporter.reportWealthLevelPageShow(pageSource)
    }

    private fun setRefreshing(refresh: Boolean) {
        // The binding is null once the view is gone, so late flow emissions change nothing.
        val binding = binding ?: return
        if (refresh) {
            binding.wealthLevelRecyclerView.requestRefresh()
        } else {
            binding.wealthLevelRecyclerView.stopRefresh()
            // The footer appears whenever refreshing stops, whether data loaded, loading failed or
            // the device was offline.
            footerViewBinding.root.visibility = View.VISIBLE
        }
    }

    private fun subscribeData() {
        // Scoped to the view lifecycle, so collection ends when the view is destroyed. Each
        // collect suspends, so each flow gets its own child coroutine and both are collected at
        // the same time.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.apply {
                launch {
                    wealthLevelFlow().collect { model ->
                        setRefreshing(false)
                        levelModel = model
                        renderModel(model)
                        updateRules(model)
                        if (isResumed) {
                            UpdateLevelColorEvent(model.images?.bgUp.orEmpty(), model.images?.bgDown.orEmpty()).post()
                        }
                    }
                }
                launch {
                    loadFailedFlow().collect {
                        setRefreshing(false)
                    }
                }
            }
        }
    }

    private fun updateProgressColors() {
        // Expects layer 1 of the progress drawable to be a ScaleDrawable wrapping a
        // GradientDrawable, and the safe casts skip any other shape. Color.parseColor throws on an
        // empty or malformed string, such as a null percentColor turned into "", and that is
        // caught here and logged. The same colour is used twice, so the gradient is one flat
        // colour.
        try {
            ((headerViewBinding.progressBar.progressDrawable as? LayerDrawable)?.getDrawable(1) as? ScaleDrawable)?.drawable?.let { progressLevel ->
                (progressLevel as? GradientDrawable)?.setColors(
                    intArrayOf(
                        Color.parseColor(levelModel?.percentColor.orEmpty()),
                        Color.parseColor(levelModel?.percentColor.orEmpty())
                    )
                )
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    private fun updateRules(wealthLevelModel: WealthLevelModel) {
        // When rules is null, the adapter keeps its previous list.
        wealthLevelModel.rules?.let { rules ->
            adapter?.setDataList(rules)
        }
    }

    private companion object {
        /**
         * Bundle key under which pageSource survives recreation.
         */
        const val KEY_SOURCE = "wealth_level_source"
    }
}
