/*
 * Hosts a centered, dimmed dialog whose content is a CoupleReceiveCheckFragment placed in a child
 * container. newInstance stores the room, host, source, model and tag in arguments. When the view
 * is bound, bindContent calls loadArguments, which copies these into fields and then builds the
 * content fragment from them plus the voice-room context held only in memory. The dialog closes
 * itself when a TagHolder event carries the same tag it was created with.
 */
package com.galvavik.android.couple.dialog

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.ResourceIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.couple.fragment.CoupleReceiveCheckFragment
import com.galvavik.android.couple.model.VoiceCoupleReceiveModel
import com.galvavik.android.databinding.GalvavikDialogCoupleReceiveCheckBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import couple.TagHolder
import libx.android.design.dialog.ContainerDialog

/**
 * CP接收确认弹窗
 */
class CoupleReceiveCheckDialog : BaseCenterDialogFragment {
    private var source = 0
    private var binding: GalvavikDialogCoupleReceiveCheckBinding? = null
    private var model: VoiceCoupleReceiveModel? = null
    private var roomID = ""
    private var hostID = ""
    private var tag = ""
    /**
     * Set only through the constructor; the no-arg constructor leaves it null, and the content
     * fragment receives whatever value is held here.
     */
    private var lantaRenContext: LantaRenContext?

    constructor() : this(null)

    constructor(lantaRenContext: LantaRenContext?) {
        this.lantaRenContext = lantaRenContext
    }

    companion object {
        /**
         * 创建新的弹窗实例
         * @param context 上下文
         * @param lantaRenContext 语音房间上下文
         * @param roomID 房间ID
         * @param hostID 房主ID
         * @param source 来源类型
         * @param voiceCoupleReceiveModel CP接收模型
         * @param tag 标识符
         * @return 弹窗实例
         */
        fun newInstance(
            context: Context,
            lantaRenContext: LantaRenContext?,
            roomID: String,
            hostID: String,
            source: Int,
            voiceCoupleReceiveModel: VoiceCoupleReceiveModel?,
            tag: String
        ): CoupleReceiveCheckDialog {
            // Everything except lantaRenContext goes into arguments, so only those values survive
            // re-creation.
            val fragment = CoupleReceiveCheckDialog(lantaRenContext)
            val args = Bundle()
            args.putInt("source", source)
            args.putString("roomID", roomID)
            args.putString("hostID", hostID)
            args.putSerializable("model", voiceCoupleReceiveModel)
            args.putString("tag", tag)
            // Arguments must be attached before the dialog is added to a fragment manager.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 替换Fragment
     * @param containerViewId 容器视图ID
     * @param fragment 要显示的Fragment
     */
    @SuppressLint("CommitTransaction")
    private fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        // The child fragment manager keeps the content fragment inside this dialog's own view.
        // replace removes any fragment already in the container, and the tag is the fragment's
        // class simple name.
        childFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * 获取传递的参数
     */
    private fun loadArguments() {
        // With no arguments the fields keep their defaults, and the content fragment is still
        // shown.
        arguments?.let {
            source = it.getInt("source")
            roomID = it.getString("roomID", "")
            hostID = it.getString("hostID", "")
            model = it.getSerializable("model") as? VoiceCoupleReceiveModel
            tag = it.getString("tag", "")
        }
        // This must run after the fields are filled, because the content fragment takes their
        // values in its constructor.
        showContentFragment()
    }

    /**
     * 显示CP接收确认片段
     */
    private fun showContentFragment() {
        replaceFragment(ResourceIds.fragment_container, CoupleReceiveCheckFragment(source, roomID, hostID, model, lantaRenContext, tag))
    }

    /**
     * 初始化视图
     * @param view 视图
     * @param inflater 布局填充器
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogCoupleReceiveCheckBinding.bind(view)
        // Reading arguments here ties the content fragment to view binding, so each new binding
        // replaces it with a fresh instance.
        loadArguments()
    }

    /**
     * 获取布局资源ID
     * @return 布局资源ID
     */
    override fun getLayoutResId(): Int {
        return LayoutIds.galvavik_dialog_couple_receive_check
    }

    /**
     * 关闭弹窗事件处理
     * @param dismissCoupleReceiveCheckDialogEvent 关闭事件
     */
    @Subscribe
    fun onDismissCoupleReceiveCheckDialogEvent(dismissCoupleReceiveCheckDialogEvent: TagHolder) {
        // Only the dialog whose tag matches closes, so one event does not dismiss other
        // receive-check dialogs open at the same time.
        if (dismissCoupleReceiveCheckDialogEvent.tag == tag) {
            dismissDialog()
        }
    }

    /**
     * 创建弹窗
     * @param savedInstanceState 保存的实例状态
     * @return 弹窗实例
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 背景变暗程度设为0.7
        dialog.window?.setDimAmount(0.7f)
        return dialog
    }
}
