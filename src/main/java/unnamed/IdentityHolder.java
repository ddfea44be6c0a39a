package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IdentityHolder extends GeneratedMessageLite<IdentityHolder, IdentityHolder.IdentityHolderBuilder> implements MessageLiteOrBuilder {
  public final static int IDENTITY_FIELD_NUMBER = 1;

  private static volatile Parser<IdentityHolder> PARSER;

  private int bitField0_;
  private RoomUserRequest identity_;

  private IdentityHolder() {
  }

  private void setIdentity(RoomUserRequest value) {
    value.getClass();
    identity_ = value;
    bitField0_ |= 0b1;
  }

  // Static entry point used by the builder.
  static void setIdentity(IdentityHolder instance, RoomUserRequest value) {
    instance.setIdentity(value);
  }

  private final static IdentityHolder DEFAULT_INSTANCE = new IdentityHolder();

  // Registers the default instance with the protobuf runtime.
  static {
    registerDefaultInstance(IdentityHolder.class, DEFAULT_INSTANCE);
  }

  static IdentityHolder getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static IdentityHolderBuilder newBuilder() {
    return (IdentityHolderBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new IdentityHolder();
      }
      case NEW_BUILDER: {
        return new IdentityHolder.IdentityHolderBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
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
        Parser<IdentityHolder> parser = PARSER;
        if (parser == null) {
          synchronized (IdentityHolder.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  public static final class IdentityHolderBuilder extends GeneratedMessageLite.Builder<IdentityHolder, IdentityHolderBuilder> implements MessageLiteOrBuilder  {

    private IdentityHolderBuilder() {
      super(getDefaultInstance());
    }

    public IdentityHolderBuilder setIdentity(RoomUserRequest value) {
      copyOnWrite();
      IdentityHolder.setIdentity(instance, value);
      return this;
    }


  }

}
