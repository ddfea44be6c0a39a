package app.group.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

/**
 * <pre>
 *群信息更新消息
 * </pre>
 */
public final class GroupInfoUpdate extends
        GeneratedMessageLite<GroupInfoUpdate, GroupInfoUpdate.Builder> implements
        MessageLiteOrBuilder {
    private int bitField0_;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private String groupId_ = "";
    /**
     * <code>string group_id = 1;</code>
     *
     * @return The groupId.
     */
    public String getGroupId() {
        return groupId_;
    }

    public static final int UID_FIELD_NUMBER = 2;
    private String uid_ = "";
    /**
     * <code>string uid = 2;</code>
     *
     * @return The uid.
     */
    public String getUid() {
        return uid_;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_ = "";
    /**
     * <pre>
     *群名称
     * </pre>
     *
     * <code>string name = 3;</code>
     *
     * @return Whether the name field is set.
     */
    public boolean hasName() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *群名称
     * </pre>
     *
     * <code>string name = 3;</code>
     * @return The name.
     */
    public String getName() {
        return name_;
    }

    public static final int UPDATE_EXTENSION_FIELD_NUMBER = 4;
    // Default entry describing the string-to-string update extension map.
    private static final class UpdateExtensionEntry {
        static final MapEntryLite<
                String, String> entryDefaults =
                MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.STRING,
                        "");
    }
    private MapFieldLite<
            String, String> updateExtension_ =
            MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetUpdateExtension() {
        return updateExtension_;
    }

    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; update_extension = 4;</code>
     */
    public Map<String, String> getUpdateExtensionMap() {
        return Collections.unmodifiableMap(
                internalGetUpdateExtension());
    }

    public static final int BIZ_ATTRIBUTE_FIELD_NUMBER = 5;
    private ByteString bizAttribute_ = ByteString.EMPTY;
    /**
     * <pre>
     *业务扩展内容
     * </pre>
     *
     * <code>bytes biz_attribute = 5;</code>
     * @return The bizAttribute.
     */
    public ByteString getBizAttribute() {
        return bizAttribute_;
    }

    private GroupInfoUpdate() {
    }

    // Serves the protobuf runtime's requests for instances, schema and parser.
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupInfoUpdate();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "groupId_",
                        "uid_",
                        "name_",
                        "updateExtension_",
                        UpdateExtensionEntry.entryDefaults,
                        "bizAttribute_",
                };
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u1208\u0000\u0004\u0032\u0005\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GroupInfoUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupInfoUpdate.class) {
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

    private static final GroupInfoUpdate DEFAULT_INSTANCE;
    static {
        GroupInfoUpdate defaultInstance = new GroupInfoUpdate();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GroupInfoUpdate.class, defaultInstance);
    }

    static GroupInfoUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GroupInfoUpdate> PARSER;

    /**
     * <pre>
     *群信息更新消息
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupInfoUpdate, GroupInfoUpdate.Builder> implements
    MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static GroupInfoUpdate parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
}
