/*
 * Picks a single image, from the album or the camera, for a live cover. Either source opens the
 * filter screen with the ALBUM_LIVE_COVER source type. The screen closes once a filter result
 * tagged with this screen's fromTag arrives.
 */
package com.base.image.select.ui;

import app.imagenav.ImageNavigator;

import org.greenrobot.eventbus.Subscribe;

import com.base.image.select.utils.ImageFilterSourceType;
import com.base.sys.media.MediaCaptureLauncher;
import com.base.sys.utils.MDImageFilterEvent;
import com.base.widget.activity.BaseActivity;
import options.SelectOptions;

import libx.android.media.album.MediaData;

/**
 * Live封面选择
 */
public class ImageSelectLiveCoverActivity extends BaseImageSelectActivity {

	@Override
	protected SelectOptions createOptions() {
		return new SelectOptions.Builder()
				.withCamera()
				.withGif()
				.build();
	}

	@Override
	protected void onUriSelected(String uriString) {
		ImageNavigator.openImageFilter(this, uriString, fromTag, ImageFilterSourceType.ALBUM_LIVE_COVER, null);
	}

	@Override
	protected void onItemClicked(BaseActivity activity, String tag, MediaData item, String folderName) {
		// The album item is passed as a Uri in the last argument and the string argument is null;
		// a camera capture does the reverse.
		ImageNavigator.openImageFilter(activity, null, tag, ImageFilterSourceType.ALBUM_LIVE_COVER, item.getUri());
	}

	@Subscribe
	public void onImageFilterEvent(MDImageFilterEvent event) {
		// Only results tagged with fromTag close this screen.
		if (MDImageFilterEvent.isMatch(event, this.fromTag)) {
			finish();
		}
	}
}
