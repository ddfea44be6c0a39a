/*
 * Binds a list of CommentBean items into comment rows for a RecyclerView. Each row shows the
 * author's avatar, name, gender/age, verified and VIP markers, an optional reply target,
 * expandable content and publish time. Taps and long presses on the text, the avatar and the row
 * are sent to the optional CommentActionListener. The list is read by reference at bind time, so
 * callers that change it must notify the adapter themselves.
 */
package com.galvavik.android.main.feed.ui.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.options.ImageSourceType
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.RelationChecker
import com.galvavik.android.databinding.GalvavikItemMomentDetailCommentBinding
import com.galvavik.android.main.feed.model.CommentBean
import com.galvavik.android.widget.ExpandTextView
import app.ui.TextViewUtils
import com.base.sys.utils.TimeFormatUtils

class FeedCommentAdapter(
    private val context: Context,
    private val datas: List<CommentBean>,
    private var listener: CommentActionListener?
) :
    RecyclerView.Adapter<FeedCommentAdapter.CommentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            GalvavikItemMomentDetailCommentBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * The position is captured by the listeners created below, so the long-press callback reports
     * the index as it was at bind time; the lint warning about this is suppressed.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.run {
            val bean = datas[position]
            // Avatar, name, gender and verified badge are set only when the comment carries user
            // info.
            bean.userInfo?.run {
                idItemAvatarIv.loadAvatar(avatar, ImageSourceType.AVATAR_SMALL)
                // The nickname is passed with 12 as the limit, so long names are cut by
                // TextViewUtils.
                TextViewUtils.setLimitedText(idItemNameTv, nickName, 12)
                idItemGender.bind(gender, getAge())
                if (RelationChecker.isVerifiedUser(uid)) {
                    ivV.visibility = View.VISIBLE
                } else {
                    ivV.visibility = View.GONE
                }
            }
            idItemNameTv.setVipNameStyle(bean.userInfo?.uid, bean.vip, R.color.white_full)
            // A null vip or a level of 0 hides the level icon; a level of 3, for example, shows
            // it.
            if ((bean.vip?.vipLevel ?: 0) > 0) {
                ivVipLevel.visibility = View.VISIBLE
            } else {
                ivVipLevel.visibility = View.GONE
            }
            bean.comment?.let {
                // TextUtils.isEmpty treats null and "" alike, so the reply row appears only when
                // there is a real target name.
                if (TextUtils.isEmpty(it.toUserName)) {
                    llReply.visibility = View.GONE
                } else {
                    llReply.visibility = View.VISIBLE
                    tvName.text = it.toUserName
                }
                idItemContent.setCurrentText(it.content)
                // The listener is replaced on every bind so that it refers to the bean now shown
                // in this recycled row.
                idItemContent.setClickListener(object : ExpandTextView.OnTextClickListener {
                    override fun onExpandChanged(text: Boolean) {
                        idItemContent.isExpand = !text
                    }

                    override fun onTextClick() {
                        listener?.onCommentClick(bean)
                    }

                    // A long press on the text goes to the same callback as a long press on the
                    // row, so both give the same action.
                    override fun onTextLongClick() {
                        listener?.onCommentLongClick(bean, position)
                    }
                })
                idItemPubTime.text = TimeFormatUtils.formatPublishTime(it.createTime)
                idItemAvatarIv.setClickAction {
                    listener?.onAvatarClick(bean)
                }
                root.setOnLongClickListener {
                    listener?.onCommentLongClick(bean, position)
                    // Returning true consumes the long press, so the root's click action does not
                    // also fire when the finger lifts.
                    true
                }
                root.setClickAction {
                    listener?.onCommentClick(bean)
                }
            }
        }
    }

    override fun getItemCount() = datas.size

    /**
     * Reports whether the backing list has no comments, for callers that show an empty state.
     */
    fun isEmpty(): Boolean {
        return datas.isEmpty()
    }

    class CommentViewHolder(val binding: GalvavikItemMomentDetailCommentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks receive the bound CommentBean; only the long press also gets the adapter position.
     */
    interface CommentActionListener {
        fun onCommentClick(bean: CommentBean)
        fun onAvatarClick(bean: CommentBean)

        fun onCommentLongClick(bean: CommentBean, position: Int)
    }
}
