package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class IdentityHolder2 extends
    GeneratedMessageLite<
        IdentityHolder2, IdentityHolder2.IdentityHolderBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int IDENTITY_FIELD_NUMBER = 1;
  private RoomUserRequest identity_;

  private IdentityHolder2() { }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IdentityHolder2();
      }
      case NEW_BUILDER: {
        return new IdentityHolderBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "identity_",
          };
          String info = "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IdentityHolder2> parser = PARSER;
        if (parser == null) {
          synchronized (IdentityHolder2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<IdentityHolder2>(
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


  private static final IdentityHolder2 DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need not and should not explicitly specify a value, even for reference
    // types.
    IdentityHolder2 defaultInstance = new IdentityHolder2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
      IdentityHolder2.class, defaultInstance);
  }

  static IdentityHolder2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<IdentityHolder2> PARSER;

  /**
   * Creates a new builder.
   */
  public static IdentityHolderBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  
  private void setIdentity(RoomUserRequest value) {
    value.getClass();
    identity_ = value;
    bitField0_ |= 0x00000001;
  }
  
  static void applyIdentity(IdentityHolder2 instance, RoomUserRequest identity_) {
    instance.setIdentity(identity_);
  }
  

  /**
   * The Builder class for IdentityHolder2.
   */
  public static final class IdentityHolderBuilder extends
      GeneratedMessageLite.Builder<
        IdentityHolder2, IdentityHolderBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private IdentityHolderBuilder() {
      super(DEFAULT_INSTANCE);
    }
    
    public IdentityHolderBuilder setIdentity(
        RoomUserRequest value) {
      copyOnWrite();
      IdentityHolder2.applyIdentity(instance, value);
      return this;
    }

  }

}
