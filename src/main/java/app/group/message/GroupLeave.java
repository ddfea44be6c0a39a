package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 *群成员退群
 * </pre>
 */
public final class GroupLeave extends
        GeneratedMessageLite<GroupLeave, GroupLeave.Builder> implements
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

    public static final int BIZ_ATTRIBUTE_FIELD_NUMBER = 3;
    private ByteString bizAttribute_ = ByteString.EMPTY;
    /**
     * <pre>
     *业务扩展内容
     * </pre>
     *
     * <code>bytes biz_attribute = 3;</code>
     * @return The bizAttribute.
     */
    public ByteString getBizAttribute() {
        return bizAttribute_;
    }

    private GroupLeave() {
    }

    // Serves the protobuf runtime's requests for instances, schema and parser.
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupLeave();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "groupId_",
                        "uid_",
                        "bizAttribute_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GroupLeave> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupLeave.class) {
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

    private static final GroupLeave DEFAULT_INSTANCE;
    static {
        GroupLeave defaultInstance = new GroupLeave();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GroupLeave.class, defaultInstance);
    }

    static GroupLeave getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GroupLeave> PARSER;

    /**
     * <pre>
     *群成员退群
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupLeave, GroupLeave.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static GroupLeave parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
}
