package groupproto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;


import app.group.GroupMemberInfo2;


import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Request that creates a group: its id, type, name and owner, a random request id, extension entries, data handed on to the business side and the first members.
 */
public final class PbGroupCreate extends GeneratedMessageLite<PbGroupCreate, PbGroupCreate.Builder>
        implements MessageLiteOrBuilder {
    private PbGroupCreate() {
        groupId_ = "";
        type_ = "";
        name_ = "";
        ownerId_ = "";
        bizTransfer_ = ByteString.EMPTY;
    }

    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private String groupId_;

    public String getGroupId() {
        return groupId_;
    }

    private void setGroupId(String value) {
        value.getClass();
        groupId_ = value;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private String type_;

    public String getType() {
        return type_;
    }

    private void setType(String value) {
        value.getClass();
        type_ = value;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;

    public String getName() {
        return name_;
    }

    private void setName(String value) {
        value.getClass();
        name_ = value;
    }

    public static final int OWNER_ID_FIELD_NUMBER = 4;
    private String ownerId_;

    public String getOwnerId() {
        return ownerId_;
    }

    private void setOwnerId(String value) {
        value.getClass();
        ownerId_ = value;
    }

    public static final int RANDOM_ID_FIELD_NUMBER = 5;
    private long randomId_;

    public long getRandomId() {
        return randomId_;
    }

    private void setRandomId(long value) {
        randomId_ = value;
    }

    public static final int EXTENSION_FIELD_NUMBER = 6;
    private MapFieldLite<String, String> extension_ = MapFieldLite.emptyMapField();

    private static final class ExtensionDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public Map<String, String> getExtensionMap() {
        return Collections.unmodifiableMap(extension_);
    }

    private Map<String, String> getMutableExtensionMap() {
        if (!extension_.isMutable()) {
            extension_ = extension_.mutableCopy();
        }
        return extension_;
    }

    public static final int BIZ_TRANSFER_FIELD_NUMBER = 7;
    private ByteString bizTransfer_;

    public ByteString getBizTransfer() {
        return bizTransfer_;
    }

    private void setBizTransfer(ByteString value) {
        value.getClass();
        bizTransfer_ = value;
    }

    public static final int INIT_MEMBER_FIELD_NUMBER = 8;
    private Internal.ProtobufList<GroupMemberInfo2> initMember_ = emptyProtobufList();

    public List<GroupMemberInfo2> getInitMemberList() {
        return initMember_;
    }

    public int getInitMemberCount() {
        return initMember_.size();
    }

    public GroupMemberInfo2 getInitMember(int index) {
        return initMember_.get(index);
    }

    private void addInitMember(GroupMemberInfo2 value) {
        value.getClass();
        if (!initMember_.isModifiable()) {
            initMember_ = GeneratedMessageLite.mutableCopy(initMember_);
        }
        initMember_.add(value);
    }

    public static PbGroupCreate parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PbGroupCreate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PbGroupCreate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PbGroupCreate, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setGroupId(String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public Builder setOwnerId(String value) {
            copyOnWrite();
            instance.setOwnerId(value);
            return this;
        }

        public Builder setRandomId(long value) {
            copyOnWrite();
            instance.setRandomId(value);
            return this;
        }

        public Builder putAllExtension(Map<String, String> values) {
            copyOnWrite();
            instance.getMutableExtensionMap().putAll(values);
            return this;
        }

        public Builder setBizTransfer(ByteString value) {
            copyOnWrite();
            instance.setBizTransfer(value);
            return this;
        }

        public Builder addInitMember(GroupMemberInfo2 value) {
            copyOnWrite();
            instance.addInitMember(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PbGroupCreate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"groupId_", "type_", "name_", "ownerId_", "randomId_", "extension_", ExtensionDefaultEntryHolder.defaultEntry, "bizTransfer_", "initMember_", GroupMemberInfo2.class};
                String info = "\u0000\b\u0000\u0000\u0001\b\b\u0001\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0032\u0007\n\b\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PbGroupCreate> parser = PARSER;
                if (parser == null) {
                    synchronized (PbGroupCreate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<PbGroupCreate>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final PbGroupCreate DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PbGroupCreate();
        registerDefaultInstance(PbGroupCreate.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<PbGroupCreate> PARSER;
}
