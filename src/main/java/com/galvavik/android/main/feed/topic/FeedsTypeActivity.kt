/*
 * Shows the feed for one topic. `launch` packs a `SubTopicBean` into the intent, and
 * `onViewBindingCreated` reads it back, titles the header and hosts a `TopicMomentsFragment` whose
 * publish callback opens the feed-creation screen. As its list scrolls, the fragment calls
 * `updateHeader` with a 0..1 alpha to collapse or expand the header. Separately, an EventBus
 * subscriber overlays a one-shot like animation at the screen position carried by each
 * `LikeAnimEvent`.
 */
package com.galvavik.android.main.feed.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityTypeFeedsBinding
import com.galvavik.android.main.feed.context.FeedController
import com.galvavik.android.main.feed.create.FeedCreateActivity
import com.galvavik.android.main.feed.model.SubTopicBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import event.LikeAnimEvent
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGView

class FeedsTypeActivity : BaseMixToolbarVBActivity<GalvavikActivityTypeFeedsBinding>() {
	companion object {
		fun launch(
			context: Context, theme: SubTopicBean?
		) {
			val intent = Intent(context, FeedsTypeActivity::class.java)
			// The bean travels as a Serializable extra under "TAG_THEME", the same key
			// `onViewBindingCreated` reads it back with.
			intent.putExtra("TAG_THEME", theme)
			context.startActivity(intent)
		}
	}

	/**
	 * True between `onResume` and `onStop`, false otherwise.
	 */
	private var isVisible = false
	/**
	 * Bridges the fragment's publish callback, which supplies `source`, to `startFeedCreate`.
	 */
	private fun openFeedCreate(
		feedsTypeActivity: FeedsTypeActivity,
		feedContext: FeedController,
		source: Int
	) {
		feedsTypeActivity.startFeedCreate(feedContext, source)
	}

	private fun startFeedCreate(feedContext: FeedController, source: Int) {
		val intent = Intent(this, FeedCreateActivity::class.java)
		intent.putExtra("source", source)
		startActivity(intent)
		// The 0 means no exit animation is played for this screen.
		overridePendingTransition(R.anim.feed_create_enter, 0)
		AppEventReporter.reportFeedPublishClick(source)
	}

	override fun onViewBindingCreated(viewBinding: GalvavikActivityTypeFeedsBinding, savedInstanceState: Bundle?) {
		// If the feed module context is absent, nothing else runs: the titles stay unset and no
		// fragment is added.
		val feedContext =
			GalvavikApplication.getInstance().getModuleContext(ContextType.FEED_CONTEXT)
				as FeedController?
		if (feedContext != null) {
			try {
				// A missing extra makes this non-null cast throw; the catch only prints it, so the
				// screen is left without a list.
				val theme: SubTopicBean = intent.getSerializableExtra("TAG_THEME") as SubTopicBean
				viewBinding.tvTitle.text = theme.name
				viewBinding.tvTheme.text = theme.name
				supportFragmentManager.beginTransaction().replace(
					R.id.fragment_container, TopicMomentsFragment {
						// `it` is the source int the fragment hands to its callback.
						openFeedCreate(
							this@FeedsTypeActivity,
							feedContext,
							it
						)
					}.withTheme(theme).setFeedContext(feedContext)
				).commit()
			} catch (e: Throwable) {
				e.printStackTrace()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		isVisible = true
	}

	override fun onStop() {
		super.onStop()
		isVisible = false
	}

	/**
	 * An alpha of 1 shows the theme row and logo fully at full height and hides the title; 0 does
	 * the reverse and shrinks the row to zero height. For example, 0.5 gives a 24dp row with both
	 * the row and the title half visible.
	 */
	fun updateHeader(gone: Boolean, alpha: Float) {
		val binding = getViewBinding()
		if (binding != null) {
			binding.tvTitle.alpha = 1 - alpha
			binding.llTheme.alpha = alpha
			binding.ivTopLogo.alpha = alpha
			val layoutParams = binding.llTheme.layoutParams
			if (layoutParams != null) {
				layoutParams.height = (themeHeight * alpha).toInt()
				binding.llTheme.layoutParams = layoutParams
			}
		}
	}

	/**
	 * Size of the like overlay box, used below to centre it over the liked view.
	 */
	val effectWidth = ResourceUtils.dp2px(120f)
	val effectHeight = ResourceUtils.dp2px(100f)
	private val themeHeight = DensityUtils.dpToPx(48f)

	@Subscribe
	fun onLikeAnimEvent(event: LikeAnimEvent) {
		// Each event adds its own `PAGView`, so rapid likes play as separate overlapping
		// animations.
		lifecycleScope.launch {
			val position = event.location
			// Center the effect on the liked view, relative to the content below the status bar
			val start = position[0] - (effectWidth - event.size) / 2
			val top = position[1] - (effectHeight - event.size) / 2 - ScreenUtils.getStatusBarHeight(
				this@FeedsTypeActivity
			)
			AppLog.infoWithTag(
				"onLikeAnimEvent", "position:{" + position[0] + "," + position[1] + "},start:" + start + ",top:" + top
			)
			val lp = FrameLayout.LayoutParams(effectWidth, effectHeight)
			lp.setMargins(start, top, 0, 0)
			val callAnim = PAGView(this@FeedsTypeActivity)
			getViewBinding()?.flEffect?.addView(callAnim, lp)
			// The asset is loaded on the IO dispatcher, and the view updates resume on the main
			// thread.
			val pagFile: PAGFile = withContext(Dispatchers.IO) {
				PAGFile.Load(assets, "galvavik_feed_like.pag")
			}
			callAnim.composition = pagFile
			callAnim.repeatCount = 1
			callAnim.play()
			// Removal follows a fixed 2-second wait, not the end of the animation. If the activity
			// is destroyed first, lifecycleScope cancels the coroutine.
			delay(2000)
			getViewBinding()?.flEffect?.removeView(callAnim)
		}
	}
}
