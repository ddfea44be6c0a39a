/*
 * Lets the user tap one album image for QR code scanning. The image is copied to a cache file, and
 * its path is posted as an MDImageFilterEvent under the caller's tag.
 */
package com.base.image.select.ui;

import com.base.sys.media.AlbumBitmapSaver;
import com.base.sys.utils.MDImageFilterEvent;
import com.base.widget.activity.BaseActivity;
import options.SelectOptions;

import libx.android.media.album.MediaData;

//相册选择图片, 用于扫描二维码
public class ImageSelectQrcodeActivity extends BaseImageSelectActivity {

	@Override
	protected SelectOptions createOptions() {
		return new SelectOptions.Builder().build();
	}

	@Override
	protected void onItemClicked(BaseActivity activity, String tag, MediaData item, String folderName) {
		// The finish call follows the post, so the screen closes only after the path has been
		// posted under the tag.
		final String targetPath = AlbumBitmapSaver.saveUriToCache(item.getUri());
		MDImageFilterEvent.post(targetPath, tag);
		finish();
	}
}
