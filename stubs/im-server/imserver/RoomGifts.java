// Part of the stand-in for the app's IM server: the voice rooms' gifts, rank, viewers and emotions
// (PartyCommon$PTCmd), served on the rooms that Rooms keeps. A gift (kPTSendGiftReq, a
// SendGiftRequest) to the named users or to everyone else in the room (its owner among them, present
// or not) is answered with code 0 (the
// coin balance is the app's HTTP server's, which the app asks again) and goes to everyone in the
// room as a room notify (PTNtyTypeSendGift, a GiftMessage with the gift's id, sender, receivers and
// count); it counts for its sender in the room's rank, by the gifts given (count times receivers: the
// prices are the app's server's), whose top 5 then go to the room (PTNtyTypeTop5RankUser, a
// UserRankList), and in the room's total (Room.given), whose RoomInfo (total_contribution) then goes
// to the room as a room module update. The rank list (kPTRankUserListReq) and the viewer list (kPTViewerListReq) answer a
// RoomUserList from the request's start index, its count of users at most (else a page of 20): the
// room's senders by what they gave, or the owner (as the anchor) and the other users in the room,
// with the names the server knows. An emotion (kPTSendEmotionReq, a UserEmotion) goes from its
// sender to everyone in the sender's room (PTNtyTypeEmotion): as the server's catalog holds it
// (Rooms.addEmotion), else as it came. A request it cannot carry
// out gets a response head with a non-zero code and the reason.
package imserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.GiftInfo;
import unnamed.GiftMessage;
import unnamed.ModuleSyncMessage;
import unnamed.PartyCommon$PTCmd;
import unnamed.PartyCommon$PTNtyType;
import unnamed.RankList;
import unnamed.RoomUserList;
import unnamed.SendGiftRequest;
import unnamed.UserContribution;
import unnamed.UserEmotion;
import unnamed.UserInfo4;
import unnamed.UserRankList;

final class RoomGifts {

    private static final int PAGE = 20;

    private final Rooms rooms;
    /** What each user gave in each room: gifts by user, by room id. */
    private final Map<Long, Map<Long, Long>> given = new ConcurrentHashMap<>();

    RoomGifts(Rooms rooms, ImServer server) {
        this.rooms = rooms;
        server.register(PartyCommon$PTCmd.kPTSendGiftReq_VALUE, this::sendGift);
        server.register(PartyCommon$PTCmd.kPTRankUserListReq_VALUE, this::rank);
        server.register(PartyCommon$PTCmd.kPTViewerListReq_VALUE, this::viewers);
        server.register(PartyCommon$PTCmd.kPTSendEmotionReq_VALUE, this::emotion);
    }

    private void sendGift(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.memberRoom(call, request);
        if (room == null) return;
        long uid = Rooms.uid(call);
        boolean allRoom = request.number(SendGiftRequest.ALL_ROOM_FIELD_NUMBER) != 0;
        List<Long> receivers = new ArrayList<>(request.numbers(SendGiftRequest.TO_UIDS_FIELD_NUMBER));
        if (allRoom) {
            receivers = new ArrayList<>(room.users);
            if (!receivers.contains(room.owner)) receivers.add(room.owner);
            receivers.remove(uid);
        }
        long count = request.number(SendGiftRequest.COUNT_FIELD_NUMBER);
        if (count <= 0 || receivers.isEmpty()) {
            call.refuse(ImServer.CODE_REFUSED, count <= 0 ? "No gift count" : "No one to give to");
            return;
        }
        given.computeIfAbsent(room.id, k -> new ConcurrentHashMap<>()).merge(uid, count * receivers.size(), Long::sum);
        synchronized (room) {
            room.given += count * receivers.size();
        }
        Wire.Body gift = Wire.body()
                .message(GiftMessage.GIFT_INFO_FIELD_NUMBER, Wire.body()
                        .int64(GiftInfo.GIFT_ID_FIELD_NUMBER, request.number(SendGiftRequest.GIFT_ID_FIELD_NUMBER)).toByteArray())
                .message(GiftMessage.SEND_USER_FIELD_NUMBER, rooms.user(uid));
        for (long to : receivers) gift.message(GiftMessage.TO_USERS_FIELD_NUMBER, brief(to));
        gift.bool(GiftMessage.ALL_ROOM_FIELD_NUMBER, allRoom)
                .int32(GiftMessage.COUNT_FIELD_NUMBER, (int) count)
                .int32(GiftMessage.TO_USER_NUM_FIELD_NUMBER, receivers.size());
        call.answer(Wire.head(0, ""));
        rooms.notifyRoom(room, uid, rooms.notify(room, uid, PartyCommon$PTNtyType.PTNtyTypeSendGift_VALUE)
                .message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, gift.toByteArray()));
        List<Long> senders = senders(room);
        Wire.Body top5 = Wire.body();
        for (long sender : senders.subList(0, Math.min(5, senders.size()))) {
            top5.message(UserRankList.USER_RANK_FIELD_NUMBER, Wire.body()
                    .message(UserContribution.USER_BASIC_FIELD_NUMBER, brief(sender))
                    .int64(UserContribution.CONTRIBUTION_FIELD_NUMBER, given.get(room.id).get(sender))
                    .toByteArray());
        }
        rooms.notifyRoom(room, uid, rooms.notify(room, uid, PartyCommon$PTNtyType.PTNtyTypeTop5RankUser_VALUE)
                .message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, top5.toByteArray()));
        rooms.roomChanged(room, uid);
    }

    /** The room's senders, who gave most first. */
    private List<Long> senders(Rooms.Room room) {
        Map<Long, Long> gifts = given.getOrDefault(room.id, Map.of());
        List<Long> senders = new ArrayList<>(gifts.keySet());
        senders.sort(Comparator.comparing((Long sender) -> gifts.get(sender)).reversed());
        return senders;
    }

    private void rank(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.memberRoom(call, request);
        if (room == null) return;
        call.answer(page(request, Wire.body(), senders(room), room.users.size()));
    }

    private void viewers(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.memberRoom(call, request);
        if (room == null) return;
        List<Long> users = new ArrayList<>(room.users);
        users.sort(null);
        Wire.Body list = Wire.body();
        if (users.remove(room.owner)) list.message(RoomUserList.ANCHOR_FIELD_NUMBER, rooms.user(room.owner));
        call.answer(page(request, list, users, room.users.size()));
    }

    /** A RoomUserList of the users from the request's start index on, and where the next page starts. */
    private byte[] page(Wire.Fields request, Wire.Body list, List<Long> users, int viewers) {
        String index = request.string(RankList.START_INDEX_FIELD_NUMBER);
        int start = index.isEmpty() ? 0 : Math.min(Integer.parseInt(index), users.size());
        long count = request.number(RankList.COUNT_FIELD_NUMBER);
        int end = (int) Math.min(users.size(), start + (count > 0 ? count : PAGE));
        for (long uid : users.subList(start, end)) list.message(RoomUserList.ROOM_USER_FIELD_NUMBER, rooms.user(uid));
        return list.head(0, "")
                .string(RoomUserList.NEXT_INDEX_FIELD_NUMBER, String.valueOf(end))
                .int64(RoomUserList.VIEWER_NUM_FIELD_NUMBER, viewers)
                .toByteArray();
    }

    private void emotion(ImServer.Call call) {
        long uid = Rooms.uid(call);
        Rooms.Room room = rooms.rooms.values().stream().filter(r -> r.users.contains(uid)).findFirst().orElse(null);
        if (room == null) {
            call.refuse(ImServer.CODE_REFUSED, "Not in the room");
            return;
        }
        byte[] sent = Wire.read(call.getBody()).bytes(UserEmotion.EMOTION_FIELD_NUMBER);
        byte[] emotion = Wire.body()
                .int64(UserEmotion.UID_FIELD_NUMBER, uid)
                .message(UserEmotion.EMOTION_FIELD_NUMBER, rooms.emotions.getOrDefault(Wire.read(sent).number(1), sent))
                .toByteArray();
        call.answer(Wire.head(0, ""));
        rooms.notifyRoom(room, uid, rooms.notify(room, uid, PartyCommon$PTNtyType.PTNtyTypeEmotion_VALUE)
                .message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, emotion));
    }

    private byte[] brief(long uid) {
        return Wire.body()
                .int64(UserInfo4.UID_FIELD_NUMBER, uid)
                .string(UserInfo4.NICKNAME_FIELD_NUMBER, rooms.user(uid).getUserProfile().getName())
                .toByteArray();
    }
}
