package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RoomIdMessage extends GeneratedMessageLite<RoomIdMessage, RoomIdMessage.RoomIdMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
   private static final RoomIdMessage DEFAULT_INSTANCE;
   public static final int ROOM_ID_FIELD_NUMBER = 1;
   private static volatile com.google.protobuf.Parser<RoomIdMessage> PARSER;
   private long roomId_;

   static {
      RoomIdMessage instance = new RoomIdMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(RoomIdMessage.class, instance);
   }

   private RoomIdMessage() {
   }

   static RoomIdMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RoomIdMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public long getRoomId() {
      return this.roomId_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new RoomIdMessage();
      case NEW_BUILDER:
         return new RoomIdMessage.RoomIdMessageBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"roomId_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily created parser, double-checked under the class lock
         com.google.protobuf.Parser<RoomIdMessage> parser = PARSER;
         if (parser == null) {
            synchronized(RoomIdMessage.class) {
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

   public static final class RoomIdMessageBuilder extends GeneratedMessageLite.Builder<RoomIdMessage, RoomIdMessage.RoomIdMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
      private RoomIdMessageBuilder() {
         super(RoomIdMessage.defaultInstance());
      }
   }
}
