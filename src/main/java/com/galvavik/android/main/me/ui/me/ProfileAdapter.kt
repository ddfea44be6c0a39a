package com.galvavik.android.main.me.ui.me

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.MainMeRedTipsEvent
import com.galvavik.android.databinding.GalvavikLayoutProfileCategoryBinding
import com.galvavik.android.databinding.GalvavikLayoutProfileHeaderBinding
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.main.me.ProfileFragment

/**
 * The rows of a profile page: the header with the user's data (position 0) and the tabs with
 * their lists (position 1). The tabs' list is handed out, so that the page scrolls as one.
 */
class ProfileAdapter(
    private val fragment: ProfileFragment,
    private val targetId: Long,
    private val enterSource: Int,
    private val defaultTab: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewProvider {

    private var profile: UserInfoProfileResponse? = null
    private var headerHolder: MeHeaderVH? = null
    private var categoryHolder: ProfileCategoryVH? = null

    fun headerViewHolder(): MeHeaderVH? = headerHolder

    fun categoryViewHolder(): ProfileCategoryVH? = categoryHolder

    /** The user's data, shown in the header now or once it is created. */
    fun setProfileData(profile: UserInfoProfileResponse) {
        this.profile = profile
        headerHolder?.setProfile(profile) ?: notifyItemChanged(HEADER)
    }

    fun updateRedTips(event: MainMeRedTipsEvent) {
        headerHolder?.onVisitorTipsEvent(event)
    }

    /** The page is going: the holders are dropped. */
    fun destroy() {
        headerHolder = null
        categoryHolder = null
    }

    override fun getRecyclerView(): RecyclerView? = categoryHolder?.getCurrentRecyclerView()

    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int = if (position == HEADER) HEADER else CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            val root = GalvavikLayoutProfileHeaderBinding.inflate(inflater, parent, false).root
            MeHeaderVH(root, fragment, profile).also { headerHolder = it }
        } else {
            val root = GalvavikLayoutProfileCategoryBinding.inflate(inflater, parent, false).root
            ProfileCategoryVH(root, fragment, targetId, defaultTab).also { categoryHolder = it }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MeHeaderVH) {
            profile?.let { holder.setProfile(it) }
        }
    }

    private companion object {
        const val HEADER = 0
        const val CATEGORY = 1
    }
}
