/*
 * Pager adapter for game banners that creates or reuses item views, stores each view's holder in a
 * view tag and binds one GameConfig per page. The holders load the banner picture and, on click,
 * open the item's url through LinkDispatcher, adding room and owner query parameters for lottery
 * items.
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
import com.galvavik.android.model.GameConfig
import libx.android.image.fresco.widget.LibxFrescoImageView
import app.ui.recycled.RecycledPagerAdapter

/**
 * 游戏banner
 */
public class GameBannerAdapter(
    private val context: Context,
    viewRecycledPool: RecycledPagerAdapter.ViewRecycledPool?,
    private val gameConfigs: List<GameConfig>?,
    private val roomId: String?,
    private val vjId: Long?,
) : RecycledPagerAdapter<GameConfig>(context, viewRecycledPool, gameConfigs) {

    fun getVjId(): Long? = vjId
    fun getRoomId(): String? = roomId
    override fun getCount(): Int = gameConfigs?.size ?: 0
    fun getContext() = context

    /**
     * Finds the holder stored by createItem; a view without that tag is left unbound.
     */
    override fun bindItem(view: View, position: Int) {
        (view.getTag(R.id.tag_view_holder) as? GameBannerHolder)
            ?.bind(dataList[position])
    }

    override fun createItem(container: ViewGroup, position: Int): View {
        // Storing the holder as a tag lets bindItem rebind a recycled view without another
        // findViewById.
        return GameBannerHolder(inflater.inflate(R.layout.item_game_banner, container, false)).run {
            view.also { it.setTag(R.id.tag_view_holder, this) }
        }
    }

    inner class GameBannerHolder(val view: View) {
        private val image: LibxFrescoImageView? = view.findViewById(R.id.iv_banner)

        fun bind(item: GameConfig) {
            image?.apply {
                tag = item
                // outerFid takes precedence; fid is used only when outerFid is empty.
                if(TextUtils.isEmpty(item.outerFid)){
                    PictureLoader.loadPicture(item.fid, this)
                }else {
                    PictureLoader.loadPicture(item.outerFid, this)
                }
                //对banner添加点击事件
                if(!TextUtils.isEmpty(item.url)){
                    setOnClickFunction {
                        onItemClick(item, it)
                    }
                } else {
                    // Clearing the listener stops a reused view from keeping the previous item's
                    // click action.
                    setOnClickListener(null)
                }
            }
        }

        /**
         * Does nothing unless the adapter's Context is a FragmentActivity.
         */
        private fun onItemClick(item: GameConfig, view: View) {
            (getContext() as? FragmentActivity)?.also {
                //deeplink则直接跳转
                if(LinkDispatcher.isAppSchemeLink(item.url)) {
                    // App-scheme links are dispatched as they are, without the extra parameters or
                    // halfPageStyle.
                    LinkDispatcher.dispatch(it,item.url)
                    return
                }
                val url = if (item.isLottery){
                    // The separator depends on whether the url already has a query: "game?x=1"
                    // becomes "game?x=1&roomID=…&ownerID=…&source=1006", while "game" gets
                    // "?roomID=…".
                    if(item.url.contains("?")){
                        item.url + "&roomID=" + getRoomId()+ "&ownerID=" + getVjId() + "&source=1006"
                    }else{
                        item.url + "?roomID=" + getRoomId()+ "&ownerID=" + getVjId() + "&source=1006"
                    }
                }else{
                    item.url
                }
                LinkDispatcher.dispatch(it, url, item.halfPageStyle)
            }
        }
    }
}
