package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ChatMessage extends GeneratedMessageLite<ChatMessage, ChatMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
   private static final ChatMessage DEFAULT_INSTANCE;
   public static final int FROM_UID_FIELD_NUMBER = 4;
   private String fromUid_ = "";
   public static final int MSG_SEQ_FIELD_NUMBER = 2;
   private long msgSeq_;
   public static final int MSG_TIME_FIELD_NUMBER = 3;
   private long msgTime_;
   private static volatile com.google.protobuf.Parser<ChatMessage> PARSER;
   public static final int RSP_HEAD_FIELD_NUMBER = 1;
   private ResponseHead rspHead_;
   public static final int TO_UID_FIELD_NUMBER = 5;
   private String toUid_ = "";
   public static final int TRANS_EXT_FIELD_NUMBER = 6;
   private ByteString transExt_;

   static {
      ChatMessage instance = new ChatMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ChatMessage.class, instance);
   }

   private ChatMessage() {
      this.transExt_ = ByteString.EMPTY;
   }

   static ChatMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public String getFromUid() {
      return this.fromUid_;
   }

   public long getMsgSeq() {
      return this.msgSeq_;
   }

   public long getMsgTime() {
      return this.msgTime_;
   }

   public ResponseHead getRspHead() {
      ResponseHead head = this.rspHead_;
      ResponseHead result = head;
      if (head == null) {
         result = ResponseHead.getDefaultInstance();
      }

      return result;
   }

   public String getToUid() {
      return this.toUid_;
   }

   public ByteString getTransExt() {
      return this.transExt_;
   }

   // Entry point the protobuf-lite runtime uses to create, describe and parse this message.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ChatMessage();
      case NEW_BUILDER:
         return new ChatMessage.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u0208\u0006\n", new Object[]{"rspHead_", "msgSeq_", "msgTime_", "fromUid_", "toUid_", "transExt_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
            synchronized(ChatMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage, ChatMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
         super(ChatMessage.defaultInstance());
      }
   }
}
