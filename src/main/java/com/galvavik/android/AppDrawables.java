package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class AppDrawables {
  public static int iconChat = R.drawable.icon_chat;
  public static int iconSayHi = R.drawable.icon_say_hi;
}
