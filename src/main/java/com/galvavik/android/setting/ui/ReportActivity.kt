/*
 * Offers a fixed list of report reasons, and tapping one opens ReportEditActivity with the chosen
 * item plus the report id and content taken from this screen's intent. A ChatLog event delivered
 * to the subscriber closes the screen. Closing goes through the overridden finish. Depending on
 * intent flags, finish first reopens the video match screen or the video call screen from the
 * VIDEO_MATCH module context.
 */
package com.galvavik.android.setting.ui

import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.os.Bundle
import app.adapter.SettingsReportAdapter
import event.ChatLog
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityReportBinding
import com.galvavik.android.setting.model.ReportType
import com.galvavik.android.setting.model.GalvavikReportItemModel
import com.galvavik.android.video.call.VideoCallActivity
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.match.RallaLiaActivity
import java.io.Serializable

class ReportActivity : BaseMixToolbarVBActivity<GalvavikActivityReportBinding>() {

    /**
     * Any ChatLog event ends this screen through the overridden finish, so it can also relaunch a
     * video screen.
     */
    @Subscribe
    fun onFinishEvent(event: ChatLog) {
        finish()
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityReportBinding, savedInstanceState: Bundle?) {
        // The order of these adds is the order shown; each row pairs a localized label with its
        // ReportType.
        val list = ArrayList<GalvavikReportItemModel>()
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportAd), ReportType.AD))
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportPolitics), ReportType.POLITICS))
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportViolence), ReportType.VIOLENCE))
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportEroticism), ReportType.EROTICISM))
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportHarassment), ReportType.HARASSMENT))
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportFraud), ReportType.FRAUD))
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportTort), ReportType.TORT))
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportSexFalse), ReportType.SEX_FALSE))
        list.add(GalvavikReportItemModel(ResourceUtils.resourceString(ResourceIds3.reportOther), ReportType.OTHER))

        val adapter = SettingsReportAdapter(this, list)

        viewBinding.mRecyclerView.adapter = adapter
        adapter.setItemClickListener { _, _, item ->
            val reportId = intent.getLongExtra("TAG_REPORT_ID", 0L)
            val reportContent = intent.getSerializableExtra("TAG_REPORT_CONTENT")
            ActivityUtils.startActivityWithIntent(
                this,
                ReportEditActivity::class.java
            ) { target ->
                putReportExtras(target, item, reportId, reportContent)
            }
        }
    }

    /**
     * The item and id go into a Bundle merged by putExtras, while the content is set directly; the
     * target receives the keys "data", "TAG_REPORT_ID" and "TAG_REPORT_CONTENT".
     */
    private fun putReportExtras(
        target: Intent,
        item: GalvavikReportItemModel,
        reportId: Long,
        reportContent: Serializable?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("data", item)
        bundle.putLong("TAG_REPORT_ID", reportId)
        target.putExtra("TAG_REPORT_CONTENT", reportContent)
        target.putExtras(bundle)
    }

    override fun finish() {
        // The two flags are checked separately, so if both are true the match screen is started
        // and then the call screen. Each launch happens only when a VIDEO_MATCH module context
        // exists.
        if (intent.getBooleanExtra("TAG_VIDEO_MATCH", false)) {
            GalvavikApplication.instance.getModuleContext<RallaLiaContext>(ContextType.VIDEO_MATCH)?.let { context ->
                context as RallaLiaContext
                RallaLiaActivity.launcher.start(
                    this,
                    context.matchingStatus
                )
                overridePendingTransition(
                    AttrIds.transitionEnter,
                    AttrIds.transitionExit
                )
            }
        }
        if (intent.getBooleanExtra("TAG_VIDEO_CALL", false)) {
            GalvavikApplication.instance.getModuleContext<RallaLiaContext>(ContextType.VIDEO_MATCH)?.let { context ->
                context as RallaLiaContext
                // The call screen is rebuilt from the module context's state; the user bytes are
                // null when callState or its user is null.
                VideoCallActivity.launcher.start(
                    this,
                    context.matchingStatus,
                    context.callState?.user?.toByteArray(),
                    context.callId,
                    context.matchCount,
                    context.remainTime,
                    context.sessionId,
                    context.isConnected(),
                    context.isMuted()
                )
                overridePendingTransition(
                    AttrIds.transitionEnter,
                    AttrIds.transitionExit
                )
            }
        }
        // Runs in every case after any relaunch, so this screen always closes.
        super.finish()
    }
}
