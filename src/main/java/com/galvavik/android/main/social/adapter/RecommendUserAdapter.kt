/*
 * Shows recommended users in a list that looks endless once there are two or more. In that case
 * the count becomes Int.MAX_VALUE and each position wraps onto the list with a modulo. Each holder
 * fills a card with the user's avatar, name, badge, gender and age, location and labels. It also
 * wires two clicks: the cover opens the profile, and the greeting area passes the user and the
 * holder's position to onItemClick.
 */
package com.galvavik.android.main.social.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemRecommendGoodUserBinding
import com.galvavik.android.login.widget.UserMineLabelViewMini
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.social.model.SignalResponse

class RecommendUserAdapter(val context: Context, var items: ArrayList<SignalResponse>?, val onItemClick: ((SignalResponse, Int) -> Unit)?) : RecyclerView.Adapter<RecommendUserAdapter.RecommendUserViewHolder>() {
    override fun onBindViewHolder(holder: RecommendUserViewHolder, position: Int) {
        // Wraps the endless positions onto the real list: with 3 users, position 7 shows items[1].
        // The fallback of 1 only avoids dividing by zero when items is null, and then the item is
        // null and bind returns early.
        val pos = position % (items?.size ?: 1)
        holder.bind(items?.get(pos))
    }

    override fun getItemCount(): Int {
        // No users gives 0 rows and exactly one user gives 1 row, so a lone user is not repeated.
        return when {
            items.isNullOrEmpty() -> 0
            items?.isNotEmpty() == true && items?.size == 1 -> items?.size ?: 0
            else -> Int.MAX_VALUE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendUserViewHolder {
        return RecommendUserViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds2.itemRecommendGoodUser, parent, false))
    }

    inner class RecommendUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = GalvavikItemRecommendGoodUserBinding.bind(itemView)
        fun bind(item: SignalResponse?) {
            item ?: return
            if (item.canGreeting) {
                binding.ivSayHi.setImageResource(AppResourceIds.icGreeting)
                binding.tvSayHi.text = ResourceUtils.getString(ResourceIds3.greetText)
            } else {
                binding.tvSayHi.text = ResourceUtils.getString(ResourceIds3.greetedText)
                binding.ivSayHi.setImageResource(AppResourceIds.icGreeted)
            }
            binding.ivCover.setOnClickFunction { openProfile(item, it) }
            // A flash avatar wins over the static one. The format parameter is joined with & when
            // the URL already has a query string, and with ? otherwise.
            if (!TextUtils.isEmpty(item.flashAvatar)) {
                val realU = if (item.flashAvatar?.contains("?") == true) {
                    item.flashAvatar + "&x-oss-process=image/format,webp"
                } else {
                    item.flashAvatar + "?x-oss-process=image/format,webp"
                }
                PictureLoader.loadPicture(realU, binding.ivCover)
            } else {
                PictureLoader.loadPicture(item.avatar, binding.ivCover)
            }
            binding.tvUserName.text = item.name
            binding.tvUserType.visibility = if (TextUtils.isEmpty(item.recommendTitle)) View.GONE else View.VISIBLE
            // The badge is loaded as a picture from recommendTitle and is hidden when that value
            // is empty.
            PictureLoader.loadPicture(item.recommendTitle, binding.tvUserType)
            binding.idItemGender.bind(item.gender, item.getAge())

            // The country row shows only for a location that has a name and is not hidden.
            item.location?.let {
                if (TextUtils.isEmpty(it.name)) {
                    binding.llCountry.visibility = View.GONE
                } else if (it.hidden) {
                    binding.llCountry.visibility = View.GONE
                } else {
                    binding.llCountry.visibility = View.VISIBLE
                    binding.tvCountry.text = it.name
                    PictureLoader.loadPicture(it.fid, binding.ivCountry)
                }
            } ?: let {
                binding.llCountry.visibility = View.GONE
            }

            // Holders are reused, so the previous user's labels are cleared before this user's
            // labels are added.
            binding.sameLabelLayout.removeAllViews()
            item.labels?.let {
                if (it.isNotEmpty()) {
                    for (l in it) {
                        val labelView = UserMineLabelViewMini(context)
                        labelView.bindData(l)
                        binding.sameLabelLayout.addView(labelView)
                    }
                }
            }

            // The callback receives the holder's position at click time, which in the endless list
            // is the unwrapped position, not the index into items.
            binding.clSayHi.setOnClickFunction { sayhi(item, this@RecommendUserViewHolder, it) }
        }
    }

    private fun openProfile(response: SignalResponse, view: View) {
        UserProfileActivity.start(context, response.uid, ProfileTab.UN_SUPPORT.tab, 1165)
    }


    private fun sayhi(response: SignalResponse, viewHolder: RecommendUserAdapter.RecommendUserViewHolder, view: View) {
        onItemClick?.invoke(response, viewHolder.position)
    }
}
