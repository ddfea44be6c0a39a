package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SenderPayload extends GeneratedMessageLite<SenderPayload, SenderPayload.SenderPayloadBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int SENDER_INFO_FIELD_NUMBER = 1;
  private RoomMemberInfo senderInfo_;
  public static final int DATA_FIELD_NUMBER = 2;
  private EmotionBetInfo data_;

  private SenderPayload() { }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SenderPayload();
      }
      case NEW_BUILDER: {
        return new SenderPayloadBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "senderInfo_",
            "data_",
          };
          String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SenderPayload> parser = PARSER;
        if (parser == null) {
          synchronized (SenderPayload.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<SenderPayload>(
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


  private static final SenderPayload DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need not and should not explicitly specify a value, even for reference
    // types.
    SenderPayload defaultInstance = new SenderPayload();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
      SenderPayload.class, defaultInstance);
  }

  static SenderPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SenderPayload parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  private static volatile com.google.protobuf.Parser<SenderPayload> PARSER;

  public EmotionBetInfo getData() {
    return data_ == null ? EmotionBetInfo.getDefaultInstance() : data_;
  }

  public RoomMemberInfo getSenderInfo() {
    return senderInfo_ == null ? RoomMemberInfo.getDefaultInstance() : senderInfo_;
  }

  public static final class SenderPayloadBuilder extends
      GeneratedMessageLite.Builder<
        SenderPayload, SenderPayloadBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private SenderPayloadBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
