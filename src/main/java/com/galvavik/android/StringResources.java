package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class StringResources {
  public static int confirmDialogCancel = R.string.confirmDialogCancel;
  public static int confirmDialogContent = R.string.confirmDialogContent;
  public static int confirmDialogTitle = R.string.confirmDialogTitle;
  public static int priceStarFree = R.string.priceStarFree;
  public static int priceStarPaid = R.string.priceStarPaid;
  public static int riskNormalTips = R.string.riskNormalTips;
  public static int riskVagueTips = R.string.riskVagueTips;
  public static int toastCallEnded = R.string.toastCallEnded;
  public static int toastCallFailed = R.string.toastCallFailed;
  public static int toastCallRejected = R.string.toastCallRejected;
  public static int toastCameraSettingFailed = R.string.toastCameraSettingFailed;
  public static int toastRecordStartFailed = R.string.toastRecordStartFailed;
  public static int toastRecordStopFailed = R.string.toastRecordStopFailed;
  public static int waitingFromTips = R.string.waitingFromTips;
  public static int waitingToTips = R.string.waitingToTips;
}
