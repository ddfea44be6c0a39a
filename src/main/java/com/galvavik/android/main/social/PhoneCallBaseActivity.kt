/*
 * Base for call screens that loads the call's users, parsed call state, billing info, duration,
 * no-money duration, source and mic and speaker flags from the launching intent in
 * onViewBindingCreated, where subclasses then read them as protected fields. It sets the theme
 * before the base onCreate runs. The back key goes to the onBackKeyPressed hook instead of closing
 * the screen. formatDurationText builds the seconds label that subclasses can show with the number
 * coloured.
 */
package com.galvavik.android.main.social

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import androidx.viewbinding.ViewBinding
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.social.model.DirectVideoCallPaymentInfo
import com.galvavik.android.main.social.model.VoiceCallModel
import libx.android.common.CommonLog

abstract class PhoneCallBaseActivity<VB : ViewBinding> : BaseMixToolbarVBActivity<VB>() {
    protected val tag = "PhoneCallBaseActivity"

    /**
     * 发起拨打方 用户信息
     */
    protected var fromUser: UserInfo? = null
        private set

    /**
     * 接听方 用户信息
     */
    protected var toUser: UserInfo? = null
        private set

    /**
     * 已解析的语音通话状态
     */
    protected var voiceCall: VoiceCallModel? = null

    /**
     * 当前通话计费信息
     */
    protected var payInfo: DirectVideoCallPaymentInfo? = null

    /**
     * 当前通话时长
     */
    protected var duration: Long = 0

    /**
     * 麦克风是否打开
     */
    protected var voiceMic = false
        private set

    /**
     * 扬声器是否打开
     */
    protected var voiceSpeaker = false
        private set

    /**
     * 用于记录通话中没有金额的时间
     */
    protected var noMoneyDuration: Long = -1

    /**
     * 通话来源，默认为 normal
     */
    protected var from: String = ""
        private set


    override fun onViewBindingCreated(viewBinding: VB, savedInstanceState: Bundle?) {
        window?.setBackgroundDrawableResource(StringIds.stringIdLowerA)

        // Each serializable extra is assigned only when present, so a missing key leaves the field
        // at its earlier value, which is null on first creation.
        if (intent.getSerializableExtra("from_user") != null) fromUser = intent.getSerializableExtra(
            "from_user"
        ) as UserInfo?
        if (intent.getSerializableExtra("to_user") != null) toUser = intent.getSerializableExtra(
            "to_user"
        ) as UserInfo?
        if (intent.getSerializableExtra("voiceCall") != null) voiceCall = intent.getSerializableExtra(
            "voiceCall"
        ) as VoiceCallModel
        if (intent.getSerializableExtra("pay_info") != null) payInfo = intent.getSerializableExtra(
            "pay_info"
        ) as DirectVideoCallPaymentInfo

        // An absent "from" extra gives "normal". The empty initial value only holds before
        // onViewBindingCreated runs.
        from = intent.getStringExtra("from") ?: "normal"

        // A missing duration extra gives 0.
        duration = intent.getLongExtra("duration", 0)
        // An absent extra keeps the field's initial -1.
        noMoneyDuration = intent.getLongExtra("noMoneyDuration", -1)
        // The setters are private, so these two flags change only here and subclasses can only
        // read them.
        voiceSpeaker = intent.getBooleanExtra("voice_speaker", false)
        voiceMic = intent.getBooleanExtra("voice_mic", false)

    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the exit animation applies to this closing screen, and 0
        // means no animation for the screen coming back.
        overridePendingTransition(0, AttrIds.attrIdN)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that views inflated during creation use
        // it.
        setTheme(StyleResourceIds.styleResF)
        super.onCreate(savedInstanceState)
    }


    /**
     * 语音界面点击回退事件
     */
    protected open fun onBackKeyPressed() {

    }

    /**
     * Returning true consumes the back key, so the default handling never closes the screen and
     * each subclass decides in onBackKeyPressed; every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackKeyPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * For time 42 the text "42s" is put into the format resource, and the colour span covers its
     * first match in the result. If the formatted text lacks that substring, indexOf gives -1,
     * setSpan throws, and the error is logged while the text comes back without colour.
     */
    fun formatDurationText(time: Long): SpannableString {
        val timeStr: String = time.toString() + "s"
        val contentApply = ResourceUtils.formatString(ResourceIds3.durationTextFormat, timeStr)
        val spannable = SpannableString(contentApply)
        try {
            val startIndex = contentApply!!.indexOf(timeStr)
            val endIndex = startIndex + timeStr.length
            spannable.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(StringIds.stringIdLowerG)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        return spannable
    }
}
