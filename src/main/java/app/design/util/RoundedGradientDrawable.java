/*
 * Builds GradientDrawable instances from a fluent builder: a solid or multi-color fill, an
 * optional dashed stroke, and an oval or rounded rectangle whose rounding can be limited to some
 * corners by a bit mask. The private constructor reads the builder's values once. It calls the
 * superclass setters directly, because the public setShape and setCornerRadii overrides ignore
 * their arguments. When mirroring is on, onLayoutDirectionChanged flips horizontal gradient
 * orientations and reapplies per-corner radii for right-to-left layouts. The unmirrored
 * orientation and radius stay in fields, so each flip starts from the requested values.
 */
package app.design.util;

import ixvanix.CornerRadiusHelper;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;

public final class RoundedGradientDrawable extends GradientDrawable {
	// Looking up the layout direction in draw() is switched off.
	private static final boolean rtlSupported = false;
	/**
	 * Set from the builder. When false, direction changes leave orientation and corners untouched,
	 * and setOrientation passes its value through unchanged.
	 */
	private final boolean mirrorRtl;
	private final int corners;
	/**
	 * The orientation as requested, before any mirroring; the superclass's getOrientation() holds
	 * the mirrored one.
	 */
	private GradientDrawable.Orientation orientation;
	/**
	 * Eight values handed to setCornerRadii. Non-null only for a rectangle with a positive radius
	 * and a mask other than 0 or 15, and the same array is reused on every reapply.
	 */
	@Nullable
	@Size(8)
	private final float[] cornerRadii;
	private float cornerRadius;
	/**
	 * Last known direction; it starts at 0, which equals View.LAYOUT_DIRECTION_LTR.
	 */
	private int layoutDirection;

	/**
	 * Swaps left and right in horizontal and diagonal orientations when the direction is RTL; for
	 * example TL_BR becomes TR_BL. TOP_BOTTOM and BOTTOM_TOP fall to default and come back
	 * unchanged, as does every value for any other direction.
	 */
	@RequiresApi(api = 17)
	@NonNull
	private static GradientDrawable.Orientation mirrorOrientation(@NonNull GradientDrawable.Orientation orientation, int layoutDir) {
		if (layoutDir == View.LAYOUT_DIRECTION_RTL) {
			switch (orientation) {
				case LEFT_RIGHT:
					return GradientDrawable.Orientation.RIGHT_LEFT;
				case RIGHT_LEFT:
					return GradientDrawable.Orientation.LEFT_RIGHT;
				case TL_BR:
					return GradientDrawable.Orientation.TR_BL;
				case BL_TR:
					return GradientDrawable.Orientation.BR_TL;
				case TR_BL:
					return GradientDrawable.Orientation.TL_BR;
				case BR_TL:
					return GradientDrawable.Orientation.BL_TR;
				default:
					break;
			}
		}
		return orientation;
	}

	/**
	 * Returns -1 when the callback is null or not a View, and draw() reads that as no known
	 * direction.
	 */
	@RequiresApi(api = 17)
	private static int resolveLayoutDirection(Drawable.Callback callback) {
		if (callback instanceof View) {
			return ((View) callback).getLayoutDirection();
		}
		return -1;
	}

	public static GradientBuilder builder(@ColorInt int fillColor) {
		return new GradientBuilder(fillColor);
	}

	public static GradientBuilder builderFor2Colors(@ColorInt int fromColor, @ColorInt int toColor, GradientDrawable.Orientation orientation) {
		return new GradientBuilder(orientation, fromColor, toColor);
	}

	public static GradientBuilder builderForColors(GradientDrawable.Orientation orientation, @ColorInt int... colors) {
		return new GradientBuilder(orientation, colors);
	}

	private RoundedGradientDrawable(@NonNull GradientBuilder builder) {
		super(builder.orientation, builder.colors);
		this.orientation = builder.orientation;
		mirrorRtl = builder.rtlMirror;
		cornerRadius = builder.radius;
		corners = builder.corners;
		// With two or more colors the builder's fillColor is 0, so setColor is skipped; that call
		// would replace the gradient with a solid color.
		if (builder.fillColor != 0) {
			super.setColor(builder.fillColor);
		}
		if (builder.strokeWidth > 0) {
			// Only a positive width adds a stroke; negative dash values are clamped to 0.
			super.setStroke(builder.strokeWidth, builder.strokeColor, Math.max(0, builder.dashWidth), Math.max(0, builder.dashGap));
		}
		if (builder.oval) {
			super.setShape(OVAL);
			cornerRadii = null;
		} else if (builder.radius > 0) {
			// A mask of 0 or 15 (the four low bits all set) rounds every corner with one radius;
			// any other mask needs the per-corner array.
			if (builder.corners == 0 || builder.corners == 15) {
				super.setCornerRadius(builder.radius);
				cornerRadii = null;
			} else {
				cornerRadii = new float[8];
				applyCorners(builder.corners, cornerRadii, builder.radius, false);
			}
		} else {
			cornerRadii = null;
		}
	}

	/**
	 * Returns true when the orientation actually changes or per-corner radii are reapplied;
	 * onLayoutDirectionChanged passes this on as its redraw hint.
	 */
	private boolean applyOrientation(int dir) {
		boolean updated = false;
		if (mirrorRtl) {
			if (orientation != null) {
				Orientation newOrientation = mirrorOrientation(orientation, dir);
				if (newOrientation != getOrientation()) {
					updated = true;
					super.setOrientation(newOrientation);
				}
			}
			if (cornerRadii != null) {
				updated = true;
				// Uses the stored cornerRadius, so a value set later through setCornerRadius
				// survives the flip.
				applyCorners(corners, cornerRadii, cornerRadius, dir == View.LAYOUT_DIRECTION_RTL);
			}
		}
		return updated;
	}

	private void applyCorners(int corners, @NonNull @Size(value = 8) final float[] radii, float radius, boolean rtl) {
		CornerRadiusHelper.setAllRadii(corners, radii, radius, rtl);
		super.setCornerRadii(radii);
	}

	@Override
	public void setOrientation(Orientation orientation) {
		// Null falls back to TOP_BOTTOM, the same default the builder uses. The unmirrored value
		// is stored so that a later direction change mirrors from it.
		if (orientation == null) {
			orientation = Orientation.TOP_BOTTOM;
		}
		this.orientation = orientation;
		if (mirrorRtl) {
			orientation = mirrorOrientation(orientation, layoutDirection);
		}
		super.setOrientation(orientation);
	}

	@Override
	public void setShape(int shape) {

	}

	@Override
	public void setCornerRadii(@Nullable float[] radii) {

	}

	@Override
	public void setCornerRadius(float radius) {
		cornerRadius = radius;

		// Per-corner shapes keep their mask and current mirroring, while other shapes get one
		// radius on all corners.
		if (cornerRadii != null) {
			applyCorners(corners, cornerRadii, cornerRadius, mirrorRtl && layoutDirection == View.LAYOUT_DIRECTION_RTL);
		} else {
			super.setCornerRadius(radius);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (rtlSupported) {
			int dir = resolveLayoutDirection(getCallback());
			// -1 means there is no View callback, so the last direction is kept.
			if (dir != -1 && layoutDirection != dir) {
				layoutDirection = dir;
				if (applyOrientation(dir)) {
					return;
				}
			}
		}
		super.draw(canvas);
	}

	@Override
	public boolean onLayoutDirectionChanged(int dir) {
		// The stored direction is also read later by setOrientation and setCornerRadius.
		layoutDirection = dir;
		return applyOrientation(dir);
	}

	/**
	 * Collects the fill, gradient colors and stroke. The shape fields come from ShapeBuilder, and
	 * the drawable's constructor reads them directly.
	 */
	public static final class GradientBuilder extends ShapeBuilder<GradientDrawable> {
		@ColorInt
		int strokeColor;
		int strokeWidth;
		int dashWidth;
		int dashGap;
		@NonNull
		final GradientDrawable.Orientation orientation;
		@Nullable
		final int[] colors;
		@ColorInt
		final int fillColor;

		// A single color is used as the fill color instead of a gradient.
		private GradientBuilder(@ColorInt int fillColor, Orientation orientation, @ColorInt @Nullable int... colors) {
			this.strokeColor = 0;
			this.orientation = orientation != null ? orientation : Orientation.TOP_BOTTOM;
			// For example, builderForColors(o, RED) ends with fillColor RED and no gradient array.
			// Two or more colors keep the array along with the fillColor passed in, which is 0 on
			// that path. A null orientation becomes TOP_BOTTOM.
			if (colors != null && colors.length > 0) {
				if (colors.length >= 2) {
					this.fillColor = fillColor;
					this.colors = colors;
				} else {
					this.fillColor = colors[0];
					this.colors = null;
				}
			} else {
				this.fillColor = fillColor;
				this.colors = null;
			}
		}

		public GradientDrawable build() {
			return new RoundedGradientDrawable(this);
		}

		public GradientBuilder withStroke(int strokeWidth, @ColorInt int strokeColor, int dashWidth, int dashGap) {
			this.strokeWidth = strokeWidth;
			this.strokeColor = strokeColor;
			this.dashWidth = dashWidth;
			this.dashGap = dashGap;
			return this;
		}

		public GradientBuilder withRtlMirror(boolean rtlMirror) {
			// The cast holds because setRtlMirror returns this.
			return (GradientBuilder) super.setRtlMirror(rtlMirror);
		}

		public GradientBuilder withRadius(float radius) {
			return (GradientBuilder) super.setRadius(radius);
		}

		public GradientBuilder withOval(boolean oval) {
			return (GradientBuilder) super.setOval(oval);
		}

		public GradientBuilder withCorners(int... corners) {
			return (GradientBuilder) super.setCorners(corners);
		}

		GradientBuilder(@ColorInt int fillColor) {
			this(fillColor, Orientation.TOP_BOTTOM);
		}

		GradientBuilder(Orientation orientation, @ColorInt int... colors) {
			this(0, orientation, colors);
		}
	}
}
