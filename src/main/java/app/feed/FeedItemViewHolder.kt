/*
 * Binds one Feed to a feed card row: like and comment counts, content text, times, theme chip,
 * user header and click handlers. The constructor flags pick the variant. In mine rows the bottom
 * block with pinned and recommended marks replaces the user header. In homePicker rows the picker
 * icon is shown and the feed's officialRecommend flag is cleared before the rest of bind reads it.
 * Views are looked up once at construction, and bind rewrites their state and listeners on every
 * call so nothing from a previously bound feed remains. Clicks go to the optional
 * MomentsActionListener with the feed and position.
 */
package app.feed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.moments.feed.MomentsActionListener
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.ConversationFilter
import com.galvavik.android.DrawableIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.topic.FeedsTypeActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.views.XImageView
import com.galvavik.android.views.avatar.AvatarImageView
import com.galvavik.android.widget.ExpandTextView
import com.galvavik.android.widget.GenderView
import com.galvavik.android.widget.UserNameGradientTextView
import com.widget.ui.textview.MicoTextView
import com.base.sys.utils.TimeFormatUtils

/**
 * 动态卡实现。
 *
 *  - mine=true：我发布的动态列表（没有头像和名字）
 *  - top=true：仅在我发布的动态列表中展示置顶标
 *  - officialRecommend=true：在我发布的动态列表中展示已推荐标
 *
 */
open class FeedItemViewHolder(
  itemView: View,
  listener: MomentsActionListener?,
  feedType: FeedType,
  mine: Boolean = false,
  homePicker: Boolean = false,
) : FeedViewHolder(itemView) {
  /**
   * Starting width budget for the user name: screen width minus 134dp for the rest of the row,
   * which bind copies and then narrows. Example: a 1080px screen at density 3 gives 1080 - 402 =
   * 678px.
   */
  private val textMaxWidth = ResourceUtils.getScreenWidth() - DensityUtils.dp2px(134f)

  val listener: MomentsActionListener? = listener
  private val feedType: FeedType = feedType

  // 用户信息
  private val topContainer: View = itemView.findViewById(ResourceIds.feed_top_container)
  private val avatarView: AvatarImageView = itemView.findViewById(ResourceIds.feed_avatar)
  private val nameView: UserNameGradientTextView = itemView.findViewById(ResourceIds.feed_user_name)
  private val genderView: GenderView = itemView.findViewById(ResourceIds.feed_gender)
  private val vipView: View = itemView.findViewById(ResourceIds.feed_vip)
  private val onlineView: View = itemView.findViewById(ResourceIds.feed_online)

  // 动态信息
  private val bottomContainer: View = itemView.findViewById(ResourceIds.feed_bottom_container)
  private val createTimeView: TextView = itemView.findViewById(ResourceIds.feed_create_time)
  private val updateTimeView: TextView = itemView.findViewById(ResourceIds.feed_update_time)
  private val contentExpandView: ExpandTextView = itemView.findViewById(ResourceIds.feed_content_expand)
  private val contentTextView: TextView = itemView.findViewById(ResourceIds.feed_content_text)
  private val contentContainer: View = itemView.findViewById(ResourceIds.feed_content_container)
  private val moreButton: ImageView = itemView.findViewById(ResourceIds.feed_more)

  private val shareButton: View = itemView.findViewById(ResourceIds.feed_share)
  /**
   * Nullable because findViewById returns null when the inflated layout has no such view, and bind
   * reaches it and homePickerLayout only through safe calls.
   */
  private val homePickerIcon: View? = itemView.findViewById(ResourceIds.feed_home_picker_icon)
  private val likeIcon: XImageView = itemView.findViewById(ResourceIds.feed_like_icon)
  private val likeCountView: TextView = itemView.findViewById(ResourceIds.feed_like_count)
  private val likeContainer: View = itemView.findViewById(ResourceIds.feed_like_container)
  private val commentCountView: MicoTextView = itemView.findViewById(ResourceIds.feed_comment_count)
  private val followContainer: View = itemView.findViewById(ResourceIds.feed_follow_container)

  private val topIcon: ImageView = itemView.findViewById(ResourceIds.feed_top_icon)
  private val officialRecommendView: View = itemView.findViewById(ResourceIds.feed_official_recommend)
  private val vipBadgeView: View = itemView.findViewById(ResourceIds.feed_vip_badge)
  private val recommendBadgeView: View = itemView.findViewById(ResourceIds.feed_recommend_badge)
  private val themeContainer: View = itemView.findViewById(ResourceIds.feed_theme_container)
  private val themeNameView: TextView = itemView.findViewById(ResourceIds.feed_theme_name)
  private val homePickerLayout: FrameLayout? = itemView.findViewById(ResourceIds.feed_home_picker_layout)

  private val distanceView: TextView = itemView.findViewById(ResourceIds.feed_distance)



  // 是否是【我发布的】列表
  // 我发布的列表没有头像等信息，需要单独再调整
  private val mine: Boolean = mine == true

  // 是否是【挑喵列表】，挑喵没有推荐功能
  private val homePicker: Boolean = homePicker == true


  fun isHomePicker(): Boolean {
    return homePicker
  }

  /**
   * 是否是我发布的Feed列表。
   *
   * 我发布的Feed列表不显示头像、名字，布局要更新下。
   */
  fun isMine(): Boolean {
    return mine;
  }

  /**
   * 设置全展开、半收起两种效果。
   */
  open fun setDetailMode(isDetail: Boolean) {
    // Acts only when the plain text view is not visible, so in the full-text layout the call does
    // nothing. Detail mode locks the text fully expanded, while list mode collapses it and lets
    // taps toggle it.
    if (isDetail && contentTextView.visibility != View.VISIBLE) {
      // 全展开
      contentExpandView.setExpandEnabled(false) // 关闭展开/收起功能
      contentExpandView.setExpand(true) // 文本完整展示
    } else if (!isDetail && contentTextView.visibility != View.VISIBLE) {
      // 半收起，点击时再切换展开状态
      contentExpandView.setExpandEnabled(true)
      contentExpandView.setExpand(false)
    }
  }

  open fun bind(feed: Feed) {
    // ===== 喵窝首页属性 =====
    if (this.homePicker && homePickerLayout != null) {
      // Picker mode needs homePickerLayout to be present. It hides that layout, shows the icon and
      // sets the feed's officialRecommend to false, so the recommend marks further down stay
      // hidden; the change stays on the Feed object itself.
      homePickerLayout?.visibility = View.GONE
      homePickerIcon?.visibility = View.VISIBLE
      feed.officialRecommend = false
    } else {
      homePickerIcon?.visibility = View.GONE
      homePickerLayout?.visibility = View.VISIBLE
    }


    // ===== 点赞 =====
    DensityUtils.setCountText(likeCountView,feed.likeCount)
    // liked is an Int, and only 1 counts as liked: it gets the filled icon and a two-color
    // gradient on the count. Any other value gets the outline icon and a translucent solid color.
    if (feed.liked == 1) {
      likeIcon.setImageResource(DrawableIds.ic_feed_liked)
      ViewStyler.applyGradientWithRadius(
        likeCountView,
        likeCountView.text.toString(),
        intArrayOf(Color.parseColor("#FF44D9"), Color.parseColor("#FFA88D")),
        DensityUtils.dp2px(42f)
      )
    } else {
      likeIcon.setImageResource(DrawableIds.ic_feed_like)
      ViewStyler.applySolidColor(likeCountView, Color.parseColor("#B3FAFAFC"))
    }

    // ===== 评论 =====
    DensityUtils.setCountText(commentCountView,feed.commentCount)

    // ===== 内容 =====
    // 内容
    if (!TextUtils.isEmpty(feed.content)) {
      contentContainer.visibility = View.VISIBLE
      // 差异处理
      if (contentExpandView.visibility == View.VISIBLE) {
        // 半收起
        contentExpandView.setCurrentText(feed.content ?: "")
        // Whichever text view is visible decides the mode. The expandable view gets the text and a
        // listener replaced on every bind; its toggle flips the current expand state, and a tap on
        // the text reports a comment click with the position read at tap time.
        contentExpandView.setClickListener(object : ExpandTextView.ClickListener {
          // 点击事件
          override fun onExpandChanged(currentExpand: Boolean) {
            contentExpandView.setExpand(!currentExpand)
          }

          override fun onTextClick() {
            // 如果点击文字区域，也触发评论
            listener?.onCommentClick(contentExpandView, feed, position)
          }

          override fun onTextLongClick() {}
        })
      } else {
        // 全展开
        contentTextView.text = feed.content ?: ""
      }
    } else {
      // Null or empty content, as judged by TextUtils.isEmpty, hides the whole content block.
      contentContainer.visibility = View.GONE
    }

    // ==== 发布时间、创建时间 ====
    createTimeView.text=TimeFormatUtils.formatTime(feed.createTime)
    updateTimeView.text=TimeFormatUtils.formatTime(feed.createTime)


    // Non-mine rows show the user header and hide the bottom block and update time, and mine rows
    // do the reverse.
    if (!this.mine) {
      // ===== 我发布的列表差异处理 - A =====
      // 置顶、推荐、更新时间

      // 置顶、推荐、更新时间：覆盖展示
      recommendBadgeView.visibility = View.GONE
      // Pinned and recommended marks belong only to the mine layout, so they are forced hidden
      // here; the follow button is hidden when the author uid is the current user.
      topIcon.visibility = View.GONE

      // 显示关注
      followContainer.visibility =
        if (GalvavikConfigSp.isCurrentUser(
            feed.userInfo?.uid)
        ) View.GONE
        else View.VISIBLE

      // ===== 用户信息 =====
      val userInfo = feed.userInfo

      // With no userInfo, the header views keep whatever the previous bind set, and the follow
      // click listener is not replaced.
      if (userInfo != null) {

        // 头像
        if (!TextUtils.isEmpty(
            userInfo.flashAvatar)
        ) {
          // Prefers the flash avatar when it is non-empty, otherwise the plain avatar, both at
          // MID_IMAGE size.
          avatarView.loadAvatar(userInfo.flashAvatar, ImageSourceType.MID_IMAGE)
        } else {
          avatarView.loadAvatar(userInfo.avatar, ImageSourceType.MID_IMAGE)
        }

        // 头像框
        avatarView.setRingImage(DrawableIds.bg_avatar_ring, ResourceUtils.dpToPx(0f))

        // ===== 用户名 =====
        val number = if (!TextUtils.isEmpty(userInfo.nickName)) {
          // The display name falls back to name when nickName is null or empty.
          userInfo.nickName
        } else {
          userInfo.name
        }
        // Each visible badge narrows the name budget: recommend 36dp, vip 44dp, related user 20dp,
        // distance 80dp. From 678px at density 3 with recommend and vip shown: 678 - 108 - 132 =
        // 438px.
        var maxTextWidth = this.textMaxWidth

        // 推荐
        if (feed.officialRecommend) {
          maxTextWidth -= DensityUtils.dp2px(36f)
          officialRecommendView.visibility = View.VISIBLE
        } else {
          officialRecommendView.visibility = View.GONE
        }

        // vip 用户
        if (feed.vip != null && feed.vip?.vipLevel ?: 0 > 0) {
          // The elvis operator binds before the comparison, so a null vip or a null level counts
          // as 0 and hides the badge.
          maxTextWidth -= DensityUtils.dp2px(44f)
          vipBadgeView.visibility = View.VISIBLE
        } else {
          vipBadgeView.visibility = View.GONE
        }

        nameView.setVipNameStyle(feed.userInfo?.uid, feed.vip, ColorIds.feed_user_name)

        // 是相关用户
        val conversationFilter = ConversationFilter
        // Related users get the name drawn in ConversationFilter's two colors and have vipView
        // shown; others get the solid feed name color.
        if (conversationFilter.isRelated(userInfo.uid)) {
          maxTextWidth -= DensityUtils.dp2px(20f)
          ViewStyler.applyGradient(
            nameView,
            number,
            intArrayOf(conversationFilter.primaryColor(), conversationFilter.secondaryColor())
          )
          vipView.visibility = View.VISIBLE
        } else {
          ViewStyler.applySolidColor(nameView, ResourceUtils.getColor(ColorIds.feed_user_name))
          vipView.visibility = View.GONE
        }

        // 距离
        if (distanceView.visibility == View.VISIBLE) {
          // bind reads distanceView's visibility but never sets it, so the budget follows whatever
          // state that view already has.
          maxTextWidth -= DensityUtils.dp2px(80f)
        }

        // 设置名字
        if (nameView.measureTextWidth(number) > maxTextWidth) {
          // Truncation counts in character units rather than pixels: the budget divided by text
          // size, times 1.5, minus 2. Characters above code 255 cost 1.5 and others cost 1.0. Once
          // the units reach 0 the remaining characters are skipped, and then the ellipsis is
          // added. Example: a 300px budget at 30px text gives 10 * 1.5 - 2 = 13 units, so 13 Latin
          // characters or 9 wide ones fit.
          var maxChat: Float = (maxTextWidth / nameView.textSize) * 1.5f - 2
          val sb = StringBuilder()
          for (i in number.indices) {
            val ch = number[i]
            if (maxChat <= 0) continue
            maxChat -= if (ch.code > 255) 1.5f else 1.0f
            sb.append(ch)
          }
          sb.append("…")
          nameView.text = sb.toString()
        } else {
          nameView.text = number
        }

        // 性别
        genderView.bind(userInfo.gender, userInfo.getAge())

        // 是否在线
        if (userInfo.online()) {
          // The online dot is set on every bind, so a reused holder does not keep the last user's
          // state.
          onlineView.visibility = View.VISIBLE
        } else {
          onlineView.visibility = View.GONE
        }

        // 点击关注
        followContainer.setOnClickFunction { v: View ->
          if (listener != null) {
            listener.onMoreClick(distanceView, feed, position)
          }
        }
      }

      // ===== 差异处理 - C 我发布的列表的差异处理 =====
      // 用户信息
      topContainer.visibility = View.VISIBLE
      bottomContainer.visibility = View.GONE
      updateTimeView.visibility = View.GONE
    } else {
      // ===== 我发布的列表差异处理 - B =====
      //  置顶、推荐、更新时间

      officialRecommendView.visibility = View.GONE

      // 置顶标记
      if (feed.top) {
        // Pinned and recommended marks follow feed.top and feed.officialRecommend, and the header
        // recommend view always stays hidden in this layout.
        topIcon.visibility = View.VISIBLE
      } else {
        topIcon.visibility = View.GONE
      }

      // 推荐标记
      if (feed.officialRecommend) {
        recommendBadgeView.visibility = View.VISIBLE
      } else {
        recommendBadgeView.visibility = View.GONE
      }

      // ===== 差异处理 - C 我发布的列表的差异处理 =====
      // 用户信息
      topContainer.visibility = View.GONE
      bottomContainer.visibility = View.VISIBLE
      updateTimeView.visibility = View.VISIBLE
    }


    // ===== 主题 =====
    // 主题
    if (feed.theme != null) {
      // The theme name gets a gradient between the two feed theme colors, and tapping the chip
      // opens FeedsTypeActivity for that theme; a null theme hides the chip.
      themeNameView.text = feed.theme?.name
      ViewStyler.applyGradient(
        themeNameView, feed.theme?.name ?: "", intArrayOf(
          ResourceUtils.getColor(ColorIds.feed_theme_start), ResourceUtils.getColor(ColorIds.feed_theme_end)
        )
      )

      themeContainer.visibility = View.VISIBLE
      themeContainer.setOnClickFunction { v: View ->
        FeedsTypeActivity.launch(v.context, feed.theme)
      }
    } else {
      themeContainer.visibility = View.GONE
    }


    // ===== 按钮 =====
    // 评论
    itemView.setOnClickFunction { v: View ->
      if (listener != null) {
        listener.onCommentClick(v, feed, position)
      }
    }
    // 分享
    shareButton.setOnClickFunction { v: View ->
      if (listener != null) {
        listener.onShareClick(v, feed, position)
      }
    }
    // 点赞
    likeContainer.setOnClickFunction { v: View ->
      if (listener != null) {
        // The like click passes the icon and count views rather than the clicked container.
        listener.onLikeClick(likeIcon, likeCountView, feed, position)
      }
    }
    // 更多
    moreButton.setOnClickFunction { v: View ->
      if (listener != null) {
        listener.onContentClick(v, feed, position)
      }
    }


    // ==== 用户信息 =====
    avatarView.setOnClickFunction { v: View ->
      if (listener != null) {
        // An avatar tap reports the publisher without a position.
        listener.onPublishClick(v, feed)
      }
    }
  }
}
