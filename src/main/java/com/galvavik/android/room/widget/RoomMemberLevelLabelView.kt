/*
 * Draws a member level badge: an icon loaded through PictureLoader, the level number, and a
 * rounded 8dp rectangle filled and stroked from colour strings. bindLabel takes a ShapeStyle and
 * checks its fields itself, while bindModel relies on the model's isEmpty(). Both return early on
 * unusable input without clearing anything, so a reused view keeps whatever badge it showed
 * before.
 */
package com.galvavik.android.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikViewRoomMemberLabelBinding
import com.galvavik.android.room.bean.RoomMemberLevelLabelModel
import unnamed.ShapeStyle

/**
 * 房间成员等级标签View
 */
class RoomMemberLevelLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable only by declaration; init always sets it, and every use goes through safe calls.
     */
    private var binding: GalvavikViewRoomMemberLabelBinding?=null

    init {
        binding = GalvavikViewRoomMemberLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindLabel(data: ShapeStyle?) {
        if (data == null) {
            return
        }
        // Skips the badge when there is no icon, no fill colour, or level 0, leaving the views as
        // they were.
        if(TextUtils.isEmpty(data.icon) || TextUtils.isEmpty(data.fillColor) || data.level == 0) {
            return
        }

        PictureLoader.loadImage(data.icon, binding?.icon)
        binding?.tvLevel?.text = data.level.toString()
        val drawable = GradientDrawable().apply {
            // fillColor must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
            // otherwise it throws IllegalArgumentException and nothing here catches it.
            setColor(Color.parseColor(data.fillColor))
            // With no stroke colour the 0.5dp border takes the fill colour, so it blends into the
            // background.
            if (TextUtils.isEmpty(data.strokeColor)) {
                setStroke(ResourceUtils.dp2px(0.5f), Color.parseColor(data.fillColor))
            } else {
                setStroke(ResourceUtils.dp2px(0.5f), Color.parseColor(data.strokeColor))
            }
            cornerRadius = ResourceUtils.dp2px(8f).toFloat()
            shape = GradientDrawable.RECTANGLE
        }
        binding?.background?.background = drawable
    }

    fun bindModel(data: RoomMemberLevelLabelModel?) {
        // Everything after this assumes the model passed isEmpty(); its colour strings must still
        // parse, exactly as in bindLabel.
        if (data == null || data.isEmpty()) {
            return
        }

        PictureLoader.loadImage(data.icon, binding?.icon)
        binding?.tvLevel?.text = data.level.toString()
        val drawable = GradientDrawable().apply {
            setColor(Color.parseColor(data.fillColor))
            if (TextUtils.isEmpty(data.strokeColor)) {
                setStroke(ResourceUtils.dp2px(0.5f), Color.parseColor(data.fillColor))
            } else {
                setStroke(ResourceUtils.dp2px(0.5f), Color.parseColor(data.strokeColor))
            }
            cornerRadius = ResourceUtils.dp2px(8f).toFloat()
            shape = GradientDrawable.RECTANGLE
        }
        binding?.background?.background = drawable
    }

}
