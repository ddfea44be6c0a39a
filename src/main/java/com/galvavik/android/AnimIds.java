package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class AnimIds {
  public static int coupleLoveOut = R.anim.couple_love_out;
  public static int panelExit = R.anim.panel_exit;
}
