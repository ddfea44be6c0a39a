/*
 * Holds the attribute arrays of custom views and the indices into them, copied from R.styleable
 * when the class is initialised. Each int[] field is the attribute set passed to
 * obtainStyledAttributes. Each int field after it is a position in that set's TypedArray. An index
 * is only valid with the array it follows.
 */
package com.galvavik.android;

/**
 * Attribute sets of the app's own views, by the names the code reads; each points at the
 * declare-styleable in R.
 */
public final class StyleableRes2 {
  /**
   * The array field refers to the same array object as R.styleable, with no copy, so writing into
   * it changes the array R holds too. For example, you read minTextSize by obtaining the
   * TypedArray with AutoResizeTextView and then reading at AutoResizeTextView_minTextSize.
   */
  public static int[] AutoResizeTextView = R.styleable.AutoResizeTextView;
  public static int AutoResizeTextView_minTextSize = R.styleable.AutoResizeTextView_minTextSize;
  /**
   * BorderTransView and EdgeTransparentView both declare borderMode, but each index belongs to its
   * own array. They are not interchangeable.
   */
  public static int[] BorderTransView = R.styleable.BorderTransView;
  public static int BorderTransView_borderMode = R.styleable.BorderTransView_borderMode;
  public static int BorderTransView_borderWidth = R.styleable.BorderTransView_borderWidth;
  public static int[] EdgeTransparentView = R.styleable.EdgeTransparentView;
  public static int EdgeTransparentView_borderMode = R.styleable.EdgeTransparentView_borderMode;
  public static int EdgeTransparentView_drawWidth = R.styleable.EdgeTransparentView_drawWidth;
  public static int[] MarqueeScrollLayout = R.styleable.MarqueeScrollLayout;
  public static int MarqueeScrollLayout_autoScroll = R.styleable.MarqueeScrollLayout_autoScroll;
  public static int MarqueeScrollLayout_fillWidth = R.styleable.MarqueeScrollLayout_fillWidth;
  public static int MarqueeScrollLayout_gap = R.styleable.MarqueeScrollLayout_gap;
  public static int MarqueeScrollLayout_speed = R.styleable.MarqueeScrollLayout_speed;
  /**
   * The Layout attributes below are indices, not layout ids. The layout id is whatever the
   * TypedArray holds at that index.
   */
  public static int[] MultiSwipeRefreshLayout = R.styleable.MultiSwipeRefreshLayout;
  public static int MultiSwipeRefreshLayout_alwaysShowFooter = R.styleable.MultiSwipeRefreshLayout_alwaysShowFooter;
  public static int MultiSwipeRefreshLayout_emptyLayout = R.styleable.MultiSwipeRefreshLayout_emptyLayout;
  public static int MultiSwipeRefreshLayout_failedLayout = R.styleable.MultiSwipeRefreshLayout_failedLayout;
  public static int MultiSwipeRefreshLayout_scrollBarEnabled = R.styleable.MultiSwipeRefreshLayout_scrollBarEnabled;
  public static int MultiSwipeRefreshLayout_status1Layout = R.styleable.MultiSwipeRefreshLayout_status1Layout;
  public static int MultiSwipeRefreshLayout_status2Layout = R.styleable.MultiSwipeRefreshLayout_status2Layout;
  public static int[] TitleButton = R.styleable.TitleButton;
  public static int TitleButton_enabled = R.styleable.TitleButton_enabled;
  public static int TitleButton_icon = R.styleable.TitleButton_icon;
  public static int TitleButton_mirrorInRtl = R.styleable.TitleButton_mirrorInRtl;
  public static int TitleButton_variant = R.styleable.TitleButton_variant;
  /**
   * These names differ from R: emptyStyleable is the GalvavikEmptyView set, and emptyContent and
   * emptyIcon index only into that set.
   */
  public static int[] emptyStyleable = R.styleable.GalvavikEmptyView;
  public static int emptyContent = R.styleable.GalvavikEmptyView_emptyContent;
  public static int emptyIcon = R.styleable.GalvavikEmptyView_emptyIcon;
  /**
   * swipeRefreshAttrs is the LibxSwipeRefreshLayout set. It is separate from
   * MultiSwipeRefreshLayout above even though the names look alike, so its six indices must be
   * read from a TypedArray built with swipeRefreshAttrs.
   */
  public static int[] swipeRefreshAttrs = R.styleable.LibxSwipeRefreshLayout;
  public static int swipeRefreshLayoutType = R.styleable.LibxSwipeRefreshLayout_swipeRefreshLayoutType;
  public static int swipeRefreshColumnCount = R.styleable.LibxSwipeRefreshLayout_swipeRefreshColumnCount;
  public static int swipeRefreshItemAnimation = R.styleable.LibxSwipeRefreshLayout_swipeRefreshItemAnimation;
  public static int swipeRefreshReverseLayout = R.styleable.LibxSwipeRefreshLayout_swipeRefreshReverseLayout;
  public static int swipeRefreshFooterEnabled = R.styleable.LibxSwipeRefreshLayout_swipeRefreshFooterEnabled;
  public static int swipeRefreshLoadMoreSplitCount = R.styleable.LibxSwipeRefreshLayout_swipeRefreshLoadMoreSplitCount;
}
