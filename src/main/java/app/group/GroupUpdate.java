package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Map;

public final class GroupUpdate extends GeneratedMessageLite<GroupUpdate, GroupUpdate.GroupUpdateBuilder>
    implements MessageLiteOrBuilder {

  public static final int GROUP_ID_FIELD_NUMBER = 1;
  private String groupId_ = "";

  public static final int NAME_FIELD_NUMBER = 2;
  private String name_ = "";

  public static final int UPDATE_EXTENSION_FIELD_NUMBER = 3;
  private MapFieldLite<String, String> updateExtension_ =
      MapFieldLite.emptyMapField();

  // Default string-to-string entry describing the updateExtension map.
  private static final class UpdateExtensionDefaultEntryHolder {
    static final MapEntryLite<String, String> updateExtensionEntry;

    static {
      WireFormat.FieldType type = WireFormat.FieldType.STRING;
      updateExtensionEntry =
          MapEntryLite
          .newDefaultInstance(
              type,
              "",
              type,
              "");
    }
  }

  public static final int BIZ_TRANSFER_FIELD_NUMBER = 4;
  private ByteString bizTransfer_ = ByteString.EMPTY;

  public static final int TYPE_FIELD_NUMBER = 5;
  private int bitField0_;
  private String type_ = "";

  private GroupUpdate() {}

  private void setGroupId(String groupId) {
    groupId.getClass();
    groupId_ = groupId;
  }

  private void setName(String name) {
    name.getClass();
    bitField0_ |= 1;
    name_ = name;
  }

  private Map<String, String> getMutableUpdateExtensionMap() {
    return internalGetMutableUpdateExtension();
  }

  private MapFieldLite<String, String>
      internalGetMutableUpdateExtension() {
    if (!updateExtension_.isMutable()) {
      updateExtension_ = updateExtension_.mutableCopy();
    }
    return updateExtension_;
  }

  private void setBizTransfer(ByteString bizTransfer) {
    bizTransfer.getClass();
    bizTransfer_ = bizTransfer;
  }

  private void setType(String type) {
    type.getClass();
    bitField0_ |= 2;
    type_ = type;
  }

  static GroupUpdate defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GroupUpdateBuilder newBuilder() {
    return (GroupUpdateBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GroupUpdate();
      case NEW_BUILDER:
        return new GroupUpdateBuilder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "bitField0_",
                "groupId_",
                "name_",
                "updateExtension_",
                UpdateExtensionDefaultEntryHolder.updateExtensionEntry,
                "bizTransfer_",
                "type_",
              };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0001\u0000\u0000\u0001\u0208\u0002\u1208\u0000\u0003\u0032\u0004\n\u0005\u1208\u0001",
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<GroupUpdate> parser = PARSER;
          if (parser == null) {
            synchronized (GroupUpdate.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  private static final GroupUpdate DEFAULT_INSTANCE;

  static {
    GroupUpdate defaultInstance = new GroupUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(GroupUpdate.class, defaultInstance);
  }

  private static volatile Parser<GroupUpdate> PARSER;

  public static final class GroupUpdateBuilder
      extends Builder<GroupUpdate, GroupUpdateBuilder> implements MessageLiteOrBuilder {
    private GroupUpdateBuilder() {
      super(GroupUpdate.defaultInstance());
    }

    public GroupUpdateBuilder setGroupId(String groupId) {
      copyOnWrite();
      GroupUpdate.applyGroupId(instance, groupId);
      return this;
    }

    public GroupUpdateBuilder setName(String name) {
      copyOnWrite();
      GroupUpdate.applyName(instance, name);
      return this;
    }

    public GroupUpdateBuilder putAllUpdateExtension(Map<String, String> map) {
      copyOnWrite();
      GroupUpdate.mutableExtensionMap(instance).putAll(map);
      return this;
    }

    public GroupUpdateBuilder setBizTransfer(ByteString bizTransfer) {
      copyOnWrite();
      GroupUpdate.applyBizTransfer(instance, bizTransfer);
      return this;
    }

    public GroupUpdateBuilder setType(String type) {
      copyOnWrite();
      GroupUpdate.applyType(instance, type);
      return this;
    }
  }

  static void applyGroupId(GroupUpdate target, String groupId) {
    target.setGroupId(groupId);
  }

  static void applyName(GroupUpdate target, String name) {
    target.setName(name);
  }

  static Map<String, String> mutableExtensionMap(GroupUpdate target) {
    return target.getMutableUpdateExtensionMap();
  }

  static void applyBizTransfer(GroupUpdate target, ByteString bizTransfer) {
    target.setBizTransfer(bizTransfer);
  }

  static void applyType(GroupUpdate target, String type) {
    target.setType(type);
  }
}
