/*
 * Runs the login step where the user picks an avatar, either from server-supplied avatar tabs or
 * by uploading an image from the album, and then saves it to the profile. On view creation it
 * requests the avatar list for the stored gender, then builds one text tab and one
 * ChooseAvatarPagerFragment page for each entry, keeping tab selection and pager position in step
 * in both directions. Event-bus handlers receive either a picked preset fid or an edited image
 * path. An uploaded image is sent to OSS and the returned fid is submitted at once, while a preset
 * fid only enables the next-step button, whose click submits it. The delegate, taken from the host
 * activity on attach, drives the progress indicator and the switch to the next page after a save.
 */
package com.galvavik.android.login.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import click.ViewClickListener
import com.base.image.select.ui.ImageSelectDialog
import com.base.image.select.utils.ImageFilterSourceType
import com.base.sys.utils.MDProfileAvatarFilterEvent
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.base.widget.view.setOnClickListeners
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentChooseAvatarBinding
import com.galvavik.android.login.PhoneLoginDelegate
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.SelectAvatarEvent
import com.galvavik.android.login.model.UserAvatarTabModel
import com.galvavik.android.setting.model.UpdateChangeAvatarTopShadowEvent
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.viewpager.tablayout.LibxTabLayout
import org.greenrobot.eventbus.Subscribe
import helper.LayoutDirectionHelper
import libx.android.common.CommonLog
import libx.android.design.core.featuring.LibxTextView
import adapter.BaseFragmentPagerAdapter
import app.upload.dir.AliOssUploadApi
import app.upload.dir.PortraitDir
import kotlinx.coroutines.launch

class PhoneLoginChooseAvatarFragment : BaseViewBindingFragment<GalvavikFragmentChooseAvatarBinding>(), ViewClickListener {
    private var pagerAdapter: TabPagerAdapter? = null
    private var delegate: PhoneLoginDelegate? = null
    private var tabs: List<UserAvatarTabModel>? = null
    private var imageSelectDialog: ImageSelectDialog? = null
    /**
     * Stays empty until a preset is picked or an upload returns a fid, and submitUserInfo returns
     * without doing anything while it is empty.
     */
    private var avatarFid = ""
    /**
     * Pages are kept in the same order as the tab views, so tab i always shows pager page i. The
     * list is cleared and rebuilt on each avatar-list response.
     */
    private val fragments = ArrayList<Fragment>()
    override fun onViewBindingCreated(binding: GalvavikFragmentChooseAvatarBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        // The top padding is the status bar height in px plus 84dp. For example, a 60px status bar
        // at density 3 gives 60 + 252 = 312px.
        val top = ScreenUtils.getStatusBarHeight(activity) + ResourceUtils.dpToPxFloat(84F)
        binding.root.setPadding(0, top.toInt(), 0, 0)
        setupNextStep(binding)
        binding.viewShadow.setVisibility(View.GONE)
        // The delegate is already set by onAttach at this point, so the progress indicator can be
        // shown while the list loads.
        requestAvatarData()
        AppEventReporter.reportRegisterAvatar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The delegate is null when the activity is not a PhoneLoginDelegate. Every use is a safe
        // call, so progress display and page switching are then silently skipped.
        delegate = activity as? PhoneLoginDelegate
    }

    override fun onDetach() {
        super.onDetach()
        delegate = null
    }


    private fun setupNextStep(binding: GalvavikFragmentChooseAvatarBinding) {
        // The button stays disabled until onSelectAvatar receives a non-empty preset fid.
        binding.idNextStepMsiv.isEnabled = false
        setOnClickListeners(this, binding.idNextStepMsiv)
    }

    override fun onViewClick(view: View?, viewId: Int) {
        when (viewId) {
            R.id.id_next_step_msiv -> {
                submitUserInfo()
            }
            else -> {}
        }
    }

    /**
     * isInterrupt is passed straight to updateProfile, and only the upload path sets it to true.
     */
    private fun submitUserInfo(isInterrupt: Boolean = false) {
        if (TextUtils.isEmpty(avatarFid)) {
            return
        }
        // Nothing is sent when the fragment has no arguments. Name, birthday, gender and labels
        // are reused from the stored user info, with gender defaulting to 0.
        arguments?.let {
            val info = GalvavikConfigSp.getUserInfo()
            val avatar = avatarFid
            val name = info?.name
            val birthday = info?.birthday
            val gender = info?.gender ?: 0
            val tags = info?.labels

            UserApiService.updateUserProfile(name, birthday, avatar, gender, tags, isInterrupt = isInterrupt) {
                // The result is handled inside lifecycleScope, so toasts and page switching run on
                // the main thread and are dropped once the lifecycle is destroyed.
                lifecycleScope.launch {
                    delegate?.setProgressVisible(false)
                    // The two listed error codes are handled like success: the avatar is stored
                    // locally and the flow advances, but the server message is shown instead of
                    // the success tip.
                    if (it.isSuccess || it.errorCode == 1051314 || it.errorCode == 1051431) {
                        if (it.errorCode != 1051314 && it.errorCode != 1051431) {
                            ToastUtil.showText(ResourceUtils.getString(R.string.save_success_tip))
                        } else {
                            ToastUtil.showText(it.errorMsg)
                        }
                        LayoutDirectionHelper.reset()
                        //设置用户信息
                        GalvavikConfigSp.updateUserInfo(avatar = avatarFid)
                        //下一页
                        delegate?.switchPage(PhoneLoginDelegate.PhoneLoginStep.STEP_SET_COMPLETE)
                    } else if (it.isFailure) {
                        //如果不成功则限制不能下一步设置头像了
                        ToastUtil.showText(it.errorMsg)
                    }
                }
            }
        }
    }

    private fun requestAvatarData() {
        delegate?.setProgressVisible(true)
        UserApiService.requestAvatarList(GalvavikConfigSp.getGender()) {
            lifecycleScope.launch {
                delegate?.setProgressVisible(false)
                // Only a non-empty tab list returns early. A failure, or a success with no tabs,
                // falls through to the error toast.
                if (!it.isFailure) {
                    val tabs = it.data?.tabs
                    if (!tabs.isNullOrEmpty()) {
                        // Clearing the pages and tab views before rebuilding keeps repeated
                        // responses from duplicating tabs and pages.
                        fragments.clear()
                        binding?.idTabLayout?.removeAllViews()
                        this@PhoneLoginChooseAvatarFragment.tabs = tabs
                        for (i in tabs.indices) {
                            createTab(i)
                        }

                        // Selecting the first tab matches the pager, which starts on page 0.
                        val tab = binding?.idTabLayout?.get(0)
                        tab?.isSelected = true

                        //shadow
                        val params = binding?.ivShadow?.getLayoutParams()
                        val count = binding?.idTabLayout?.getChildCount() ?: 0
                        // With one tab the tab strip is hidden and the shorter 32dp header shadow
                        // is used. Otherwise the strip is shown with a 73dp shadow.
                        if (count <= 1) {
                            binding?.idTabLayout?.setVisibility(View.GONE)
                            binding?.ivShadow?.setImageResource(R.drawable.ic_avatar_shadow_header)
                            params?.height = ResourceUtils.dpToPx(32F)
                        } else {
                            binding?.idTabLayout?.setVisibility(View.VISIBLE)
                            binding?.ivShadow?.setImageResource(R.drawable.ic_avatar_shadow)
                            params?.height = ResourceUtils.dpToPx(73F)
                        }

                        // When the fragment is no longer attached, childFragmentManager is
                        // unavailable, so pager setup is skipped.
                        if (host == null) {
                            return@launch
                        }
                        // The adapter shares the same fragments list that createTab filled.
                        pagerAdapter = TabPagerAdapter(childFragmentManager, fragments, mutableListOf<Int>())
                        binding?.idViewPager?.setAdapter(pagerAdapter)
                        binding?.idViewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            }

                            // Syncs pager to tab: every tab is deselected, then the one at the new
                            // position is selected, with a bounds check against the tab count.
                            override fun onPageSelected(position: Int) {
                                binding?.idTabLayout?.children?.forEach {
                                    it.isSelected = false
                                }
                                if (position < (binding?.idTabLayout?.getChildCount() ?: 0)) {
                                    binding?.idTabLayout?.get(position)?.isSelected = true
                                }
                            }

                            override fun onPageScrollStateChanged(state: Int) {

                            }
                        })
                        return@launch
                    }
                }

                ToastUtil.showText(it.errorMsg)
            }
        }
    }

    private fun createTab(position: Int) {
        val model = tabs?.get(position) ?: return
        val tab = activity?.let { LibxTextView(it) }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The 20dp end margin spaces the tabs apart; in RTL layouts it falls on the left.
        params.marginEnd = ResourceUtils.dpToPx(20F)
        tab?.setLayoutParams(params)
        tab?.gravity = Gravity.CENTER
        tab?.text = model.name
        // setFallbackLineSpacing exists only from API 28. The if has no braces, so it guards only
        // the next line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        tab?.setFallbackLineSpacing(false)
        tab?.setTextSize(18F)
        tab?.setMaxLines(1)
        // Font loading can throw. A failure is logged and the tab keeps its default typeface.
        try {
            tab?.typeface = getActivity()?.let { ResourcesCompat.getFont(it, R.font.switzer_semibold) }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        tab?.setTextColor(ResourceUtils.getColor(R.color.color_C5C5C5))

        binding?.idTabLayout?.addView(tab)

        // The page is added in the same call as its tab, which keeps the two indices aligned.
        fragments.add(ChooseAvatarPagerFragment.Factory.newInstance(model, true))
        // Syncs tab to pager: the captured position jumps the pager there without animation, and
        // onPageSelected then applies the same selection again.
        tab?.setClickAction {
            binding?.idTabLayout?.children?.forEach {
                it.isSelected = false
            }
            it.isSelected = true
            binding?.idViewPager?.setCurrentItem(position, false)
        }
    }

    /**
     * The tab-id list passed in is empty, so only onBindTab, which does nothing, is safe to call
     * through LibxTabLayout.TabProvider.
     */
    inner class TabPagerAdapter(fm: FragmentManager, mFragments: List<Fragment>, mTabIds: List<Int>) : BaseFragmentPagerAdapter(fm, mFragments), LibxTabLayout.TabProvider {
        private val tabIds = mTabIds
        override fun getTabId(tabIndex: Int): Int {
            return tabIds[tabIndex]
        }

        override fun onBindTab(tab: View, position: Int) {
        }
    }

    /**
     * When isHeader is set, it opens a picker limited to one album image with no camera, gif or
     * video. The edited result comes back later through MDProfileAvatarFilterEvent. Otherwise the
     * event carries a preset fid.
     */
    @Subscribe
    fun onSelectAvatar(model: SelectAvatarEvent) {
        if (model.isHeader) {
            AppEventReporter.reportAvatarUploadClick(0, 1)

            imageSelectDialog = ImageSelectDialog()
            imageSelectDialog?.initParams("", ImageFilterSourceType.ALBUM_EDIT_AVATAR.getCode(), maxCount = 1, enableCamera = false, enableGif = false, enableVideo = false)
            imageSelectDialog?.show(childFragmentManager, "")
        } else {
            if (TextUtils.isEmpty(model.fid)) return
            binding?.idNextStepMsiv?.isEnabled = true
            binding?.viewShadow?.setVisibility(View.VISIBLE)
            // Setting a preset fid and showing the shadow only prepares the choice; submission
            // waits for the next-step click.
            avatarFid = model.fid.orEmpty()
        }
    }

    @Subscribe
    fun up(event: UpdateChangeAvatarTopShadowEvent) {
        // The alpha of the shadow image follows the value carried by the event.
        binding?.ivShadow?.setAlpha(event.getAlpha())
    }

    @Subscribe
    fun updateStepProfileAvatar(event: MDProfileAvatarFilterEvent) {
        // Empty paths are ignored, so an edit that produced no file starts no upload.
        if (TextUtils.isEmpty(event.newImagePath)) {
            return
        }
        uploadProfileAvatar(event.newImagePath)
    }

    private fun uploadProfileAvatar(path: String) {
        delegate?.setProgressVisible(true)
        // The progress indicator stays visible until handleUploadResult hides it on failure or the
        // submit callback hides it.
        AliOssUploadApi.uploadFile(PortraitDir, path) { isSuccess, fid ->
            handleUploadResult(isSuccess, fid)
        }
    }

    /**
     * The picker dialog is dismissed on both outcomes. On failure, progress is hidden and a
     * network error toast is shown. On success, the fid is stored and submitted at once with
     * isInterrupt true, without waiting for the next-step button.
     */
    private fun handleUploadResult(isSuccess: Boolean, fid: String?) {
        lifecycleScope.launch { imageSelectDialog?.dismissSafely()
        }

        if (!isSuccess) {
            // 上传失败
            lifecycleScope.launch {
                delegate?.setProgressVisible(false)
                ToastUtil.showRes(R.string.network_error)
            }
            return
        }
        Logger.log("uploadProfileBackground", "b2 = " + isSuccess + " , t2 = " + fid)
        avatarFid = fid.toString()
        // 提交
        submitUserInfo(true)
    }
}
