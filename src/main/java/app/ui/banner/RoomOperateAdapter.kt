/*
 * Pager adapter for room operation banners, built like the game banner adapter. Each reused view
 * keeps its holder in a tag, and the holder loads the item's fid picture. When the item has a
 * link, clicking the banner opens it through LinkDispatcher.
 */
package app.ui.banner

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.room.bean.RoomOperateBean
import libx.android.image.fresco.widget.LibxFrescoImageView
import app.ui.recycled.RecycledPagerAdapter

/**
 * 房间运营位
 */
public class RoomOperateAdapter(
    private val context: Context,
    viewRecycledPool: RecycledPagerAdapter.ViewRecycledPool?,
    private val operateBeans: List<RoomOperateBean>?
) : RecycledPagerAdapter<RoomOperateBean>(context, viewRecycledPool, operateBeans) {

    /**
     * The page count follows operateBeans and is 0 when the list is null.
     */
    override fun getCount(): Int = operateBeans?.size ?: 0

    fun getContext() = context

    /**
     * Rebinds through the holder tag set in createItem; views without that tag stay unbound.
     */
    public override fun bindItem(view: View, position: Int) {
        (view.getTag(R.id.tag_view_holder) as? RoomOperateHolder)
            ?.bind(dataList[position])
    }

    public override fun createItem(container: ViewGroup, position: Int): View {
        return RoomOperateHolder(inflater.inflate(R.layout.item_room_operate, container, false)).run {
            view.also { it.setTag(R.id.tag_view_holder, this) }
        }
    }

    inner class RoomOperateHolder(val view: View) {
        private val image: LibxFrescoImageView? = view.findViewById(R.id.iv_banner)

        fun bind(item: RoomOperateBean) {
            image?.apply {
                tag = item
                PictureLoader.loadPicture(item.fid, this)
                //对banner添加点击事件
                if(!TextUtils.isEmpty(item.link)){
                    setOnClickFunction {
                        onItemClick(item, it)
                    }
                } else {
                    // Removing the listener keeps a recycled view from opening the previous item's
                    // link.
                    setOnClickListener(null)
                }
            }
        }

        private fun onItemClick(item: RoomOperateBean, view: View){
            (getContext() as? FragmentActivity)?.also {
                // Every link is dispatched with true as the third argument, and nothing happens
                // unless the Context is a FragmentActivity.
                LinkDispatcher.dispatch(it, item.link, true)
            }
        }
    }
}
