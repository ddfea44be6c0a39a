package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EffectMessage extends GeneratedMessageLite<EffectMessage, EffectMessage.EffectMessageBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  public static final int EFFECT_FIELD_NUMBER = 1;
  private String effect_ = "";
  public static final int FROMUID_FIELD_NUMBER = 2;
  private long fromUID_;
  public static final int TOUID_FIELD_NUMBER = 3;
  private long toUID_;
  public static final int IMG_FIELD_NUMBER = 4;
  private String img_ = "";

  private EffectMessage() { }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EffectMessage();
      }
      case NEW_BUILDER: {
        return new EffectMessageBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "effect_",
            "fromUID_",
            "toUID_",
            "img_",
          };
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EffectMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EffectMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<EffectMessage>(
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


  private static final EffectMessage DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need not and should not explicitly specify a value, even for reference
    // types.
    EffectMessage defaultInstance = new EffectMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
      EffectMessage.class, defaultInstance);
  }

  static EffectMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EffectMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  private static volatile com.google.protobuf.Parser<EffectMessage> PARSER;

  public String getEffect() {
    return effect_;
  }

  public String getImg() {
    return img_;
  }

  public static final class EffectMessageBuilder extends
      GeneratedMessageLite.Builder<
        EffectMessage, EffectMessageBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private EffectMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
