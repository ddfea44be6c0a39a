/*
 * Static helpers for image picking. getSourceName is the one member that yields a value, reading
 * the string resource ResourceIds3.defaultSource through ResourceUtils on each call. Each other
 * method first runs a CheckUtils check and throws when that check reports true. If the check
 * passes, the two class getters return null.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;

import com.base.image.select.utils.ImageFilterSourceType;
import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.ResourceUtils;
import com.galvavik.android.ResourceIds3;

public class ImagePickerUtils {
    public static void reportError(String errorName) {
        if (CheckUtils.anyNull(new Object[]{null})) {
            // throw null raises a NullPointerException, as Java does for any null thrown
            // reference.
            throw null;
        }
    }

    public static Class<?> getPickerClass(ImageFilterSourceType sourceType) {
        if (CheckUtils.anyNull(new Object[]{null})) {
            throw null;
        }
        return null;
    }

    public static Class<?> getPreviewClass(ImageFilterSourceType sourceType) {
        if (CheckUtils.anyNull(new Object[]{null})) {
            throw null;
        }
        return null;
    }

    public static String getSourceName() {
        return ResourceUtils.getString(ResourceIds3.defaultSource);
    }

    public static void handleResult(Activity activity, int requestCode, Intent data) {
        if (CheckUtils.isNull(null)) {
            throw null;
        }
    }
}
