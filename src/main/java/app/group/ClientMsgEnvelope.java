package app.group;

import app.group.message.ChatMessage;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientMsgEnvelope extends GeneratedMessageLite<ClientMsgEnvelope, ClientMsgEnvelope.ClientMsgEnvelopeBuilder>
    implements MessageLiteOrBuilder {

  public static final int MSG_FIELD_NUMBER = 1;
  private ChatMessage msg_;

  public static final int CLIENT_TIME_FIELD_NUMBER = 2;
  private long clientTime_;

  private ClientMsgEnvelope() {}

  private void setMsg(ChatMessage msg) {
    msg.getClass();
    this.msg_ = msg;
  }

  private void setClientTime(long clientTime) {
    clientTime_ = clientTime;
  }

  static ClientMsgEnvelope defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ClientMsgEnvelopeBuilder newBuilder() {
    return (ClientMsgEnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ClientMsgEnvelope();
      case NEW_BUILDER:
        return new ClientMsgEnvelopeBuilder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "msg_",
                "clientTime_",
              };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0002",
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<ClientMsgEnvelope> parser = PARSER;
          if (parser == null) {
            synchronized (ClientMsgEnvelope.class) {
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

  private static final ClientMsgEnvelope DEFAULT_INSTANCE;

  static {
    ClientMsgEnvelope defaultInstance = new ClientMsgEnvelope();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ClientMsgEnvelope.class, defaultInstance);
  }

  private static volatile Parser<ClientMsgEnvelope> PARSER;

  public static final class ClientMsgEnvelopeBuilder
      extends Builder<ClientMsgEnvelope, ClientMsgEnvelopeBuilder> implements MessageLiteOrBuilder {
    private ClientMsgEnvelopeBuilder() {
      super(ClientMsgEnvelope.defaultInstance());
    }

    public ClientMsgEnvelopeBuilder setMsg(ChatMessage msg) {
      copyOnWrite();
      ClientMsgEnvelope.applyMsg(instance, msg);
      return this;
    }

    public ClientMsgEnvelopeBuilder setClientTime(long clientTime) {
      copyOnWrite();
      ClientMsgEnvelope.applyClientTime(instance, clientTime);
      return this;
    }
  }

  static void applyMsg(ClientMsgEnvelope target, ChatMessage msg) {
    target.setMsg(msg);
  }

  static void applyClientTime(ClientMsgEnvelope target, long clientTime) {
    target.setClientTime(clientTime);
  }
}
