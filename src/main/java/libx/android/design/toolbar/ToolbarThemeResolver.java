/*
 * Reads toolbar icon and title-mode defaults from the application's theme once per process and
 * serves them from a static cache. On its first call, resolveThemeAttrs builds a theme from
 * ApplicationInfo.theme and looks up the toolbarTheme attribute. It copies each value present
 * there into attrValues, keyed by AttrIds ids. The resolve methods then pick the light or dark
 * variant for a theme mode, falling back to built-in drawables when the theme doesn't supply both.
 */
package libx.android.design.toolbar;

import app.resources2.AttrIds;
import app.resources2.DrawableIds;
import resources.ToolbarStyleables;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

final class ToolbarThemeResolver {

    private static boolean themeResolved = false;
    /**
     * Keyed by AttrIds ids, not by styleable indexes; absent keys fall back to each caller's
     * default.
     */
    private static final SparseIntArray attrValues = new SparseIntArray();

    static int resolveNavigationIcon(int themeMode, int navigationType) {
        switch (navigationType) {
            case 1: {
                int light = getAttrValue(AttrIds.backIconLight, -1);
                int dark = getAttrValue(AttrIds.backIconDark, -1);
                // A theme pair is used only when both variants were stored; with just one, the
                // built-in pair is returned. themeMode 1 picks light, any other value dark.
                if (light != -1 && dark != -1 ) {
                    return themeMode == 1 ? light : dark;
                }
                return themeMode == 1 ? DrawableIds.navBackLight : DrawableIds.navBackDark;
            }
            case 2: {
                int light = getAttrValue(AttrIds.arrowIconLight, -1);
                int dark = getAttrValue(AttrIds.arrowIconDark, -1);
                if (light != -1 && dark != -1) {
                    return themeMode == 1 ? light : dark;
                }
                return themeMode == 1 ? DrawableIds.navArrowLight : DrawableIds.navArrowDark;
            }

            default:
                // Any type but 1 or 2, including 0, returns -1, which LibxToolbar treats as no
                // icon.
                return -1;
        }
    }

    static int resolveOverflowIcon(int themeMode) {
        int light = getAttrValue(AttrIds.overflowIconLight, -1);
        int dark = getAttrValue(AttrIds.overflowIconDark, -1);
        if (light != -1 && dark != -1) {
            return themeMode == 1 ? light : dark;
        }
        return themeMode == 1 ? DrawableIds.overflowLight : DrawableIds.overflowDark;
    }

    static int resolveDefaultTitleMode() {
        // 0 (left title) unless the theme stored a value.
        return getAttrValue(AttrIds.defaultTitleMode, 0);
    }

    private static int getAttrValue(@AttrRes int attrId, int defValue) {
        return attrValues.get(attrId, defValue);
    }

    @NonNull
    static Context resolveThemeAttrs(@NonNull Context context) {
        if (themeResolved == false) {
            try {
                final Resources.Theme theme = getThemeFromApp(context);

                if (theme != null) {
                    TypedValue value = new TypedValue();
                    if (theme.resolveAttribute(AttrIds.toolbarTheme, value, true)) {
                        TypedArray a = theme.obtainStyledAttributes(value.resourceId, ToolbarStyleables.themeAttrs);
                        storeAttr(a, ToolbarStyleables.defaultTitleMode, AttrIds.defaultTitleMode, false);
                        storeAttr(a, ToolbarStyleables.themeBackIconLight, AttrIds.backIconLight, true);
                        storeAttr(a, ToolbarStyleables.themeBackIconDark, AttrIds.backIconDark, true);
                        storeAttr(a, ToolbarStyleables.themeArrowIconLight, AttrIds.arrowIconLight, true);
                        storeAttr(a, ToolbarStyleables.themeArrowIconDark, AttrIds.arrowIconDark, true);
                        storeAttr(a, ToolbarStyleables.themeOverflowIconLight, AttrIds.overflowIconLight, true);
                        storeAttr(a, ToolbarStyleables.themeOverflowIconDark, AttrIds.overflowIconDark, true);
                        a.recycle();
                    }
                }
            } catch (Throwable ignore) {
            }
            // Also reached after a swallowed Throwable, so a failed read is never retried, even
            // with another context; values stored before the failure stay.
            themeResolved = true;
        }
        // Returns the argument unchanged so it can be used inline in super(...) calls.
        return context;
    }

    @Nullable
    private static Resources.Theme getThemeFromApp(@NonNull Context context) {
        final int appTheme = context.getApplicationInfo().theme;
        // 0 means the application declares no theme, so nothing is cached.
        if (appTheme != 0) {
            final Resources.Theme theme = context.getResources().newTheme();
            theme.applyStyle(appTheme, true);
            return theme;
        }
        return null;
    }

    private static void storeAttr(@NonNull TypedArray a, @StyleableRes int forAttr, @AttrRes int storeAttr, boolean isResource) {
        // -1 is the missing marker for both integer and resource reads, so a real value of -1 is
        // treated as absent and not stored.
        int value = isResource ? a.getResourceId(forAttr, -1) : a.getInt(forAttr, -1);
        if (value != -1) {
            attrValues.put(storeAttr, value);
        }
    }
}
