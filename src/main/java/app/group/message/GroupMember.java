package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GroupMember extends GeneratedMessageLite<GroupMember, GroupMember.Builder> implements MessageLiteOrBuilder {
    public static final int CLOSE_DISTURB_FIELD_NUMBER = 7;
    private static final GroupMember DEFAULT_INSTANCE = new GroupMember();
    public static final int EXTENSION_FIELD_NUMBER = 5;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int IS_ONLINE_FIELD_NUMBER = 6;
    public static final int JOIN_TIME_MS_FIELD_NUMBER = 4;
    private static volatile Parser<GroupMember> PARSER = null;
    public static final int READ_SEQ_NO_FIELD_NUMBER = 8;
    public static final int ROLE_FIELD_NUMBER = 3;
    public static final int UID_FIELD_NUMBER = 2;
    private boolean closeDisturb_ = false;
    private MapFieldLite<String, String> extension_ = MapFieldLite.emptyMapField();
    private String groupId_ = "";
    private boolean isOnline_ = false;
    private long joinTimeMs_ = 0;
    private int roleMemoizedSerializedSize = -1;
    private com.google.protobuf.Internal.LongList role_ = GeneratedMessageLite.emptyLongList();
    private long readSeqNo_ = 0;
    private String uid_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupMember.class, DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMember, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupMember.getDefaultInstanceInternal());
        }
    }

    private GroupMember() {
    }

    private MapFieldLite<String, String> internalGetExtension() {
        return this.extension_;
    }

    static GroupMember getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static GroupMember getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean getCloseDisturb() {
        return this.closeDisturb_;
    }

    public Map<String, String> getExtension() {
        return Collections.unmodifiableMap(internalGetExtension());
    }

    public boolean getIsOnline() {
        return this.isOnline_;
    }

    public long getJoinTimeMs() {
        return this.joinTimeMs_;
    }

    public List<Long> getRoleList() {
        return this.role_;
    }

    public String getUid() {
        return this.uid_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupMember();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0001\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0025\u0004\u0002\u0005\u0032\u0006\u0007\u0007\u0007\b\u0002", new Object[]{"groupId_", "uid_", "role_", "joinTimeMs_", "extension_", MapEntryHolder.defaultEntry, "isOnline_", "closeDisturb_", "readSeqNo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupMember> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMember.class) {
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
