/*
 * Builds the ordered rows for each popup menu in the app as lists of OptionDialogEntity, where a
 * row's type says which action was picked and its color marks destructive actions in red. Each
 * builder starts from an empty list and appends rows in a fixed order chosen by its flags, so list
 * order is row order. Labels are resolved through ResourceUtils.resourceString from AppStrings ids
 * at call time. The object holds no state of its own; only buildLantaRenOptions also reads the
 * current user from GalvavikConfigSp.
 */
package com.galvavik.android.widget.dialog

import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppColors
import com.galvavik.android.AppStrings
import com.galvavik.android.login.model.TeamRelationModel
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.chat.group.model.GroupMiniCardOptModel
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikConfigSp

/**
 * OptionDialog 选项工厂类，创建各场景弹窗的选项列表
 */
object OptionDialogFactory {

    /**
     * 创建聊天面板选项（语音通话、视频通话）
     */
    fun buildChatOptions(chatConf: ChatConf): List<OptionDialogEntity> {
        // The video row is appended before the voice row, so when both are enabled video comes
        // first. A feature that is null or has enable false adds no row, so a ChatConf with
        // neither enabled gives an empty list.
        val opList = ArrayList<OptionDialogEntity>()

        //视频通话
        val str = ResourceUtils.resourceString(AppStrings.callVideo)
        // For video, three separate tests shape the price suffix: incomeAmount picks the currency
        // name and the shown number, while payAmount picks the format. Example: incomeAmount 0 and
        // payAmount 30 give currencyDefault, coinShow 30 and priceFormat; incomeAmount 20 and
        // payAmount 0 give currencyIncome, coinShow 20 and incomeFormat.
        val videoCall = chatConf.videoCall
        if (videoCall != null && videoCall.enable) {
            val payInfo = videoCall.payInfo
            if (payInfo != null) {
                val currencyName =
                    ResourceUtils.resourceString(
                        if (payInfo.incomeAmount > 0) {
                            AppStrings.currencyIncome
                        } else {
                            AppStrings.currencyDefault
                        }
                    )
                // Income takes precedence over payment for the shown amount, so when both are
                // positive the income figure is displayed.
                val coinShow = if (payInfo.incomeAmount > 0) {
                    payInfo.incomeAmount
                } else {
                    payInfo.payAmount
                }
                // Only a positive payAmount selects priceFormat; a zero or negative payAmount
                // selects incomeFormat, whatever incomeAmount is.
                val strShow = if (payInfo.payAmount > 0) {
                    val price = ResourceUtils.resourceString(AppStrings.priceFormat, coinShow, currencyName)
                    price
                } else {
                    ResourceUtils.resourceString(AppStrings.incomeFormat, coinShow, currencyName)
                }

                // With both amounts at zero, coinShow is 0 and the row keeps the bare label with
                // no price suffix; the formatted strShow is then unused.
                if (coinShow == 0) {
                    opList.add(
                        OptionDialogEntity(
                            str,
                            OptionDialogType.CALL_VIDEO,
                            AppColors.textNormal
                        )
                    )
                } else {
                    opList.add(
                        OptionDialogEntity(
                            str + strShow,
                            OptionDialogType.CALL_VIDEO,
                            AppColors.textNormal
                        )
                    )
                }
            } else {
                // With no payInfo at all, the video row still appears but carries only the plain
                // label.
                opList.add(
                    OptionDialogEntity(
                        str,
                        OptionDialogType.CALL_VIDEO,
                        AppColors.textNormal
                    )
                )
            }
        }

        //语音通话
        val str2 = ResourceUtils.resourceString(AppStrings.callVoice)
        // Voice pricing comes from voiceCallPaymentConf rather than from voiceDail, which only
        // decides whether the row exists.
        val voiceDail = chatConf.voiceDail
        if (voiceDail != null && voiceDail.enable) {
            val voiceCallPaymentConf = chatConf.voiceCallPaymentConf
            // An amount of exactly 0, or a missing payment config, falls through to the plain
            // label. Any other amount, including a negative one, gets a suffix.
            if (voiceCallPaymentConf != null && voiceCallPaymentConf.amount != 0) {
                val coinShow = voiceCallPaymentConf.amount
                val currencyName =
                    ResourceUtils.resourceString(
                        if (voiceCallPaymentConf.currency == 1) {
                            AppStrings.currencyDefault
                        } else {
                            AppStrings.currencyIncome
                        }
                    )
                // payType 1 is shown as a price the caller pays; any other payType uses the income
                // wording with the same amount and currency.
                val strShow = if (voiceCallPaymentConf.payType == 1) {
                    val price = ResourceUtils.resourceString(AppStrings.priceFormat, coinShow, currencyName)
                    price
                } else {
                    ResourceUtils.resourceString(AppStrings.incomeFormat, coinShow, currencyName)
                }

                if (coinShow == 0) {
                    opList.add(
                        OptionDialogEntity(
                            str2,
                            OptionDialogType.CALL_VOICE,
                            AppColors.textNormal
                        )
                    )
                } else {
                    opList.add(
                        OptionDialogEntity(
                            str2 + strShow,
                            OptionDialogType.CALL_VOICE,
                            AppColors.textNormal
                        )
                    )
                }
            } else {
                opList.add(
                    OptionDialogEntity(
                        str2,
                        OptionDialogType.CALL_VOICE,
                        AppColors.textNormal
                    )
                )
            }
        }

        return opList
    }

    /**
     * 创建评论选项（举报、屏蔽此人、删除）
     */
    fun buildCommentOptions(
        isSelf: Boolean,
        isSelfComment: Boolean
    ): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()

        // This condition and the one below are exact opposites, so each call gets one of two
        // shapes: report plus shield-person for someone else's comment, or a single delete row.
        if (!isSelf && !isSelfComment) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.report),
                    OptionDialogType.REPORT
                )
            )
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.shieldPeople),
                    OptionDialogType.SHIELD_PEOPLE,
                    AppColors.textRed
                )
            )
        }

        // Either flag alone is enough for delete; e.g. isSelf false with isSelfComment true still
        // yields only the delete row.
        if (isSelf || isSelfComment) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.delete),
                    OptionDialogType.DELETE,
                    AppColors.textRed
                )
            )
        }
        return opList
    }

    /**
     * 创建置顶、拉黑和删除选项
     * @param isPin true 已置顶（显示取消置顶），false 未置顶（显示置顶），null 不显示置顶选项
     */
    fun buildPinBlockOptions(
        isPin: Boolean?,
        canBlock: Boolean
    ): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()

        // isPin is three-state here: null adds no pin row, true offers unpin, false offers pin.
        // This differs from buildTeamOptions, where null behaves like false.
        when (isPin) {
            null -> {} // 不显示置顶选项
            true -> {
                opList.add(
                    OptionDialogEntity(
                        ResourceUtils.resourceString(AppStrings.unpin),
                        OptionDialogType.UNPIN
                    )
                )
            }
            false -> {
                opList.add(
                    OptionDialogEntity(
                        ResourceUtils.resourceString(AppStrings.pin),
                        OptionDialogType.PIN
                    )
                )
            }
        }

        // Block uses the BLACK type and is the only optional destructive row; when present it sits
        // between the pin row and delete.
        if (canBlock) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.block),
                    OptionDialogType.BLACK,
                    AppColors.textRed
                )
            )
        }

        // Delete is appended unconditionally and last, so the smallest result, with isPin null and
        // canBlock false, is the single delete row.
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.deleteItem),
                OptionDialogType.DELETE,
                AppColors.textRed
            )
        )

        return opList
    }

    /**
     * 创建朋友圈动态选项
     * @param isSelf 是否是自己的动态
     * @param needPin 是否需要置顶选项（默认false）
     * @param isPin 是否已置顶（仅当 needPin=true 时有效，默认false）
     */
    fun buildFeedOptions(
        isSelf: Boolean,
        needPin: Boolean = false,
        isPin: Boolean = false
    ): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()

        // 置顶/取消置顶（可选）
        if (needPin) {
            // isPin is read only when needPin is true; with the default needPin false, passing
            // isPin has no effect.
            if (isPin) {
                opList.add(
                    OptionDialogEntity(
                        ResourceUtils.resourceString(AppStrings.unpin),
                        OptionDialogType.UNPIN
                    )
                )
            } else {
                opList.add(
                    OptionDialogEntity(
                        ResourceUtils.resourceString(AppStrings.pin),
                        OptionDialogType.PIN
                    )
                )
            }
        }

        // The pin row, when requested, always precedes the ownership rows. The list therefore
        // holds 1 to 2 rows for one's own feed and 3 to 4 for another user's.
        if (isSelf) {
            // 自己的动态：只显示删除
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.delete),
                    OptionDialogType.DELETE,
                    AppColors.textRed
                )
            )
        } else {
            // 别人的动态：显示屏蔽、举报、屏蔽此人
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.shieldFeed),
                    OptionDialogType.SHIELD_FEED
                )
            )
            // Report sits between shield-feed and shield-person, and only shield-person is red.
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.report),
                    OptionDialogType.REPORT
                )
            )
            // SHIELD_PEOPLE is shared with buildCommentOptions, so a handler keyed on the type
            // sees the same action from both menus.
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.shieldPeople),
                    OptionDialogType.SHIELD_PEOPLE,
                    AppColors.textRed
                )
            )
        }

        return opList
    }

    /**
     * 创建群聊小卡片选项
     * @param opItem 小卡片选项列表
     * @param needReport 是否需要举报选项
     */
    fun buildGroupCardOptions(
        opItem: List<GroupMiniCardOptModel>?,
        needReport: Boolean = false
    ): List<OptionDialogEntity> {
        // Card rows keep the order of opItem, and the optional report row is appended after them.
        // Index i of the result therefore matches opItem[i] for every card row, and a null opItem
        // yields only the report row or nothing.
        val opList = ArrayList<OptionDialogEntity>()
        // 群聊小卡片选项：根据 opItem 创建
        opItem?.forEach {
            // Each card entry's buttonRed flag alone decides whether its row is red or normal.
            val textColor =
                if (it.buttonRed) AppColors.textRed else AppColors.textNormal
            // Every card row carries UNKNOWN, so these rows cannot be told apart by type and only
            // their label and position identify them.
            opList.add(OptionDialogEntity(it.buttonText, OptionDialogType.UNKNOWN, textColor))
        }

        // 举报选项（可选）
        if (needReport) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.report),
                    OptionDialogType.REPORT
                )
            )
        }

        return opList
    }

    /**
     * 创建私信消息删除 选项
     */
    fun buildImDeleteOptions(): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()
        // The delete-for-everyone row comes before delete-for-me. Both use the default normal
        // color, unlike most delete rows in this object.
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.imDeleteAll),
                OptionDialogType.IM_DELETE_ALL
            )
        )
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.imDeleteMe),
                OptionDialogType.IM_DELETE_ME
            )
        )

        return opList
    }

    /**
     * 语音房用户个人卡片操作选项
     * 入参：房间上下文、目标用户是否为管理员、目标用户id
     */
    fun buildLantaRenOptions(lantaRenContext: LantaRenContext?, targetIsManager: Boolean, uid: Long?):
            List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()

        // A null lantaRenContext fails every check below, giving an empty list. isRoomSoundOn
        // alone gates the set/cancel-manager row, which is added whatever uid is.
        if (lantaRenContext?.isRoomSoundOn() == true) {
            // The set/cancel-manager row is decided only by targetIsManager, so the same room
            // state yields either manager cancel in red or manager set in normal color.
            if (targetIsManager) {//目标已是管理员
                opList.add(
                    OptionDialogEntity(
                        ResourceUtils.resourceString(AppStrings.managerCancel),
                        OptionDialogType.MANAGER_CANCEL,
                        AppColors.textRed
                    )
                )
            } else {
                opList.add(
                    OptionDialogEntity(
                        ResourceUtils.resourceString(AppStrings.managerSet),
                        OptionDialogType.MANAGER_SET
                    )
                )
            }
        }
        // The give-up row needs both conditions together: the room reports the user on a seat, and
        // uid is the current user. With sound on, the user on a seat and uid current, the result
        // is the manager row then give-up, with no remove row.
        if (lantaRenContext?.isUserOnSeat() == true
            && GalvavikConfigSp.instance.isCurrentUser(uid)) {//当前用户
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.managerGiveUp),
                    OptionDialogType.MANAGER_GIVE_UP,
                    AppColors.textRed
                )
            )
        }

        // Remove needs either room check to pass and uid to be someone else, so give-up and remove
        // never appear together. Example: sound on, target not a manager, uid another user gives
        // manager set followed by member remove.
        if (((lantaRenContext?.isRoomSoundOn() == true)
                    ||
                    (lantaRenContext?.isUserOnSeat() == true)
                    )
            &&
            !GalvavikConfigSp.instance.isCurrentUser(uid)) {//不是当前用户
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.memberRemove),
                    OptionDialogType.MEMBER_REMOVE,
                    AppColors.textRed
                )
            )
        }

        return opList
    }

    /**
     * 创建解除关系选项
     */
    fun buildDissolveOptions(): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()
        // The relationship menu always holds exactly one red row.
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.dissolveRelationship),
                OptionDialogType.DISSOLVE_RELATIONSHIP,
                AppColors.textRed
            )
        )
        return opList
    }

    /**
     * 创建照片列表选项
     * @param canDelete 是否可以删除照片
     */
    fun buildPicWallOptions(canDelete: Boolean): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()
        // Change photo is always present and first; delete is appended in red only when canDelete
        // is true, giving 1 or 2 rows.
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.picWallChange),
                OptionDialogType.PIC_WALL_CHANGE
            )
        )
        if (canDelete) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.picWallDelete),
                    OptionDialogType.PIC_WALL_DELETE,
                    AppColors.textRed
                )
            )
        }
        return opList
    }

    /**
     * 创建用户关系选项（拉黑、举报、取消关注）
     * @param relation 用户关系类型，RELATION_FOLLOW、RELATION_FRIEND 时显示取消关注
     * @see UserRelation
     */
    fun buildUserRelationOptions(relation: UserRelation?): List<OptionDialogEntity> {
        // Block and report are always added in that order. Unfollow is added third only for
        // RELATION_FOLLOW or RELATION_FRIEND, so null or any other relation gives two rows.
        val opList = ArrayList<OptionDialogEntity>()

        // 拉黑
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.block),
                OptionDialogType.BLACK,
                AppColors.textRed
            )
        )
        // 举报
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.report),
                OptionDialogType.REPORT
            )
        )
        // 取消关注：仅关注/互关时显示
        if (relation == UserRelation.RELATION_FOLLOW
            || relation == UserRelation.RELATION_FRIEND
        ) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.unfollow),
                    OptionDialogType.UNFOLLOW
                )
            )
        }

        return opList
    }

    /**
     * 创建族群卡片选项（置顶、申请、邀请、举报、拉黑）
     * @param isPin 是否已置顶（true=已置顶显示取消置顶，false/null=未置顶显示置顶）
     * @param teamInfo 关系信息（可选，如果提供则根据权限控制申请和邀请选项）
     */
    fun buildTeamOptions(isPin: Boolean?, teamInfo: TeamRelationModel?): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()
        // Here both null and false offer pin, so the first row is always a pin or unpin row.
        if (isPin == true) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.unpin),
                    OptionDialogType.UNPIN
                )
            )
        } else {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.pin),
                    OptionDialogType.PIN
                )
            )
        }
        // A null teamInfo hides both apply and invite; otherwise each permission flag controls its
        // own row independently.
        if (teamInfo?.canApply == true) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.applyOasis),
                    OptionDialogType.APPLY_OASIS
                )
            )
        }
        if (teamInfo?.canInvite == true) {
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.inviteOasis),
                    OptionDialogType.INVITE_OASIS
                )
            )
        }
        // Report then block close the list in every case, so the result has 3 to 5 rows.
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.report),
                OptionDialogType.REPORT
            )
        )
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.block),
                OptionDialogType.BLACK,
                AppColors.textRed
            )
        )

        return opList
    }

    /**
     * 创建环境切换选项（正式环境、测试环境）
     */
    fun buildNetEnvOptions(): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()

        // These two labels are fixed literals rather than AppStrings resources, so they do not
        // change with the resource locale.
        opList.add(OptionDialogEntity("正式环境", OptionDialogType.NET_RELEASE))
        opList.add(OptionDialogEntity("测试环境", OptionDialogType.NET_DEBUG))

        return opList
    }

    /**
     * 创建举报和拉黑选项（通用）
     * 包含举报、拉黑两个选项
     */
    fun buildReportBlockOptions(): List<OptionDialogEntity> {
        val opList = ArrayList<OptionDialogEntity>()
        // This is the same report-then-block pair that ends buildTeamOptions.
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.report),
                OptionDialogType.REPORT
            )
        )
        opList.add(
            OptionDialogEntity(
                ResourceUtils.resourceString(AppStrings.block),
                OptionDialogType.BLACK,
                AppColors.textRed
            )
        )
        return opList
    }

    /**
     * 创建麦位管理菜单选项
     * @param manager 是否是管理员
     * @param lock 麦位是否锁定
     * @param isUpSeat 决定上麦选项使用的文案
     * @return 菜单选项列表
     */
    fun buildSeatOptions(
        manager: Boolean,
        lock: Boolean,
        isUpSeat: Boolean
    ): List<OptionDialogEntity> {
        // isUpSeat only swaps the label text; the row type is UP_SEAT either way, so handlers
        // cannot tell the two labels apart by type.
        val upSeat = if (isUpSeat) {
            AppStrings.upSeat
        } else {
            AppStrings.seatAction
        }

        // A manager always gets three rows: the seat action, invite to mic, then one lock toggle
        // chosen by the current lock state.
        if (manager) {
            val opList = ArrayList<OptionDialogEntity>()
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(upSeat),
                    OptionDialogType.UP_SEAT
                )
            )
            opList.add(
                OptionDialogEntity(
                    ResourceUtils.resourceString(AppStrings.inviteMic),
                    OptionDialogType.INVITE_MIC
                )
            )
            if (lock) {
                opList.add(
                    OptionDialogEntity(
                        ResourceUtils.resourceString(AppStrings.unlockMic),
                        OptionDialogType.UNLOCK_MIC
                    )
                )
            } else {
                opList.add(
                    OptionDialogEntity(
                        ResourceUtils.resourceString(AppStrings.lockMic),
                        OptionDialogType.LOCK_MIC
                    )
                )
            }
            return opList
        } else {
            // A non-manager facing a locked seat gets an empty list; otherwise the single
            // seat-action row. Both are read-only lists, unlike the ArrayList built for managers.
            if (lock) return emptyList()
            return listOf(
                OptionDialogEntity(
                    ResourceUtils.resourceString(upSeat),
                    OptionDialogType.UP_SEAT
                )
            )
        }
    }
}
