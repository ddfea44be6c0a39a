package com.galvavik.android.views.bannerviewpager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import banner.BannerHolder

/**
 * The pages of a [BannerViewPager]: each item is inflated from [getLayoutId] and filled by
 * [bindData], which also gets the number of pages.
 */
abstract class BannerPagerAdapter<T> : RecyclerView.Adapter<BannerHolder<T>>() {

    private val items = mutableListOf<T>()

    val data: List<T> get() = items

    fun setData(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BannerHolder<T>?, data: T?, position: Int, pageSize: Int)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 needs every page to fill it.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerHolder(view)
    }

    override fun onBindViewHolder(holder: BannerHolder<T>, position: Int) {
        bindData(holder, items.getOrNull(position), position, items.size)
    }
}
