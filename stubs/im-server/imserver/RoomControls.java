// Part of the stand-in for the app's IM server: the voice rooms' controls beside those of Rooms, kept
// in the rooms Rooms keeps. A seated user turns the own mic off or on (kPTControlSelfMicReq, a
// SeatInfo); the owner invites a user in the room to a free seat (kPTInviteUsersMicReq, a
// TimedInviteRequest), which goes to that user alone as an invite notify (PTNtyTypeInviteSeatdown,
// a PayOrder naming the inviter and the seat). The owner asks whether the room may be locked
// (kPTTryLockRoomReq: not while it is), locks it with a password (kPTLockRoomReq, a PasswordRequest)
// or unlocks it (kPTUnlockRoomReq); while it is locked, others enter only with the password (Rooms'
// enter answers code 21145 otherwise, which the app takes for "ask for the password"). Whether the
// seats' scores are hidden (kPTRoomSeatScoreIsHideReq) is answered as the app's server set it
// (Rooms.hideScores). The owner makes a user an admin (200047) or takes it back (kPTAdminCancelReq),
// which an admin may also do for the own role (TargetedIdentity, answered with an IconButtonToast).
// A user in the room gets a new stream token (KPTTokenUpdateReq, a TokenResponse2). A mic change,
// or an admin change of a seated user, goes to everyone in the room as a seat change (seats carry
// mic_off and user_role); a lock or unlock as a room module update carrying the RoomInfo (is_locked).
package imserver;

import com.galvavik.android.room.base.BaseRoomContextImpl;
import java.util.Arrays;
import java.util.UUID;
import unnamed.HideStatus;
import unnamed.IconButtonToast;
import unnamed.ModuleSyncMessage;
import unnamed.PartyCommon$PTCmd;
import unnamed.PartyCommon$PTNtyType;
import unnamed.PasswordRequest;
import unnamed.PayOrder;
import unnamed.SeatInfo;
import unnamed.TargetedIdentity;
import unnamed.TimedInviteRequest;
import unnamed.TokenResponse2;

final class RoomControls {

    /** The code of an enter refused for want of the room's password. */
    static final int CODE_LOCKED = 21145;
    /** The command that makes a user an admin (the app sends it by number; PTCmd names no such command). */
    private static final int ADMIN_SET = 200047;

    private final Rooms rooms;
    private final ImServer server;

    RoomControls(Rooms rooms, ImServer server) {
        this.rooms = rooms;
        this.server = server;
        server.register(PartyCommon$PTCmd.kPTControlSelfMicReq_VALUE, this::mic);
        server.register(PartyCommon$PTCmd.kPTInviteUsersMicReq_VALUE, this::invite);
        server.register(PartyCommon$PTCmd.kPTTryLockRoomReq_VALUE, this::tryLock);
        server.register(PartyCommon$PTCmd.kPTLockRoomReq_VALUE, this::lock);
        server.register(PartyCommon$PTCmd.kPTUnlockRoomReq_VALUE, this::unlock);
        server.register(PartyCommon$PTCmd.kPTRoomSeatScoreIsHideReq_VALUE, this::scoresHidden);
        server.register(ADMIN_SET, call -> admin(call, true));
        server.register(PartyCommon$PTCmd.kPTAdminCancelReq_VALUE, call -> admin(call, false));
        server.register(PartyCommon$PTCmd.KPTTokenUpdateReq_VALUE, this::token);
    }

    /** Turns the caller's mic off or on; the caller must sit on the seat the request names. */
    private void mic(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.memberRoom(call, request);
        if (room == null) return;
        long uid = Rooms.uid(call);
        int index = (int) request.number(SeatInfo.SEAT_INDEX_FIELD_NUMBER);
        synchronized (room) {
            if (index < 0 || index >= room.seats.length || room.seats[index] != uid) {
                call.refuse(ImServer.CODE_REFUSED, "Not on the seat");
                return;
            }
            if (request.number(SeatInfo.MIC_OFF_FIELD_NUMBER) != 0) room.micOff.add(uid);
            else room.micOff.remove(uid);
        }
        call.answer(Wire.head(0, ""));
        rooms.seatsChanged(room, uid);
    }

    /** Invites a user in the room to a free seat: the owner's to do. Only the invited user is told. */
    private void invite(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.ownedRoom(call, request);
        if (room == null) return;
        long target = request.number(TimedInviteRequest.TARGET_UID_FIELD_NUMBER);
        int index = (int) request.number(TimedInviteRequest.INVITE_INDEX_FIELD_NUMBER);
        if (!room.users.contains(target)) {
            call.refuse(ImServer.CODE_REFUSED, "Not in the room");
            return;
        }
        synchronized (room) {
            if (index < 0 || index >= room.seats.length || room.seats[index] != 0 || room.locked[index]) {
                call.refuse(ImServer.CODE_REFUSED, "The seat is not free");
                return;
            }
        }
        call.answer(Wire.head(0, ""));
        byte[] invite = Wire.body()
                .int64(PayOrder.USER_ID_FIELD_NUMBER, room.owner)
                .int32(PayOrder.SEAT_INDEX_FIELD_NUMBER, index)
                .int64(PayOrder.ID_FIELD_NUMBER, room.owner)
                .toByteArray();
        server.push(String.valueOf(target), BaseRoomContextImpl.ROOM_NOTIFY_CMD, rooms.notify(room, room.owner, PartyCommon$PTNtyType.PTNtyTypeInviteSeatdown_VALUE)
                .message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, invite).toByteArray());
    }

    /** Whether the owner may lock the room: not while it is locked. */
    private void tryLock(ImServer.Call call) {
        Rooms.Room room = rooms.ownedRoom(call, Wire.read(call.getBody()));
        if (room == null) return;
        if (!room.password.isEmpty()) {
            call.refuse(ImServer.CODE_REFUSED, "The room is locked");
            return;
        }
        call.answer(Wire.head(0, ""));
    }

    /** Locks the room with the password the owner gave (or changes it). */
    private void lock(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.ownedRoom(call, request);
        if (room == null) return;
        String password = request.string(PasswordRequest.PASSWORD_FIELD_NUMBER);
        if (password.isEmpty()) {
            call.refuse(ImServer.CODE_REFUSED, "No password");
            return;
        }
        room.password = password;
        call.answer(Wire.head(0, ""));
        rooms.roomChanged(room, room.owner);
    }

    private void unlock(ImServer.Call call) {
        Rooms.Room room = rooms.ownedRoom(call, Wire.read(call.getBody()));
        if (room == null) return;
        room.password = "";
        call.answer(Wire.head(0, ""));
        rooms.roomChanged(room, room.owner);
    }

    private void scoresHidden(ImServer.Call call) {
        Rooms.Room room = rooms.memberRoom(call, Wire.read(call.getBody()));
        if (room == null) return;
        call.answer(Wire.body()
                .message(HideStatus.RSP_HEAD_FIELD_NUMBER, Rooms.prompt(0, ""))
                .bool(HideStatus.IS_HIDE_FIELD_NUMBER, room.scoresHidden)
                .toByteArray());
    }

    /** Makes the target an admin (the owner's to do) or takes the role back (the owner's, or the admin's own). */
    private void admin(ImServer.Call call, boolean set) {
        Wire.Fields request = Wire.read(call.getBody());
        long target = request.number(TargetedIdentity.TARGET_UID_FIELD_NUMBER);
        Rooms.Room room = set || target != Rooms.uid(call) ? rooms.ownedRoom(call, request) : rooms.memberRoom(call, request);
        if (room == null) return;
        if (!set && !room.admins.contains(target)) {
            call.refuse(ImServer.CODE_REFUSED, "Not an admin");
            return;
        }
        if (set) room.admins.add(target);
        else room.admins.remove(target);
        call.answer(Wire.body()
                .message(IconButtonToast.RSP_HEAD_FIELD_NUMBER, Rooms.prompt(0, ""))
                .string(IconButtonToast.SUCCESS_TOAST_FIELD_NUMBER, set ? "Admin set" : "Admin cancelled")
                .toByteArray());
        boolean seated;
        synchronized (room) {
            seated = Arrays.stream(room.seats).anyMatch(uid -> uid == target);
        }
        if (seated) rooms.seatsChanged(room, Rooms.uid(call));
    }

    /** A new token for the room's streams. */
    private void token(ImServer.Call call) {
        if (rooms.memberRoom(call, Wire.read(call.getBody())) == null) return;
        call.answer(Wire.body()
                .message(TokenResponse2.RSP_HEAD_FIELD_NUMBER, Rooms.prompt(0, ""))
                .string(TokenResponse2.TOKEN_FIELD_NUMBER, UUID.randomUUID().toString())
                .toByteArray());
    }
}
