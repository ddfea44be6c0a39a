/*
 * Shows a room's members in an activity styled as a dialog and anchored to the bottom of the
 * screen. It pages members from LantaRenApi into a RoomUserAdapter through a swipe-refresh view,
 * and it can also search for one member by a numeric keyword. The page counter is shared state: a
 * refresh resets it to 1, a load-more raises it before the request, and loadRoomMembers reads it
 * both to build the call and to decide whether to replace or append rows. Picking a row option
 * calls one of the role or removal methods, each of which updates or drops that row and then posts
 * a DialogCloseEvent. Keyboard visibility sets isSearchMode, which decides what a tap outside the
 * list does.
 */
package com.galvavik.android.room.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AttrIds
import com.galvavik.android.ColorIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.ViewIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikDialogFansListBinding
import com.galvavik.android.room.bean.RoomUserBean
import com.galvavik.android.room.bean.LantaRenRole
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.ui.adapter.RoomUserAdapter
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.GalvavikEmptyView
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import com.base.sys.utils.ScreenUtils
import app.ui.KeyboardUtils2
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import cylatia.LantaRenApi
import event.ActivityEventHelper

/**
 * Reads the room id, the owner uid and the source from its intent; the owner uid is stored but not
 * read again in this class.
 */
class LantaRenJoinMemberListDialog : BaseActivity() {

    private var binding: GalvavikDialogFansListBinding? = null
    private var adapter: RoomUserAdapter? = null
    /**
     * Report source passed to AppEventReporter when the page is shown; it is 0 when the intent has
     * no "source" extra.
     */
    private var source: Int = 0
    /**
     * 1-based page of the member list; it is changed before a request and restored when a later
     * page fails.
     */
    private var page = 1
    private var roomId: String = ""
    private var ownerUid: String = ""
    /**
     * Set only by the keyboard listener registered in setupViews: true while the soft keyboard is
     * shown.
     */
    private var isSearchMode = false

    /**
     * Looked up once from the application's ROOM_VOICE module context; the cast gives null if no
     * such context is registered, and every use goes through a safe call.
     */
    private val lantaRen = GalvavikApplication.getInstance()
        .getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private var roomListener: ActivityEventHelper.EventListener? = null

    override fun getSystemBarConfig() = defaultSystemBarConfig

    /**
     * Returning false here leaves closing the page to finish() and to the outside-tap handler.
     */
    override fun isBackEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog theme must be applied before super.onCreate and before any view is inflated,
        // or it does not take effect on this window.
        setTheme(StyleResourceIds.dialogActivityTheme)
        super.onCreate(savedInstanceState)
        val binding = GalvavikDialogFansListBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(DrawableIds.windowBackground)

        // Missing extras fall back to an empty string or 0 rather than null, so later API calls
        // always get a non-null room id.
        roomId = intent.getStringExtra("roomID") ?: ""
        ownerUid = intent.getStringExtra("owner_uid") ?: ""
        source = intent.getIntExtra("source", 0)

        AppEventReporter.reportChatroomMemberPageShow(roomId, source)

        setupViews()
    }

    /**
     * Passes 0 as the enter animation and the dialogExit resource as the exit animation for this
     * close.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, AttrIds.dialogExit)
    }

    private fun setupViews() {
        binding?.swipeRefreshLayout?.findViewById<GalvavikEmptyView>(ViewIds.emptyView)?.let { e ->
            e.setEmptyIcon(DrawableIds.emptyIcon)
            e.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).also { it.topMargin =
                0 }
            e.setEmptyContent(ResourceUtils.resourceString(StringIds.joinMemberEmpty))
        }

        binding?.swipeRefreshLayout?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is raised before the request, so loadRoomMembers asks for the next page
                // and must lower it again if that request fails.
                page++
                loadRoomMembers(roomId)
            }

            override fun onRefresh() {
                page = 1
                loadRoomMembers(roomId)
            }
        })

        // While the keyboard is up a tap outside only hides it; otherwise it closes the page
        binding?.rootView?.setOnClickFunction {
            if (isSearchMode) KeyboardUtils2.hideKeyboard(this, binding?.etSearch)
            else finish()
        }

        // The manage title is shown when room sound is on or when the current user is on a seat;
        // only when both checks fail does the plain member title appear.
        binding?.tvTitle?.text = ResourceUtils.resourceString(
            if (lantaRen?.isRoomSoundOn() == true) StringIds.joinMemberManageTitle else {
                if (lantaRen?.isUserOnSeat() == true) StringIds.joinMemberManageTitle else StringIds.joinMemberTitle
            }
        )

        binding?.etSearch?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Only the ACTION_DOWN event triggers a search, so one Enter press does not search
                // twice on down and up; a null event (the soft keyboard's action) searches.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    binding?.etSearch?.text?.toString()?.let { keyword ->
                        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.LOADING)
                        searchUser(keyword)
                    }
                }
            }
            // Returning false leaves the key or editor action unconsumed, so default IME handling
            // still runs after the search starts.
            false
        }

        // Starts the first load through onRefresh, which resets page to 1.
        binding?.swipeRefreshLayout?.requestRefresh()

        roomListener = object : ActivityEventHelper.EventListener {
            override fun onKeyboardShow() { isSearchMode = true }
            override fun onKeyboardHide() { isSearchMode = false }
        }
        ActivityEventHelper.of(this).setListener(roomListener)

        // The adapter starts with an empty list; the lambda runs when a row's option view is
        // tapped, and the option list it builds depends on whether that user already has the
        // manager role.
        adapter = RoomUserAdapter(this, lantaRen, emptyList()) { user, view ->
            AppEventReporter.reportChatroomMmButtonClick(lantaRen?.getRoomNotice(), user?.user?.uid)
            val dialog = BottomOptionDialog(
                OptionDialogFactory
                    .buildLantaRenOptions(
                        lantaRen,
                        user?.role == LantaRenRole.ROLE_MANAGER,
                        user?.user?.uid
                    )
            )
            dialog.show(supportFragmentManager, classTag)
            dialog.setOnOptionClickListener { v, position, optionData, optionType ->
                when (optionType) {
                    OptionDialogType.MANAGER_CANCEL -> {
                        cancelManager(user)
                        AppEventReporter.reportChatroomMmDetailClick(lantaRen?.getRoomNotice(), user?.user?.uid, 4)
                    }
                    OptionDialogType.MANAGER_GIVE_UP -> {
                        AppEventReporter.reportChatroomMmDetailClick(lantaRen?.getRoomNotice(), user?.user?.uid, 3)
                        // Giving up the manager role is the only option that first asks for
                        // confirmation; the confirm dialog's listener runs kickMember with that
                        // dialog so it can be dismissed on success.
                        showConfirmDialog(ResourceUtils.resourceString(StringIds.giveUpManagerConfirm)) { dialog -> kickMember(dialog, user) }
                    }
                    OptionDialogType.MANAGER_SET -> {
                        setManager(user)
                        AppEventReporter.reportChatroomMmDetailClick(lantaRen?.getRoomNotice(), user?.user?.uid, 1)
                    }
                    OptionDialogType.MEMBER_REMOVE -> {
                        removeMember(user)
                        AppEventReporter.reportChatroomMmDetailClick(lantaRen?.getRoomNotice(), user?.user?.uid, 2)
                    }
                    else -> {}
                }
            }
        }

        (binding?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)
            ?.setAdapter(adapter)
    }

    /**
     * Fetches the member list for the current page and applies the result on the lifecycle scope,
     * so updates stop once the activity is destroyed.
     */
    private fun loadRoomMembers(roomId: String) {
        LantaRenApi.getRoomMemberList2(page, roomId) { rsp ->
            lifecycleScope.launch {
                binding?.swipeRefreshLayout?.stopRefresh()
                // On failure, a later page is stepped back (for example, a failed page 3 returns
                // to 2, so the next load-more asks for 3 again), while a failed first page shows
                // the empty status.
                if (rsp.isFailure) {
                    if (page > 1) {
                        page--
                    } else {
                        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    }
                    ToastUtil.showToast(rsp.errorMsg)
                    return@launch
                }
                val list = rsp.data?.list
                // An empty later page leaves the rows already shown in place and keeps the current
                // load-more state.
                if (list.isNullOrEmpty()) {
                    if (page == 1) {
                        binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    }
                    return@launch
                }
                binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
                // Shows the total count from the response; a null count would show the text
                // "null".
                binding?.tvTitleLength?.text = rsp.data?.count.toString()

                // Page 1 replaces the adapter's rows and later pages append to them.
                if (page == 1) adapter?.setDataList(rsp.data?.list)
                else adapter?.addData(rsp.data?.list, true)

                // Opens the profile dialog for the tapped user with source code 1034; a gift or
                // close action in that dialog also finishes this page.
                adapter?.setItemClickListener { view, position, data ->
                    val user = data.user
                    if (user == null || lantaRen == null) return@setItemClickListener
                    LantaRenUserProfileDialog().setRoomArgs(user.uid, lantaRen, 1034)
                        .setGiftCallback { finish() }
                        .setCloseCallback { finish() }
                        .showInActivity(
                            this@LantaRenJoinMemberListDialog,
                            "LantaRenUserProfileDialog"
                        )
                }

                // Load-more stays enabled only while the server reports hasNextPage as true.
                binding?.swipeRefreshLayout?.setLoadMoreActive(rsp.data?.hasNextPage == true)
            }
        }
    }

    /**
     * Hides the keyboard first, so isSearchMode goes back to false even when the keyword is empty
     * and nothing is searched.
     */
    private fun searchUser(keyword: String) {
        KeyboardUtils2.hideKeyboard(this, binding?.etSearch)
        if (TextUtils.isEmpty(keyword)) return
        // The keyword is parsed as a Long user id, and the result replaces the list with at most
        // one row.
        LantaRenApi.searchMember(keyword.toLong(), roomId) { rsp ->
            lifecycleScope.launch {
                if (rsp.isFailure) {
                    binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    ToastUtil.showToast(rsp.errorMsg)
                    return@launch
                }
                if (rsp.data == null) {
                    binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
                    return@launch
                }
                binding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
                adapter?.setDataList(listOf(rsp.data))
                (binding?.swipeRefreshLayout?.getRefreshView() as LibxFixturesRecyclerView?)?.setAdapter(adapter)
            }
        }
    }

    /**
     * Sets the manager role on the server; on success the role is changed in place, and the row is
     * redrawn at its index or the whole list is refreshed if the object is not found.
     */
    private fun setManager(data: RoomUserBean?) {
        setLoading(true)
        lantaRen?.setManager(data?.user?.uid ?: 0L) { isFollow ->
            setLoading(false)
            if (isFollow) {
                data?.role = LantaRenRole.ROLE_MANAGER
                val position = adapter?.dataList?.indexOf(data) ?: -1
                if (position != -1) adapter?.notifyItemChanged(position)
                else adapter?.notifyDataSetChanged()
            }
            // Posted after every reply, whether or not the role change succeeded.
            DialogCloseEvent().post()
        }
    }

    /**
     * Mirrors setManager, but resets the role to DEFAULT.
     */
    private fun cancelManager(data: RoomUserBean?) {
        setLoading(true)
        lantaRen?.cancelManager(data?.user?.uid ?: 0L) { success ->
            setLoading(false)
            if (success) {
                data?.role = LantaRenRole.DEFAULT
                val position = adapter?.dataList?.indexOf(data) ?: -1
                if (position != -1) adapter?.notifyItemChanged(position)
                else adapter?.notifyDataSetChanged()
            }
            DialogCloseEvent().post()
        }
    }

    /**
     * Removes the member with action code 1017, using the room notice value as the room argument.
     */
    private fun removeMember(data: RoomUserBean?) {
        setLoading(true)
        LantaRenApi.removeRoomMember2(lantaRen?.getRoomNotice(), data?.user?.uid, 1017) { rsp ->
            setLoading(false)
            lifecycleScope.launch {
                if (rsp.isFailure) {
                    ToastUtil.showToast(rsp.errorMsg)
                    return@launch
                }
                // Drops the same bean object from the adapter's list and refreshes every row; the
                // close event and success toast are posted only on this path.
                adapter?.dataList?.remove(data)
                adapter?.notifyDataSetChanged()
                DialogCloseEvent().post()
                ToastUtil.showToastRes(StringIds.removeMemberSuccess)
            }
        }
    }

    /**
     * Calls giveUpManager on the room context, which takes no uid; the user's role is set back to
     * DEFAULT only when the response code is 0.
     */
    private fun kickMember(dialog: BaseCenterDialogFragment?, data: RoomUserBean?) {
        setLoading(true)
        lantaRen?.giveUpManager { state ->
            setLoading(false)
            if (state.rspHead.code == 0) {
                data?.role = LantaRenRole.DEFAULT
                val position = adapter?.dataList?.indexOf(data) ?: -1
                if (position != -1) adapter?.notifyItemChanged(position)
                else adapter?.notifyDataSetChanged()
                // A success with a server prompt shows that prompt together with the code; without
                // a prompt, the local success string is shown instead.
                if (!TextUtils.isEmpty(state.rspHead.prompt)) {
                    ToastUtil.showToast(state.rspHead.prompt + " - " + state.rspHead.code)
                } else {
                    ToastUtil.showToastRes(StringIds.giveUpManagerSuccess)
                }
                dialog?.dismissDialog()
            } else {
                ToastUtil.showToast(state.rspHead.prompt + " - " + state.rspHead.code)
            }
            DialogCloseEvent().post()
        }
    }

    /**
     * Builds a confirm dialog with the given title and the app's confirm and cancel styling, then
     * routes its button clicks through ConfirmCallback.
     */
    private fun showConfirmDialog(message: String, callback: (BaseCenterDialogFragment) -> Unit) {
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(message)
            .setConfirmText(ResourceUtils.resourceString(StringIds.confirm))
            .setCancelText(ResourceUtils.resourceString(StringIds.cancel))
            .setConfirmBgSrc(DrawableIds.confirmButtonBg)
            .setCancelBgSrc(DrawableIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(ColorIds.confirmTextColor))
            .setListener(ConfirmCallback(callback))
            .build()
            .show(supportFragmentManager, classTag)
    }

    /**
     * Runs on every start, stretching the window to the full screen width and height, anchoring it
     * to the bottom, removing the dim and keeping the keyboard hidden.
     */
    override fun onStart() {
        super.onStart()
        window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val params = it.attributes
            params.width = ResourceUtils.screenWidth()
            params.height = ScreenUtils.getScreenHeight(this)
            params.dimAmount = 0f
            params.gravity = Gravity.BOTTOM
            it.attributes = params
        }
    }

    /**
     * Clears the keyboard listener so ActivityEventHelper no longer calls back into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityEventHelper.of(this).setListener(null)
        roomListener = null
    }

    /**
     * onConfirmClick only dismisses the dialog, while the stored callback, when it is not null,
     * runs from onCancelClick.
     */
    class ConfirmCallback(private val callback: ((BaseCenterDialogFragment) -> Unit)?) : AppConfirmDialog.AppConfirmDialogListener {
        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }

        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            callback?.invoke(dialog)
        }

    }
}
