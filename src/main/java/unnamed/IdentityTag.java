package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IdentityTag extends GeneratedMessageLite<IdentityTag, IdentityTag.IdentityTagBuilder> implements MessageLiteOrBuilder {
  public final static int IDENTITY_FIELD_NUMBER = 1;
  public final static int TAG_ID_FIELD_NUMBER = 2;

  private static volatile Parser<IdentityTag> PARSER;

  private int bitField0_;
  private RoomUserRequest identity_;
  private String tagId_ = "";

  private IdentityTag() {
  }

  private void setIdentity(RoomUserRequest value) {
    value.getClass();
    identity_ = value;
    bitField0_ |= 0b1;
  }

  private void setTagId(String value) {
    value.getClass();
    tagId_ = value;
  }

  // Static entry points used by the builder.
  static void setIdentity(IdentityTag instance, RoomUserRequest value) {
    instance.setIdentity(value);
  }

  static void setTagId(IdentityTag instance, String value) {
    instance.setTagId(value);
  }

  private final static IdentityTag DEFAULT_INSTANCE = new IdentityTag();

  // Registers the default instance with the protobuf runtime.
  static {
    registerDefaultInstance(IdentityTag.class, DEFAULT_INSTANCE);
  }

  static IdentityTag getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static IdentityTagBuilder newBuilder() {
    return (IdentityTagBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new IdentityTag();
      }
      case NEW_BUILDER: {
        return new IdentityTag.IdentityTagBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            "bitField0_",
            "identity_",
            "tagId_",
          };
          String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IdentityTag> parser = PARSER;
        if (parser == null) {
          synchronized (IdentityTag.class) {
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

  public static final class IdentityTagBuilder extends GeneratedMessageLite.Builder<IdentityTag, IdentityTag.IdentityTagBuilder> implements MessageLiteOrBuilder  {

    private IdentityTagBuilder() {
      super(getDefaultInstance());
    }

    public IdentityTagBuilder setIdentity(RoomUserRequest value) {
      copyOnWrite();
      IdentityTag.setIdentity(instance, value);
      return this;
    }

    public IdentityTagBuilder setTagId(String value) {
      copyOnWrite();
      IdentityTag.setTagId(instance, value);
      return this;
    }


  }

}
