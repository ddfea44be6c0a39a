/*
 * Applies a common-config response to the room's game entry view: on success with game configs it
 * stores them and shows the room games read back from storage, otherwise it hides the view.
 */
package com.galvavik.android.room

import android.view.View
import app.settings.AppCommonSp
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.model.CommonConfigBean
import com.galvavik.android.model.GameConfig
import com.galvavik.android.sys.net.ResponseDTO

/**
 * Shows the room game entries when the common config carries global game configs, otherwise hides them.
 */
internal fun refreshGreedCatResult(
    dto: ResponseDTO<CommonConfigBean>,
    binding: GalvavikActivityLantaRenBinding,
    activity: BaseLantaRenActivity
) {
    if (!dto.isFailure && !(dto.data?.gameGlobalConfigs.isNullOrEmpty())) {
        // The list shown is read back from AppCommonSp after saving, not taken directly from the
        // response.
        AppCommonSp.setGameGlobalConfig(dto.data?.gameGlobalConfigs)
        val gameList: List<GameConfig> = AppCommonSp.getRoomGames() ?: emptyList()
        binding.lantaRenOperateGameView.setVisibility(View.VISIBLE)
        // vjUid is null if any link in this chain is null, and it is passed on as is.
        val vjUid: Long? = activity.roomActionApi?.getRoomInfo()?.vjInfo?.userProfile?.uid
        binding.lantaRenOperateGameView.setData(gameList, activity.roomActionApi?.getTagId(), vjUid)
        return
    }
    // The stored config is left untouched when the view is hidden.
    binding.lantaRenOperateGameView.setVisibility(View.GONE)
}
