/*
 * Binds room-list rows, each either a banner carousel or a room card, and keeps analytics
 * parameters for each bound room in paramsCache, keyed by room id. bindItem picks the row kind
 * from isBanner. A room row fills in the title with an optional role icon, the cover, the corner
 * tag through bindCorner, the intro, the label, the lock and the live-audience state. The cache
 * grows as rows are bound, is read through getCachedParams and is emptied by clearCache, so the
 * caller decides when to read and reset it.
 */
package app.lantaren.list

import span.CenteredImageSpan
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.loadAsset
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikHeaderMainLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutItemMainRoomListBinding
import com.galvavik.android.room.bean.RoomListItemResponse
import com.galvavik.android.room.utils.RoleIconMapper
import app.settings.AppCommonSp
import drawable.BlurDrawableBuilder
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import android.graphics.Bitmap

class RoomListAdapter(context: Context, list: MutableList<RoomListItemResponse>?, private val tabIndex: Int) :
    BindingAdapter<GalvavikLayoutItemMainRoomListBinding, RoomListItemResponse>(context, list) {

    /**
     * Maps a room id string to that room's parameters, and rebinding the same room overwrites its
     * entry. A missing identity gives the key "null", so all such rooms share one entry.
     */
    private val paramsCache: HashMap<String, HashMap<String, String>> = HashMap()

    /**
     * Shows the corner tag, or hides it when the data has none. The tag on ivTagBg records which
     * background is wanted, because the image fetch is asynchronous and the view may be rebound to
     * another row before the fetch returns.
     */
    private fun bindCorner(
        itemVBinding: GalvavikLayoutItemMainRoomListBinding, data: RoomListItemResponse
    ) {
        val corner = data.corner
        if (corner == null) {
            itemVBinding.clTag.visibility = View.GONE
            itemVBinding.ivTagBg.tag = null
            return
        }
        itemVBinding.clTag.visibility = View.VISIBLE
        itemVBinding.ivTagBg.tag = corner.bg
        PictureLoader.fetchImage(corner.bg, ImageSourceType.SMALL_IMAGE, object :
            FetchFrescoImageCallback() {
            override fun onImageResult(uri: String?, bitmap: Bitmap, width: Int, height: Int) {
                // Drops a late result whose url no longer matches the view's tag, so an earlier
                // row's background never lands on the current row.
                if (itemVBinding.ivTagBg.tag != corner.bg) return
                val blurBuilder = BlurDrawableBuilder(ResourceUtils.context())
                    .setRangeX(0.49f, 0.51f).setRangeY(0.49f, 0.51f).setBitmap(bitmap)
                itemVBinding.ivTagBg.background = blurBuilder.build()
            }
        })
        PictureLoader.loadPicture(corner.icon, itemVBinding.ivTagIcon)
        itemVBinding.tvTagContent.text = corner.desc
        // For Arabic the tag background is mirrored horizontally. The else branch resets the
        // rotation, because a reused view keeps its previous value.
        if (AppCommonSp.isArabicLanguage()) {
            itemVBinding.ivTagBg.rotationY = 180f
        } else {
            itemVBinding.ivTagBg.rotationY = 0f
        }
    }

    fun clearCache() = paramsCache.clear()

    override fun bindItem(
        itemVBinding: GalvavikLayoutItemMainRoomListBinding, data: RoomListItemResponse, position: Int
    ) {
        // A banner row with null or empty banners returns without touching any view.
        if (data.isBanner) {
            if (!data.banners.isNullOrEmpty()) {
                itemVBinding.bannerView.visibility = View.VISIBLE
                itemVBinding.roomListView.visibility = View.GONE
                // A new header is inflated and its pager rebuilt on every bind. removeAllViews
                // drops the previous header before the new one is added, so headers never stack.
                val binding = GalvavikHeaderMainLantaRenBinding.inflate(LayoutInflater.from(itemVBinding.root.context))
                val height = ResourceUtils.dp(20f)
                val width = ResourceUtils.dp(20f)
                binding.bannerView
                    .setAdapter(LantaRenBannerAdapter())
                    .setIndicatorStyle(2)
                    .setIndicatorSlideMode(0)
                    .setIndicatorGravity(0)
                    .setIndicatorSliderGap(ResourceUtils.dp(3f))
                    .setIndicatorSliderColor(
                        ResourceUtils.getColor(StringIds.indicatorNormal),
                        ResourceUtils.getColor(StringIds.indicatorChecked)
                    )
                    .setRtlMode(AppCommonSp.isArabicLanguage())
                    .setIndicatorSliderWidth(width, height)
                    .create(data.banners!!)
                // The header fills the banner container in both directions.
                itemVBinding.bannerView.removeAllViews()
                itemVBinding.bannerView.addView(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                itemVBinding.ivPking.visibility = View.GONE
            }
            return
        }
        // A non-banner row without a room is skipped entirely.
        val room = data.room ?: return
        itemVBinding.bannerView.visibility = View.GONE
        itemVBinding.roomListView.visibility = View.VISIBLE
        // The mapper returns -1 when the role has no icon.
        val roleIcon = RoleIconMapper.getRoleIconRes(data.role)
        if(roleIcon != -1){
            val drawable = ResourceUtils.getDrawable(roleIcon)
            drawable.setBounds(0, 0, ResourceUtils.dp(14f), ResourceUtils.dp(14f))
            // the leading space is replaced by the role icon
            val spannableString = SpannableString("  " + room.title)
            val span = CenteredImageSpan(drawable)
            // The span covers index 0 only. For the title "Abc" the text is two spaces then Abc:
            // the icon replaces the first space, and the second space stays as a gap before the
            // title.
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            itemVBinding.tvName.text = spannableString
        }else{
            itemVBinding.tvName.text = room.title
        }

        itemVBinding.ivPking.visibility = if (room.is_pk_room) View.VISIBLE else View.GONE
        PictureLoader.loadPicture(room.new_cover, itemVBinding.ivCover)
        bindCorner(itemVBinding, data)
        // A null or empty billboard falls back to the default intro string.
        if (TextUtils.isEmpty(room.billboard)) {
            itemVBinding.tvIntro.text = ResourceUtils.getString(ResourceIds3.roomIntroDefault)
        } else {
            itemVBinding.tvIntro.text = room.billboard
        }
        // The background view is hidden when showBg is null or empty, but the load call still runs
        // with that value.
        itemVBinding.ivBackground.visibility = if (TextUtils.isEmpty(data.showBg)) View.GONE else View.VISIBLE
        PictureLoader.loadPicture(data.showBg, itemVBinding.ivBackground, ImageSourceType.LARGE_IMAGE)

        val tag = room.spec_data?.tag
        if (tag != null && !TextUtils.isEmpty(tag.tag_name)) {
            itemVBinding.llLabel.visibility = View.VISIBLE
            itemVBinding.tvLabel.text = tag.tag_name
            PictureLoader.loadPicture(tag.tag_image, itemVBinding.ivIconLabel)
        } else {
            itemVBinding.llLabel.visibility = View.GONE
        }
        // The label icon is set to a 14dp square on every bind, whether or not the label is shown.
        val params = itemVBinding.ivIconLabel.layoutParams
        params.height = ResourceUtils.dp(14f)
        params.width = ResourceUtils.dp(14f)
        itemVBinding.ivIconLabel.layoutParams = params

        if (room.is_locked) {
            itemVBinding.rightLockTable.visibility = View.VISIBLE
        } else {
            itemVBinding.rightLockTable.visibility = View.GONE
        }

        // With no online avatars the count shows "0" whatever viewer_num is, and a static image
        // replaces the paused animation. Otherwise viewer_num is shown and the animation asset is
        // loaded.
        if (room.spec_data?.room_online_user_avatars.isNullOrEmpty()) {
            itemVBinding.tvUserCount.text = "0"
            itemVBinding.pagViewAnimationView.visibility = View.INVISIBLE
            itemVBinding.staticImageView.visibility = View.VISIBLE
            itemVBinding.pagViewAnimationView.pause()
        } else {
            itemVBinding.tvUserCount.text = room.viewer_num.toString()
            itemVBinding.pagViewAnimationView.visibility = View.VISIBLE
            itemVBinding.pagViewAnimationView.loadAsset("galvavik_anim_voice_room_living_green.pag")
            itemVBinding.staticImageView.visibility = View.INVISIBLE
        }
        // All values are stored as strings: the tab index, the room id and owner id ("null" when
        // identity is missing), a fixed style_type of "2", and "1" or "0" for the rocket flag.
        val cacheParams = HashMap<String, String>()
        cacheParams["tab_name"] = tabIndex.toString()
        cacheParams["room_id"] = room.identity?.room_id.toString()
        cacheParams["owner_uid"] = room.identity?.vj_uid.toString()
        cacheParams["style_type"] = "2"
        cacheParams["is_play_rocket"] = if (data.isRocketRunning) "1" else "0"
        paramsCache[room.identity?.room_id.toString()] = cacheParams
    }

    /**
     * Returns the live map, not a copy, so later binds and clearCache show up in what the caller
     * holds.
     */
    fun getCachedParams(): HashMap<String, HashMap<String, String>> = paramsCache
}
