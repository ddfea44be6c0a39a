package com.galvavik.android;

/**
 * Non-final, so readers get these values at run time, not compile-time copies.
 */
public final class DrawableIds {
  public static int drawableIdA = 0x7f020003;
  public static int drawableIdB = 0x7f020004;
}
