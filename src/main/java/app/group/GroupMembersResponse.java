package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class GroupMembersResponse extends GeneratedMessageLite<GroupMembersResponse, GroupMembersResponse.Builder> implements MessageLiteOrBuilder {
    public static final int CURSOR_FIELD_NUMBER = 3;
    public static final int GROUP_MEMBER_INFOS_FIELD_NUMBER = 2;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private static final GroupMembersResponse DEFAULT_INSTANCE = new GroupMembersResponse();
    private long cursor_;
    private Internal.ProtobufList<MemberInfo> groupMemberInfos_ = GeneratedMessageLite.emptyProtobufList();
    private ResponseHead rspHead_;
    private static volatile Parser<GroupMembersResponse> PARSER;

    private GroupMembersResponse() {
    }

    static GroupMembersResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GroupMembersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public long getCursor() {
        return this.cursor_;
    }

    public List<MemberInfo> getGroupMemberInfosList() {
        return this.groupMemberInfos_;
    }

    public ResponseHead getRspHead() {
        ResponseHead responseHead = this.rspHead_;
        return responseHead == null ? ResponseHead.getDefaultInstance() : responseHead;
    }

    // Protobuf-lite hook: creates instances and builders, describes the schema and supplies the parser.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupMembersResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\u0002", new Object[]{"rspHead_", "groupMemberInfos_", MemberInfo.class, "cursor_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupMembersResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMembersResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupMembersResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMembersResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupMembersResponse.defaultInstance());
        }
    }
}
