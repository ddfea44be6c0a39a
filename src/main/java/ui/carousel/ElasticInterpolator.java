/*
 * Elastic easing. At t=0 the sine term is sin(−π/2)=−1, giving 0. By t=1 the 2^(−10t) damping
 * leaves about 1.
 */
package ui.carousel;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
	private float mPeriod;

	public ElasticInterpolator(float period) {
		mPeriod = period;
	}

	@Override
	public float getInterpolation(float input) {
		return (float) (Math.pow(2.0, -10.0F * input) * Math.sin((input - mPeriod / 4.0F) * (2.0 * Math.PI) / mPeriod) + 1.0);
	}
}
