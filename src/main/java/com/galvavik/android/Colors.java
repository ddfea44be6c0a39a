package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class Colors {
  public static int lucky_moment_level_0 = R.color.lucky_moment_level_0;
  public static int lucky_moment_level_1 = R.color.lucky_moment_level_1;
  public static int lucky_moment_level_2 = R.color.lucky_moment_level_2;
  public static int lucky_moment_progress_track = R.color.lucky_moment_progress_track;
}
