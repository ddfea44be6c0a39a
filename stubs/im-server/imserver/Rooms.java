// Part of the stand-in for the app's IM server: the voice rooms' commands (PartyCommon$PTCmd), which
// the app sends as transfer commands. It keeps each room (its title, owner and seats, and who is in
// it) and the names of the users it knows. Enter (kPTEnterRoomReq) answers a RoomEnterResponse with
// the room's modules (its RoomInfo, its billboard and its seats as a PkSeatInfo) and the room's total
// contribution (the gifts given in it, which RoomGifts counts; the RoomInfo carries it too); the same request
// with room metadata creates the room first, owned by the caller. Taking a seat (kPTSeatdownReq,
// SeatInvite, or a user the console seats: seat), locking or unlocking one (kPTControlSeatReq, SeatCommand), leaving (kPTExitRoomReq,
// which frees the leaver's seat), the owner's choice of who may enter (kPTJoinRoomSwitchUpdateReq,
// kept and sent with the RoomInfo), a room text (kPTSendMsgReq) and the owner's change of the room's
// title, announcement, type or background (kPTRoomMetadataUpdateReq) go to everyone in the room as a room notify: a
// ModuleSyncMessage under BaseRoomContextImpl.ROOM_NOTIFY_CMD, a seat change carrying the changed
// seats module, a text its ChatMessage, a title, announcement, type or background change the changed billboard module.
// The seat counts a room may take are those the app lays seats out for (RoomSeatModelType), listed with the
// room's own (kPTLoadSeatConfigReq, a SeatInfoResponse); the owner's save of the seat config
// (kPTSaveSeatConfigReq: a PartySeatIdentity with the new count, or a PartySeatConfigUpdate with a
// count or whether only members may take a seat) changes the room's seats, which then go to everyone
// as a seat change. The owner's operations on a user from the user's card (kPTAdminOpCallReq, a
// TimedInviteRequest) are kept per room with until when (0 seconds: for good):
// kicking out (the user leaves the room, frees their seat and may not enter again), forbidding talk
// (the user's room texts are refused) and allowing it again; each is answered with an IconButtonToast.
// A request it cannot carry out gets a response head with a non-zero code and the reason.
package imserver;

import com.galvavik.android.room.base.BaseRoomContextImpl;
import com.galvavik.android.room.ui.type.RoomSeatModelType;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.ChangedModule;
import unnamed.ChatMessage;
import unnamed.ChatMessage3;
import unnamed.DataModule;
import unnamed.JoinRoomSwitchRequest;
import unnamed.IconButtonToast;
import unnamed.ModuleSyncMessage;
import unnamed.PartyAdmin$PTAdminOpID;
import unnamed.PartyBillboard;
import unnamed.PartyCommon;
import unnamed.PartyCommon$PTCmd;
import unnamed.PartyCommon$PTModuleID;
import unnamed.PartyCommon$PTNtyType;
import unnamed.PartyRoom$PTRoomMetadataUpdateInfo;
import unnamed.PartySeat;
import unnamed.PartySeat$PTControlSeatCmd;
import unnamed.PartySeatConfigUpdate;
import unnamed.PartySeatIdentity;
import unnamed.PkSeatInfo;
import unnamed.PromptInfo;
import unnamed.RoomEnterResponse;
import unnamed.RoomInfo;
import unnamed.RoomJoinRequest;
import unnamed.RoomMetadataUpdate;
import unnamed.RoomUserRequest;
import unnamed.SeatCommand;
import unnamed.SeatInfoResponse;
import unnamed.SeatInvite;
import unnamed.SeatUserInfo;
import unnamed.TimedInviteRequest;
import unnamed.RoomMemberInfo;
import unnamed.UserProfile;

public final class Rooms {

    /** The seats a room has when it opens. */
    public static final int SEAT_COUNT = 8;

    static final class Room {
        final long id;
        String title;
        String billboard = "";
        /** The room's type (a PartyTag) and background (a RoomInfo2) as the owner last set them. */
        byte[] tag = new byte[0];
        byte[] background = new byte[0];
        /** Who may enter: a PartyRoom.PTJoinRoomSwitch (0, anyone). */
        int joinSwitch;
        final long owner;
        long[] seats = new long[SEAT_COUNT];
        boolean[] locked = new boolean[SEAT_COUNT];
        /** Whether only the room's members may take a seat. */
        boolean onlyMember;
        final Set<Long> users = ConcurrentHashMap.newKeySet();
        /** Those kicked out of the room and those who may not talk in it: until when, by user (0: for good). */
        final Map<Long, Long> kicked = new ConcurrentHashMap<>();
        final Map<Long, Long> forbidden = new ConcurrentHashMap<>();
        /** The room's password ("": not locked), its admins, the users whose mic is off, whether its seats' scores are hidden. */
        String password = "";
        final Set<Long> admins = ConcurrentHashMap.newKeySet();
        final Set<Long> micOff = ConcurrentHashMap.newKeySet();
        boolean scoresHidden;
        /** The gifts given in the room, as its rank counts them (RoomGifts): the room's total contribution. */
        long given;

        Room(long id, String title, long owner) {
            this.id = id;
            this.title = title;
            this.owner = owner;
        }
    }

    private final ImServer server;
    final Map<Long, Room> rooms = new ConcurrentHashMap<>();
    private final Map<Long, String> names = new ConcurrentHashMap<>();
    /** The emotions the server knows (its catalog), by id: each an EmotionBetInfo. */
    final Map<Long, byte[]> emotions = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong();
    private final RoomPk pk;

    /** Serves the room commands on server. */
    public Rooms(ImServer server) {
        this.server = server;
        server.register(PartyCommon$PTCmd.kPTEnterRoomReq_VALUE, this::enter);
        server.register(PartyCommon$PTCmd.kPTExitRoomReq_VALUE, this::exit);
        server.register(PartyCommon$PTCmd.kPTSeatdownReq_VALUE, this::takeSeat);
        server.register(PartyCommon$PTCmd.kPTControlSeatReq_VALUE, this::controlSeat);
        server.register(PartyCommon$PTCmd.kPTSendMsgReq_VALUE, this::text);
        server.register(PartyCommon$PTCmd.kPTRoomMetadataUpdateReq_VALUE, this::updateMetadata);
        server.register(PartyCommon$PTCmd.kPTJoinRoomSwitchUpdateReq_VALUE, this::switchJoin);
        server.register(PartyCommon$PTCmd.kPTLoadSeatConfigReq_VALUE, this::seatCounts);
        server.register(PartyCommon$PTCmd.kPTSaveSeatConfigReq_VALUE, this::saveSeatConfig);
        server.register(PartyCommon$PTCmd.kPTAdminOpCallReq_VALUE, this::adminOp);
        new RoomControls(this, server);
        pk = new RoomPk(this, server);
        new RoomGifts(this, server);
    }

    /** Keeps the name of a user, as the server's accounts know it. */
    public void addUser(long uid, String name) {
        names.put(uid, name);
    }

    /**
     * Keeps an emotion of the server's catalog, as the app's emotion panel lists it: a picture (type 1)
     * that its sender's seat shows for the seconds given (EmotionBetInfo fields 1 id, 2 name, 3 type, 6
     * show time).
     */
    public void addEmotion(long id, String name, long seconds) {
        emotions.put(id, Wire.body().int64(1, id).string(2, name).int32(3, 1).int64(6, seconds).toByteArray());
    }

    /** The rooms' PK, rings and coin pots. */
    public RoomPk getPk() {
        return pk;
    }

    /** Opens a room with this id, title and owner (as the app's room list names it). */
    public void open(long roomId, String title, long owner) {
        rooms.put(roomId, new Room(roomId, title, owner));
    }

    /** Hides or shows the seats' scores of a room, as the app's server sets it. */
    public void hideScores(long roomId, boolean hidden) {
        rooms.get(roomId).scoresHidden = hidden;
    }

    static long uid(ImServer.Call call) {
        return Long.parseLong(call.getUid());
    }

    /** The room a request's identity (a RoomUserRequest, field 1 of each room request) names. */
    private Room roomOf(Wire.Fields request) {
        Wire.Fields identity = Wire.read(request.bytes(SeatInvite.IDENTITY_FIELD_NUMBER));
        return rooms.get(identity.number(RoomUserRequest.ROOM_ID_FIELD_NUMBER));
    }

    /** The room the request names when the caller owns it; otherwise the call is refused and null returned. */
    Room ownedRoom(ImServer.Call call, Wire.Fields request) {
        Room room = roomOf(request);
        if (room != null && room.owner == uid(call)) return room;
        call.refuse(ImServer.CODE_REFUSED, "Not allowed");
        return null;
    }

    private void enter(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        long roomId = Wire.read(request.bytes(RoomJoinRequest.IDENTITY_FIELD_NUMBER)).number(RoomUserRequest.ROOM_ID_FIELD_NUMBER);
        byte[] metadata = request.bytes(RoomJoinRequest.ROOM_METADATA_FIELD_NUMBER);
        if (metadata.length > 0 && !rooms.containsKey(roomId)) {
            open(roomId, Wire.read(metadata).string(PartyBillboard.TITLE_FIELD_NUMBER), uid(call));
        }
        Room room = rooms.get(roomId);
        if (room == null) {
            call.answer(Wire.body().message(RoomEnterResponse.RSP_HEAD_FIELD_NUMBER, prompt(ImServer.CODE_REFUSED, "No such room")).toByteArray());
            return;
        }
        if (banned(room.kicked, uid(call))) {
            call.answer(Wire.body().message(RoomEnterResponse.RSP_HEAD_FIELD_NUMBER, prompt(ImServer.CODE_REFUSED, "Kicked out of the room")).toByteArray());
            return;
        }
        if (!room.password.isEmpty() && room.owner != uid(call) && !room.password.equals(request.string(RoomJoinRequest.PASSWORD_FIELD_NUMBER))) {
            call.answer(Wire.body().message(RoomEnterResponse.RSP_HEAD_FIELD_NUMBER, prompt(RoomControls.CODE_LOCKED, "The room is locked")).toByteArray());
            return;
        }
        room.users.add(uid(call));
        call.answer(Wire.body()
                .message(RoomEnterResponse.RSP_HEAD_FIELD_NUMBER, prompt(0, ""))
                .message(RoomEnterResponse.DATA_MODULES_FIELD_NUMBER, DataModule.newBuilder()
                        .setModuleId(PartyCommon$PTModuleID.kPTStaticModuleRoom_VALUE).setData(roomInfo(room)).build())
                .message(RoomEnterResponse.DATA_MODULES_FIELD_NUMBER, DataModule.newBuilder()
                        .setModuleId(PartyCommon$PTModuleID.kPTStaticModuleRoomMeta_VALUE).setData(billboard(room)).build())
                .message(RoomEnterResponse.DATA_MODULES_FIELD_NUMBER, DataModule.newBuilder()
                        .setModuleId(PartyCommon$PTModuleID.kPTStaticModuleSeat_VALUE).setData(seats(room)).build())
                .int64(RoomEnterResponse.TIMESTAMP_FIELD_NUMBER, server.now())
                .int32(RoomEnterResponse.VIEWER_NUM_FIELD_NUMBER, room.users.size())
                .string(RoomEnterResponse.TOKEN_FIELD_NUMBER, UUID.randomUUID().toString())
                .string(RoomEnterResponse.PASSWORD_FIELD_NUMBER, room.password)
                .string(RoomEnterResponse.TOTAL_CONTRIBUTION_FIELD_NUMBER, String.valueOf(room.given))
                .int32(RoomEnterResponse.MEMBER_TYPE_FIELD_NUMBER, room.admins.contains(uid(call)) ? PartyCommon.PTOperatorType.kPTOperatorAdmin_VALUE : 0)
                .toByteArray());
    }

    private void exit(ImServer.Call call) {
        Room room = roomOf(Wire.read(call.getBody()));
        if (room == null) {
            call.refuse(ImServer.CODE_REFUSED, "No such room");
            return;
        }
        long uid = uid(call);
        room.users.remove(uid);
        boolean seated = free(room, uid);
        call.answer(Wire.head(0, ""));
        if (seated) seatsChanged(room, uid);
    }

    /** The room the request names when the caller is in it; otherwise refuses and gives null. */
    Room memberRoom(ImServer.Call call, Wire.Fields request) {
        Room room = roomOf(request);
        if (room == null || !room.users.contains(uid(call))) {
            call.refuse(ImServer.CODE_REFUSED, "Not in the room");
            return null;
        }
        return room;
    }

    private void takeSeat(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Room room = memberRoom(call, request);
        if (room == null) return;
        long uid = uid(call);
        String refused = sit(room, (int) request.number(SeatInvite.SEAT_INDEX_FIELD_NUMBER), uid);
        if (refused != null) {
            call.refuse(ImServer.CODE_REFUSED, refused);
            return;
        }
        call.answer(Wire.head(0, ""));
        seatsChanged(room, uid);
    }

    /**
     * User uid enters open room roomId and sits on seat index, as when the user takes it; everyone in
     * the room is told. Gives null, or why it is refused.
     */
    public String seat(long roomId, int index, long uid) {
        Room room = rooms.get(roomId);
        if (room == null) return "No such room";
        String refused = sit(room, index, uid);
        if (refused != null) return refused;
        room.users.add(uid);
        seatsChanged(room, uid);
        return null;
    }

    /** Puts uid on seat index of room (-1: any free seat), off any other; gives null, or why the seat can't be taken. */
    private static String sit(Room room, int index, long uid) {
        synchronized (room) {
            if (index == -1) {
                for (int i = 0; i < room.seats.length && index == -1; i++) {
                    if (room.seats[i] == 0 && !room.locked[i]) index = i;
                }
            }
            if (index < 0 || index >= room.seats.length || room.seats[index] != 0 || room.locked[index]) {
                return "The seat is not free";
            }
            free(room, uid);
            room.seats[index] = uid;
        }
        return null;
    }

    /** Locks or unlocks a seat: the owner's to do. */
    private void controlSeat(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Room room = roomOf(request);
        int index = (int) request.number(SeatCommand.SEAT_INDEX_FIELD_NUMBER);
        long cmd = request.number(SeatCommand.CMD_FIELD_NUMBER);
        if (room == null || room.owner != uid(call) || index < 0 || index >= room.locked.length
                || (cmd != PartySeat$PTControlSeatCmd.kPTControlLock_VALUE && cmd != PartySeat$PTControlSeatCmd.kPTControlUnlock_VALUE)) {
            call.refuse(ImServer.CODE_REFUSED, "Not allowed");
            return;
        }
        room.locked[index] = cmd == PartySeat$PTControlSeatCmd.kPTControlLock_VALUE;
        call.answer(Wire.head(0, ""));
        seatsChanged(room, uid(call));
    }

    private void text(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Room room = memberRoom(call, request);
        if (room == null) return;
        long uid = uid(call);
        if (banned(room.forbidden, uid)) {
            call.refuse(ImServer.CODE_REFUSED, "Talk is forbidden");
            return;
        }
        byte[] chat = Wire.body()
                .message(ChatMessage.SENDER_INFO_FIELD_NUMBER, user(uid))
                .string(ChatMessage.PLAIN_TEXT_FIELD_NUMBER, request.string(ChatMessage3.TEXT_FIELD_NUMBER))
                .toByteArray();
        call.answer(Wire.head(0, ""));
        notifyRoom(room, uid, notify(room, uid, PartyCommon$PTNtyType.PTNtyTypePlainText_VALUE).message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, chat));
    }

    /** Changes the room's title, announcement, type or background: the owner's to do. */
    private void updateMetadata(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Room room = ownedRoom(call, request);
        if (room == null) return;
        long uid = room.owner;
        for (byte[] update : request.all(RoomMetadataUpdate.UPDATE_INFO_FIELD_NUMBER)) {
            Wire.Fields info = Wire.read(update);
            if (!info.all(PartyRoom$PTRoomMetadataUpdateInfo.TITLE_FIELD_NUMBER).isEmpty()) {
                room.title = info.string(PartyRoom$PTRoomMetadataUpdateInfo.TITLE_FIELD_NUMBER);
            }
            if (!info.all(PartyRoom$PTRoomMetadataUpdateInfo.BILLBOARD_FIELD_NUMBER).isEmpty()) {
                room.billboard = info.string(PartyRoom$PTRoomMetadataUpdateInfo.BILLBOARD_FIELD_NUMBER);
            }
            if (!info.all(PartyRoom$PTRoomMetadataUpdateInfo.PARTY_TAG_FIELD_NUMBER).isEmpty()) {
                room.tag = info.bytes(PartyRoom$PTRoomMetadataUpdateInfo.PARTY_TAG_FIELD_NUMBER);
            }
            if (!info.all(PartyRoom$PTRoomMetadataUpdateInfo.BACKGROUND_FID_FIELD_NUMBER).isEmpty()) {
                room.background = info.bytes(PartyRoom$PTRoomMetadataUpdateInfo.BACKGROUND_FID_FIELD_NUMBER);
            }
        }
        call.answer(Wire.head(0, ""));
        notifyRoom(room, uid, notify(room, uid, PartyCommon$PTNtyType.PTNtyTypeRoomMetadataUpdate_VALUE)
                .message(ModuleSyncMessage.CHANGED_MODULES_FIELD_NUMBER, ChangedModule.newBuilder()
                        .setModuleId(PartyCommon$PTModuleID.kPTStaticModuleRoomMeta_VALUE).setData(billboard(room)).build()));
    }

    /** Changes who may enter the room: the owner's to do. The app shows the change itself. */
    private void switchJoin(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Room room = ownedRoom(call, request);
        if (room == null) return;
        room.joinSwitch = (int) request.number(JoinRoomSwitchRequest.JOIN_ROOM_SWITCH_FIELD_NUMBER);
        call.answer(Wire.head(0, ""));
    }

    /** The seat counts the room may take, and the one it has. */
    private void seatCounts(ImServer.Call call) {
        Room room = memberRoom(call, Wire.read(call.getBody()));
        if (room == null) return;
        Wire.Body counts = Wire.body().message(SeatInfoResponse.RSP_HEAD_FIELD_NUMBER, prompt(0, ""));
        for (RoomSeatModelType type : RoomSeatModelType.values()) {
            counts.int32(SeatInfoResponse.AVAILABLE_SEAT_NUMS_FIELD_NUMBER, type.getCode())
                    .int32(SeatInfoResponse.ALL_SEAT_NUMS_FIELD_NUMBER, type.getCode());
        }
        synchronized (room) {
            counts.int32(SeatInfoResponse.NOW_SEAT_NUM_FIELD_NUMBER, room.seats.length);
        }
        call.answer(counts.toByteArray());
    }

    /**
     * Saves the room's seat config, the owner's to do: its seat count (the seats past a smaller
     * count go, with whoever sat on them) or whether only members may take a seat.
     */
    private void saveSeatConfig(ImServer.Call call) throws IOException {
        Wire.Fields request = Wire.read(call.getBody());
        Room room = ownedRoom(call, request);
        if (room == null) return;
        long uid = room.owner;
        long count = 0;
        Boolean onlyMember = null;
        if (isMessage(call.getBody(), PartySeatConfigUpdate.UPDATE_INFO_FIELD_NUMBER)) {
            for (byte[] update : request.all(PartySeatConfigUpdate.UPDATE_INFO_FIELD_NUMBER)) {
                Wire.Fields info = Wire.read(update);
                if (!info.numbers(PartySeat.PTSeatConfigUpdateInfo.SEAT_NUM_FIELD_NUMBER).isEmpty()) {
                    count = info.number(PartySeat.PTSeatConfigUpdateInfo.SEAT_NUM_FIELD_NUMBER);
                }
                if (!info.numbers(PartySeat.PTSeatConfigUpdateInfo.ONLY_MEMBER_FIELD_NUMBER).isEmpty()) {
                    onlyMember = info.number(PartySeat.PTSeatConfigUpdateInfo.ONLY_MEMBER_FIELD_NUMBER) != 0;
                }
            }
        } else {
            count = request.number(PartySeatIdentity.TYPE_FIELD_NUMBER);
        }
        long newCount = count;
        if (count != 0 && Arrays.stream(RoomSeatModelType.values()).noneMatch(type -> type.getCode() == newCount)) {
            call.refuse(ImServer.CODE_REFUSED, "No such seat count");
            return;
        }
        synchronized (room) {
            if (count != 0) {
                room.seats = Arrays.copyOf(room.seats, (int) count);
                room.locked = Arrays.copyOf(room.locked, (int) count);
            }
            if (onlyMember != null) room.onlyMember = onlyMember;
        }
        call.answer(Wire.head(0, ""));
        seatsChanged(room, uid);
    }

    /** Kicks a user out, forbids their talk or allows it again, as the owner picks on the user's card. */
    private void adminOp(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Room room = ownedRoom(call, request);
        if (room == null) return;
        long uid = room.owner;
        long target = request.number(TimedInviteRequest.TARGET_UID_FIELD_NUMBER);
        long seconds = request.number(TimedInviteRequest.SECONDS_FIELD_NUMBER);
        long until = seconds == 0 ? 0 : server.now() + seconds * 1000;
        boolean seated = false;
        String done;
        switch ((int) request.number(TimedInviteRequest.OP_ID_FIELD_NUMBER)) {
            case PartyAdmin$PTAdminOpID.kPTAdminOpIDKickOutRoom_VALUE -> {
                room.kicked.put(target, until);
                room.users.remove(target);
                seated = free(room, target);
                done = "Kicked out";
            }
            case PartyAdmin$PTAdminOpID.kPTAdminOpIDForbidTalk_VALUE -> {
                room.forbidden.put(target, until);
                done = "Talk forbidden";
            }
            case PartyAdmin$PTAdminOpID.kPTAdminOpIDUnforbidTalk_VALUE -> {
                room.forbidden.remove(target);
                done = "Talk allowed";
            }
            default -> {
                call.refuse(ImServer.CODE_REFUSED, "No such operation");
                return;
            }
        }
        call.answer(Wire.body()
                .message(IconButtonToast.RSP_HEAD_FIELD_NUMBER, prompt(0, ""))
                .string(IconButtonToast.SUCCESS_TOAST_FIELD_NUMBER, done)
                .toByteArray());
        if (seated) seatsChanged(room, uid);
    }

    /** True while the user's ban in bans lasts. */
    private boolean banned(Map<Long, Long> bans, long uid) {
        Long until = bans.get(uid);
        return until != null && (until == 0 || until > server.now());
    }

    /** True when the body's field holds a message, not a number. */
    private static boolean isMessage(byte[] body, int field) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(body);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (WireFormat.getTagFieldNumber(tag) == field) return WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED;
            in.skipField(tag);
        }
        return false;
    }

    /** Frees the user's seat; true when the user held one. */
    private static boolean free(Room room, long uid) {
        boolean seated = false;
        room.micOff.remove(uid);
        synchronized (room) {
            for (int i = 0; i < room.seats.length; i++) {
                if (room.seats[i] == uid) {
                    room.seats[i] = 0;
                    seated = true;
                }
            }
        }
        return seated;
    }

    /** Tells everyone in the room of its changed RoomInfo (its lock, its total) as a room module update. */
    void roomChanged(Room room, long uid) {
        notifyRoom(room, uid, notify(room, uid, PartyCommon$PTNtyType.PTNtyTypeRoomModuleUpdate_VALUE)
                .message(ModuleSyncMessage.CHANGED_MODULES_FIELD_NUMBER, ChangedModule.newBuilder()
                        .setModuleId(PartyCommon$PTModuleID.kPTStaticModuleRoom_VALUE).setData(roomInfo(room)).build()));
    }

    void seatsChanged(Room room, long uid) {
        notifyRoom(room, uid, notify(room, uid, PartyCommon$PTNtyType.PTNtyTypeSeatChange_VALUE)
                .message(ModuleSyncMessage.CHANGED_MODULES_FIELD_NUMBER, ChangedModule.newBuilder()
                        .setModuleId(PartyCommon$PTModuleID.kPTStaticModuleSeat_VALUE).setData(seats(room)).build()));
    }

    /** A room notify's common part: who caused it in which room, its seq and time, its type. */
    Wire.Body notify(Room room, long uid, int type) {
        return Wire.body()
                .message(ModuleSyncMessage.IDENTITY_FIELD_NUMBER, identity(room, uid))
                .int64(ModuleSyncMessage.SEQ_FIELD_NUMBER, seq.incrementAndGet())
                .int64(ModuleSyncMessage.TIMESTAMP_FIELD_NUMBER, server.now())
                .int32(ModuleSyncMessage.CONTENT_TYPE_FIELD_NUMBER, type);
    }

    void notifyRoom(Room room, long uid, Wire.Body notify) {
        byte[] body = notify.toByteArray();
        for (long user : room.users) {
            server.push(String.valueOf(user), BaseRoomContextImpl.ROOM_NOTIFY_CMD, body);
        }
    }

    private static byte[] identity(Room room, long uid) {
        return Wire.body()
                .int64(RoomUserRequest.UID_FIELD_NUMBER, uid)
                .int64(RoomUserRequest.ROOM_ID_FIELD_NUMBER, room.id)
                .int64(RoomUserRequest.PTID_FIELD_NUMBER, room.id)
                .toByteArray();
    }

    static byte[] prompt(int code, String prompt) {
        return Wire.body().int32(PromptInfo.CODE_FIELD_NUMBER, code).string(PromptInfo.PROMPT_FIELD_NUMBER, prompt).toByteArray();
    }

    RoomMemberInfo user(long uid) {
        return RoomMemberInfo.newBuilder()
                .setUserProfile(UserProfile.newBuilder().setUid(uid).setName(names.getOrDefault(uid, "")).build())
                .build();
    }

    ByteString roomInfo(Room room) {
        return ByteString.copyFrom(Wire.body()
                .message(RoomInfo.VJ_INFO_FIELD_NUMBER, user(room.owner))
                .string(RoomInfo.ZEGOROOM_FIELD_NUMBER, "room" + room.id)
                .int64(RoomInfo.PTID_FIELD_NUMBER, room.id)
                .int32(RoomInfo.JOIN_ROOM_SWITCH_FIELD_NUMBER, room.joinSwitch)
                .bool(RoomInfo.IS_LOCKED_FIELD_NUMBER, !room.password.isEmpty())
                .string(RoomInfo.TOTAL_CONTRIBUTION_FIELD_NUMBER, String.valueOf(room.given))
                .toByteArray());
    }

    private static ByteString billboard(Room room) {
        Wire.Body billboard = Wire.body()
                .string(PartyBillboard.TITLE_FIELD_NUMBER, room.title)
                .string(PartyBillboard.BILLBOARD_FIELD_NUMBER, room.billboard);
        if (room.tag.length > 0) billboard.message(PartyBillboard.PARTY_TAG_FIELD_NUMBER, room.tag);
        if (room.background.length > 0) billboard.message(PartyBillboard.BACKGROUND_FID_FIELD_NUMBER, room.background);
        return ByteString.copyFrom(billboard
                .string(PartyBillboard.SHOW_ID_FIELD_NUMBER, String.valueOf(room.id))
                .toByteArray());
    }

    ByteString seats(Room room) {
        Wire.Body seats = Wire.body();
        synchronized (room) {
            for (int i = 0; i < room.seats.length; i++) {
                long uid = room.seats[i];
                seats.message(PkSeatInfo.SEATS_FIELD_NUMBER, Wire.body()
                        .int64(SeatUserInfo.UID_FIELD_NUMBER, uid)
                        .int32(SeatUserInfo.SEAT_INDEX_FIELD_NUMBER, i)
                        .string(SeatUserInfo.STREAM_ID_FIELD_NUMBER, uid == 0 ? "" : "room" + room.id + "_" + uid)
                        .string(SeatUserInfo.NICKNAME_FIELD_NUMBER, uid == 0 ? "" : names.getOrDefault(uid, ""))
                        .bool(SeatUserInfo.LOCKED_FIELD_NUMBER, room.locked[i])
                        .bool(SeatUserInfo.MIC_OFF_FIELD_NUMBER, room.micOff.contains(uid))
                        .int32(SeatUserInfo.USER_ROLE_FIELD_NUMBER, room.admins.contains(uid) ? PartyCommon.PTOperatorType.kPTOperatorAdmin_VALUE : 0)
                        .toByteArray());
            }
            seats.bool(PkSeatInfo.ONLY_MEMBER_FIELD_NUMBER, room.onlyMember)
                    .message(PkSeatInfo.PK_INFO_FIELD_NUMBER, pk.status(room));
        }
        return ByteString.copyFrom(seats.toByteArray());
    }
}
