// Part of the stand-in for the app's IM server (the service behind the IM SDK's long connection),
// which cannot be had here: the chat commands. It keeps every private and group message in memory,
// gives each its server seq (per private chat, per group) and time, answers the sender and pushes
// the message to the open connections of the peer (the SDK's 0x601 push) or of the group's other
// members (0x608); a text to a user or a group can be put in as if a user had sent it. It keeps how
// far each user has got (acked) and read each peer's messages: a user
// who connects is told of the chats with messages still to get (0x901) and pulls them; read state
// is answered from what the users reported. A group is the one that messages name, or one opened
// with its type and members (as the app's server makes a family's group, type "1"); its members are
// those and the users who sent to it.
package imserver;

import app.group.ChatInfoResponse;
import app.group.ClientMsgEnvelope;
import app.group.ConversationInfo;
import app.group.GroupDetail;
import app.group.GroupInfo;
import app.group.GroupMsgPullRsp;
import app.group.MemberInfo;
import app.group.MessageMetaResponse;
import app.group.MessageSend;
import app.group.MessageSeq;
import app.group.MessageSyncResponse;
import app.group.MsgSendInfo;
import app.group.PullMessagesRsp;
import app.group.ReadReceipt;
import app.group.SegmentListRequest;
import app.group.SeqSyncRequest;
import app.group.SingleMsgRspProto;
import app.group.UidChats;
import app.group.UidPair;
import app.group.UserChats;
import app.group.UserGroupsResponse;
import app.group.message.ChatMessage;
import app.group.message.GroupMessageBatch;
import app.group.message.GroupSeqQuery;
import app.group.message.RawContent;
import com.google.protobuf.ByteString;
import com.lanvalix.gim.sdk.model.message.ElementType;
import com.lanvalix.gim.sdk.model.message.TalkType;
import group.PushChannelInfo;
import group.PushMsg;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ChatCommands {

    /** The SDK's private send (C2CRemoteDataSource), answered as an app.group.ChatMessage. */
    static final int CMD_SEND_PRIVATE = 769;
    /** The SDK's push of one private message (ImDataDispatcher: SingleMsgRspProto). */
    static final int PUSH_PRIVATE = 0x601;
    /** The group send (C2GRemoteDataSource.CMD_SEND_MESSAGE), answered as a MessageMetaResponse. */
    static final int CMD_SEND_GROUP = 0x201B;
    /** The SDK's push of one message of a channel (ImDataDispatcher: group.PushMsg). */
    static final int PUSH_CHANNEL = 0x608;
    /** The chats with messages the user has not got yet, pushed at login (ImDataDispatcher): ChatInfoResponse. */
    static final int PUSH_CHAT_INFOS = 0x901;
    /** The SDK's pull of a chat's messages after a seq (fetchOfflineMessage; alignMessage): UserChats, answered as PullMessagesRsp. */
    static final int CMD_PULL = 2306;
    static final int CMD_PULL_ALIGN = 2339;
    /** The SDK's acks (no answer): of pushed messages (MessageReadRequest: MessageSend), of pulled chats (ChatSyncRequest, ChatSeqRequest: UidChats). */
    static final int CMD_ACK_PUSHED = 1538;
    static final int CMD_ACK_PULLED = 2308;
    static final int CMD_ACK_PULLED2 = 2333;
    /** The SDK's report of how far it read a peer's messages (reportMessageRead, V2): MessageSeq, answered as AckRsp. */
    static final int CMD_REPORT_READ = 2322;
    static final int CMD_REPORT_READ2 = 2335;
    /** How far the peer has got and read the user's messages (pullMessageRead): UidPair, answered as ReadReceipt. */
    static final int CMD_READ_STATE = 2324;
    /** The user's group list (C2GRemoteDataSource.CMD_GET_USER_GROUP_LIST_V2): UserGroupsResponse. */
    static final int CMD_GROUP_LIST = 0x2031;
    /** A group's messages by seq range, main channel and second (CMD_FETCH_MSG, CMD_FETCH_MSG2): GroupMsgPullRsp. */
    static final int CMD_GROUP_FETCH = 0x201F;
    static final int CMD_GROUP_FETCH2 = 0x2021;
    /** The channel type of a group's main channel (ImDataDispatcher maps it to channel 0). */
    private static final int CHANNEL_GROUP_MAIN = 2;

    /** One group: its messages in seq order and its members in the order they joined. */
    static final class Group {
        final List<ChatMessage> messages = new ArrayList<>();
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, Long> joined = new ConcurrentHashMap<>();
        /** The type the group was opened with (the SDK's GimGroupInfo.type; "1" is a family group) and when. */
        String type = "";
        long created;
    }

    private final ImServer server;
    /** Private chats by the pair of users (the smaller uid first), messages in seq order. */
    private final Map<String, List<ChatMessage>> chats = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    /** The seq up to which each user has got, and has read, each peer's messages, by "user>peer". */
    private final Map<String, Long> got = new ConcurrentHashMap<>();
    private final Map<String, Long> read = new ConcurrentHashMap<>();

    private ChatCommands(ImServer server) {
        this.server = server;
    }

    static ChatCommands register(ImServer server) {
        ChatCommands commands = new ChatCommands(server);
        server.register(CMD_SEND_PRIVATE, commands::sendPrivate);
        server.register(CMD_SEND_GROUP, commands::sendGroup);
        server.register(CMD_PULL, commands::pull);
        server.register(CMD_PULL_ALIGN, commands::pull);
        server.register(CMD_ACK_PUSHED, commands::ackPushed);
        server.register(CMD_ACK_PULLED, commands::ackPulled);
        server.register(CMD_ACK_PULLED2, commands::ackPulled);
        server.register(CMD_REPORT_READ, commands::reportRead);
        server.register(CMD_REPORT_READ2, commands::reportRead);
        server.register(CMD_READ_STATE, commands::readState);
        server.onLogin(commands::pushChatInfos);
        server.register(CMD_GROUP_LIST, commands::groupList);
        server.register(CMD_GROUP_FETCH, commands::groupFetch);
        server.register(CMD_GROUP_FETCH2, commands::groupFetch);
        return commands;
    }

    /** Opens a group of this type with these members, each joined now. */
    void openGroup(String groupId, String type, Collection<String> members) {
        Group group = groups.computeIfAbsent(groupId, k -> new Group());
        synchronized (group) {
            group.type = type;
            group.created = server.now();
            for (String member : members) {
                if (group.members.add(member)) group.joined.put(member, group.created);
            }
        }
    }

    private static String chatKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + ":" + b : b + ":" + a;
    }

    private void sendPrivate(ImServer.Call call) throws Exception {
        Wire.Fields request = Wire.read(call.getBody());
        ChatMessage message = ChatMessage.parseFrom(request.bytes(MsgSendInfo.MSG_FIELD_NUMBER));
        String from = call.getUid();
        String to = message.getToUid();
        if (to.isEmpty() || to.equals(from)) {
            call.refuse(ImServer.CODE_REFUSED, "no peer");
            return;
        }
        ChatMessage stored = keep(from, message);
        call.answer(Wire.body().head(0, "")
                .int64(app.group.ChatMessage.MSG_SEQ_FIELD_NUMBER, stored.getChatSeq())
                .int64(app.group.ChatMessage.MSG_TIME_FIELD_NUMBER, stored.getTimestamp())
                .string(app.group.ChatMessage.FROM_UID_FIELD_NUMBER, from)
                .string(app.group.ChatMessage.TO_UID_FIELD_NUMBER, to).toByteArray());
        server.push(to, PUSH_PRIVATE, SingleMsgRspProto.newBuilder().setMsg(unread(stored))
                .setMsgAbstract(request.string(MsgSendInfo.PUSH_ABSTRACT_FIELD_NUMBER)).build().toByteArray());
    }

    /** A text from one user to another, kept and pushed as if the sender had sent it (the SDK's private send). */
    void sendText(String from, String to, String text) throws Exception {
        send(from, to, ElementType.Text.getCode(), textContent(text), text);
    }

    /** Keeps a private message of contentType with content from a user to another as if the user had sent it, and pushes it to them. */
    void send(String from, String to, int contentType, ByteString content, String summary) throws Exception {
        ChatMessage stored = keep(from, ChatMessage.newBuilder().setToUid(to).setTalkType(TalkType.Talk_C2C.getCode())
                .setContentType(contentType).setContent(content).build());
        server.push(to, PUSH_PRIVATE, SingleMsgRspProto.newBuilder().setMsg(unread(stored)).setMsgAbstract(summary).build().toByteArray());
    }

    /** A text message's content (a RawContent). */
    private static ByteString textContent(String text) {
        return RawContent.newBuilder().setContent(ByteString.copyFromUtf8(text)).build().toByteString();
    }

    /** Keeps a private message of the sender with the chat's next seq and the server's time; gives it as kept. */
    private ChatMessage keep(String from, ChatMessage message) {
        List<ChatMessage> chat = chats.computeIfAbsent(chatKey(from, message.getToUid()), k -> new ArrayList<>());
        synchronized (chat) {
            ChatMessage stored = message.toBuilder().setFromUid(from).setChatSeq(chat.size() + 1).setTimestamp(server.now()).build();
            chat.add(stored);
            return stored;
        }
    }

    private void sendGroup(ImServer.Call call) throws Exception {
        ChatMessage message = ChatMessage.parseFrom(Wire.read(call.getBody()).bytes(ClientMsgEnvelope.MSG_FIELD_NUMBER));
        String from = call.getUid();
        if (message.getGroupId().isEmpty()) {
            call.refuse(ImServer.CODE_REFUSED, "no group");
            return;
        }
        List<String> others = new ArrayList<>();
        ChatMessage stored = keepGroup(from, message, others);
        call.answer(Wire.body().head(0, "")
                .int64(MessageMetaResponse.MSG_SEQ_FIELD_NUMBER, stored.getChatSeq())
                .int64(MessageMetaResponse.MSG_TIME_FIELD_NUMBER, stored.getTimestamp()).toByteArray());
        pushGroup(others, stored);
    }

    /** A text from a user to a group, kept and pushed to its other members as if the user had sent it (the group send). */
    void sendGroupText(String groupId, String from, String text) throws Exception {
        List<String> others = new ArrayList<>();
        pushGroup(others, keepGroup(from, ChatMessage.newBuilder().setGroupId(groupId).setTalkType(TalkType.Talk_C2G.getCode())
                .setContentType(ElementType.Text.getCode()).setContent(textContent(text)).build(), others));
    }

    /** Keeps a group message of the sender (a member from then on) with the group's next seq and the server's time; puts the other members in others. */
    private ChatMessage keepGroup(String from, ChatMessage message, List<String> others) {
        Group group = groups.computeIfAbsent(message.getGroupId(), k -> new Group());
        ChatMessage stored;
        synchronized (group) {
            if (group.members.add(from)) group.joined.put(from, server.now());
            stored = message.toBuilder().setFromUid(from).setChatSeq(group.messages.size() + 1).setTimestamp(server.now()).build();
            group.messages.add(stored);
            others.addAll(group.members);
        }
        others.remove(from);
        return stored;
    }

    private void pushGroup(List<String> others, ChatMessage stored) throws Exception {
        server.push(others, PUSH_CHANNEL, PushMsg.newBuilder().setMsg(unread(stored))
                .setChannelInfo(PushChannelInfo.newBuilder().setType(CHANNEL_GROUP_MAIN).build()).build().toByteArray());
    }

    /** The peer's messages to the user after seq, in seq order. */
    private List<ChatMessage> from(String peer, String user, long after) {
        List<ChatMessage> found = new ArrayList<>();
        List<ChatMessage> chat = chats.get(chatKey(user, peer));
        if (chat == null) return found;
        synchronized (chat) {
            for (ChatMessage m : chat) {
                if (m.getChatSeq() > after && m.getFromUid().equals(peer)) found.add(m);
            }
        }
        return found;
    }

    /** Tells a user who connects of each chat whose peer sent what the user has not got (the SDK then pulls it). */
    private void pushChatInfos(ImServer.Connection connection) {
        String user = connection.getUid();
        Wire.Body infos = Wire.body().head(0, "");
        boolean any = false;
        for (String key : chats.keySet()) {
            String[] pair = key.split(":");
            if (!pair[0].equals(user) && !pair[1].equals(user)) continue;
            String peer = pair[0].equals(user) ? pair[1] : pair[0];
            List<ChatMessage> waiting = from(peer, user, got.getOrDefault(user + ">" + peer, 0L));
            if (waiting.isEmpty()) continue;
            ChatMessage last = waiting.get(waiting.size() - 1);
            infos.message(ChatInfoResponse.CHAT_INFO_FIELD_NUMBER, Wire.body()
                    .string(ConversationInfo.FROM_UID_FIELD_NUMBER, peer)
                    .int32(ConversationInfo.UNREAD_FIELD_NUMBER, waiting.size())
                    .int64(ConversationInfo.LATEST_SEQ_FIELD_NUMBER, last.getChatSeq())
                    .int64(ConversationInfo.LATEST_TIME_FIELD_NUMBER, last.getTimestamp()).toByteArray());
            any = true;
        }
        if (any) connection.send(PUSH_CHAT_INFOS, 0, infos.toByteArray());
    }

    /** Each asked chat: the peer's messages after the asker's local seq (at most limit, when given). */
    private void pull(ImServer.Call call) throws Exception {
        Wire.Body response = Wire.body().head(0, "").string(PullMessagesRsp.UID_FIELD_NUMBER, call.getUid());
        for (byte[] chat : Wire.read(call.getBody()).all(UserChats.CHATS_FIELD_NUMBER)) {
            Wire.Fields asked = Wire.read(chat);
            String peer = asked.string(SeqSyncRequest.FROM_UID_FIELD_NUMBER);
            long after = asked.number(SeqSyncRequest.LOCAL_SEQ_FIELD_NUMBER);
            long limit = asked.number(SeqSyncRequest.LIMIT_FIELD_NUMBER);
            List<ChatMessage> found = from(peer, call.getUid(), after);
            if (limit > 0 && found.size() > limit) found = found.subList(0, (int) limit);
            Wire.Body sync = Wire.body().string(MessageSyncResponse.FROM_UID_FIELD_NUMBER, peer)
                    .int64(MessageSyncResponse.RETURN_MSG_SEQ_FIELD_NUMBER, found.isEmpty() ? after : found.get(found.size() - 1).getChatSeq());
            for (ChatMessage m : found) sync.message(MessageSyncResponse.MSG_FIELD_NUMBER, unread(m));
            List<ChatMessage> chatMessages = chats.get(chatKey(call.getUid(), peer));
            if (chatMessages != null) sync.int64(MessageSyncResponse.MAX_SEQ_FIELD_NUMBER, chatMessages.size());
            response.message(PullMessagesRsp.PULL_MSG_FIELD_NUMBER, sync.toByteArray());
        }
        call.answer(response.toByteArray());
    }

    private void gotUpTo(String user, String peer, long seq) {
        got.merge(user + ">" + peer, seq, Math::max);
    }

    private void ackPushed(ImServer.Call call) {
        Wire.Fields ack = Wire.read(call.getBody());
        for (long seq : ack.numbers(MessageSend.SEQ_FIELD_NUMBER)) {
            gotUpTo(call.getUid(), ack.string(MessageSend.FROM_UID_FIELD_NUMBER), seq);
        }
    }

    private void ackPulled(ImServer.Call call) {
        for (byte[] chat : Wire.read(call.getBody()).all(UidChats.CHATS_FIELD_NUMBER)) {
            Wire.Fields pulled = Wire.read(chat);
            gotUpTo(call.getUid(), pulled.string(SeqSyncRequest.FROM_UID_FIELD_NUMBER), pulled.number(SeqSyncRequest.LOCAL_SEQ_FIELD_NUMBER));
        }
    }

    private void reportRead(ImServer.Call call) {
        Wire.Fields report = Wire.read(call.getBody());
        read.merge(call.getUid() + ">" + report.string(MessageSeq.FROM_UID_FIELD_NUMBER), report.number(MessageSeq.SEQ_FIELD_NUMBER), Math::max);
        call.answer(Wire.head(0, ""));
    }

    private void readState(ImServer.Call call) {
        Wire.Fields pair = Wire.read(call.getBody());
        String user = call.getUid();
        String peer = pair.string(UidPair.TO_UID_FIELD_NUMBER);
        call.answer(Wire.body().head(0, "")
                .string(ReadReceipt.FROM_UID_FIELD_NUMBER, user)
                .string(ReadReceipt.TO_UID_FIELD_NUMBER, peer)
                .int64(ReadReceipt.READ_SEQ_FIELD_NUMBER, read.getOrDefault(peer + ">" + user, 0L))
                .int64(ReadReceipt.RECEIVED_UNREAD_SEQ_FIELD_NUMBER, got.getOrDefault(peer + ">" + user, 0L)).toByteArray());
    }

    /** The groups the user is in: each with its type, latest seq, member count and the user's join time. */
    private void groupList(ImServer.Call call) {
        Wire.Body response = Wire.body().head(0, "");
        for (Map.Entry<String, Group> entry : groups.entrySet()) {
            Group group = entry.getValue();
            synchronized (group) {
                if (!group.members.contains(call.getUid())) continue;
                byte[] info = Wire.body()
                        .string(GroupInfo.GROUP_ID_FIELD_NUMBER, entry.getKey())
                        .string(GroupInfo.TYPE_FIELD_NUMBER, group.type)
                        .int64(GroupInfo.CREATE_TIME_MS_FIELD_NUMBER, group.messages.isEmpty() ? group.created : group.messages.get(0).getTimestamp())
                        .int64(GroupInfo.LATEST_SEQ_NO_FIELD_NUMBER, group.messages.size())
                        .int32(GroupInfo.MEMBER_COUNT_FIELD_NUMBER, group.members.size()).toByteArray();
                byte[] member = Wire.body()
                        .string(MemberInfo.UID_FIELD_NUMBER, call.getUid())
                        .int64(MemberInfo.JOIN_TIME_MS_FIELD_NUMBER, group.joined.get(call.getUid())).toByteArray();
                response.message(UserGroupsResponse.USER_GROUP_INFOS_FIELD_NUMBER, Wire.body()
                        .message(GroupDetail.GROUP_INFO_FIELD_NUMBER, info)
                        .message(GroupDetail.MEMBER_INFO_FIELD_NUMBER, member).toByteArray());
            }
        }
        call.answer(response.toByteArray());
    }

    /** Each asked segment of a group: its messages with seq from minSeqNo to maxSeqNo (0: the latest). */
    private void groupFetch(ImServer.Call call) {
        Wire.Body response = Wire.body().head(0, "");
        for (byte[] segment : Wire.read(call.getBody()).all(SegmentListRequest.SEGMENTS_FIELD_NUMBER)) {
            Wire.Fields query = Wire.read(segment);
            String groupId = query.string(GroupSeqQuery.GROUP_ID_FIELD_NUMBER);
            Group group = groups.get(groupId);
            if (group == null) continue;
            Wire.Body batch = Wire.body().string(GroupMessageBatch.GROUP_ID_FIELD_NUMBER, groupId);
            synchronized (group) {
                long min = Math.max(1, query.number(GroupSeqQuery.MIN_SEQ_NO_FIELD_NUMBER));
                long max = query.number(GroupSeqQuery.MAX_SEQ_NO_FIELD_NUMBER);
                if (max <= 0 || max > group.messages.size()) max = group.messages.size();
                for (long seq = min; seq <= max; seq++) {
                    batch.message(GroupMessageBatch.MSGS_FIELD_NUMBER, group.messages.get((int) seq - 1));
                }
            }
            response.message(GroupMsgPullRsp.GROUP_MSGS_FIELD_NUMBER, batch.toByteArray());
        }
        call.answer(response.toByteArray());
    }

    /** The message as its receivers get it: it counts as unread (needUnreadNum, which has no setter). */
    private static ChatMessage unread(ChatMessage message) throws Exception {
        byte[] flag = Wire.body().bool(ChatMessage.NEED_UNREAD_NUM_FIELD_NUMBER, true).toByteArray();
        byte[] bytes = message.toByteArray();
        byte[] joined = java.util.Arrays.copyOf(bytes, bytes.length + flag.length);
        System.arraycopy(flag, 0, joined, bytes.length, flag.length);
        return ChatMessage.parseFrom(joined);
    }
}
