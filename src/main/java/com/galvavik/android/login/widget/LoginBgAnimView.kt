/*
 * Animated login background. The init block inflates a layout that holds a LibxRecyclerView. Once
 * inflation finishes, the recycler view gets a carousel adapter and a ScrollLinearLayoutManager,
 * then starts an endless-looking slow smooth scroll. The layout must be inflated in init so that
 * findViewById in onFinishInflate can find the list.
 */
package com.galvavik.android.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.carousel.InfiniteCarouselAdapter
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import libx.android.design.recyclerview.LibxRecyclerView

class LoginBgAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var recyclerView: LibxRecyclerView? = null
    private var adapter: InfiniteCarouselAdapter? = null

    init {
        View.inflate(context, ResourceIds2.loginBgAnimLayout, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        recyclerView = findViewById(ResourceIds.loginBgRecyclerView)
        recyclerView?.run {
            // The adapter is kept in the field and also set on the RecyclerView.
            this@LoginBgAnimView.adapter = InfiniteCarouselAdapter(this@LoginBgAnimView.context, 1, null)
            this.adapter = this@LoginBgAnimView.adapter
        }
        // A speed of 70 is divided by screen density to give milliseconds per pixel. At density
        // 2.0 that is 35 ms per pixel, so the scroll is very slow.
        recyclerView?.layoutManager = ScrollLinearLayoutManager(context, 70f)
        // Scroll slowly toward a far position so the background keeps moving
        recyclerView?.smoothScrollToPosition(Int.MAX_VALUE / 2)
    }

}
