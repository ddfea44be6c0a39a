package resources;

/**
 * 样式
 *
 */
public final class StyleIds {

	/** The popup theme of a toolbar's overflow menu when its layout gives none. */
	public static int popupTheme = androidx.appcompat.R.style.ThemeOverlay_AppCompat_Light;
}
