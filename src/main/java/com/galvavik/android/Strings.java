package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class Strings {
  public static int lucky_moment_name = R.string.lucky_moment_name;
}
