package com.galvavik.android.family.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import app.ui.family.FamilyPagerAdapter
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikActivityFamilyDetailBinding
import com.galvavik.android.family.model.FamilyJoinSuccessChangeEvent
import com.galvavik.android.family.model.FamilyPageResponse
import com.galvavik.android.family.viewmodel.FamilyViewModel
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.main.chat.group.ui.GroupChatActivity
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * The page of one family: its header (cover, level, introduction, members in rooms, ranks) and
 * its tabs, refreshed by pulling down. A visitor can ask to join as a member or as a tourist;
 * a member opens the family's group chat.
 */
class FamilyDetailActivity : BaseMixToolbarVBActivity<GalvavikActivityFamilyDetailBinding>() {

    companion object Launcher {
        /** Opens the family [familyId] from [activity]; nothing opens without both. */
        fun start(activity: Activity?, source: Int, familyId: Long?) {
            activity ?: return
            familyId ?: return
            ActivityUtils.startActivityWithIntent(activity, FamilyDetailActivity::class.java) {
                it.putExtra("familyId", familyId)
                it.putExtra("source", source)
            }
        }
    }

    private val viewModel: FamilyViewModel by viewModels()
    private var familyId = 0L
    private var source = 0
    private var adapter: FamilyPagerAdapter? = null

    override fun onViewBindingCreated(viewBinding: GalvavikActivityFamilyDetailBinding, savedInstanceState: Bundle?) {
        familyId = intent.getLongExtra("familyId", 0L)
        source = intent.getIntExtra("source", 0)
        adapter = FamilyPagerAdapter(WeakReference(this), familyId)
        viewBinding.kttRecyclerView.initLayoutManager(this)
        viewBinding.kttRecyclerView.adapter = adapter
        viewModel.loadFamilyPageDetail(familyId, true)
    }

    override fun initListeners() {
        super.initListeners()
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadFamilyPageDetail(familyId) }
        binding.tvButtonJoin.setOnClickFunction {
            viewModel.applyToJoinFamily(familyId, GroupMemberType.Member.value)
        }
        binding.tvButtonChatTourists.setOnClickFunction {
            viewModel.applyToJoinFamily(familyId, GroupMemberType.Visitors.value)
        }
        binding.tvButtonChat.setOnClickFunction {
            GroupChatActivity.start(this, ChatUtils.familyIdToString(familyId), source)
        }
        lifecycleScope.launch {
            launch {
                viewModel.familyPageState.collect { dto ->
                    binding.swipeRefreshLayout.finishRefresh()
                    if (dto.isFailure) {
                        ToastUtil.showToast(dto.errorMsg)
                    } else {
                        showFamily(dto.data)
                    }
                }
            }
            launch {
                // A join reloads the page, which then shows the buttons of a member.
                viewModel.joinApplyState.collect { dto ->
                    val applied = dto.data ?: return@collect
                    EventBusProxy.post(FamilyJoinSuccessChangeEvent(applied.tourist))
                    viewModel.loadFamilyPageDetail(familyId)
                }
            }
        }
    }

    private fun showFamily(page: FamilyPageResponse?) {
        page ?: return
        // The page may come before the list has laid out its header: it is bound once it has.
        binding.kttRecyclerView.doOnLayout { adapter?.getHeaderHolder()?.bindFamily(this, page) }
        binding.ivBackground.setImageURI(page.familyInfo?.image)
        // A member of the family chats; anyone else may join, as a member or as a tourist.
        val isMember = page.familyMemberList?.any { it.uid == GalvavikConfigSp.uid } == true
        binding.tvButtonChat.visibility = if (isMember) View.VISIBLE else View.GONE
        binding.tvButtonJoin.visibility = if (isMember) View.GONE else View.VISIBLE
        binding.tvButtonChatTourists.visibility = if (isMember) View.GONE else View.VISIBLE
    }
}
