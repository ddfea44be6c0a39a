/*
 * Runs a profile-setup step where the user writes a feed post of text plus up to nine photos and
 * publishes it. A TextWatcher and a PhotoAdapter-backed grid keep hasText and hasPhotos current
 * and call onContentChanged. Photo changes are also copied into the ImageSelectView's selection.
 * The ImageSelectView panel has three sizes: hidden (0), a collapsed preview and expanded to
 * nearly the full screen. The expand, shrink and collapse methods resize it together with
 * llContent and show or hide the cover views in both this fragment and UserPerfectInfoActivity,
 * and a tap on either cover collapses the panel. onNextClick either skips through its callback
 * when nothing was entered or publishes through FeedController and finishes the activity.
 */
package com.galvavik.android.setting.fragment;

import app.imagenav.ImageNavigator;

import event.ActivityEventHelper;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.media.picker.MediaSelectManager;
import app.moments.feed.PhotoAdapter;
import app.ui.KeyboardUtils2;
import app.ui.TextViewUtils;
import app.upload.media.ImageSelectionListener;

import com.base.image.select.ui.ImageSelectView;
import com.base.image.select.utils.ImageFilterSourceType;
import com.base.sys.media.CaptureCallback;
import com.base.sys.media.MediaCaptureLauncher;
import com.base.sys.utils.ClickThrottle;
import com.base.sys.utils.ResourceUtils;
import com.base.widget.toast.ToastUtil;
import com.galvavik.android.ResourceIds3;
import com.galvavik.android.GalvavikApplication;
import com.galvavik.android.context.ContextType;
import com.galvavik.android.databinding.GalvavikFragmentPerfectInfoCreateFeedBinding;
import com.galvavik.android.main.feed.context.FeedController;
import com.galvavik.android.main.upload.PhotoBean;
import com.galvavik.android.setting.ui.UserPerfectInfoActivity;
import com.galvavik.android.sys.AppEventReporter;
import com.galvavik.android.sys.AppLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import libx.android.common.NetStatKt;

public class PerfectUserInfoCreateFeedFragment extends BasePerfectUserInfoFragment<GalvavikFragmentPerfectInfoCreateFeedBinding> implements ImageSelectionListener {
    private GridView photoGrid;
    private PhotoAdapter photoAdapter;
    protected EditText feedContent;
    protected boolean hasText;
    protected boolean hasPhotos;
    /**
     * Looked up from the application's module registry once, when the fragment is constructed.
     */
    protected FeedController feedContext =
            (FeedController) GalvavikApplication.Companion.getInstance()
                    .getModuleContext(ContextType.FEED_CONTEXT);
    /**
     * These sizes are computed once, when the class loads, from the screen height at that time.
     */
    private static final int collapsedHeight = ResourceUtils.dpToPx(340.0f);
    private static final int expandedHeight = ResourceUtils.getScreenHeight() - ResourceUtils.dpToPx(136.0f);
    private static final int halfScreenHeight = ResourceUtils.getScreenHeight() / 2;
    private static final int minPreviewHeight = ResourceUtils.dpToPx(56.0f);
    private final int animDuration = 300;
    /**
     * Placeholder value that is replaced by the measured llContent height once layout has run.
     */
    private int contentHeight = ResourceUtils.getScreenHeight() - ResourceUtils.dpToPx(96.0f);
    private ActivityResultLauncher<Uri> pickerLauncher;
    private final int maxPhotos = 9;
    /**
     * Overwritten from the "source" argument, with -1 when it is absent, and sent with every
     * analytics report and with the publish call.
     */
    private int source = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Hook that runs after hasText or hasPhotos changes. It does nothing here, so subclasses can
     * react, for example by enabling a button.
     */
    protected void onContentChanged() {
    }

    /**
     * Hides the keyboard and drops every pending callback and message posted to mainHandler.
     */
    private void hideKeyboard() {
        KeyboardUtils2.hideSoftInput(getActivity(), feedContent);
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void addContentWatcher(GalvavikFragmentPerfectInfoCreateFeedBinding vb) {
        vb.etFeedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text made only of whitespace does not count as content.
                hasText = s.toString().trim().length() > 0;
                onContentChanged();
                // The toast is shown on every change while the length stays at 200 or more, not
                // only once.
                if (s.length() >= 200) {
                    ToastUtil.show(ResourceUtils.getString(ResourceIds3.feed_word_too_many_tip));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void hideCover() {
        getViewBinding().viewCover.setVisibility(View.GONE);
        setActivityCoverVisible(false);
    }

    /**
     * hasPhotos is false for an empty list and for a list that holds only the adapter's
     * placeholder entry. For example, [placeholder] gives false and [placeholder, photo] gives
     * true.
     */
    private void onPhotosChanged(List<? extends PhotoBean> photos) {
        hasPhotos = !photos.isEmpty()
                && !(photos.size() == 1 && photos.contains(photoAdapter.getPlaceholder()));
        onContentChanged();
        // Keeps the picker's checked state matching the grid after every change.
        syncPhotoUris();
    }

    private void onPhotoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // View type 1 is a non-photo entry. Only the take-photo entry reacts, by expanding the
        // panel and hiding the keyboard. Other type-1 items are ignored.
        if (photoAdapter.getItemViewType(position) == 1) {
            PhotoBean item = photoAdapter.getItem(position);
            if (item != null && item.getUri() != null) {
                // The take-photo entry opens the image select panel
                boolean takePhoto = TextUtils.equals(
                        MediaSelectManager.INSTANCE.getTakePhotoUri().toString(),
                        item.getUri().toString());
                if (takePhoto) {
                    expandImageSelect();
                    hideKeyboard();
                }
            }
        } else {
            // Any other cell opens the image editor on the adapter's full photo list at the tapped
            // position.
            ImageNavigator.openImageEdit(
                    getActivity(),
                    getFragmentTag(),
                    photoAdapter.getPhotos(),
                    position,
                    false);
        }
    }

    /**
     * Run through post(), so the height is read after the first layout pass. restoreContentLayout
     * and shrinkImageSelect use this value.
     */
    private void captureContentHeight(GalvavikFragmentPerfectInfoCreateFeedBinding vb) {
        contentHeight = vb.llContent.getHeight();
    }

    private void initPhotoGrid(GalvavikFragmentPerfectInfoCreateFeedBinding vb) {
        photoGrid = vb.gvFeedPhotos;
        photoGrid.setOnItemClickListener(this::onPhotoItemClick);
        // The adapter is limited to maxPhotos (9) and reports each list change to onPhotosChanged.
        photoAdapter = new PhotoAdapter(getActivity(), maxPhotos, true, this::onPhotosChanged);
        photoGrid.setAdapter(photoAdapter);
        photoAdapter.setData(new ArrayList<>());
    }

    private void onContentFocusChanged(View v, boolean hasFocus) {
        Log.d("FeedCreateBase", "onFocusChange:" + hasFocus);
        if (!hasFocus) {
            KeyboardUtils2.hideSoftInput(getActivity(), v);
        }
    }

    /**
     * Static bridge so the anonymous keyboard listener can reach the private restore method.
     */
    static void restoreContentLayoutFor(PerfectUserInfoCreateFeedFragment fragment) {
        fragment.restoreContentLayout();
    }

    private void restoreAndCollapse(View v, int pos) {
        restoreContentLayout();
        collapseImageSelect();
    }

    /**
     * Runs after a drag has snapped the panel and reads the panel's real height. At half the
     * screen or more, both covers are shown and llContent is restored. Between minPreviewHeight
     * and half, both covers are hidden and the layout is shrunk to the preview. Below
     * minPreviewHeight, both covers are hidden and llContent is restored.
     */
    private void onImageSelectMeasured(GalvavikFragmentPerfectInfoCreateFeedBinding vb) {
        int height = vb.imageSelectView.getHeight();
        if (height >= halfScreenHeight) {
            vb.viewCover.setVisibility(View.VISIBLE);
            setActivityCoverVisible(true);
            restoreContentLayout();
        } else if (height >= minPreviewHeight) {
            vb.viewCover.setVisibility(View.GONE);
            setActivityCoverVisible(false);
            shrinkImageSelect();
        } else {
            vb.viewCover.setVisibility(View.GONE);
            setActivityCoverVisible(false);
            restoreContentLayout();
        }
    }

    /**
     * Snaps a drag's end height to one of three sizes. For example, on a 2000px screen (half is
     * 1000px), an end height of 1200 becomes expandedHeight, 600 becomes collapsedHeight, and a
     * height below minPreviewHeight becomes 0.
     */
    private void onImageSelectHeightChanged(GalvavikFragmentPerfectInfoCreateFeedBinding vb, Integer height) {
        ViewGroup.LayoutParams lp = vb.imageSelectView.getLayoutParams();
        if (height >= halfScreenHeight) {
            lp.height = expandedHeight;
        } else if (height >= minPreviewHeight) {
            lp.height = collapsedHeight;
        } else {
            lp.height = 0;
        }
        vb.imageSelectView.setLayoutParams(lp);
        // The 16 ms wait, about one frame, lets the new layout params take effect before the
        // measured height is read.
        runDelayed(() -> onImageSelectMeasured(vb), 16L);
    }

    /**
     * The value passed by the panel's next listener is not used.
     */
    private void onCollapseRequested(Integer ignored) {
        collapseImageSelect();
    }

    private void showCover() {
        getViewBinding().viewCover.setVisibility(View.VISIBLE);
        getImageSelectView().setTitleBarVisible(true);
        setActivityCoverVisible(true);
    }

    /**
     * The keyboard is hidden before any checks, so it closes even when a check returns early. The
     * checks run in order: repeat-click throttle, no text with no selected photos, then network.
     * Only after all three pass does it report, publish and finish the activity.
     */
    private void submitFeed(@NonNull String content) {
        hideKeyboard();
        if (ClickThrottle.isLongRepeatCallByClass()) {
            return;
        }
        if (TextUtils.isEmpty(content) && photoAdapter.getSelectedPhotos().isEmpty()) {
            ToastUtil.showRes(ResourceIds3.select_complete_info_tip);
            return;
        }
        if (!NetStatKt.isConnected()) {
            ToastUtil.showRes(ResourceIds3.tip_no_network);
            return;
        }
        AppEventReporter.INSTANCE.reportProfileGuideFinal(source, 3);
        feedContext.publishFeed(source, null, content, photoAdapter.getPhotos(), null);
        getActivity().finish();
    }

    /**
     * Entry point used by CoverClickListener.
     */
    public static void onFirstItemClick(PerfectUserInfoCreateFeedFragment perfectUserInfoCreateFeedFragment, View view, int i) {
        perfectUserInfoCreateFeedFragment.restoreAndCollapse(view, i);
    }

    /**
     * Entry point used by HeaderClickListener.
     */
    public static void onSecondItemClick(PerfectUserInfoCreateFeedFragment perfectUserInfoCreateFeedFragment, View view, int i) {
        perfectUserInfoCreateFeedFragment.restoreAndCollapseItem(view, i);
    }

    /**
     * Does the same steps as restoreAndCollapse.
     */
    private void restoreAndCollapseItem(View v, int pos) {
        restoreContentLayout();
        collapseImageSelect();
    }

    private void syncPhotoUris() {
        List<PhotoBean> photos = photoAdapter.getSelectedPhotos();
        ArrayList<Uri> uris = new ArrayList<>();
        for (PhotoBean photo : photos) {
            uris.add(photo.getUri());
        }
        // Sends the URIs of the grid's selected photos to the picker, so both show the same
        // selection.
        getImageSelectView().updateSelectedData(uris);
    }

    /**
     * Casts the host to UserPerfectInfoActivity. Any Throwable from the cast or the call, such as
     * when the host is a different activity, is printed and swallowed, so the fragment's own cover
     * still changes.
     */
    private void setActivityCoverVisible(boolean visible) {
        try {
            if (visible) {
                ((UserPerfectInfoActivity) getActivity()).showCover();
            } else {
                ((UserPerfectInfoActivity) getActivity()).hideCover();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives llContent back its full captured height and shows the panel's title bar. The panel's
     * own height is left unchanged.
     */
    private void restoreContentLayout() {
        ViewGroup.LayoutParams lp = getViewBinding().llContent.getLayoutParams();
        lp.height = contentHeight;
        getViewBinding().llContent.setLayoutParams(lp);
        getViewBinding().imageSelectView.setTitleBarVisible(true);
    }

    /**
     * Splits the captured content height between the two views. With contentHeight 1800px and
     * collapsedHeight 900px, the panel gets 900px and llContent gets the remaining 900px.
     */
    private void shrinkImageSelect() {
        getViewBinding().imageSelectView.setTitleBarVisible(false);
        ViewGroup.LayoutParams lp = getViewBinding().imageSelectView.getLayoutParams();
        lp.height = collapsedHeight;
        getViewBinding().imageSelectView.setLayoutParams(lp);
        ViewGroup.LayoutParams contentLp = getViewBinding().llContent.getLayoutParams();
        contentLp.height = contentHeight - lp.height;
        getViewBinding().llContent.setLayoutParams(contentLp);
    }

    protected void collapseImageSelect() {
        ViewGroup.LayoutParams lp = getViewBinding().imageSelectView.getLayoutParams();
        int currentHeight = lp.height;
        // Nothing to animate when the height is already 0, or when it is a negative sentinel such
        // as MATCH_PARENT.
        if (currentHeight <= 0) {
            return;
        }
        // Animates the height down to 0 over 300 ms, writing each frame into the same params
        // object.
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, 0);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                // The animator can outlive the view, so each frame checks the binding first.
                if (getViewBinding() != null) {
                    getViewBinding().imageSelectView.setLayoutParams(lp);
                }
            }
        });
        animator.start();
        ViewGroup.LayoutParams contentLp = getViewBinding().llContent.getLayoutParams();
        // The params object is changed in place without calling
        // setLayoutParams.
        contentLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The cover is hidden 332 ms later, just after the 300 ms animation ends.
        runDelayed(this::hideCover, 332L);
    }

    protected ImageSelectView getImageSelectView() {
        return getViewBinding().imageSelectView;
    }

    /**
     * Replaces the grid's data with the picked URIs, each wrapped in a PhotoBean with an empty
     * second field. A null list is treated as empty, and in that case hasPhotos becomes false.
     */
    @Override
    public void onImagesSelected(ArrayList<Uri> uris) {
        List<PhotoBean> photoBeans = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris) {
                photoBeans.add(new PhotoBean(uri, ""));
            }
        }
        if (photoAdapter != null) {
            photoAdapter.setData(photoBeans);
        }
        hasPhotos = uris != null && uris.size() > 0;
        onContentChanged();
    }

    @Override
    public void onSelectionCleared() {
        // Collapses the panel only if it is at the expanded height or taller.
        int height = getViewBinding().imageSelectView.getLayoutParams().height;
        if (height >= expandedHeight) {
            collapseImageSelect();
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull GalvavikFragmentPerfectInfoCreateFeedBinding vb, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // Missing arguments fall back to -1.
        source = getArguments().getInt("source", -1);
        // Posted, so that the height is read after layout.
        vb.llContent.post(() -> captureContentHeight(vb));
        vb.imageSelectView.setSelectImageActivity(this, getActivity(), this);
        feedContent = vb.etFeedContent;
        initPhotoGrid(vb);
        addContentWatcher(vb);
        feedContent.setOnFocusChangeListener((v, hasFocus) -> onContentFocusChanged(v, hasFocus));
        vb.viewCover.setOnClickListener(new CoverClickListener(this));
        try {
            ((UserPerfectInfoActivity) getActivity()).getViewCover().setOnClickListener(new HeaderClickListener(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // pickerLauncher was created in onCreate, before this view setup.
        vb.imageSelectView.setActivityResultLauncher(pickerLauncher);
        vb.imageSelectView.setSourceTag(getFragmentTag(), ImageFilterSourceType.ALBUM_EDIT_FEED.getCode());
        vb.imageSelectView.inflateView(LayoutInflater.from(getActivity()));
        vb.imageSelectView.setOnNextListener(this::onCollapseRequested);
        // The panel reports its height when a drag ends, and that height is snapped to hidden,
        // preview or expanded.
        vb.imageSelectView.setOnMoveEndListener(height -> onImageSelectHeightChanged(vb, height));
        // After 200 ms the panel opens at the collapsed preview size.
        runDelayed(this::shrinkImageSelect, 200L);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityEventHelper.of(activity).setListener(new ActivityEventHelper.EventListener() {
                @Override
                public void onKeyboardShow() {
                    AppLog.infoWithTag("Keyboard", "onKeyboardShow");
                    // When the keyboard appears, the content area is restored and the panel
                    // collapses, so the keyboard and the panel do not share the screen.
                    restoreContentLayoutFor(PerfectUserInfoCreateFeedFragment.this);
                    collapseImageSelect();
                }

                @Override
                public void onKeyboardHide() {
                    AppLog.infoWithTag("Keyboard", "onKeyboardHide");
                }
            });
        }
    }

    /**
     * Returns early if the panel is already fully expanded.
     */
    protected void expandImageSelect() {
        ViewGroup.LayoutParams lp = getViewBinding().imageSelectView.getLayoutParams();
        int currentHeight = lp.height;
        if (currentHeight >= expandedHeight) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, expandedHeight);
        // The duration scales with the distance left. If expandedHeight is 1600 and the current
        // height is 800, it is (800 / 1600) * 300 = 150 ms. From 0 it is the full 300 ms.
        int duration = (int) ((expandedHeight - currentHeight) / (float) expandedHeight * 300.0f);
        animator.setDuration(duration);
        // A linear interpolator keeps the growth speed constant, so the shortened duration matches
        // the remaining distance.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                if (getViewBinding() != null) {
                    getViewBinding().imageSelectView.setLayoutParams(lp);
                }
            }
        });
        animator.start();
        // The covers and the title bar appear 32 ms after the animation should have ended.
        runDelayed(this::showCover, duration + 32);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture launcher is created before the view exists. A captured photo path is opened
        // in the panel's capture editor.
        pickerLauncher = MediaCaptureLauncher.register(
                this,
                new CaptureCallback() {
                    @Override
                    public void onCaptured(@NonNull String photoPath) {
                        getViewBinding().imageSelectView.openCaptureEdit(photoPath);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the keyboard here also clears mainHandler's pending callbacks.
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first one.
        AppEventReporter.INSTANCE.reportProfileGuideEnter(source, 3);
    }

    @Override
    public void onNextClick(@NonNull Function0<Unit> onNext) {
        // If the view has not been set up yet, the step is skipped through onNext.
        if (photoAdapter == null) {
            onNext.invoke();
            return;
        }
        // If no text was entered and no photos were added, the step is skipped. Otherwise the feed
        // is submitted, and submitFeed finishes the activity without calling onNext.
        if (TextUtils.isEmpty(TextViewUtils.getText(feedContent, true))
                && photoAdapter.getPhotos().isEmpty()) {
            onNext.invoke();
            return;
        }
        AppEventReporter.INSTANCE.reportFeedPublishClick(source);
        submitFeed(TextViewUtils.getText(feedContent, true));
    }

    @Override
    public void onBackClick() {
        // Does nothing if the view binding is gone.
        if (getViewBinding() != null) {
            if (getViewBinding().imageSelectView.getLayoutParams() == null) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            int height = getViewBinding().imageSelectView.getLayoutParams().height;
            // An open panel is collapsed instead of leaving the screen. For example, on a 2400px
            // screen the threshold is 800px, so an expanded panel collapses, while a hidden panel
            // (0) lets the activity finish.
            if (height >= ResourceUtils.getScreenHeight() / 3) {
                collapseImageSelect();
                return;
            }
            getActivity().finish();
        }
    }
}
