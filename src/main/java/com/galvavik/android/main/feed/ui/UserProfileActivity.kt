/*
 * Shows a user's profile by placing a ProfileFragment built from the launching intent's uid, tab
 * and source, with a picture-wall pager and an effect layer drawn over it. Callers launch it
 * through start or startWithGlory, and init reads those extras again on creation and on
 * onNewIntent, replacing any fragment already held under the same tag. Methods marked with
 * Subscribe play a short like animation while the screen is resumed, scale the pager, and rebuild
 * the pager from a refreshed photo list. When the intent carries TAG_VIDEO_MATCH, finishing opens
 * the video-match screen with its current matching status.
 */
package com.galvavik.android.main.feed.ui

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.moments.feed.BannerImageAdapter
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityUserProfileBinding
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.me.ProfileFragment
import com.galvavik.android.main.me.model.RefreshProfileBackgroundEvent
import com.galvavik.android.main.me.model.UpdateProfileMEAvatarBackgroundEvent
import com.galvavik.android.setting.picwall.ui.UserPicWallBrowserActivity
import com.galvavik.android.setting.picwall.ui.UserPictureWallActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.match.RallaLiaActivity
import event.LikeAnimEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.statusbar.SystemBarCompat
import org.libpag.PAGFile
import org.libpag.PAGView
import app.settings.AppCommonSp

class UserProfileActivity(

) : BaseMixToolbarVBActivity<GalvavikActivityUserProfileBinding>() {

    /**
     * True from onResume until onStop, so a like animation still plays while the screen is paused
     * but visible.
     */
    private var resumed = false
    /**
     * Stays 0 when the intent has no uid extra, and every current-user check uses this value.
     */
    private var uid = 0L
    /**
     * The fragment placed by the latest init; the pic-wall handlers reach its dispatch view
     * through it, and it is cleared in onDestroy.
     */
    private var profileFragment: ProfileFragment? = null

    /**
     * Size of the like-effect view in pixels; onLikeAnimEvent uses both values to centre the
     * effect on the liked item.
     */
    private val effectWidth = ResourceUtils.dpToPxFloat(120f)
    private val effectHeight = ResourceUtils.dpToPxFloat(100f)

    companion object {

        // Returns without launching when context or uid is null; tab names the ProfileTab to open
        // and source is passed on to the fragment.
        fun start(context: Context?, uid: Long?, tab: String, source: Int) {
            context ?: return
            uid ?: return
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("tab", tab)
            intent.putExtra("TAG_PROFILE_SOURCE", source)
            context.startActivity(intent)
        }

        // Opens the profile on the Glory tab.
        fun startWithGlory(context: Context?, uid: Long?, source: Int) {
            start(context, uid, ProfileTab.Glory.tab, source)
        }

    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityUserProfileBinding, savedInstanceState: Bundle?) {
        AppLog.infoWithTag("UserProfileActivity", "UserProfileActivity onViewBindingCreated")
        window?.setBackgroundDrawableResource(StringIds.windowBackground);
        init()
    }

    private var tab: String = ""

    private fun init() {
        // Extras are read every time init runs, so a new intent fully replaces the uid, tab and
        // fragment.
        uid = intent?.getLongExtra("uid", 0) ?: 0L
        // A missing tab becomes ProfileTab.UN_SUPPORT instead of staying empty.
        tab = intent?.getStringExtra("tab") ?: ProfileTab.UN_SUPPORT.tab
        val source = intent?.getIntExtra("TAG_PROFILE_SOURCE", 0) ?: 0
        profileFragment = ProfileFragment.create(uid, source, tab)

        profileFragment?.let {
            val fragment =
                supportFragmentManager.findFragmentByTag(ProfileFragment::class.simpleName)
            // Removes a fragment left under the same tag, for example after onNewIntent.
            // commitAllowingStateLoss does not throw if the state has already been saved.
            if (fragment != null) {
                supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }

            supportFragmentManager.beginTransaction().replace(
                ResourceIds.profileContainer,
                it,
                ProfileFragment::class.simpleName
            ).commitAllowingStateLoss()
        }
    }

    override fun finish() {
        // Only launches that set TAG_VIDEO_MATCH go back to the match screen, and only when the
        // video-match module context exists.
        if (intent.getBooleanExtra("TAG_VIDEO_MATCH", false)) {
            (GalvavikApplication.getInstance().getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?)?.let { ctx ->
                RallaLiaActivity.start(this, ctx.matchingStatus)
                overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim)
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any like-effect views that were still on screen.
        viewBinding?.flEffect?.removeAllViews()
        profileFragment = null;
    }

    @Subscribe
    fun onLikeAnimEvent(event: LikeAnimEvent) {
        // Events that arrive after onStop are ignored, so no animation is added while the screen
        // is hidden.
        if (!resumed) return
        lifecycleScope.launch {
            // Centre the effect over the liked item, measured below the status bar
            val loc = event.location
            // Moves the origin left by half the extra width. At density 3, effectWidth is 360px;
            // with size 90 and x 500, sx = 500 - (360 - 90) / 2 = 365.
            val sx = loc[0].toFloat() - (effectWidth - event.size) / 2F
            // Subtracts the status bar height because the margins are measured inside the content
            // area, while the location is measured on the screen.
            val sy =
                loc[1] - (effectHeight - event.size) / 2F - ScreenUtils.statusBarHeight(this@UserProfileActivity)

            val params = FrameLayout.LayoutParams(effectWidth.toInt(), effectHeight.toInt())
            params.setMargins(sx.toInt(), sy.toInt(), 0, 0)

            val pagView = PAGView(this@UserProfileActivity)
            viewBinding?.flEffect?.addView(pagView, params)

            // Loads the PAG asset off the main thread; the view is already attached and plays once
            // the file is ready.
            val composition = withContext(Dispatchers.IO) {
                PAGFile.Load(assets, "galvavik_feed_like.pag")
            }
            pagView.setComposition(composition)
            pagView.setRepeatCount(1)
            pagView.play()
            // Removes the view after two seconds. If the activity is destroyed first,
            // lifecycleScope cancels this step and onDestroy clears the layer.
            delay(2 * 1000L)
            viewBinding?.flEffect?.removeView(pagView)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLog.infoWithTag("UserProfileActivity", "UserProfileActivity onNewIntent")
        init()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    override fun getSystemBarConfig() = BaseActivity.createBarConfig(
        ResourceIds.systemBarTarget,
        SystemBarCompat.FitsMode.MARGIN,
    )

    @Subscribe
    fun updatePicWallAlpha(event: UpdateProfileMEAvatarBackgroundEvent) {
        // The event's alpha value is applied as a scale on both axes.
        viewBinding?.picWallViewPager?.scaleX = event.alpha
        viewBinding?.picWallViewPager?.scaleY = event.alpha
    }

    @Subscribe
    fun updatePicWallData(event: RefreshProfileBackgroundEvent) {
        val location = IntArray(2)
        viewBinding.picWallViewPager.getLocationOnScreen(location)

        // A null list becomes empty, and blank URLs are dropped, so pager positions match the list
        // handed to the browser.
        val photoWall = event.photoWall ?: listOf()
        val pictures = photoWall.filter {
            !TextUtils.isEmpty(it)
        }

        val indicatorMargin = ResourceUtils.dpToPx(6f)

        // A tap on a picture opens the picture wall editor for the current user and the browser
        // for anyone else.
        val pager = viewBinding?.picWallViewPager
            ?.setAdapter(BannerImageAdapter { _, position ->
                AppEventReporter.reportProfileBackgroundClick(uid)
                if (GalvavikConfigSp.isCurrentUser(uid)) {
                    ActivityUtils.startActivity(this, UserPictureWallActivity::class.java)
                } else {
                    UserPicWallBrowserActivity.launch(
                        this,
                        pictures,
                        position
                    )
                }
            })
            ?.setAutoPlay(false)
            ?.setIndicatorSliderWidth(
                ResourceUtils.dimenToPx(StringIds.indicatorWidth),
                ResourceUtils.dimenToPx(StringIds.indicatorWidth)
            )
            ?.setIndicatorHeight(ResourceUtils.dimenToPx(StringIds.indicatorHeight))
            ?.setRtlMode(AppCommonSp.isArabicLanguage())
        // With zero or one picture the indicator is hidden.
        pager?.setIndicatorVisibility(if (pictures.size > 1) View.VISIBLE else View.GONE)

        // The bottom padding leaves 208dp of the pager's measured height for pages. For example,
        // 2000px measured at density 3 gives 2000 - 624 = 1376px of padding.
        val height = viewBinding.picWallViewPager.measuredHeight - ResourceUtils.dpToPx(208f)
        viewBinding.picWallViewPager.setPadding(0, 0, 0, height)

        // Finishes configuring the pager and then calls create with the filtered pictures, so a
        // refresh rebuilds the pages.
        pager
            ?.setOffscreenPageLimit(2)
            ?.setPageMargin(ResourceUtils.dpToPx(3f))
            ?.setIndicatorGravity(0)
            ?.setIndicatorSliderGap(ResourceUtils.dpToPx(3f))
            ?.setIndicatorMargin(0, 0, 0, indicatorMargin)
            ?.setIndicatorStyle(0)
            ?.create(pictures)

        // With no pictures, the pager has nothing to tap, so on the user's own profile the
        // fragment's dispatch view opens the editor instead.
        if (pictures.isEmpty() && GalvavikConfigSp.isCurrentUser(uid)) {
            profileFragment?.getPicWallDispatchView()?.setOnClickFunction {
                AppEventReporter.reportProfileBackgroundClick(uid)
                ActivityUtils.startActivity(this, UserPictureWallActivity::class.java)
            }
        }

        // Points the fragment's dispatch view at the pager on every refresh, whether or not there
        // are pictures.
        profileFragment?.getPicWallDispatchView()?.setTargetView(viewBinding?.picWallViewPager)
    }
}
