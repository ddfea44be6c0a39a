package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PasswordRequest extends GeneratedMessageLite<PasswordRequest, PasswordRequest.Builder> implements MessageLiteOrBuilder {
   private int bitField0_;
   public static final int IDENTITY_FIELD_NUMBER = 1;
   private RoomUserRequest identity_;
   public static final int PASSWORD_FIELD_NUMBER = 2;
   private String password_;
   private static final PasswordRequest defaultInstance;
   private static volatile Parser<PasswordRequest> parser;

   private PasswordRequest() {
      this.password_ = "";
   }

   // Lets the builder set fields on the message it wraps.
   static void assignIdentity(PasswordRequest message, RoomUserRequest identity) {
      message.setIdentity(identity);
   }

   static void assignPassword(PasswordRequest message, String password) {
      message.setPassword(password);
   }

   static PasswordRequest getDefaultInstance() {
      return defaultInstance;
   }

   public static PasswordRequest.Builder newBuilder() {
      return (PasswordRequest.Builder)defaultInstance.createBuilder();
   }

   private void setIdentity(RoomUserRequest identity) {
      if (identity != null) {
         this.identity_ = identity;
         this.bitField0_ |= 1;
      } else {
         throw new NullPointerException();
      }
   }

   private void setPassword(String password) {
      if (password != null) {
         this.password_ = password;
      } else {
         throw new NullPointerException();
      }
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new PasswordRequest();
      case NEW_BUILDER:
         return new PasswordRequest.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"bitField0_", "identity_", "password_"};
         return newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208", objects);
      case GET_DEFAULT_INSTANCE:
         return defaultInstance;
      case GET_PARSER:
         Parser<PasswordRequest> result = parser;
         if (result == null) {
            synchronized(PasswordRequest.class) {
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
      PasswordRequest message = new PasswordRequest();
      defaultInstance = message;
      registerDefaultInstance(PasswordRequest.class, message);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<PasswordRequest, PasswordRequest.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(PasswordRequest.getDefaultInstance());
      }

      public PasswordRequest.Builder setIdentity(RoomUserRequest identity) {
         this.copyOnWrite();
         PasswordRequest.assignIdentity(this.instance, identity);
         return this;
      }

      public PasswordRequest.Builder setPassword(String password) {
         this.copyOnWrite();
         PasswordRequest.assignPassword(this.instance, password);
         return this;
      }
   }
}
