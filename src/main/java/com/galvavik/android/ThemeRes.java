package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class ThemeRes {
  public static int compositeTip = R.string.compositeTip;
  public static int dialog_theme = R.style.dialog_theme;
  public static int headDownTip = R.string.headDownTip;
  public static int headTurnTip = R.string.headTurnTip;
  public static int headUpTip = R.string.headUpTip;
  public static int popupAnimLtr = R.style.popupAnimLtr;
  public static int popupAnimRtl = R.style.popupAnimRtl;
  public static int smileTip = R.string.smileTip;
  public static int steadyFaceTip = R.string.steadyFaceTip;
  public static int stillFaceTip = R.string.stillFaceTip;
}
