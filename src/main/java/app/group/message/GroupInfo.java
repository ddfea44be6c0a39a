package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

public final class GroupInfo extends GeneratedMessageLite<GroupInfo, GroupInfo.Builder> implements MessageLiteOrBuilder {
    public static final int CREATE_TIME_MS_FIELD_NUMBER = 5;
    private static final GroupInfo DEFAULT_INSTANCE = new GroupInfo();
    public static final int EXTENSION_FIELD_NUMBER = 7;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int LATEST_SEQ_NO_FIELD_NUMBER = 6;
    public static final int LATEST_SYS_SEQ_NO_FIELD_NUMBER = 9;
    public static final int MEMBER_COUNT_FIELD_NUMBER = 8;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int OWNER_UID_FIELD_NUMBER = 4;
    private static volatile Parser<GroupInfo> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 2;
    private long createTimeMs_ = 0;
    private MapFieldLite<String, String> extension_ = MapFieldLite.emptyMapField();
    private String groupId_ = "";
    private long latestSeqNo_ = 0;
    private long latestSysSeqNo_ = 0;
    private int memberCount_ = 0;
    private String name_ = "";
    private String ownerUid_ = "";
    private String type_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupInfo.class, DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GroupInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupInfo.getDefaultInstanceInternal());
        }
    }

    private GroupInfo() {
    }

    private MapFieldLite<String, String> internalGetExtension() {
        return this.extension_;
    }

    static GroupInfo getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static GroupInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public long getCreateTimeMs() {
        return this.createTimeMs_;
    }

    public Map<String, String> getExtension() {
        return Collections.unmodifiableMap(internalGetExtension());
    }

    public String getGroupId() {
        return this.groupId_;
    }

    public long getLatestSeqNo() {
        return this.latestSeqNo_;
    }

    public long getLatestSysSeqNo() {
        return this.latestSysSeqNo_;
    }

    public int getMemberCount() {
        return this.memberCount_;
    }

    public String getName() {
        return this.name_;
    }

    public String getOwnerUid() {
        return this.ownerUid_;
    }

    public String getType() {
        return this.type_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0002\u0007\u0032\b\u0004\t\u0002", new Object[]{"groupId_", "type_", "name_", "ownerUid_", "createTimeMs_", "latestSeqNo_", "extension_", MapEntryHolder.defaultEntry, "memberCount_", "latestSysSeqNo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupInfo.class) {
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
}
