/*
 * Gives the layouts that callers read static int fields holding their R.layout ids, set when the
 * class is initialised. All fields but one repeat their resource name exactly. Renaming a layout
 * file therefore means renaming the matching field and every reader of it, since the R name and
 * the field name change together.
 */
package com.galvavik.android;

/**
 * Resource ids by the names the code uses. Non-final, like the other id classes, so readers get
 * the values at run time.
 */
public final class ResourceLayouts {
  /**
   * This is the only field whose name differs from its resource: callers read carouselItem, while
   * the XML is carousel_item. A search by the XML name alone will not find its readers.
   */
  public static int carouselItem = R.layout.carousel_item;
  public static int fragment_main_feed = R.layout.fragment_main_feed;
  /**
   * These fields keep the galvavik_dialog_ prefix of their resources, so a search for either the
   * field or the layout name finds both.
   */
  public static int galvavik_dialog_setting_room_seat_filter = R.layout.galvavik_dialog_setting_room_seat_filter;
  public static int galvavik_dialog_setting_room_type = R.layout.galvavik_dialog_setting_room_type;
  public static int galvavik_dialog_setting_switch = R.layout.galvavik_dialog_setting_switch;
  public static int galvavik_dialog_share_list = R.layout.galvavik_dialog_share_list;
  public static int galvavik_dialog_tips_intimacy = R.layout.galvavik_dialog_tips_intimacy;
  public static int galvavik_dialog_topic = R.layout.galvavik_dialog_topic;
  public static int galvavik_dialog_union_invite = R.layout.galvavik_dialog_union_invite;
  public static int galvavik_fragment_rank_family_viewholder = R.layout.galvavik_fragment_rank_family_viewholder;
  public static int galvavik_header_main_voice_room_follow = R.layout.galvavik_header_main_voice_room_follow;
  public static int galvavik_header_rocket_contribution_rank = R.layout.galvavik_header_rocket_contribution_rank;
  public static int galvavik_header_task_coins = R.layout.galvavik_header_task_coins;
  /**
   * These three differ only in their last word. Picking the wrong one still compiles and inflates,
   * but gives the wrong view, so each caller must match the field to the child it builds.
   */
  public static int galvavik_room_list_top_scroll_child_love_view = R.layout.galvavik_room_list_top_scroll_child_love_view;
  public static int galvavik_room_list_top_scroll_child_rich_view = R.layout.galvavik_room_list_top_scroll_child_rich_view;
  public static int galvavik_room_list_top_scroll_child_room_view = R.layout.galvavik_room_list_top_scroll_child_room_view;
  public static int galvavik_view_room_danmu = R.layout.galvavik_view_room_danmu;
  public static int galvavik_view_room_member_label = R.layout.galvavik_view_room_member_label;
  public static int galvavik_view_video_match_loading = R.layout.galvavik_view_video_match_loading;
  public static int galvavik_view_video_match_pager_view = R.layout.galvavik_view_video_match_pager_view;
  public static int galvavik_view_voice_room_operate = R.layout.galvavik_view_voice_room_operate;
  public static int galvavik_view_voice_room_operate_game = R.layout.galvavik_view_voice_room_operate_game;
  public static int galvavik_viewholde_rank_rocket_contributionr = R.layout.galvavik_viewholde_rank_rocket_contributionr;
  /**
   * The md_activity_ layouts are a separate set from the galvavik_ ones. The fields keep that
   * prefix so the two sets stay apart.
   */
  public static int md_activity_image_filter_capture_profile_avatar = R.layout.md_activity_image_filter_capture_profile_avatar;
  public static int md_activity_image_filter_capture_profile_background = R.layout.md_activity_image_filter_capture_profile_background;
  public static int md_activity_image_filter_chat_bg = R.layout.md_activity_image_filter_chat_bg;
  public static int md_activity_image_filter_crop = R.layout.md_activity_image_filter_crop;
  public static int md_activity_image_scan = R.layout.md_activity_image_scan;
  public static int md_activity_image_select = R.layout.md_activity_image_select;
  public static int md_activity_photo_edit = R.layout.md_activity_photo_edit;
}
