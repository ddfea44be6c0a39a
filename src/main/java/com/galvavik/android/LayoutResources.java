package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class LayoutResources {
  public static int galvavik_item_coin_recharge = R.layout.galvavik_item_coin_recharge;
  public static int galvavik_item_contact = R.layout.galvavik_item_contact;
  public static int galvavik_item_conv = R.layout.galvavik_item_conv;
}
