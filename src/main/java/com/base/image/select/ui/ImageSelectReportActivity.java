/*
 * Lets the user pick up to three images, and videos when videoFlag is set, and passes them to
 * FeedSender.sendReport. They come either from the done action or from a filter result tagged with
 * fromTag. The selection is kept in the shared MediaSelectManager, and camera images pass through
 * the filter screen.
 */
package com.base.image.select.ui;

import app.imagenav.ImageNavigator;

import app.media.picker.MediaSelectManager;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.base.image.select.MediaSelectEvent;
import com.base.image.select.utils.ImageFilterSourceType;
import com.base.image.select.utils.VideoFilterEvent;
import com.base.sys.media.MediaCaptureLauncher;
import com.base.sys.utils.MDImageFilterEvent;
import com.base.widget.activity.BaseActivity;
import com.galvavik.android.main.feed.ui.FeedSender;
import app.picker.ImagePickerUtils;
import options.SelectOptions;

import java.util.ArrayList;

import libx.android.media.album.MediaData;
import libx.android.media.album.MediaType;

/**
 * 相册选图功能
 */
public class ImageSelectReportActivity extends BaseImageSelectActivity {

	@Override
	protected SelectOptions createOptions() {
		SelectOptions.Builder builder = new SelectOptions.Builder()
				.withCamera()
				.withMaxCount(3)
				.withAlbumList()
				.withPreview()
				.withGif()
				.withMediaType(MediaType.IMAGE);
		// When the inherited videoFlag is set, videos are offered alongside the images.
		if (videoFlag) {
			builder.withVideo();
		}
		return builder.build();
	}

	@Override
	protected void onUriSelected(String uri) {
		ImageNavigator.openImageFilter(this, uri, fromTag, ImageFilterSourceType.CAPTURE_EDIT_FEED, null);
	}

	@Override
	protected void onSelectionDone() {
		sendToReport(MediaSelectManager.INSTANCE.getSelectedUris());
	}

	@Override
	protected void onItemClicked(BaseActivity activity, String tag, MediaData item, String folderName) {
		// The shared manager maps the item and its folder's list to the position the scan screen
		// opens at.
		final int selectPosition = MediaSelectManager.INSTANCE.preparePhotoCachePosition(item, this.folderMap.get(folderName));
		ImageNavigator.openImageScan(activity, tag, selectPosition, sourceType);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results reach ImagePickerUtils; super sees all results.
		if (Activity.RESULT_OK == resultCode) {
			ImagePickerUtils.handleResult(this, requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Subscribe
	@Override
	public void onAlbumSelectEvent(MediaSelectEvent event) {
		// Only delegates to the base class; no done-count label is refreshed here.
		super.onAlbumSelectEvent(event);
	}

	@Subscribe
	public void onImageFilterEvent(MDImageFilterEvent event) {
		// Only results carrying this screen's fromTag are sent and close the screen.
		if (MDImageFilterEvent.isMatch(event, this.fromTag)) {
			this.sendToReport(event.selectedImagePaths);
			finish();
		}
	}

	@Subscribe
	public void onVideoFilterEvent(VideoFilterEvent event) {
		// Any video filter result closes the screen without a tag check.
		finish();
	}

	@Override
	public void exit() {
		super.exit();
	}

	private void sendToReport(ArrayList<Uri> selectedImagePaths) {
		FeedSender.sendReport(this, selectedImagePaths);
	}
}
