/*
 * An abstract chat input layout that, once inflated, finds a panel grid and a panel pager and
 * gives the widget view a default height. Subclasses call setupPanels to fill the grid. When a
 * cell is clicked, the PanelItem stored in its tag is passed to onPanelItemClick, which subclasses
 * override.
 */
package com.galvavik.android.main.chat.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chat2.PanelsAdapter
import app.ui.ClickHelper
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.chat.ui.widget.ChatInputEditText
import com.widget.ui.view.NonScrollGridLayoutManager
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout

abstract class BaseChattingKeyboardLayout : FitsSystemWindowsKeyboardLayout {
	protected var convID: Long = 0L
	protected var panelsContainerRV: RecyclerView? = null
	protected var panelsAdapter: PanelsAdapter? = null
	var panelsSwitcher: ViewPager2? = null
	var inputEditText: ChatInputEditText? = null
		protected set
	protected var expand = false

	/**
	 * Converted from 284dp once per instance; at a density of 2 this is 568 pixels.
	 */
	private var panelHeight = ResourceUtils.dpToPx(284f)

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	// Gives the widget view a default height when none has been set yet
	private fun ensureWidgetHeight() {
		widgetView?.let {
			// MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all count as unset here and are replaced
			// with panelHeight.
			if (it.layoutParams.height <= 0) {
				it.layoutParams.height = panelHeight
			}
		}
	}

	/**
	 * Focus goes to the chat input field, which stays null until a subclass assigns it.
	 */
	override fun getFocusableView(): View? = inputEditText

	protected open fun onPanelItemClick(item: PanelItem) {
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		panelsContainerRV = findViewById(ResourceIds.panels_container_rv)
		panelsSwitcher = findViewById<ViewPager2>(ResourceIds.panels_switcher_vp)?.apply {
			// Swiping is turned off, so pages change only from code.
			isUserInputEnabled = false
		}

		ensureWidgetHeight()
	}

	protected fun setupPanels(panels: List<PanelItem>, maxCols: Int) {
		// Each call replaces the previous layout manager and adapter, giving a grid with maxCols
		// columns.
		panelsContainerRV?.layoutManager = NonScrollGridLayoutManager(context, maxCols)
		panelsAdapter = PanelsAdapter(context, panels) { view ->
			dispatchItemClick(this, view)
		}
		panelsContainerRV?.adapter = panelsAdapter
	}

	class PanelItem(
		val id: Int,
		val iconResId: Int,
		val index: Int,
	) {
		override fun toString(): String {
			return "PanelItem{id=$id, iconResId=$iconResId, index=$index}"
		}
	}

	companion object {
		private fun dispatchItemClick(layout: BaseChattingKeyboardLayout, view: View) {
			val item = ClickHelper.getTagAs(view, PanelItem::class.java)
			// Clicks on views whose tag holds no PanelItem are ignored.
			if (CheckUtils.isNull(item)) {
				return
			}

			layout.onPanelItemClick(item!!)
		}
	}
}
