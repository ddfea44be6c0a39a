package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class AnimResourceIds {
  public static int questionInputExit = R.anim.question_input_exit;
  public static int resN = R.anim.res_n;
}
