/*
 * Maps the string names that callers read to their R.string ids, set once when the class is first
 * initialised. Every field here has exactly the name of the resource it copies.
 */
package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class AppStringIds {
  /**
   * A caller can reassign these fields. Any reassignment changes the id for every later reader in
   * the process.
   */
  public static int agree_remove = R.string.agree_remove;
  public static int balance_not_enough_title = R.string.balance_not_enough_title;
  public static int dialog_cancel = R.string.dialog_cancel;
  public static int dialog_confirm = R.string.dialog_confirm;
  public static int familyTaskEmpty = R.string.familyTaskEmpty;
  public static int familyTaskTodayActive = R.string.familyTaskTodayActive;
  public static int familyTaskTotalActive = R.string.familyTaskTotalActive;
  public static int force_remove = R.string.force_remove;
  public static int force_remove_dialog_title = R.string.force_remove_dialog_title;
  public static int force_remove_price_tip = R.string.force_remove_price_tip;
  public static int go_recharge = R.string.go_recharge;
  /**
   * This holds a string resource id, not the text itself. A caller has to resolve it through
   * Resources to get the value.
   */
  public static int liveSdkAppId = R.string.liveSdkAppId;
  public static int peaceful_remove = R.string.peaceful_remove;
  public static int peaceful_remove_dialog_content = R.string.peaceful_remove_dialog_content;
  public static int peaceful_remove_dialog_title = R.string.peaceful_remove_dialog_title;
  public static int refuse_remove = R.string.refuse_remove;
}
