/*
 * Lets the user page through the photo cache shared through MediaSelectManager, one image per
 * page, opening at the intent's position when that position is in range. The pager's current index
 * drives currentItem, which both the choose area and the next button read. A tap on the choose
 * area changes the shared selection, then refreshes the shown select index and the subclass's
 * button text. Subclasses decide whether the screen is multi-select, handle the confirm, and can
 * restyle the next button through the kept confirmButton.
 */
package com.base.image.select.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.image.loader.PictureLoader;
import com.base.widget.activity.BaseMixToolbarVBActivity;
import com.galvavik.android.databinding.MdActivityImageScanBinding;

import java.util.List;

import app.media.picker.MediaSelectManager;
import libx.android.image.fresco.widget.LibxFrescoImageView;
import libx.android.media.album.MediaData;

/**
 * Pages through the media of the open album folder (MediaSelectManager's photo cache), starting
 * at "IMAGE_SCAN_SELECTED_POSITION". On a multi-select screen the choose area toggles the shown
 * item in the shared selection and shows its place in it; the next button hands the shown item
 * to {@link #onConfirm}. The intent's "FROM_TAG" is the caller's tag.
 */
public abstract class BaseImageScanActivity extends BaseMixToolbarVBActivity<MdActivityImageScanBinding> {

    /**
     * Read once when the binding is created; null when the caller put no "FROM_TAG" extra.
     */
    @Nullable
    protected String fromTag;

    /**
     * The binding's tvNext, kept so that subclasses can change its text in updateConfirmText
     * without reaching into the binding.
     */
    @Nullable
    protected TextView confirmButton;

    /**
     * The cache list as it was when the screen was created; the adapter and currentItem share this
     * one list, so a pager index is also an index into it.
     */
    private List<MediaData> items;

    @Override
    protected void onViewBindingCreated(@NonNull MdActivityImageScanBinding viewBinding, @Nullable Bundle savedInstanceState) {
        fromTag = getIntent().getStringExtra("FROM_TAG");
        // A missing extra gives 0. A value outside the list is ignored below, and the pager stays
        // on its first page.
        int position = getIntent().getIntExtra("IMAGE_SCAN_SELECTED_POSITION", 0);
        items = MediaSelectManager.INSTANCE.getPhotoCacheDatas();
        confirmButton = viewBinding.tvNext;

        viewBinding.idVp.setAdapter(new ScanPagerAdapter(items));
        viewBinding.idVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showSelectIndex();
            }
        });
        if (position >= 0 && position < items.size()) {
            viewBinding.idVp.setCurrentItem(position, false);
        }

        viewBinding.idChooseLv.setVisibility(isMultiSelect() ? View.VISIBLE : View.GONE);
        viewBinding.idChooseLl.setOnClickListener(v -> {
            MediaSelectManager.INSTANCE.toggleSelect(currentItem());
            showSelectIndex();
            updateConfirmText();
        });
        viewBinding.tvNext.setOnClickListener(v -> {
            MediaData data = currentItem();
            if (data != null) {
                onConfirm(data);
            }
        });
        // Called here as well because the page listener is not relied on to report the opening
        // page.
        showSelectIndex();
        updateConfirmText();
    }

    @Nullable
    private MediaData currentItem() {
        // Bounds-checked because the pager reports index 0 even when the list is empty; with an
        // empty cache the result is null.
        int index = binding.idVp.getCurrentItem();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    private void showSelectIndex() {
        MediaData data = currentItem();
        // In single-select mode the index text view is never written.
        if (isMultiSelect() && data != null) {
            MediaSelectManager.INSTANCE.setCurrentImageIndex(data.getUri(), binding.idSelectIndexTv);
        }
    }

    /** Whether the screen picks several items (the choose area is shown). */
    protected abstract boolean isMultiSelect();

    /** Refreshes the next button after the selection changed. */
    protected void updateConfirmText() {
    }

    /** The next button was tapped while [data] was shown. */
    protected abstract void onConfirm(@NonNull MediaData data);

    private static final class ScanPagerAdapter extends PagerAdapter {
        private final List<MediaData> items;

        ScanPagerAdapter(List<MediaData> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is built for each page the pager asks for, and destroyItem detaches it
            // when the pager drops that page.
            LibxFrescoImageView imageView = new LibxFrescoImageView(container.getContext());
            PictureLoader.INSTANCE.displayUriImage(items.get(position).getUri().toString(), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
