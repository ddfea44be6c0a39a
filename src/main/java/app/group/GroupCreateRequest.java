package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.util.Map;
import java.util.Objects;

public final class GroupCreateRequest extends
        GeneratedMessageLite<GroupCreateRequest, GroupCreateRequest.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {

    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private String groupId_ = "";

    public static final int TYPE_FIELD_NUMBER = 2;
    private String type_ = "";

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_ = "";

    public static final int OWNER_UID_FIELD_NUMBER = 4;
    private String ownerUid_ = "";

    public static final int REQUEST_ID_FIELD_NUMBER = 5;
    private long requestId_;

    public static final int EXTENSION_FIELD_NUMBER = 6;

    public static final int BIZ_TRANSFER_FIELD_NUMBER = 7;
    private ByteString bizTransfer_ = ByteString.EMPTY;

    public static final int INIT_MEMBERS_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<GroupMemberInfo2> initMembers_ = emptyProtobufList();

    public static GroupCreateRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setGroupId(
            String value) {
        Objects.requireNonNull(value);

        groupId_ = value;
    }

    private void setType(
            String value) {
        Objects.requireNonNull(value);

        type_ = value;
    }

    private void setName(
            String value) {
        Objects.requireNonNull(value);

        name_ = value;
    }

    private void setOwnerUid(
            String value) {
        Objects.requireNonNull(value);

        ownerUid_ = value;
    }

    private void setRequestId(long value) {

        requestId_ = value;
    }

    private MapFieldLite<String, String> extension_ = MapFieldLite.emptyMapField();

    // Default entry describing the string-to-string extension map.
    private static final class ExtensionDefaults {
        static final com.google.protobuf.MapEntryLite<String, String> entryDefault =
                com.google.protobuf.MapEntryLite.<String, String>newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private MapFieldLite<String, String>
    getMutableExtensionField() {
        if (!extension_.isMutable()) {
            extension_ = extension_.mutableCopy();
        }
        return extension_;
    }

    private Map<String, String> getMutableExtensionMap() {
        return getMutableExtensionField();
    }

    private void setBizTransfer(
            ByteString value) {
        Objects.requireNonNull(value);

        bizTransfer_ = value;
    }

    private static final GroupCreateRequest DEFAULT_INSTANCE;

    private static volatile com.google.protobuf.Parser<GroupCreateRequest> PARSER;

    static {
        GroupCreateRequest defaultInstance = new GroupCreateRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GroupCreateRequest.class, defaultInstance);
    }

    private GroupCreateRequest() {
    }

    private void addInitMembers(
            GroupMemberInfo2 value) {
        Objects.requireNonNull(value);
        ensureInitMembersIsMutable();
        initMembers_.add(value);
    }

    private void ensureInitMembersIsMutable() {
        com.google.protobuf.Internal.ProtobufList<GroupMemberInfo2> tmp = initMembers_;
        if (!tmp.isModifiable()) {
            initMembers_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupCreateRequest();
            }
            case NEW_BUILDER: {
                return new GroupCreateRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "groupId_",
                        "type_",
                        "name_",
                        "ownerUid_",
                        "requestId_",
                        "extension_",
                        ExtensionDefaults.entryDefault,
                        "bizTransfer_",
                        "initMembers_",
                        GroupMemberInfo2.class,
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0001\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0032\u0007\n\b\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GroupCreateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupCreateRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public long getRequestId() {
        return requestId_;
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GroupCreateRequest, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(
                String value) {
            copyOnWrite();
            instance.setGroupId(
                    value);
            return this;
        }


        public Builder setType(
                String value) {
            copyOnWrite();
            instance.setType(
                    value);
            return this;
        }


        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(
                    value);
            return this;
        }


        public Builder setOwnerUid(
                String value) {
            copyOnWrite();
            instance.setOwnerUid(
                    value);
            return this;
        }


        public Builder setRequestId(long value) {
            copyOnWrite();
            instance.setRequestId(value);
            return this;
        }

        public long getRequestId() {
            return instance.getRequestId();
        }


        public Builder putAllExtension(
                Map<String, String> values) {
            copyOnWrite();
            instance.getMutableExtensionMap().putAll(values);
            return this;
        }


        public Builder setBizTransfer(
                ByteString value) {
            copyOnWrite();
            instance.setBizTransfer(
                    value);
            return this;
        }

        public Builder addInitMembers(
                GroupMemberInfo2 value) {
            copyOnWrite();
            instance.addInitMembers(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
