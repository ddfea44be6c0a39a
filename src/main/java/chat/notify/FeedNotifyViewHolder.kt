/*
 * Fills one notification row for a feed notification of type like, comment or reply, and forwards
 * avatar and row taps to the adapter's listener. bind sets the read or unread text colour first.
 * Then, only when the item has a feedBean, it fills the avatar, a nickname shortened to fit, VIP
 * styling, gender and age, the time, the action line, and either a thumbnail or a short text
 * preview. The click lambdas capture the item and position passed to that bind call.
 */
package chat.notify

import adapter.NotifyAdapter
import android.text.TextUtils
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemNotifyFeedBinding
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.base.sys.utils.TimeFormatUtils
import unnamed.FeedNotifyOuterClass.FeedNotifyType

class FeedNotifyViewHolder(private val binding: GalvavikItemNotifyFeedBinding, private val listener: NotifyAdapter.NotifyItemListener?) : NotifyViewHolder(binding.root) {

    /**
     * Both tap handlers pass the item and position on through a safe call, so a null listener
     * makes taps do nothing.
     */
    private fun onAvatarClick(data: IMUINotifyBean?, position: Int, view: View) {
        listener?.onAvatarClicked(data, position)
    }

    private fun onItemClick(data: IMUINotifyBean?, position: Int, view: View) {
        listener?.onItemClicked(data, position)
    }

    override fun bind(item: IMUINotifyBean?, position: Int) {
        super.bind(item, position)
        // Pixel room for the nickname is the screen width minus 196dp converted to pixels; a name
        // measured wider than this gets shortened below.
        val maxTextWidth = ResourceUtils.screenWidth() - DensityUtils.dpToPx(196.0f)

        // This runs before the feedBean check, so the colours are set even when feedBean is null.
        if (item?.read == true) {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(StringIds.colorTextRead))
            binding.idCommentTv.setTextColor(ResourceUtils.getColor(StringIds.colorTextRead))
        } else {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(StringIds.colorTextPrimary))
            binding.idCommentTv.setTextColor(ResourceUtils.getColor(StringIds.colorTextPrimary))
        }

        item?.feedBean?.let {
            binding.idAvatarIv.loadAvatar(it.avatar, ImageSourceType.MID_IMAGE)
            // Measures the full nickname with the name view's own paint, so the check follows its
            // current font and text size.
            val textMaxWidth = binding.idNameTv.paint.measureText(it.nickName)
            if (textMaxWidth > maxTextWidth) {
                try {
                    // Turns the pixel room into a character budget: with maxTextWidth 300 and
                    // textSize 40, 300 / 40 * 1.5 - 2 = 9.25.
                    val maxSize = maxTextWidth / binding.idNameTv.textSize * 1.5 - 2
                    val newName = StringBuilder()
                    var tvWidth = 0f
                    // A char is appended while the running weight is still below maxSize; a char
                    // with code above 255 weighs 1.5, others weigh 1, and the loop skips the rest
                    // instead of breaking. With 9.25, ten ASCII chars fit (weight 10) or seven
                    // wider ones (weight 10.5).
                    for (srcChar in it.nickName) {
                        if (!(tvWidth >= maxSize)) {
                            tvWidth += if (srcChar.code > 255) 1.5f else 1f
                            newName.append(srcChar)
                        }
                    }
                    binding.idNameTv.text = "$newName…"
                } catch (e: Throwable) {
                    binding.idNameTv.text = it.nickName
                }
            } else {
                binding.idNameTv.text = it.nickName
            }
            binding.idNameTv.setVipNameStyle(it.fromUid, it.vip, StringIds.colorTextPrimary)
            binding.idGenderView.bind(it.gender, GalvavikConfigSp.calculateAgeFromBirthday(it.birthday))
            binding.idItemPubTime.text = TimeFormatUtils.formatTime(it.ts)

            // Types are compared with FeedNotifyType numbers; a like hides the comment line, while
            // comments and replies show the content there.
            if (it.type == FeedNotifyType.FeedNotifyTypeLike.number) {
                binding.idActionTv.text = ResourceUtils.getString(ResourceIds3.feedLikeAction)
                binding.idCommentTv.visibility = View.GONE
            } else if (it.type == FeedNotifyType.FeedNotifyTypeComment.number) {
                binding.idActionTv.text = ResourceUtils.getString(ResourceIds3.feedCommentAction)
                binding.idCommentTv.text = it.content
                binding.idCommentTv.visibility = View.VISIBLE
            } else if (it.type == FeedNotifyType.FeedNotifyTypeReplyComment.number) {
                binding.idActionTv.text = ResourceUtils.getString(ResourceIds3.feedReplyAction)
                binding.idCommentTv.text = it.content
                binding.idCommentTv.visibility = View.VISIBLE
            }

            // A null or empty fids list shows shortText if it is non-empty; otherwise the first
            // fid is loaded as a thumbnail and the text preview is hidden.
            if (it.fids.isNullOrEmpty()) {
                binding.idItemThumb.visibility = View.GONE
                if (!TextUtils.isEmpty(it.shortText)) {
                    binding.idItemText.visibility = View.VISIBLE
                    binding.idItemText.text = it.shortText
                } else {
                    binding.idItemText.visibility = View.GONE
                }
            } else {
                binding.idItemThumb.visibility = View.VISIBLE
                binding.idItemText.visibility = View.GONE
                PictureLoader.loadPicture(it.fids!![0], binding.idItemThumb, ImageSourceType.MID_IMAGE)
            }

            binding.idAvatarIv.setOnClickFunction { view -> onAvatarClick(item, position, view) }
            binding.root.setOnClickFunction { view -> onItemClick(item, position, view) }
        }
    }
}
