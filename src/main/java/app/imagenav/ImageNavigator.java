/*
 * Static helpers that open the image browsing, selecting, scanning, filtering, cropping and
 * editing screens, each by choosing a target activity class and filling its Intent extras through
 * ActivityUtils. For several screens the choice follows an ImageFilterSourceType value, with
 * ImagePickerUtils as the fallback for values not handled here. When the chosen class is null,
 * openImageFilter, openImageScan and openImageSelect start nothing. Filter screens share the URI
 * and tag extras written by putImageFilterParams, and select screens share the URI list and tag
 * written by putImageSelectParams, while the browser openers also pass the tapped view's screen
 * position and size for the transition.
 */
package app.imagenav;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.base.image.ImageFilterAgencyCoverActivity;
import com.base.image.ImageFilterProfileAvatarActivity;
import com.base.image.ImageFilterProfileBackgroundActivity;
import com.base.image.ImageFilterCoverActivity;
import com.base.image.TransitionData;
import com.base.image.browser.ui.ImageBrowserFeedActivity;
import com.base.image.browser.utils.MDImageBrowserData;
import com.base.image.loader.UriUtils;
import com.base.image.loader.options.ImageSourceType;
import com.base.image.select.ui.ImageCropFeedActivity;
import com.base.image.select.ui.ImageEditFeedCaptureActivity;
import com.base.image.select.ui.ImageEditFeedCreateActivity;
import com.base.image.select.ui.ImageEditFeedPreviewActivity;
import com.base.image.select.ui.ImageFilterBgFeedActivity;
import com.base.image.select.ui.ImageFilterChatActivity;
import com.base.image.select.ui.ImageScanChatActivity;
import com.base.image.select.ui.ImageScanFeedActivity;
import com.base.image.select.ui.ImageSelectBgChatActivity;
import com.base.image.select.ui.ImageSelectBgFeedActivity;
import com.base.image.select.ui.ImageSelectFeedActivity;
import com.base.image.select.ui.ImageSelectLiveCoverActivity;
import com.base.image.select.ui.ImageSelectQrcodeActivity;
import com.base.image.select.ui.ImageSelectReportActivity;
import com.base.image.select.utils.ImageFilterSourceType;
import com.base.sys.utils.ActivityUtils;
import com.base.sys.utils.CheckUtils;
import com.galvavik.android.AttrIds;
import com.galvavik.android.main.chat.ui.MDImageSelectChatActivity;
import com.galvavik.android.main.upload.PhotoBean;

import app.media.picker.MediaLog;
import app.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods; it extends ActivityUtils but still calls those helpers through the
 * class name.
 */
public class ImageNavigator extends ActivityUtils {
    /**
     * Opens the browser on a single image at LARGE_IMAGE size. The view's screen location and
     * measured size go into TransitionData so the browser can animate from where the image sits,
     * which needs a laid-out view, since an unmeasured view reports zero width and height.
     */
    public static void openImageBrowser(
            Activity activity, String imageUrl, View view, boolean exitAnim) {
        ImageSourceType imageSourceType = ImageSourceType.LARGE_IMAGE;
        List<String> images = new ArrayList<String>();
        images.add(imageUrl);
        final MDImageBrowserData imageBrowserData = new MDImageBrowserData(images, imageUrl, imageSourceType);
        int[] location = new int[2];
        // getLocationOnScreen fills location with the x and y of the view's top-left corner on the
        // screen.
        view.getLocationOnScreen(location);
        Class clazz = ImageBrowserFeedActivity.class;
        final TransitionData data = new TransitionData(location, view.getMeasuredWidth(), view.getMeasuredHeight(), imageUrl, imageSourceType);
        ActivityUtils.startActivityWithIntent(
                activity,
                clazz,
                intent -> {
                    intent.putExtra("images", imageBrowserData);
                    intent.putExtra("feedinfo_allow_null", true);
                    intent.putExtra("Image_DATA", data);
                    intent.putExtra("TAG_EXIT_ANIM", exitAnim);
                });
        // Called right after starting the activity so it replaces the default transition; 0 means
        // the current screen plays no exit animation.
        activity.overridePendingTransition(AttrIds.enterAnim, 0);
    }

    /** Opens the image browser on a prepared list of images, at its current position. */
    public static void openImageBrowser(Activity activity, MDImageBrowserData imageBrowserData) {
        ActivityUtils.startActivityWithIntent(activity, ImageBrowserFeedActivity.class, intent -> {
            intent.putExtra("images", imageBrowserData);
            intent.putExtra("feedinfo_allow_null", true);
        });
        activity.overridePendingTransition(AttrIds.enterAnim, 0);
    }

    /**
     * Opens the browser on a list of images starting at curImage. When CheckUtils.isEmpty reports
     * the list empty, nothing is started and no animation is applied.
     */
    public static void openImageBrowserFeed(
            Activity activity,
            String fromTag,
            long ownerId,
            String curImage,
            List<String> images,
            String source,
            View view,
            Bundle bundle) {
        if (!CheckUtils.isEmpty(images)) {
            ImageSourceType imageSourceType;
            // One image is shown as LARGE_IMAGE; a list of two or more, such as 2, 3 or 9 images,
            // always ends as MID_IMAGE because the last assignment in the else branch applies
            // whatever the size.
            if (images.size() == 1) {
                imageSourceType = ImageSourceType.LARGE_IMAGE;
            } else {
                if (images.size() != 2 && images.size() != 4) {
                    imageSourceType = ImageSourceType.MID_IMAGE;
                }
                imageSourceType = ImageSourceType.MID_IMAGE;
            }
            final MDImageBrowserData imageBrowserData = new MDImageBrowserData(images, curImage, imageSourceType);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            final TransitionData data = new TransitionData(location, view.getMeasuredWidth(), view.getMeasuredHeight(), curImage, imageSourceType);
            ActivityUtils.startActivityWithIntent(activity, ImageBrowserFeedActivity.class, intent -> {
                intent.putExtra("", fromTag);
                intent.putExtra("images", imageBrowserData);
                intent.putExtra("source", source);
                intent.putExtra("ownerId", ownerId);
                intent.putExtra("feedinfo_allow_null", true);
                intent.putExtra("Image_DATA", data);
                // The caller's bundle is passed along as Image_Action, next to ownerId and source
                // as separate extras.
                intent.putExtra("Image_Action", bundle);
            });
            activity.overridePendingTransition(AttrIds.enterAnim, 0);
        }
    }

    /**
     * Opens the background filter screen directly for one image; the URI comes from uri, or from
     * imagePath when uri is null, as putImageFilterParams decides.
     */
    public static void openImageFilterBg(final Activity activity, final String imagePath, final String fromTag, final Uri uri) {
        ActivityUtils.startActivityWithIntent(activity, ImageFilterBgFeedActivity.class, new ActivityUtils.IntentSetter() {
            @Override // com.base.sys.utils.ActivityUtils.IntentSetter
            public void setIntent(Intent intent) {
                ImageNavigator.putImageFilterParams(intent, fromTag, uri, imagePath);
            }
        });
    }

    /**
     * preview chooses the preview editor over the create editor. The photo list is attached only
     * when non-empty, so the editor has to cope with a missing IMAGE_EDIT_URIS extra; from is
     * passed as an int.
     */
    public static void openImageEdit(final Activity activity, final String fromTag, final ArrayList<PhotoBean> uris, final int from, boolean preview) {
        ActivityUtils.startActivityWithIntent(activity, preview ? ImageEditFeedPreviewActivity.class : ImageEditFeedCreateActivity.class, new ActivityUtils.IntentSetter() {
            @Override // com.base.sys.utils.ActivityUtils.IntentSetter
            public void setIntent(Intent intent) {
                if (!CheckUtils.isEmpty(uris)) {
                    intent.putParcelableArrayListExtra("IMAGE_EDIT_URIS", uris);
                }
                intent.putExtra("FROM_TAG", fromTag);
                intent.putExtra("from", from);
            }
        });
    }

    public static void openImageCrop(final Activity activity, final String path, final String fromTag, final int from, final Uri uri) {
        // Started through ActivityUtils.launchActivity with the value 358, unlike the other
        // openers here, which use startActivityWithIntent.
        ActivityUtils.launchActivity(activity, ImageCropFeedActivity.class, new ActivityUtils.IntentSetter() {
            @Override // com.base.sys.utils.ActivityUtils.IntentSetter
            public void setIntent(Intent intent) {
                ImageNavigator.putImageFilterParams(intent, fromTag, uri, path);
                intent.putExtra("from", from);
            }
        }, 358);
    }

    /**
     * Maps the source type to a filter or capture-edit screen. For example, ALBUM_BG_FEED and
     * CAPTURE_EDIT_BG_FEED both open ImageFilterBgFeedActivity, and any type not listed is looked
     * up through ImagePickerUtils.getPickerClass.
     */
    public static void openImageFilter(final Activity activity, final String imagePath, final String fromTag, ImageFilterSourceType sourceType, final Uri uri) {
        Class pickerClass;
        if (ImageFilterSourceType.CAPTURE_EDIT_FEED == sourceType) {
            pickerClass = ImageEditFeedCaptureActivity.class;
        } else if (ImageFilterSourceType.CAPTURE_EDIT_CHAT == sourceType) {
            pickerClass = ImageFilterChatActivity.class;
        } else if (ImageFilterSourceType.ALBUM_BG_FEED == sourceType || ImageFilterSourceType.CAPTURE_EDIT_BG_FEED == sourceType) {
            pickerClass = ImageFilterBgFeedActivity.class;
        } else if (ImageFilterSourceType.ALBUM_LIVE_COVER == sourceType) {
            pickerClass = ImageFilterCoverActivity.class;
        } else if (ImageFilterSourceType.ALBUM_AGENCY_COVER == sourceType) {
            pickerClass = ImageFilterAgencyCoverActivity.class;
        } else if (ImageFilterSourceType.CAPTURE_EDIT_BG_PROFILE == sourceType) {
            pickerClass = ImageFilterProfileBackgroundActivity.class;
        } else if (ImageFilterSourceType.ALBUM_EDIT_AVATAR == sourceType) {
            pickerClass = ImageFilterProfileAvatarActivity.class;
        } else {
            pickerClass = ImagePickerUtils.getPickerClass(sourceType);
        }
        // Only the fallback lookup can leave pickerClass null, and in that case no screen is
        // started.
        if (!CheckUtils.isNull(pickerClass)) {
            ActivityUtils.startActivityWithIntent(activity, pickerClass, new ActivityUtils.IntentSetter() {
                @Override // com.base.sys.utils.ActivityUtils.IntentSetter
                public void setIntent(Intent intent) {
                    ImageNavigator.putImageFilterParams(intent, fromTag, uri, imagePath);
                }
            });
        }
    }

    public static void openImageScan(final Activity activity, final String fromTag, final int position, ImageFilterSourceType imageFilterSourceType) {
        // Chat scan is also used for ALBUM_EDIT_CHAT_WITH_CAPTURE
        Class cls = ImageScanChatActivity.class;
        // The nested checks keep the chat scan class for ALBUM_EDIT_CHAT and
        // ALBUM_EDIT_CHAT_WITH_CAPTURE and switch to the feed scan for ALBUM_EDIT_FEED. The
        // profile background, avatar, live cover and agency cover types go straight to their
        // filter screens, and every other type sets cls to null.
        if (ImageFilterSourceType.ALBUM_EDIT_CHAT != imageFilterSourceType) {
            if (ImageFilterSourceType.ALBUM_EDIT_FEED == imageFilterSourceType) {
                cls = ImageScanFeedActivity.class;
            } else if (ImageFilterSourceType.ALBUM_EDIT_CHAT_WITH_CAPTURE != imageFilterSourceType) {
                if (ImageFilterSourceType.CAPTURE_EDIT_BG_PROFILE == imageFilterSourceType) {
                    cls = ImageFilterProfileBackgroundActivity.class;
                } else if (ImageFilterSourceType.ALBUM_EDIT_AVATAR == imageFilterSourceType) {
                    cls = ImageFilterProfileAvatarActivity.class;
                } else if (ImageFilterSourceType.ALBUM_LIVE_COVER == imageFilterSourceType) {
                    cls = ImageFilterCoverActivity.class;
                } else if (ImageFilterSourceType.ALBUM_AGENCY_COVER == imageFilterSourceType) {
                    cls = ImageFilterAgencyCoverActivity.class;
                } else {
                    cls = null;
                }
            }
        }
        // Logged before the null check, so a type with no screen still leaves a log line.
        MediaLog.INSTANCE.debug("imageScan:" + activity.getClass().getName() + ",tag:" + fromTag + ",position:" + position + ",imageFilterSourceType:" + imageFilterSourceType);
        if (!CheckUtils.isNull(cls)) {
            ActivityUtils.startActivityWithIntent(activity, cls, new ActivityUtils.IntentSetter() {
                @Override // com.base.sys.utils.ActivityUtils.IntentSetter
                public void setIntent(Intent intent) {
                    intent.putExtra("IMAGE_SCAN_SELECTED_POSITION", position);
                    intent.putExtra("FROM_TAG", fromTag);
                }
            });
        }
    }

    /**
     * Picks the select screen for the source type, falling back to
     * ImagePickerUtils.getPreviewClass for other types, and returns without starting anything when
     * no class is found.
     */
    public static void openImageSelect(final Activity activity, final String fromTag, final ImageFilterSourceType imageFilterSourceType, @Nullable final ArrayList<Uri> loadUris, final boolean videoSelect) {
        Class cls;
        if (ImageFilterSourceType.ALBUM_EDIT_FEED == imageFilterSourceType) {
            cls = ImageSelectFeedActivity.class;
        } else if (ImageFilterSourceType.ALBUM_BG_CHAT == imageFilterSourceType) {
            cls = ImageSelectBgChatActivity.class;
        } else if (ImageFilterSourceType.ALBUM_BG_FEED == imageFilterSourceType) {
            cls = ImageSelectBgFeedActivity.class;
        } else if (ImageFilterSourceType.ALBUM_EDIT_QRCODE == imageFilterSourceType) {
            cls = ImageSelectQrcodeActivity.class;
        } else if (ImageFilterSourceType.ALBUM_LIVE_COVER == imageFilterSourceType) {
            cls = ImageSelectLiveCoverActivity.class;
        } else if (ImageFilterSourceType.ALBUM_EDIT_CHAT == imageFilterSourceType) {
            cls = MDImageSelectChatActivity.class;
        } else {
            cls = ImagePickerUtils.getPreviewClass(imageFilterSourceType);
        }
        if (!CheckUtils.isNotNull(cls)) {
            return;
        }
        ActivityUtils.startActivityWithIntent(activity, cls, intent -> {
            putImageSelectParams(intent, fromTag, loadUris);
            // The source type is sent as its code rather than as the enum, so the receiving screen
            // has to map the code back; videoSelect travels as video_select.
            intent.putExtra("ImageFilterSourceType", imageFilterSourceType.getCode());
            intent.putExtra("video_select", videoSelect);
        });
    }

    /**
     * Report picking reuses the shared select extras and always sends ALBUM_EDIT_FEED's code as
     * the source type.
     */
    public static void openImageReport(final Activity activity, final String fromTag, final ArrayList<Uri> uris) {
        ActivityUtils.startActivityWithIntent(activity, ImageSelectReportActivity.class, new ActivityUtils.IntentSetter() {
            @Override // com.base.sys.utils.ActivityUtils.IntentSetter
            public void setIntent(Intent intent) {
                putSelectExtras(intent, fromTag, uris);
                intent.putExtra("ImageFilterSourceType", ImageFilterSourceType.ALBUM_EDIT_FEED.getCode());
            }
        });
    }

    /**
     * Package-visible pass-through to the private putImageSelectParams, accepting a raw ArrayList.
     */
    static void putSelectExtras(Intent intent, String fromTag, ArrayList uris) {
        putImageSelectParams(intent, fromTag, uris);
    }

    /**
     * Public so other screens can build the same extras. uri takes precedence, and only when it is
     * null is one built from imagePath with UriUtils.fromPath; the log prints the given uri, so it
     * shows null when the path was used.
     */
    public static void putImageFilterParams(Intent intent, String fromTag, Uri uri, String imagePath) {
        intent.putExtra("IMAGE_FILTER_URI", uri == null ? UriUtils.fromPath(imagePath) : uri);
        intent.putExtra("FROM_TAG", fromTag);
        MediaLog.INSTANCE.d("setImageFilterParams:" + fromTag + ",imageUri:" + uri + ",imagePath:" + imagePath);
    }

    /**
     * Leaves out IMAGE_SELECT_URIS for an empty list, so receivers see no extra at all instead of
     * an empty list; FROM_TAG is written in every case.
     */
    private static void putImageSelectParams(Intent intent, String fromTag, ArrayList<Uri> uris) {
        if (!CheckUtils.isEmpty(uris)) {
            intent.putParcelableArrayListExtra("IMAGE_SELECT_URIS", uris);
        }
        intent.putExtra("FROM_TAG", fromTag);
        MediaLog.INSTANCE.d("setImageSelectParams:" + fromTag + ",selected:" + uris);
    }
}
