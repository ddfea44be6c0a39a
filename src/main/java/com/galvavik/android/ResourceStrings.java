package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class ResourceStrings {
  public static int bag_unsnatch_success = R.string.bag_unsnatch_success;
  public static int bag_use_success = R.string.bag_use_success;
  public static int rallaLiaBanTip = R.string.rallaLiaBanTip;
}
