/*
 * Image view that switches its drawable by a status, or by a view state through a selector,
 * depending on a mode read once from XML. In mode 1 the constructor stores one drawable resource
 * id per status, registers those ids in a cache, and sets the initial status from a code
 * attribute; getDrawableForStatus later loads each drawable on first use. In modes 2 to 5 the
 * constructor installs a two-entry StateListDrawable, and setStatus(boolean) or toggleStatus drive
 * the selected or enabled state. Without attributes the mode stays 0 and the status methods do
 * nothing.
 */
package libx.android.design.core.multiple;

import app.resource.ids.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import libx.android.design.core.featuring.LibxImageView;

public class MultiStatusImageView extends LibxImageView implements MultipleStatusView {

    public MultiStatusImageView(@NonNull Context context) {
        // Leaves mode at 0, so no status or state switching is configured.
        super(context);
    }

    /**
     * -1 marks an unset id; all six status ids and getResIdForStatus use the same sentinel.
     */
    @DrawableRes
    private int normalResId = -1;

    @DrawableRes
    private int emptyResId = -1;

    @DrawableRes
    private int loadingResId = -1;

    @DrawableRes
    private int failedResId = -1;

    @DrawableRes
    private int noPermissionResId = -1;

    @DrawableRes
    private int warningResId = -1;

    @Nullable
    private SparseArray<Drawable> drawableCache;

    /**
     * 0: nothing, 1: drawables per status, 2-5: selector for selected, disabled, pressed or focused state
     */
    private int mode;

    @DrawableRes
    private int getResIdForStatus(Status status) {
        if (status != null) {
            switch (status) {
                case NORMAL:
                    return normalResId;
                case EMPTY:
                    return emptyResId;
                case LOADING:
                    return loadingResId;
                case FAILED:
                    return failedResId;
                case NO_PERMISSION:
                    return noPermissionResId;
                case WARNING:
                    return warningResId;
            }
        }
        return -1;
    }

    private void readStyledAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Default status code when the XML gives none; it is only read in mode 1.
            int code = Status.NORMAL.getCode();
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.MULTI_STATUS_IMAGE_VIEW);
            int mode = a.getInt(AttrIds.MULTI_STATUS_MODE, 0);
            switch (mode) {
                case 1: {
                    code = a.getInt(AttrIds.MULTI_STATUS_CODE, code);
                    loadResourceIds(a);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5: {
                    applyStateDrawables(a, mode);
                    break;
                }
                case 0:
                default:
                    break;
            }
            a.recycle();
            // Stored before the initial status is applied, since setStatus(Status) and
            // getDrawableForStatus act only in mode 1.
            this.mode = mode;
            if (mode == 1) {
                MultipleStatusView.MultipleStatusViews.setStatusByCode(this, code);
            }
        }
    }

    private void loadResourceIds(@NonNull TypedArray a) {
        SparseArray<Drawable> cache = new SparseArray<>();
        this.drawableCache = cache;
        // Each assignment stores the id in its field and also passes it on; statuses that use the
        // same resource share one cache entry.
        putIfValid(cache, normalResId = a.getResourceId(AttrIds.MULTI_STATUS_NORMAL, -1));
        putIfValid(cache, emptyResId = a.getResourceId(AttrIds.MULTI_STATUS_EMPTY, -1));
        putIfValid(cache, loadingResId = a.getResourceId(AttrIds.MULTI_STATUS_LOADING, -1));
        putIfValid(cache, failedResId = a.getResourceId(AttrIds.MULTI_STATUS_FAILED, -1));
        putIfValid(cache, noPermissionResId = a.getResourceId(AttrIds.MULTI_STATUS_NO_PERMISSION, -1));
        putIfValid(cache, warningResId = a.getResourceId(AttrIds.MULTI_STATUS_WARNING, -1));
    }

    private void applyStateDrawables(@NonNull TypedArray a, int mode) {
        int stateAttr;
        switch (mode) {
            case 2:
                stateAttr = android.R.attr.state_selected;
                break;
            case 3:
                stateAttr = -android.R.attr.state_enabled;
                break;
            case 4:
                stateAttr = android.R.attr.state_pressed;
                break;
            case 5:
                stateAttr = android.R.attr.state_focused;
                break;
            default:
                return;
        }
        Drawable normalDrawable = a.getDrawable(AttrIds.MULTI_STATUS_NORMAL);
        Drawable stateDrawable = a.getDrawable(AttrIds.MULTI_STATUS_STATE);
        StateListDrawable d = new StateListDrawable();
        // A StateListDrawable uses the first matching entry, so the state entry must come before
        // the empty set, which matches everything. Mode 3 uses the negated enabled attribute, so
        // its drawable shows while the view is disabled. Missing drawables become transparent.
        d.addState(new int[]{stateAttr}, (stateDrawable == null) ? new ColorDrawable(Color.TRANSPARENT) : stateDrawable);
        d.addState(new int[0], (normalDrawable == null) ? new ColorDrawable(Color.TRANSPARENT) : normalDrawable);
        setImageDrawable(d);
    }

    private static void putIfValid(@NonNull SparseArray<Drawable> cache, @DrawableRes int id) {
        if (id != -1) {
            // A null value reserves the key; the drawable itself is loaded lazily.
            cache.put(id, null);
        }
    }

    /**
     * Loading drawable for the given state, using a cache when available
     *
     * @param status {@link Status}
     * @return {@link Drawable} OR null
     */
    public Drawable getDrawableForStatus(Status status) {
        if (mode == 1 && drawableCache != null) {
            int resId = getResIdForStatus(status);
            if (resId != -1) {
                Drawable d = drawableCache.get(resId);
                // A null cache entry means the drawable is not loaded yet; a failed load stays
                // null and is retried on the next call.
                if (d == null) {
                    d = ContextCompat.getDrawable(getContext(), resId);
                    if (d != null) {
                        drawableCache.put(resId, d);
                    }
                }
                return d;
            }
        }
        return null;
    }

    public MultiStatusImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
    }

    public MultiStatusImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyledAttributes(context, attrs);
    }

    public void setStatus(boolean isFilterDone) {
        switch (mode) {
            case 2: {
                setSelected(isFilterDone);
                break;
            }
            case 3: {
                // Mode 3 shows its state drawable while disabled, so true disables the view.
                setEnabled(!isFilterDone);
                break;
            }
            default: {
                // ignore
                break;
            }
        }
    }

    /**
     * Starts false, so the first toggle passes true; calling setStatus(boolean) directly does not
     * update it.
     */
    private boolean statusOn;

    /** Flips the two-state flag (a password's shown or hidden eye) and applies it as setStatus(boolean) does. */
    public void toggleStatus() {
        statusOn = !statusOn;
        setStatus(statusOn);
    }

    public boolean isStatusOn() {
        return statusOn;
    }

    private Status status;

    public Status getStatus() {
        return status;
    }

    @Override
    public void setStatus(Status status) {
        if (mode == 1 && status != null) {
            if (this.status == status) {
                return;
            }
            // The status field changes only when a drawable is found, so a status without a
            // drawable leaves both the field and the image as they were. getStatus stays null
            // until the first successful change.
            Drawable drawable = getDrawableForStatus(status);
            if (drawable != null) {
                this.status = status;
                setImageDrawable(drawable);
            }
        }
    }
}
