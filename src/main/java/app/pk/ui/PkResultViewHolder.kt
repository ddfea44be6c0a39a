/*
 * Holds one row of a result ranking. It shows the rank index, avatar, name and formatted score,
 * and forwards avatar taps to a callback passed at bind time.
 */
package app.pk.ui

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import app.ui.NumberFormatter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikRoomPkResultViewholderBinding
import com.galvavik.android.room.pk.result.model.PartyPkSendUser

class PkResultViewHolder(val binding: GalvavikRoomPkResultViewholderBinding) : RecyclerView.ViewHolder(binding.root) {

    private var partyUser: PartyPkSendUser? = null

    /**
     * Score alignment is chosen once per holder from the language setting at creation, so a later
     * language change only reaches newly created holders.
     */
    init {
        //阿拉伯语切换左显示
        if (AppCommonSp.isArabicLanguage()) {
            binding.rankCoinNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            binding.rankCoinNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    fun bind(partyPkSendUser: PartyPkSendUser, callback: (PartyPkSendUser) -> Unit) {
        partyUser = partyPkSendUser
        binding.rankNumber.text = partyPkSendUser.index.toString()
        binding.rankHead.loadAvatar(partyPkSendUser.avatar)

        binding.rankName.text = partyPkSendUser.name
        binding.rankCoinNumber.text = NumberFormatter.format(partyPkSendUser.score)
        // Each bind replaces the click listener, so a tap always reports the user of the latest
        // bind.
        binding.rankHead.setOnClickFunction { partyPkSendUser.let { callback(it) } }
    }
}
