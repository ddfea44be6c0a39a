/*
 * Binds the feed's publish entry. Each non-null item reports a guide show, and only items with
 * publish set get a click that calls the callback with 1011 and reports a guide click.
 */
package app.feed

import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikItemMommentsPublishHolderBinding
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.sys.AppEventReporter
import app.event.callback.ValueCallback

/**
 * 瞬间-发布入口
 */
internal class MomentsPublishViewHolder(
        private val binding: GalvavikItemMommentsPublishHolderBinding,
        private val publishCallback: ValueCallback<Int>?
) : FeedViewHolder(binding.root) {

    override fun bindData(item: Feed?) {
        super.bindData(item)
        item?.let { feed ->
            if (feed.publish) {
                binding.root.setOnClickFunction {
                    publishCallback?.call(1011)
                    AppEventReporter.reportGuideClick("feed")
                }
            } else {
                // Clearing the listener stops a recycled row from keeping a click set by an
                // earlier bind.
                binding.root.setOnClickListener(null)
            }
            AppEventReporter.reportGuideShow("feed")
        } ?: return
    }
}
