package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupMuteMember extends
        GeneratedMessageLite<GroupMuteMember, GroupMuteMember.Builder> implements
        MessageLiteOrBuilder {
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private String groupId_ = "";
    /**
     * <code>string group_id = 1;</code>
     * @return The groupId.
     */
    public String getGroupId() {
        return groupId_;
    }

    public static final int UID_FIELD_NUMBER = 2;
    private String uid_ = "";
    /**
     * <code>string uid = 2;</code>
     * @return The uid.
     */
    public String getUid() {
        return uid_;
    }

    public static final int MUTE_UID_FIELD_NUMBER = 3;
    private String muteUid_ = "";
    /**
     * <code>string mute_uid = 3;</code>
     * @return The muteUid.
     */
    public String getMuteUid() {
        return muteUid_;
    }

    public static final int MUTE_TIME_MS_FIELD_NUMBER = 4;
    private long muteTimeMs_;
    /**
     * <pre>
     *禁言时长，单位毫秒
     * </pre>
     *
     * @return The muteTimeMs.
     */
    public long getMuteTimeMs() {
        return muteTimeMs_;
    }

    public static final int BIZ_ATTRIBUTE_FIELD_NUMBER = 5;
    private ByteString bizAttribute_ = ByteString.EMPTY;
    /**
     * <pre>
     *业务扩展内容
     * </pre>
     *
     * <code>bytes biz_attribute = 5;</code>
     * @return The bizAttribute.
     */
    public ByteString getBizAttribute() {
        return bizAttribute_;
    }

    private GroupMuteMember() {
    }

    // Serves the protobuf runtime's requests for instances, schema and parser.
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupMuteMember();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "groupId_",
                        "uid_",
                        "muteUid_",
                        "muteTimeMs_",
                        "bizAttribute_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0002\u0005\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GroupMuteMember> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMuteMember.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final GroupMuteMember DEFAULT_INSTANCE;
    static {
        GroupMuteMember defaultInstance = new GroupMuteMember();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GroupMuteMember.class, defaultInstance);
    }

    static GroupMuteMember getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GroupMuteMember> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupMuteMember, GroupMuteMember.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static GroupMuteMember parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
}
