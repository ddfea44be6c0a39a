/*
 * Runs the input bar of a group chat screen. It wires the text field, the send and voice buttons
 * and a pager of extra panels, and moves the layout between the NORMAL, KEYBOARD and WIDGET
 * statuses. Button taps arrive in onViewClick and panel taps in onPanelItemClick, and both choose
 * a status. onStatusChanged then resets the panel selection, closes panels and posts a delayed
 * scroll of the message list through a weakly held runnable. Views are looked up in
 * onFinishInflate, and setupWith must come after it to supply the event delegate and build the
 * panels.
 */
package com.galvavik.android.main.chat.keyboard

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import click.ViewActionListener
import com.base.sys.utils.CheckUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.main.chat.group.viewmodel.InputViewModel
import com.galvavik.android.main.chat.keyboard.fragment.GifPanelFragment
import com.galvavik.android.main.chat.ui.dialog.ChatSendVoiceView
import com.galvavik.android.main.chat.ui.widget.ChatInputEditText
import com.galvavik.android.main.chat.ui.widget.EditMentionedSpan
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import java.lang.ref.WeakReference
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout.Status
import libx.android.design.toolbar.LibxToolbar
import app.mention.MentionedUser
import app.chat2.PanelsPagerAdapter
import app.ui.ClickHelper
import app.ui.KeyboardUtils
import app.ui.ViewVisibility
import textwatcher.SimpleTextWatcher

/**
 * Status handling, the panel adapter and inputEditText come from BaseChattingKeyboardLayout. This
 * class adds the group chat views and receives bound clicks as a ViewActionListener.
 */
class GroupChattingKeyboardLayout : BaseChattingKeyboardLayout, ViewActionListener {

    private var keyboardContainer: ViewGroup? = null

    private var panelContainer: ViewGroup? = null

    /**
     * A second text field beside inputEditText. The clear button empties this one, and hidePanels
     * takes its focus away.
     */
    private var editText: EditText? = null

    private var sendLayout: LinearLayout? = null


    private var clearButton: View? = null // 清空按钮（R.id.Hb）


    private var extraButton: View? = null


    /**
     * Set only in setupWith. Until then sending and voice input do nothing, because both check it
     * first.
     */
    private var delegate: ChatKeyboardEvents? = null

    private var voiceView: ChatSendVoiceView? = null


    private var fragmentManager: FragmentManager? = null

    /**
     * While this fragment is added and not hidden, onTouch uses the panel-shown bounds, and
     * hidePanels hides it and clears the GIF selection.
     */
    private var gifPanelFragment: GifPanelFragment? = null


    /**
     * Assigned in onFinishInflate, like the two buttons below. Reading any of them before
     * inflation throws.
     */
    private lateinit var refreshView: RecyclerView

    private lateinit var inputSendBtn: View

    private lateinit var inputSendVoice: View

    /**
     * Runs the delayed scroll task on the UI thread, where view calls must happen.
     */
    private final val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The scroll task most recently posted by onStatusChanged. cancelPendingTask detaches it so it
     * no longer reaches this layout.
     */
    private var pendingTask: WeakLayoutRunnable? = null


    /**
     * When present, onTouch takes the list area's top from its real height; otherwise it assumes
     * 54dp.
     */
    private var toolbar: LibxToolbar? = null


    constructor(context: Context) : super(context) {}

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
    }


    /**
     * Brings back the normal input row: it hides the panel container, shows the keyboard container
     * and hides the GIF fragment if one exists.
     */
    private fun hidePanels(isKeyboardClosed: Boolean) {
        editText?.clearFocus()

        ViewVisibility.setVisible(panelContainer, false)
        ViewVisibility.setShown(keyboardContainer, true)

        // onStatusChanged passes true when leaving KEYBOARD, so the keyboard the user just closed
        // is not reopened. The hide-panels button passes false and reopens it.
        if (!isKeyboardClosed) {
            KeyboardUtils.showSoftKeyboard(inputEditText)
        }
        if (CheckUtils.isNotNull(gifPanelFragment)) {
            gifPanelFragment!!.hidePanel(fragmentManager!!)
            updatePanelSelection(false)
        }
    }

    /**
     * Starts recording only when a delegate exists, no call is active, no RallaLia context is open
     * and the text is empty. The permission check must then grant access.
     */
    private fun requestVoiceInput() {
        if (delegate == null || GalvavikBizMkv.isCalling || GalvavikApplication.getInstance()
                .hasRallaLiaContext() || !delegate!!.isTextEmpty()
        ) return

        delegate!!.checkPermission(true) { isGranted ->
            if (isGranted) {
                // The send row is hidden first. The flag tells the voice view whether either text
                // field had focus.
                sendLayout!!.visibility = View.GONE
                voiceView!!.showVoice(
                    panelsContainerRV!!,
                    inputEditText?.hasFocus() == true || editText?.hasFocus() == true
                )
            }
        }

    }

    /**
     * Forwards a raw touch on the voice button to the voice view. It uses the same guards as
     * requestVoiceInput but passes false to the permission check.
     */
    private fun handleVoiceTouch(motionEvent: MotionEvent) {
        AppLog.infoWithTag("ChatSendVoiceView", motionEvent.toString())
        if (delegate == null || GalvavikBizMkv.isCalling || GalvavikApplication.getInstance()
                .hasRallaLiaContext() || !delegate!!.isTextEmpty()
        ) return

        delegate!!.checkPermission(false) { isGranted ->
            if (isGranted) {
                voiceView?.handleTouch(motionEvent)
            }
        }

    }

    /**
     * Scrolls the list to its last row. With 5 rows it scrolls to position 4, and with no adapter
     * or 0 rows nothing happens, not even toggleVoice.
     */
    private fun scrollToLatest() {
        cancelPendingTask()
        val recyclerView = refreshView
        val itemCount = refreshView.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            delegate?.toggleVoice()
            recyclerView.scrollToPosition(itemCount - 1)
        }
    }

    /**
     * Clears the task's weak reference instead of removing it from the handler. The queued
     * runnable still runs later, but it finds no layout and does nothing.
     */
    private fun cancelPendingTask() {
        if (CheckUtils.isNotNull(pendingTask)) {
            val task = pendingTask!!
            pendingTask = null;
            task.clearLayoutRef()
        }
    }

    /**
     * Holds the layout weakly so that a queued message cannot keep a detached view alive.
     */
    private class WeakLayoutRunnable(layout: GroupChattingKeyboardLayout) : Runnable {
        private var layoutRef: WeakReference<GroupChattingKeyboardLayout>? =
            WeakReference(layout)

        fun clearLayoutRef() {
            if (CheckUtils.isNotNull(layoutRef)) {
                layoutRef!!.clear()
                layoutRef = null
            }
        }

        /**
         * The reference is cleared before scrolling, so each task scrolls at most once even if it
         * is posted again.
         */
        override fun run() {
            val layout = if (CheckUtils.isNotNull(layoutRef)) layoutRef!!.get() else null
            clearLayoutRef()
            if (CheckUtils.isNotNull(layout)) {
                layout!!.scrollToLatest()
            }
        }
    }

    private fun updatePanelSelection(isSelected: Boolean) {
        panelsAdapter?.setGifSelected(isSelected)
    }

    private fun applyStatus(status: Status) {
        setStatus(status)
    }

    /**
     * Deletes a single '@' just before the cursor, which is the character that typed the mention.
     */
    fun removeMentionTrigger() {
        val editable: Editable? = inputEditText?.getText()
        if (editable == null) return

        val cursorPosition = inputEditText!!.getSelectionStart()
        // A cursor at 0, or -1 with no selection, gives a negative index. getOrNull then returns
        // null and nothing is deleted.
        val previousChar = editable.getOrNull(cursorPosition - 1)
        if (previousChar == '@') {
            editable.delete(cursorPosition - 1, cursorPosition)
        }
    }

    fun hideActionView() {
        actionView?.visibility = View.GONE
        applyStatus(Status.NORMAL)
    }

    fun insertMentions(showAtUserEvent: InputViewModel.ShowAtUserEvent){
        val list = showAtUserEvent.userList
        if (list.isNotEmpty()) {
            if (showAtUserEvent.isDeleteAt){
                removeMentionTrigger()
            }
            val inputEditText = inputEditText ?: return
            val currentText: CharSequence = inputEditText.getText() ?: ""
            // With no selection Selection returns -1, so the mentions go at index 0.
            var insertPos = Selection.getSelectionStart(currentText).coerceAtLeast(0)
            val ssb = SpannableStringBuilder(currentText)
            list.forEach { user ->
                val spanTextSize = inputEditText?.lineHeight ?: 0
                val mentionText = "@" + user.name + " "
                // the input text is limited to 200 characters
                if (ssb.length + mentionText.length > 200) {
                    ToastUtil.showToastRes(ResourceIds3.textTooLong)
                    // Because forEach is inline, this return exits insertMentions itself and
                    // throws the builder away. For example, with 190 characters, "@Bob " makes
                    // 195, then "@Alice " would make 202, so neither is inserted.
                    return
                }
                val mentionUserSpan = EditMentionedSpan(user, spanTextSize)
                ssb.insert(insertPos, mentionText)
                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span, so the span
                // covers only the mention and its trailing space.
                ssb.setSpan(
                    mentionUserSpan, insertPos, insertPos + mentionText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Moving past the inserted text keeps the next user after this one, in list order.
                insertPos += mentionText.length
            }
            // setText replaces the whole content, so the cursor is then placed explicitly at the
            // end.
            inputEditText.setText(ssb)
            inputEditText.setSelection(ssb.length)
        }
    }

    override fun onViewClick(v: View, position: Int) {
        v.let { view ->
            if (view.id == ResourceIds.inputSendBtn) {    //send
                val text = inputEditText?.text

                // The send button shows only when the trimmed text is non-empty, but the text is
                // sent untrimmed.
                if (text != null && text.isNotEmpty()) {
                    val sendText = text.toString()
                    if (delegate?.submitText(sendText) == true) {
                        // The field is cleared only when submitText returns true, so a rejected
                        // message stays in the field.
                        inputEditText?.setText("")
                    }
                }
                return
            }

            if (view.id == ResourceIds.clearButton) {  // clear
                // This clears the secondary editText, not inputEditText.
                editText!!.setText("")
                return
            }

            if (view.id == ResourceIds.hidePanelsButton) {
                hidePanels(false)
                return
            }
            // The empty-text check here is repeated inside requestVoiceInput.
            if (view.id == ResourceIds.inputSendVoice) {
                if (delegate != null && delegate?.isTextEmpty()!! ) {
                    requestVoiceInput()
                }
                return
            }
        }


    }

    fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(inputEditText)
    }

    fun setPanelsShown(isShown: Boolean) {

        panelsAdapter?.setShown(isShown)
    }

    /** The group is dismissed: the keyboard and panels close and the input bar takes no more input. */
    fun disableInput() {
        KeyboardUtil.hideKeyboard(inputEditText)
        applyStatus(Status.NORMAL)
        inputEditText?.isEnabled = false
        inputSendBtn.isEnabled = false
        inputSendVoice.isEnabled = false
        extraButton?.isEnabled = false
    }

    /**
     * Builds panel items from the keys. An empty or null list leaves the pager without an adapter.
     * The pager adapter uses the activity's fragment manager and lifecycle, and sends item clicks
     * to onPanelItemClick.
     */
    protected fun initPanels(activity: FragmentActivity, convId: String, itemCount: Int, vararg keys: Int) {
        val list = PanelItemFactory.createPanelItems(*keys)
        if (!CheckUtils.isEmpty(list)) {
            setupPanels(list!!, itemCount)
            val adapter = PanelsPagerAdapter(
                activity.supportFragmentManager, activity.lifecycle, list
            )
            adapter.setOnItemClickListener { onPanelItemClick(it) }
            panelsSwitcher?.adapter = adapter
        }
    }

    /**
     * Reacts to every status change from the base layout after the base class handles it.
     */
    override fun onStatusChanged(newStatus: Status, oldStatus: Status) {
        super.onStatusChanged(newStatus, oldStatus)

        when (newStatus) {
            Status.NORMAL, Status.KEYBOARD -> {
                if (panelsAdapter != null) panelsAdapter!!.resetSelection()
            }

            Status.WIDGET -> {}
        }
        // Leaving the keyboard also closes panels, with true so the keyboard is not shown again.
        if (oldStatus == Status.KEYBOARD) {
            hidePanels(true)
        }
        if (oldStatus == Status.NORMAL) {
            // Leaving NORMAL for the keyboard scrolls at once. Leaving it for WIDGET waits 300 ms
            // before scrolling to the newest message.
            val delay: Long = if (newStatus == Status.KEYBOARD) 0 else 300
            pendingTask = WeakLayoutRunnable(this)
            mainHandler.postDelayed(pendingTask as Runnable, delay)
        }
    }

    /**
     * While the keyboard or a panel is open, a touch on the message area returns to NORMAL and is
     * consumed. In NORMAL every touch passes through.
     */
    protected override fun onTouch(event: MotionEvent): Boolean {
        if (status == Status.NORMAL) return false

        var isPanelShow =
            (CheckUtils.isNotNull(gifPanelFragment) && gifPanelFragment!!.isAdded && !gifPanelFragment!!.isHidden())

        var interceptEvent = false
        val eventY = event.y.toInt()
        val measuredHeight = contentView?.height ?: 0

        if (CheckUtils.isNotNull(toolbar)) {
            if (isPanelShow) {
                val minEventY = 0
                // With the GIF panel shown, the area is 0 < y < content height minus 96dp. At 800
                // px height and density 2 that is y from 1 to 607.
                val maxEventY = minEventY + measuredHeight - ResourceUtils.dpToPx(96f)
                interceptEvent = eventY in (minEventY + 1)..<maxEventY
            } else {
                if (eventY > 0) {
                    val toolbarHeight = toolbar!!.getHeight()
                    // Without the panel, the area runs from just below the top down to toolbar
                    // height plus list height.
                    val maxEventY = toolbarHeight + refreshView.height
                    interceptEvent = eventY < maxEventY
                }
            }
        }else{
            // dpToPx(0f) is 0 at any density, so the lower bound stays at the top edge.
            val minEventY = ResourceUtils.dpToPx( 0f)
            if (isPanelShow) {
                val maxEventY = measuredHeight - ResourceUtils.dpToPx(96f)
                interceptEvent = eventY in (minEventY + 1)..<maxEventY
            } else {
                if (eventY > minEventY) {
                    // 54dp stands in for the toolbar height when no toolbar view was found.
                    val toolbarHeight = minEventY + ResourceUtils.dpToPx(54f)
                    val maxEventY = toolbarHeight + refreshView.height
                    interceptEvent = eventY < maxEventY
                }
            }
        }


        // 区域内退出
        if (interceptEvent) {
            applyStatus(Status.NORMAL)
        }
        return interceptEvent
    }

    /**
     * Returns an empty list when there is no input field or the field reports null.
     */
    fun getMentionList(): List<MentionedUser> {
        val et = inputEditText ?: return emptyList()
        return et.getMentionList() ?: emptyList()
    }

    /**
     * Item ids 2 and 4 first call the delegate and then fall through to the normal selection
     * below.
     */
    override fun onPanelItemClick(item: PanelItem) {
        if (item.id == 2) {
            delegate?.hideEmotionPanel()
        } else if (item.id == 4) {
            delegate?.showKeyboard()
        } else if (item.id == 7) {  /** 礼物源功能*/
            // This id opens the delegate's gift panel and closes the keyboard. It returns before
            // selection, so the pager page never changes.
            delegate?.showGiftPanel(false, 1156)
            AppLog.infoWithTag("ChatKeyboardLayout", "gift-hideKeyboard");
            KeyboardUtil.hideKeyboard(inputEditText)
            applyStatus(Status.NORMAL)
            return
        } else if (CheckUtils.isNull(panelsAdapter)) {
            return
        }

        val select =
            panelsAdapter?.select(item) ?: false
        // A false result from select returns the layout to NORMAL instead of opening a panel.
        if (!select) {
            applyStatus(Status.NORMAL)
            return
        }

        val status = status
        when (status) {
            Status.NORMAL -> applyStatus(Status.WIDGET)
            Status.KEYBOARD -> {
                // visible keyboard now
                panelsSwitcher?.post {
                    applyStatus(Status.WIDGET)
                    AppLog.infoWithTag("ChatKeyboardLayout", "state-hideKeyboard");
                }
            }
            else -> {}
        }

        // Changes the page without animation. In WIDGET the status stays as it is and only the
        // page changes.
        panelsSwitcher?.setCurrentItem(item.index, false)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A scroll task still queued after detach finds no layout and does nothing.
        cancelPendingTask()
    }

    /**
     * Looks up every view. Bound clicks reach onViewClick, and the voice button gets both
     * long-click and raw touch handling.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        toolbar = findViewById<LibxToolbar>(ResourceIds.toolbar)

        voiceView =
        findViewById<ChatSendVoiceView>(ResourceIds.sendVoiceView)

        sendLayout = findViewById<LinearLayout>(ResourceIds.sendLayout)
        refreshView = findViewById<RecyclerView>(ResourceIds.refreshView)
        keyboardContainer = findViewById<ViewGroup>(ResourceIds.keyboardContainer)

        inputEditText = findViewById<ChatInputEditText>(ResourceIds.inputEditText)

        inputSendBtn = findViewById<View>(ResourceIds.inputSendBtn)
        inputSendVoice = findViewById<View>(ResourceIds.inputSendVoice)
        panelContainer = findViewById<ViewGroup>(ResourceIds.panelContainer)
        editText = findViewById<EditText>(ResourceIds.editText)

        clearButton = findViewById<View>(ResourceIds.clearButton)
        extraButton = findViewById<View>(ResourceIds.extraButton)

        // 绑定点击
        ClickHelper.bindClick(this, inputSendBtn)
        ClickHelper.bindClick(this, inputSendVoice)
        ClickHelper.bindClick(this, clearButton)
        ClickHelper.bindClick(this, findViewById<View?>(ResourceIds.hidePanelsButton))

        // Text watcher to toggle send and voice buttons
        if (inputEditText != null) {
            inputEditText!!.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    val text = if (editable != null && editable.isNotEmpty())
                        editable.toString().trim()
                    else
                        ""

                    // The text is trimmed first, so "  " counts as empty and shows the voice
                    // button instead of send.
                    if (TextUtils.isEmpty(text)) {
                        inputSendBtn.visibility = GONE
                        inputSendVoice.visibility = VISIBLE
                    } else {
                        inputSendBtn.visibility = VISIBLE
                        inputSendVoice.visibility = GONE
                    }
                }

                override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    super.onTextChanged(s, start, before, count)
                    // Forwards start and count to the delegate; before is not passed on.
                    delegate?.onTextChanged(s, start, count)
                }
            })
        }

        // Returning true consumes the long click once recording has been requested.
        inputSendVoice.setOnLongClickListener { v: View? ->
            requestVoiceInput()
            true
        }

        // Index 0 holds the press time and index 1 the time held since the press, both in ms.
        val touchTimes = longArrayOf(0, 0)

        inputSendVoice.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(
                    v: View,
                    event: MotionEvent
                ): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {// 按下的同时
                        touchTimes[0] = System.currentTimeMillis()// 记录系统时间(ms)
                        // Measured right after the press time is stored, so this is about 0 on
                        // ACTION_DOWN.
                        touchTimes[1] = System.currentTimeMillis() - touchTimes[0]
                        this@GroupChattingKeyboardLayout.handleVoiceTouch(event)
                    }

                    MotionEvent.ACTION_MOVE -> {// 手指在屏幕上移动时
                        this@GroupChattingKeyboardLayout.handleVoiceTouch(event)
                    }

                    MotionEvent.ACTION_UP -> {// 放开Button同时
                        touchTimes[1] = System.currentTimeMillis() - touchTimes[0]
                        this@GroupChattingKeyboardLayout.handleVoiceTouch(event)
                    }

                    else -> {
                    }
                }
                // On ACTION_DOWN the held time is near 0, so in practice only an ACTION_UP after
                // more than 1000 ms reaches this. That event is forwarded a second time; for
                // example, a 1500 ms press sends ACTION_UP twice. Other actions such as cancel are
                // not forwarded.
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                    if (touchTimes[1] > 1000) {
                        this@GroupChattingKeyboardLayout.handleVoiceTouch(event)
                    }
                }
                // Returning false lets the button run its own touch handling, which is what makes
                // the long-click listener fire.
                return false
            }
        })
    }


    /**
     * Must follow inflation. A voice view missing from the layout is skipped, and the fragment
     * manager stored here is the one hidePanels uses.
     */
    fun setupWith(
        activity: FragmentActivity,
        delegate: ChatKeyboardEvents,
        convId: String
    ) {

        this.delegate = delegate
        if (voiceView != null) {
            voiceView!!.setData(convId,delegate)
        }
        fragmentManager = activity.supportFragmentManager

        // Passes an item count of 3 and the keys 4, 2 and 7.
        initPanels(
            activity, convId, 3, 4, 2,
            7
        )
    }


}
