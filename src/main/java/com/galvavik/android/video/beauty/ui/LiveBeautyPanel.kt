/*
 * Shows a bottom-sheet panel of live-stream beauty controls: a pager of tabs, plus seekbars for
 * basic beauty, filter, partial makeup and the two style strengths. State flows in from the
 * activity-scoped MakeupViewModel through four collectors started in bindUi, which show, hide and
 * preset each seekbar. User input flows back out as BeautyAction events sent to the Beauty repo
 * through dispatchLiveEvent. The binding must be inflated in onCreateContentView before
 * onViewCreated runs bindUi, and the pager adapter must be set before setupTabLayout runs. When a
 * hidden panel is shown again, it returns to its first tab and dispatches ResetAllBeauty.
 */
package com.galvavik.android.video.beauty.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.ClickHelper
import app.live.beauty.BeautyPagerAdapter
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.LayoutLiveBeautyStBinding
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.fragment.BeautyFragment
import com.galvavik.android.video.beauty.model.SwitchBeautyEvent
import com.galvavik.android.video.beauty.ui.fragment.LiveBeautyMakeupPartFragment
import com.galvavik.android.video.beauty.ui.view.SeekBarView
import app.beauty.model.BasicEntity
import beauty.LiveBeautyCache
import org.greenrobot.eventbus.Subscribe
import app.sticker.MakeupViewModel
import app.sticker.BeautyAction
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LiveBeautyPanel : BaseBottomDialogFragment(), BeautyFragment {

    private var beautyVisible: Boolean = false
    private var filterVisible: Boolean = false
    private var makeupVisible: Boolean = false

    /**
     * Obtained with activityViewModels, so every fragment of the same activity that asks for
     * MakeupViewModel this way shares this instance and its state.
     */
    private val viewModel: MakeupViewModel by activityViewModels()
    /**
     * Assigned in onCreateContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vb: LayoutLiveBeautyStBinding

    /**
     * Stays null until bindUi creates the BeautyPagerAdapter; setupTabLayout checks it so the tabs
     * are only attached once the pager has content.
     */
    private var pagerAdapter: FragmentStateAdapter? = null

    private fun setupTabLayout() {
        if(pagerAdapter != null) {
            BeautyActions().attach(vb.tlBeauty, vb.vpBeauty, true)
        }
    }

    private var visibilityCallback: ((isVisible: Boolean)->Unit)? = null

    fun setBeautyVisible(visible: Boolean) {
        beautyVisible = visible
    }

    fun setFilterVisible(visible: Boolean) {
        filterVisible = visible
    }

    fun setMakeupVisible(visible: Boolean) {
        makeupVisible = visible
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Returns the fragment's view, which is null before the view is created and after it is
     * destroyed, hence the safe calls where this is used.
     */
    override fun getRootView(): View? {
        return view
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.layoutLiveBeautySt
    }

    /**
     * Reopening the panel starts from a known state: the first page is shown without animation,
     * all beauty is reset, and every makeup-part child fragment currently in childFragmentManager
     * goes back to its first tab. Fragments not yet created are not touched.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            visibilityCallback?.invoke(true)
            // default state
            vb.vpBeauty.setCurrentItem(0, false)
            dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ResetAllBeauty)
            for(frag in childFragmentManager.getFragments()) {
                if (frag is LiveBeautyMakeupPartFragment) {
                    frag.selectFirstTab()
                }
            }
        } else {
            visibilityCallback?.invoke(false)
        }
    }

    /**
     * Keeps both reset controls' enabled state in step with the beauty switch after the initial
     * value set in bindUi.
     */
    @Subscribe
    fun onSwitchBeautyEvent(event: SwitchBeautyEvent) {
        vb.tvReset.isEnabled = event.open
        vb.ivReset.isEnabled = event.open
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUi(vb)
    }

    /**
     * Wires the whole panel. It sets the reset click handling, then four state collectors, each
     * paired with the listeners of the seekbars it controls, then the pager and tabs. It ends by
     * dispatching ReturnToBeauty.
     */
    private fun bindUi(vb: LayoutLiveBeautyStBinding) {
        visibilityCallback?.invoke(true)
        ClickHelper.setClickListener({
            // One listener serves both reset views, so the view id decides whether this is a reset
            // click.
            if(it.id == ResourceIds.tvReset || it.id == ResourceIds.ivReset) {
                // 可点击状态下才点击有效
                if (!LiveBeautyCache.isBeautyOn()) return@setClickListener
                // Runs only after the confirm dialog. Rotation is set back to 0 first: after one
                // run it is left at -360, and animating to -360 again would show no spin. The
                // current uiState value is then read once, so that the selected basic item's
                // seekbar is set up again after ReturnToMakeUp.
                val callBack =  {
                    vb.ivReset.rotation = 0f
                    vb.ivReset.pivotX = vb.ivReset.width / 2f
                    vb.ivReset.pivotY = vb.ivReset.height/ 2f
                    vb.ivReset.animate().setDuration(500).rotation(-360f).start()
                    dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ReturnToMakeUp)
                    val response = viewModel.uiState.value
                    if(response.curSelectedBasicBeautyItem.first) {
                        applyBasicEntity(response.curSelectedBasicBeautyItem.second, vb)
                    }
                }
                showResetConfirm(callBack)
            }
        }, vb.tvReset, vb.ivReset)
        // keep the beauty seekbar in sync with the selected basic beauty item
        viewModel.uiState.let{stateFlow->
            getRootView()?.post{
                this@LiveBeautyPanel.lifecycleScope.launch {
                    // map does not drop repeated values, so this block runs again for every state
                    // emission, even when the selected basic item is unchanged.
                    stateFlow.map { it.curSelectedBasicBeautyItem }
                        .collect{ stickerItemBeautyEntity ->
                            if(stickerItemBeautyEntity.first && stickerItemBeautyEntity.second != null) {
                                // The item is only applied when its first flag is true and its
                                // entity is non-null; any other case hides the beauty seekbar.
                                applyBasicEntity(stickerItemBeautyEntity.second, vb)
                            } else {
                                //set the seekbar disappear
                                vb.seekbarBeauty.visibility = View.GONE
                            } }
                }
            }
        }
        // Both callbacks send the same action, so the strength is dispatched on every step of a
        // drag and once more with the final value on release.
        vb.seekbarBeauty.setOnSeekBarChangeListener(object :
            SeekBarView.OnSeekBarChangeListener {
            override fun onProgressChanged(progress: Int) {
                dispatchLiveEvent(
                    LiveBizRepoName.Beauty,
                    BeautyAction.ChangeBasicBeautyStrength(progress)
                )
            }

            override fun onProgressRelease(progress: Int) {
                dispatchLiveEvent(
                    LiveBizRepoName.Beauty,
                    BeautyAction.ChangeBasicBeautyStrength(progress)
                )
            }
        })
        viewModel.uiState.let{stateFlow->
            getRootView()?.post{
                this@LiveBeautyPanel.lifecycleScope.launch {
                    stateFlow.map { it.curSelectedFilterItem }
                        .collect{ filterItem ->
                            if(filterItem != null && !filterItem.effectFile.isNullOrEmpty()) {
                                vb.seekbarFilter.visibility = View.VISIBLE
                                vb.seekbarFilter.setFilterProgress(filterItem.progress)
                            } else {
                                //set the seekbar disappear
                                vb.seekbarFilter.visibility = View.GONE
                            }
                            // Records the filter seekbar's visibility after it has been updated
                            // above.
                            setFilterVisible(vb.seekbarFilter.visibility == View.VISIBLE) }
                }
            }
        }
        vb.seekbarFilter.setOnSeekBarChangeListener(object : SeekBarView.OnSeekBarChangeListener {
            override fun onProgressChanged(progress: Int) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ChangeFilterStrength(progress))
            }

            override fun onProgressRelease(progress: Int) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ChangeFilterStrength(progress))
            }
        })

        viewModel.uiState.let{stateFlow->
            getRootView()?.post{
                this@LiveBeautyPanel.lifecycleScope.launch {
                    stateFlow.map { it.curSelectedMakeUpItem }
                        .collect{ makeUpItem ->
                            if(makeUpItem != null && !makeUpItem.effectFile.isNullOrEmpty()) {
                                vb.seekbarMakeupPart.visibility = View.VISIBLE
                                vb.seekbarMakeupPart.updateProgress(makeUpItem.progress)
                            } else {
                                //set the seekbar disappear
                                vb.seekbarMakeupPart.visibility = View.GONE
                            }
                            setFilterVisible(vb.seekbarMakeupPart.visibility == View.VISIBLE) }
                }
            }
        }
        vb.seekbarMakeupPart.setOnSeekBarChangeListener(object : SeekBarView.OnSeekBarChangeListener {
            override fun onProgressChanged(progress: Int) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ChangePartialMakeUpStrength(progress))
            }

            override fun onProgressRelease(progress: Int) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ChangePartialMakeUpStrength(progress))
            }
        })
        viewModel.uiState.let{stateFlow->
            getRootView()?.post{
                this@LiveBeautyPanel.lifecycleScope.launch {
                    stateFlow.map { it.curSelectedStyleItem }
                        .collect{ styleItem ->
                            if(styleItem != null && !styleItem.effectFile.isNullOrEmpty()) {
                                vb.groupStyle.visibility = View.VISIBLE
                                vb.seekbarStyleFilter.updateProgress(styleItem.filterProgress)
                                vb.seekbarStyleMakeup.updateProgress(styleItem.makeUpProgress)
                            } else {
                                //set the seekbar disappear
                                vb.groupStyle.visibility = View.GONE
                            }
                            setMakeupVisible(vb.groupStyle.visibility == View.VISIBLE) }
                }
            }
        }
        vb.seekbarStyleFilter.setOnSeekBarChangeListener(object : SeekBarView.OnSeekBarChangeListener {
            override fun onProgressChanged(progress: Int) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ChangeStyleFilterStrength(progress))
            }

            override fun onProgressRelease(progress: Int) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ChangeStyleFilterStrength(progress))
            }
        })
        vb.seekbarStyleMakeup.setOnSeekBarChangeListener(object : SeekBarView.OnSeekBarChangeListener {
            override fun onProgressChanged(progress: Int) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ChangeStyleMakeUpStrength(progress))
            }

            override fun onProgressRelease(progress: Int) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ChangeStyleMakeUpStrength(progress))
            }
        })
        // setup viewPage as the tablayout's content here
        vb.vpBeauty.setUserInputEnabled(false)
        // The pager's state is not saved and restored, so after recreation it is set up fresh by
        // the code below.
        vb.vpBeauty.setSaveEnabled(false)
        pagerAdapter = BeautyPagerAdapter(this)
        vb.vpBeauty.adapter = pagerAdapter
        // Must come after the adapter is assigned; otherwise setupTabLayout sees a null
        // pagerAdapter and attaches nothing.
        setupTabLayout()

        val resetTxtState = vb.tvReset
        // Sets the initial enabled state from the cache; later changes arrive through
        // onSwitchBeautyEvent.
        resetTxtState.isEnabled = LiveBeautyCache.isBeautyOn()
        vb.ivReset.isEnabled = LiveBeautyCache.isBeautyOn()

        vb.vpBeauty
            .registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                @SuppressLint("WrongConstant")
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The reset controls belong to the first tab only; every other position hides
                    // them and reports the tab switch.
                    vb.tvReset.visibility = if(position == 0) View.VISIBLE else View.GONE
                    vb.ivReset.visibility = if(position == 0) View.VISIBLE else View.GONE
                    dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.SwitchBeautyTab(position))
                }
            })
        dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.ReturnToBeauty)
    }

    /**
     * Builds and shows the reset dialog as a child of this panel. The callback runs from the
     * cancel listener; the confirm listener only dismisses, leaving the current state as it is.
     */
    private fun showResetConfirm(callBack: ()->Unit) {

        val builder = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.resetDialogTitle))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.resetDialogConfirm))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    // keep current state
                    dialog.dismissDialog()
                }
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    callBack()
                }
            })
            .build()
        builder.show(childFragmentManager, dialogTag)
    }

    /**
     * Does nothing for a null entity. Otherwise it shows the beauty seekbar only while beauty is
     * on. The entity's progress sets centre mode, which picks setRange(50, -50) when centred and
     * setRange(100) otherwise. The bar is then set to defaultProgress, not to progress.
     */
    private fun applyBasicEntity(
        liveBeautyBasicEntity: BasicEntity?,
        vb: LayoutLiveBeautyStBinding
    ) {
        if(liveBeautyBasicEntity != null) {
            vb.seekbarBeauty.visibility = if(LiveBeautyCache.isBeautyOn())
                View.VISIBLE else View.GONE

                vb.seekbarBeauty.setCenterState(liveBeautyBasicEntity.progress)
                if(vb.seekbarBeauty.mIsCenterState) {
                    vb.seekbarBeauty.setRange(50, -50)
                } else {
                    vb.seekbarBeauty.setRange(100)
                }

            vb.seekbarBeauty.setProgress(liveBeautyBasicEntity.defaultProgress)
        }
    }

    /**
     * Inflates the binding here so vb exists before onViewCreated calls bindUi. The root's height
     * is forced to wrap its content. Loading is started before the view is returned.
     */
    override fun onCreateContentView(container: ViewGroup, inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        setCancelable(true)
        vb = LayoutLiveBeautyStBinding.inflate(inflater, container, false)
        vb.idRoot.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewModel.loadData()
        return vb.root
    }
}
