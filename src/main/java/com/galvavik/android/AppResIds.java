package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class AppResIds {
  public static int bg_dialog_cancel = R.drawable.bg_dialog_cancel;
  public static int bg_payment_confirm = R.drawable.bg_payment_confirm;
  public static int bg_recharge_confirm = R.drawable.bg_recharge_confirm;
  public static int ic_price_star = R.drawable.ic_price_star;
  public static int ic_price_type_one = R.drawable.ic_price_type_one;
  public static int vmi_risk_cover = R.drawable.vmi_risk_cover;
  public static int vmi_vm_cameraoff = R.drawable.vmi_vm_cameraoff;
  public static int vmi_vm_cameraon = R.drawable.vmi_vm_cameraon;
  public static int vmi_vm_miconface = R.drawable.vmi_vm_miconface;
  public static int vmi_vm_miconline = R.drawable.vmi_vm_miconline;
}
