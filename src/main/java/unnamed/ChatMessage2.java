package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatMessage2 extends GeneratedMessageLite<ChatMessage2, ChatMessage2.ChatMessageBuilder2> implements MessageLiteOrBuilder {
  public final static int FROM_UID_FIELD_NUMBER = 1;
  public final static int CHAT_SEQ_FIELD_NUMBER = 2;
  public final static int CONTENT_TYPE_FIELD_NUMBER = 3;
  public final static int CONTENT_FIELD_NUMBER = 4;
  public final static int TIMESTAMP_FIELD_NUMBER = 5;
  public final static int WITHDRAW_FIELD_NUMBER = 6;
  public final static int IS_LOCAL_DELETED_FIELD_NUMBER = 7;
  public final static int FROMUSERNAME_FIELD_NUMBER = 8;

  private static volatile Parser<ChatMessage2> PARSER;

  private long chatSeq_;
  private int contentType_;
  private boolean isLocalDeleted_;
  private long timestamp_;
  private boolean withdraw_;
  private String fromUid_ = "";
  private ByteString content_ = ByteString.EMPTY;
  private String fromUserName_ = "";

  private ChatMessage2() {
  }

  private void setChatSeq(long value) {
    chatSeq_ = value;
  }

  private void setContent(ByteString value) {
    value.getClass();
    content_ = value;
  }

  private void setContentType(int value) {
    contentType_ = value;
  }

  private void setFromUid(String value) {
    value.getClass();
    fromUid_ = value;
  }

  private void setFromUserName(String value) {
    value.getClass();
    fromUserName_ = value;
  }

  private void setIsLocalDeleted(boolean value) {
    isLocalDeleted_ = value;
  }

  private void setTimestamp(long value) {
    timestamp_ = value;
  }

  private void setWithdraw(boolean value) {
    withdraw_ = value;
  }

  // Static entry points used by the builder.
  static void setChatSeq(ChatMessage2 instance, long value) {
    instance.setChatSeq(value);
  }

  static void setContent(ChatMessage2 instance, ByteString value) {
    instance.setContent(value);
  }

  static void setContentType(ChatMessage2 instance, int value) {
    instance.setContentType(value);
  }

  static void setFromUid(ChatMessage2 instance, String value) {
    instance.setFromUid(value);
  }

  static void setFromUserName(ChatMessage2 instance, String value) {
    instance.setFromUserName(value);
  }

  static void setIsLocalDeleted(ChatMessage2 instance, boolean value) {
    instance.setIsLocalDeleted(value);
  }

  static void setTimestamp(ChatMessage2 instance, long value) {
    instance.setTimestamp(value);
  }

  static void setWithdraw(ChatMessage2 instance, boolean value) {
    instance.setWithdraw(value);
  }

  private final static ChatMessage2 DEFAULT_INSTANCE = new ChatMessage2();

  // Registers the default instance with the protobuf runtime.
  static {
    registerDefaultInstance(ChatMessage2.class, DEFAULT_INSTANCE);
  }

  static ChatMessage2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ChatMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ChatMessageBuilder2 newBuilder() {
    return (ChatMessageBuilder2) DEFAULT_INSTANCE.createBuilder();
  }

  public static ChatMessageBuilder2 newBuilder(ChatMessage2 prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public long getChatSeq() {
    return chatSeq_;
  }

  public ByteString getContent() {
    return content_;
  }

  public int getContentType() {
    return contentType_;
  }

  public String getFromUid() {
    return fromUid_;
  }

  public String getFromUserName() {
    return fromUserName_;
  }

  public boolean getIsLocalDeleted() {
    return isLocalDeleted_;
  }

  public long getTimestamp() {
    return timestamp_;
  }

  public boolean getWithdraw() {
    return withdraw_;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new ChatMessage2();
      }
      case NEW_BUILDER: {
        return new ChatMessage2.ChatMessageBuilder2();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            "fromUid_",
            "chatSeq_",
            "contentType_",
            "content_",
            "timestamp_",
            "withdraw_",
            "isLocalDeleted_",
            "fromUserName_",
          };
          String info = "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0004\u0004\n\u0005\u0002\u0006\u0007\u0007\u0007\b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ChatMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (ChatMessage2.class) {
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

  public static final class ChatMessageBuilder2 extends GeneratedMessageLite.Builder<ChatMessage2, ChatMessageBuilder2> implements MessageLiteOrBuilder  {

    private ChatMessageBuilder2() {
      super(defaultInstance());
    }

    public ChatMessageBuilder2 setChatSeq(long value) {
      copyOnWrite();
      ChatMessage2.setChatSeq(instance, value);
      return this;
    }

    public ChatMessageBuilder2 setContent(ByteString value) {
      copyOnWrite();
      ChatMessage2.setContent(instance, value);
      return this;
    }

    public ChatMessageBuilder2 setContentType(int value) {
      copyOnWrite();
      ChatMessage2.setContentType(instance, value);
      return this;
    }

    public ChatMessageBuilder2 setFromUid(String value) {
      copyOnWrite();
      ChatMessage2.setFromUid(instance, value);
      return this;
    }

    public ChatMessageBuilder2 setFromUserName(String value) {
      copyOnWrite();
      ChatMessage2.setFromUserName(instance, value);
      return this;
    }

    public ChatMessageBuilder2 setIsLocalDeleted(boolean value) {
      copyOnWrite();
      ChatMessage2.setIsLocalDeleted(instance, value);
      return this;
    }

    public ChatMessageBuilder2 setTimestamp(long value) {
      copyOnWrite();
      ChatMessage2.setTimestamp(instance, value);
      return this;
    }

    public ChatMessageBuilder2 setWithdraw(boolean value) {
      copyOnWrite();
      ChatMessage2.setWithdraw(instance, value);
      return this;
    }

  }

}
