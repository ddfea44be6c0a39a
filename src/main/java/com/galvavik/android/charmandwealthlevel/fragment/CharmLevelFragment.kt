/*
 * Shows a charm level header (title, summary, icon, progress bar) above a refreshable list of
 * rules, with the data coming from CharmLevelViewModel. onViewBindingCreated builds the header and
 * footer, asks the view model to load, and starts collecting its flows. Each emitted
 * CharmLevelModel is cached, bound to the header, pushed to the adapter as rules, and its
 * background images are posted as an UpdateLevelColorEvent. setupViews must run before anything
 * else touches charmLevelHeader or charmLevelFooter, since both are lateinit and are set only
 * there.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.level.ui.CharmLevelAdapter
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.galvavik.android.charmandwealthlevel.model.CharmLevelModel
import com.galvavik.android.charmandwealthlevel.viewmodel.CharmLevelViewModel
import com.galvavik.android.databinding.GalvavikFragmentCharmLevelBinding
import com.galvavik.android.databinding.GalvavikFragmentCharmLevelHeaderViewBinding
import com.galvavik.android.databinding.GalvavikFragmentCharmWealthLevelFooterViewBinding
import com.galvavik.android.event.UpdateLevelColorEvent
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.common.isConnected
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * CharmLevelFragment Fragment for displaying charm level information.
 *
 * @property charmLevelModel The model containing the charm level data.
 * @property charmLevelAdapter The adapter for the charm levels.
 * @property charmLevelFooter The footer View for the charm levels.
 * @property levelViewModel The ViewModel for the charm levels.
 */
class CharmLevelFragment(
    private val source: Int = 0
) : BaseViewBindingFragment<GalvavikFragmentCharmLevelBinding>() {

    /**
     * Starts from the constructor argument, but when the fragment is recreated it gets the default
     * 0, so onCreate restores the real value from the saved state.
     */
    private var pageSource = source
    private var charmLevelModel: CharmLevelModel? = null
    private var charmLevelAdapter: CharmLevelAdapter? = null
    /**
     * Set only in setupViews; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var charmLevelHeader: GalvavikFragmentCharmLevelHeaderViewBinding
    private lateinit var charmLevelFooter: GalvavikFragmentCharmWealthLevelFooterViewBinding
    private val levelViewModel: CharmLevelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { pageSource = it.getInt(KEY_SOURCE, pageSource) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SOURCE, pageSource)
    }

    /**
     * Load data.
     */
    private fun loadData() {
        // When offline, the view model is never asked: the refresh indicator stops and the footer
        // is shown right away.
        if (!isConnected()) {
            finishLoading(false)
            return
        }
        levelViewModel.loadCharmLevel(pageSource)
    }

    @SuppressLint("SetTextI18n")
    private fun bindLevel(viewModel: CharmLevelModel) {
        // An emission that arrives while not resumed is still cached in charmLevelModel by the
        // collector, and onResume binds it later, so skipping here loses nothing.
        if (!isResumed) {
            return
        }
        charmLevelHeader.charmLevelValue.text = viewModel.currentLevelTitle
        charmLevelHeader.progressValue.text = viewModel.progressValue
        charmLevelHeader.progressBar.progress = viewModel.progressBarValue
        charmLevelHeader.progressBar.visibility = View.VISIBLE
        charmLevelHeader.title.text = viewModel.title
        charmLevelHeader.summary.text = viewModel.summary
        PictureLoader.loadImage(viewModel.images?.main, charmLevelHeader.charmLevelIcon)

        // Reads charmLevelModel, not the argument, so the collector must assign the field before
        // calling bindLevel, as it does.
        updateProgressColor()
    }

    /**
     * Setup views.
     */
    private fun setupViews() {
        // Setup refresh view.
        getBinding()?.charmLevelRecyclerView?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Do nothing
            }

            // finishLoading(true) only requests the refresh indicator; the actual fetch comes from
            // loadData.
            override fun onRefresh() {
                finishLoading(true)
                loadData()
            }
        })

        charmLevelHeader = GalvavikFragmentCharmLevelHeaderViewBinding.inflate(LayoutInflater.from(context))
        getBinding()?.topViewContainer?.addView(charmLevelHeader.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Setup footer.
        charmLevelFooter = GalvavikFragmentCharmWealthLevelFooterViewBinding.inflate(LayoutInflater.from(context))
        (getBinding()?.charmLevelRecyclerView?.getRefreshView() as LibxFixturesRecyclerView?)?.addFooterView(charmLevelFooter.root)
        // Hidden until the first finishLoading(false), which reveals it once loading ends or
        // fails.
        charmLevelFooter.root.visibility = View.GONE

        // Setup list.
        if (charmLevelAdapter == null) {
            // The field outlives the view, so a recreated view reuses the same adapter; if context
            // is null the adapter stays null and the list gets none.
            charmLevelAdapter = context?.let { CharmLevelAdapter(it) }
        }
        (getBinding()?.charmLevelRecyclerView?.getRefreshView() as LibxFixturesRecyclerView?)?.adapter = charmLevelAdapter

        if (AppCommonSp.isAppLanguageArabic()) {
            charmLevelHeader.title.gravity = Gravity.START
            charmLevelHeader.summary.gravity = Gravity.START
        } else {
            charmLevelHeader.title.gravity = Gravity.START
            charmLevelHeader.summary.gravity = Gravity.START
        }
    }

    private fun trackExposure() {
        AppEventReporter.reportCharmLevelPageShow(pageSource)
    }

    /**
     * Finish loading.
     *
     * @param isRefresh Whether is refreshing.
     */
    private fun finishLoading(isRefresh: Boolean) {
        // Returns quietly when getBinding() yields null, so late flow emissions after the view is
        // gone do nothing.
        val binding = getBinding() ?: return
        if (isRefresh) {
            binding.charmLevelRecyclerView.requestRefresh()
            return
        }
        binding.charmLevelRecyclerView.stopRefresh()
        charmLevelFooter.root.visibility = View.VISIBLE
    }

    /**
     * Subscribe to the ViewModel's flows.
     */
    private fun subscribeData() {
        // The view lifecycle scope cancels both collectors when the view is destroyed; two child
        // launches are needed because collect suspends, so a single sequential block would never
        // reach the second flow.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                levelViewModel.charmLevelFlow().collect {
                    finishLoading(false)
                    charmLevelModel = it
                    bindLevel(it)
                    updateRules(it)
                    if (isResumed) {
                        val imageModel = it.images
                        // Missing images or fields are sent as empty strings rather than skipping
                        // the event.
                        UpdateLevelColorEvent(imageModel?.bgUp ?: "", imageModel?.bgDown ?: "").post()
                    }
                }
            }
            launch {
                levelViewModel.loadFinishedFlow().collect {
                    finishLoading(false)
                }
            }
        }
    }

    /**
     * Update progress color.
     */
    private fun updateProgressColor() {
        try {
            val drawable = charmLevelHeader.progressBar.progressDrawable
            if (drawable is LayerDrawable) {
                // Layer 1 is taken to be the progress layer, a ScaleDrawable wrapping a
                // GradientDrawable; the safe casts skip the recolor if the layout uses another
                // shape.
                val scaleDrawable = drawable.getDrawable(1) as? ScaleDrawable
                (scaleDrawable?.drawable as? GradientDrawable)?.also { gradientDrawable ->
                    val startColor = Color.parseColor(charmLevelModel?.percentColor ?: "")
                    // Start and end share one color, so the gradient is a solid fill; a malformed
                    // color string makes parseColor throw, which the catch below logs.
                    val endColor = Color.parseColor(charmLevelModel?.percentColor ?: "")
                    gradientDrawable.colors = intArrayOf(startColor, endColor)
                }
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    private fun updateRules(model: CharmLevelModel) {
        // Null rules leave the adapter's current list untouched instead of clearing it.
        val list = model.rules ?: return
        charmLevelAdapter?.setDataList(list)
    }

    /**
     * setupViews comes first because the other three calls use the header, footer or refresh view;
     * the final finishLoading(true) shows the refresh indicator while the first load runs.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikFragmentCharmLevelBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        setupViews()
        loadData()
        subscribeData()
        finishLoading(true)
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, even before any model has arrived, in which case both values are
        // empty strings.
        UpdateLevelColorEvent(charmLevelModel?.images?.bgUp ?: "",charmLevelModel?.images?.bgDown ?: "").post()
        if (isResumed) {
            trackExposure()
            charmLevelModel?.let {
                bindLevel(it)
            }
        }
    }

    private companion object {
        /**
         * Bundle key under which pageSource survives recreation.
         */
        const val KEY_SOURCE = "charm_level_source"
    }
}
