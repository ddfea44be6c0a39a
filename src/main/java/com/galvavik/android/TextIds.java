package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class TextIds {
  public static int cancelText = R.string.cancelText;
  public static int defaultUserName = R.string.defaultUserName;
  public static int deleteOrderedSongTitle = R.string.deleteOrderedSongTitle;
  public static int deleteText = R.string.deleteText;
  public static int giftShieldOffTip = R.string.giftShieldOffTip;
  public static int giftShieldOnTip = R.string.giftShieldOnTip;
  public static int orderedMusicEmpty = R.string.orderedMusicEmpty;
  public static int prideLixLabel = R.string.prideLixLabel;
  public static int rankPlaceholder = R.string.rankPlaceholder;
  public static int rideShieldOffTip = R.string.rideShieldOffTip;
  public static int rideShieldOnTip = R.string.rideShieldOnTip;
  public static int upgradeForceSubtitle = R.string.upgradeForceSubtitle;
  public static int upgradePromptSubtitle = R.string.upgradePromptSubtitle;
}
