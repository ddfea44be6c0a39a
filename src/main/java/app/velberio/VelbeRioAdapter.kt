/*
 * Shows string items as cards of a fixed size, with the same bgFid applied to every item. Each
 * card's width is half of the screen width minus 76dp, and the size of its inner velbeRio view
 * depends on level.
 */
package app.velberio

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemVelbeRioBinding

/**
 * 靓号列表adapter
 */
class VelbeRioAdapter(
    context: Context,
    private val fresh: List<String>?,
    private val bgFid: String,
    private val level: Int,
) : BindingAdapter<GalvavikItemVelbeRioBinding, String>(context, fresh) {

    override fun bindItem(itemVBinding: GalvavikItemVelbeRioBinding, data: String, position: Int) {
        itemVBinding.run {
            // Empty strings are made INVISIBLE rather than GONE, so the card still takes up its
            // space in the layout.
            root.visibility = if (TextUtils.isEmpty(data)) View.INVISIBLE else View.VISIBLE
            val width = (ResourceUtils.screenWidth() - ResourceUtils.dp(76f)) / 2
            velbeRio.setVelbeRio(
                data,
                bgFid,
                17,
                0
            )
            val textLayoutParams =velbeRio.layoutParams as? ConstraintLayout.LayoutParams
            root.layoutParams.apply {
                this.width = width
                // Height keeps a 150:48 ratio using integer division. If screenWidth() is 1080 and
                // dp(76f) is 228, the width is 426 and the height is 426 * 48 / 150 = 136.
                this.height = this.width * 48 / 150
                root.layoutParams = this
                // Level 1 gives the text 111/150 of the card width, level 2 gives 124/150, and
                // level 3 or any other level gives 132/150. The height is always 26/48 of the
                // card, e.g. 136 * 26 / 48 = 73.
                when(level){
                    1->{
                        textLayoutParams?.width = this.width * 111 / 150
                        textLayoutParams?.height = this.height * 26 / 48
                    }
                    2->{
                        textLayoutParams?.width = this.width * 124 / 150
                        textLayoutParams?.height = this.height * 26 / 48
                    }
                    3->{
                        textLayoutParams?.width = this.width * 132 / 150
                        textLayoutParams?.height = this.height * 26 / 48
                    }
                    else->{
                        textLayoutParams?.width = this.width * 132 / 150
                        textLayoutParams?.height = this.height * 26 / 48
                    }
                }
            }
            velbeRio.layoutParams = textLayoutParams
        }
    }
}
