package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class Drawables {
  public static int lucky_moment_chest_level_0 = R.drawable.lucky_moment_chest_level_0;
  public static int lucky_moment_chest_level_1 = R.drawable.lucky_moment_chest_level_1;
  public static int lucky_moment_chest_level_2 = R.drawable.lucky_moment_chest_level_2;
}
