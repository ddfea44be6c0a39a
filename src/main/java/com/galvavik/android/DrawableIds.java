/*
 * Gives names to drawable resource identifiers. Two fields are fixed hexadecimal literals, and the
 * rest copy the value of the R.drawable entry of the matching snake_case name. The fields mix
 * camelCase and snake_case names, so a lookup must use the exact spelling declared here. All
 * fields are mutable static ints, read at run time rather than inlined as constants.
 */
package com.galvavik.android;

public final class DrawableIds {
  /**
   * Fixed literals, independent of R; their values do not follow changes to the generated resource
   * table.
   */
  public static int drawableIdA = 0x7f020003;
  public static int drawableIdB = 0x7f020004;

  // Names the code uses beside the numbered ones; each points at the entry of that name in R.
  public static int avatar_ring = R.drawable.avatar_ring;
  /**
   * bgFollow and bgFollowing point at two separate drawables, bg_follow and bg_following.
   */
  public static int bgFollow = R.drawable.bg_follow;
  public static int bgFollowing = R.drawable.bg_following;
  public static int bgGiftTabNormal = R.drawable.bg_gift_tab_normal;
  public static int bgGiftTabSelected = R.drawable.bg_gift_tab_selected;
  public static int bg_avatar_ring = R.drawable.bg_avatar_ring;
  public static int bg_rocket_reward_large = R.drawable.bg_rocket_reward_large;
  public static int bg_rocket_reward_small = R.drawable.bg_rocket_reward_small;
  public static int cancelBg = R.drawable.cancel_bg;
  public static int cancelButtonBg = R.drawable.cancel_button_bg;
  public static int coinIcon = R.drawable.coin_icon;
  /**
   * conditionDone and conditionUndone point at two separate drawables, condition_done and
   * condition_undone.
   */
  public static int conditionDone = R.drawable.condition_done;
  public static int conditionUndone = R.drawable.condition_undone;
  public static int confirmBg = R.drawable.confirm_bg;
  public static int confirmButtonBg = R.drawable.confirm_button_bg;
  public static int emptyIcon = R.drawable.empty_icon;
  public static int emptyVisitorIcon = R.drawable.empty_visitor_icon;
  public static int giftPlaceholder = R.drawable.gift_placeholder;
  /**
   * ic_feed_like and ic_feed_liked are separate entries whose names differ by one letter.
   */
  public static int ic_feed_like = R.drawable.ic_feed_like;
  public static int ic_feed_liked = R.drawable.ic_feed_liked;
  public static int oasis_invite_disabled_bg = R.drawable.oasis_invite_disabled_bg;
  public static int oasis_invite_enabled_bg = R.drawable.oasis_invite_enabled_bg;
  public static int optionBackground = R.drawable.option_background;
  public static int rechargeConfirmBg = R.drawable.recharge_confirm_bg;
  public static int retryDialogCancelBg = R.drawable.retry_dialog_cancel_bg;
  public static int retryDialogConfirmBg = R.drawable.retry_dialog_confirm_bg;
  public static int reward_label_end = R.drawable.reward_label_end;
  public static int roomMsgBubbleContentBg = R.drawable.room_msg_bubble_content_bg;
  public static int roomMsgContentBg = R.drawable.room_msg_content_bg;
  public static int windowBackground = R.drawable.window_background;
}
