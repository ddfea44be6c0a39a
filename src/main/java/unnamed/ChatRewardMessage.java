package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ChatRewardMessage extends GeneratedMessageLite<ChatRewardMessage, ChatRewardMessage.ChatRewardMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
   public static final int CHATFROM_FIELD_NUMBER = 1;
   public static final int EXPIRETIME_FIELD_NUMBER = 6;
   public static final int FROMAVATAR_FIELD_NUMBER = 3;
   public static final int ISFASTREPLY_FIELD_NUMBER = 8;
   public static final int QUOTEMSG_FIELD_NUMBER = 9;
   public static final int REWARDICON_FIELD_NUMBER = 4;
   public static final int REWARDNUM_FIELD_NUMBER = 5;
   public static final int REWARDTYPE_FIELD_NUMBER = 7;
   public static final int WITHPICTURE_FIELD_NUMBER = 2;
   private static final ChatRewardMessage DEFAULT_INSTANCE;
   private static volatile com.google.protobuf.Parser<ChatRewardMessage> PARSER;
   private int bitField0_;
   private int chatFrom_;
   private long expireTime_;
   private String fromAvatar_;
   private int isFastReply_;
   private ChatMessage2 quoteMsg_;
   private String rewardIcon_;
   private int rewardNum_;
   private int rewardType_;
   private int withPicture_;

   static {
      ChatRewardMessage instance = new ChatRewardMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ChatRewardMessage.class, instance);
   }

   private ChatRewardMessage() {
      this.fromAvatar_ = "";
      this.rewardIcon_ = "";
   }

   static void applyChatFrom(ChatRewardMessage message, int chatFrom) {
      message.setChatFrom(chatFrom);
   }

   static void applyIsFastReply(ChatRewardMessage message, int isFastReply) {
      message.setIsFastReply(isFastReply);
   }

   static void applyQuoteMsg(ChatRewardMessage message, ChatMessage2 quoteMsg) {
      message.setQuoteMsg(quoteMsg);
   }

   static ChatRewardMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ChatRewardMessage.ChatRewardMessageBuilder newBuilder() {
      return (ChatRewardMessage.ChatRewardMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ChatRewardMessage.ChatRewardMessageBuilder newBuilderFrom(ChatRewardMessage prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static ChatRewardMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   private void setChatFrom(int chatFrom) {
      this.chatFrom_ = chatFrom;
   }

   private void setIsFastReply(int isFastReply) {
      this.isFastReply_ = isFastReply;
   }

   private void setQuoteMsg(ChatMessage2 quoteMsg) {
      quoteMsg.getClass();
      this.quoteMsg_ = quoteMsg;
      this.bitField0_ |= 1;
   }

   public ChatMessage2 getQuoteMsg() {
      ChatMessage2 quoteMsg = this.quoteMsg_;
      ChatMessage2 result = quoteMsg;
      if (quoteMsg == null) {
         result = ChatMessage2.getDefaultInstance();
      }

      return result;
   }

   public String getRewardIcon() {
      return this.rewardIcon_;
   }

   public int getRewardNum() {
      return this.rewardNum_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ChatRewardMessage();
      case NEW_BUILDER:
         return new ChatRewardMessage.ChatRewardMessageBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"bitField0_", "chatFrom_", "withPicture_", "fromAvatar_", "rewardIcon_", "rewardNum_", "expireTime_", "rewardType_", "isFastReply_", "quoteMsg_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0002\u0007\u0004\b\u0004\t\u1009\u0000", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily created parser, double-checked under the class lock
         com.google.protobuf.Parser<ChatRewardMessage> parser = PARSER;
         if (parser == null) {
            synchronized(ChatRewardMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class ChatRewardMessageBuilder extends GeneratedMessageLite.Builder<ChatRewardMessage, ChatRewardMessage.ChatRewardMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
      private ChatRewardMessageBuilder() {
         super(ChatRewardMessage.getDefaultInstance());
      }

      public ChatRewardMessage.ChatRewardMessageBuilder setChatFrom(int chatFrom) {
         this.copyOnWrite();
         ChatRewardMessage.applyChatFrom(this.instance, chatFrom);
         return this;
      }

      public ChatRewardMessage.ChatRewardMessageBuilder setIsFastReply(int isFastReply) {
         this.copyOnWrite();
         ChatRewardMessage.applyIsFastReply(this.instance, isFastReply);
         return this;
      }

      public ChatRewardMessage.ChatRewardMessageBuilder setQuoteMsg(ChatMessage2 quoteMsg) {
         this.copyOnWrite();
         ChatRewardMessage.applyQuoteMsg(this.instance, quoteMsg);
         return this;
      }
   }
}
