/*
 * TextureView that must carry a non-empty description. The description comes from the constructor
 * argument when that is not blank, and otherwise from the desc XML attribute. Construction throws
 * if neither supplies one, and toString renders the view through ViewInfoFormatter.
 */
package libx.live.service.widget

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import libx.live.service.R
import viewinfo.ViewInfoFormatter

class LiveTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, description: String? = null
) : TextureView(context, attrs, defStyleAttr) {

    internal val desc: String

    init {
        // An explicit description wins; otherwise it comes from the XML attribute
        desc = description.takeUnless { it.isNullOrBlank() }
            ?: context.obtainStyledAttributes(attrs, R.styleable.LiveTextureView).run {
                getString(R.styleable.LiveTextureView_desc).orEmpty().also {
                    // The TypedArray is recycled right after its single read.
                    recycle()
                }
            }

        // A whitespace-only XML value passes this check, because only the constructor argument is
        // tested for blankness.
        if (desc.isEmpty()) {
            throw RuntimeException("LiveTextureView:推拉流视图必须定义desc描述")
        }
    }

    override fun toString(): String {
        return ViewInfoFormatter.format(this)
    }
}
