package app.group;

import app.group.message.GroupMessageBatch;
import app.group.message.GroupSeqQuery;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class GroupMsgPullRsp extends GeneratedMessageLite<GroupMsgPullRsp, GroupMsgPullRsp.Builder> implements MessageLiteOrBuilder {
    public static final int GROUP_MSGS_FIELD_NUMBER = 2;
    public static final int NEXT_SEGMENT_FIELD_NUMBER = 3;
    private static final GroupMsgPullRsp DEFAULT_INSTANCE = new GroupMsgPullRsp();
    private static volatile Parser<GroupMsgPullRsp> PARSER = null;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private Internal.ProtobufList<GroupMessageBatch> groupMsgs_ = GeneratedMessageLite.emptyProtobufList();
    private GroupSeqQuery nextSegment_;
    private ResponseHead rspHead_;

    private GroupMsgPullRsp() {
    }

    static GroupMsgPullRsp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMsgPullRsp, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupMsgPullRsp.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupMsgPullRsp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t", new Object[]{"rspHead_", "groupMsgs_", GroupMessageBatch.class, "nextSegment_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupMsgPullRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMsgPullRsp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ResponseHead getRspHead() {
        ResponseHead responseHead = this.rspHead_;
        return responseHead == null ? ResponseHead.getDefaultInstance() : responseHead;
    }

    public List<GroupMessageBatch> getGroupMsgsList() {
        return this.groupMsgs_;
    }

    public GroupSeqQuery getNextSegment() {
        GroupSeqQuery groupSeqQuery = this.nextSegment_;
        return groupSeqQuery == null ? GroupSeqQuery.getDefaultInstance() : groupSeqQuery;
    }

    public static GroupMsgPullRsp parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean hasNextSegment() {
        return this.nextSegment_ != null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupMsgPullRsp.class, DEFAULT_INSTANCE);
    }
}
