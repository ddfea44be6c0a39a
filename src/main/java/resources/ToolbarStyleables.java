/*
 * Republishes the toolbar's styleable arrays and attribute indexes from the generated resources,
 * in two groups: the attributes a toolbar's own layout sets, and the entries of the style its
 * theme names. Code reading them passes an array to obtainStyledAttributes, then uses the matching
 * indexes with the returned TypedArray's getters.
 */
package resources;

import com.galvavik.android.R;

/**
 * 标题栏属性
 *
 */
public final class ToolbarStyleables {

	/** The attributes a LibxToolbar reads from its layout, and their indexes. */
	public static final int[] toolbarAttrs = R.styleable.LibxToolbar;
	/**
	 * These indexes are positions within toolbarAttrs only; used with a TypedArray obtained from
	 * themeAttrs they would read some other attribute.
	 */
	public static final int navigationIcon = R.styleable.LibxToolbar_navigationIcon;
	public static final int overflowIcon = R.styleable.LibxToolbar_overflowIcon;
	public static final int titleMode = R.styleable.LibxToolbar_titleMode;
	public static final int themeMode = R.styleable.LibxToolbar_themeMode;
	public static final int navigationType = R.styleable.LibxToolbar_navigationType;
	public static final int titleMaxWidth = R.styleable.LibxToolbar_titleMaxWidth;
	public static final int titleTextAppearance = R.styleable.LibxToolbar_titleTextAppearance;
	public static final int titleTextColor = R.styleable.LibxToolbar_titleTextColor;
	public static final int titleMaxLines = R.styleable.LibxToolbar_titleMaxLines;
	public static final int popupTheme = R.styleable.LibxToolbar_popupTheme;
	public static final int fixedHeight = R.styleable.LibxToolbar_fixedHeight;

	/** The entries of the style that the theme's toolbarTheme names, and their indexes. */
	public static final int[] themeAttrs = R.styleable.LibxToolbarTheme;
	/**
	 * Likewise these pair only with themeAttrs; the theme prefix keeps their names apart from the
	 * layout indexes above.
	 */
	public static final int defaultTitleMode = R.styleable.LibxToolbarTheme_defaultTitleMode;
	public static final int themeBackIconLight = R.styleable.LibxToolbarTheme_backIconLight;
	public static final int themeBackIconDark = R.styleable.LibxToolbarTheme_backIconDark;
	public static final int themeArrowIconLight = R.styleable.LibxToolbarTheme_arrowIconLight;
	public static final int themeArrowIconDark = R.styleable.LibxToolbarTheme_arrowIconDark;
	public static final int themeOverflowIconLight = R.styleable.LibxToolbarTheme_overflowIconLight;
	public static final int themeOverflowIconDark = R.styleable.LibxToolbarTheme_overflowIconDark;
}
