package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class XResourceIds {
  public static int resConfirm = R.string.resConfirm;
}
