/*
 * Runs a Play in-app update from inside a fragment. onCreate builds a GoogleUpdateHelper and gives
 * it a starter that routes the Play update screen through this fragment's result launcher. The
 * screen's outcome therefore returns to handleActivityResult. onResume asks the helper to install
 * a finished download, and onDestroy stops its install-state listener.
 */
package libx.android.appupdate.gp

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.update2.AppUpdateLog
import updatecallback.AppUpdateCallback
import com.google.android.play.core.common.IntentSenderForResultStarter
import libx.android.common.CommonLog

/**
 * isFullScreen is handed to the helper, where true lets it choose the immediate flow when Play
 * allows it; here it only shows in result logs.
 */
class GoogleUpdateFragment(
    private val isFullScreen: Boolean = false,
    callback: AppUpdateCallback? = null
) : Fragment() {

    /**
     * Null when no activity is attached during onCreate; every use is a safe call, so resume,
     * destroy and results then skip the helper.
     */
    private var helper: GoogleUpdateHelper? = null
    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            handleActivityResult(result)
        }

    private val senderForResultStarter = IntentSenderForResultStarter { intent, requestCode, fillInIntent, flagMask, flagValues, extraFlags, options ->
        launchIntentSender(intent, requestCode, fillInIntent, flagMask, flagValues, extraFlags, options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper's init starts the update query at once, so each fragment creation runs one
        // check.
        helper = activity?.let {
            GoogleUpdateHelper(it, senderForResultStarter, isFullScreen, null)
        }
    }

    override fun onResume() {
        super.onResume()
        helper?.checkUpdateStatus()
    }

    override fun onDestroy() {
        helper?.unregisterListener()
        super.onDestroy()
    }

    /**
     * Puts this fragment into android.R.id.content, replacing whatever fragment is there.
     * commitAllowingStateLoss avoids the exception a plain commit throws after state is saved; any
     * other throwable is logged and dropped.
     */
    private fun attachToContent() {
        try {
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(android.R.id.content, this)
                ?.commitAllowingStateLoss()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    private fun launchIntentSender(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagMask: Int,
        flagValues: Int,
        extraFlags: Int,
        options: Bundle?
    ) {
        // IntentSenderRequest.Builder.setFlags takes values before mask, the reverse of the
        // starter's argument order.
        val request = IntentSenderRequest.Builder(intent)
            .setFillInIntent(fillInIntent)
            .setFlags(flagValues, flagMask)
            .build()

        launcher.launch(request)
    }

    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                AppUpdateLog.d("GPUpdate 应用内更新, 更新页面关闭，正在更新中，下载安装包中，isFullScreen: $isFullScreen")
            }
            Activity.RESULT_CANCELED -> {
                helper?.getAppUpdateManager()
                helper?.unregisterListener()
                AppUpdateLog.d("GPUpdate 应用内更新, canceled，click 'x' on the page or page blank space or back press，isFullScreen:${isFullScreen}")
            }
            // in-app update flow failed
            1 -> {
                helper?.getAppUpdateManager()
                helper?.unregisterListener()
                AppUpdateLog.d("GPUpdate 应用内更新，调起更新页面遇到错误")
            }
        }
        // Runs for every result code, including codes no branch above matches.
        attachToContent()
    }
}
