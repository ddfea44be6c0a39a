package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class ViewIds {
  public static int buttonCancel = R.id.id_button_cancel;
  public static int buttonConfirm = R.id.id_button_confirm;
  public static int emptyView = R.id.emptyView;
  public static int emptyViewId = R.id.emptyViewId;
  public static int flGift = R.id.flGift;
  public static int giftContainer = R.id.giftContainer;
  public static int statusBarFitView = R.id.statusBarFitView;
  public static int tips = R.id.ll_tips;
}
