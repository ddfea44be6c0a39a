/*
 * Hosts the feed screen, made of a three-page pager (Hot, New, Following) with its own tab
 * headers, a create-post button, a notification entry and a banner that tracks post publishing.
 * Tab clicks, page swipes, deep-link tabs read in onResume and FeedTabEvent all go through
 * selectHot, selectNew or selectFollow, which restyle the three headers and play a selection
 * animation, and are paired with setting the pager's current item. EventBus subscribers drive the
 * publish banner and forward feed refreshes to the pages. All pages share one FeedController held
 * by the application, which this fragment resets at construction and unregisters in onDestroy. Two
 * main-thread handlers carry delayed UI work and are cleared in different lifecycle callbacks.
 */
package com.galvavik.android.main.feed

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.TypefaceCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.releasePag
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.FragmentMainFeedBinding
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.main.feed.context.FeedContextImpl
import com.galvavik.android.main.feed.context.FeedController
import com.galvavik.android.main.feed.create.FeedCreateActivity
import com.galvavik.android.main.feed.events.FeedPublishEvent
import com.galvavik.android.main.feed.events.FeedPublishState
import com.galvavik.android.main.feed.events.RefreshType
import com.galvavik.android.main.feed.model.FeedTab
import com.galvavik.android.main.feed.ui.NewMsgActivity
import com.galvavik.android.main.feed.ui.fragment.BaseMomentsFragment
import com.galvavik.android.main.feed.ui.fragment.FollowingMomentsFragment
import com.galvavik.android.main.feed.ui.fragment.HotMomentsFragment
import com.galvavik.android.main.feed.ui.fragment.NewMomentsFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.widget.viewpager.tablayout.LibxTabLayout
import feed.WelcomeTipsPopup
import adapter.BaseFragmentPagerAdapter
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.isConnected
import libx.android.design.core.featuring.LibxTextView
import org.libpag.PAGFile
import org.greenrobot.eventbus.Subscribe
import font.FontRes
import app.deeplink.DeepLinkCache
import app.settings.AppCommonSp
import app.settings.FeedMkv
import event.FeedRefreshEvent
import events.FeedTabEvent

class MainFeedFragment : BaseMainFragment<FragmentMainFeedBinding>() {
    private val tag = "MainFeedFragment"

    /**
     * Carries the delayed create-button guide posted in onResume. Its callbacks are dropped in
     * onPause and onDestroyView, so the guide appears only if the fragment stays resumed for the
     * full 3000 ms.
     */
    private val handler = Handler(Looper.getMainLooper())

    //发帖进度动画
    private val progressAnimator = ValueAnimator.ofFloat(0f, 95f)
    /**
     * Pager pages in position order: 0 Hot, 1 New, 2 Following. The tab clicks, onCreateFeedClick
     * and the deep-link handling all assume this order. The list is filled in initViews and
     * emptied by clearFragments.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Kept apart from handler so that onPause does not cancel the 30-second auto-hide of a failed
     * publish banner. It is cleared when a new publish starts and in onDestroy.
     */
    private val publishHandler = Handler(Looper.getMainLooper())

    /**
     * Reuses the feed context already registered with the application if there is one. Otherwise
     * it creates one and registers it under its own context type, so the pages and this fragment
     * use the same instance.
     */
    private val feedContext: FeedController = GalvavikApplication.application.getModuleContext(ContextType.FEED_CONTEXT)
        ?: FeedContextImpl().also {
            GalvavikApplication.application.addModuleContext(it.contextType, it)
        }

    init {
        // Runs at construction, before any view exists, so the shared context is reset and
        // reloaded every time a new fragment instance is made, even when the context was reused
        // from the application.
        feedContext.apply {
            reset()
            reload()
        }
    }

    private fun FragmentMainFeedBinding.initViews() {
        // 初始化帖子排序Fragment
        fragments.add(HotMomentsFragment { source -> openCreateFeed(source) }.setFeedContext(feedContext))
        // Each page gets the same feed context and a callback into openCreateFeed, so a create
        // prompt inside a page goes through the same launch-and-report path with a source the page
        // chooses.
        fragments.add(NewMomentsFragment { source -> openCreateFeed(source) }.setFeedContext(feedContext))
        fragments.add(FollowingMomentsFragment { source -> openCreateFeed(source) }.setFeedContext(feedContext))

        // Uses childFragmentManager so the pages' lifecycles are nested under this fragment.
        // onDestroyView sets the adapter back to null.
        idViewPager.adapter = FeedPagerAdapter(WeakReference(childFragmentManager), fragments)

        flHot.setOnClickFunction { onHotTabClick(it) }
        flNew.setOnClickFunction { onNewTabClick(it) }
        flFollow.setOnClickFunction { onFollowTabClick(it) }

        // Keeps header styling in step with swipes. A tab click styles its header and then sets
        // currentItem, which also triggers this callback when the page actually changes, so the
        // selection styling can run twice for one click.
        binding()?.idViewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // page 0 is Hot and page 2 Following in every language, so both branches match
            override fun onPageSelected(position: Int) {
                // Positions outside 0..2 are ignored, since the pager has only three pages.
                when (position) {
                    0 -> {
                        if (!AppCommonSp.isArabicLanguage()) {
                            selectHot()
                        } else {
                            selectHot()
                        }
                    }

                    1 -> {
                        selectNew()
                    }

                    2 -> {
                        if (AppCommonSp.isArabicLanguage()) {
                            selectFollow()
                        } else {
                            selectFollow()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        idFlNotify.setOnClickFunction { onNotifyClick(it) }
        idTbActionCreateFeed.setOnClickFunction { onCreateFeedClick(it) }

        pagViewPublish.apply {
            // Loads the publish-button animation from assets on the main thread. Its PAG resources
            // are released in onDestroyView.
            val pagFile = PAGFile.Load(activity?.assets, "galvavik_feed_pub_anim.pag")
            setComposition(pagFile)
            setRepeatCount(-1)
            play()
        }

        //直接选中Hot TAB
        selectHot()
        // selectHot is called directly above because the pager already starts at 0, and the
        // listener fires only when the page changes.
        binding()?.idViewPager?.currentItem = 0
    }

    private fun onHotTabClick(it: View) {
        selectHot()
        binding()?.idViewPager?.currentItem = 0
    }

    private fun onNewTabClick(it: View) {
        selectNew()
        binding()?.idViewPager?.currentItem = 1
    }

    private fun onFollowTabClick(it: View) {
        selectFollow()
        binding()?.idViewPager?.currentItem = 2
    }

    private fun onNotifyClick(it: View) {
        context?.startActivity(Intent(context, NewMsgActivity::class.java))
    }

    private fun onCreateFeedClick(it: View) {
        // Maps the current page to the source code sent to FeedCreateActivity and to the click
        // report. Page 0 gives 1011 and page 1 gives 1015; page 2, or a missing binding or pager,
        // gives 1016.
        val createFeedSource = when (binding()?.idViewPager?.let { it.currentItem }) {
            0 -> 1011
            1 -> 1015
            else -> 1016
        }
        openCreateFeed(createFeedSource)
    }

    private fun FragmentMainFeedBinding.updatePublishProgress(animator: ValueAnimator) {
        AppLog.info("onFeedPublishEvent, progress: ${animator.animatedValue}")
        // animatedValue runs from 0f to 95f and is truncated, so 47.8f shows as 47 and "47%". The
        // bar reaches 100 only when SUCCESS sets it.
        val progress = (animator.animatedValue as Float).toInt()
        this.progressBar.progress = progress
        this.tvProgress.text = "$progress%"
    }

    private fun FragmentMainFeedBinding.resetPublishState() {
        // Returns the banner to its idle state, so the next START begins with an empty bar and a
        // hidden status icon.
        clPublishState.visibility = View.GONE
        progressBar.progress = 0
        progressBar.visibility = View.INVISIBLE
        ivPubState.visibility = View.GONE
        tvProgress.text = ""
    }

    private fun FragmentMainFeedBinding.onPublishCloseClick(event: FeedPublishEvent, view: View) {
        // The discard runs only when the dialog's ConfirmListener invokes the Runnable passed to
        // it.
        showDiscardConfirm { discardFeedPublish(event) }
    }

    private fun FragmentMainFeedBinding.discardFeedPublish(event: FeedPublishEvent) {
        // Hides the banner at once and passes the failed post's id to the feed context's
        // blockUser.
        binding()?.clPublishState?.visibility = View.GONE
        feedContext.blockUser(event.id)
    }

    private fun FragmentMainFeedBinding.onPublishRetryClick(event: FeedPublishEvent, view: View) {
        // When offline, retry shows a toast and leaves the failure banner as it is. When online,
        // the feed context's removeFeed receives the event's id.
        if (!isConnected()) {
            ToastUtil.showToastRes(ResourceIds3.networkUnavailable)
            return
        }
        feedContext.removeFeed(event.id)
    }

    private fun hidePublishState() {
        binding()?.clPublishState?.visibility = View.GONE
    }

    // 切换并刷新 New
    private fun refreshNewTabIfResumed() {
        // Does nothing unless the fragment is resumed. An event received while the fragment is in
        // the background therefore switches no tab and refreshes nothing.
        if (isResumed) {
            selectNew()
            binding()?.idViewPager?.currentItem = 1

            val newFragment =
                fragments.firstOrNull { it is NewMomentsFragment } as? BaseMomentsFragment
            newFragment?.refreshList()
        }
    }

    private fun showCreateButtonGuide(context: Context, binding: FragmentMainFeedBinding) {
        // Shows the tip only when FeedMkv.isFirstFeeds() returns false, then marks it in either
        // case. The anchor is the create button of the binding captured when the guide was posted.
        if (!FeedMkv.isFirstFeeds()) {
            WelcomeTipsPopup(context).showAtAnchor(binding.idTbActionCreateFeed)
        }
        FeedMkv.markFirstFeeds()
    }

    private fun openCreateFeed(source: Int) {
        val intent = Intent(context, FeedCreateActivity::class.java)
        intent.putExtra("source", source)
        startActivity(intent)
        // Applies the enter transition right after startActivity, because
        // overridePendingTransition affects only the launch that immediately precedes it.
        activity?.overridePendingTransition(AttrIds.createFeedEnter, 0)
        AppEventReporter.reportFeedPublishClick(source)
    }

    private fun styleSelectedTab(tv: LibxTextView?) {
        if (tv == null) return
        // Font, color and size change only on API 26 and above, because Resources.getFont needs
        // Oreo. Older devices keep the XML styling but still get the width adjustment below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val font = activity?.let {
                TypefaceCompat.create(it, ResourceUtils.getResources().getFont(FontRes.tabFont), Typeface.NORMAL)
            }
            tv.setTypeface(font, Typeface.NORMAL)
            tv.setTextColor(ResourceUtils.getColor(StringIds.tabSelectedColor))
            // Selected headers use 23sp, while unselected ones use 17sp.
            tv.textSize = 16f + 7f
        }
        // Assumes each tab text sits directly in a FrameLayout. Any other parent would make this
        // cast throw.
        val layoutParams = tv.layoutParams as FrameLayout.LayoutParams
        val textSize = tv.paint.measureText(tv.text.toString())
        val view = textSize + ResourceUtils.spToPx(5f)
        // Width is the larger of 50dp and the text width plus 5sp. For example, text measuring
        // 90px plus 5sp = 15px gives 105px, which loses to 50dp = 150px at density 3, so the width
        // is 150px.
        layoutParams.width = ResourceUtils.dpToPx(50f).toFloat().coerceAtLeast(view).toInt()
        tv.setPadding(0, 0, 0, 0)
        tv.layoutParams = layoutParams
    }

    private fun selectFollow() {
        // Restyles the headers first, then shows this tab's animation view. The PAG file is read
        // from assets on the IO dispatcher and applied back on the main thread.
        styleSelectedTab(binding()?.tabFollow)
        styleUnselectedTab(binding()?.tabNew)
        styleUnselectedTab(binding()?.tabHot)

        binding()?.animFollow?.visibility = View.VISIBLE
        // The coroutine is tied to the fragment's lifecycleScope, so the main-thread block reads
        // binding() again and skips each call if the view is gone by then.
        lifecycleScope.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(activity?.assets, "galvavik_anim_tab_select.pag")
            withContext(Dispatchers.Main) {
                binding()?.animFollow?.setComposition(pagFile)
                binding()?.animFollow?.setRepeatCount(1)
                binding()?.animFollow?.play()
            }
        }
        // Releases the other two animations, which frees their PAG resources before they are
        // hidden, so only the selected tab keeps a live animation.
        binding()?.animNew?.releasePag()
        binding()?.animNew?.visibility = View.GONE
        binding()?.animHot?.releasePag()
        binding()?.animHot?.visibility = View.GONE
    }

    /**
     * Same steps as selectFollow, with the Hot header and animation selected.
     */
    private fun selectHot() {
        styleSelectedTab(binding()?.tabHot)
        styleUnselectedTab(binding()?.tabNew)
        styleUnselectedTab(binding()?.tabFollow)

        binding()?.animHot?.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(activity?.assets, "galvavik_anim_tab_select.pag")
            withContext(Dispatchers.Main) {
                binding()?.animHot?.setComposition(pagFile)
                binding()?.animHot?.setRepeatCount(1)
                binding()?.animHot?.play()
            }
        }
        binding()?.animNew?.releasePag()
        binding()?.animNew?.visibility = View.GONE
        binding()?.animFollow?.releasePag()
        binding()?.animFollow?.visibility = View.GONE
    }

    /**
     * Same steps as selectFollow, with the New header and animation selected.
     */
    private fun selectNew() {
        styleSelectedTab(binding()?.tabNew)
        styleUnselectedTab(binding()?.tabHot)
        styleUnselectedTab(binding()?.tabFollow)

        binding()?.animNew?.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(activity?.assets, "galvavik_anim_tab_select.pag")
            withContext(Dispatchers.Main) {
                binding()?.animNew?.setComposition(pagFile)
                binding()?.animNew?.setRepeatCount(1)
                binding()?.animNew?.play()
            }
        }
        binding()?.animHot?.releasePag()
        binding()?.animHot?.visibility = View.GONE
        binding()?.animFollow?.releasePag()
        binding()?.animFollow?.visibility = View.GONE
    }

    private fun showDiscardConfirm(onConfirm: Runnable) {
        val confirmDialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(ResourceIds3.discardPublishTitle))
            .setConfirmBgSrc(AppResourceIds.confirmBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setCancelBgSrc(AppResourceIds.cancelBg)
            .setListener(ConfirmListener(onConfirm))
            .build()
        // Shown on childFragmentManager, so the dialog is tied to this fragment.
        confirmDialog.show(childFragmentManager, "onPublishFeed")
    }

    private fun styleUnselectedTab(tv: LibxTextView?) {
        if (tv == null) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val font = activity?.let {
                TypefaceCompat.create(it, ResourceUtils.getResources().getFont(FontRes.tabFont), Typeface.NORMAL)
            }
            tv.setTypeface(font, Typeface.NORMAL)
            tv.setTextColor(ResourceUtils.getColor(StringIds.tabUnselectedColor))
            tv.textSize = 16f + 1f
        }

        val layoutParams = tv.layoutParams as FrameLayout.LayoutParams
        // Unselected width has no 50dp floor; it is just the text width plus 5sp.
        layoutParams.width =
            (tv.paint.measureText(tv.text.toString()) + ResourceUtils.spToPx(5f)).toInt()
        tv.setPadding(0, 0, 0, 0)
        tv.layoutParams = layoutParams
    }

    /**
     * Serves pages from the fragment's list. The weak reference is dereferenced once in the
     * constructor, while the caller still holds childFragmentManager.
     */
    private class FeedPagerAdapter(fm: WeakReference<FragmentManager>, private val fragments: ArrayList<Fragment>) :
        BaseFragmentPagerAdapter(fm.get()!!, fragments), LibxTabLayout.TabAdapter {

        override fun getTabId(tabIndex: Int): Int {
            return 0
        }

        override fun bindTab(tab: View, tabIndex: Int) {
        }

    }

    /**
     * Removes every page that is still added, in a single transaction. commitAllowingStateLoss is
     * used because this runs from onDestroy, after state may already be saved, where commit would
     * throw. The list is then emptied.
     */
    fun clearFragments() {
        val transaction = childFragmentManager.beginTransaction()
        for (fragment in fragments) {
            if (fragment.isAdded) {
                transaction.remove(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
        fragments.clear()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMainFeedBinding {
        return FragmentMainFeedBinding.inflate(inflater, container, false)
    }

    override fun onViewBindingCreated(
        viewBinding: FragmentMainFeedBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        viewBinding.initViews()
    }

    /**
     * Stops any pending failure auto-hide, unregisters the shared feed context from the
     * application and detaches the pages.
     */
    override fun onDestroy() {
        super.onDestroy()
        publishHandler.removeCallbacksAndMessages(null)
        GalvavikApplication.application.removeModuleContext(ContextType.FEED_CONTEXT)
        clearFragments()
    }

    override fun onDestroyView() {
        AppLog.infoWithTag(tag, "onDestroyView")
        super.onDestroyView()

        // Drops the pending guide popup before its anchor view goes away. It then detaches the
        // adapter and releases all four PAG views.
        handler.removeCallbacksAndMessages(null)
        binding()?.idViewPager?.adapter = null

        binding()?.animFollow?.releasePag()
        binding()?.animNew?.releasePag()
        binding()?.animHot?.releasePag()

        binding()?.pagViewPublish?.releasePag()
    }

    @Subscribe
    fun onFeedPublishEvent(event: FeedPublishEvent) {
        // START shows the progress. SUCCESS fills the bar and resets the banner after 300 ms.
        // FAILURE shows close and retry and hides the banner after 30 s. Other states are ignored.
        when (event.state) {
            FeedPublishState.START -> {
                // Cancels a pending auto-hide from an earlier failure so it cannot hide the banner
                // for this new upload.
                publishHandler.removeCallbacksAndMessages(null)
                binding()?.apply {
                    ivPubState.visibility = View.GONE
                    clPublishState.visibility = View.VISIBLE
                    tvPublishTips.text = ResourceUtils.getString(ResourceIds3.publishingTips)
                    ivClose.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    progressAnimator.apply {
                        interpolator = LinearInterpolator()
                        // Duration is 1200 ms per unit of event.size, with a 2000 ms floor. Size 1
                        // gives 2000 ms and size 3 gives 3600 ms, and the bar climbs linearly to
                        // 95% over that time.
                        duration = Math.max(2000, 1200 * event.size.toLong())
                        addUpdateListener { updatePublishProgress(it) }
                        start()
                    }

                    // The thumbnail shows only when the event carries a non-empty uri;
                    // TextUtils.isEmpty treats null as empty too.
                    if (!TextUtils.isEmpty(event.uri)) {
                        ivFeedPic.visibility = View.VISIBLE
                        PictureLoader.loadImage(event.uri, ivFeedPic)
                    } else {
                        ivFeedPic.visibility = View.GONE
                    }
                }
            }

            FeedPublishState.SUCCESS -> {
                // Stops the animator so that no later update overwrites the 100 set below.
                progressAnimator.cancel()
                binding()?.apply {
                    progressBar.progress = 100
                    tvProgress.text = ""

                    ivPubState.setImageResource(AppResourceIds.icPublishSuccess)
                    tvPublishTips.text = ResourceUtils.getString(ResourceIds3.publishSuccessTips)
                    ivPubState.visibility = View.VISIBLE

                    // The 300 ms pause keeps the success icon and text visible before the banner
                    // resets.
                    runDelayed({ resetPublishState() }, 300)
                }
            }

            FeedPublishState.FAILURE -> {
                progressAnimator.cancel()

                binding()?.apply {
                    clPublishState.visibility = View.VISIBLE
                    tvPublishTips.text = ResourceUtils.getString(ResourceIds3.publishFailedTips)
                    ivClose.visibility = View.VISIBLE
                    // Listeners are bound again on each failure, so close and retry act on this
                    // event's id rather than an earlier one.
                    ivClose.setOnClickFunction { onPublishCloseClick(event, it) }

                    btnRetry.setOnClickFunction { onPublishRetryClick(event, it) }
                    tvProgress.text = ""
                    progressBar.progress = 0

                    ivPubState.setImageResource(AppResourceIds.icPublishFailed)
                    ivPubState.visibility = View.VISIBLE

                    feedContext.blockUser(event.id)
                    // Hides the banner 30000 ms later unless a new START clears publishHandler
                    // first. onPause does not cancel it.
                    publishHandler.postDelayed({
                        hidePublishState()
                    }, 30000)
                }
            }

            else -> {
            }
        }
    }

    @Subscribe
    fun onFeedTabEvent(event: FeedTabEvent) {
        // The resumed check in refreshNewTabIfResumed runs after the 180 ms delay, so it reflects
        // the fragment's state at that moment.
        runDelayed({ refreshNewTabIfResumed() }, 180)
    }

    override fun onPause() {
        AppLog.infoWithTag(tag, "onPause")
        super.onPause()

        // Only the guide handler is cleared here; publish banner timers keep running while the
        // fragment is paused.
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onRefreshEvent(event: FeedRefreshEvent) {
        // Only FEED refreshes are forwarded. Each page that is a BaseMomentsFragment receives
        // refreshIfResumed.
        when (event.type) {
            RefreshType.FEED -> {
                for (fragment in this.fragments) {
                    if (fragment is BaseMomentsFragment) {
                        fragment.refreshIfResumed()
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun onResume() {
        AppLog.infoWithTag(tag, "onResume")
        super.onResume()

        // Reported on every resume, not only the first.
        AppEventReporter.reportTabBottomFeedClick()

        binding()?.apply {
            context?.let {
                // Captures the context and binding at resume time. The guide runs 3000 ms later
                // only if no pause or view teardown has cleared the handler first.
                handler.postDelayed({ showCreateButtonGuide(it, this) }, 3000)
            }
            val tab = DeepLinkCache.consumeFeedTab()
            Log.d(tag, "tab:$tab")

            // An empty tab, or one matching none of the three FeedTab values, leaves the current
            // page. A match selects the header and moves the pager, just as a tab click does.
            if (!TextUtils.isEmpty(tab)) {
                if (tab == FeedTab.HOT.tab) {
                    selectHot()
                    binding()?.idViewPager?.currentItem = 0
                } else if (tab == FeedTab.NEW.tab) {
                    selectNew()
                    binding()?.idViewPager?.currentItem = 1
                } else if (tab == FeedTab.FOLLOW.tab) {
                    selectFollow()
                    binding()?.idViewPager?.currentItem = 2
                }
            }
        }
    }
}
