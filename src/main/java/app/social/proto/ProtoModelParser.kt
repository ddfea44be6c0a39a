/*
 * Turns protobuf payloads held as ByteString into the app's model objects: user profiles, voice
 * calls, match and room invites, intimacy updates, seat lists with team PK state, and raw feed and
 * event messages. Most public methods run with(content), so the payload is the receiver that
 * parseFrom reads. Nested messages are serialized again with toByteString() and passed back into
 * parsers in this object, such as parseUserInfo, parseVoiceCall and
 * parseDirectVideoCallPaymentInfo, so a single mapping serves both top-level and nested data. Some
 * parsers catch any Throwable, log it through AppLog and return null or a partly filled model. The
 * others let parse errors reach the caller. The object holds no state.
 */
package app.social.proto

import android.util.Log
import com.google.protobuf.ByteString
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.main.social.model.BeginTextChatContentModel
import com.galvavik.android.main.social.model.ChatConf
import com.galvavik.android.main.social.model.ChatSwitch
import com.galvavik.android.main.social.model.DirectVideoCallPaymentCoinInfo
import com.galvavik.android.main.social.model.DirectVideoCallPaymentInfo
import com.galvavik.android.main.social.model.IntimacyUpdateModel
import com.galvavik.android.main.social.model.InvitePopWindowModel
import com.galvavik.android.main.social.model.MatchErrorNotifyForClientModel
import com.galvavik.android.main.social.model.VoiceCallBeginExtraModel
import com.galvavik.android.main.social.model.VoiceCallForClientModel
import com.galvavik.android.main.social.model.VoiceCallForFriend
import com.galvavik.android.main.social.model.VoiceCallModel
import com.galvavik.android.main.social.model.VoiceCallStatusChangeForClientModel
import com.galvavik.android.room.msg.repository.model.TeamPkInfo
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender
import com.galvavik.android.sys.AppLog
import room.model2.PartyPkInfo
import room.model2.PrivilegeAvatar
import room.model2.RoomSeatInfo
import room.model2.RoomSeatResponse
import unnamed.FeedNotify
import unnamed.GroupInfo
import unnamed.IncomeRecord
import unnamed.MatchError
import unnamed.MatchInvite
import unnamed.PkSeatInfo
import unnamed.RewardList2
import unnamed.RoomShakeNotice
import unnamed.UserInfo2
import unnamed.UserProfile
import unnamed.VoiceCallRecord
import unnamed.VoiceCallRecord2
import unnamed.VoiceCallStatusNotify

/**
 * @Description: Proto model转换器
 */

object ProtoModelParser {

    /**
     * Copies each GroupInfo's fid, id and name into a new UserResourceModel in list order; an
     * empty list gives an empty ArrayList.
     */
    private fun List<GroupInfo>.toUserResources(): ArrayList<UserResourceModel> {
        return ArrayList<UserResourceModel>().apply {
            this@toUserResources.forEach {
                this.add(UserResourceModel(it.fid, it.id, it.name))
            }
        }
    }

    /**
     * Reads a serialized GroupInfo back in; used for the single constellation and location fields
     * of a profile.
     */
    private fun ByteString.toUserResource(): UserResourceModel {
        val gi = GroupInfo.parseFrom(this)
        return UserResourceModel(gi.fid, gi.id, gi.name)
    }

    /**
     * Copies a VoiceCallRecord into a new VoiceCallModel field by field; shared by the three
     * voice-call parsers below, whose try blocks catch its parse errors.
     */
    private fun ByteString.parseVoiceCall(): VoiceCallModel {
        val r = VoiceCallRecord.parseFrom(this)
        val m = VoiceCallModel()
        m.roomID = r.roomID
        m.fromUID = r.fromUID
        m.toUID = r.toUID
        m.startTimestamp = r.startTimestamp
        m.endTimestamp = r.endTimestamp
        m.endReason = r.endReason
        m.type = r.type
        m.createTime = r.createTime
        m.zegoToken = r.zegoToken
        m.updateTime = r.updateTime
        m.zegoToken = r.zegoToken
        m.status =r.status

        return m
    }
    /** 解析开始文字聊天的文案通知 */
    fun parseBeginTextChatContent(content: ByteString?): BeginTextChatContentModel? { return with(content) {
        return try {

            val proto = BeginTextChatProto.parseFrom(this)

            // type.number passes the enum's numeric value, not the enum itself, to the model.
            BeginTextChatContentModel(proto.content, proto.type.number)

        } catch (e: Throwable) {
            AppLog.error(e)
            e.printStackTrace()
            null
        }
    } }

    /**
     * Income and pay each become an amount with its coin type. Nothing here catches errors: a
     * failure inside parseVoiceCallForClient or parseVoiceCallForFriend is caught there and leaves
     * payInfo unset on the returned model.
     */
    fun parseDirectVideoCallPaymentInfo(content: ByteString?): DirectVideoCallPaymentInfo { return with(content) {
        val model = IncomeRecord.parseFrom(this)
        val income = DirectVideoCallPaymentCoinInfo(model.income.amount, model.income.coinType)
        val pay = DirectVideoCallPaymentCoinInfo(model.pay.amount, model.pay.coinType)
        val payTimeUnit = model.payTimeUnit
        val incomeUid = model.incomeUid
        val payUid = model.payUid
        return DirectVideoCallPaymentInfo(
                income,
                pay,
                payTimeUnit!!,
                incomeUid,
                payUid
        )
    } }


    /**
     * Returns the parsed FeedNotify unchanged; a parse failure is not caught here and reaches the
     * caller instead of giving null.
     */
    fun parseRawMessage(content: ByteString?): FeedNotify? { return with(content) {
        return FeedNotify.parseFrom(this)

    } }

    /** 解析亲密度更新的 proto CustomNotifyProto */
    fun parseIntimacyUpdate(content: ByteString?): IntimacyUpdateModel? { return with(content) {

        // r holds either the built model or null, and it is logged at the end in both cases.
        val r= try {

            val rec = CustomNotifyProto.parseFrom(this)

            val chatConf = rec.chatConfig
            // Each of the four channels (text, voice, video, gift) maps to a ChatSwitch built from
            // its open flag and tip.
            val chatSwitch =
                    ChatSwitch(chatConf.textChat.open,chatConf.textChat.tip)
            val voiceSwitch =
                    ChatSwitch(chatConf.voiceChat.open,chatConf.voiceChat.tip)
            val videoSwitch =
                    ChatSwitch(chatConf.videoChat.open,chatConf.videoChat.tip)
            val giftSwitch =
                    ChatSwitch(chatConf.giftChat.open,chatConf.giftChat.tip)
            var price:Int? = 0
            var priceTip = ""
            val conf =
                    ChatConf(chatSwitch, voiceSwitch, videoSwitch, giftSwitch, price, priceTip)

            val privileges = ArrayList<String>()
            // Copies the repeated privileges field into a new ArrayList, keeping its order.
            rec.privilegesList.forEach { item -> privileges.add(item) }
            val desc = rec.desc
            val fid = rec.fid
            val version = rec.version
            val link = rec.link
            val expireTime = rec.expireTime

            // version is passed as a string, so a version of 3 becomes "3".
            val model  = IntimacyUpdateModel(conf,desc, fid,version.toString(),link, privileges,expireTime )
            model
        } catch (e: Throwable) {
            AppLog.error(e)
            e.printStackTrace()
            null
        }
        // After a failure this logs "content: null".
        Log.d("parseCustomNotification","content: ${r}")
        return r
    } }

    /** 解析匹配过程出错通知 */
    fun parseMatchErrorNotify(content: ByteString?): MatchErrorNotifyForClientModel { return with(content) {
        val model = MatchErrorNotifyForClientModel()
        return try {
            val fromServer = MatchError.parseFrom(this)
            model.reason = fromServer.reason
            fromServer.let { r ->
                model.msg = r.msg
            }
            model
        } catch (e: Throwable) {
            AppLog.error(e)
            e.printStackTrace()
            model
        }
    } }

    /** 解析弹窗邀请通知数据 */
    fun parseInvitePopNotify(content: ByteString?): InvitePopWindowModel? { return with(content) {
        val model = InvitePopWindowModel()
        return try {
            val fromServer = MatchInvite.fromByteString(this)
            model.matchType = fromServer.matchType
            model.matchId = fromServer.matchID
            // fromUser is serialized again and read as a UserProfile through parseUserInfo, so the
            // inviter gets the same mapping as a full profile.
            model.fromUser = parseUserInfo(fromServer.fromUser.toByteString())
            model.desc = fromServer.desc
            model.sound = fromServer.sound
            model.shake = fromServer.shake
            model.duration = fromServer.duration
            model.inviteType = fromServer.inviteType
            model.shakeCount = fromServer.shakeCount
            model.suitabilityScore = fromServer.suitabilityScore
            model.payInfo = fromServer.payInfo
            model
        } catch (e: Throwable) {
            AppLog.error(e)
            e.printStackTrace()
            model
        }
    } }


    /** 解析弹窗邀请通知数据 */
    fun parseInviteRoomNotify(content: ByteString?): InvitePopWindowModel? { return with(content) {
        val model = InvitePopWindowModel()
        return try {
            val fromServer = RoomShakeNotice.parseFrom(this)
            model.roomID = fromServer.roomID
            model.fromUser = parseUserInfo(fromServer.fromUser.toByteString())
            model.desc = fromServer.desc
            model.sound = fromServer.sound
            model.shake = fromServer.shake
            model.duration = fromServer.duration
            model.shakeCount = fromServer.shakeCount
            model.type =fromServer.type
            model
        } catch (e: Throwable) {
            AppLog.error(e)
            e.printStackTrace()
            model
        }
    } }


    /**
     * Returns the generated message unchanged; parse errors reach the caller.
     */
    fun parseSeatInfoMessage(content: ByteString?): RewardList2 { return with(content) {
        return RewardList2.parseFrom(this)
    } }

    /**
     * Same as parseSeatInfoMessage, for the seat list message.
     */
    fun parseSeatListMessage(content: ByteString?): RewardList3 { return with(content) {
        return RewardList3.parseFrom(this)
    } }

    /**
     * Builds one PartyPkInfo from the message's pkInfo and attaches that same instance to every
     * seat and to the response, so all of them share one PK state.
     */
    fun parseTeamPkMessage(content: ByteString?): RoomSeatResponse { return with(content) {
        val fromServer = PkSeatInfo.parseFrom(this)
        val seats = ArrayList<RoomSeatInfo>()


        // Team A's top senders become the red side and team B's the blue side of TeamPkInfo.
        val topSendersA = ArrayList<TeamPkTopSender>()
        for (m in fromServer.pkInfo.teamPkInfo.aTopSendersList){
            topSendersA.add( TeamPkTopSender(m.uid, m.nickname, m.avatar, m.sendScore))
        }

        val topSendersB = ArrayList<TeamPkTopSender>()
        for (m in fromServer.pkInfo.teamPkInfo.bTopSendersList){
            topSendersB.add(TeamPkTopSender(m.uid, m.nickname, m.avatar, m.sendScore))
        }

        val aScore = fromServer.pkInfo.teamPkInfo.aSendScore
        val bScore = fromServer.pkInfo.teamPkInfo.bSendScore
        val teamPkx = TeamPkInfo(redTopSenders = topSendersA, blueTopSenders = topSendersB, redSenderScore = aScore, blueSenderScore = bScore)
        val inPk = fromServer.pkInfo.isInPk
        val pkType = fromServer.pkInfo.pkType
        val pkId = fromServer.pkInfo.pkId
        val teamPkInit = fromServer.pkInfo.isTeampkInit
        val pkInfo =  PartyPkInfo(inPk,pkType,teamPkx,pkId,teamPkInit)

        // Seats are added in the order of seatsList, each with its decoration mapped to a
        // PrivilegeAvatar.
        fromServer.seatsList.forEach { seat->
            val value = PrivilegeAvatar(seat.decoration.effectAndroid, seat.decoration.type)
            val info =  RoomSeatInfo(seat.uid, seat.seatIndex, seat.streamId,
                seat.nickname, seat.avatar,
                seat.isMicOff, seat.isLocked, value, seat.onseatTime, seat.isInvite,
                seat.userRole, seat.isBeforeLocked, seat.isHasRichColorfulNick,
                seat.flashAvatar, seat.lang, seat.vipLevel,
                seat.seatScore, seat.isSeatScoreTop,seat.pkTeam,seat.isMysteriousUser,
                pkInfo,fromServer.pkId)

            seats.add(info)
        }
        // The seats and the response take the top-level pkId, while PartyPkInfo takes pkInfo.pkId;
        // these are two separate fields in the message.
        val  resp= RoomSeatResponse(seatsList = seats,isOpenScores = fromServer.isOpenScores,pkInfo =pkInfo ,pkId = fromServer.pkId,onlyMember =fromServer.onlyMember)

        return resp
    } }


    /**
     * 用户信息
     */
    fun toUserInfo(profile: UserProfile?): UserInfo { return with(profile) {
        return UserInfo().also { m ->
            this?.let {
                m.avatar = it.avatar
                m.birthday = it.birthday
                // constellation and location are single GroupInfo messages, serialized again and
                // read through toUserResource.
                m.constellation = it.constellation.toByteString().toUserResource()
                m.country = it.country
                m.createTime = it.createTime
                m.gender = it.gender.number
                m.labels =it.labelsList.toUserResources()
                m.commonLabels = it.commonLabelsList.toUserResources()
                m.location = it.location.toByteString().toUserResource()
                m.name = it.name
                m.sign = it.sign
                m.uid = it.uid
            }
        }
    } }

    /**
     * 用户信息 of the short user a match invite carries: its uid, name and avatar. A null user or
     * a uid that is no number leaves the uid 0.
     */
    fun toUserInfo(user: UserInfo2?): UserInfo = UserInfo().also { m ->
        user?.let {
            m.avatar = it.avatar
            m.name = it.name
            m.uid = it.uid.toLongOrNull() ?: 0
        }
    }

    /**
     * 用户信息
     */
    fun parseUserInfo(content: ByteString?): UserInfo { return with(content) {

        val model = UserProfile.parseFrom(this)
        return UserInfo().also { m ->
            m.avatar = model.avatar
            m.birthday = model.birthday
            m.constellation = model.constellation.toByteString().toUserResource()
            m.country = model.country
            m.newbieIcon  = model.newbieIcon
            m.createTime = model.createTime
            m.gender = model.gender.number
            m.labels = model.labelsList.toUserResources()
            m.commonLabels = model.commonLabelsList.toUserResources()
            m.location = model.location.toByteString().toUserResource()
            m.name = model.name
            m.sign = model.sign
            m.uid = model.uid
        }
    } }

    /**
     * Fields are filled step by step, so a failure returns what came before it. If extra fails to
     * parse, for example, voiceCall and both users are set but extra and payInfo are not.
     */
    fun parseVoiceCallForClient(content: ByteString?): VoiceCallForClientModel { return with(content) {
        val model = VoiceCallForClientModel()
        return try {
            val fromServer = VoiceCallRecord2.parseFrom(this)
            model.voiceCall = fromServer.voiceCall.toByteString().parseVoiceCall()
            model.toUserInfo = parseUserInfo(fromServer.toUserInfo.toByteString())
            model.fromUserInfo = parseUserInfo(fromServer.fromUserInfo.toByteString())

            // extra is passed directly to VoiceCallExtraProto.parseFrom, which reads the session
            // id, ringtone and price from it.
            val extraProto  = VoiceCallExtraProto.parseFrom(fromServer.extra);
            model.extra= VoiceCallBeginExtraModel(extraProto.sessionId,extraProto.ringtone,extraProto.price)
            model.payInfo = parseDirectVideoCallPaymentInfo(fromServer.payInfo.toByteString())
            model
        } catch (e: Throwable) {
            AppLog.error(e)
            e.printStackTrace()
            model
        }
    } }


    /**
     * Same steps as parseVoiceCallForClient without the extra field.
     */
    fun parseVoiceCallForFriend(content: ByteString?): VoiceCallForFriend { return with(content) {
        val model = VoiceCallForFriend()
        return try {
            val fromServer = VoiceCallRecord2.parseFrom(this)
            model.voiceCall = fromServer.voiceCall.toByteString().parseVoiceCall()
            model.toUserInfo = parseUserInfo(fromServer.toUserInfo.toByteString())
            model.fromUserInfo = parseUserInfo(fromServer.fromUserInfo.toByteString())
            model.payInfo = parseDirectVideoCallPaymentInfo(fromServer.payInfo.toByteString())

            model
        } catch (e: Throwable) {
            AppLog.error(e)
            e.printStackTrace()
            model
        }
    } }

    /**
     * On a parse failure the returned model keeps both voiceCall and newStatus at their defaults.
     */
    fun parseVoiceCallStatusChange(content: ByteString?): VoiceCallStatusChangeForClientModel { return with(content) {
        val model = VoiceCallStatusChangeForClientModel()
        return try {
            val fromServer = VoiceCallStatusNotify.parseFrom(this)
            model.voiceCall = fromServer.voiceCall.toByteString().parseVoiceCall()
            model.newStatus = fromServer.newStatus
            model
        } catch (e: Throwable) {
            AppLog.error(e)
            e.printStackTrace()
            model
        }
    } }

    /**
     * Returns the parsed EventProto unchanged; parse errors reach the caller.
     */
    fun parseEventMessage(content: ByteString?): EventProto { return with(content) {
        return EventProto.parseFrom(this)
    } }


}
