/*
 * Lists the moments of a single topic. The host sets `theme` through `withTheme`, and `getTopicId`
 * exposes its id to `BaseMomentsFragment`. A scroll listener accumulates net vertical scroll,
 * clamped to 64dp, and turns it into a header alpha for `FeedsTypeActivity.updateHeader`; it also
 * fades a cover view out while the user drags. `FeedEvent` subscribers patch the adapter in place
 * for TOPIC feeds and switch the status view between empty and normal.
 */
package com.galvavik.android.main.feed.topic

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.event.callback.ValueCallback
import com.base.sys.utils.DensityUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentMomentBinding
import com.galvavik.android.main.feed.create.FeedCreateActivity
import com.galvavik.android.main.feed.events.FeedEvent
import com.galvavik.android.main.feed.events.FeedOpType
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.SubTopicBean
import com.galvavik.android.main.feed.ui.fragment.BaseMomentsFragment
import libx.android.design.core.multiple.MultipleStatusView
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/**
 * `publisher2` is only forwarded to the base class; `FeedsTypeActivity` passes a lambda receiving
 * a source int.
 */
class TopicMomentsFragment(private val publisher2: ValueCallback<Int>?=null) : BaseMomentsFragment(publisher2) {
	override val feedType: FeedType
		get() = FeedType.TOPIC

	override fun getTopicId(): Int? {
		return theme?.id
	}
	private var theme: SubTopicBean?=null
	private val maxScrollOffset = DensityUtils.dpToPx(64f)
	/**
	 * Equal to the clamp limit, so the header collapses completely exactly when the offset reaches
	 * its clamp.
	 */
	private val collapseThreshold=maxScrollOffset
	override fun getShouldInitData(): Boolean {
		return false
	}

	/**
	 * Both a refresh and a content change restore the fully expanded header.
	 */
	override fun onDataRefreshed() {
		(activity as FeedsTypeActivity?)?.updateHeader(true, 1f)
	}

	override fun onContentChanged() {
		(activity as FeedsTypeActivity?)?.updateHeader(true, 1f)
	}

	private fun onCreateClick(tvCreate: View) {
		val ctx=context?:return
		val intent=Intent(ctx, FeedCreateActivity::class.java)
		// The theme is attached so the create screen is tied to this topic, with a fixed source
		// code.
		intent.putExtra("TAG_SUB_TOPIC", theme)
		intent.putExtra("source", 1032)
		startActivity(intent)
	}

	override fun setupViews(viewBinding: GalvavikFragmentMomentBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
		super.setupViews(viewBinding, savedInstanceState, inflater)
		val status = theme?.status
		// A status of 1 hides the cover; null or any other value shows it.
		if (status == 1) {
			viewBinding.flCover.visibility = View.GONE
		} else {
			viewBinding.flCover.visibility = View.VISIBLE
		}
		viewBinding.swipeRefreshLayout.clipToPadding = true
		(viewBinding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(
			0,
			0,
			0,
			DensityUtils.dpToPx(60f)
		)
		viewBinding.tvCreate.setOnClickFunction {
			onCreateClick(it)
		}
		// Both locals are captured by the listener below, so their state carries across scroll
		// callbacks for this view.
		var animator: ObjectAnimator?=null
		var scrollOffset:Int=0
		(viewBinding.swipeRefreshLayout.refreshView as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				Log.d("TopicMomentFragment", "newState:$newState")
				when (newState) {
					  RecyclerView.SCROLL_STATE_DRAGGING->{
					      // 正在滚动
				          animator?.cancel()
					      animator=ObjectAnimator.ofFloat(viewBinding.flCover,"alpha",1f,0f)
						  animator?.duration=200
						  animator?.start()
					  }
					RecyclerView.SCROLL_STATE_IDLE -> {
						// 已经停止滚动
						animator?.cancel()
						animator=ObjectAnimator.ofFloat(viewBinding.flCover,"alpha",0f,1f)
						animator?.duration=200
						animator?.start()
					}
				}
			}

			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				Log.d("TopicMomentFragment", "dy:$dy")
				// The offset goes negative as content scrolls up under the finger (dy > 0) and
				// stays within [-maxScrollOffset, 0]. Example: after 32dp of scroll, the offset is
				// −32dp and the alpha is 1 − 32/64 = 0.5. Because this tracks net scroll rather
				// than list position, 64dp of upward scroll re-expands the header even mid-list.
				scrollOffset-=dy
				if (scrollOffset>0) {
					scrollOffset=0
				} else if (scrollOffset<-maxScrollOffset) {
					scrollOffset=-maxScrollOffset
				}
				if (scrollOffset<0) {
					if(abs(scrollOffset)>=collapseThreshold){
						(activity as FeedsTypeActivity?)?.updateHeader(true, 0f)
					}else{
						val alpha=1-abs(scrollOffset).toFloat()/collapseThreshold
						(activity as FeedsTypeActivity?)?.updateHeader(false, alpha)
					}
				} else if (scrollOffset==0) {
					(activity as FeedsTypeActivity?)?.updateHeader(true, 1f)
				}
			}
		})
	}

	@Subscribe fun onFeedChangeEvent(event: FeedEvent) {
		// Only events tagged with this fragment's TOPIC type are handled; other types leave the
		// list untouched.
		if (event.feedType === feedType) {
			when (event.opType) {
				FeedOpType.ADD->{
					val integer=event.feed?.theme?.id
					// An added feed is kept only if its theme id matches this topic. A mismatch
					// returns before the status check below.
					if (integer!=theme?.id) {
						return
					}
					// New feeds go to the top, and the header is reset to expanded.
					adapter.items.add(0, event.feed)
					adapter.notifyItemInserted(0)
					onContentChanged()
				}
				FeedOpType.DELETE->{
						// The event position is used directly as an adapter index; out-of-range
						// positions are ignored.
						if(event.position>=0&&event.position<adapter.items.size){
							adapter.items.removeAt(event.position)
							adapter.notifyItemRemoved(event.position)
						}
				}
				FeedOpType.UPDATE->{
						if(event.position>=0&&event.position<adapter.items.size){
							adapter.items[event.position]=event.feed
							adapter.notifyItemChanged(event.position)
						}
				}
				FeedOpType.BLOCK_USER->{
						// Blocking a user reloads the whole list instead of removing items
						// locally.
						getViewBinding()?.swipeRefreshLayout?.requestRefresh()
				}
				else->{}
			}
			// Runs after every matching event except a rejected ADD, so deleting the last item
			// shows the empty state.
			if (adapter.items.isEmpty()) {
				getViewBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
			} else {
				getViewBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
			}
		}
	}
	/**
	 * Must run before `setupViews` and `getTopicId` read `theme`. It returns `this` so it can be
	 * chained at construction.
	 */
	fun withTheme(theme: SubTopicBean):TopicMomentsFragment {
		this.theme=theme
		return this
	}
}
