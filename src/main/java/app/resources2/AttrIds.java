/*
 * Holds attribute resource ids as mutable static ints: the first eight are fixed numeric literals,
 * and the rest are read from R when this class initializes.
 */
package app.resources2;

import com.galvavik.android.R;

/**
 * 属性
 *
 */
public final class AttrIds {

	/**
	 * These literals are not tied to R, so they don't change when the values in R do.
	 */
	public static int attrIdOne = 2130969482;
	public static int attrIdTwo = 2130969483;
	public static int attrIdThree = 2130969484;
	public static int attrIdFour = 2130969485;
	public static int attrIdFive = 2130969488;
	public static int attrIdSix = 2130969489;
	public static int attrIdSeven = 2130969492;
	public static int attrIdEight = 2130969494;

	/** The toolbar theme attributes that libx.android.design.toolbar reads. */
	public static int toolbarTheme = R.attr.toolbarTheme;
	public static int defaultTitleMode = R.attr.defaultTitleMode;
	public static int backIconLight = R.attr.backIconLight;
	public static int backIconDark = R.attr.backIconDark;
	public static int arrowIconLight = R.attr.arrowIconLight;
	public static int arrowIconDark = R.attr.arrowIconDark;
	public static int overflowIconLight = R.attr.overflowIconLight;
	public static int overflowIconDark = R.attr.overflowIconDark;

}
