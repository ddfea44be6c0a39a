/*
 * Lets the user pick an app language and applies it by restarting the app. Each supported language
 * is listed, with the current one checked. Tapping a row moves the check and enables commit only
 * when the pick differs from the stored language. Commit sends the choice to the server. On
 * success it saves the language, updates the messaging SDK and locale, resets app state, and then
 * finishes every tracked activity, opens the splash screen and kills the process.
 */
package com.galvavik.android.setting.ui

import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapter.LanguageAdapter
import app.settings.AppCommonSp
import app.sticker.BeautyConfigCache
import ads.AdInitManager
import com.base.sys.utils.ActivityUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.im.GimManager
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikActivitySettingsLanguageBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.social.event.AppPausedEvent
import com.galvavik.android.setting.model.AppLanguageModel
import com.galvavik.android.setting.model.Language
import com.galvavik.android.splash.SplashActivity
import com.galvavik.android.sys.LocaleManager
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsLanguageActivity :
    BaseMixToolbarVBActivity<GalvavikActivitySettingsLanguageBinding>() {

    companion object {
        private fun onCommitClicked(activity: SettingsLanguageActivity, view: View) {
            activity.commitData()
        }

        private fun onLanguageSelected(
            activity: SettingsLanguageActivity,
            binding: GalvavikActivitySettingsLanguageBinding,
            view: View,
            position: Int,
            item: AppLanguageModel,
        ) {
            // All flags are cleared first, so exactly one row ends up checked.
            activity.languageAdapter?.getDataList()?.forEach { it.check = false }
            activity.languageAdapter?.getDataList()?.get(position)?.check = true
            activity.selectedLanguage =
                activity.languageAdapter?.getDataList()?.get(position)?.language
            activity.languageAdapter?.notifyDataSetChanged()
            // Reselecting the stored language disables commit again.
            binding.idCommitButton.isEnabled =
                AppCommonSp.currentSupportLanguage != activity.selectedLanguage
        }

        private fun handleCommitResult(
            activity: SettingsLanguageActivity,
            language: Language,
            result: ResponseDTO<*>
        ) {
            // On failure nothing is saved and the screen stays open.
            if (result.isFailure) return

            activity.lifecycleScope.launch {
                // Closes all activities and restarts the app from the splash screen
                GlobalScope.launch(Dispatchers.Main) {
                    val list = GalvavikApplication.application.activityRefs
                    list.forEach {
                        it.get()?.finish()
                        // The transition override is applied to this activity on every iteration,
                        // suppressing its close animation.
                        activity.overridePendingTransition(0, 0)
                    }
                    // The pause gives the finishes and the saved settings time to settle before
                    // the splash screen starts and the process is killed.
                    delay(300)
                    ActivityUtils.startActivity(activity, SplashActivity::class.java)
                    Process.killProcess(Process.myPid())
                }
                AppCommonSp.saveLanguage(language.language)
                // Passes the new language code together with the current configuration locale
                // string.
                GimManager.getInstance().setLanguage(
                    language.language,
                    activity.resources.configuration.locale.toString()
                )
                LocaleManager.resetConfiguration()
                GalvavikApplication.application.let {
                    it.stopLantaRenService(true)
                    it.resetState()
                }
                AdInitManager.setInitialized(false)
            }
        }
    }

    private var languageAdapter: LanguageAdapter? = null
    /**
     * Starts as the stored language, so commit with no new pick resends it.
     */
    private var selectedLanguage: Language? = AppCommonSp.currentSupportLanguage

    private fun commitData() {
        // With no language there is nothing to send, and none of the steps below run.
        val language = selectedLanguage ?: return
        // The event and cache clear happen before the request, whether or not it later succeeds.
        AppPausedEvent().post()
        BeautyConfigCache.clearAll()

        val activity = this
        UserApiService.setLanguage(language) {
            handleCommitResult(activity, language, it)
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivitySettingsLanguageBinding, savedInstanceState: Bundle?) {
        val activity = this
        val appLanguageModels = mutableListOf<AppLanguageModel>()

        val currentSupportLanguage = AppCommonSp.currentSupportLanguage
        // The current language is matched by its language field; if there is none, no row starts
        // checked.
        AppCommonSp.supportedLanguages.forEach {
            appLanguageModels.add(
                AppLanguageModel(it, it.language == currentSupportLanguage?.language)
            )
        }
        languageAdapter = LanguageAdapter(activity, appLanguageModels).also {
            viewBinding.mRecyclerView.adapter = it
        }
        viewBinding.idCommitButton.setOnClickFunction {
            onCommitClicked(activity, it)
        }
        languageAdapter?.setItemClickListener { v, position, item ->
            onLanguageSelected(activity, viewBinding, v, position, item)
        }
    }
}
