package com.galvavik.android.main.social.fragment

import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.main.social.adapter.SocialFeaturedAdapter

/**
 * Records the cards in view each time the nearby grid comes to rest.
 */
internal class ScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (recyclerView.adapter as? SocialFeaturedAdapter)?.recordVisibleExposure()
        }
    }
}
