/*
 * Shows a list of tips and a buddy list from which the user picks a friend, then opens a
 * one-to-one chat with the chosen friend. start packs the show-love model, source and entry code
 * into Intent extras. onViewBindingCreated reads them back and fetches the buddy list; on success
 * it fills the tips adapter and hands the same three values to a CPBuddyListFragment. When a
 * ShowLoveEvent arrives, the activity forwards the event's fields to SingleChatActivity and closes
 * itself.
 */
package com.galvavik.android.couple.activity

import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds
import com.galvavik.android.couple.fragment.CPBuddyListFragment
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.databinding.ActivityCpSelectFriendsBinding
import com.galvavik.android.databinding.GalvavikCpLayoutTipsItemBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import couple.ShowLoveEvent
import couple.api.CoupleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * CP选择好友界面
 */
class CoupleSelectFriendsActivity : BaseMixToolbarVBActivity<ActivityCpSelectFriendsBinding>() {

    private var model: CoupleShowLoveModel? = null
    private var source: Int = 0
    private var isFromEnter: Int = ShowLoveSourceFromType.UNKNOWN.code;

    /**
     * 初始化视图
     * @param viewBinding ViewBinding实例
     * @param savedInstanceState 恢复状态
     */
    override fun onViewBindingCreated(
        viewBinding: ActivityCpSelectFriendsBinding,
        savedInstanceState: Bundle?
    ) {
        // 获取传递的参数
        model = intent.getSerializableExtra("model") as? CoupleShowLoveModel
        // The keys must match those written in start; a missing extra leaves source at 0 and
        // isFromEnter at the UNKNOWN code, the same defaults the fields start with.
        source = intent.getIntExtra("source", 0)
        isFromEnter = intent.getIntExtra("isFromEnter", ShowLoveSourceFromType.UNKNOWN.code)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        // 设置适配器
        val tipsAdapter = TipsAdapter(this)
        // The adapter is attached empty, and tips are added only after the fetch succeeds.
        viewBinding.recyclerView.adapter = tipsAdapter

        // 显示加载状态
        showLoading(true)

        // 获取好友列表数据
        CoupleApi.fetchBuddyList(1) { response ->
            lifecycleScope.launch(Dispatchers.Main) {
                // lifecycleScope moves the callback onto the main thread and cancels these UI
                // updates if the activity is destroyed first. Loading is hidden before branching
                // so that both success and failure clear it.
                showLoading(false)
                // A success with null data only hides the loading state and shows neither tips nor
                // list.
                if (response.isSuccess) {
                    // 显示提示信息
                    response.data?.tips?.let { tips ->
                        tipsAdapter.setDataList(tips)
                    }

                    // 加载好友列表片段
                    response.data?.also { cpBuddyListBean ->
                        val cpBuddyListFragment = CPBuddyListFragment(
                            false,
                            false,
                            model,
                            source,
                            isFromEnter
                        )
                        // commitAllowingStateLoss does not throw if the response arrives after
                        // state was saved, but the fragment can then be lost on restore.
                        supportFragmentManager.beginTransaction()
                            .replace(ResourceIds.buddy_list_container, cpBuddyListFragment)
                            .commitAllowingStateLoss()
                        // The transaction is only scheduled, so the buddy data goes to this
                        // fragment instance directly, not through its arguments, before the
                        // fragment is attached.
                        cpBuddyListFragment.setBuddyList(cpBuddyListBean)
                    }
                } else {
                    // On failure the list container stays empty and only the error message is
                    // shown.
                    ToastUtil.showToast(response.errorMsg)
                }
            }
        }
    }

    /**
     * 处理单聊跳转事件
     * @param showLoveJumpSingleChatEvent 爱心跳转聊天事件
     */
    @Subscribe
    fun onShowLoveJumpSingleChatEvent(showLoveJumpSingleChatEvent: ShowLoveEvent) {
        // The event's uid is wrapped in a BaseUserInfo, and source, model and entry code come from
        // the event rather than from this activity's extras.
        SingleChatActivity.start(
            this,
            showLoveJumpSingleChatEvent.source,
            BaseUserInfo(showLoveJumpSingleChatEvent.uid),
            coupleShowLoveModel = showLoveJumpSingleChatEvent.model,
            isFromEnter = showLoveJumpSingleChatEvent.fromEnter
        )
        // Because this activity finishes here, going back from the chat skips the friend picker.
        finish()
    }

    /**
     * 提示信息适配器
     * @param context 上下文
     */
    inner class TipsAdapter(context: Context) :
        BindingAdapter<GalvavikCpLayoutTipsItemBinding, String>(context) {
        /**
         * 绑定提示项数据
         * @param itemVBinding 布局绑定对象
         * @param data 提示文本
         * @param position 位置
         */
        override fun bindItem(
            itemVBinding: GalvavikCpLayoutTipsItemBinding,
            data: String,
            position: Int
        ) {
            itemVBinding.tvTip.text = data
        }
    }

    companion object {
        private const val TAG = "CPSelectFriendsActivity"

        /**
         * 启动CP选择好友界面
         * @param context 上下文
         * @param coupleShowLoveModel CP展示模型
         * @param source 跳转来源
         * @param isFromEnter ShowLoveSourceFromType 来源编码
         */
        fun start(
            context: Context,
            coupleShowLoveModel: CoupleShowLoveModel?,
            source: Int,
            isFromEnter: Int
        ) {
            // These extra keys must stay in step with the ones read in onViewBindingCreated.
            val intent = Intent(context, CoupleSelectFriendsActivity::class.java)
            intent.putExtra("model", coupleShowLoveModel)
            intent.putExtra("source", source)
            intent.putExtra("isFromEnter", isFromEnter)
            context.startActivity(intent)
        }
    }
}
