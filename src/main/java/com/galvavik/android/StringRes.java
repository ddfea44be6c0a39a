package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class StringRes {
  public static int rank_first_base = R.color.rank_first_base;
  public static int rank_first_gradient = R.color.rank_first_gradient;
  public static int rank_second_base = R.color.rank_second_base;
  public static int rank_second_gradient = R.color.rank_second_gradient;
  public static int rank_third_base = R.color.rank_third_base;
  public static int rank_third_gradient = R.color.rank_third_gradient;
}
