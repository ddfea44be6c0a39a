/*
 * Shows a system announcement line in the room chat. `bindItem` writes the announcement's plain
 * text and then sets the text color: the message's own `textColor` when it is given, otherwise the
 * default announcement color. Entities that are not announcements only get the default color and
 * no new text. The color is set on every bind, so a recycled holder never keeps a previous
 * announcement's color.
 */
package com.galvavik.android.room.msg.ui.adpater.viewholder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.ArrayMap
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.safeRun
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.msg.repository.model.LantaRenAnnouncementMsg
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.common.safeString
import libx.android.design.core.featuring.LibxTextView
import lantaren.LantaRenMsgListener

class SystemAnnouncementViewHolder2(
    private val viewBinding: GalvavikLayoutLantaRenMsgSystemAnnouncementViewholderBinding,
    drawablePool: ArrayMap<String, Drawable>?,
    private val showUserProfileCard: (Long) -> Unit,
    private val showLantaRenMsgPopWindow: LantaRenMsgListener,
    lantaRenCommonVM: RoomInputViewModel,
    private val lantaRenContext: LantaRenContext?
) : AtUserMessageViewHolder(viewBinding, drawablePool, lantaRenCommonVM) {


    private val contentTextView = viewBinding.partyRoomMsgContentTv

    override fun getContentView(): LibxTextView = contentTextView

    override fun bindItem(item: LantaRenMsgEntity) {
        super.bindItem(item)
        if (item is LantaRenAnnouncementMsg) {
            // The plain text goes through `safeString` before being shown.
            showText(item.plainText.safeString())
            if (!TextUtils.isEmpty(item.textColor)) {
                // The default color is applied first, so the view still has a defined color if
                // parsing `textColor` inside `safeRun` fails, for example on a malformed string.
                getContentView().setTextColor(ResourceUtils.getColor(StringIds.announcementTextDefault))
                safeRun {
                    getContentView().setTextColor(
                        Color.parseColor(
                            item.textColor
                        )
                    )
                }
            } else {
                getContentView().setTextColor(ResourceUtils.getColor(StringIds.announcementTextDefault))
            }
        } else {
            // Only the color is reset for other entity types; no text is set here.
            getContentView().setTextColor(ResourceUtils.getColor(StringIds.announcementTextDefault))
        }
    }

}
