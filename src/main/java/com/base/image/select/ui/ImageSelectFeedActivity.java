/*
 * Lets the user pick up to nine images, plus videos when videoFlag is set, for a feed post and
 * passes them to FeedSender.sendFeed. The selection lives in the shared MediaSelectManager
 * singleton. Album taps open a scan screen and the done action sends what is selected, while a
 * camera image goes through the filter screen. Event bus callbacks refresh the done count, send a
 * filter result tagged with fromTag, or close the screen.
 */
package com.base.image.select.ui;

import app.imagenav.ImageNavigator;

import app.media.picker.MediaSelectManager;

import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.base.image.select.MediaSelectEvent;
import com.base.image.select.utils.ImageFilterSourceType;
import com.base.image.select.utils.VideoFilterEvent;
import com.base.sys.media.MediaCaptureLauncher;
import com.base.sys.utils.MDImageFilterEvent;
import com.base.sys.utils.ResourceUtils;
import com.base.widget.activity.BaseActivity;
import com.galvavik.android.AttrIds;
import com.galvavik.android.main.feed.ui.FeedSender;
import com.galvavik.android.ResourceIds3;
import com.galvavik.android.StyleResourceIds;
import com.galvavik.android.sys.AppLog;
import app.picker.ImagePickerUtils;
import app.ui.TextViewUtils;
import options.SelectOptions;

import java.util.ArrayList;

import libx.android.media.album.MediaData;
import libx.android.media.album.MediaType;

public class ImageSelectFeedActivity extends BaseImageSelectActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The theme is set before super.onCreate, because a theme has to be in place before any
		// views are created.
		setTheme(StyleResourceIds.imageSelectTheme);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected SelectOptions createOptions() {
		SelectOptions.Builder builder = new SelectOptions.Builder()
				.withCamera()
				.withMaxCount(9)
				.withAlbumList()
				.withPreview()
				.withGif()
				.withMediaType(MediaType.IMAGE);
		if (videoFlag) {
			builder.withVideo();
		}
		return builder.build();
	}

	@Override
	protected void onUriSelected(String uriString) {
		// A camera image is not sent directly; it goes to the filter screen, and the result comes
		// back as an MDImageFilterEvent carrying fromTag.
		ImageNavigator.openImageFilter(this, uriString, fromTag, ImageFilterSourceType.CAPTURE_EDIT_FEED, null);
	}

	@Override
	protected void onSelectionDone() {
		sendToFeed(MediaSelectManager.INSTANCE.getSelectedUris());
	}

	@Override
	protected void onItemClicked(BaseActivity activity, String tag, MediaData item, String folderName) {
		// The shared manager turns the item and its folder's list into the position the scan
		// screen opens at.
		final int selectPosition = MediaSelectManager.INSTANCE.preparePhotoCachePosition(item, this.folderMap.get(folderName));
		ImageNavigator.openImageScan(activity, tag, selectPosition, sourceType);
	}

	@Override
	protected void onViewReady() {
		int selectCount = MediaSelectManager.INSTANCE.getSelectedUris().size();
		if (selectCount > 0) {
			// With three items selected, the label reads as the done text followed by " (3)"; with
			// none, it shows only the done text.
			TextViewUtils.setText(nextButton, ResourceUtils.getString(ResourceIds3.DoneLabel) + " (" + selectCount + ")");
		} else {
			TextViewUtils.setText(nextButton, ResourceUtils.getString(ResourceIds3.DoneLabel));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results reach ImagePickerUtils; super still receives every result,
		// cancelled ones included.
		if (Activity.RESULT_OK == resultCode) {
			ImagePickerUtils.handleResult(this, requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Subscribe
	@Override
	public void onAlbumSelectEvent(MediaSelectEvent event) {
		super.onAlbumSelectEvent(event);
		// The count label is refreshed after the base class has applied the selection change.
		onViewReady();
	}

	@Subscribe
	public void onImageFilterEvent(MDImageFilterEvent event) {
		// Events whose tag is not this screen's fromTag are ignored, so other pickers' filter
		// results are not sent from here.
		if (MDImageFilterEvent.isMatch(event, this.fromTag)) {
			this.sendToFeed(event.selectedImagePaths);
			finish();
		}
	}

	@Subscribe
	public void onVideoFilterEvent(VideoFilterEvent event) {
		// Any video filter result closes the screen; no tag is checked.
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// The transition override comes after super.finish so that it replaces the default exit
		// animation.
		overridePendingTransition(0, AttrIds.finishExitAnim);
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		// On API level 26 the requested orientation is only logged and not applied; every other
		// level passes it to the base class.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			AppLog.info("PublishSignalActivity, fuck, how did do it?");
		} else {
			super.setRequestedOrientation(requestedOrientation);
		}
	}

	private void sendToFeed(ArrayList<Uri> selectedImagePaths) {
		FeedSender.sendFeed(this, selectedImagePaths);
	}
}
