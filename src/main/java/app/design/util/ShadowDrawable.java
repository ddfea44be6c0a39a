/*
 * Draws a filled shape (a rectangle, a rounded rectangle with all or some corners rounded, or an
 * oval) with one Paint that also carries a shadow layer. The shape is inset from the bounds by the
 * shadow radius, plus the offset on the side the shadow falls, so the blur fits inside the bounds.
 * getPadding reports the same insets. ShapePath holds the Path and rebuilds it on bounds changes,
 * on the first draw if no bounds change came first, and on direction changes when mirroring is on.
 * A direction change also flips the shadow's horizontal offset.
 */
package app.design.util;

import ixvanix.CornerRadiusHelper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class ShadowDrawable extends Drawable {
	@NonNull
    private final ShapePath shape;
	private final int shadowColor;
	private final int shadowRadius;
	private final int shadowDx;
	private final int shadowDy;
	private final boolean rtlMirror;
	/**
	 * True only when both the shadow radius and the color are non-zero, which is exactly when a
	 * shadow layer is set on the paint.
	 */
	private boolean hasShadow;
	/**
	 * Starts true so that draw() builds the path once if onBoundsChange never ran. onBoundsChange
	 * clears it because it rebuilds the path itself.
	 */
	private boolean boundsDirty = true;
	private int layoutDirection;
	/**
	 * Fill and shadow come from this single paint, so the shadow follows the shape's outline.
	 */
	private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
		{
			setStyle(Style.FILL);
		}
	};

	/**
	 * Lets ShapePath have the insets written into its reusable RectF.
	 */
	static void applyInsets(ShadowDrawable shadowDrawable, Object rectObj, boolean rtl) {
		shadowDrawable.computeInsets(rectObj, rtl);
	}

	public static ShadowBuilder builder(@ColorInt int fillColor) {
		return new ShadowBuilder(fillColor);
	}

	private ShadowDrawable(@NonNull ShadowBuilder builder) {
		this.shadowColor = builder.shadowColor;
		this.shadowRadius = builder.shadowRadius;
		this.shadowDx = builder.shadowDx;
		this.shadowDy = builder.shadowDy;
		this.rtlMirror = builder.rtlMirror;
		shadowPaint.setColor(builder.fillColor);
		if (builder.shadowRadius > 0 && builder.shadowColor != 0) {
			hasShadow = true;
			shadowPaint.setShadowLayer(builder.shadowRadius, builder.shadowDx, builder.shadowDy, builder.shadowColor);
		}
		shape = new ShapePath(builder.radius, builder.oval, builder.corners);
	}

	private boolean isRtlMirror() {
		return rtlMirror;
	}

	// Space the shadow needs on each side, written into a Rect or RectF.
	private void computeInsets(Object rectObj, boolean rtl) {
		// RTL flips the horizontal offset. Example: radius 4, dx 3 and dy -2 give left 4, top 6,
		// right 7, bottom 4; with rtl, left and right become 7 and 4.
		int dx = rtl ? -shadowDx : shadowDx;
		int left = shadowRadius + (dx < 0 ? -dx : 0);
		int top = shadowRadius + (shadowDy < 0 ? -shadowDy : 0);
		int right = shadowRadius + Math.max(dx, 0);
		int bottom = shadowRadius + Math.max(shadowDy, 0);
		// Any other object is left untouched.
		if (rectObj instanceof Rect) {
			((Rect) rectObj).set(left, top, right, bottom);
		} else if (rectObj instanceof RectF) {
			((RectF) rectObj).set(left, top, right, bottom);
		}
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		boundsDirty = false;
		// Mirrored corners and insets apply only when mirroring is on and the last reported
		// direction is RTL.
		shape.updatePath(this, bounds, shadowRadius, isRtlMirror() && layoutDirection == View.LAYOUT_DIRECTION_RTL);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		if (boundsDirty) {
			boundsDirty = false;
			shape.updatePath(this, getBounds(), shadowRadius, isRtlMirror() && layoutDirection == View.LAYOUT_DIRECTION_RTL);
		}
		shape.drawPath(canvas, shadowPaint);
	}

	@Override
	public boolean getPadding(@NonNull Rect padding) {
		// Padding is reported whenever the radius is positive, even if the shadow color is 0 and
		// no shadow layer was set.
		if (shadowRadius > 0) {
			computeInsets(padding, isRtlMirror() && layoutDirection == View.LAYOUT_DIRECTION_RTL);
			return true;
		}
		return super.getPadding(padding);
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter) {

	}

	@Override
	public boolean onLayoutDirectionChanged(int dir) {
		layoutDirection = dir;
		boolean updated = false;
		if (isRtlMirror()) {
			// The path is rebuilt for per-corner radii. Uniform and oval shapes are left-right
			// symmetric, so they need it only when the shadow insets follow the direction.
			updated = shape.updatePathForDirection(this, getBounds(), shadowRadius, dir);
			// The constructor set the paint's dx unflipped, so every direction change resets it
			// here, and the path is rebuilt so the insets move with it.
			if (hasShadow) {
				if (!updated) {
					shape.updatePath(this, getBounds(), shadowRadius, dir == View.LAYOUT_DIRECTION_RTL);
				}
				updated = true;
				shadowPaint.setShadowLayer(shadowRadius, dir == View.LAYOUT_DIRECTION_RTL ? -shadowDx : shadowDx, shadowDy, shadowColor);
			}
		}
		// invalidateSelf asks the callback to redraw, and the same flag is returned as the
		// framework's redraw hint.
		if (updated) {
			invalidateSelf();
		}
		return updated;
	}

	@Override
	public int getOpacity() {
		// Inset space and rounded corners can leave parts of the bounds undrawn.
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * The fill color is fixed at creation. Shadow color, radius and offsets default to 0, which
	 * gives no shadow and no inset.
	 */
	public static final class ShadowBuilder extends ShapeBuilder<ShadowDrawable> {
		@ColorInt
		final int fillColor;
		int shadowColor;
		int shadowRadius;
		int shadowDx;
		int shadowDy;

		ShadowBuilder(int fillColor) {
			this.fillColor = fillColor;
		}

		public ShadowDrawable build() {
			return new ShadowDrawable(this);
		}

		public ShadowBuilder withRtlMirror(boolean rtlMirror) {
			return (ShadowBuilder) super.setRtlMirror(rtlMirror);
		}

		public ShadowBuilder withRadius(float radius) {
			return (ShadowBuilder) super.setRadius(radius);
		}

		public ShadowBuilder withOval(boolean oval) {
			return (ShadowBuilder) super.setOval(oval);
		}

		public ShadowBuilder withCorners(int... corners) {
			return (ShadowBuilder) super.setCorners(corners);
		}

		public ShadowBuilder withShadow(int shadowColor, int shadowRadius) {
			this.shadowColor = shadowColor;
			this.shadowRadius = shadowRadius;
			return this;
		}

		public ShadowBuilder withShadowOffset(int shadowDx, int shadowDy) {
			this.shadowDx = shadowDx;
			this.shadowDy = shadowDy;
			return this;
		}
	}

	/**
	 * Outline of the filled shape inside the inset bounds; the radius, oval flag and corner mask
	 * are fixed at construction.
	 */
	private static class ShapePath {
		private final boolean circle;
		private final Path path = new Path();
		private final RectF bounds = new RectF();
		private final float radius;
		private final int corners;
		@Nullable
		private final float[] cornerRadii;

		ShapePath(float radius, boolean circle, int corners) {
			this.radius = radius;
			this.circle = circle;
			this.corners = corners;
			// Per-corner radii are only needed when some, but not all, corners are rounded.
			if (!circle && radius > 0 && corners != 0 && corners != 15) {
				cornerRadii = new float[8];
			} else {
				cornerRadii = null;
			}
		}

		/**
		 * An empty path draws nothing. That happens when the bounds are empty or smaller than the
		 * insets.
		 */
		void drawPath(@NonNull Canvas canvas, @NonNull Paint shadowPaint) {
			if (!path.isEmpty()) {
				canvas.drawPath(path, shadowPaint);
			}
		}

		/**
		 * Rebuilds from scratch: the insets are written into the reusable RectF, then turned into
		 * absolute edges. Example: bounds (0,0,100,50) with insets (4,6,7,4) give (4,6,93,46).
		 */
		void updatePath(@NonNull ShadowDrawable host, @NonNull Rect bound, int shadowRadius, boolean rtl) {
			path.reset();
			bounds.setEmpty();
			if (!bound.isEmpty()) {
				if (shadowRadius > 0) {
					ShadowDrawable.applyInsets(host, bounds, rtl);
					bounds.left += bound.left;
					bounds.top += bound.top;
					bounds.right = bound.right - bounds.right;
					bounds.bottom = bound.bottom - bounds.bottom;
				} else {
					bounds.set(bound);
				}
			}
			if (bounds.isEmpty()) {
				return;
			}
			if (circle) {
				path.addOval(bounds, Path.Direction.CW);
			} else if (radius > 0) {
				// Same uniform-radius rule as in the gradient drawable.
				if (corners == 0 || corners == 15) {
					path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
				} else if (cornerRadii != null) {
					// CornerRadiusHelper is given the mask, radius and direction to fill the eight
					// values before they are added to the path.
					CornerRadiusHelper.setAllRadii(corners, cornerRadii, radius, rtl);
					path.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
				}
			} else {
				path.addRect(bounds, Path.Direction.CW);
			}
		}

		/**
		 * Returns false for uniform and oval shapes, so the caller decides whether the shadow
		 * alone needs a rebuild.
		 */
		@RequiresApi(api = 17)
		boolean updatePathForDirection(@NonNull ShadowDrawable host, @NonNull Rect bounds, int shadowRadius, int dir) {
			if (cornerRadii != null) {
				updatePath(host, bounds, shadowRadius, dir == View.LAYOUT_DIRECTION_RTL);
				return true;
			}
			return false;
		}
	}
}
