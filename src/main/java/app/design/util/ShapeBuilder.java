/*
 * Holds the shape settings that both drawable builders share and that their constructors read
 * directly. Each setter returns this, which the subclasses cast to their own type.
 */
package app.design.util;

import android.graphics.drawable.Drawable;

abstract class ShapeBuilder<T extends Drawable> {
	boolean rtlMirror;
	int corners;
	float radius;
	boolean oval;

	public ShapeBuilder<?> setRtlMirror(boolean rtlMirror) {
		this.rtlMirror = rtlMirror;
		return this;
	}

	public ShapeBuilder<?> setRadius(float radius) {
		this.radius = radius;
		return this;
	}

	public ShapeBuilder<?> setOval(boolean oval) {
		this.oval = oval;
		return this;
	}

	// Corner flags are combined into one bit mask.
	public ShapeBuilder<?> setCorners(int... corners) {
		// Example: setCorners(1, 4) gives 5. No arguments or null give 0, which both drawables
		// treat like 15.
		this.corners = 0;
		if (corners != null) {
			for (int corner : corners) {
				this.corners |= corner;
			}
		}
		return this;
	}
}
