/*
 * Pages a list of image entries in a ViewPager, inflating each position's page once and keeping it
 * in a cache. instantiateItem builds the page: with restricted preview every page after the first
 * shows a mid-size image and a limit notice, and the others get a first image load into the plain
 * image view. setPrimaryItem then has the holder load the full image into the zoomable view. The
 * holder's load callbacks hide the plain image, mark the entry finished and post an ImageEvent.
 */
package app.browser.adapter;

import browserkit.PhotoTapListener;
import listener.DoubleTapCallback;
import browserkit.ImageEvent;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.base.image.browser.utils.ImageBrowserRootLayout;
import com.base.image.browser.utils.MDImageBrowserInfo;
import com.base.image.loader.ImageUrlBuilder;
import com.base.image.loader.PictureLoader;
import com.base.image.loader.options.ImageSourceType;
import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.FileUriUtils;
import com.base.widget.activity.BaseActivity;
import com.base.widget.toast.ToastUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.image.ImageInfo;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds3;
import com.galvavik.android.sys.AppLog;
import com.galvavik.android.sys.EventBusProxy;
import com.widget.photodraweeview.PhotoDraweeView;

import app.ui.ClickHelper;
import app.ui.ViewVisibility;

import java.util.ArrayList;
import java.util.List;

import libx.android.image.fresco.listener.FrescoImageLoaderListener;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public class ImageBrowserAdapter extends PagerAdapter {
    /**
     * Keyed by position and never cleared, so each position is inflated once and later visits
     * reuse the same view.
     */
    private SparseArray<View> viewCache = new SparseArray<>();
    private LayoutInflater inflater;
    /**
     * A copy of the constructor list; an empty input leaves it empty and getCount returns 0.
     */
    private List<MDImageBrowserInfo> infos = new ArrayList<>();
    private PhotoTapListener tapListener;
    private DoubleTapCallback tapCallback;
    /**
     * When true, only position 0 gets the zoomable full-image load; all later positions stay on
     * the restricted page.
     */
    private boolean restrictPreview;
    private int layoutId;
    private View.OnClickListener clickListener;


    public ImageBrowserAdapter(BaseActivity activity,
                               List<MDImageBrowserInfo> dataList,
                               boolean restrictPreview,
                               int layoutId,
                               View.OnClickListener clickListener) {
        this.tapListener = new PhotoTapListener(activity);
        this.layoutId = layoutId;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(activity);
        this.restrictPreview = restrictPreview;
        if (!CheckUtils.isEmpty(dataList)) {
            this.infos.addAll(dataList);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the container but stays in viewCache, so instantiateItem can add the
        // same instance again.
        container.removeView((View) object);
    }

    /**
     * Returns the live list, so changing it also changes getCount.
     */
    public List<MDImageBrowserInfo> getInfos() {
        return infos;
    }

    public MDImageBrowserInfo getInfo(int position) {
        return infos.get(position);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    /**
     * Read only when a page is first inflated, so it must be set before pages are built; cached
     * pages keep the old callback.
     */
    public void setDoubleTapCallback(DoubleTapCallback doubleTapCallback) {
        this.tapCallback = doubleTapCallback;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MDImageBrowserInfo info = getInfo(position);
        View view = viewCache.get(position);
        if (view == null) {
            view = inflater.inflate(layoutId, container, false);
            ImageBrowserHolder holder = new ImageBrowserHolder(view);
            holder.rootLayout.setImageDoubleTapCallback(tapCallback);
            // With restrictPreview set, position 0 takes the else branch and positions 1, 2 and on
            // get the restricted layout.
            if (restrictPreview && position >= 1) {
                ViewVisibility.setVisible(holder.restrictedView, true);
                ViewVisibility.setVisible(holder.progressBar, false);
                ViewVisibility.setVisible(holder.photoView, false);
                ViewVisibility.setVisible(holder.imageView, true);
                // The photo view stays hidden here and setPrimaryItem skips these positions, so no
                // full image is loaded for them.
                PictureLoader.INSTANCE.loadImage(ImageUrlBuilder.buildImageUri(info.fid),
                        ImageSourceType.MID_IMAGE, holder.imageView, ScalingUtils.ScaleType.FIT_CENTER);
                ClickHelper.setText(holder.avatarLimitView, "me_avatar_no_scan_other_limit", ResourceIds.meAvatarNoScanOtherLimit);
                ClickHelper.setOnClickListener(clickListener, holder.avatarLimitView);
            } else {
                ViewVisibility.setVisible(holder.restrictedView, false);
                holder.photoView.setOnViewTapListener(tapListener);
                holder.bindInfo(info);
            }
            // setPrimaryItem finds the holder through this tag.
            view.setTag(holder);
            viewCache.put(position, view);
        }
        // Works for a reused view only because destroyItem removed it from its parent.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager instantiates a page before making it primary, so the cache holds a view for
        // this position.
        View view = viewCache.get(position);
        Object tag = view.getTag();
        if (tag instanceof ImageBrowserHolder) {
            //这里会再次真正去加载图片
            if (!restrictPreview || position < 1) {
                ImageBrowserHolder holder = (ImageBrowserHolder) tag;
                holder.activate(getInfo(position));
            }
        }
    }

    /**
     * Each page's holder is also the load listener passed to its photo view in activate.
     */
    static class ImageBrowserHolder extends FrescoImageLoaderListener {
        ImageBrowserRootLayout rootLayout;
        PhotoDraweeView photoView;
        LibxFrescoImageView imageView;
        ProgressBar progressBar;
        View restrictedView;
        TextView avatarLimitView;

        public ImageBrowserHolder(View itemView) {
            // The layout's root must be an ImageBrowserRootLayout or this cast throws.
            rootLayout = (ImageBrowserRootLayout) itemView;
            photoView = itemView.findViewById(ResourceIds.photoDraweeView);
            imageView = itemView.findViewById(ResourceIds.thumbImageView);
            progressBar = itemView.findViewById(ResourceIds.loadingProgress);
            restrictedView = itemView.findViewById(ResourceIds.restrictedLayout);//查看限制文字
            avatarLimitView = itemView.findViewById(ResourceIds.avatarLimitText);
        }

        /**
         * Local entries load nothing here; their image comes only from activate.
         */
        public void bindInfo(MDImageBrowserInfo info) {
            progressBar.setVisibility(View.GONE);
            String url = info.fid;
            if (!info.isLocal) {
                PictureLoader.INSTANCE.displayFrescoImage(
                        ImageUrlBuilder.buildImageUri(url),
                        imageView,
                        ScalingUtils.ScaleType.FIT_CENTER,
                        ImageSourceType.ORIGIN_IMAGE);
            }
        }

        public void activate(MDImageBrowserInfo info) {
            // The selected state is the "full image loaded" flag set in onImageLoadComplete;
            // setPrimaryItem can run many times for the same page, and this check stops a reload
            // once loading succeeded, though an event is still posted each call.
            boolean isSelect = photoView.isSelected();
            info.setFinish(isSelect);
            EventBusProxy.post(new ImageEvent());
            if (!isSelect) {
                String url = info.fid;
                // A local path is turned into a Uri string; if none can be made the url falls back
                // to an empty string.
                if (info.isLocal) {
                    Uri uri = FileUriUtils.getUriForPath(photoView.getContext(), url);
                    if (uri != null) {
                        url = uri.toString();
                    }else {
                        url = "";
                    }
                } else if (TextUtils.isEmpty(url) || !url.contains("http")) {
                    url = ImageUrlBuilder.buildImageUrl(url);
                }
                photoView.setPhotoUri(Uri.parse(url), this, info.picType);
            }
            // Stored so onImageLoadComplete can find the entry it must mark finished.
            photoView.setTag(ResourceIds.tagImageInfo, info);
        }

        @Override
        public void onImageLoadComplete(String uri, ImageInfo imageInfo, Animatable animatable) {
            if (CheckUtils.isNotNull(imageView, progressBar, photoView)) {
                // Setting selected makes later activate calls skip the reload; the plain image and
                // spinner are hidden so the zoomable view shows.
                photoView.setSelected(true);
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                MDImageBrowserInfo info = (MDImageBrowserInfo) photoView.getTag(ResourceIds.tagImageInfo);
                if (!CheckUtils.isNull(info)) {
                    // Always true here, since selected was just set above.
                    info.setFinish(photoView.isSelected());
                    EventBusProxy.post(new ImageEvent());
                }
            }
        }

        @Override
        public void onImageLoadFail(String uri, Throwable imageInfo) {
            // The photo view is not marked selected, so the next activate for this page tries the
            // load again while the plain image view is shown instead.
            AppLog.infoWithTag("onImageLoadFail",
                    "uri = " + uri + " , throwable = " + imageInfo.getMessage());
            ToastUtil.showToastRes(ResourceIds3.imageLoadFailed);
            if (!CheckUtils.isNull(imageView)) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (!CheckUtils.isNull(progressBar)) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
