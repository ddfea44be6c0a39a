/*
 * Runs a step-by-step profile-completion flow whose step names come from GalvavikConfigSp's
 * complete tips. Each name adds one equal-width segment to a line indicator, and the names "sign"
 * and "feed" also add a fragment to a ViewPager. The commit button calls goNext, which hands
 * control to the current fragment's onNextClick; that callback advances currentIndex and the
 * pager, or finishes the activity after the last step. Back presses go to the current fragment's
 * onBackClick. A cover view can be shown, hidden or fetched from outside the class.
 */
package com.galvavik.android.setting.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityPerfectInfoBinding
import com.galvavik.android.setting.fragment.BasePerfectUserInfoFragment
import com.galvavik.android.setting.fragment.PerfectUserInfoCreateFeedFragment
import com.galvavik.android.setting.fragment.PerfectUserInfoSignFragment
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.viewpager.tablayout.LibxTabLayout
import app.ui.KeyboardUtils2
import adapter.BaseFragmentPagerAdapter
import java.lang.ref.WeakReference

class UserPerfectInfoActivity : BaseMixToolbarVBActivity<GalvavikActivityPerfectInfoBinding>() {
    private val fragments = ArrayList<Fragment>()
    /**
     * The "source" intent extra, -1 when absent; it is copied into every created fragment's
     * arguments.
     */
    private var source: Int = -1
    private var tabNames: Array<String>? = null
    /**
     * Index in fragments of the active step, also used as the pager position.
     */
    private var currentIndex: Int = 0

    /**
     * An unknown name returns null, so that step still gets an indicator segment but no page. The
     * bundle is built each time but is attached only to a real fragment.
     */
    private fun createFragment(s: String): BasePerfectUserInfoFragment<*>? {
        val fragment: BasePerfectUserInfoFragment<*>? = when (s) {
            "sign" -> PerfectUserInfoSignFragment()
            "feed" -> PerfectUserInfoCreateFeedFragment()
            else -> null
        }
        val bundle = Bundle()
        bundle.putInt("source", source)
        fragment?.arguments = bundle
        return fragment
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityPerfectInfoBinding, savedInstanceState: Bundle?) {
        source = intent.getIntExtra("source", -1)

        tabNames = GalvavikConfigSp.instance.getCompleteTips()?.items
        // With no stored tips, the activity shows a toast and closes, and the return stops it from
        // setting up an empty pager.
        if (tabNames.isNullOrEmpty()) {
            ToastUtil.showToastRes(ResourceIds3.galvavik_prase_wait)
            finish()
            return
        }
        tabNames?.forEachIndexed { index, tab ->
            val tabMIndicatorView = View(this)
            tabMIndicatorView.setBackgroundResource(AppResourceIds.line_indicator_bg)
            // 设置布局，具体视项目而定
            val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            // A zero width with weight 1 splits the row evenly: with two steps, each segment takes
            // half.
            lp.weight = 1F
            tabMIndicatorView.layoutParams = lp
            viewBinding.llLineIndicator.addView(tabMIndicatorView)
            createFragment(tab)?.let { fragments.add(it) }
        }
        // Marks the first step as reached before any page change occurs.
        viewBinding.llLineIndicator.getChildAt(0).isSelected = true

        viewBinding.viewPager.adapter =
            PerfectInfoPagerAdapter(WeakReference<FragmentManager>(supportFragmentManager), fragments)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        viewBinding.viewPager.setScanScroll(false)
        viewBinding.idCommitButton.setOnClickFunction {
            goNext()
        }

        viewBinding.viewPager.currentItem = currentIndex
        // Keeps up to five pages on each side alive, so short flows keep every step's fragment.
        viewBinding.viewPager.offscreenPageLimit = 5

    }

    fun goNext() {
        KeyboardUtils2.hideSoftInput(this)
        // Guards against index errors if goNext is called again after the last step has passed.
        if (currentIndex < fragments.size) {
            (fragments[currentIndex] as? BasePerfectUserInfoFragment<*>)?.onNextClick { ->
                currentIndex++
                if (currentIndex < fragments.size) {
                    getViewBinding().viewPager.currentItem = currentIndex
                } else {
                    finish()
                }
            }
        }
    }

    private fun updateIndicator(pos: Int) {
        for (i in 0 until getViewBinding().llLineIndicator.childCount) {
            // Selection is cumulative: for pos 1 of three steps, segments 0 and 1 are selected and
            // 2 is not.
            getViewBinding().llLineIndicator.getChildAt(i).isSelected = i <= pos
        }
    }

    /**
     * Pager adapter over the shared fragments list; its tab hooks do nothing and return id 0.
     */
    private inner class PerfectInfoPagerAdapter : BaseFragmentPagerAdapter, LibxTabLayout.TabAdapter {
        constructor(
            fm: WeakReference<FragmentManager>,
            fragmentList: ArrayList<Fragment>,
        ) : super(fm.get()!!, fragmentList)

        override fun bindTab(tab: View, tabIndex: Int) {}
        override fun getTabId(tabIndex: Int): Int {
            return 0
        }
    }

    /**
     * Back goes only to the current fragment. If currentIndex is out of range, nothing happens
     * here and the activity stays open.
     */
    open override fun handleBack() {
        (fragments.getOrNull(currentIndex) as? BasePerfectUserInfoFragment<*>)?.apply {
            onBackClick()
        }
    }

    public fun hideCover() {
        // Hides the cover overlay; showCover and getViewCover below work on the same view.
        getViewBinding()?.viewCover?.visibility = View.GONE
    }

    public fun showCover() {
        getViewBinding()?.viewCover?.visibility = View.VISIBLE
    }

    fun getViewCover(): View? {
        return getViewBinding()?.viewCover
    }
}
