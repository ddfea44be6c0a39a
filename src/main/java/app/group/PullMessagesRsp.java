package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class PullMessagesRsp extends GeneratedMessageLite<PullMessagesRsp, PullMessagesRsp.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
   public static final int CLIENT_SEQ_FIELD_NUMBER = 4;
   public static final int CONTINUE_FIELD_NUMBER = 2;
   private static final PullMessagesRsp DEFAULT_INSTANCE;
   private static volatile com.google.protobuf.Parser<PullMessagesRsp> PARSER;
   public static final int PULL_MSG_FIELD_NUMBER = 6;
   public static final int RSP_HEAD_FIELD_NUMBER = 1;
   public static final int TOTAL_MSG_NUM_FIELD_NUMBER = 5;
   public static final int UID_FIELD_NUMBER = 3;
   private long clientSeq_;
   private int continue_;
   private com.google.protobuf.Internal.ProtobufList<MessageSyncResponse> pullMsg_;
   private ResponseHead rspHead_;
   private int totalMsgNum_;
   private String uid_ = "";

   static {
      PullMessagesRsp instance = new PullMessagesRsp();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(PullMessagesRsp.class, instance);
   }

   private PullMessagesRsp() {
      this.pullMsg_ = GeneratedMessageLite.emptyProtobufList();
   }

   static PullMessagesRsp defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PullMessagesRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public int getContinue() {
      return this.continue_;
   }

   public List<MessageSyncResponse> getPullMsgList() {
      return this.pullMsg_;
   }

   public ResponseHead getRspHead() {
      ResponseHead head = this.rspHead_;
      ResponseHead result = head;
      if (head == null) {
         result = ResponseHead.getDefaultInstance();
      }

      return result;
   }

   // Entry point the protobuf-lite runtime uses to create, describe and parse this message.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new PullMessagesRsp();
      case NEW_BUILDER:
         return new PullMessagesRsp.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\t\u0002\u0004\u0003\u0208\u0004\u0002\u0005\u0004\u0006\u001b", new Object[]{"rspHead_", "continue_", "uid_", "clientSeq_", "totalMsgNum_", "pullMsg_", MessageSyncResponse.class});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
            synchronized(PullMessagesRsp.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<PullMessagesRsp, PullMessagesRsp.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
         super(PullMessagesRsp.defaultInstance());
      }
   }
}
