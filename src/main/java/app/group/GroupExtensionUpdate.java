package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.util.Map;

public final class GroupExtensionUpdate extends
        GeneratedMessageLite<
                GroupExtensionUpdate, GroupExtensionUpdate.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private GroupExtensionUpdate() {
        updateExtension_ = MapFieldLite.emptyMapField();
        groupId_ = "";
        bizTransfer_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private String groupId_;
    private void setGroupId(String value) {
        value.getClass();

        groupId_ = value;
    }

    public static final int UPDATE_EXTENSION_FIELD_NUMBER = 2;
    private MapFieldLite<String, String> updateExtension_;
    private Map<String, String> mutableUpdateExtensionMap() {
        return ensureUpdateExtensionMutable();
    }

    private MapFieldLite<String, String> ensureUpdateExtensionMutable() {
        if (!updateExtension_.isMutable()) {
            updateExtension_ = updateExtension_.mutableCopy();
        }
        return updateExtension_;
    }

    public static final int BIZ_TRANSFER_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString bizTransfer_;
    private void setBizTransfer(com.google.protobuf.ByteString value) {
        value.getClass();

        bizTransfer_ = value;
    }

    // Accessors used by the builder.
    static Map extensionMapOf(GroupExtensionUpdate message) {
        return message.mutableUpdateExtensionMap();
    }

    static void assignBizTransfer(GroupExtensionUpdate message, ByteString value) {
        message.setBizTransfer(value);
    }

    static void assignGroupId(GroupExtensionUpdate message, String value) {
        message.setGroupId(value);
    }

    public static GroupExtensionUpdate.Builder newBuilder() {
        return (GroupExtensionUpdate.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final GroupExtensionUpdate DEFAULT_INSTANCE;
    static GroupExtensionUpdate defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final static class Builder extends
            GeneratedMessageLite.Builder<
                    GroupExtensionUpdate, GroupExtensionUpdate.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupExtensionUpdate.defaultInstance());
        }
        public GroupExtensionUpdate.Builder putAllExtension(
                Map<String, String> values) {
            copyOnWrite();
            GroupExtensionUpdate.extensionMapOf(instance).putAll(values);
            return this;
        }

        public GroupExtensionUpdate.Builder putAllUpdateExtension(
                Map<String, String> values) {
            return putAllExtension(values);
        }


        public GroupExtensionUpdate.Builder setBizTransfer(com.google.protobuf.ByteString value) {
            copyOnWrite();
            GroupExtensionUpdate.assignBizTransfer(instance, value);
            return this;
        }
        public GroupExtensionUpdate.Builder setGroupId(
                String value) {
            copyOnWrite();
            GroupExtensionUpdate.assignGroupId(instance, value);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupExtensionUpdate();
            }
            case NEW_BUILDER: {
                return new GroupExtensionUpdate.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "groupId_",
                        "updateExtension_",
                        ExtensionEntryHolder.entryDefaults,
                        "bizTransfer_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0001\u0208\u0002\u0032\u0003\n";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GroupExtensionUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupExtensionUpdate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            GroupExtensionUpdate>(DEFAULT_INSTANCE);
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

    private static volatile com.google.protobuf.Parser<GroupExtensionUpdate> PARSER;

    static {

        DEFAULT_INSTANCE = new GroupExtensionUpdate();
        GeneratedMessageLite.registerDefaultInstance(
                GroupExtensionUpdate.class, DEFAULT_INSTANCE);
    }

    // Default entry for the string-to-string extension map.
    private static final class ExtensionEntryHolder {
        static final com.google.protobuf.MapEntryLite<String, String> entryDefaults;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            entryDefaults = com.google.protobuf.MapEntryLite.newDefaultInstance(type, "", type, "");
        }
    }
}
