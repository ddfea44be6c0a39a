/*
 * Binds each makeup tab to a row that holds its own horizontal list of makeup entries, creating
 * one FilterPackAdapter per row and recording it under the tab's makeUpType. A click inside any
 * row goes to one parent callback along with that row's adapter and tab, so the host can update
 * that exact list; getRVAdapters lets callers reach the row lists later.
 */
package app.live.beauty

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.PartialMakeUpTab
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.ItemLiveBeautyPagerMakeupPartBinding

class MakeupPartAdapter(
    private val context: Context,
    list: MutableList<PartialMakeUpTab>?
) : BindingAdapter<ItemLiveBeautyPagerMakeupPartBinding, PartialMakeUpTab>(context, list) {

    // Item点击时  父容器回调
    private var mItemClickCallback: ((View, Int, PartialMakeUpEntity, FilterPackAdapter, PartialMakeUpTab) -> Unit)? = null

    // key  是该item的 typeId   value是该item中rv的adapter
    private val mRVAdapters: MutableMap<Int, FilterPackAdapter> = mutableMapOf()

    fun getRVAdapters(): MutableMap<Int, FilterPackAdapter> = mRVAdapters

    override fun bindItem(
        itemVBinding: ItemLiveBeautyPagerMakeupPartBinding,
        data: PartialMakeUpTab,
        position: Int
    ) {
        // Set on every bind because row views are recycled; turning off change animations makes
        // refreshed items redraw without a cross-fade.
        itemVBinding.rvItem.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (itemVBinding.rvItem.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        val adapter = FilterPackAdapter(context, data.makeUpList)
        mRVAdapters[data.makeUpType] = adapter
        // 回调时 把当前数据data 和当前adapter返回
        adapter.setItemClickListener { view, pos, item ->
            mItemClickCallback?.invoke(view, pos, item, adapter, data)
        }
        itemVBinding.rvItem.adapter = adapter
    }

    /**
     * Passing null clears the callback, and row clicks are then ignored.
     */
    fun setItemClickListener(listener: ((View, Int, PartialMakeUpEntity, FilterPackAdapter, PartialMakeUpTab) -> Unit)?) {
        mItemClickCallback = listener
    }

}
