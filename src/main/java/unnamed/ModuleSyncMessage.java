package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ModuleSyncMessage extends
        GeneratedMessageLite<ModuleSyncMessage, ModuleSyncMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private ModuleSyncMessage() {
    content_ = com.google.protobuf.ByteString.EMPTY;
    changedModules_ = emptyProtobufList();
  }
  private int bitField0_;
  public static final int IDENTITY_FIELD_NUMBER = 1;
  private RoomUserRequest identity_;
  public static final int SEQ_FIELD_NUMBER = 2;
  private long seq_;
  public static final int TIMESTAMP_FIELD_NUMBER = 3;
  private long timestamp_;
  public static final int CONTENT_TYPE_FIELD_NUMBER = 4;
  private int contentType_;
  public static final int CONTENT_FIELD_NUMBER = 5;
  private com.google.protobuf.ByteString content_;
  public static final int CHANGED_MODULES_FIELD_NUMBER = 6;
  private com.google.protobuf.Internal.ProtobufList<ChangedModule> changedModules_;
  public static final int IS_WORLD_FIELD_NUMBER = 7;
  private boolean isWorld_;

  /**
   * Returns the identity, or its default instance when unset.
   */
  public RoomUserRequest getIdentity() {
    return identity_ == null ? RoomUserRequest.getDefaultInstance() : identity_;
  }

  public long getSeq() {
    return seq_;
  }

  public int getContentType() {
    return contentType_;
  }

  public com.google.protobuf.ByteString getContent() {
    return content_;
  }

  public java.util.List<ChangedModule> getChangedModulesList() {
    return changedModules_;
  }

  // Protobuf-lite hook for instance creation, schema info and parsing.
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ModuleSyncMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "identity_",
            "seq_",
            "timestamp_",
            "contentType_",
            "content_",
            "changedModules_",
            ChangedModule.class,
            "isWorld_",
          };
          String info =
              "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0002\u0004\u0004\u0005\n\u0006\u001b\u0007\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ModuleSyncMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ModuleSyncMessage.class) {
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


  private static final ModuleSyncMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ModuleSyncMessage();
    GeneratedMessageLite.registerDefaultInstance(
        ModuleSyncMessage.class, DEFAULT_INSTANCE);
  }

  static ModuleSyncMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ModuleSyncMessage> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ModuleSyncMessage, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(ModuleSyncMessage.defaultInstance());
    }

  }

  public static ModuleSyncMessage fromBytes(byte[] bb) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb);
  }
}
