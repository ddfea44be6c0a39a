/*
 * Exposes the LibxTabLayout attribute array and its indices, each copied from R.styleable when the
 * class is initialised.
 */
package com.galvavik.android;

/**
 * Attribute sets the code reads by these names; each points at the declare-styleable in R.
 */
public final class Styleables {
  /**
   * This is the same array object as R.styleable.LibxTabLayout, not a copy. The indices below,
   * including paddingStart and paddingEnd, are valid only in a TypedArray obtained with this
   * array.
   */
  public static int[] LibxTabLayout = R.styleable.LibxTabLayout;
  public static int LibxTabLayout_fillWidth = R.styleable.LibxTabLayout_fillWidth;
  public static int LibxTabLayout_paddingEnd = R.styleable.LibxTabLayout_paddingEnd;
  public static int LibxTabLayout_paddingStart = R.styleable.LibxTabLayout_paddingStart;
  public static int LibxTabLayout_sliderBottomOffset = R.styleable.LibxTabLayout_sliderBottomOffset;
  public static int LibxTabLayout_sliderColor = R.styleable.LibxTabLayout_sliderColor;
  public static int LibxTabLayout_sliderDetermined = R.styleable.LibxTabLayout_sliderDetermined;
  public static int LibxTabLayout_sliderDrawable = R.styleable.LibxTabLayout_sliderDrawable;
  public static int LibxTabLayout_sliderHeight = R.styleable.LibxTabLayout_sliderHeight;
  public static int LibxTabLayout_sliderWidth = R.styleable.LibxTabLayout_sliderWidth;
  public static int LibxTabLayout_tabLayoutId = R.styleable.LibxTabLayout_tabLayoutId;
}
