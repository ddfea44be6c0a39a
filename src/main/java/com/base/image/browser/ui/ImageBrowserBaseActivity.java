/*
 * Shows a swipeable full-screen gallery of images passed in the launching intent, with a page
 * counter, a bottom bar supplied by subclasses, and optional enter and exit animations between the
 * tapped thumbnail and full screen. Setup in onViewBindingCreated reads the intent first, because
 * the enter animation and the pager both depend on the parsed transition data and image list. Each
 * page selection updates the counter, records the current image id and fetches that image's bitmap
 * for a later exit animation. The overridden finish routes closing through the exit animation,
 * which ends in finishWithoutAnim. The entering and exiting flags let each animation start at most
 * once.
 */
package com.base.image.browser.ui;

import app.browser.adapter.ImageBrowserAdapter;
import anim.AnimationCallback;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.base.image.TransitionData;
import com.base.image.browser.utils.MDImageBrowserData;
import com.base.image.browser.utils.MDImageBrowserInfo;
import com.base.image.loader.ImageUrlBuilder;
import com.base.image.loader.PictureLoader;
import com.base.image.loader.options.ImageSourceType;
import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.ResourceUtils;
import com.base.widget.activity.BaseActivity;
import com.base.widget.activity.BaseMixToolbarVBActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.galvavik.android.AppResourceIds;
import com.galvavik.android.AttrIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.databinding.MdActivityImageBrowersBinding;
import com.galvavik.android.sys.AppLog;
import com.widget.viewpager.ViewPagerUtil;

import java.util.List;

import libx.android.design.statusbar.SystemBarCompat;
import libx.android.image.fresco.controller.FetchFrescoImageCallback;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import app.ui.TextViewUtils;
import app.ui.ViewVisibility;

public abstract class ImageBrowserBaseActivity extends BaseMixToolbarVBActivity<MdActivityImageBrowersBinding> {

    protected ViewPager pager;
    ViewStub bottomStub;
    protected ImageBrowserAdapter adapter;
    protected View bottomView;
    private TextView countView;
    protected int currentIndex;
    private MDImageBrowserData browserData;
    private TransitionData transitionData;
    private String currentFid;
    private Bitmap exitBitmap;
    private Bundle actionBundle;
    private int count = 1;
    protected boolean fromFeed = false;
    protected long uid = 0;
    private boolean exitAnimEnabled = true;

    /**
     * Subclasses supply the bottom bar layout, the per-page layout handed to the adapter and the
     * bottom click listener, which may be null.
     */
    protected abstract int getBottomLayoutRes();

    protected abstract int getPageLayoutRes();

    protected abstract View.OnClickListener getBottomClickListener();

    /**
     * 当前显示的大图信息
     */
    protected MDImageBrowserInfo getCurrentInfo() {
        // Any failure, such as currentIndex lying outside the adapter's list, is logged and turns
        // into a null result, which callers check for.
        try {
            if (CheckUtils.isNotNull(adapter)) {
                MDImageBrowserInfo info = adapter.getInfos().get(currentIndex);
                AppLog.info("getCurrentImageBrowserInfo:" + info.fid);
                return info;
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
        return null;
    }

    protected void parseIntent(Intent intent) {
        // This bundle maps an image id to its on-screen position as an int array. The exit
        // animation reads it with the current id as key, and without it the exit uses the position
        // from the transition data.
        actionBundle = intent.getBundleExtra("Image_Action");
        fromFeed = intent.getBooleanExtra("from", false);
        uid = intent.getLongExtra("uid", 0);
        // A missing or differently typed "images" extra leaves browserData null, and
        // onViewBindingCreated then finishes straight away.
        browserData = (MDImageBrowserData) intent.getSerializableExtra("images");
        // A null transition data turns off both animations: the enter goes straight to the pager
        // and the exit closes at once.
        transitionData = (TransitionData) intent.getSerializableExtra("Image_DATA");
        // Defaults to true, so finish plays the exit animation unless the caller turns it off.
        exitAnimEnabled = intent.getBooleanExtra("TAG_EXIT_ANIM", true);
    }

    protected void createAdapter() {
        // The list stays null when no data was parsed, though onViewBindingCreated only calls this
        // after checking browserData.
        List<MDImageBrowserInfo> infos = CheckUtils.isNull(browserData) ? null : browserData.imageInfos;
        adapter = new ImageBrowserAdapter(this, infos, fromFeed, getPageLayoutRes(), getBottomClickListener());
    }

    @Override
    protected void onPreInit() {
    }

    @Override
    protected void onViewBindingCreated(@NonNull MdActivityImageBrowersBinding binding, @Nullable Bundle savedInstanceState) {
        // Must run before the enter animation, which reads the transitionData set here.
        parseIntent(getIntent());
        getWindow().setBackgroundDrawableResource(AppResourceIds.image_browser_window_bg);
        // Runs before the pager and bottom bar are set up. With transition data it hides the root
        // and the pager until its animation ends.
        runTransitionEnterAnim(binding);
        pager = getViewBinding().idImageVp;
        bottomStub = getViewBinding().idImageBrowserBottomVs;
        disableFinishAnimation();
        try {
            // 底部的条目信息
            bottomStub.setLayoutResource(getBottomLayoutRes());
            bottomView = bottomStub.inflate();

            // In inline mode the inflated bottom bar is hidden and the counter is looked up in the
            // whole activity layout. If inflation or lookup throws, countView stays null and the
            // page listener does nothing, so neither the counter nor the exit bitmap is set.
            if (useInlinePlaceHolder()) {
                bottomView.setVisibility(View.GONE);
                countView = findViewById(ResourceIds.id_page_count_tv);
            } else {
                // 底部的页码显示信息
                countView = bottomView.findViewById(ResourceIds.id_page_count_tv);
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }

        pager.addOnPageChangeListener(pageChangeListener);
        MDImageBrowserData mdData = this.browserData;
        if (!CheckUtils.isNull(mdData)) {
            // count is set before the adapter exists, and the listener later uses it for the
            // counter text.
            count = mdData.imageInfos.size();
            createAdapter();
            pager.setAdapter(adapter);
            // 初试显示位置
            int iCurIndex = mdData.curIndex;
            currentIndex = iCurIndex;
            // For the first page the listener is called directly, so the counter and exit bitmap
            // are prepared without any page change. Other start pages are reached through
            // ViewPagerUtil.
            if (iCurIndex == 0) {
                pageChangeListener.onPageSelected(0);
            } else {
                ViewPagerUtil.setCurrentItem(pager, iCurIndex);
            }
            // 只有一个页码不显示底部控件
            if (count <= 1) {
                ViewVisibility.setVisible(bottomView, false);
            }
        } else {
            // With the exit animation enabled, no bitmap has been fetched at this point, so the
            // exit path ends in finishWithoutAnim.
            finish();
        }

    }

    /**
     * Removes the first child of the placeholder frame and hides the frame. If the removal throws,
     * the exception is printed and the frame is not hidden.
     */
    private void removePlaceHolderView(ViewGroup placeHolder) {
        try {
            placeHolder.removeViewAt(0);
            placeHolder.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared as a field so onViewBindingCreated can call it directly and onDestroy can remove
     * the same instance.
     */
    protected ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            // Does nothing until adapter, counter view and pager all exist. For index 2 of 5 pages
            // the counter reads "3/5", and a single page shows empty text.
            if (CheckUtils.isNotNull(adapter, countView, pager)) {
                currentIndex = index;
                if (count > 1) {
                    String text = (index + 1) + "/" + count;
                    TextViewUtils.setText(countView, text);
                } else {
                    TextViewUtils.setText(countView, "");
                }
                // currentIndex is set first because getCurrentInfo reads it.
                MDImageBrowserInfo info = getCurrentInfo();
                if (CheckUtils.isNotNull(info)) {
                    AppLog.info("MDImageBrowserBaseActivity:" + currentIndex);
                    runTransitionBitmap(info);
                }
            }
        }
    };


    /**
     * Set on first run and never cleared, so each animation can start only once per activity.
     */
    boolean entering = false;
    boolean exiting = false;

    /**
     * 进场动画
     */
    protected void runTransitionEnterAnim(MdActivityImageBrowersBinding binding) {
        // 重复调用进行拦截
        if (entering) {
            return;
        }
        entering = true;
        // 没有数据的时候 不需要显示动画 直接显示列表
        if (transitionData == null) {
            removePlaceHolderView(binding.flPlaceHolder);
            return;
        }
        try {
            // 隐藏放大图层
            binding.getRoot().setAlpha(0f);
            binding.idImageVp.setVisibility(View.INVISIBLE);
            LibxFrescoImageView ivTransition = binding.ivEnter;
            ivTransition.setVisibility(View.VISIBLE);

            // The pivot is the thumbnail's centre in screen coordinates, so the image grows out of
            // where the thumbnail sat.
            int cX = transitionData.getPoint()[0] + transitionData.getWidth() / 2;
            int cY = transitionData.getPoint()[1] + transitionData.getHeight() / 2;
            ivTransition.setPivotX(cX);
            ivTransition.setPivotY(cY);

            String fid = ImageUrlBuilder.buildUrl(transitionData.getFid());
            PictureLoader.INSTANCE.displayFrescoImage(fid, ivTransition, ScalingUtils.ScaleType.FIT_CENTER, ImageSourceType.ORIGIN_IMAGE);
            // A 270 pixel wide thumbnail on a 1080 pixel wide screen gives 0.25, the starting
            // scale, which grows to 1 over 300 ms.
            float scaleX = 1f * transitionData.getWidth() / ResourceUtils.getScreenWidth();
            float scaleY = 1f * transitionData.getHeight() / ResourceUtils.getScreenHeight();

            AppLog.info("runTransitionEnterAnim: scaleX:" + scaleX + ",scaleY:" + scaleY + ", data:" + transitionData);

            // This animator scales X, and its update listener also sets the root alpha to the
            // animation's fraction.
            ValueAnimator alphaAnim = ObjectAnimator.ofFloat(ivTransition, "scaleX", scaleX, 1f);
            alphaAnim.addUpdateListener(new AnimationCallback() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    binding.getRoot().setAlpha(animation.getAnimatedFraction());
                }
            });

            // 纵向与横向使用相同的缩放比例
            ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(ivTransition, "scaleY", scaleX, 1f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(alphaAnim, scaleAnim);
            animSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animSet.setDuration(300);
            animSet.addListener(new AnimationCallback() {

                // End and cancel both reveal the pager and drop the placeholder, so the pager is
                // shown either way.
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.idImageVp.setVisibility(View.VISIBLE);
                    removePlaceHolderView(binding.flPlaceHolder);
                    AppLog.info("runTransitionAnim: gone");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    binding.idImageVp.setVisibility(View.VISIBLE);
                    removePlaceHolderView(binding.flPlaceHolder);
                    AppLog.info("runTransitionAnim: gone");
                }
            });
            animSet.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the binding is read again and, if present, the placeholder is removed.
            MdActivityImageBrowersBinding currentBinding = getViewBinding();
            if (currentBinding != null) {
                removePlaceHolderView(currentBinding.flPlaceHolder);
            }
        }
    }

    /**
     * 离场动画
     */
    protected void runTransitionExitAnim(MdActivityImageBrowersBinding binding) {
        // 重复请求拦截
        if (exiting) {
            return;
        }
        exiting = true;
        // Without transition data or a fetched bitmap there is nothing to animate, so the activity
        // closes at once.
        if (transitionData == null || exitBitmap == null) {
            finishWithoutAnim();
            return;
        }
        try {
            final int[] point;
            // With a bundle, the target is looked up by the current image id. Without one, the
            // position of the originally tapped thumbnail is used.
            if (actionBundle != null) {
                point = actionBundle.getIntArray(currentFid);
                // 位置数据无效时不执行退场动画
                if (point == null || point.length < 2) {
                    AppLog.info("runTransitionExitAnim: point length < 2");
                    finishWithoutAnim();
                    return;
                }
            } else {
                point = transitionData.getPoint();
            }
            disableFinishAnimation();
            // The root background, pager and toolbar are cleared away, so only the placeholder
            // frame holding the exit image remains visible.
            binding.getRoot().setBackgroundColor(Color.TRANSPARENT);

            binding.idImageVp.setVisibility(View.GONE);
            binding.idFixedToolbar.setVisibility(View.GONE);
            // 显示占位图层
            binding.flPlaceHolder.setBackgroundColor(Color.TRANSPARENT);
            binding.flPlaceHolder.setVisibility(View.VISIBLE);

            final android.widget.ImageView ivExit = binding.ivExit;
            ivExit.setVisibility(View.VISIBLE);
            // Only a bitmap taller than wide changes the layout, giving the exit image view the
            // full screen height. Square and wide bitmaps only log.
            final boolean fromTop = exitBitmap.getWidth() > exitBitmap.getHeight();
            FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) ivExit.getLayoutParams();
            if (exitBitmap.getWidth() == exitBitmap.getHeight()) {
                AppLog.info("runTransitionExitAnim: width=height");
            } else if (fromTop) {
                AppLog.info("runTransitionExitAnim: width>height");
            } else {
                AppLog.info("runTransitionExitAnim: width<height");
                params.height = ResourceUtils.getScreenHeight();
            }
            ivExit.setLayoutParams(params);

            final View flPlaceHolder = binding.flPlaceHolder;
            AppLog.info("runTransitionExitAnim: count:" + binding.flPlaceHolder.getChildCount());
            final int startX = 0;
            // 终点坐标一直为 屏幕
            final int endX = ResourceUtils.getScreenWidth();
            final int endY = ResourceUtils.getScreenHeight();
            // 结束的位置是 transitionData.getPoint()
            // 开始的位置是 最大满屏 0,0 - 最大屏幕位置

            final int left = point[0] - (endX - transitionData.getWidth()) / 2;
            final int top = point[1] - (endY - transitionData.getHeight()) / 2;
            final int width = endX - transitionData.getWidth();
            final int height = endY - transitionData.getHeight();
            ValueAnimator animation = ValueAnimator.ofInt(startX, width);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedFraction = animation.getAnimatedFraction();
                    AppLog.info("runTransitionExitAnim: animation:" + animatedFraction);
                    // 缩放的范围处理
                    android.widget.FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flPlaceHolder.getLayoutParams();

                    // In that example, at fraction 0.5 the margins are (-152, -212) and the size
                    // is 675x1095. At fraction 1 the frame is 270x270 with margins (-305, -425).
                    float realLeft = left * animatedFraction;
                    float realTop = top * animatedFraction;
                    params.setMargins((int) realLeft, (int) realTop, 0, 0);

                    params.width = endX - (int) (width * animatedFraction);
                    params.height = endY - (int) (height * animatedFraction);

                    AppLog.info("runTransitionExitAnim: animation:left:" + realLeft + ",top:" + realTop
                            + ",width:" + params.width + ",height:" + params.height);

                    flPlaceHolder.setLayoutParams(params);
                }
            });
            animation.addListener(new AnimationCallback() {
                // End, cancel and any exception all close through finishWithoutAnim. Calling
                // finish here would re-enter the exit method, which returns at once because
                // exiting is set, and the activity would stay open.
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishWithoutAnim();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    finishWithoutAnim();
                }
            });
            animation.start();
        } catch (Exception e) {
            e.printStackTrace();
            finishWithoutAnim();
        }
    }

    @Override
    public void finish() {
        final MdActivityImageBrowersBinding binding = getViewBinding();
        // Routes back presses and the no-data finish in onViewBindingCreated through the exit
        // animation while a binding exists.
        if (binding != null && exitAnimEnabled) {
            final MdActivityImageBrowersBinding finalBinding = binding;
            runTransitionExitAnim(finalBinding);
        } else {
            // When the exit animation is off or no binding exists, the activity closes directly,
            // overriding the window transition with no enter animation and the AttrIds exit
            // resource.
            super.finish();
            overridePendingTransition(0, AttrIds.activityExit);
        }
    }

    /**
     * Bypasses the overridden finish; this is how the exit path actually closes the activity.
     */
    private void finishWithoutAnim() {
        super.finish();
    }


    protected void runTransitionBitmap(MDImageBrowserInfo info) {
        // currentFid is updated before any early return, so the exit position lookup uses the id
        // of the page last passed here.
        this.currentFid = info.fid;
        AppLog.info("runTransitionBitmap currentFid:" + currentFid);
        if (transitionData == null) {
            return;
        }
        final MdActivityImageBrowersBinding binding = getViewBinding();
        if (binding == null) {
            return;
        }
        try {
            final String fid = currentFid;
            String url = ImageUrlBuilder.buildUrl(currentFid);
            PictureLoader.INSTANCE.fetchImage(url, ImageSourceType.LARGE_IMAGE, new FetchFrescoImageCallback() {
                @Override
                public void onImageResult(@Nullable String requestUrl, @Nullable Bitmap bitmap, int width, int height) {
                    // Results for a page that is no longer current are ignored; a null
                    // bitmap clears it and the exit falls back to no animation.
                    if (!TextUtils.equals(fid, currentFid)) {
                        return;
                    }
                    exitBitmap = bitmap;
                    if (exitBitmap == null) {
                        return;
                    }
                    AppLog.info("runTransitionBitmap width:" + exitBitmap.getWidth() + ",height:" + exitBitmap.getHeight());
                    // The bitmap is placed on the exit image view ahead of time, so the exit
                    // animation shows it without a further load.
                    binding.ivExit.setImageBitmap(bitmap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses return true to hide the inflated bottom bar and take the counter from the
     * activity layout.
     */
    protected boolean useInlinePlaceHolder() {
        return false;
    }

    @Override
    protected void onDestroy() {
        try {
            // pager is still null if setup never ran. The Throwable catch lets super.onDestroy run
            // regardless.
            pager.removeOnPageChangeListener(pageChangeListener);
        } catch (Throwable e) {
            AppLog.error(e);
        }
        super.onDestroy();
    }

    @Override
    protected SystemBarCompat.BarConfig getSystemBarConfig() {
        // Tints the status bar with a fixed colour resource and fits content by margin.
        return BaseActivity.statusBarConfigFor(ResourceIds.status_bar_tint, SystemBarCompat.FitsMode.MARGIN);
    }
}
