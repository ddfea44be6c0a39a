/*
 * Gives names to resource identifiers. One group is fixed hexadecimal numbers; the other is fields
 * copied from R.anim, so code can reach animation resources through this class. The fields are
 * static but not final, so javac does not inline them into callers: each read fetches the current
 * value at run time, and any code may assign a new one.
 */
package com.galvavik.android;

public final class AttrIds {
  /**
   * These values are written out as literals rather than taken from R, so they stay the same even
   * if R is regenerated.
   */
  public static int attrIdA = 0x7f010014;
  public static int attrIdB = 0x7f010016;
  public static int attrIdC = 0x7f01003a;
  public static int attrIdD = 0x7f01003d;
  public static int attrIdE = 0x7f01003e;
  public static int attrIdF = 0x7f01003f;
  public static int attrIdG = 0x7f010041;
  public static int attrIdH = 0x7f010042;
  public static int attrIdI = 0x7f010047;
  public static int attrIdJ = 0x7f010048;
  public static int attrIdK = 0x7f010049;
  public static int attrIdL = 0x7f01004a;
  public static int attrIdM = 0x7f01005a;
  public static int attrIdN = 0x7f01005b;

  // Names the code uses beside the numbered ones; each points at the entry of that name in R.
  public static int IM_CP_EXIT = R.anim.im_cp_exit;
  /**
   * Each of these holds whatever the matching R.anim field holds at class initialisation; renaming
   * or removing the R entry breaks compilation here.
   */
  public static int IM_CP_L = R.anim.im_cp_l;
  public static int QUESTION_INPUT_ENTER = R.anim.question_input_enter;
  public static int activityEnter = R.anim.activity_enter;
  public static int activityExit = R.anim.activity_exit;
  public static int callEnterAnim = R.anim.call_enter_anim;
  public static int createFeedEnter = R.anim.create_feed_enter;
  public static int dialogExit = R.anim.dialog_exit;
  public static int enterAnim = R.anim.enter_anim;
  public static int enterFromLeft = R.anim.enter_from_left;
  public static int enterFromRight = R.anim.enter_from_right;
  public static int exitAnim = R.anim.exit_anim;
  public static int exitToLeft = R.anim.exit_to_left;
  public static int exitToRight = R.anim.exit_to_right;
  public static int finishExitAnim = R.anim.finish_exit_anim;
  public static int giftPanelExit = R.anim.gift_panel_exit;
  public static int intimacyEffect = R.anim.intimacy_effect;
  /**
   * matchEndEnter and matchEndEnterAnim read two different R.anim entries, match_end_enter and
   * match_end_enter_anim, so they are not interchangeable.
   */
  public static int matchEndEnter = R.anim.match_end_enter;
  public static int matchEndEnterAnim = R.anim.match_end_enter_anim;
  public static int panelEnterAnim = R.anim.panel_enter_anim;
  public static int panelExitAnim = R.anim.panel_exit_anim;
  public static int transitionEnter = R.anim.transition_enter;
  public static int transitionExit = R.anim.transition_exit;
}
