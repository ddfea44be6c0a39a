package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class JoinRoomSwitchRequest extends GeneratedMessageLite<JoinRoomSwitchRequest, JoinRoomSwitchRequest.Builder> implements MessageLiteOrBuilder {
   private int bitField0_;
   public static final int IDENTITY_FIELD_NUMBER = 1;
   private RoomUserRequest identity_;
   public static final int JOIN_ROOM_SWITCH_FIELD_NUMBER = 2;
   private int joinRoomSwitch_;
   private static final JoinRoomSwitchRequest defaultInstance;
   private static volatile Parser<JoinRoomSwitchRequest> parser;

   private JoinRoomSwitchRequest() {
   }

   // Lets the builder set fields on the message it wraps.
   static void assignIdentity(JoinRoomSwitchRequest message, RoomUserRequest identity) {
      message.setIdentity(identity);
   }

   static void assignJoinRoomSwitch(JoinRoomSwitchRequest message, PartyRoom.PTJoinRoomSwitch joinRoomSwitch) {
      message.setJoinRoomSwitch(joinRoomSwitch);
   }

   static JoinRoomSwitchRequest getDefaultInstance() {
      return defaultInstance;
   }

   public static JoinRoomSwitchRequest.Builder newBuilder() {
      return (JoinRoomSwitchRequest.Builder)defaultInstance.createBuilder();
   }

   private void setIdentity(RoomUserRequest identity) {
      if (identity != null) {
         this.identity_ = identity;
         this.bitField0_ |= 1;
      } else {
         throw new NullPointerException();
      }
   }

   private void setJoinRoomSwitch(PartyRoom.PTJoinRoomSwitch joinRoomSwitch) {
      this.joinRoomSwitch_ = joinRoomSwitch.getNumber();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new JoinRoomSwitchRequest();
      case NEW_BUILDER:
         return new JoinRoomSwitchRequest.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"bitField0_", "identity_", "joinRoomSwitch_"};
         return newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004", objects);
      case GET_DEFAULT_INSTANCE:
         return defaultInstance;
      case GET_PARSER:
         Parser<JoinRoomSwitchRequest> result = parser;
         if (result == null) {
            synchronized(JoinRoomSwitchRequest.class) {
               result = parser;
               if (result == null) {
                  result = new DefaultInstanceBasedParser(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      JoinRoomSwitchRequest message = new JoinRoomSwitchRequest();
      defaultInstance = message;
      registerDefaultInstance(JoinRoomSwitchRequest.class, message);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<JoinRoomSwitchRequest, JoinRoomSwitchRequest.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(JoinRoomSwitchRequest.getDefaultInstance());
      }

      public JoinRoomSwitchRequest.Builder setIdentity(RoomUserRequest identity) {
         this.copyOnWrite();
         JoinRoomSwitchRequest.assignIdentity(this.instance, identity);
         return this;
      }

      public JoinRoomSwitchRequest.Builder setJoinRoomSwitch(PartyRoom.PTJoinRoomSwitch joinRoomSwitch) {
         this.copyOnWrite();
         JoinRoomSwitchRequest.assignJoinRoomSwitch(this.instance, joinRoomSwitch);
         return this;
      }
   }
}
