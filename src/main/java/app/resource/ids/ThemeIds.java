/*
 * Holds four integer identifiers in public static fields, two as literal numbers and two copied
 * from R.attr when the class initializes.
 */
package app.resource.ids;

import com.galvavik.android.R;

public final class ThemeIds {
    /**
     * These fields are not final, so any code can reassign them at runtime.
     */
    public static int COLOR_ID_A = 2130969505;
    public static int COLOR_ID_B = 2130969532;
    public static int FONT_PATH = R.attr.fontPath;
    public static int INCLUDE_FONT_PADDING = R.attr.includeFontPaddingDefault;
}
