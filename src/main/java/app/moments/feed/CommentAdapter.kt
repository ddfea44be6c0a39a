/*
 * Shows a fixed list of CommentBean items as comment rows in a RecyclerView: author avatar, name,
 * gender and age, verified and VIP badges, reply target, expandable text and formatted time. Taps
 * and long presses on the row, its text and its avatar go to an optional OnCommentActionListener
 * with the bean, plus the position for long presses. The adapter keeps the list by reference and
 * does not change it, so getItemCount and isEmpty reflect that list as it is at the time of the
 * call.
 */
package app.moments.feed

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ClickHelper
import com.base.sys.utils.TimeFormatUtils
import com.base.image.loader.options.ImageSourceType
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ConversationFilter
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemMomentDetailCommentBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.feed.model.Comment
import com.galvavik.android.main.feed.model.CommentBean
import com.galvavik.android.widget.ExpandTextView

class CommentAdapter(
    private val context: Context,
    private val comments: List<CommentBean>,
    private var listener: OnCommentActionListener?
) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommentViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = GalvavikItemMomentDetailCommentBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return CommentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * The position is captured by the long-press callbacks below, so onItemLongClick receives the
     * index as it was at bind time.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binding: GalvavikItemMomentDetailCommentBinding = holder.binding
        val bean: CommentBean = comments.get(position)
        val userInfo: UserInfo? = bean.userInfo
        // Avatar, name, gender and verified badge are set only inside this block, when the bean
        // carries user info.
        if (userInfo != null) {
            // A non-empty flashAvatar takes precedence; otherwise the plain avatar is loaded at
            // the same image size.
            if (!TextUtils.isEmpty(userInfo.flashAvatar)) {
                binding.idItemAvatarIv.loadAvatar(userInfo.flashAvatar, ImageSourceType.MID_IMAGE)
            } else {
                binding.idItemAvatarIv.loadAvatar(userInfo.avatar, ImageSourceType.MID_IMAGE)
            }
            // The nickname goes through ClickHelper.setLimitedText with a limit of 12.
            ClickHelper.setLimitedText(binding.idItemNameTv, userInfo.nickName, 12)
            binding.idItemGender.bind(userInfo.gender, userInfo.getAge())

            if (ConversationFilter.RelationChecker.isVerified(userInfo.uid)) {
                binding.ivV.setVisibility(View.VISIBLE)
            } else {
                binding.ivV.setVisibility(View.GONE)
            }
        }

        // Runs even without user info, in which case a null uid is passed.
        binding.idItemNameTv.setVipNameStyle(
            bean.userInfo?.uid,
            bean.vip,
            StringIds.stringIdLowerY
        )
        // The level badge shows only for a positive vipLevel, so a missing vip or a vipLevel of 0
        // hides it.
        if (bean.vip != null && bean.vip.vipLevel > 0) {
            binding.ivVipLevel.setVisibility(View.VISIBLE)
        } else {
            binding.ivVipLevel.setVisibility(View.GONE)
        }

        val comment: Comment? = bean.comment
        if (comment != null) {
            // The reply line appears only when the comment names a user it answers.
            if (TextUtils.isEmpty(comment.toUserName)) {
                binding.llReply.setVisibility(View.GONE)
            } else {
                binding.llReply.setVisibility(View.VISIBLE)
                binding.tvName.text = comment.toUserName
            }

            binding.idItemContent.setCurrentText(comment.content)
            // A new listener is set on each bind, replacing the one left on a recycled row.
            binding.idItemContent.setClickListener(object : ExpandTextView.ClickListener {
                override fun onTextClick() {
                    // The listener is read when the event fires, so a null listener just ignores
                    // the event.
                    if (listener != null) {
                        listener!!.onItemClick(bean)
                    }
                }

                // The callback receives the current state and stores its opposite, so each expand
                // tap toggles the text.
                override fun onExpandChanged(currentExpand: Boolean) {
                    binding.idItemContent.setExpand(!currentExpand)
                }

                override fun onTextLongClick() {
                    if (listener != null) {
                        listener!!.onItemLongClick(bean, position)
                    }
                }
            })

            // createTime is turned into display text by TimeFormatUtils.formatTime.
            binding.idItemPubTime.setText(TimeFormatUtils.formatTime(comment.createTime))
            binding.idItemAvatarIv.setOnClickFunction {
                if (listener != null) {
                    listener!!.onAvatarClick(bean)
                }
            }

            // Returning true consumes the long press. The content view also reports long
            // clicks through onLongClick.
            binding.getRoot().setOnLongClickListener { view: View? ->
                if (listener != null) {
                    listener!!.onItemLongClick(bean, position)
                }
                true
            }

            binding.getRoot().setOnClickFunction {
                if (listener != null) {
                    listener!!.onItemClick(bean)
                }
            }
        }
    }

    /**
     * Tells callers whether there are comments to show, based on the same list that getItemCount
     * counts.
     */
    fun isEmpty(): Boolean {
        return comments.isEmpty()
    }

    class CommentViewHolder(binding: GalvavikItemMomentDetailCommentBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: GalvavikItemMomentDetailCommentBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Receives row events; every method gets the bound CommentBean, and long presses also get its
     * adapter position.
     */
    interface OnCommentActionListener {
        fun onItemClick(data: CommentBean)
        fun onAvatarClick(data: CommentBean)
        fun onItemLongClick(data: CommentBean, position: Int)
    }
}
