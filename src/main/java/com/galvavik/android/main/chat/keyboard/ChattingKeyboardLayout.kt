/*
 * Runs the chat screen's input bar. After inflation it binds its child views, swaps the send and
 * voice buttons as text changes, and sends each panel-entry press to the delegate, the panel pager
 * or a GIF search panel. The base class tracks the NORMAL, WIDGET and KEYBOARD states, and
 * onKeyboardStatusChanged reacts to each change by resetting the selection, closing the GIF panel
 * and posting a scroll to the newest message. setupWith must run after inflation and before any
 * panel click, because the click paths use the delegate, fragment manager and conversation id it
 * stores with !!. Scroll work and the question dialog are dropped on detach.
 */
package com.galvavik.android.main.chat.keyboard

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import click.ClickDispatcher
import click.ItemClickDefaults
import click.ViewActionListener
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.main.widget.PullRefreshLayout
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.main.chat.keyboard.fragment.GifPanelFragment
import com.galvavik.android.main.chat.ui.dialog.ChatSendVoiceView
import com.galvavik.android.main.chat.ui.dialog.QuestionChatSendDialog
import com.galvavik.android.main.chat.ui.widget.ChatInputEditText
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import java.lang.ref.WeakReference
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout.Status
import libx.android.design.toolbar.LibxToolbar
import app.chat2.PanelsPagerAdapter
import textwatcher.SimpleTextWatcher
import app.ui.ClickHelper
import app.ui.KeyboardUtils
import app.ui.ViewVisibility

/**
 * Chat input bar with soft keyboard, voice input, GIF search and function panels.
 */
class ChattingKeyboardLayout : BaseChattingKeyboardLayout, ViewActionListener {

    /**
     * Receives sends, voice checks and panel actions. It is set by setupWith, and several click
     * paths dereference it with !!.
     */
    private var delegate: ChatKeyboardActions? = null

    private var toolbar: LibxToolbar? = null
    private var voiceView: ChatSendVoiceView? = null
    private var actionRow: LinearLayout? = null
    private var listView: View? = null
    private var bottomPanel: ViewGroup? = null
    /**
     * Search field of the GIF panel, separate from the main inputEditText. The GIF fragment
     * attaches its search watchers here.
     */
    private var inputView: EditText? = null
    private var sendButton: View? = null
    private var voiceButton: View? = null
    private var gifPanelContainer: ViewGroup? = null
    private var clearButton: View? = null
    private var extraButton: View? = null

    /**
     * Taken from the activity in setupWith. The GIF panel and the chat options dialog are both
     * shown through it.
     */
    private var fragmentManager: FragmentManager? = null
    private var gifPanel: GifPanelFragment? = null
    private var questionDialog: QuestionChatSendDialog? = null

    /**
     * Latest posted scroll task, kept so cancelScroll can drop its layout reference.
     */
    private var scrollTask: ScrollToBottomTask? = null
    /**
     * Main-looper handler for delayed scrolls. All of its pending callbacks are removed on detach.
     */
    private val handler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Looks up each child by resource id once the XML children exist, then wires the click, text
     * and touch listeners. A field stays null if its id is absent from the inflated layout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        toolbar = findViewById(ResourceIds.chatToolbar)
        voiceView = findViewById(ResourceIds.chatSendVoiceView)
        actionRow = findViewById(ResourceIds.inputActionRow)
        listView = findViewById(ResourceIds.chatMessageList)
        bottomPanel = findViewById(ResourceIds.inputBottomPanel)

        // inputEditText is the base class field for the main message box, not the GIF search field
        // inputView.
        inputEditText = findViewById<ChatInputEditText>(ResourceIds.chatInputEditText)
        sendButton = findViewById(ResourceIds.sendButton)
        voiceButton = findViewById(ResourceIds.voiceButton)

        gifPanelContainer = findViewById(ResourceIds.gifPanelContainer)
        inputView = findViewById(ResourceIds.gifInputView)
        clearButton = findViewById(ResourceIds.gifClearButton)
        extraButton = findViewById(ResourceIds.gifExtraButton)

        // Registers this layout as the click listener for the send, voice, GIF clear and GIF close
        // buttons. onViewClick branches on these same ids.
        ClickHelper.bind(this, sendButton)
        ClickHelper.bind(this, voiceButton)
        ClickHelper.bind(this, clearButton)
        ClickHelper.bind(this, findViewById(ResourceIds.gifCloseButton))

        // Show the send button only when there is non-blank text, otherwise the voice button
        inputEditText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null editable counts as empty, and trimming makes whitespace-only text, such
                // as three spaces, show the voice button.
                val text = if (CheckUtils.isNull(s)) "" else s.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    sendButton?.visibility = View.GONE
                    voiceButton?.visibility = View.VISIBLE
                } else {
                    sendButton?.visibility = View.VISIBLE
                    voiceButton?.visibility = View.GONE
                }
            }
        })

        // A long press starts recording. Returning true consumes it, so no click follows.
        voiceButton?.setOnLongClickListener {
            startVoiceInput()
            true
        }
        // Shared across touch events: index 0 holds the press time and index 1 the milliseconds
        // elapsed since then.
        val range = longArrayOf(0L, 0L)
        voiceButton?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // On press, the time is stored and the elapsed value is reset to about zero.
                    range[0] = System.currentTimeMillis()
                    range[1] = System.currentTimeMillis() - range[0]
                    dispatchVoiceTouch(event)
                }
                MotionEvent.ACTION_MOVE -> dispatchVoiceTouch(event)
                MotionEvent.ACTION_UP -> {
                    // On release, the elapsed value is the hold time. For example, a press at 5000
                    // ms and a release at 6200 ms gives 1200.
                    range[1] = System.currentTimeMillis() - range[0]
                    dispatchVoiceTouch(event)
                }
            }
            // A release after a hold of more than 1000 ms, such as the 1200 ms above, is passed to
            // dispatchVoiceTouch a second time.
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) && range[1] > 1000) {
                dispatchVoiceTouch(event)
            }
            // Returning false leaves the event unconsumed, so the view's own long-press detection
            // still sees it.
            false
        }
    }

    /**
     * Call once after inflation. It stores the delegate, passes the conversation id to the voice
     * view as a string, and builds the panel entries from fixed ids. Id 10, which opens chat
     * options in onPanelItemClick, is added only when showVideoCall is true.
     */
    fun setupWith(activity: FragmentActivity, maxCount: Int, delegate: ChatKeyboardActions, convId: Long, showVideoCall: Boolean) {
        this.delegate = delegate
        voiceView!!.setData("" + convId, delegate)
        fragmentManager = activity.supportFragmentManager

        if (showVideoCall) {
            setupPanels(activity, convId, maxCount, 4, 10, 2, 7, 8, 3, 9)
        } else {
            setupPanels(activity, convId, maxCount, 4, 2, 7, 8, 3, 9)
        }
    }

    fun showKeyboard() {
        KeyboardUtils.showSoftKeyboard(inputEditText)
    }

    /**
     * Does nothing until setupPanels has created the adapter.
     */
    fun setPanelsShown(show: Boolean) {
        if (panelsAdapter == null) {
            return
        }
        panelsAdapter!!.setShown(show)
    }

    /**
     * Does nothing until setupPanels has created the adapter.
     */
    fun setPanelsVisible(show: Boolean) {
        if (panelsAdapter == null) {
            return
        }
        panelsAdapter!!.setVisible(show)
    }

    /**
     * Kept so that setupPanels can apply a value that was set before the adapter existed.
     */
    private var ringVisible = false

    /** The red dot on the gift entry that marks a new ring; kept until the panels exist. */
    fun setRingVisible(show: Boolean) {
        ringVisible = show
        panelsAdapter?.setRingVisible(show)
    }

    /**
     * Builds panel items from the ids in the given order and hands them to the base class with
     * maxCount. It then attaches a pager adapter whose item clicks go to onPanelItemClick. If the
     * factory yields no items, panelsSwitcher keeps whatever adapter it had.
     */
    protected fun setupPanels(activity: FragmentActivity, convId: Long, maxCount: Int, vararg ids: Int) {
        convID = convId
        val panels = PanelItemFactory.create(*ids)
        if (!CheckUtils.isEmpty(panels)) {
            setupPanels(panels!!, maxCount)
            // Reapplies a ring flag that setRingVisible may have stored earlier.
            panelsAdapter?.setRingVisible(ringVisible)
            val adapter = PanelsPagerAdapter(activity.supportFragmentManager, activity.lifecycle, panels)
            adapter.setOnItemClickListener { item -> onPanelItemClick(item) }
            panelsSwitcher!!.adapter = adapter
        }
    }

    /**
     * NORMAL and KEYBOARD clear the selected panel entry, while WIDGET keeps it. Leaving KEYBOARD
     * closes the GIF panel without reopening the keyboard. Leaving NORMAL schedules a scroll to
     * the last message: at once when the keyboard opens, and after 300 ms when a panel opens.
     */
    override fun onKeyboardStatusChanged(newStatus: Status, oldStatus: Status) {
        super.onKeyboardStatusChanged(newStatus, oldStatus)
        when (newStatus) {
            Status.NORMAL -> panelsAdapter?.resetSelection()
            Status.WIDGET -> {}
            Status.KEYBOARD -> panelsAdapter?.resetSelection()
        }
        if (oldStatus == Status.KEYBOARD) {
            // Passing true means the keyboard is already gone, so closePanels does not show it
            // again.
            closePanels(true)
        }
        if (oldStatus == Status.NORMAL) {
            val delay = if (newStatus == Status.KEYBOARD) 0 else 300
            val task = ScrollToBottomTask(this)
            scrollTask = task
            handler.postDelayed(task, delay.toLong())
        }
    }

    // A touch above the open panel returns the layout to NORMAL
    override fun onTouch(ev: MotionEvent): Boolean {
        // In NORMAL nothing is open, so the touch is not consumed.
        if (status == Status.NORMAL) {
            return false
        }
        var needReset = false
        var widgetVisible = false
        // widgetVisible is true only while the GIF fragment is attached and not hidden.
        if (CheckUtils.isNotNull(gifPanel)) {
            widgetVisible = gifPanel!!.isAdded && !gifPanel!!.isHidden
        }
        val y = ev.y.toInt()
        val height = contentView?.height ?: 0
        // Without a toolbar, the reset zone without GIF is the list height plus 54 dp. With a
        // toolbar, it is the toolbar height plus the list height. For example, a 150 px toolbar
        // and a 900 px list reset on touches with y below 1050.
        if (!CheckUtils.isNotNull(toolbar)) {
            val left = ResourceUtils.dpToPx(0f)
            if (widgetVisible) {
                // While the GIF panel shows, any touch above the bottom 96 dp counts. For example,
                // an 1800 px content height at density 3 (96 dp = 288 px) gives the zone 0 < y <
                // 1512.
                if (y > left && y < height - ResourceUtils.dpToPx(96f)) {
                    needReset = true
                }
            } else if (y > left) {
                val f = left + ResourceUtils.dpToPx(54f)
                if (y < f + listView!!.height) {
                    needReset = true
                }
            }
        } else {
            if (widgetVisible) {
                if (y > 0 && y < height - ResourceUtils.dpToPx(96f)) {
                    needReset = true
                }
            } else if (y > 0) {
                val listPart = toolbar!!.height + listView!!.height
                if (y < listPart) {
                    needReset = true
                }
            }
        }
        if (needReset) {
            applyStatus(Status.NORMAL)
        }
        // Returns true only when the touch closed the panel.
        return needReset
    }

    override fun onClick(v: View?) {
        ClickDispatcher.dispatch(this, v)
    }

    override fun onLongClick(view: View?, position: Int): Boolean {
        return ItemClickDefaults.onViewLongClick(this, view, position)
    }

    /**
     * Sends the full untrimmed text. If sendText returns false, the text stays in the box;
     * otherwise, or when there is no delegate, the box is cleared.
     */
    override fun onViewClick(v: View, position: Int) {
        if (v.id == ResourceIds.sendButton) {
            val text = inputEditText?.text
            if (CheckUtils.isNotNull(text)) {
                if (text!!.length > 0) {
                    val content = text.toString()
                    if (!CheckUtils.isNull(delegate)) {
                        if (!delegate!!.sendText(content)) {
                            return
                        }
                    }
                    inputEditText?.setText("")
                }
                return
            }
        } else if (v.id == ResourceIds.gifClearButton) {
            inputView?.setText("")
        } else if (v.id == ResourceIds.gifCloseButton) {
            closePanels(false)
        } else if (v.id == ResourceIds.voiceButton) {
            // A tap on the voice button calls the delegate only while isRecording reports true.
            if (delegate != null) {
                if (delegate!!.isRecording()) {
                    delegate!!.call()
                }
            }
        }
    }

    /**
     * Removes every pending handler message, scroll tasks included, and drops the task's layout
     * reference. It also destroys the question dialog, so a later attach creates a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        cancelScroll()
        if (questionDialog != null) {
            questionDialog!!.onDestroy()
            questionDialog = null
        }
    }

    /**
     * Id 3 falls through to the GIF panel at the end. Ids 10, 9 and 7 each run their own action
     * and return early. Ids 6, 2 and 4 stop unless their delegate check passes, and 2 and 4 then
     * also run a delegate action. All other ids toggle their page in the panel pager.
     */
    override fun onPanelItemClick(item: BaseChattingKeyboardLayout.PanelItem) {
        if (item.id != 3) {
            if (item.id == 10) {
                showChatOptions(delegate!!.getChatConf())
                return
            }
            if (item.id == 9) {
                if (questionDialog == null) {
                    // Created once and reused until the view detaches.
                    questionDialog = QuestionChatSendDialog.newInstance(convID)
                }
                // The cast requires the base actionView to live inside a FragmentActivity.
                if (actionView != null && actionView!!.context != null) {
                    questionDialog!!.showInActivity(actionView!!.context as FragmentActivity, "questionChatSendDialog")
                    KeyboardUtils.hideSoftKeyboard(actionView!!.context, inputEditText)
                }
                applyStatus(Status.NORMAL)
                return
            }
            if (item.id == 6) {
                if (!delegate!!.hasPendingUpload()) {
                    return
                }
            } else if (item.id == 2) {
                if (!delegate!!.isVoiceMode()) {
                    return
                }
                delegate?.resetInput()
            } else if (item.id == 4) {
                if (!delegate!!.isPanelOpen()) {
                    return
                }
                delegate?.openMorePanel()
            } else {
                if (item.id == 7) {
                    delegate?.showGiftPanel(false, 1001)
                    AppLog.infoWithTag("ChatKeyboardLayout", "gift-hideKeyboard")
                    KeyboardUtils.hideSoftKeyboard(actionView?.context, inputEditText)
                    applyStatus(Status.NORMAL)
                    return
                }
                if (item.id == 8) {
                    delegate?.hideKeyboard()
                } else if (CheckUtils.isNull(panelsAdapter)) {
                    return
                }
            }
            // If select returns true, the page is now open. From NORMAL the status switches at
            // once, and from KEYBOARD the switch is posted to run after the current event. The
            // pager then jumps to the page without animation. If select returns false, the entry
            // was deselected, so the layout returns to NORMAL.
            if (panelsAdapter!!.select(item)) {
                when (status) {
                    Status.NORMAL -> applyStatus(Status.WIDGET)
                    Status.KEYBOARD -> {
                        panelsSwitcher?.post {
                            applyStatus(Status.WIDGET)
                            AppLog.infoWithTag("ChatKeyboardLayout", "state-hideKeyboard")
                        }
                    }
                    else -> {}
                }
                panelsSwitcher!!.setCurrentItem(item.index, false)
            } else {
                applyStatus(Status.NORMAL)
            }
            return
        }
        // The GIF entry opens only in group chats, and only after setupWith has set the fragment
        // manager.
        if (!delegate!!.isGroupChat() || !CheckUtils.isNotNull(fragmentManager)) {
            return
        }
        // The fragment and its callback are made once. The callback maps search states to the
        // clear and extra buttons and closes the panel when a GIF is picked.
        if (CheckUtils.isNull(gifPanel)) {
            gifPanel = GifPanelFragment()
            gifPanel!!.setCallback(object : GifPanelFragment.Callback {
                override fun removeSearchWatcher(watcher: SimpleTextWatcher) {
                    inputView?.removeTextChangedListener(watcher)
                }

                override fun addSearchWatcher(watcher: SimpleTextWatcher) {
                    inputView?.addTextChangedListener(watcher)
                }

                override fun onSearchStart() {
                    ViewVisibility.setVisible(clearButton, false)
                    ViewVisibility.setVisible(extraButton, true)
                }

                override fun onSearchEnd() {
                    ViewVisibility.setVisible(clearButton, true)
                    ViewVisibility.setVisible(extraButton, false)
                }

                override fun onSearchReset() {
                    ViewVisibility.setVisible(clearButton, false)
                    ViewVisibility.setVisible(extraButton, false)
                    inputView?.setText("")
                }

                override fun onGifSelected(url: String) {
                    closePanels(false)
                }

                override fun onClearEnabled(enable: Boolean) {
                    ViewVisibility.setVisible(clearButton, enable)
                    ViewVisibility.setVisible(extraButton, false)
                }
            })
        }
        // Replaces the bottom panel with the GIF container and moves the keyboard to the GIF
        // search field, then tells the delegate to hide its panels.
        inputEditText?.clearFocus()
        ViewVisibility.setVisible(bottomPanel, false)
        ViewVisibility.setVisibleOrGone(gifPanelContainer, true)
        gifPanel!!.showPanel(fragmentManager!!)
        setGifPanelSelected(true)
        KeyboardUtils.showSoftKeyboard(inputView)
        delegate?.hidePanels()
    }

    /**
     * Long-press path. It is skipped when the delegate is missing, a call is active, or the
     * application reports hasRallaLiaContext. Once the tips and permission checks pass, the action
     * row is hidden and the voice view is anchored to panelsContainerRV, with a flag saying
     * whether either text field had focus.
     */
    private fun startVoiceInput() {
        if (delegate != null && !GalvavikBizMkv.isCalling && !GalvavikApplication.instance().hasRallaLiaContext()) {
            if (delegate!!.showTips(true)) {
                delegate!!.verifyPermission(true) { isAuthorized ->
                    if (isAuthorized) {
                        actionRow?.visibility = View.GONE
                        if (voiceView != null) {
                            voiceView!!.showVoice(
                                panelsContainerRV!!, (inputEditText != null && inputEditText!!.hasFocus()) || (inputView != null && inputView!!.hasFocus())
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same guards as startVoiceInput but passes false to the delegate checks. Every touch
     * is logged before the guards, and it reaches the voice view only once permission is granted.
     */
    private fun dispatchVoiceTouch(event: MotionEvent) {
        val message = event.toString()
        AppLog.infoWithTag("ChatSendVoiceView", message)
        if (delegate != null && !GalvavikBizMkv.isCalling && !GalvavikApplication.instance().hasRallaLiaContext()) {
            if (delegate!!.showTips(false)) {
                delegate!!.verifyPermission(false) { isAuthorized ->
                    if (isAuthorized) {
                        voiceView?.handleTouch(event)
                    }
                }
            }
        }
    }

    /**
     * Undoes the GIF opening done in onPanelItemClick. fragmentManager is non-null whenever
     * gifPanel exists, because the panel is created only after that check.
     */
    private fun closePanels(isKeyboardClosed: Boolean) {
        inputView?.clearFocus()
        ViewVisibility.setVisibleOrGone(gifPanelContainer, false)
        ViewVisibility.setVisible(bottomPanel, true)
        if (!isKeyboardClosed) {
            KeyboardUtils.showSoftKeyboard(inputEditText)
        }
        if (CheckUtils.isNotNull(gifPanel)) {
            gifPanel!!.hidePanel(fragmentManager!!)
            setGifPanelSelected(false)
        }
    }

    /**
     * Scrolls the list inside a PullRefreshLayout to its last item, offset by the header rows. For
     * example, 2 headers and 30 items give position 31. If that throws, it retries at position 29
     * without the offset. Empty lists and other list types are left alone.
     */
    private fun scrollToBottom() {
        cancelScroll()
        if (listView is PullRefreshLayout) {
            val recyclerView = (listView as PullRefreshLayout).recyclerView
            val size = recyclerView.adapterCount
            if (size > 0) {
                try {
                    recyclerView.scrollToPosition(recyclerView.headerCount + (size - 1))
                } catch (e: Exception) {
                    recyclerView.scrollToPosition(size - 1)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Clears the field before releasing, so a task still queued in the handler finds no layout and
     * does nothing when it runs.
     */
    private fun cancelScroll() {
        if (CheckUtils.isNotNull(scrollTask)) {
            val task = scrollTask
            scrollTask = null
            task!!.release()
        }
    }

    private fun setGifPanelSelected(selected: Boolean) {
        panelsAdapter?.setGifSelected(selected)
    }

    private fun applyStatus(status: Status) {
        setStatus(status)
    }

    /**
     * Does nothing when the delegate has no config. The video option dismisses the dialog and may
     * show the emotion panel. The voice option calls only while isRecording is true, and otherwise
     * leaves the dialog open.
     */
    private fun showChatOptions(chatConf: ChatConf?) {
        if (chatConf == null) {
            return
        }
        val dialog = BottomOptionDialog(OptionDialogFactory.buildChatOptions(chatConf), "", true)
        dialog.setOnOptionClickListener { v, position, payload, item ->
            if (item === OptionDialogType.CALL_VIDEO) {
                dialog.dismissDialog()
                if (delegate!!.isInputEmpty()) {
                    delegate!!.showEmotionPanel()
                }
            } else if (item === OptionDialogType.CALL_VOICE && delegate!!.isRecording()) {
                delegate!!.call()
                applyStatus(Status.NORMAL)
                dialog.dismissDialog()
            }
        }
        dialog.show(fragmentManager!!, "")
    }

    // Holds the layout weakly so a pending scroll does not leak a detached view
    private class ScrollToBottomTask(layout: ChattingKeyboardLayout) : Runnable {
        private var layoutRef: WeakReference<ChattingKeyboardLayout>? = null

        init {
            layoutRef = WeakReference(layout)
        }

        /**
         * Calling it again does nothing, because the reference is already null.
         */
        fun release() {
            if (CheckUtils.isNotNull(layoutRef)) {
                layoutRef!!.clear()
                layoutRef = null
            }
        }

        /**
         * Reads the layout and releases the task before scrolling, because scrollToBottom calls
         * cancelScroll.
         */
        override fun run() {
            val layout = if (CheckUtils.isNotNull(layoutRef)) layoutRef!!.get() else null
            release()
            if (CheckUtils.isNotNull(layout)) {
                layout!!.scrollToBottom()
            }
        }
    }
}
