// Part of the stand-in for the app's IM server: the voice rooms' PK, rings and coin pot commands
// (PartyCommon$PTCmd), which Rooms registers. A room has at most one PK at a time, kept with its kind,
// state, length and end. The PK config (kPTClickSeatPKButtonReq) answers the lengths a PK may take, in
// minutes (TeamPkTimeInfo); the owner starts a seat PK (kPTStartSeatPKReq), opens a team PK's prepare
// (kPTTeamPkInitReq) and, from the prepare, starts it with the same command, closes the prepare
// (kPTTeamPkCloseInitReq) or ends a running PK (kPTFinishSeatPKReq); each change goes to everyone in
// the room as a room notify of its type (a PkMessage on a start, an InitMessage on a prepare or its
// close, a PkResult with the seated users, at no score, on an end) with the changed seats module, whose
// PkStatus tells the PK's state. kPTGetSeatPKInfoReq answers the room's PK (SeatPkStatusPush).
// A ring (kPTSendRingReq, a GiftRingMessage) goes to a user in the room; it is kept under a new cp id
// and goes to everyone as a CpLetter; its receiver answers it once (kPTSendRingResultReq, or the console:
// answerRing), which goes to everyone as a CpLetter too. A room's coin pot fills with the coins its
// gifts give (fillPot) up to
// POT_COINS; its check (kPTRoomPiggyBankCheckReq) answers a PopupsResponse, and a full pot, named by
// the tag of the pay goods that open it, may be paid (kPTRoomPiggyRankCanPayReq); once paid
// (kPTRoomPiggyRankPaySuccessReq) it is empty again. A pot's change goes to everyone as a PopupStatus.
// A request it cannot carry out gets a response head with a non-zero code and the reason.
package imserver;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.ChangedModule;
import unnamed.CoinInfo;
import unnamed.CpLetter;
import unnamed.CpOperationResult;
import unnamed.GiftRingMessage;
import unnamed.IdentityTag;
import unnamed.InitMessage;
import unnamed.ModuleSyncMessage;
import unnamed.PartyCommon$PTCmd;
import unnamed.PartyCommon$PTModuleID;
import unnamed.PartyCommon$PTNtyType;
import unnamed.PartyMultiPk.PTSeatPKStatus;
import unnamed.PkConfigInfo;
import unnamed.PkMessage;
import unnamed.PkResult;
import unnamed.PkStatus;
import unnamed.PopupStatus;
import unnamed.PopupsResponse;
import unnamed.RankItem;
import unnamed.SeatPkStatusPush;
import unnamed.TeamPkTimeInfo;

public final class RoomPk {

    /** The lengths a PK may take, in minutes; the first is the default. */
    private static final int[] PK_MINUTES = {5, 10, 15, 30};
    /** The coins a full pot holds, and the tag of the pay goods that open it. */
    public static final int POT_COINS = 10000;
    public static final String POT_TAG = "coin_pot";

    private static final class Pk {
        final long id;
        final boolean team;
        /** A PTSeatPKStatus: PKING, TEAM_PKING or INIT (a team PK's prepare). */
        int status;
        int minutes;
        long end;

        Pk(long id, boolean team, int status, int minutes) {
            this.id = id;
            this.team = team;
            this.status = status;
            this.minutes = minutes;
        }
    }

    private static final class Ring {
        final long room;
        final long sender;
        final long receiver;
        final int ringId;
        boolean answered;

        Ring(long room, long sender, long receiver, int ringId) {
            this.room = room;
            this.sender = sender;
            this.receiver = receiver;
            this.ringId = ringId;
        }
    }

    private final Rooms rooms;
    private final ImServer server;
    private final Map<Long, Pk> pks = new ConcurrentHashMap<>();
    private final Map<Long, Ring> rings = new ConcurrentHashMap<>();
    private final Map<Long, Integer> pots = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    RoomPk(Rooms rooms, ImServer server) {
        this.rooms = rooms;
        this.server = server;
        server.register(PartyCommon$PTCmd.kPTClickSeatPKButtonReq_VALUE, this::pkConfig);
        server.register(PartyCommon$PTCmd.kPTStartSeatPKReq_VALUE, call -> startPk(call, false));
        server.register(PartyCommon$PTCmd.kPTTeamPkInitReq_VALUE, call -> startPk(call, true));
        server.register(PartyCommon$PTCmd.kPTFinishSeatPKReq_VALUE, this::finishPk);
        server.register(PartyCommon$PTCmd.kPTTeamPkCloseInitReq_VALUE, this::closeTeamPk);
        server.register(PartyCommon$PTCmd.kPTGetSeatPKInfoReq_VALUE, this::pkInfo);
        server.register(PartyCommon$PTCmd.kPTSendRingReq_VALUE, this::sendRing);
        server.register(PartyCommon$PTCmd.kPTSendRingResultReq_VALUE, this::answerRing);
        server.register(PartyCommon$PTCmd.kPTRoomPiggyBankCheckReq_VALUE, this::potInfo);
        server.register(PartyCommon$PTCmd.kPTRoomPiggyRankCanPayReq_VALUE, call -> payPot(call, false));
        server.register(PartyCommon$PTCmd.kPTRoomPiggyRankPaySuccessReq_VALUE, call -> payPot(call, true));
    }

    /** The lengths a PK may take. */
    private void pkConfig(ImServer.Call call) {
        if (rooms.memberRoom(call, Wire.read(call.getBody())) == null) return;
        Wire.Body config = Wire.body().message(TeamPkTimeInfo.RSP_HEAD_FIELD_NUMBER, Rooms.prompt(0, ""));
        for (int minutes : PK_MINUTES) config.int32(TeamPkTimeInfo.TIME_CONFIG_FIELD_NUMBER, minutes);
        call.answer(config.int32(TeamPkTimeInfo.TIME_DEFAULT_FIELD_NUMBER, PK_MINUTES[0]).toByteArray());
    }

    /** Starts a seat PK, or opens a team PK's prepare and, from it, starts the team PK: the owner's to do. */
    private void startPk(ImServer.Call call, boolean team) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.ownedRoom(call, request);
        if (room == null) return;
        int minutes = (int) request.number(PkConfigInfo.TIME_CONFIG_FIELD_NUMBER);
        if (Arrays.stream(PK_MINUTES).noneMatch(m -> m == minutes)) {
            call.refuse(ImServer.CODE_REFUSED, "No such PK length");
            return;
        }
        Pk pk;
        boolean prepare;
        synchronized (pks) {
            pk = pks.get(room.id);
            prepare = team && pk == null;
            if (pk != null && !(team && pk.status == PTSeatPKStatus.SEAT_PK_STATUS_INIT_VALUE)) {
                call.refuse(ImServer.CODE_REFUSED, "A PK is on");
                return;
            }
            if (pk == null) {
                pk = new Pk(ids.incrementAndGet(), team, PTSeatPKStatus.SEAT_PK_STATUS_INIT_VALUE, minutes);
                pks.put(room.id, pk);
            }
            if (!prepare) {
                pk.status = team ? PTSeatPKStatus.SEAT_PK_STATUS_TEAM_PKING_VALUE : PTSeatPKStatus.SEAT_PK_STATUS_PKING_VALUE;
                pk.minutes = minutes;
                pk.end = server.now() + minutes * 60_000L;
            }
        }
        if (prepare) {
            call.answer(Wire.head(0, ""));
            pkChanged(room, PartyCommon$PTNtyType.PTNtyTypeTeamPkInitChange_VALUE, Wire.body()
                    .int32(InitMessage.INIT_TYPE_FIELD_NUMBER, 1)
                    .int32(InitMessage.TIME_CONFIG_FIELD_NUMBER, minutes)
                    .message(InitMessage.OP_USER_FIELD_NUMBER, rooms.user(room.owner))
                    .string(InitMessage.CONTENT_FIELD_NUMBER, "A team PK is about to start"));
            return;
        }
        call.answer(Wire.head(0, ""));
        pkChanged(room, team ? PartyCommon$PTNtyType.PTNtyTypeTeamBeginSeatPK_VALUE : PartyCommon$PTNtyType.PTNtyTypeBeginSeatPK_VALUE, Wire.body()
                .int64(PkMessage.LEFT_TIME_FIELD_NUMBER, leftSeconds(pk))
                .int32(PkMessage.PK_STATUS_FIELD_NUMBER, pk.status)
                .int32(PkMessage.PK_TYPE_FIELD_NUMBER, team ? 2 : 1)
                .string(PkMessage.CONTENT_FIELD_NUMBER, "A " + minutes + " min PK started")
                .message(PkMessage.CREATOR_FIELD_NUMBER, rooms.user(room.owner)));
    }

    /** Ends the room's running PK: the owner's to do. */
    private void finishPk(ImServer.Call call) {
        Rooms.Room room = rooms.ownedRoom(call, Wire.read(call.getBody()));
        if (room == null) return;
        Pk pk;
        synchronized (pks) {
            pk = pks.get(room.id);
            if (pk == null || pk.status == PTSeatPKStatus.SEAT_PK_STATUS_INIT_VALUE) {
                call.refuse(ImServer.CODE_REFUSED, "No PK is on");
                return;
            }
            pks.remove(room.id);
        }
        Wire.Body result = Wire.body();
        if (pk.team) {
            result.message(PkResult.TEAM_PK_INFO_FIELD_NUMBER, new byte[0]);
        } else {
            synchronized (room) {
                for (int i = 0, index = 1; i < room.seats.length; i++) {
                    if (room.seats[i] == 0) continue;
                    result.message(PkResult.RESULT_FIELD_NUMBER, Wire.body()
                            .int32(RankItem.INDEX_FIELD_NUMBER, index++)
                            .int64(RankItem.UID_FIELD_NUMBER, room.seats[i])
                            .string(RankItem.NAME_FIELD_NUMBER, rooms.user(room.seats[i]).getUserProfile().getName())
                            .toByteArray());
                }
            }
        }
        call.answer(Wire.head(0, ""));
        pkChanged(room, pk.team ? PartyCommon$PTNtyType.PTNtyTypeTeamFinishSeatPK_VALUE : PartyCommon$PTNtyType.PTNtyTypeFinishSeatPK_VALUE, result
                .int64(PkResult.PK_ID_FIELD_NUMBER, pk.id)
                .string(PkResult.CONTENT_FIELD_NUMBER, "The PK ended")
                .message(PkResult.CLOSER_FIELD_NUMBER, rooms.user(room.owner)));
    }

    /** Closes a team PK's prepare: the owner's to do. */
    private void closeTeamPk(ImServer.Call call) {
        Rooms.Room room = rooms.ownedRoom(call, Wire.read(call.getBody()));
        if (room == null) return;
        synchronized (pks) {
            Pk pk = pks.get(room.id);
            if (pk == null || pk.status != PTSeatPKStatus.SEAT_PK_STATUS_INIT_VALUE) {
                call.refuse(ImServer.CODE_REFUSED, "No team PK is being prepared");
                return;
            }
            pks.remove(room.id);
        }
        call.answer(Wire.head(0, ""));
        pkChanged(room, PartyCommon$PTNtyType.PTNtyTypeTeamPkInitChange_VALUE, Wire.body()
                .message(InitMessage.OP_USER_FIELD_NUMBER, rooms.user(room.owner))
                .string(InitMessage.CONTENT_FIELD_NUMBER, "The team PK was called off"));
    }

    /** The room's PK: its state, the seconds it has left and its length. */
    private void pkInfo(ImServer.Call call) {
        Rooms.Room room = rooms.memberRoom(call, Wire.read(call.getBody()));
        if (room == null) return;
        Wire.Body info = Wire.body().message(SeatPkStatusPush.RSP_HEAD_FIELD_NUMBER, Rooms.prompt(0, ""));
        Pk pk = pks.get(room.id);
        if (pk != null) {
            info.int32(SeatPkStatusPush.CURRENT_STATUS_FIELD_NUMBER, pk.status)
                    .int64(SeatPkStatusPush.LEFT_TIME_FIELD_NUMBER, leftSeconds(pk))
                    .int64(SeatPkStatusPush.TIME_CONFIG_FIELD_NUMBER, pk.minutes)
                    .int64(SeatPkStatusPush.CREATOR_FIELD_NUMBER, room.owner);
        }
        call.answer(info.toByteArray());
    }

    /** The room's PK as the seats module tells it (a PkStatus; empty while there is none). */
    byte[] status(Rooms.Room room) {
        Pk pk = pks.get(room.id);
        if (pk == null) return new byte[0];
        return Wire.body()
                .bool(PkStatus.IS_IN_PK_FIELD_NUMBER, pk.status != PTSeatPKStatus.SEAT_PK_STATUS_INIT_VALUE)
                .int32(PkStatus.PK_TYPE_FIELD_NUMBER, pk.team ? 2 : 1)
                .int64(PkStatus.PK_ID_FIELD_NUMBER, pk.id)
                .bool(PkStatus.IS_TEAMPK_INIT_FIELD_NUMBER, pk.status == PTSeatPKStatus.SEAT_PK_STATUS_INIT_VALUE)
                .toByteArray();
    }

    private long leftSeconds(Pk pk) {
        return Math.max(0, (pk.end - server.now()) / 1000);
    }

    /** Tells everyone in the room of a PK change: content, with the changed seats module. */
    private void pkChanged(Rooms.Room room, int type, Wire.Body content) {
        rooms.notifyRoom(room, room.owner, rooms.notify(room, room.owner, type)
                .message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, content.toByteArray())
                .message(ModuleSyncMessage.CHANGED_MODULES_FIELD_NUMBER, ChangedModule.newBuilder()
                        .setModuleId(PartyCommon$PTModuleID.kPTStaticModuleSeat_VALUE).setData(rooms.seats(room)).build()));
    }

    /** Sends a ring to a user in the room. */
    private void sendRing(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.memberRoom(call, request);
        if (room == null) return;
        long sender = Rooms.uid(call);
        long receiver = request.number(GiftRingMessage.RECEIVER_FIELD_NUMBER);
        if (receiver == sender || !room.users.contains(receiver)) {
            call.refuse(ImServer.CODE_REFUSED, "The receiver is not in the room");
            return;
        }
        long cpId = ids.incrementAndGet();
        Ring ring = new Ring(room.id, sender, receiver, (int) request.number(GiftRingMessage.RINGID_FIELD_NUMBER));
        rings.put(cpId, ring);
        call.answer(Wire.head(0, ""));
        rooms.notifyRoom(room, sender, rooms.notify(room, sender, PartyCommon$PTNtyType.PTNtyTypeSendRing_VALUE)
                .message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, letter(ring, cpId)
                        .string(CpLetter.CONTENT_FIELD_NUMBER, request.string(GiftRingMessage.CONTENT_FIELD_NUMBER))
                        .string(CpLetter.KEY_TEXT_FIELD_NUMBER, request.string(GiftRingMessage.TITLE_FIELD_NUMBER))
                        .int64(CpLetter.LETTER_ID_FIELD_NUMBER, cpId)
                        .toByteArray()));
    }

    /** The receiver accepts (result 1) or refuses a ring, once. */
    private void answerRing(ImServer.Call call) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.memberRoom(call, request);
        if (room == null) return;
        long cpId = request.number(CpOperationResult.CPID_FIELD_NUMBER);
        Ring ring = rings.get(cpId);
        String refused = ring == null || ring.room != room.id ? "No such ring" : take(ring, Rooms.uid(call));
        if (refused != null) {
            call.refuse(ImServer.CODE_REFUSED, refused);
            return;
        }
        call.answer(Wire.head(0, ""));
        answered(room, ring, cpId, request.number(CpOperationResult.RESULT_FIELD_NUMBER) == 1);
    }

    /**
     * User receiver, in the ring's room, accepts or refuses the latest ring sent to them that is
     * unanswered, as when they answer it; gives null, or why it can't be.
     */
    public String answerRing(long receiver, boolean accept) {
        Map.Entry<Long, Ring> open = rings.entrySet().stream()
                .filter(e -> e.getValue().receiver == receiver && !e.getValue().answered)
                .max(Map.Entry.comparingByKey()).orElse(null);
        if (open == null) return "No ring to answer";
        Rooms.Room room = rooms.rooms.get(open.getValue().room);
        String refused = room.users.contains(receiver) ? take(open.getValue(), receiver) : "Not in the room";
        if (refused == null) answered(room, open.getValue(), open.getKey(), accept);
        return refused;
    }

    /** Marks the ring answered by receiver, once; gives null, or why it can't be. */
    private static String take(Ring ring, long receiver) {
        if (ring.receiver != receiver) return "No such ring";
        synchronized (ring) {
            if (ring.answered) return "The ring was answered";
            ring.answered = true;
        }
        return null;
    }

    /** Tells everyone in the room the receiver's answer to the ring. */
    private void answered(Rooms.Room room, Ring ring, long cpId, boolean accept) {
        String text = "@" + rooms.user(ring.receiver).getUserProfile().getName() + (accept ? " accepted" : " refused")
                + " the ring of @" + rooms.user(ring.sender).getUserProfile().getName();
        rooms.notifyRoom(room, ring.receiver, rooms.notify(room, ring.receiver, PartyCommon$PTNtyType.PTNtyTypeAcceptOrRefuleConfession_VALUE)
                .message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, letter(ring, cpId)
                        .string(CpLetter.CONTENT_FIELD_NUMBER, text)
                        .bool(CpLetter.IS_ACCEPT_FIELD_NUMBER, accept)
                        .toByteArray()));
    }

    private Wire.Body letter(Ring ring, long cpId) {
        return Wire.body()
                .message(CpLetter.ACCEPT_FIELD_NUMBER, rooms.user(ring.receiver))
                .message(CpLetter.SENDER_FIELD_NUMBER, rooms.user(ring.sender))
                .int64(CpLetter.CP_ID_FIELD_NUMBER, cpId)
                .int32(CpLetter.RING_ID_FIELD_NUMBER, ring.ringId);
    }

    /** The room's coin pot. */
    private void potInfo(ImServer.Call call) {
        Rooms.Room room = rooms.memberRoom(call, Wire.read(call.getBody()));
        if (room == null) return;
        call.answer(Wire.body()
                .message(PopupsResponse.RSP_HEAD_FIELD_NUMBER, Rooms.prompt(0, ""))
                .message(PopupsResponse.POPUPS_FIELD_NUMBER, coins(room))
                .toByteArray());
    }

    /** Whether the pot the tag names may be paid: it is full; once paid (paid), it is empty again. */
    private void payPot(ImServer.Call call, boolean paid) {
        Wire.Fields request = Wire.read(call.getBody());
        Rooms.Room room = rooms.memberRoom(call, request);
        if (room == null) return;
        if (!POT_TAG.equals(request.string(IdentityTag.TAG_ID_FIELD_NUMBER))) {
            call.refuse(ImServer.CODE_REFUSED, "No such pot");
            return;
        }
        if (paid ? !pots.replace(room.id, POT_COINS, 0) : pots.getOrDefault(room.id, 0) < POT_COINS) {
            call.refuse(ImServer.CODE_REFUSED, "The pot is not full");
            return;
        }
        call.answer(Wire.head(0, ""));
        if (paid) potChanged(room, Rooms.uid(call));
    }

    /** Puts the coins a gift gives into the room's pot, up to full. */
    public void fillPot(long roomId, int coins) {
        Rooms.Room room = rooms.rooms.get(roomId);
        pots.merge(roomId, coins, (had, added) -> Math.min(POT_COINS, had + added));
        potChanged(room, room.owner);
    }

    private void potChanged(Rooms.Room room, long uid) {
        rooms.notifyRoom(room, uid, rooms.notify(room, uid, PartyCommon$PTNtyType.PTNtyTypePiggyBankStatusChange_VALUE)
                .message(ModuleSyncMessage.CONTENT_FIELD_NUMBER, Wire.body()
                        .bool(PopupStatus.IS_BLING_FIELD_NUMBER, pots.getOrDefault(room.id, 0) >= POT_COINS)
                        .message(PopupStatus.POPUPS_FIELD_NUMBER, coins(room))
                        .toByteArray()));
    }

    /** The pot's CoinInfo: the coins in it, those still to fill it, whether it is full, its tag. */
    private byte[] coins(Rooms.Room room) {
        int coins = pots.getOrDefault(room.id, 0);
        return Wire.body()
                .int32(CoinInfo.CUR_COINS_FIELD_NUMBER, coins)
                .int32(CoinInfo.LEFT_COINS_FIELD_NUMBER, POT_COINS - coins)
                .bool(CoinInfo.IS_FULL_FIELD_NUMBER, coins >= POT_COINS)
                .string(CoinInfo.TAG_ID_FIELD_NUMBER, POT_TAG)
                .toByteArray();
    }
}
