package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

/**
 * 群信息
 */
public final  class GroupInfo2 extends
        GeneratedMessageLite<
                GroupInfo2, GroupInfo2.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private GroupInfo2() {
        extension_ = MapFieldLite.emptyMapField();
        groupId_ = "";
        type_ = "";
        name_ = "";
        ownerUid_ = "";
    }
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private String groupId_;
    public String getGroupId() {
        return groupId_;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private String type_;
    public String getType() {
        return type_;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;
    public String getName() {
        return name_;
    }

    public static final int OWNER_UID_FIELD_NUMBER = 4;
    private String ownerUid_;
    public String getOwnerUid() {
        return ownerUid_;
    }

    public static final int CREATE_TIME_MS_FIELD_NUMBER = 5;
    private long createTimeMs_;
    public long getCreateTimeMs() {
        return createTimeMs_;
    }


    public static final int LATEST_SEQ_NO_FIELD_NUMBER = 6;
    private long latestSeqNo_;
    public long getLatestSeqNo() {
        return latestSeqNo_;
    }

    public static final int EXTENSION_FIELD_NUMBER = 7;
    private MapFieldLite<String, String> extension_;
    private MapFieldLite<String, String> getExtensionMap() {
        return extension_;
    }
    public Map<String, String> getExtension() {
        return Collections.unmodifiableMap(
                getExtensionMap());
    }

    public static final int MEMBER_COUNT_FIELD_NUMBER = 8;
    private int memberCount_;
    public int getMemberCount() {
        return memberCount_;
    }

    public static final int LATEST_SYS_SEQ_NO_FIELD_NUMBER = 9;
    private long latestSysSeqNo_;
    public long getLatestSysSeqNo() {
        return latestSysSeqNo_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupInfo2, GroupInfo2.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupInfo2.defaultInstance());
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupInfo2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "groupId_",
                        "type_",
                        "name_",
                        "ownerUid_",
                        "createTimeMs_",
                        "latestSeqNo_",
                        "extension_",
                        GroupExtensionEntryHolder.entryDefaults,
                        "memberCount_",
                        "latestSysSeqNo_",
                };
                String info =
                        "\u0000\t\u0000\u0000\u0001\t\t\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0002\u0007\u0032\b\u0004\t\u0002";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GroupInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            GroupInfo2>(DEFAULT_INSTANCE);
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

    private static volatile com.google.protobuf.Parser<GroupInfo2> PARSER;

    private static final GroupInfo2 DEFAULT_INSTANCE;
    public static GroupInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {

        DEFAULT_INSTANCE = new GroupInfo2();
        GeneratedMessageLite.registerDefaultInstance(
                GroupInfo2.class, DEFAULT_INSTANCE);
    }

    static GroupInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Default entry for the string-to-string extension map.
    private static final class GroupExtensionEntryHolder {
        static final com.google.protobuf.MapEntryLite<String, String> entryDefaults;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            entryDefaults = com.google.protobuf.MapEntryLite.newDefaultInstance(type, "", type, "");
        }
    }
}
