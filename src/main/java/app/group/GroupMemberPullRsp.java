package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class GroupMemberPullRsp extends GeneratedMessageLite<GroupMemberPullRsp, GroupMemberPullRsp.Builder> implements MessageLiteOrBuilder {
    public static final int GROUP_MEMBER_INFOS_FIELD_NUMBER = 2;
    private static final GroupMemberPullRsp DEFAULT_INSTANCE = new GroupMemberPullRsp();
    private static volatile Parser<GroupMemberPullRsp> PARSER = null;
    public static final int REMAIN_UIDS_FIELD_NUMBER = 3;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private Internal.ProtobufList<GroupMemberInfo2> groupMemberInfos_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> remainUids_ = GeneratedMessageLite.emptyProtobufList();
    private ResponseHead rspHead_;

    private GroupMemberPullRsp() {
    }

    static GroupMemberPullRsp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMemberPullRsp, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupMemberPullRsp.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupMemberPullRsp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\t\u0002\u001b\u0003\u021a", new Object[]{"rspHead_", "groupMemberInfos_", GroupMemberInfo2.class, "remainUids_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupMemberPullRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMemberPullRsp.class) {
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

    public List<GroupMemberInfo2> getGroupMemberInfosList() {
        return this.groupMemberInfos_;
    }

    public static GroupMemberPullRsp parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public List<String> getRemainUidsList() {
        return this.remainUids_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupMemberPullRsp.class, DEFAULT_INSTANCE);
    }
}
