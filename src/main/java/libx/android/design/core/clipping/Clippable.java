package libx.android.design.core.clipping;

import ixvanix.CornerRadiusHelper;

import app.resource.ids.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;
import androidx.core.view.ViewCompat;

/**
 * Implemented by views that can be clipped to a circle or rounded rectangle. ClippingUtils draws
 * such a view through its RoundedClipHelper when it has one, and calls drawContent directly when
 * it does not.
 */
public interface Clippable {
    /**
     * Called to draw the content of the clipped view.
     *
     * @param canvas The canvas to draw on
     */
    void drawContent(@NonNull Canvas canvas);

    /**
     * Returns the RoundedClipHelper instance to use for clipping.
     */
    @Nullable
    RoundedClipHelper getRoundedClipHelper();

    /**
     * Utility class to handle clipping of a view to a rounded rectangle or circle.
     * Manages clip path calculation and canvas clipping.
     */
    final class ClippingUtils {

        /**
         * Resolves a corner radius value to pixels.
         * The radius is limited to half of the smaller side of the view.
         *
         * @param radius The radius value to resolve
         * @param width  The width of the view
         * @param height The height of the view
         * @return The resolved radius in pixels
         */
        static float resolveRadius(float radius, int width, int height) {
            return clampRadius(radius, width, height);
        }

        private static float clampRadius(float radius, int width, int height) {
            // The radius is capped at half the shorter side. For example, radius 40 on a 100x60
            // view gives min(40, 30) = 30, so the short sides become full semicircles.
            return Math.min(radius, Math.min(width, height) / 2f);
        }

        /**
         * Clips the given canvas to the rounded rectangle or circle specified by the helper.
         *
         * @param canvas     The canvas to clip
         * @param canvasView The clippable view that draws its content
         */
        public static void clipCanvas(@NonNull Canvas canvas, Clippable canvasView) {
            // A Clippable that is not a View is neither clipped nor drawn by this method.
            if (canvasView instanceof View) {
                final RoundedClipHelper helper = canvasView.getRoundedClipHelper();
                if (helper != null) {
                    final View view = (View) canvasView;
                    final int viewWidth = view.getWidth();
                    final int viewHeight = view.getHeight();
                    final int layoutDirection = ViewCompat.getLayoutDirection(view);
                    helper.draw(canvasView, canvas, viewWidth, viewHeight, layoutDirection);
                } else {
                    // A null helper means create() found nothing to clip manually, so the content
                    // is drawn unclipped here.
                    canvasView.drawContent(canvas);
                }
            }
        }

        /**
         * Rebuilds the clip path of the view's helper for the given size.
         *
         * @param viewWidth  The width of the view
         * @param viewHeight The height of the view
         * @param canvasView The clippable view
         */
        public static void updateClipPath(int viewWidth, int viewHeight, Clippable canvasView) {
            if (canvasView instanceof View) {
                final RoundedClipHelper helper = canvasView.getRoundedClipHelper();
                if (helper != null) {
                    final View view = (View) canvasView;
                    final int layoutDirection = ViewCompat.getLayoutDirection(view);
                    helper.updatePath(viewWidth, viewHeight, layoutDirection);
                }
            }
        }

        /**
         * Factory method to create a RoundedClipHelper based on attributes.
         *
         * @param context  The context
         * @param attrs    The attribute set
         * @param delegate The view to clip
         * @return A RoundedClipHelper if the view needs manual clipping, otherwise null
         */
        @Nullable
        public static RoundedClipHelper create(@NonNull Context context, @Nullable AttributeSet attrs, @NonNull View delegate) {
            // Without attributes, no outline provider is set and no helper is made.
            if (attrs == null) {
                return null;
            }

            TypedArray a = context.obtainStyledAttributes(attrs,
                    AttrIds.ROUNDED_CLIP_ATTRS, 0, 0);

            // Read edge radius attributes
            float radius = a.getDimensionPixelSize(
                    AttrIds.STATE_TWO, 0);

            // Read circular mode
            boolean isCircular = a.getBoolean(
                    AttrIds.STATE_THREE, false);

            // Read RTL mirror behavior
            boolean isMirrorForRtl = a.getBoolean(
                    AttrIds.STATE_ONE, true);

            // Read render debugging
            boolean isDebug = a.getBoolean(
                    AttrIds.ROUNDED_CLIP_DEBUG, false);

            // Read edges (only for radius mode)
            int edges = 0;
            // Edges are read only in radius mode. In circular mode the mask stays 0.
            if (!isCircular) {
                edges = a.getInt(
                        AttrIds.STATE_FOUR, 0);
            }

            // Every read from the TypedArray must happen before this recycle.
            a.recycle();

            // In edit mode, debug is forced on. This makes build() skip outline clipping and use a
            // path-clipping helper.
            if (delegate.isInEditMode()) {
                isDebug = true;
            }

            return build(delegate, isDebug, isCircular, radius, edges, isMirrorForRtl);
        }

        private static RoundedClipHelper build(@NonNull View delegate, boolean isDebug, boolean isCircular, float radius, int edges, boolean isMirrorForRtl) {
            // Try to apply outline clipping if available (API 21+)
            boolean canUseOutlineClipping = !isDebug && applyOutline(delegate, isCircular, radius, edges, isMirrorForRtl);
            if (!canUseOutlineClipping) {
                // A view that is neither circular nor has a positive radius has nothing to clip,
                // so the result is null.
                if (isCircular || radius > 0) {
                    // With a clip path, the canvas is clipped directly. Without one, the helper
                    // masks a saved layer with a DST_IN paint.
                    boolean useClipPath = isDebug || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
                    // Create helper for manual clipping
                    return new RoundedClipHelper(isCircular, radius, useClipPath, edges, isMirrorForRtl);
                }
            }
            return null;
        }

        /**
         * Applies outline-based clipping on API 21+.
         *
         * @param view     The view to apply outline to
         * @param circular Whether to use circular outline
         * @param radius   The radius for rounded rectangle (0 if not rounded)
         * @param edges    The edge mask for partial rounding (0 for all edges)
         * @param isRtl    Whether partial rounding is mirrored in RTL layouts
         * @return true if outline clipping was applied, false if manual clipping is needed
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        private static boolean applyOutline(@NonNull View view, boolean circular, float radius, int edges, boolean isRtl) {
            // The oval fills the full bounds, so a view that is not square is clipped to an
            // ellipse.
            if (circular) {
                view.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view1, Outline outline) {
                        outline.setOval(0, 0, view1.getWidth(), view1.getHeight());
                    }
                });
                view.setClipToOutline(true);
                return true;
            } else if (radius > 0) {
                // Both 0 and 0b1111 mean all four corners. RoundedClipHelper uses the same rule to
                // decide whether it needs per-corner radii.
                final boolean isRoundAllEdges = edges == 0 || edges == 0b1111;
                if (isRoundAllEdges) {
                    view.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view1, Outline outline) {
                            int width = view1.getWidth();
                            int height = view1.getHeight();
                            // The radius is resolved on each outline request so the clamp follows
                            // the view's current size.
                            float resolvedRadius = resolveRadius(radius, width, height);
                            outline.setRoundRect(0, 0, width, height, resolvedRadius);
                        }
                    });
                    view.setClipToOutline(true);
                    return true;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The path and radii array are allocated once and reused on every getOutline
                    // call.
                    final Path radiusPath = new Path();
                    final float[] radii = new float[8];
                    view.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view1, Outline outline) {
                            boolean isRtlOverridden = isRtl;
                            int width = view1.getWidth();
                            int height = view1.getHeight();
                            float resolvedRadius = resolveRadius(radius, width, height);
                            // Corners are mirrored only when mirroring is enabled and the view is
                            // laid out RTL. When isRtl is false, isRtlOverridden is also false.
                            CornerRadiusHelper.setAllRadii(edges, radii, resolvedRadius,
                                    isRtl ? ViewCompat.getLayoutDirection(view1) == View.LAYOUT_DIRECTION_RTL
                                            : isRtlOverridden);
                            radiusPath.reset();
                            radiusPath.addRoundRect(0, 0, width, height, radii, Path.Direction.CW);
                            outline.setPath(radiusPath);
                        }
                    });
                    view.setClipToOutline(true);
                    return true;
                }
            }

            // False is returned for a zero radius that is not circular, and for partial corners
            // below API 33.
            return false;
        }
    }

    /**
     * Keeps the clip path for one view and rebuilds it lazily. The path is in view coordinates
     * from (0,0) to (width,height).
     */
    final class RoundedClipHelper {
        private final Path clipPath;
        private final RectF clipRect;
        private final boolean circular;
        private final float radius;
        private final int cornerMode;
        private final boolean flipForRtl;
        @Nullable
        private final Paint maskPaint;
        @Nullable
        @Size(8)
        private final float[] cornerRadii;

        /**
         * dirty starts true, so the first draw always builds the path, whatever the stored
         * direction is.
         */
        private int lastLayoutDirection;
        private boolean dirty = true;

        /**
         * Creates a new RoundedClipHelper.
         *
         * @param circular    Whether to use circular clipping (ignores radius)
         * @param radius      The corner radius in pixels
         * @param useClipPath Whether to clip with the path instead of masking a saved layer
         * @param cornerMode  Bitmask for partial rounding (0 or 15 rounds all corners)
         * @param flipForRtl  Whether partial rounding is mirrored in RTL layouts
         */
        RoundedClipHelper(boolean circular, float radius, boolean useClipPath, int cornerMode, boolean flipForRtl) {
            this.clipPath = new Path();
            this.clipRect = new RectF();
            this.circular = circular;
            this.radius = radius;
            this.cornerMode = cornerMode;
            this.flipForRtl = flipForRtl;
            // A null maskPaint selects canvas.clipPath mode in draw().
            this.maskPaint = useClipPath ? null : createMaskPaint();
            // Per-corner radii are needed only when some corners stay square. 0 and 15 use the
            // single-radius branch.
            this.cornerRadii = (cornerMode == 0 || cornerMode == 0b1111) ? null : new float[8];
        }

        private static Paint createMaskPaint() {
            final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setStyle(Paint.Style.FILL);
            maskPaint.setColor(0xFFFFFFFF);
            // DST_IN keeps the layer's pixels only where the opaque white path is painted, and
            // clears everything outside it.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            return maskPaint;
        }

        /**
         * Clips the canvas to the rounded rectangle or circle, then draws content.
         *
         * @param canvasView The clippable view that will draw its content
         * @param canvas     The canvas to clip and draw on
         * @param width      The width of the view
         * @param height     The height of the view
         * @param layoutDirection The layout direction of the view
         */
        void draw(@NonNull Clippable canvasView, @NonNull Canvas canvas, int width, int height, int layoutDirection) {
            final int saveCount;
            // The direction is saved before the check, so a change in direction rebuilds the path
            // once.
            int lastLayoutDirection = this.lastLayoutDirection;
            this.lastLayoutDirection = layoutDirection;
            // A size change alone does not trigger a rebuild here. Size changes must reach
            // updatePath through ClippingUtils.updateClipPath.
            if (dirty || lastLayoutDirection != layoutDirection) {
                updatePath(width, height, layoutDirection);
            }

            if (maskPaint != null) {
                // The content must be drawn into the layer before the mask. Painting the mask
                // first would leave the content unmasked.
                saveCount = canvas.saveLayer(clipRect, null, Canvas.ALL_SAVE_FLAG);
                canvasView.drawContent(canvas);
                canvas.drawPath(clipPath, maskPaint);
            } else {
                saveCount = canvas.save();
                canvas.clipPath(clipPath);
                canvasView.drawContent(canvas);
            }
            // Restoring composites the masked layer, or drops the clip, and leaves the canvas
            // state as it was before draw().
            canvas.restoreToCount(saveCount);
        }

        /**
         * Updates the clip path to match the given view dimensions.
         *
         * @param width  The new width
         * @param height The new height
         * @param layoutDirection The layout direction of the view
         */
        void updatePath(int width, int height, int layoutDirection) {
            // Clearing dirty here also covers calls that come from updateClipPath rather than
            // draw().
            this.dirty = false;
            clipRect.set(0, 0, width, height);
            clipPath.reset();
            if (circular) {
                clipPath.addOval(clipRect, Path.Direction.CW);
            } else if (radius > 0) {
                final float resolvedRadius = ClippingUtils.resolveRadius(radius, width, height);
                if (cornerRadii != null) {
                    CornerRadiusHelper.setAllRadii(cornerMode, cornerRadii, resolvedRadius,
                            flipForRtl && layoutDirection == View.LAYOUT_DIRECTION_RTL);
                    clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
                } else {
                    clipPath.addRoundRect(clipRect, resolvedRadius, resolvedRadius, Path.Direction.CW);
                }
            }
        }
    }
}
