/*
 * Shows the summary after a voice match call: the partner's avatar and name, the call length, and
 * a hang-up tip chosen from the stored voice-calling config by how long the call lasted. The
 * "user", "duration" (milliseconds), "active", "roomId" and "timeLimit" extras are read only in
 * onViewBindingCreated; onNewIntent only logs. The price row is filled later, when a
 * RallaLiaFinishEvent arrives: the payer sees the cost and anyone else sees the income. The
 * buttons close the screen, start voice matching again, or open the report screen for the partner,
 * and finish plays an exit animation.
 */
package com.galvavik.android.main.social

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DurationFormatter
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivityMatchingVoiceEndBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.social.event.RallaLiaFinishEvent
import com.galvavik.android.main.social.model.HangUpTip
import com.galvavik.android.main.social.model.VoiceCallingConf
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import click.ViewActionListener
import viewext.setupClick

class MatchingEndActivity : BaseMixToolbarVBActivity<GalvavikActivityMatchingVoiceEndBinding>(),
    ViewActionListener {

    private var userInfo: UserInfo? = null
    private var callDuration: Long = 0
    private var isActive: Boolean = true
    private var hasTimeLimit: Boolean = false
    private var roomId: String = ""

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityMatchingVoiceEndBinding,
        savedInstanceState: Bundle?
    ) {
        AppLog.infoWithTag("MatchingEndActivity", "MatchingEndActivity onViewBindingCreated")
        setupClick(viewBinding.tvContinueMatch, viewBinding.ivClose, viewBinding.ivReport)
        // The fields are set and the content drawn only when the "user" extra is present;
        // otherwise the defaults stay and the views are left as laid out. The cast on the extra
        // throws if it is not a UserInfo.
        intent?.let {
            it.getSerializableExtra("user")?.run {
                callDuration = intent?.getLongExtra("duration", 0L) ?: 0
                isActive = intent?.getBooleanExtra("active", true) ?: true
                roomId = intent?.getStringExtra("roomId") ?: ""
                hasTimeLimit = intent?.getBooleanExtra("timeLimit", false) ?: false
                userInfo = this as UserInfo
                updateContent()
            }
        }
    }

    private fun updateContent() {
        binding.idAvatar.loadAvatar(userInfo?.avatar)
        binding.tvMatchingName.text = userInfo?.name
        // Milliseconds are truncated to whole seconds, so 65400 becomes 65.
        val duration = callDuration.toInt() / 1000

        binding.tvMatchingDuration.text = ResourceUtils.resourceFormat(
            R.string.match_call_duration,
            DurationFormatter.format(duration)
        )

        // The tip is shown only when a voice-calling config is stored and the call had no time
        // limit. isActive selects the tip's from text, and otherwise its to text is used.
        GalvavikBizMkv.getVoiceCallingConf()?.let {
            if (hasTimeLimit) {
                binding.tvMatchingTimeTips.visibility = View.GONE
            } else {
                binding.tvMatchingTimeTips.visibility = View.VISIBLE
                val tipItem = findHangUpTip(it)
                AppLog.infoWithTag("MatchingEndActivity", "duration = $callDuration $tipItem")

                binding.tvMatchingTimeTips.text = if (isActive) {
                    tipItem?.from
                } else {
                    tipItem?.to
                }
            }
        }
    }

    /**
     * The lower bound stays the first tip's callTime and is never advanced. The method returns the
     * first later tip whose callTime is at least the call's seconds, provided the call is longer
     * than the first tip's callTime. With callTimes 10, 60 and 300, a 45s call returns the 60 tip,
     * while a 5s call or a 400s call returns the first tip. A null callTime counts as 0.
     */
    private fun findHangUpTip(voiceCallingConf: VoiceCallingConf): HangUpTip? {
        // 搜索callDuration符合的HangUpTip
        // 如果没找到就返回第一个
        var lastTimeIndex = voiceCallingConf.hangUpTips?.getOrNull(0)?.callTime ?: 0

        for (i in 1 until (voiceCallingConf.hangUpTips?.size ?: 0)) {
            if ((callDuration / 1000) <= (voiceCallingConf.hangUpTips?.get(i)?.callTime
                    ?: 0) && (callDuration / 1000) > lastTimeIndex
            ) {
                return voiceCallingConf.hangUpTips?.get(i)
            }
        }
        return voiceCallingConf.hangUpTips?.getOrNull(0)
    }

    /**
     * Continuing opens MatchingActivity with the voice type and then closes this screen. Reporting
     * leaves this screen open beneath ReportActivity.
     */
    override fun onViewClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.iv_close -> finish()
            R.id.tv_continue_match -> {
                ActivityUtils.startActivityWithIntent(this, MatchingActivity::class.java) { intent ->
                    intent.putVoiceType()
                }
                finish()
            }

            R.id.iv_report -> ActivityUtils.startActivityWithIntent(this, ReportActivity::class.java) { intent ->
                intent.putReportExtras()
            }
        }
    }

    /**
     * Passes the partner's uid and the user report kind. The uid is null if no user extra was
     * read.
     */
    private fun Intent.putReportExtras() {
        val userInfo = this@MatchingEndActivity.userInfo
        putExtra("TAG_REPORT_ID", userInfo?.uid)
        putExtra("TAG_REPORT_CONTENT", ReportContent.USER)
    }

    @org.greenrobot.eventbus.Subscribe
    fun inRallaLiaFinishEvent(event: RallaLiaFinishEvent) {
        // Events without data are ignored. Otherwise the price row is made visible and set to
        // either the cost branch or the income branch, each with its own label, icon and gradient.
        val matchFinish = event.data ?: return
        // The payer is shown the cost from the pay side, and anyone else is shown the income from
        // the income side.
        if (GalvavikConfigSp.instance.isCurrentUser(matchFinish.payInfo.payUid)) {
            val vCoin = matchFinish.payInfo.pay.amount
            binding.tvPriceStar.text = ResourceUtils.resourceString(R.string.match_end_cost)
            binding.tvPrice.text = vCoin.toString()
            binding.ivImageType.setImageResource(R.drawable.ic_match_end_cost)
            binding.clCallPrice.visibility = View.VISIBLE
            binding.tvPrice.setGradientColors(
                ResourceUtils.color(R.color.match_end_cost_start),
                ResourceUtils.color(R.color.match_end_cost_end),
                true
            )
        } else {
            val yCoin = matchFinish.payInfo.income.amount
            binding.tvPrice.text = yCoin.toString()
            binding.ivImageType.setImageResource(R.drawable.ic_match_end_income)
            binding.tvPriceStar.text = ResourceUtils.resourceString(R.string.match_end_income)
            binding.clCallPrice.visibility = View.VISIBLE
            binding.tvPrice.setGradientColors(
                ResourceUtils.color(R.color.match_end_income_start),
                ResourceUtils.color(R.color.match_end_income_end),
                true
            )
        }
    }

    /**
     * Every close, including continue-matching, plays match_end_exit with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.match_end_exit)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLog.infoWithTag("MatchingEndActivity", "MatchingEndActivity onNewIntent")
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Sets the same "type" value of "voice" that the waiting screen's retry passes to
         * MatchingActivity.
         */
        private fun Intent.putVoiceType() {
            putExtra("type", "voice")
        }
    }
}
