package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class GroupInfoPullRsp extends GeneratedMessageLite<GroupInfoPullRsp, GroupInfoPullRsp.Builder> implements MessageLiteOrBuilder {
    private static final GroupInfoPullRsp DEFAULT_INSTANCE = new GroupInfoPullRsp();
    private static volatile Parser<GroupInfoPullRsp> PARSER = null;
    public static final int REMAIN_GROUP_IDS_FIELD_NUMBER = 3;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int USER_GROUP_INFOS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> remainGroupIds_ = GeneratedMessageLite.emptyProtobufList();
    private ResponseHead rspHead_;
    private Internal.ProtobufList<GroupWithMembers> userGroupInfos_ = GeneratedMessageLite.emptyProtobufList();

    private GroupInfoPullRsp() {
    }

    static GroupInfoPullRsp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupInfoPullRsp, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupInfoPullRsp.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupInfoPullRsp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\t\u0002\u001b\u0003\u021a", new Object[]{"rspHead_", "userGroupInfos_", GroupWithMembers.class, "remainGroupIds_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupInfoPullRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupInfoPullRsp.class) {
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

    public static GroupInfoPullRsp parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public List<GroupWithMembers> getUserGroupInfosList() {
        return this.userGroupInfos_;
    }

    public List<String> getRemainGroupIdsList() {
        return this.remainGroupIds_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupInfoPullRsp.class, DEFAULT_INSTANCE);
    }
}
