/*
 * Holds drawable resource ids as mutable static ints: six numeric literals, then toolbar icon ids
 * copied from R when the class initializes.
 */
package app.resources2;

import com.galvavik.android.R;

/**
 * 图片资源
 *
 */
public final class DrawableIds {

	/**
	 * Fixed literals that are not linked to R, so they don't change when the values in R do.
	 */
	public static int drawableOne = 2131231336;
	public static int drawableTwo = 2131231337;
	public static int drawableThree = 2131231338;
	public static int drawableFour = 2131231339;
	public static int drawableFive = 2131231340;
	public static int drawableSix = 2131231341;

	/** The toolbar's navigation and overflow icons. */
	public static int navBackLight = R.drawable.nav_back_light;
	public static int navBackDark = R.drawable.nav_back_dark;
	public static int navArrowLight = R.drawable.nav_arrow_light;
	public static int navArrowDark = R.drawable.nav_arrow_dark;
	public static int overflowLight = R.drawable.overflow_light;
	public static int overflowDark = R.drawable.overflow_dark;

}
