/*
 * Picks PAG animation asset paths for the five navigation-bar tabs, using Arabic variants for the
 * chat and voice-room tabs, then assigns them to the tab views on the main dispatcher.
 */
package com.galvavik.android.main

import app.settings.AppCommonSp
import com.base.widget.view.setPagPath
import com.galvavik.android.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setTabPags(viewBinding: ActivityMainBinding) {
    // The language setting is read once per path, so each of the two choices is made on its own.
    val chatPagPath =
        if (AppCommonSp.isArabicLanguage()) "assets://galvavik_tab_chat_ar.pag" else "assets://galvavik_tab_chat.pag"
    val partyPagPath =
        if (AppCommonSp.isArabicLanguage()) "assets://galvavik_tab_voice_room_ar.pag" else "assets://galvavik_tab_voice_room.pag"
    // The social, feed and me tabs use one asset whatever the language.
    val socialPagPath = "assets://galvavik_main_tab_refresh.pag"
    val feedPagPath = "assets://galvavik_tab_feed.pag"
    val mePagPath = "assets://galvavik_tab_me.pag"

    // The paths are chosen on the caller's dispatcher; only the view updates move to Main, because
    // views must be touched on the UI thread.
    withContext(Dispatchers.Main) {
        viewBinding.includeNavigationBar.idMainTabChatLav.setPagPath(chatPagPath)
        // The voice-room asset goes to the LantaRen tab view.
        viewBinding.includeNavigationBar.idMainTabLantaRenLav.setPagPath(partyPagPath)
        viewBinding.includeNavigationBar.idMainTabSocialLav.setPagPath(socialPagPath)
        viewBinding.includeNavigationBar.idMainTabFeedLav.setPagPath(feedPagPath)
        viewBinding.includeNavigationBar.idMainTabMeLav.setPagPath(mePagPath)
    }
}
