package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class StringResIds {
  public static int cancel = R.string.cancel;
  public static int feedbackChooserTitle = R.string.feedbackChooserTitle;
  public static int feedbackContent = R.string.feedbackContent;
  public static int feedbackEmail = R.string.feedbackEmail;
  public static int feedbackSubject = R.string.feedbackSubject;
  public static int loginConfirmButton = R.string.loginConfirmButton;
  public static int loginConfirmContent = R.string.loginConfirmContent;
  public static int loginConfirmTitle = R.string.loginConfirmTitle;
  public static int privacyPolicyText = R.string.privacyPolicyText;
  public static int selectLabelTooFewTip = R.string.selectLabelTooFewTip;
  public static int termsAndPrivacyText = R.string.termsAndPrivacyText;
  public static int termsOfServiceText = R.string.termsOfServiceText;
}
