/*
 * Shows a bottom-anchored, dialog-styled screen with the current voice room's member details: the
 * owner's header, experience progress and the daily task list. onCreate sets up the views and an
 * empty adapter, then calls requestTaskDetail, whose callback clears loading and either shows a
 * toast or hands the response to bindTaskData. bindTaskData fills the header, attaches it to the
 * list and wires the member-list shortcuts. A tap on the root view or a delivered DismissEvent
 * closes the screen.
 */
package com.galvavik.android.room.ui.dialog

import org.greenrobot.eventbus.Subscribe
import event.DismissEvent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikDialogLantaRenMemberTaskBinding
import com.galvavik.android.databinding.GalvavikHeaderLantaRenMemberTaskBinding
import com.galvavik.android.room.bean.RoomMemberTaskResponse
import com.galvavik.android.room.ui.adapter.RoomMemberTaskAdapter
import com.galvavik.android.room.voice.context.LantaRenContext
import cylatia.LantaRenApi
import kotlinx.coroutines.launch
import libx.android.design.statusbar.SystemBarCompat

class LantaRenMemberTaskDialog: BaseActivity() {

    private var dialogBinding: GalvavikDialogLantaRenMemberTaskBinding? = null
    private var headerBinding: GalvavikHeaderLantaRenMemberTaskBinding? = null
    /**
     * Looked up once when the activity is constructed; if it is null, the request sends a null
     * room id and the title and owner extras stay null.
     */
    private val voiceContext: LantaRenContext? = GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
    private var memberTaskAdapter: RoomMemberTaskAdapter? = null

    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.defaultSystemBarConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the window is created.
        setTheme(StyleResourceIds.memberTaskDialogTheme)
        super.onCreate(savedInstanceState)
        dialogBinding = GalvavikDialogLantaRenMemberTaskBinding.inflate(layoutInflater)
        setContentView(dialogBinding?.root)
        window?.setBackgroundDrawableResource(AppResourceIds.dialogWindowBackground)
        // The header is inflated without a parent and joins the list only in bindTaskData, so
        // nothing shows above the tasks until data arrives.
        headerBinding = GalvavikHeaderLantaRenMemberTaskBinding.inflate(LayoutInflater.from(this))

        // The adapter starts empty; a single fetch fills it, so load-more and the list widget's
        // enabled state are switched off.
        memberTaskAdapter = RoomMemberTaskAdapter(this, emptyList())
        dialogBinding?.rvMemberTask?.setLoadMoreActive(false)
        dialogBinding?.rvMemberTask?.isEnabled = false
        dialogBinding?.rvMemberTask?.refreshView?.adapter = memberTaskAdapter

        dialogBinding?.rootView?.let { rootView ->
            setOnClickFunction(rootView) {
                finish()
            }
        }
        requestTaskDetail()
    }

    @Subscribe
    fun onDismissEvent(event: DismissEvent) {
        finish()
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // Full-width window anchored to the bottom of the screen
            val attributes = window.attributes
            attributes.width = ResourceUtils.getScreenWidth()
            attributes.height = ScreenUtils.getScreenHeight(this)
            // A dim amount of zero leaves the content behind the window undimmed.
            attributes.dimAmount = 0f
            attributes.gravity = Gravity.BOTTOM
            window.setAttributes(attributes)
        }
    }

    private fun requestTaskDetail() {
        setLoading(true)
        LantaRenApi.getRoomMemberDetail2(voiceContext?.getRoomNotice()) {
            // lifecycleScope runs this on the main dispatcher and cancels it once the activity is
            // destroyed, so view updates never run after destruction.
            lifecycleScope.launch {
                setLoading(false)
                if (it.isFailure) {
                    ToastUtil.showToast(it.errorMsg)
                } else {
                    bindTaskData(it.data)
                }
            }
        }
    }

    private fun bindTaskData(it: RoomMemberTaskResponse?) {
        // A null response or an empty privilege list leaves everything unbound, with loading
        // already cleared.
        if (it == null) return
        if (it.memberPrivilege.isEmpty()) return

        // Newlines are removed from the billboard title before it is shown as the room name.
        val trimContent = voiceContext?.getRoomBillboard()?.title?.replace("\n", "")
        dialogBinding?.roomNameView?.text = trimContent
        dialogBinding?.tvMemberCount?.text = ResourceUtils.getString(ResourceIds3.memberCountText, it.memberCount)

        dialogBinding?.ivHelp?.let { helpView ->
            setOnClickFunction(helpView) { _ ->
                RoomWebDialog(it.ruleLink).showInActivity(this, "")
            }
        }
        // The two texts read together as "current/limit", for example "3" and "/10".
        headerBinding?.tvTitleTasksCurrentValue?.text = it.dailyTask?.todaySpeed?.nowValue.toString()
        headerBinding?.tvTitleTasksTotalValue?.text = "/" + it.dailyTask?.todaySpeed?.limitValue.toString()
        headerBinding?.ivAvatar?.loadAvatar(it.ownerInfo?.user?.avatar)

        headerBinding?.userNameView?.setVipNameStyle(it.ownerInfo?.user?.uid, it.ownerInfo?.vip)
        headerBinding?.userNameView?.text = it.ownerInfo?.user?.name

        // The level label shows only when the owner's room-member list exists and has entries;
        // otherwise it is removed from layout.
        if (it.ownerInfo?.glory?.roomMember != null && it.ownerInfo.glory?.roomMember?.isEmpty() == false) {
            headerBinding?.roomMemberLevelLabelView?.visibility = View.VISIBLE
            headerBinding?.roomMemberLevelLabelView?.bindModel(it.ownerInfo.glory?.roomMember)
        } else {
            headerBinding?.roomMemberLevelLabelView?.visibility = View.GONE
        }
        // Progress is a percentage from float division, e.g. nowExp 30 and nextExp 120 give 0.25 ×
        // 100 = 25; float division means a nextExp of 0 does not throw.
        var progress = 0
        it.memberExpInfo?.let {info ->
           progress =  ((info.nowExp / info.nextExp.toFloat())*100).toInt()
        }
        headerBinding?.progressBar?.progress = progress

        // Equal, non-zero levels mean the top level is reached, e.g. 5 and 5 show "MAX"; levels 0
        // and 0 fall to the else branch.
        if (it.memberExpInfo != null && it.memberExpInfo.nowLevel == it.memberExpInfo.nextLevel && it.memberExpInfo.nowLevel != 0) {
            headerBinding?.tvValue?.text = "MAX"
        } else {
            // The text gets the experience still needed and the next level, e.g. 120 − 30 = 90.
            headerBinding?.tvValue?.text = ResourceUtils.getString(ResourceIds3.nextLevelExpText, it.memberExpInfo?.nextExp?.minus(it.memberExpInfo.nowExp), it.memberExpInfo?.nextLevel)
        }
        memberTaskAdapter?.setDataList(it.dailyTask?.tasks)
        // The header is added each time this runs; requestTaskDetail runs once, from onCreate.
        headerBinding?.root?.let {
            dialogBinding?.rvMemberTask?.refreshView?.addHeaderView(it)
        }

        // The member count and the arrow open the same member-list screen with the same room id,
        // owner uid and source extras.
        dialogBinding?.tvMemberCount?.let { memberCountView ->
            setOnClickFunction(memberCountView) {
                ActivityUtils.startActivityWithIntent(this, LantaRenJoinMemberListDialog::class.java) {
                    it.putExtra("roomID", voiceContext?.getRoomNotice())
                    it.putExtra("owner_uid", voiceContext?.getOwnerId())
                    it.putExtra("source", 1096)
                }
            }
        }

        dialogBinding?.ivArrowRight?.let { arrowView ->
            setOnClickFunction(arrowView) {
                ActivityUtils.startActivityWithIntent(this, LantaRenJoinMemberListDialog::class.java) {
                    it.putExtra("roomID", voiceContext?.getRoomNotice())
                    it.putExtra("owner_uid", voiceContext?.getOwnerId())
                    it.putExtra("source", 1096)
                }
            }
        }
    }

    override fun isBackEnabled(): Boolean {
        return false
    }
}
