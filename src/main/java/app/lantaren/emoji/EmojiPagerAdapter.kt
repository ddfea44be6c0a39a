/*
 * Builds one page per emotion group for a ViewPager and binds the matching tab icons for the tab
 * layout. Pages are cached in a SparseArray keyed by the group's tag. A page removed by
 * destroyItem keeps its inflated view and its EmojiAdapter, and it is added back when the pager
 * asks for that position again. Each page wires a RecyclerView to an EmojiAdapter filled with the
 * group's emotions, the group's VIP flag and the shared click listener.
 */
package app.lantaren.emoji

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.LantaRenEmojiPanelPagingLayoutBinding
import com.galvavik.android.room.bigEmoji.model.LantaRenGroupEmotionsData
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.widget.viewpager.tablayout.LibxTabLayout
import libx.android.image.fresco.widget.LibxFrescoImageView

class EmojiPagerAdapter(
    context: Context?,
    private val tabs: List<LantaRenGroupEmotionsData>,
    private val emotionGroups: List<LantaRenGroupEmotionsData>,
    private val onClickListener: View.OnClickListener
) : PagerAdapter(), LibxTabLayout.TabAdapter {
    /**
     * Entries are keyed by tab id rather than position and are never removed, so every page built
     * stays in memory.
     */
    private val pages = SparseArray<EmojiPage>()
    private val inflater = LayoutInflater.from(context)

    override fun getTabId(position: Int): Int {
        return emotionGroups[position].tag;
    }

    override fun bindTab(tabView: View, index: Int) {
        val container = tabView.findViewById<ConstraintLayout>(ResourceIds.emotion_tab_parent)
        val lp = container.layoutParams as ConstraintLayout.LayoutParams
        if (index == 0) {
            lp.marginStart = ResourceUtils.dpToPx(16f)
        } else {
            lp.marginStart = ResourceUtils.dpToPx(12f)
        }

        val tabImage = tabView.findViewById<LibxFrescoImageView>(ResourceIds.tab_item_image_view)
        // A group with no cover leaves the tab image as it was.
        emotionGroups[index].cover?.let {
            PictureLoader.loadPicture(
                it,
                tabImage
            )
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // This only detaches the view, and the cached page survives for the next instantiateItem.
        container.removeView((item as EmojiPage).binding.root)
    }

    override fun getCount(): Int {
        return emotionGroups.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val tabId = getTabId(position)
        var page = pages.get(tabId)
        if (page == null) {
            val binding =
                LantaRenEmojiPanelPagingLayoutBinding.inflate(this.inflater, container, false)
            page = EmojiPage(
                binding,
                emotionGroups[position].emotions,
                emotionGroups[position].isVIP,
                onClickListener
            )
            pages.put(tabId, page)
        }
        container.addView(page.binding.root)
        return page
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // The check is by identity against the page root, which is the view that instantiateItem
        // added.
        return view === (item as EmojiPage).binding.root
    }

    private inner class EmojiPage(
        val binding: LantaRenEmojiPanelPagingLayoutBinding,
        list: List<LantaRenSeatBigEmotionModel>?,
        private val isVIP: Boolean,
        clickListener: View.OnClickListener
    ) {
        private var adapter: EmojiAdapter? = null

        /**
         * Runs once per page, when instantiateItem first builds it for a tab id. The list may be
         * null and is handed to setDataList as it is.
         */
        init {
            if (adapter == null) {
                adapter = EmojiAdapter(binding.root.context, isVIP, clickListener)
            }
            binding.emotionRecyclerView.adapter = this.adapter
            adapter?.setDataList(list)
        }
    }
}
