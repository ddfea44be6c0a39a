/*
 * Holds int identifiers for callers to read by name, with no methods. Ten numbered fields each
 * hold the number spelled in their own name. The named fields copy values from R.style once, in
 * declaration order, when the class is first initialized.
 */
package com.galvavik.android;

public final class StyleResourceIds {
    public static int styleRes2131951621 = 2131951621;

    public static int styleRes2131951936 = 2131951936;

    public static int styleRes2131951937 = 2131951937;

    public static int styleRes2131952166 = 2131952166;

    public static int styleRes2131952549 = 2131952549;

    public static int styleRes2131952561 = 2131952561;

    public static int styleRes2131952920 = 2131952920;

    public static int styleRes2131952971 = 2131952971;

    public static int styleRes2131952972 = 2131952972;

    public static int styleRes2131952973 = 2131952973;

    // Names the code uses beside the numbered ones; each points at the entry of that name in R.
    public static int bottomDialogAnimation = R.style.bottomDialogAnimation;
    public static int dialogActivityTheme = R.style.dialogActivityTheme;
    public static int dialogAnimation = R.style.dialogAnimation;
    public static int dialogTheme = R.style.dialogTheme;
    public static int imageSelectTheme = R.style.imageSelectTheme;
    public static int loadingDialogStyle = R.style.loadingDialogStyle;
    public static int matchingTheme = R.style.matchingTheme;
    public static int memberTaskDialogTheme = R.style.memberTaskDialogTheme;
    public static int questionInputTheme = R.style.questionInputTheme;
    public static int styleResE = R.style.styleResE;
    public static int styleResF = R.style.styleResF;
    /**
     * Reads a different R.style entry from styleResF above, so despite the similar spelling the
     * two fields are not aliases of one value.
     */
    public static int style_res_f = R.style.style_res_f;
    public static int tipsPopupAnimation = R.style.tipsPopupAnimation;
    public static int webViewTheme = R.style.webViewTheme;
}
