package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Map;

public final class GroupExtensionRequest extends GeneratedMessageLite<GroupExtensionRequest, GroupExtensionRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int BIZ_TRANSFER_FIELD_NUMBER = 2;
    public static final int EXTENSION_FIELD_NUMBER = 3;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private static volatile Parser<GroupExtensionRequest> PARSER;
    private static final GroupExtensionRequest DEFAULT_INSTANCE = new GroupExtensionRequest();
    private MapFieldLite<String, String> extension_ = MapFieldLite.emptyMapField();
    private String groupId_ = "";
    private ByteString bizTransfer_ = ByteString.EMPTY;

    private GroupExtensionRequest() {
    }

    static Map getExtensionMapOf(GroupExtensionRequest groupExtensionRequest) {
        return groupExtensionRequest.getExtensionMap();
    }

    static GroupExtensionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getExtensionMap() {
        return getMutableExtensionMap();
    }

    // Swaps the shared empty map for a writable copy before the first change.
    private MapFieldLite<String, String> getMutableExtensionMap() {
        if (!this.extension_.isMutable()) {
            this.extension_ = this.extension_.mutableCopy();
        }
        return this.extension_;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static void applyGroupId(GroupExtensionRequest groupExtensionRequest, String str) {
        groupExtensionRequest.setGroupId(str);
    }

    static void applyBizTransfer(GroupExtensionRequest groupExtensionRequest, ByteString byteString) {
        groupExtensionRequest.setBizTransfer(byteString);
    }

    private void setGroupId(String str) {
        str.getClass();
        this.groupId_ = str;
    }

    private void setBizTransfer(ByteString byteString) {
        byteString.getClass();
        this.bizTransfer_ = byteString;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupExtensionRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupExtensionRequest.applyGroupId(instance, value);
            return this;
        }

        public Builder setBizTransfer(ByteString value) {
            copyOnWrite();
            GroupExtensionRequest.applyBizTransfer(instance, value);
            return this;
        }

        public Builder putAllExtension(Map<String, String> values) {
            copyOnWrite();
            GroupExtensionRequest.getExtensionMapOf(instance).putAll(values);
            return this;
        }

        private Builder() {
            super(GroupExtensionRequest.getDefaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0001\u0208\u0002\n\u0003\u0032", new Object[]{"groupId_", "bizTransfer_", "extension_", MapEntryHolder.MAP_ENTRY_DEFAULT});
            case NEW_MUTABLE_INSTANCE:
                return new GroupExtensionRequest();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupExtensionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupExtensionRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final class MapEntryHolder {
        static final MapEntryLite<String, String> MAP_ENTRY_DEFAULT = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    static {
        registerDefaultInstance(GroupExtensionRequest.class, DEFAULT_INSTANCE);
    }
}
