package com.base.image.select.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.base.image.loader.PictureLoader;
import com.base.sys.media.AlbumBitmapSaver;
import com.base.sys.media.MediaBitmapUtils;
import com.base.sys.utils.CheckUtils;
import com.base.widget.activity.BaseMixToolbarVBActivity;
import com.galvavik.android.databinding.MdActivityPhotoEditBinding;
import com.galvavik.android.main.upload.PhotoBean;

import java.io.File;
import java.util.ArrayList;

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Edits the photos of a feed post before they go on: the intent's "IMAGE_EDIT_URIS" are shown one
 * a page, the rotate button turns the shown photo a quarter turn (saved as a new picture), and
 * the next button hands the photos, edited or not, to {@link #onImagesEdited} and closes. The
 * intent's "FROM_TAG" is the caller's tag.
 */
public abstract class BaseImageEditFeedActivity extends BaseMixToolbarVBActivity<MdActivityPhotoEditBinding> {

    @Nullable
    protected String fromTag;

    private final ArrayList<Uri> uris = new ArrayList<>();
    private PagerAdapter pagerAdapter;

    @Override
    protected void onViewBindingCreated(@NonNull MdActivityPhotoEditBinding viewBinding, @Nullable Bundle savedInstanceState) {
        fromTag = getIntent().getStringExtra("FROM_TAG");
        ArrayList<PhotoBean> photos = getIntent().getParcelableArrayListExtra("IMAGE_EDIT_URIS");
        if (photos != null) {
            for (PhotoBean photo : photos) {
                if (photo.getUri() != null) {
                    uris.add(photo.getUri());
                }
            }
        }
        // A photo just taken comes as the filter pages' "IMAGE_FILTER_URI" (ImageNavigator.openImageFilter).
        Uri captured = getIntent().getParcelableExtra("IMAGE_FILTER_URI");
        if (captured != null) {
            uris.add(captured);
        }
        pagerAdapter = new EditPagerAdapter();
        viewBinding.idVp.setAdapter(pagerAdapter);
        viewBinding.idRotateFl.setOnClickListener(v -> rotateCurrent());
        viewBinding.tvNext.setOnClickListener(v -> {
            onImagesEdited(new ArrayList<>(uris));
            finish();
        });
    }

    private void rotateCurrent() {
        int index = binding.idVp.getCurrentItem();
        if (index < 0 || index >= uris.size()) {
            return;
        }
        Bitmap rotated = MediaBitmapUtils.decodeUriBitmapRotated(uris.get(index), 90);
        String path = AlbumBitmapSaver.saveBitmapToCache(rotated);
        if (!CheckUtils.isEmpty(path)) {
            uris.set(index, Uri.fromFile(new File(path)));
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** The photos as the user left them, in their order. */
    protected abstract void onImagesEdited(ArrayList<Uri> uriList);

    private final class EditPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // A rotated photo is a new picture, so every page is bound again.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LibxFrescoImageView imageView = new LibxFrescoImageView(container.getContext());
            PictureLoader.INSTANCE.displayUriImage(uris.get(position).toString(), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
