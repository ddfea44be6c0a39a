package app.group;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GroupMemberInfo2 extends GeneratedMessageLite<GroupMemberInfo2, GroupMemberInfo2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CLOSE_DISTURB_FIELD_NUMBER = 7;
    private static final GroupMemberInfo2 DEFAULT_INSTANCE;
    public static final int EXTENSION_FIELD_NUMBER = 5;
    public static final int IS_ONLINE_FIELD_NUMBER = 6;
    public static final int JOIN_TIME_MS_FIELD_NUMBER = 4;
    private static volatile Parser<GroupMemberInfo2> PARSER = null;
    public static final int ROLE_FIELD_NUMBER = 3;
    public static final int UID_FIELD_NUMBER = 2;
    private boolean closeDisturb_;
    private MapFieldLite<String, String> extension_ = MapFieldLite.emptyMapField();
    private boolean isOnline_;
    private long joinTimeMs_;
    private Internal.LongList role_ = GeneratedMessageLite.emptyLongList();
    private int roleMemoizedSerializedSize = -1;
    private String uid_ = "";

    // Default string-to-string entry describing the extension map field.
    private static final class ExtensionDefaults {
        static final MapEntryLite<String, String> extensionEntryDefault = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMemberInfo2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupMemberInfo2.defaultInstance());
        }

        public Builder setUid(String value) {
            copyOnWrite();
            GroupMemberInfo2.applyUid(this.instance, value);
            return this;
        }

        public Builder addAllRole(Iterable<? extends Long> values) {
            copyOnWrite();
            GroupMemberInfo2.applyRole(this.instance, values);
            return this;
        }

        public Builder putAllExtension(Map<String, String> values) {
            copyOnWrite();
            GroupMemberInfo2.getMutableExtensionView(this.instance).putAll(values);
            return this;
        }

        public Builder setJoinTimeMs(long value) {
            copyOnWrite();
            GroupMemberInfo2.applyJoinTimeMs(this.instance, value);
            return this;
        }

        public Builder setIsOnline(boolean value) {
            copyOnWrite();
            GroupMemberInfo2.applyIsOnline(this.instance, value);
            return this;
        }

        public Builder setCloseDisturb(boolean value) {
            copyOnWrite();
            GroupMemberInfo2.applyCloseDisturb(this.instance, value);
            return this;
        }
    }

    static void applyUid(GroupMemberInfo2 instance, String value) {
        instance.setUid(value);
    }

    private void setUid(String value) {
        value.getClass();
        this.uid_ = value;
    }

    static void applyRole(GroupMemberInfo2 instance, Iterable values) {
        instance.addAllRole(values);
    }

    private void addAllRole(Iterable<? extends Long> values) {
        ensureRoleIsMutable();
        AbstractMessageLite.addAll(values, this.role_);
    }

    private void ensureRoleIsMutable() {
        Internal.LongList tmp = this.role_;
        if (!tmp.isModifiable()) {
            this.role_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    static Map getMutableExtensionView(GroupMemberInfo2 instance) {
        return instance.getMutableExtension();
    }

    private Map<String, String> getMutableExtension() {
        return ensureExtensionMutable();
    }

    private MapFieldLite<String, String> extensionMapField() {
        return this.extension_;
    }

    private MapFieldLite<String, String> ensureExtensionMutable() {
        if (!this.extension_.isMutable()) {
            this.extension_ = this.extension_.mutableCopy();
        }
        return this.extension_;
    }

    static void applyJoinTimeMs(GroupMemberInfo2 instance, long value) {
        instance.setJoinTimeMs(value);
    }

    private void setJoinTimeMs(long value) {
        this.joinTimeMs_ = value;
    }

    static void applyIsOnline(GroupMemberInfo2 instance, boolean value) {
        instance.setIsOnline(value);
    }

    private void setIsOnline(boolean value) {
        this.isOnline_ = value;
    }

    static void applyCloseDisturb(GroupMemberInfo2 instance, boolean value) {
        instance.setCloseDisturb(value);
    }

    private void setCloseDisturb(boolean value) {
        this.closeDisturb_ = value;
    }

    public String getUid() {
        return this.uid_;
    }

    public List<Long> getRoleList() {
        return this.role_;
    }

    public Map<String, String> getExtension() {
        return Collections.unmodifiableMap(extensionMapField());
    }

    public long getJoinTimeMs() {
        return this.joinTimeMs_;
    }

    public boolean isOnline() {
        return this.isOnline_;
    }

    public boolean isCloseDisturb() {
        return this.closeDisturb_;
    }

    private GroupMemberInfo2() {
    }

    static GroupMemberInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupMemberInfo2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"uid_", "role_", "joinTimeMs_", "extension_", ExtensionDefaults.extensionEntryDefault, "isOnline_", "closeDisturb_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0002\u0007\u0006\u0001\u0001\u0000\u0002\u0208\u0003\u0025\u0004\u0002\u0005\u0032\u0006\u0007\u0007\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMemberInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GroupMemberInfo2 groupMemberInfo2 = new GroupMemberInfo2();
        DEFAULT_INSTANCE = groupMemberInfo2;
        registerDefaultInstance(GroupMemberInfo2.class, groupMemberInfo2);
    }

    public static GroupMemberInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
}
