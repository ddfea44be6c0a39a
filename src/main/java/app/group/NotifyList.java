package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.group.message.BizEvent;

import java.util.List;

public final class NotifyList extends GeneratedMessageLite<NotifyList, NotifyList.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
   private static final NotifyList DEFAULT_INSTANCE;
   public static final int NOTIFY_LIST_FIELD_NUMBER = 1;
   private static volatile com.google.protobuf.Parser<NotifyList> PARSER;
   private com.google.protobuf.Internal.ProtobufList<BizEvent> notifyList_;

   static {
      NotifyList instance = new NotifyList();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(NotifyList.class, instance);
   }

   private NotifyList() {
      this.notifyList_ = GeneratedMessageLite.emptyProtobufList();
   }

   static NotifyList defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static NotifyList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public List<BizEvent> getNotifyList() {
      return this.notifyList_;
   }

   // Entry point the protobuf-lite runtime uses to create, describe and parse this message.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new NotifyList();
      case NEW_BUILDER:
         return new NotifyList.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"notifyList_", BizEvent.class});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         com.google.protobuf.Parser parser = PARSER;
         if (parser == null) {
            synchronized(NotifyList.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<NotifyList, NotifyList.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
         super(NotifyList.defaultInstance());
      }
   }
}
