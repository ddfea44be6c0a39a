package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class AppColors {
  public static int dialogConfirmText = R.color.dialogConfirmText;
  public static int inRoomGradientEnd = R.color.inRoomGradientEnd;
  public static int inRoomGradientStart = R.color.inRoomGradientStart;
  public static int tabSelected = R.color.tabSelected;
  public static int tabUnselected = R.color.tabUnselected;
  public static int textNormal = R.color.textNormal;
  public static int textRed = R.color.textRed;
  public static int userNameDefault = R.color.userNameDefault;
}
