/*
 * Shows one tab of avatar choices in a three-column grid and reports taps through posted events.
 * newInstance stores the tab model and a login flag in the arguments. onViewBindingCreated reads
 * them back, sets up the list and a scroll-driven shadow event, then passes the items to
 * updateList, which builds the adapter and its click handler.
 */
package com.galvavik.android.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentChooseAvatarPagerBinding
import com.galvavik.android.login.model.SelectAvatarEvent
import com.galvavik.android.login.model.UserAvatarItemModel
import com.galvavik.android.login.model.UserAvatarTabModel
import com.galvavik.android.login.ui.adapter.AvatarItemAdapter
import com.galvavik.android.setting.model.UpdateChangeAvatarTopShadowEvent
import libx.android.design.recyclerview.LibxFixturesRecyclerView

class ChooseAvatarPagerFragment : BaseViewBindingFragment<GalvavikFragmentChooseAvatarPagerBinding>() {

    private var tabModel: UserAvatarTabModel? = null
    private var isLogin: Boolean = false
    private var adapter: AvatarItemAdapter? = null
    /**
     * Sum of all vertical scroll deltas seen by the listener.
     */
    private var scrollOffset = 0

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentChooseAvatarPagerBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        tabModel = arguments?.getSerializable("data") as? UserAvatarTabModel
        isLogin = arguments?.getBoolean("type")?:false
        viewBinding.mRecyclerView.isEnabled = false
        // Refresh and load more are both off because the list is fixed by the arguments.
        viewBinding.mRecyclerView.setLoadMoreActive(false)
        (viewBinding.mRecyclerView.refreshView as LibxFixturesRecyclerView).layoutManager =
            GridLayoutManager(activity, 3)
        (viewBinding.mRecyclerView.refreshView as LibxFixturesRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                // Alpha grows linearly with scroll: 10 px down gives 0.5, and 20 px gives 1.0.
                var alpha = scrollOffset / 20f

                UpdateChangeAvatarTopShadowEvent(alpha).post()
            }

        })
        // The login layout reserves 100 dp at the bottom; otherwise it reserves 8 dp.
        var padding = ResourceUtils.dpToPx(if (isLogin) 100f else 8f)

        viewBinding.mRecyclerView.setPadding(0, 0 , 0, padding.toInt())
        updateList(tabModel?.list)
    }

    private fun updateList(list: ArrayList<UserAvatarItemModel>?) {
        if (list.isNullOrEmpty()) return

        // Login lists get one header at index 0. The insert changes the tab model's list in place,
        // so this check stops a second header from being added on a later call.
        if (isLogin && !list[0].isHeader) {
            list.add(0, UserAvatarItemModel(null, false, true))
        }

        adapter = activity?.run {
            AvatarItemAdapter(this, list)
        }

        (binding?.mRecyclerView?.refreshView as LibxFixturesRecyclerView?)?.setAdapter(adapter)
        adapter?.setOnItemClickListener { _: View, position: Int, article: UserAvatarItemModel ->

            if (article.isHeader) {
                SelectAvatarEvent(article.fid, true).post()
            } else {
                adapter?.getDataList()?.forEach {
                    it.select = false
                }
                article.select = true
                adapter?.notifyDataSetChanged()
                SelectAvatarEvent(article.fid).post()
            }
        }
    }

    companion object Factory {

        fun newInstance(data: UserAvatarTabModel, isLogin: Boolean): ChooseAvatarPagerFragment {
            val fragment = ChooseAvatarPagerFragment()
            val arg = Bundle()
            arg.putSerializable("data", data)
            arg.putBoolean("type", isLogin)
            fragment.arguments = arg
            return fragment
        }
    }

}
