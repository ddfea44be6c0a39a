/*
 * Shows, in a bottom-anchored dialog-styled activity, the users banned from a room, either the
 * mute list (type 2) or the kick list (any other type), with paging, search by name and removal.
 * Launcher.launch packs the room identity and type into the intent; onCreate reads them back,
 * starts a refresh and a total-count request, then builds the views and wires the listeners. Each
 * request goes to RoomBanViewModel, and its result comes back on one of four flows collected in
 * lifecycleScope: list pages, search result, removal and total count. The collectors update the
 * adapter, the paging cursor nextIndex, the status view and the title count, while keyboardVisible
 * links the keyboard listener to the root tap handler.
 */
package com.galvavik.android.room.black

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.lantaren.blacklist.BlackListAdapter
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.databinding.GalvavikDialogFansListBinding
import com.galvavik.android.room.bean.LantaRenIdentity
import com.galvavik.android.room.black.model.PartyBlackListRsp
import com.galvavik.android.room.black.model.PartyBlackListTotalRsp
import com.galvavik.android.room.black.model.PartyBlackSearchUserInfoRsp
import com.galvavik.android.room.black.viewmodel.RoomBanViewModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.GalvavikEmptyView
import com.base.sys.utils.DisplayUtils
import app.ui.KeyboardUtils2
import event.ActivityEventHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import libx.android.design.statusbar.SystemBarCompat
import libx.arch.mvi.MviRepoUtils

class LantaRenBanListDialog : BaseActivity() {
    private var binding: GalvavikDialogFansListBinding? = null
    private var type = 0
    private var identity: LantaRenIdentity? = null
    private var adapter: BlackListAdapter? = null
    private var keyboardVisible = false

    /**
     * Paging cursor sent with each list request; a page response replaces it with next_index, and
     * -1 turns load-more off.
     */
    private var nextIndex = -1
    override fun isBackEnabled(): Boolean {
        return false
    }

    private var keyboardListener: ActivityEventHelper.KeyboardListener? = null

    /**
     * Created on first use, so the view model is only fetched once this activity exists.
     */
    private val viewModel: RoomBanViewModel by lazy {
        MviRepoUtils.getViewModel(this, RoomBanViewModel::class.java)
    }

    private fun initListener() {
        // Refresh resets the cursor to 0 so the next page replaces the list; load-more reuses the
        // cursor the last page returned.
        binding?.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                nextIndex = 0
                viewModel.fetchRoomBanList(type, identity, nextIndex)
            }

            override fun onLoadMore() {
                viewModel.fetchRoomBanList(type, identity, nextIndex)
            }
        })
        // A tap on the root while the keyboard is open only hides the keyboard; a tap with it
        // closed closes the dialog.
        binding?.rootView?.setOnClickFunction(action = {
            if (keyboardVisible) {
                KeyboardUtils2.hideKeyboard(this, binding?.etSearch)
                return@setOnClickFunction
            }
            finish()
        })
        binding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            KeyboardUtils2.hideKeyboard(this, binding?.etSearch)
            val inputText = binding?.etSearch?.text?.toString()
            TextUtils.isEmpty(inputText)
            // Accepts the search or done IME action, or the Enter key; with a key event only
            // ACTION_DOWN counts, so one press does not search twice on key-up.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER)
                && (event == null || event.action == KeyEvent.ACTION_DOWN)
            ) {
                val name = binding?.etSearch?.text?.toString()
                if (name != null) {
                    binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.LOADING)
                    viewModel.searchRoomBlack(type, identity, name)
                }
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }
        // Keeps keyboardVisible in step with the keyboard so the root tap handler can choose
        // between hiding it and finishing.
        keyboardListener = object : ActivityEventHelper.KeyboardListener {
            override fun onKeyboardShown() {
                keyboardVisible = true
            }

            //关闭
            override fun onKeyboardHidden() {
                keyboardVisible = false
            }
        }
        ActivityEventHelper.get(this).setKeyboardListener(keyboardListener)
        lifecycleScope.launch {
            // Collectors run in lifecycleScope, so they stop when the activity is destroyed.
            viewModel.blackListState.collect(FlowCollector<ResponseDTO<PartyBlackListRsp>> { state ->
                binding?.swipeRefreshLayout?.stopRefresh()
                binding?.swipeRefreshLayout?.resetLoadStatus()
                // On an empty page the current rows stay; the empty state shows only when the
                // adapter holds nothing, and nextIndex is left unchanged.
                if (state.data == null || state.data.black_users == null || state.data.black_users.isEmpty()) {
                    if (adapter?.dataList.isNullOrEmpty()) {
                        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    }
                    return@FlowCollector
                }
                // Append unless this was a refresh: after onRefresh sets nextIndex to 0, a page
                // replaces the rows; if it returns next_index 20, the next load-more sends 20 and
                // appends, and a later -1 disables load-more.
                adapter?.setData(state.data.black_users, nextIndex != 0)
                nextIndex = state.data.next_index
                binding?.swipeRefreshLayout?.setLoadMoreActive(nextIndex != -1)
            })
        }
        lifecycleScope.launch {
            viewModel.searchState.collect(FlowCollector<ResponseDTO<PartyBlackSearchUserInfoRsp>> { state ->
                if (state.data == null || state.data.target_user == null) {
                    ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.searchUserNotFound))
                } else {
                    adapter?.addData(arrayListOf(state.data.target_user), true)
                }
            })
        }
        lifecycleScope.launch {
            viewModel.removeState.collect(FlowCollector<ResponseDTO<Long>> { state ->
                setLoading(false)
                if (state.data != null) {
                    // Asks for the total again so the title count follows the removal.
                    viewModel.getRoomBlackTotal(identity)
                    var index = 0
                    adapter?.dataList?.forEachIndexed { i, item ->
                        if (item.user?.uid == state.data) {
                            index = i
                        }
                    }
                    adapter?.dataList?.removeAt(index)
                    adapter?.notifyDataSetChanged()
                    ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.removeSuccess))
                }
            })
        }
        lifecycleScope.launch {
            viewModel.totalState.collect(FlowCollector<ResponseDTO<PartyBlackListTotalRsp>> { state ->
                binding?.tvTitleLength?.text =
                    if (type == 2) {
                        state.data?.total_forbid_talk_count.toString()
                    } else {
                        state.data?.total_kick_out_count?.toString()
                    }
            })
        }
    }

    private fun initViews() {
        // The empty view sits inside the refresh layout; it is given full width, no top margin,
        // and text that matches the list type.
        val bgContentDialog = binding?.swipeRefreshLayout?.findViewById<GalvavikEmptyView>(ResourceIds.emptyView)
        if (bgContentDialog != null) {
            bgContentDialog.setEmptyIcon(AppResourceIds.emptyIcon)
            bgContentDialog.setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 0
                }
            )
            bgContentDialog.setEmptyContent(getEmptyContent())
        }
        binding?.tvTitle?.text = getTitleText()
        // A row's callback passes that user's uid to the removal confirmation.
        adapter = BlackListAdapter(this@LantaRenBanListDialog) { info, _ ->
            showRemoveConfirm(info?.uid)
        }
        (binding?.swipeRefreshLayout?.refreshView as LibxFixturesRecyclerView?)?.adapter = adapter
    }

    private fun showRemoveConfirm(uid: Long?) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.getString(if (type == 2) ResourceIds3.muteRemoveConfirmTitle else ResourceIds3.kickRemoveConfirmTitle))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.confirmButtonText))
            .setCancelText(ResourceUtils.getString(ResourceIds3.cancelButtonText))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(ColorIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog();
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    setLoading(true)
                    viewModel.removeRoomBanList(type, identity, uid)
                    dialog.dismissDialog()
                }
            })
            .build()
            .show(supportFragmentManager, classTag)
    }

    /**
     * Type 2 picks the mute-list empty text, any other type the kick-list text.
     */
    fun getEmptyContent(): String {
        return ResourceUtils.getString(if (type == 2) ResourceIds3.muteListEmptyContent else ResourceIds3.kickListEmptyContent)
    }

    /**
     * Same type rule as the empty text, for the dialog title.
     */
    fun getTitleText(): String {
        return ResourceUtils.getString(if (type == 2) ResourceIds3.muteListTitle else ResourceIds3.kickListTitle)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation applies to this closing activity.
        overridePendingTransition(0, AttrIds.exitAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window is created with the dialog theme.
        setTheme(StyleResourceIds.dialogTheme).also {
            super.onCreate(savedInstanceState)
        }
        binding = GalvavikDialogFansListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        window?.setBackgroundDrawableResource(AppResourceIds.dialogWindowBg)
        // The keys "data" and "type" must match those written in putArguments; a missing type
        // falls back to 1, the kick list.
        identity = intent.getSerializableExtra("data") as? LantaRenIdentity
        type = intent.extras?.getInt("type") ?: 1
        // The list refresh and the total request start here, before initViews and initListener
        // install the adapter and the collectors.
        binding?.swipeRefreshLayout?.requestRefresh()
        viewModel.getRoomBlackTotal(identity)
        initViews()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener held by the activity helper so it does not outlive this activity.
        ActivityEventHelper.get(this).setKeyboardListener(null)
        keyboardListener = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart: the window spans the full screen width and height, anchors to the
        // bottom, and opens with the soft keyboard hidden.
        window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val attr = it.attributes
            attr.width = ResourceUtils.getScreenWidth()
            attr.height = DisplayUtils.getScreenHeight(this)
            attr.gravity = Gravity.BOTTOM
            it.attributes = attr
        }
    }

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return defaultSystemBarConfig
    }

    companion object Launcher {
        fun launch(
            activity: Activity?,
            identity: LantaRenIdentity?, type: Int
        ) {
            // Nothing starts when identity is null or its room_id is empty, so the dialog always
            // has a room to query.
            if (identity == null || identity.room_id.isEmpty()) {
                return
            }
            ActivityUtils.startActivityWithIntent(
                activity, LantaRenBanListDialog::class.java
            ) { intent ->
                putArguments(identity, type, intent)
            }
        }

        private fun putArguments(
            identity: LantaRenIdentity,
            type: Int, intent: Intent
        ) {
            // The identity travels as a Serializable extra and the type as an int, under the keys
            // onCreate reads.
            val bundle = Bundle().apply {
                putSerializable("data", identity)
                putInt("type", type)
            }
            intent.putExtras(bundle)
        }
    }
}
