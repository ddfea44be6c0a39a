/*
 * Loading starts in onViewBindingCreated through UnionInviteViewModel, and every result of
 * introState arrives in initListeners, where a success goes to bindPage. bindPage stores the
 * response in page, and the click handlers read their links, code and share text from it. Until a
 * success arrives, page is null: copy and share do nothing, and the help and record icons get null
 * links.
 */
package com.galvavik.android.main.me.invite

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.union.invite.UnionInviteBoxAdapter
import com.base.sys.link.LinkDispatcher
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikActivityUnionInviteBinding
import com.galvavik.android.main.me.invite.model.UnionInviteIntroResponse
import com.galvavik.android.main.me.invite.ui.dialog.ShareSheetDialog
import com.galvavik.android.main.me.invite.viewmodel.UnionInviteViewModel
import kotlinx.coroutines.launch
import libx.android.common.copyTextToClipboard
import libx.arch.mvi.createViewModel

/**
 * The agency invitation page: the user's invite code (copied or shared), this and last week's
 * invitations and rewards, and the reward boxes reached so far. The help and record icons open
 * the rule and bill links the page gives.
 */
class UnionInviteActivity : BaseMixToolbarVBActivity<GalvavikActivityUnionInviteBinding>() {

    /**
     * The view model is built on first use, which is when onViewBindingCreated asks for the page
     * data.
     */
    private val viewModel: UnionInviteViewModel by lazy { createViewModel(UnionInviteViewModel::class.java) }
    /**
     * This is the last successful response. A later failure keeps it, so the buttons go on using
     * the data already shown.
     */
    private var page: UnionInviteIntroResponse? = null

    override fun onViewBindingCreated(viewBinding: GalvavikActivityUnionInviteBinding, savedInstanceState: Bundle?) {
        viewBinding.rvBox.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewModel.getUnionInvitePageData()
    }

    override fun initListeners() {
        super.initListeners()
        binding.ivHelp.setOnClickFunction { LinkDispatcher.dispatch(this, page?.rule_link) }
        binding.ivRecord.setOnClickFunction { LinkDispatcher.dispatch(this, page?.diamond_bill_link) }
        binding.tvCopy.setOnClickFunction {
            // Tapping copy before any data has loaded returns here, so no empty code is copied or
            // toasted.
            val code = page?.invite_code ?: return@setOnClickFunction
            copyTextToClipboard(code)
            ToastUtil.showToast(code)
        }
        binding.tvInviteNow.setOnClickFunction {
            val p = page ?: return@setOnClickFunction
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "${p.share_content} ${p.share_link}".trim())
            ShareSheetDialog.create(intent).showInActivity(this, getDialogTag())
        }
        lifecycleScope.launch {
            viewModel.introState.collect { dto ->
                if (dto.isFailure) {
                    // A failure only shows its message; the fields and reward boxes keep what they
                    // showed before.
                    ToastUtil.showToast(dto.errorMsg)
                } else {
                    // A success that carries no data changes nothing.
                    dto.data?.let { bindPage(it) }
                }
            }
        }
    }

    private fun bindPage(p: UnionInviteIntroResponse) {
        page = p
        binding.tvInviteCode.text = p.invite_code
        // A missing income block shows 0 in all four counters.
        binding.tvInviteCountThisWeek.text = (p.income?.week_invite_num ?: 0L).toString()
        binding.tvInviteCountLastWeek.text = (p.income?.last_week_invite_num ?: 0L).toString()
        binding.tvRewardThisWeek.text = (p.income?.week_income ?: 0L).toString()
        binding.tvRewardLastWeek.text = (p.income?.last_week_income ?: 0L).toString()
        // A new adapter is built on each success. A missing process block gives an empty box list
        // and a current value of 0.
        binding.rvBox.adapter = UnionInviteBoxAdapter(
            this,
            p.process?.has_reward_list.orEmpty(),
            p.process?.current ?: 0L,
            p.currency_type
        )
    }
}
