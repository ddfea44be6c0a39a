package libx.android.design.viewpager.tablayout;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * The indicator under the selected tab: a drawable of a fixed height, as wide as the tab or of a
 * fixed width centred under it, raised above the bottom edge by the alignment.
 */
final class TabSlider {

    private final int width;
    private final int height;
    private final int alignment;
    @Nullable
    private Drawable drawable;

    TabSlider(int width, int height, int alignment, @Nullable Drawable drawable) {
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.drawable = drawable;
    }

    void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Draws under the tab that spans left to right, in a container of the given height. Without
     * a drawable nothing is drawn.
     */
    void draw(Canvas canvas, int containerHeight, int left, int right) {
        final Drawable d = drawable;
        if (d == null) return;
        int l = left, r = right;
        if (width > 0) {
            int center = (left + right) / 2;
            l = center - width / 2;
            r = l + width;
        }
        int bottom = containerHeight - alignment;
        d.setBounds(l, bottom - height, r, bottom);
        d.draw(canvas);
    }
}
