/*
 * Binds one feed moment into a recycled list row and forwards taps on it to a FeedItemListener.
 * The child views are looked up once when the holder is built. bindCommentData then rewrites their
 * text, colours and visibility from a Feed and reinstalls every click handler, so each bind
 * replaces the previous item's handlers. The mine flag picks one of two headers: the author
 * header, with avatar, name badges and a follow button, or the owner header, with pin and
 * recommend markers. updateExpandState can open or close the long text after a bind without
 * binding again.
 */
package com.galvavik.android.main.feed.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.RelationChecker
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.topic.FeedsTypeActivity
import com.galvavik.android.main.feed.ui.adpter.FeedItemListener
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.views.XImageView
import com.galvavik.android.views.avatar.AvatarImageView
import com.galvavik.android.widget.ExpandTextView
import com.galvavik.android.widget.GenderView
import com.galvavik.android.widget.UserNameGradientTextView
import com.widget.ui.textview.MicoTextView
import language.LayoutDirectionHelper
import com.base.sys.utils.TimeFormatUtils
import usertype.UserTypeChecker

/**
 * feedType, mine and homePicker are fixed for the holder's life and steer bindCommentData. mine
 * selects the owner header, homePicker swaps the badge views, and a FOLLOW feed type never shows
 * the follow button. listener may be null, in which case taps do nothing.
 */
open class BaseMomentViewHolder(
    itemView: View,
    val listener: FeedItemListener?,
    private val feedType: FeedType,
    val mine: Boolean = false,
    val homePicker: Boolean = false,
) : BaseViewHolder(itemView) {
    /**
     * The base width budget for the author name, taken once at construction as screen width minus
     * 134 dp. bindCommentData copies it and subtracts room for each icon shown next to the name.
     */
    private val contentWidth = ResourceUtils.screenWidth() - ResourceUtils.dp2px(134.0f)

    /**
     * The author header, shown for other users' moments; mineHolderView replaces it when mine is
     * true.
     */
    private val userInfoView: View = itemView.findViewById(R.id.id_user_info_view)
    private val mineHolderView: View = itemView.findViewById(R.id.ll_holder_mine)
    private var avatarView: AvatarImageView = itemView.findViewById(R.id.id_item_avatar_iv)
    private var nameView: UserNameGradientTextView = itemView.findViewById(R.id.id_item_title_tv)
    private var genderView: GenderView = itemView.findViewById(R.id.id_gender_view_feed)
    private var verifiedView: View = itemView.findViewById(R.id.iv_v)
    private var onlineView: View = itemView.findViewById(R.id.view_online)

    /**
     * Both time views get the same formatted creation time; only the owner header shows the second
     * one.
     */
    private var pubTimeView: TextView = itemView.findViewById(R.id.id_item_pub_time)
    private var pubTimeView2: TextView = itemView.findViewById(R.id.id_item_pub_time2)
    /**
     * The row shows its text in either this expandable view or the plain detailView, whichever the
     * layout leaves visible.
     */
    private val contentView: ExpandTextView = itemView.findViewById(R.id.id_feed_content_tv)
    private val detailView: TextView = itemView.findViewById(R.id.id_feed_detail_tv)
    private val contentContainer: View = itemView.findViewById(R.id.fl_content)

    private var optionsView: ImageView = itemView.findViewById(R.id.id_feed_opts_iv)
    private var likeLayout: View = itemView.findViewById(R.id.id_feed_ll_like)
    private var likeIconView: XImageView = itemView.findViewById(R.id.id_feed_like_iv)
    private var likeCountView: TextView = itemView.findViewById(R.id.id_feed_like_tv)
    private var commentLayout: View = itemView.findViewById(R.id.id_feed_ll_comment)
    private var commentCountView: MicoTextView =
        itemView.findViewById(R.id.id_feed_comment_tv)
    private var pinIconView: ImageView = itemView.findViewById(R.id.iv_pin)
    private var recommendIconView: View = itemView.findViewById(R.id.iv_recommend)
    private var vipLevelIconView: View = itemView.findViewById(R.id.iv_vip_level)
    private var recommendIcon2View: View = itemView.findViewById(R.id.iv_recommend2)

    private var subTopicLayout: View = itemView.findViewById(R.id.ll_sub_topic)
    private var subTopicView: TextView = itemView.findViewById(R.id.tv_sub_topic)

    /**
     * The code treats both badge views as possibly absent from the layout and touches them only
     * through null-safe calls.
     */
    private var defaultBadgeView = itemView.findViewById<FrameLayout>(R.id.badgeView)
    private var recommendBadgeView = itemView.findViewById<View>(R.id.badgeRecommedView)

    /**
     * The follow button: bindCommentData sets its visibility, text, background and tap handler
     * from the item's relation.
     */
    private var optionLayout: View = itemView.findViewById(R.id.ll_option)
    private var optionTextView: TextView = itemView.findViewById(R.id.tv_option)
    private var optionIconView: View = itemView.findViewById(R.id.iv_option)

    open fun bindCommentData(itemData: Feed) {
        // In home picker mode the recommend badge replaces the default one. officialRecommend is
        // also set to false on the Feed itself, so the recommend icon and its 36 dp are skipped
        // further down, and the flag stays false for any later read of the same object.
        if (homePicker && defaultBadgeView != null) {
            defaultBadgeView.visibility = View.GONE
            recommendBadgeView?.visibility = View.VISIBLE
            itemData.officialRecommend = false
        } else {
            recommendBadgeView?.visibility = View.GONE
            defaultBadgeView?.visibility = View.VISIBLE
        }

        val language = LayoutDirectionHelper.currentLanguage()
        // The Turkish locale gets 10 sp option text instead of 12 sp.
        if (language?.language == "tr") {
            optionTextView.setTextSize(10f)
        } else {
            optionTextView.setTextSize(12f)
        }

        // The count is written first because the liked branch reads it back from likeCountView to
        // paint the gradient.
        DensityUtils.setCountText(likeCountView, itemData.likeCount)
        // Only liked == 1 counts as liked; any other value shows the normal icon with a
        // translucent plain colour.
        if (itemData.liked == 1) {
            likeIconView.setImageResource(R.drawable.container_follow_button_selected)
            ViewStyler.setGradientText(
                likeCountView,
                likeCountView.getText().toString(),
                intArrayOf(
                    Color.parseColor("#FF44D9"),
                    Color.parseColor("#FFA88D")
                ),
                ResourceUtils.dp2px(42f)
            )
        } else {
            likeIconView.setImageResource(R.drawable.container_follow_button_normal)
            ViewStyler.setTextColor(
                likeCountView,
                Color.parseColor("#B3FAFAFC")
            )
        }

        DensityUtils.setCountText(commentCountView, itemData.commentCount)
        // Null or empty content hides the whole text container.
        if (!TextUtils.isEmpty(itemData.content)) {
            contentContainer.visibility = View.VISIBLE
            // When detailView is the one in use, it only gets the text, and contentView's click
            // listener is not installed.
            if (contentView.getVisibility() === View.VISIBLE) {
                contentView.setCurrentText(itemData.content ?: "")

                contentView.setClickListener(object :
                    ExpandTextView.OnTextClickListener {
                    // The view reports its current state and the handler applies the opposite, so
                    // each tap toggles between expanded and collapsed.
                    override fun onExpandChanged(isExpand: Boolean) {
                        contentView.setExpand(!isExpand)
                    }

                    // A tap on the text is reported like a tap on the row; getPosition() is read
                    // at tap time, not at bind time.
                    override fun onTextClick() {
                        this@BaseMomentViewHolder.listener?.onItemClick(
                            contentView,
                            itemData,
                            getPosition()
                        )
                    }

                    override fun onTextLongClick() {
                    }
                })
            } else {
                detailView.text = itemData.content ?: ""
            }
        } else {
            contentContainer.visibility = View.GONE
        }

        pubTimeView.text = TimeFormatUtils.formatTime(itemData.createTime)
        pubTimeView2.text = TimeFormatUtils.formatTime(itemData.createTime)

        // The follow button's visibility is settled in this branch before the name width is
        // computed, because the 80 dp reservation further down reads it.
        if (!mine) {
            recommendIcon2View.visibility = View.GONE
            pinIconView.visibility = View.GONE

            // The follow button is hidden in the follow feed, when the relation is null, for the
            // current user's own moments, and for user types that UserTypeChecker does not accept
            // as followable.
            if (feedType == FeedType.FOLLOW || itemData.relation == null || (itemData.userInfo != null && itemData.userInfo?.uid == GalvavikConfigSp.uid) || !UserTypeChecker.isFollowable(
                    itemData.userInfo?.type
                )
            ) {
                optionLayout.visibility = View.GONE
            } else {
                optionLayout.visibility = View.VISIBLE

                // A friend or follow relation shows the pinjoy_mass_text_c2b9 string and passes
                // false to onFollowClick. Any other relation shows the follow string and passes
                // true.
                val isRelation = itemData.relation == UserRelation.RELATION_FRIEND.code
                        || itemData.relation == UserRelation.RELATION_FOLLOW.code
                if (isRelation) {
                    optionIconView.visibility = View.GONE
                    optionTextView.setText(ResourceUtils.getString(R.string.pinjoy_mass_text_c2b9))
                    optionLayout.setBackgroundResource(R.drawable.tag_more_bg_40)
                    optionTextView.setTextColor(ResourceUtils.getColor(R.color.rebuild_color_1d1c25_4))
                    optionLayout.setClickAction {
                        this@BaseMomentViewHolder.listener?.onFollowClick(
                            optionTextView,
                            itemData,
                            getPosition(),
                            false
                        )
                    }
                } else {
                    optionIconView.visibility = View.GONE
                    optionTextView.setText(ResourceUtils.getString(R.string.follow))
                    optionLayout.setBackgroundResource(R.drawable.follow_btn_bg)
                    optionTextView.setTextColor(ResourceUtils.getColor(R.color.pinjoy_mass_text_1C28))
                    optionLayout.setClickAction {
                        this@BaseMomentViewHolder.listener?.onFollowClick(
                            optionTextView,
                            itemData,
                            getPosition(),
                            true
                        )
                    }
                }
            }

            // Without userInfo, the avatar, name, badges, gender and online views keep whatever
            // they last showed, yet the header is still made visible below.
            val userInfo: UserInfo? = itemData.userInfo
            if (userInfo != null) {
                avatarView.loadImage(
                    userInfo.avatar,
                    ImageSourceType.AVATAR_SMALL
                )
                avatarView.setAvatarFrame(
                    R.drawable.ic_avatar_1, ResourceUtils.dpToPx(
                        0f
                    )
                )

                // The nick name is used when it is non-empty; otherwise the account name is used,
                // even if that is empty.
                var nickName: String?
                if (!TextUtils.isEmpty(userInfo.nickName)) {
                    nickName = userInfo.nickName
                } else {
                    nickName = userInfo.name
                }

                // Example: with the recommend icon, a VIP level and the follow button all shown,
                // the name gets screen width minus 134 + 36 + 44 + 80 = 294 dp.
                var w = contentWidth
                if (itemData.officialRecommend) {
                    w -= ResourceUtils.dp2px(36f)
                    recommendIconView.visibility = View.VISIBLE
                } else {
                    recommendIconView.visibility = View.GONE
                }

                // A null vip or a level of 0 or below hides the VIP icon and keeps its 44 dp for
                // the name.
                if (itemData.vip != null && itemData.vip?.vipLevel ?: 0 > 0) {
                    w -= ResourceUtils.dp2px(44f)
                    vipLevelIconView.visibility = View.VISIBLE
                } else {
                    vipLevelIconView.visibility = View.GONE
                }

                nameView.applyVipStyle(
                    itemData.userInfo?.uid,
                    itemData.vip,
                    R.color.white
                )

                // Verified users lose 20 dp of name width and get a gradient name plus the
                // verified mark. Other users get plain white text.
                if (UserRoleUtils.isVerified(userInfo.uid)) {
                    w -= ResourceUtils.dp2px(20f)
                    FallbackTextHelper.setGradientText(
                        nameView,
                        nickName,
                        intArrayOf(
                            RelationChecker.startColor(),
                            RelationChecker.endColor()
                        )
                    )
                    verifiedView.visibility = View.VISIBLE
                } else {
                    ViewStyler.setTextColor(
                        nameView,
                        ResourceUtils.getColor(R.color.white)
                    )
                    verifiedView.visibility = View.GONE
                }

                // This reads the option layout's visibility. The 80 dp is reserved only while that
                // layout is visible.
                if (optionLayout.visibility == View.VISIBLE) {
                    w -= ResourceUtils.dp2px(80f)
                }

                // Shorten the name to the free width; characters above U+00FF count as 1.5
                val c = nameView.measureTextWidth(nickName)
                if (c > w.toFloat()) {
                    // Converts the free width into a character budget: width divided by text size,
                    // times 1.5, minus 2. Example: w = 300 px and a 30 px text size give 300 / 30
                    // × 1.5 − 2 = 13, so an all-Latin name keeps 13 characters before the
                    // ellipsis.
                    val maxC = (w.toFloat() / nameView.getTextSize() * 1.5) - 2f
                    var curC = 0f
                    val b = StringBuilder()
                    for (k in 0..<nickName!!.length) {
                        val p = nickName[k]
                        // The budget is checked before each character is added, so the last
                        // character kept can push the count past maxC. For example, at a count of
                        // 12.5 against 13, a wide character still goes in and the count ends at
                        // 14.
                        if (curC >= maxC) break
                        if (p > 255.toChar()) {
                            curC += 1.5f
                        } else {
                            curC++
                        }
                        b.append(p)
                    }
                    // Only names measured wider than w get cut and end with an ellipsis.
                    nickName = b.toString() + "…"
                }
                nameView.setText(nickName)

                genderView.setGenderAndAge(userInfo.gender, userInfo.age)
                if (userInfo.online()) {
                    onlineView.visibility = View.VISIBLE
                } else {
                    onlineView.visibility = View.GONE
                }
            }

            // The author header is made visible, and the owner header hidden, whether or not
            // userInfo was present.
            userInfoView.visibility = View.VISIBLE
            mineHolderView.visibility = View.GONE

            pubTimeView2.visibility = View.GONE
        } else {
            // In the owner's own view the option layout's visibility is never set, so it keeps its
            // layout or earlier state. The pin follows item.top, and the second recommend marker
            // follows officialRecommend.
            recommendIconView.visibility = View.GONE

            userInfoView.visibility = View.GONE
            mineHolderView.visibility = View.VISIBLE

            pubTimeView2.visibility = View.VISIBLE
            if (itemData.top) {
                pinIconView.visibility = View.VISIBLE
            } else {
                pinIconView.visibility = View.GONE
            }

            if (itemData.officialRecommend) {
                recommendIcon2View.visibility = View.VISIBLE
            } else {
                recommendIcon2View.visibility = View.GONE
            }
        }

        // The theme name is set and then repainted as a two-colour gradient. Tapping the topic
        // opens FeedsTypeActivity for that theme.
        if (itemData.theme != null) {
            subTopicView.text = itemData.theme.name
            ViewStyler.setGradientText(
                subTopicView,
                itemData.theme.name,
                intArrayOf(
                    ResourceUtils.getColor(R.color.color_FF44D9),
                    ResourceUtils.getColor(R.color.color_FF845E)
                )
            )
            subTopicLayout.visibility = View.VISIBLE
            subTopicLayout.setClickAction {
                FeedsTypeActivity.start(
                    it.getContext(),
                    itemData.theme
                )
            }
        } else {
            subTopicLayout.visibility = View.GONE
        }

        // Every handler is reinstalled on each bind and captures the current itemData, so a
        // recycled row reports its new item. Positions are read when the tap happens.
        itemView.setClickAction {
            this@BaseMomentViewHolder.listener?.onItemClick(
                it,
                itemData,
                getPosition()
            )
        }

        // The like handler passes the icon and count views along with the item and its position.
        likeLayout.setClickAction {
            this@BaseMomentViewHolder.listener?.onLikeClick(
                likeIconView,
                likeCountView,
                itemData,
                getPosition()
            )
        }

        commentLayout.setClickAction {
            this@BaseMomentViewHolder.listener?.onCommentClick(
                it,
                itemData,
                getPosition()
            )
        }

        optionsView.setClickAction {
            this@BaseMomentViewHolder.listener?.onMoreClick(
                it,
                itemData,
                getPosition()
            )
        }

        avatarView.setClickAction {
            this@BaseMomentViewHolder.listener?.onAvatarClick(
                it,
                itemData
            )
        }
    }

    /**
     * Does nothing while the plain detailView is visible, since only contentView can expand.
     * Expanding clears the collapsed state and sets expand; collapsing does the reverse.
     */
    open fun updateExpandState(expanded: Boolean) {
        if (expanded && detailView.visibility != View.VISIBLE) {
            contentView.setCollapsed(false)
            contentView.setExpand(true)
        } else if (!expanded && detailView.visibility != View.VISIBLE) {
            contentView.setCollapsed(true)
            contentView.setExpand(false)
        }
    }

}
