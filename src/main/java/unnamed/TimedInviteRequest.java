package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TimedInviteRequest extends GeneratedMessageLite<TimedInviteRequest, TimedInviteRequest.Builder> implements MessageLiteOrBuilder {
   private int bitField0_;
   public static final int IDENTITY_FIELD_NUMBER = 1;
   private RoomUserRequest identity_;
   public static final int TARGET_UID_FIELD_NUMBER = 2;
   private long targetUid_;
   public static final int OP_ID_FIELD_NUMBER = 3;
   private int opId_;
   public static final int INVITE_INDEX_FIELD_NUMBER = 4;
   private int inviteIndex_;
   public static final int HOUR_FIELD_NUMBER = 5;
   private int hour_;
   public static final int SECONDS_FIELD_NUMBER = 6;
   private int seconds_;
   public static final int FROM_HIGH_VALUE_OP_FIELD_NUMBER = 7;
   private boolean fromHighValueOp_;
   private static final TimedInviteRequest defaultInstance;
   private static volatile Parser<TimedInviteRequest> parser;

   private TimedInviteRequest() {
   }

   // Lets the builder set fields on the message it wraps.
   static void assignFromHighValueOp(TimedInviteRequest message, boolean fromHighValueOp) {
      message.setFromHighValueOp(fromHighValueOp);
   }

   static void assignIdentity(TimedInviteRequest message, RoomUserRequest identity) {
      message.setIdentity(identity);
   }

   static void assignInviteIndex(TimedInviteRequest message, int inviteIndex) {
      message.setInviteIndex(inviteIndex);
   }

   static void assignOpId(TimedInviteRequest message, int opId) {
      message.setOpId(opId);
   }

   static void assignSeconds(TimedInviteRequest message, int seconds) {
      message.setSeconds(seconds);
   }

   static void assignTargetUid(TimedInviteRequest message, long targetUid) {
      message.setTargetUid(targetUid);
   }

   static TimedInviteRequest getDefaultInstance() {
      return defaultInstance;
   }

   public static TimedInviteRequest.Builder newBuilder() {
      return (TimedInviteRequest.Builder)defaultInstance.createBuilder();
   }

   private void setFromHighValueOp(boolean fromHighValueOp) {
      this.fromHighValueOp_ = fromHighValueOp;
   }

   private void setIdentity(RoomUserRequest identity) {
      if (identity != null) {
         this.identity_ = identity;
         this.bitField0_ |= 1;
      } else {
         throw new NullPointerException();
      }
   }

   private void setInviteIndex(int inviteIndex) {
      this.inviteIndex_ = inviteIndex;
   }

   private void setOpId(int opId) {
      this.opId_ = opId;
   }

   private void setSeconds(int seconds) {
      this.seconds_ = seconds;
   }

   private void setTargetUid(long targetUid) {
      this.targetUid_ = targetUid;
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new TimedInviteRequest();
      case NEW_BUILDER:
         return new TimedInviteRequest.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"bitField0_", "identity_", "targetUid_", "opId_", "inviteIndex_", "hour_", "seconds_", "fromHighValueOp_"};
         return newMessageInfo(defaultInstance, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0007", objects);
      case GET_DEFAULT_INSTANCE:
         return defaultInstance;
      case GET_PARSER:
         Parser<TimedInviteRequest> result = parser;
         if (result == null) {
            synchronized(TimedInviteRequest.class) {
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
      TimedInviteRequest message = new TimedInviteRequest();
      defaultInstance = message;
      registerDefaultInstance(TimedInviteRequest.class, message);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<TimedInviteRequest, TimedInviteRequest.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(TimedInviteRequest.getDefaultInstance());
      }

      public TimedInviteRequest.Builder setFromHighValueOp(boolean fromHighValueOp) {
         this.copyOnWrite();
         TimedInviteRequest.assignFromHighValueOp(this.instance, fromHighValueOp);
         return this;
      }

      public TimedInviteRequest.Builder setIdentity(RoomUserRequest identity) {
         this.copyOnWrite();
         TimedInviteRequest.assignIdentity(this.instance, identity);
         return this;
      }

      public TimedInviteRequest.Builder setInviteIndex(int inviteIndex) {
         this.copyOnWrite();
         TimedInviteRequest.assignInviteIndex(this.instance, inviteIndex);
         return this;
      }

      public TimedInviteRequest.Builder setOpId(int opId) {
         this.copyOnWrite();
         TimedInviteRequest.assignOpId(this.instance, opId);
         return this;
      }

      public TimedInviteRequest.Builder setSeconds(int seconds) {
         this.copyOnWrite();
         TimedInviteRequest.assignSeconds(this.instance, seconds);
         return this;
      }

      public TimedInviteRequest.Builder setTargetUid(long targetUid) {
         this.copyOnWrite();
         TimedInviteRequest.assignTargetUid(this.instance, targetUid);
         return this;
      }
   }
}
