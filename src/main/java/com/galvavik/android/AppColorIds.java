package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class AppColorIds {
  public static int dialogConfirmText = R.color.dialogConfirmText;
  public static int dialog_confirm_text = R.color.dialog_confirm_text;
  public static int force_price_highlight = R.color.force_price_highlight;
}
