package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TargetedIdentity extends
    GeneratedMessageLite<
        TargetedIdentity, TargetedIdentity.TargetedIdentityBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int IDENTITY_FIELD_NUMBER = 1;
  private RoomUserRequest identity_;
  public static final int TARGET_UID_FIELD_NUMBER = 2;
  private long targetUid_;

  private TargetedIdentity() { }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TargetedIdentity();
      }
      case NEW_BUILDER: {
        return new TargetedIdentityBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "identity_",
            "targetUid_",
          };
          String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TargetedIdentity> parser = PARSER;
        if (parser == null) {
          synchronized (TargetedIdentity.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<TargetedIdentity>(
                          DEFAULT_INSTANCE);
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


  private static final TargetedIdentity DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need not and should not explicitly specify a value, even for reference
    // types.
    TargetedIdentity defaultInstance = new TargetedIdentity();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
      TargetedIdentity.class, defaultInstance);
  }

  static TargetedIdentity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TargetedIdentity> PARSER;

  /**
   * Creates a new builder.
   */
  public static TargetedIdentityBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  
  private void setIdentity(RoomUserRequest value) {
    value.getClass();
    identity_ = value;
    bitField0_ |= 0x00000001;
  }
  
  static void applyIdentity(TargetedIdentity instance, RoomUserRequest value) {
    instance.setIdentity(value);
  }
  
  private void setTargetUid(long value) {
    targetUid_ = value;
  }
  
  static void applyTargetUid(TargetedIdentity instance, long value) {
    instance.setTargetUid(value);
  }

  /**
   * The Builder class for TargetedIdentity.
   */
  public static final class TargetedIdentityBuilder extends
      GeneratedMessageLite.Builder<
        TargetedIdentity, TargetedIdentityBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private TargetedIdentityBuilder() {
      super(DEFAULT_INSTANCE);
    }
    
    public TargetedIdentityBuilder setIdentity(
        RoomUserRequest value) {
      copyOnWrite();
      TargetedIdentity.applyIdentity(instance, value);
      return this;
    }
     
    public TargetedIdentityBuilder setTargetUid(
        long value) {
      copyOnWrite();
      TargetedIdentity.applyTargetUid(instance, value);
      return this;
    }
     

  }

}
