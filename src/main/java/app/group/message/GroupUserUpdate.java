package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class GroupUserUpdate extends GeneratedMessageLite<GroupUserUpdate, GroupUserUpdate.Builder> implements MessageLiteOrBuilder {
    public static final int BIZ_ATTRIBUTE_FIELD_NUMBER = 4;
    private static final GroupUserUpdate DEFAULT_INSTANCE = new GroupUserUpdate();
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private static volatile Parser<GroupUserUpdate> PARSER = null;
    public static final int UID_FIELD_NUMBER = 2;
    public static final int UPDATE_EXTENSION_FIELD_NUMBER = 3;
    private ByteString bizAttribute_ = ByteString.EMPTY;
    private String uid_ = "";
    private MapFieldLite<String, String> updateExtension_ = MapFieldLite.emptyMapField();
    private String groupId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupUserUpdate.class, DEFAULT_INSTANCE);
    }

    // Default entry describing the string-to-string map field.
    private static final class MapEntryHolder {
        static final com.google.protobuf.MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            String str = "";
            defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, str, fieldType, str);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupUserUpdate, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupUserUpdate.getDefaultInstanceInternal());
        }
    }

    private GroupUserUpdate() {
    }

    private MapFieldLite<String, String> internalGetUpdateExtension() {
        return this.updateExtension_;
    }

    static GroupUserUpdate getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public Map<String, String> getUpdateExtension() {
        return Collections.unmodifiableMap(internalGetUpdateExtension());
    }

    public ByteString getBizAttribute() {
        return this.bizAttribute_;
    }

    public String getGroupId() {
        return this.groupId_;
    }

    public String getUid() {
        return this.uid_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupUserUpdate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0032\u0004\n", new Object[]{"groupId_", "uid_", "updateExtension_", MapEntryHolder.defaultEntry, "bizAttribute_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupUserUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupUserUpdate.class) {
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

    public static GroupUserUpdate parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }
}
