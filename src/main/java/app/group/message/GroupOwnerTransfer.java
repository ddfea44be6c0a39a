package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupOwnerTransfer extends
        GeneratedMessageLite<GroupOwnerTransfer, GroupOwnerTransfer.Builder> implements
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

    public static final int TO_UID_FIELD_NUMBER = 3;
    private String toUid_ = "";
    /**
     * <code>string to_uid = 3;</code>
     * @return The toUid.
     */
    public String getToUid() {
        return toUid_;
    }

    public static final int BIZ_ATTRIBUTE_FIELD_NUMBER = 4;
    private ByteString bizAttribute_ = ByteString.EMPTY;
    /**
     * <pre>
     *业务扩展内容
     * </pre>
     *
     * <code>bytes biz_attribute = 4;</code>
     * @return The bizAttribute.
     */
    public ByteString getBizAttribute() {
        return bizAttribute_;
    }

    private GroupOwnerTransfer() {
    }

    // Serves the protobuf runtime's requests for instances, schema and parser.
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupOwnerTransfer();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "groupId_",
                        "uid_",
                        "toUid_",
                        "bizAttribute_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GroupOwnerTransfer> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupOwnerTransfer.class) {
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

    private static final GroupOwnerTransfer DEFAULT_INSTANCE;
    static {
        GroupOwnerTransfer defaultInstance = new GroupOwnerTransfer();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GroupOwnerTransfer.class, defaultInstance);
    }

    static GroupOwnerTransfer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GroupOwnerTransfer> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupOwnerTransfer, GroupOwnerTransfer.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static GroupOwnerTransfer parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
}
