package com.galvavik.android;

/**
 * Non-final, so readers get this value at run time, not a compile-time copy.
 */
public final class ArrayIds {
  public static int arrayIdA = 0x7f030013;

  // Names the code uses beside the numbered ones; each points at the entry of that name in R.
  public static int phoneAreas = R.array.phoneAreas;
}
