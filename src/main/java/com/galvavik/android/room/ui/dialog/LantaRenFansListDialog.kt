/*
 * Runs as a bottom-anchored, full-screen dialog activity that lists a room's fans page by page and
 * can look up one fan by a numeric id. onCreate reads the room id, owner uid and entrance from the
 * intent, then setupViews wires refresh and load-more to loadFans, the search key to searchUser,
 * and keyboard show or hide to sliding the root view. Both loaders call LantaRenApi with a
 * callback that switches to lifecycleScope before touching the status view and adapter. The page
 * counter and the panelHidden flag are the mutable state shared between these paths.
 */
package com.galvavik.android.room.ui.dialog

import org.greenrobot.eventbus.Subscribe
import event.ActivityEventHelper
import cylatia.LantaRenApi
import event.DismissEvent
import app.design.util2.getScreenHeight
import app.ui.KeyboardUtils2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikDialogFansListBinding
import com.galvavik.android.room.ui.adapter.DialogType
import com.galvavik.android.room.ui.adapter.LantaRenUserAdapter2
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.widget.GalvavikEmptyView

import kotlinx.coroutines.launch

import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import libx.android.design.statusbar.SystemBarCompat

class LantaRenFansListDialog : BaseActivity() {

    private var binding: GalvavikDialogFansListBinding? = null

    private var adapter: LantaRenUserAdapter2? = null
    /**
     * One-based page index: onRefresh sets it to 1 and onLoadMore raises it before the request, so
     * a load from page 2 asks for page 3, and a failure drops it back to 2.
     */
    private var page = 1
    /**
     * These three values come from intent extras in onCreate and default to an empty string or 0
     * when absent.
     */
    private var roomId: String = ""
    private var ownerUid: String = ""
    private var entrance: Int = 0

    /**
     * The cast allows null, and every later use goes through a safe call.
     */
    private val voiceContext =
        GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private var panelHidden = false
    /**
     * Kept so onDestroy can clear it after it is unregistered from the event helper.
     */
    private var screenListener: ActivityEventHelper.EventListener? = null

    /**
     * Every close path ends here, the root-view tap and DismissEvent included, so they all play
     * the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, AttrIds.exitAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window created there uses the dialog
        // theme.
        setTheme(StyleResourceIds.dialogTheme)
        super.onCreate(savedInstanceState)
        binding = GalvavikDialogFansListBinding.inflate(layoutInflater)

        setContentView(binding?.root)
        window?.setBackgroundDrawableResource(AppResourceIds.windowBackground)

        roomId = intent.getStringExtra("roomID") ?: ""
        ownerUid = intent.getStringExtra("owner_uid") ?: ""
        entrance = intent.getIntExtra("entrance", 0)


        // Runs after the extras are read, because setupViews reports them and the first refresh
        // uses roomId.
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the keyboard listener that setupViews installed.
        ActivityEventHelper.get(this).setListener(null)
        screenListener = null
    }

    @Subscribe
    fun onDismissEvent(event: DismissEvent) {
        // Closing goes through finish, so the exit animation also plays here.
        finish()
    }

    override fun onStart() {
        super.onStart()

        // Applied on each start: full screen width and height, no dimming, bottom gravity, and the
        // soft keyboard hidden at first.
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val attributes = window.attributes
            attributes.width = ResourceUtils.screenWidth()
            attributes.height = getScreenHeight(this)
            attributes.dimAmount = 0.0f
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }

    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return defaultSystemBarConfig
    }

    private fun setupViews() {
        AppEventReporter.reportChatroomFansListPageShow(entrance, roomId, ownerUid)

        val emptyView = binding?.swipeRefreshLayout?.findViewById<GalvavikEmptyView>(ResourceIds.emptyView)
        emptyView?.setEmptyIcon(AppResourceIds.emptyIcon)
        // The empty view's layout is replaced with full width, wrap-content height and no top
        // margin.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 0
        emptyView?.layoutParams = layoutParams
        emptyView?.setEmptyContent(ResourceUtils.resourceString(ResourceIds3.emptyContent))
        binding?.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                page = 1
                loadFans(roomId)
            }

            override fun onLoadMore() {
                page++
                loadFans(roomId)
            }
        })
        // Tapping the root view closes the dialog.
        binding?.rootView?.setOnClickFunction {
            finish()
        }
        // A search starts on a search or done action, or on an enter key-down event.
        binding?.etSearch?.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event?.keyCode == KeyEvent.KEYCODE_ENTER
                        && event?.action == KeyEvent.ACTION_DOWN)
            ) {
                // LOADING is set before searchUser, which returns without a request when the text
                // is empty.
                binding?.etSearch?.text?.toString()?.let {
                    binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.LOADING)
                    searchUser(it)
                }
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }
        // Requested only after the refresh listener above has been attached.
        binding?.swipeRefreshLayout?.requestRefresh()

        // move the panel up while the keyboard is shown
        screenListener = object : ActivityEventHelper.EventListener {
            override fun onKeyboardShown() {
                hidePanel(binding?.rootView)
            }

            override fun onKeyboardHidden() {
                showPanel(binding?.rootView)
            }
        }
        ActivityEventHelper.get(this@LantaRenFansListDialog).setListener(screenListener)
        // The adapter starts with an empty list and is filled later by loadFans or searchUser.
        adapter = LantaRenUserAdapter2(
            this@LantaRenFansListDialog,
            voiceContext,
            emptyList(),
            DialogType.FansList
        )
        (binding?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.adapter = adapter
    }


    /**
     * Fetches the current page of fans for the room. On failure, a page above 1 is decremented so
     * the next load-more asks for the same page again, while page 1 switches to the empty status.
     * Either way the error message is shown as a toast.
     */
    private fun loadFans(roomId: String) {
        LantaRenApi.getRoomFansList(
            page,
            roomId,
        ) { dto ->
            lifecycleScope.launch {
                binding?.swipeRefreshLayout?.stopRefresh()
                if (dto.isFailure) {
                    if (page > 1) {
                        page--
                    } else {
                        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    }
                    ToastUtil.showToast(dto.errorMsg)
                    return@launch
                }
                val dataDTO = dto.data
                val list = dataDTO?.list
                // A null or empty list on page 1 switches the view to the empty status without
                // touching the adapter.
                if (list.isNullOrEmpty()) {
                    if (page == 1) {
                        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    }
                    // An empty result on a later page returns here and leaves the status and
                    // load-more state unchanged.
                    return@launch
                }
                binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
                // The title shows the total count from the response, not the number of rows
                // loaded.
                binding?.tvTitleLength?.text = dataDTO?.count.toString()
                // Page 1 replaces the adapter's rows and later pages append to them.
                if (page == 1) {
                    adapter?.setDataList(list)

                } else {
                    adapter?.addData(list, true)
                }
                // Set again on each successful load. A click on a row with a user joins that
                // user's room through voiceContext, passing the constant 1034, and does nothing
                // when the user or the context is null.
                adapter?.setItemClickListener { _, _, roomUserBean ->
                    roomUserBean.user?.let {
                        voiceContext?.joinRoom(
                            it.uid,
                            voiceContext,
                            1034
                        )
                    }
                }
                // Load-more stays active only while hasNextPage is true, and a null value counts
                // as false.
                binding?.swipeRefreshLayout?.setLoadMoreActive(dataDTO?.hasNextPage == true)
            }
        }
    }

    /**
     * The keyboard is hidden before the empty check, so an empty search still closes it. The text
     * is parsed with toLong, so only an optionally signed decimal within Long range is accepted,
     * and other text throws NumberFormatException before any request is made.
     */
    private fun searchUser(uid: String?) {
        KeyboardUtils2.hideKeyboard(this@LantaRenFansListDialog, binding?.etSearch)
        if (uid.isNullOrEmpty()) {
            return
        }
        LantaRenApi.searchFans(
            uid.toLong(),
            roomId,
        ) { dto ->
            lifecycleScope.launch {
                if (dto.isFailure) {
                    binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    ToastUtil.showToast(dto.errorMsg)
                    return@launch
                }
                if (dto.data == null) {
                    binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    return@launch
                }
                binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
                // A found fan replaces the whole list with one row and resets the adapter on the
                // list view. The page counter is left unchanged, so a later refresh sets it back
                // to 1.
                adapter?.setDataList(mutableListOf(dto.data))
                (binding?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.adapter =
                    adapter
            }
        }
    }

    /**
     * Animates translationY from its current value back to 0 over 200 ms, but only after hidePanel
     * has run.
     */
    private fun showPanel(targetView: View?) {

        if (!panelHidden || targetView == null) {
            return
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                targetView,
                "translationY",
                0f
            )
        )
        animatorSet.setDuration(200).start()
        panelHidden = false
    }

    /**
     * Always animates translationY from 0 to -200 pixels over 300 ms, even when the panel is
     * already raised, then marks it hidden.
     */
    private fun hidePanel(targetView: View?) {
        targetView ?: return
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                targetView,
                "translationY",
                0f,
                -200f
            )
        )
        animatorSet.setDuration(300).start()
        panelHidden = true
    }
}
