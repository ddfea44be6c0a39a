package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class ThemeRes {
  public static int dialog_theme = R.style.dialog_theme;
  public static int popupAnimLtr = R.style.popupAnimLtr;
  public static int popupAnimRtl = R.style.popupAnimRtl;
}
