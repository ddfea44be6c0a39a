/*
 * Shows the result of a red-versus-blue team PK: which side won, each side's total score, and up
 * to three top senders per side. All data comes from the TeamPkInfo and LantaRenContext passed to
 * the constructor. onViewBindingCreated runs bindAll, which draws the win, lose or draw icons and
 * the language-dependent mirroring, then fills the red (left) and blue (right) columns; after that
 * the close button is wired. Every view access goes through the nullable binding, so with no
 * binding each step does nothing. Tapping a top sender's header opens that user's profile dialog,
 * and the close button only posts an event.
 */
package com.galvavik.android.room.pk.result.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import com.base.image.loader.loadLocalSrc
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikFragmentRoomTeamPkResultBinding
import com.galvavik.android.room.msg.repository.model.TeamPkInfo
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.avatar.AvatarImageView
import events.PkResultCloseEvent
import formatter.formatNumberWithAbbreviation
import app.settings.AppCommonSp

/**
 * Everything the screen shows arrives as constructor arguments and is kept in these properties.
 * With the defaults (null model and null context), the screen shows a draw, zero totals and sender
 * headers that ignore taps.
 */
class RoomTeamPkResultFragment(
    private var source: Int = 0,
    private var roomID: String = "",
    private var hostID: String = "",
    private var pkTeamResultModel: TeamPkInfo? = null,
    private var lantaRenContext: LantaRenContext? = null,
) : BaseViewBindingFragment<GalvavikFragmentRoomTeamPkResultBinding>() {

    //关闭点击
    private fun bindDeleteClick() {
        // Nothing is dismissed here: the click only posts a fresh PkResultCloseEvent through
        // EventBusProxy, so the code that receives that event decides what closing means.
        binding?.roomTeamPkResultDelete?.setOnClickFunction {
            EventBusProxy.post(PkResultCloseEvent())
        }
    }

    //绑定结果界面
    private fun bindResultLayout() {
        // A missing model or score counts as 0, so with no model both totals are 0 and the draw
        // icons appear. For example, red 500 and blue 300 takes the first branch: win icon on the
        // left, lose icon on the right.
        val redTotalCoin = pkTeamResultModel?.redSenderScore ?: 0L
        val blueTotalCoin = pkTeamResultModel?.blueSenderScore ?: 0L

        // The image loader also receives a null view when the binding is gone
        if (redTotalCoin > blueTotalCoin) {
            //红方赢
            binding?.leftResultIcon.loadLocalSrc(AppResourceIds.pkResultWin)
            binding?.rightResultIcon.loadLocalSrc(AppResourceIds.pkResultLose)
        } else {
            // This reads the scores from the model again with the same 0 fallback, so it compares
            // the same values as redTotalCoin and blueTotalCoin. For example, red 200 and blue 350
            // lands here and shows lose on the left and win on the right, while red 200 and blue
            // 200 falls through to the draw icons.
            if ((pkTeamResultModel?.redSenderScore ?: 0L) < (pkTeamResultModel?.blueSenderScore
                    ?: 0L)
            ) {
                //蓝方赢
                binding?.leftResultIcon.loadLocalSrc(AppResourceIds.pkResultLose)
                binding?.rightResultIcon.loadLocalSrc(AppResourceIds.pkResultWin)
            } else {
                //平局
                binding?.leftResultIcon.loadLocalSrc(AppResourceIds.pkResultDrawLeft)
                binding?.rightResultIcon.loadLocalSrc(AppResourceIds.pkResultDrawRight)
            }
        }

        // For Arabic, the rank names are right-aligned, and the crown icons, divider lines and
        // content background are mirrored horizontally with a scaleX of -1.
        if (AppCommonSp.isArabicLanguage()) {
            binding?.leftFirstRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding?.leftSecondRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding?.leftThirdRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding?.rightFirstRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding?.rightSecondRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding?.rightThirdRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            binding?.leftFirstHuangGuanView?.scaleX = -1f
            binding?.leftSecondHuangGuanView?.scaleX = -1f
            binding?.leftThirdHuangGuanView?.scaleX = -1f
            binding?.rightFirstHuangGuanView?.scaleX = -1f
            binding?.rightSecondHuangGuanView?.scaleX = -1f
            binding?.rightThirdHuangGuanView?.scaleX = -1f
            binding?.leftLineView?.scaleX = -1f
            binding?.rightLineView?.scaleX = -1f
            binding?.roomTeamPkResultContentBg?.scaleX = -1f
        } else {
            // This branch resets the same views to left alignment and scaleX 1. Each call
            // therefore leaves them in a state set only by the current language, whatever an
            // earlier call did.
            binding?.leftFirstRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding?.leftSecondRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding?.leftThirdRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding?.rightFirstRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding?.rightSecondRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding?.rightThirdRankName?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            binding?.leftFirstHuangGuanView?.scaleX = 1f
            binding?.leftSecondHuangGuanView?.scaleX = 1f
            binding?.leftThirdHuangGuanView?.scaleX = 1f
            binding?.rightFirstHuangGuanView?.scaleX = 1f
            binding?.rightSecondHuangGuanView?.scaleX = 1f
            binding?.rightThirdHuangGuanView?.scaleX = 1f
            binding?.leftLineView?.scaleX = 1f
            binding?.rightLineView?.scaleX = 1f
            binding?.roomTeamPkResultContentBg?.scaleX = 1f
        }
    }

    //设置红方头像龙虎榜
    private fun bindRedTopSenders() {
        // The red total is written even when the sender list is empty. A null model shows the
        // formatted form of 0.
        binding?.leftAllCoinNumber?.text =
            (pkTeamResultModel?.redSenderScore ?: 0L).formatNumberWithAbbreviation()
        val sendSenderModel = pkTeamResultModel?.redTopSenders
        // Red senders fill the left column in list order: index 0 goes to the first slot, 1 to the
        // second and 2 to the third. A null or empty list leaves every left slot as the layout had
        // it, and a list of two leaves the third slot untouched.
        if (!sendSenderModel.isNullOrEmpty()) {
            when (pkTeamResultModel?.redTopSenders?.size) {
                1 -> {
                    //设置前一名
                    pkTeamResultModel?.redTopSenders?.get(0)
                        ?.let { bindLeftFirstSender(it) }
                }
                2 -> {
                    //设置前两名
                    pkTeamResultModel?.redTopSenders?.get(0)
                        ?.let { bindLeftFirstSender(it) }
                    pkTeamResultModel?.redTopSenders?.get(1)
                        ?.let { bindLeftSecondSender(it) }
                }
                3 -> {
                    //设置前三名
                    pkTeamResultModel?.redTopSenders?.get(0)
                        ?.let { bindLeftFirstSender(it) }
                    pkTeamResultModel?.redTopSenders?.get(1)
                        ?.let { bindLeftSecondSender(it) }
                    pkTeamResultModel?.redTopSenders?.get(2)
                        ?.let { bindLeftThirdSender(it) }
                }
            }
        }
    }

    //设置第一名
    private fun bindLeftFirstSender(senderModel: TeamPkTopSender) {
        // Avatar, nickname and abbreviated sendScore all come from the same TeamPkTopSender. The
        // click listener captures senderModel, so a tap opens the profile of the user shown in
        // this slot.
        binding?.leftFirstHeadIcon?.loadAvatar(senderModel.avatar)
        binding?.leftFirstRankName?.text = senderModel.nickName
        binding?.leftFirstRankCoinNumber?.text =
            senderModel.sendScore.formatNumberWithAbbreviation()
        // The profile dialog opens only when lantaRenContext is non-null. Without it, tapping the
        // header does nothing.
        binding?.leftFirstHeaderView?.setOnClickFunction {
            lantaRenContext?.let {
                // setRoomArgs gets the sender's uid, the room context and the fixed value 1090.
                // The dialog is shown inside this fragment under the tag
                // LantaRenUserProfileDialog, and all six slot binders pass the same arguments
                // apart from the uid.
                LantaRenUserProfileDialog().setRoomArgs(
                    senderModel.uid,
                    it,
                    1090
                ).showInFragment(
                    this@RoomTeamPkResultFragment,
                    "LantaRenUserProfileDialog"
                )
            }
        }
    }

    //设置第二名
    private fun bindLeftSecondSender(senderModel: TeamPkTopSender) {
        // Works like the first-slot binder, but fills the second-ranked red sender's views.
        binding?.leftSecondHeadIcon?.loadAvatar(senderModel.avatar)
        binding?.leftSecondRankName?.text = senderModel.nickName
        binding?.leftSecondRankCoinNumber?.text =
            senderModel.sendScore.formatNumberWithAbbreviation()
        binding?.leftSecondHeaderView?.setOnClickFunction {
            lantaRenContext?.let {
                LantaRenUserProfileDialog().setRoomArgs(
                    senderModel.uid,
                    it,
                    1090
                ).showInFragment(
                    this@RoomTeamPkResultFragment,
                    "LantaRenUserProfileDialog"
                )
            }
        }
    }

    //设置第三名
    private fun bindLeftThirdSender(senderModel: TeamPkTopSender) {
        // Fills the third-ranked red sender's views, with the same tap behaviour as the other
        // slots.
        binding?.leftThirdHeadIcon?.loadAvatar(senderModel.avatar)
        binding?.leftThirdRankName?.text = senderModel.nickName
        binding?.leftThirdRankCoinNumber?.text =
            senderModel.sendScore.formatNumberWithAbbreviation()
        binding?.leftThirdHeaderView?.setOnClickFunction {
            lantaRenContext?.let {
                LantaRenUserProfileDialog().setRoomArgs(
                    senderModel.uid,
                    it,
                    1090
                ).showInFragment(
                    this@RoomTeamPkResultFragment,
                    "LantaRenUserProfileDialog"
                )
            }
        }
    }

    //设置蓝方的头像龙虎榜
    private fun bindBlueTopSenders() {
        // The blue side mirrors the red side: the blue total goes to the right column even when
        // there are no senders.
        binding?.rightAllCoinNumber?.text =
            (pkTeamResultModel?.blueSenderScore ?: 0L).formatNumberWithAbbreviation()
        val receiveModel = pkTeamResultModel?.blueTopSenders
        // Blue senders fill the right column in list order, with index 0 in the first slot. A null
        // or empty list leaves the right slots as the layout had them.
        if (!receiveModel.isNullOrEmpty()) {
            when (pkTeamResultModel?.blueTopSenders?.size) {
                1 -> {
                    //设置前一名
                    pkTeamResultModel?.blueTopSenders?.get(0)
                        ?.let { bindRightFirstSender(it) }
                }
                2 -> {
                    //设置前两名
                    pkTeamResultModel?.blueTopSenders?.get(0)
                        ?.let { bindRightFirstSender(it) }
                    pkTeamResultModel?.blueTopSenders?.get(1)
                        ?.let { bindRightSecondSender(it) }
                }
                3 -> {
                    //设置前三名
                    pkTeamResultModel?.blueTopSenders?.get(0)
                        ?.let { bindRightFirstSender(it) }
                    pkTeamResultModel?.blueTopSenders?.get(1)
                        ?.let { bindRightSecondSender(it) }
                    pkTeamResultModel?.blueTopSenders?.get(2)
                        ?.let { bindRightThirdSender(it) }
                }
            }
        }
    }

    //设置第一名
    private fun bindRightFirstSender(receiveModel: TeamPkTopSender) {
        // The right-column binders read sendScore from each blue sender, the same field the left
        // column uses, even though the parameter is named receiveModel.
        binding?.rightFirstHeadIcon?.loadAvatar(receiveModel.avatar)
        binding?.rightFirstRankName?.text = receiveModel.nickName
        binding?.rightFirstRankCoinNumber?.text =
            receiveModel.sendScore.formatNumberWithAbbreviation()
        binding?.rightFirstHeaderView?.setOnClickFunction {
            lantaRenContext?.let {
                LantaRenUserProfileDialog().setRoomArgs(
                    receiveModel.uid,
                    it,
                    1090
                ).showInFragment(
                    this@RoomTeamPkResultFragment,
                    "LantaRenUserProfileDialog"
                )
            }
        }
    }

    //设置第二名
    private fun bindRightSecondSender(receiveModel: TeamPkTopSender) {
        binding?.rightSecondHeadIcon?.loadAvatar(receiveModel.avatar)
        binding?.rightSecondRankName?.text = receiveModel.nickName
        binding?.rightSecondRankCoinNumber?.text =
            receiveModel.sendScore.formatNumberWithAbbreviation()
        binding?.rightSecondHeaderView?.setOnClickFunction {
            lantaRenContext?.let {
                LantaRenUserProfileDialog().setRoomArgs(
                    receiveModel.uid,
                    it,
                    1090
                ).showInFragment(
                    this@RoomTeamPkResultFragment,
                    "LantaRenUserProfileDialog"
                )
            }
        }
    }

    //设置第三名
    private fun bindRightThirdSender(receiveModel: TeamPkTopSender) {
        binding?.rightThirdHeadIcon?.loadAvatar(receiveModel.avatar)
        binding?.rightThirdRankName?.text = receiveModel.nickName
        binding?.rightThirdRankCoinNumber?.text =
            receiveModel.sendScore.formatNumberWithAbbreviation()
        binding?.rightThirdHeaderView?.setOnClickFunction {
            lantaRenContext?.let {
                LantaRenUserProfileDialog().setRoomArgs(
                    receiveModel.uid,
                    it,
                    1090
                ).showInFragment(
                    this@RoomTeamPkResultFragment,
                    "LantaRenUserProfileDialog"
                )
            }
        }
    }

    //绑定界面
    private fun bindAll() {
        // Each step reads pkTeamResultModel on its own and writes to different views. The one
        // overlap is the rank name views: bindResultLayout sets their gravity and the sender
        // binders set their text.
        bindResultLayout()
        bindRedTopSenders()
        bindBlueTopSenders()
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRoomTeamPkResultBinding, savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        // bindAll runs first and the close listener is set afterwards. Nothing in this class runs
        // bindAll again, so the screen reflects the model as it was at this call.
        bindAll()
        bindDeleteClick()
    }
}
