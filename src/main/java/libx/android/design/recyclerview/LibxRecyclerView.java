/*
 * Adds XML-configured layout managers, a cached screen density for dp conversion, and item
 * animations turned off by default. Each constructor stores the density and then calls
 * initLayoutManager, which reads the manager type, orientation, span count and reverse flag,
 * builds the manager and installs it through setLayoutManager. A subclass override of that method,
 * or of isItemAnimatorEnabled, therefore runs while the subclass is still being constructed.
 */
package libx.android.design.recyclerview;

import com.galvavik.android.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LibxRecyclerView extends RecyclerView {
    /**
     * Read once in the constructor and never refreshed.
     */
    private final float density;

    public LibxRecyclerView(@NonNull Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        initLayoutManager(context, null);
    }

    public LibxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        initLayoutManager(context, attrs);
    }

    public LibxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        initLayoutManager(context, attrs);
    }

    protected final int dpToPx(float value) {
        // With density 2.75, dpToPx(16) = round(44.0) = 44.
        return Math.round(value * density);
    }

    protected boolean isItemAnimatorEnabled() {
        // Subclasses return true to keep the default item animator; the XML flag can still
        // override this.
        return false;
    }

    protected void initLayoutManager(@NonNull Context context, @Nullable AttributeSet attrs) {
        boolean changeItemAnimator = isItemAnimatorEnabled();
        LayoutManager layoutManager = null;
        if (attrs != null) {
            // Defaults apply to missing attributes; type -1 means no manager is built from XML.
            int type = -1, orientation = VERTICAL, spanCount = 1;
            boolean reverseLayout = false;
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LibxRecyclerViewLayoutManager);
            type = typedArray.getInt(R.styleable.LibxRecyclerViewLayoutManager_libx_layoutManager_type, type);
            if (type != -1) {
                orientation = typedArray.getInt(R.styleable.LibxRecyclerViewLayoutManager_android_orientation, orientation);
                spanCount = typedArray.getInt(R.styleable.LibxRecyclerViewLayoutManager_android_spanCount, spanCount);
                reverseLayout = typedArray.getBoolean(R.styleable.LibxRecyclerViewLayoutManager_android_reverseLayout, reverseLayout);
                // The animator flag is read only when a manager type is given; otherwise
                // isItemAnimatorEnabled decides alone.
                changeItemAnimator = typedArray.getBoolean(R.styleable.LibxRecyclerViewLayoutManager_libx_layoutManager_enabledItemAnimator, changeItemAnimator);
            }
            typedArray.recycle();

            if (type != -1) {
                // Only 0 means horizontal; any other value gives vertical.
                // LibxFixturesRecyclerView ignores a horizontal manager.
                final int finalOrientation = orientation != 0 ? VERTICAL : HORIZONTAL;
                if (type == 0) {
                    layoutManager = new LinearLayoutManager(context, finalOrientation, reverseLayout);
                } else if (type == 1) {
                    // A span count below 1 is raised to 1 so the manager constructors get a valid
                    // count.
                    spanCount = Math.max(1, spanCount);
                    layoutManager = new GridLayoutManager(context, spanCount, finalOrientation, reverseLayout);
                } else if (type == 2) {
                    spanCount = Math.max(1, spanCount);
                    layoutManager = new StaggeredGridLayoutManager(spanCount, finalOrientation);
                }
            }
        }

        if (!changeItemAnimator) {
            // With no animator, adapter changes are applied without animation.
            setItemAnimator(null);
        }

        if (layoutManager != null) {
            // Goes through the overridable setLayoutManager, so subclass checks apply; without an
            // XML type the manager stays unset.
            setLayoutManager(layoutManager);
        }
    }

    protected final float getDensity() {
        return density;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }
}
