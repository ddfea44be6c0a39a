/*
 * Hosts the home page as a RecyclerView with one or two rows. A header row appears above the
 * content row only when party match is open and the stored config does not hide it; the content
 * row holds the category pages. getItemCount and getItemViewType test the same condition, so
 * position 0 is the header exactly when the count is 2. onCreateViewHolder keeps the latest holder
 * of each type, and getRecyclerView reaches the content holder's current list through that
 * reference. onBindViewHolder binds nothing, so all set-up happens when each holder is created.
 */
package com.galvavik.android.main.social.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.CategoryViewHolder
import app.home.HeaderViewHolder
import com.galvavik.android.ResourceIds2
import com.galvavik.android.main.me.ui.me.RecyclerViewProvider
import com.galvavik.android.main.social.MainHomeFragment
import com.galvavik.android.main.social.dialog.RecommendGoodUserDialog
import com.galvavik.android.main.social.model.RecommendNewbieResponse
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv

class HomeMultiTypeAdapter(private val fragment: MainHomeFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewProvider {

    /**
     * Null until a header holder has been created, which happens only while the header row is
     * shown.
     */
    var headerViewHolder: HeaderViewHolder? = null
        private set
    var contentViewHolder: CategoryViewHolder? = null
        private set

    /**
     * Null until the content holder exists; after that it is whichever list that holder reports as
     * current.
     */
    override fun getRecyclerView(): RecyclerView? {
        return contentViewHolder?.getCurrentRecyclerView()
    }

    override fun getItemCount(): Int {
        // A missing rallaLiaConfig counts as hideAll.
        val hideAll = GalvavikBizMkv.rallaLiaConfig?.hideAll ?: true
        return if (GalvavikBizMkv.getPartyMatchOpen() && !hideAll) 2 else 1
    }

    /**
     * Must agree with getItemCount. With the header shown, position 0 is the header and position 1
     * the content; otherwise the single position 0 is content.
     */
    override fun getItemViewType(position: Int): Int {
        val hideAll = GalvavikBizMkv.rallaLiaConfig?.hideAll ?: true
        return if (GalvavikBizMkv.getPartyMatchOpen() && !hideAll) {
            when (position) {
                0 -> VIEW_TYPE_HEADER
                else -> VIEW_TYPE_CONTENT
            }
        } else {
            VIEW_TYPE_CONTENT
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppLog.info("HomeMultiTypeAdapter, onCreateViewHolder:viewType=$viewType")
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                HeaderViewHolder(LayoutInflater.from(viewGroup.context).inflate(ResourceIds2.itemHomeHeader, viewGroup, false)).apply {
                    headerViewHolder = this
                }
            }

            else -> {
                CategoryViewHolder(LayoutInflater.from(viewGroup.context).inflate(ResourceIds2.itemHomeContent, viewGroup, false), fragment).apply {
                    contentViewHolder = this
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
    }

    /**
     * The recommended new users, when the request found any, are offered in their dialog on the
     * home page.
     */
    fun setRecommendGoodUser(response: ResponseDTO<RecommendNewbieResponse>) {
        val users = response.data?.list
        // A failed response, or one whose list is null or empty, shows no dialog.
        if (response.isFailure || users.isNullOrEmpty()) return
        RecommendGoodUserDialog(users).showInActivity(fragment.activity, "RecommendGoodUserDialog")
    }

    companion object {
        private const val VIEW_TYPE_HEADER: Int = 0
        private const val VIEW_TYPE_CONTENT: Int = 1
    }
}
